/*
 * Bottom-dialog editor that adds a new subtitle or edits the text of an existing UISubttleData,
 * capped at 100 characters with a live counter. init must run once after inflation. It binds
 * views, picks the title from the index, fills the field with the trimmed current text and wires
 * the back and confirm buttons. On index -1, confirm appends the entry to the current editor
 * project's subtitle list; otherwise it modifies the entry in place. Results go to the hosting
 * activity through BaseActivity.sendMessageAcceptance, and the keyboard is raised once the dialog
 * window is made focusable.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uidata.UISubttleData;
import com.mirovia.uiutil.BaseActivity;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.uiutil.MsgReceiverEnum;
import com.mirovia.videoprocess.R;

public class EditSubtitleDialog extends RelativeLayout {
    public EditSubtitleDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditSubtitleDialog(Context context) {
        this(context, null);
    }

    public EditSubtitleDialog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private RelativeLayout DiagSelectBackBtn;
    private RelativeLayout DiagSelectConfirmBtn;
    private TextView DiagSelectTitle;
    public EditText mEditText;
    private TextView mTextLengthTxt;
    private int selectIndex = 0;
    /**
     * Upper bound shared by the input filter and the counter, which is shown as "n/100".
     */
    private static final int MAXLENGTH = 100;


    private UISubttleData mUISubttleData;

    public void init(UISubttleData _uiSubttleData, int index) {
        mEditText = (EditText) findViewById(R.id.mEditText);
        DiagSelectBackBtn = findViewById(R.id.DiagSelectBackBtn);
        DiagSelectConfirmBtn = findViewById(R.id.DiagSelectConfirmBtn);
        DiagSelectTitle = findViewById(R.id.DiagSelectTitle);
        mTextLengthTxt = findViewById(R.id.mTextLengthTxt);
        selectIndex = index;
        // LengthFilter rejects characters beyond 100 whether typed, pasted or set in code, so the
        // counter never exceeds its denominator.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAXLENGTH)});
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts UTF-16 chars of the whole field, the same unit LengthFilter measures.
                mTextLengthTxt.setText(mEditText.getText().toString().length() + "/" + MAXLENGTH);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // -1 marks adding a new subtitle; any other index means editing an existing one.
        if (selectIndex == -1) {
            DiagSelectTitle.setText("添加字幕");
        } else {
            DiagSelectTitle.setText("编辑字幕");
        }
        mUISubttleData = _uiSubttleData;
        // Set after the watcher is attached, so the counter is filled for the initial text as
        // well.
        mEditText.setText(_uiSubttleData.text.trim());
        DiagSelectBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog, "");
            }
        });
        DiagSelectConfirmBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input counts as empty, and the dialog closes without saving.
                // When input is accepted, the saved text is the untrimmed field content.
                if (mEditText.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getContext(), "输入的内容不能为空！", Toast.LENGTH_LONG).show();
                    BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog, "");
                    return;
                }
                System.out.println("字幕添加：："+mEditText.getText().toString());
                if (selectIndex == -1) {
                    _uiSubttleData.modifyUISubtitleData(mEditText.getText().toString());
                    // Only the add path appends to the project list; the edit path changes the
                    // existing object and adds nothing.
                    ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISubtitleData.add(_uiSubttleData);
                    BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog, "addUISubtitleData");
                } else {
                    mUISubttleData.modifyUISubtitleData(mEditText.getText().toString());

                    BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog, "updateUISubtitleData");
                }

            }
        });

        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        // After 1000 ms, clears FLAG_NOT_FOCUSABLE on the bottom dialog's window so the EditText
        // can take keyboard input. After 200 ms more, it asks InputMethodManager to show the
        // keyboard.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The context is cast to BaseActivity, so this view must be hosted in one. If no
                // bottom dialog exists by then, the keyboard is never shown.
                if(((BaseActivity) getContext()).getBottomDialog()==null){
                    return;
                }
                ((BaseActivity) getContext()).getBottomDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
// 打开软键盘
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputMethodManager = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.showSoftInput(mEditText, 0);
                    }
                }, 200);

            }
        }, 1000);
    }


}
