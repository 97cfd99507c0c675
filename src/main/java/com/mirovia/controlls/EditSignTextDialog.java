/*
 * Lets the user edit the text of one sign-language entry in a bottom dialog and save it through
 * the entry's own update call. init binds the views, limits input to 100 characters with a live
 * "n/100" counter, fills in the entry's trimmed original text and then opens the soft keyboard
 * after a delay. Confirm sends the new text with the entry's start time, and the callback results
 * become messages to the sign work screen that close either the dialog or the whole view.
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
import com.mirovia.uidata.UISignLangData;
import com.mirovia.uidata.UISignLangDataCallBack;
import com.mirovia.uiutil.BaseActivity;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.uiutil.MsgReceiverEnum;
import com.mirovia.videoprocess.R;

//手语编辑 自定义弹出对话框控件
public class EditSignTextDialog extends RelativeLayout {
    public EditText mEditText;
    private RelativeLayout DiagSelectBackBtn;
    private RelativeLayout DiagSelectConfirmBtn;
    private TextView mTextLengthTxt;
    private UISignLangData mUISignLangData; // 界面对应的数据类
    private static final int MAXLENGTH = 100; // 最大文本输入长度

    public EditSignTextDialog(Context ctx) {
        this(ctx, null);
    }

    public EditSignTextDialog(Context ctx, AttributeSet attrs) {
        this(ctx, attrs,0);
    }

    public EditSignTextDialog(Context ctx, AttributeSet attrs, int def) {
        super(ctx, attrs, def);
    }

    /**
     * 对自定义对话框控件进行初始化
     * @param uiSignLangData 界面对应的数据
     */
    public void init(UISignLangData uiSignLangData) {
        // Views are looked up by id, so init must run after the dialog layout is inflated.
        mEditText = (EditText) findViewById(R.id.mEditText);
        DiagSelectBackBtn = (RelativeLayout) findViewById(R.id.DiagSelectBackBtn);
        DiagSelectConfirmBtn = (RelativeLayout) findViewById(R.id.DiagSelectConfirmBtn);
        DiagSelectConfirmBtn.setEnabled(true);
        mTextLengthTxt = (TextView)  findViewById(R.id.mTextLengthTxt);
        mUISignLangData = uiSignLangData;

        // 文本输入最大长度为MAXLENGTH
        mEditText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(MAXLENGTH)
        });
        //输入框添加监听事件
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Also fires for the prefill below, since the listener is added before setText, so
                // the counter starts at the original text's length.
                mTextLengthTxt.setText(mEditText.getText().toString().length() + "/"+MAXLENGTH);
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
        // 初始化原始文本内容
        mEditText.setText(mUISignLangData.splitText.mOriText.trim());

        // 返回按钮监听
        DiagSelectBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发送消息给SignWorkActivity 对话框退出
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog,
                        "");
            }
        });

        // 确定按钮监听
        DiagSelectConfirmBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("...............aaaaa:::");
                // 若输入文本内容为空，则返回，不对原有文本做改变
                if( mEditText.getText().toString().isEmpty() ) {
                    // Only zero characters counts as empty; whitespace-only text is not trimmed
                    // here and goes on to the update.
                    return;
                }
                // 更新数据
                DiagSelectConfirmBtn.setEnabled(false);
                // The button stays disabled while the update runs and only OnSuccess enables it
                // again; the text is sent with the entry's unchanged start time.
                uiSignLangData.updateSignLangData(uiSignLangData.startTime,mEditText.getText().toString(),new UISignLangDataCallBack() {

                    @Override
                    public void OnSuccess() {
                        // View.post runs this on the UI thread; the edited entry is then appended
                        // to the current project's list and the dialog closed with the
                        // addUISignLangData marker.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                DiagSelectConfirmBtn.setEnabled(true);
                                ProjectDataManagement.INSTANCE.getCurrentEditorProject().mUISignLangDatas.add(mUISignLangData);
                                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog,
                                        "addUISignLangData");
                            }
                        });
                    }

                    // Unlike OnSuccess, this message is sent directly rather than through post.
                    @Override
                    public void OnComplete() {
                        // 定位当前UISignLangData, 全局的临时UISignLang数据有更新，需要刷新
                        BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog,
                                "fineUpdateUISignLangData",mUISignLangData.uuid);
                    }

                    @Override
                    public void OnError(String errorMsg) {
                        // An error mentioning "token" leaves the whole view with a toast; any
                        // other error is shown as is and only the dialog is closed.
                        if (errorMsg.contains("token")) {
                            BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitCurrentView,
                                    "");

                            post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getContext(),"登录过期，正在退出当前页面进入",Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                                }
                            });

                            BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog,
                                    "");
                        }
                    }
                });
            }
        });

        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        // After 1 s the bottom dialog's window has FLAG_NOT_FOCUSABLE cleared, since a window with
        // that flag cannot take keyboard input, and 0.5 s later the keyboard is shown; if the host
        // BaseActivity has no bottom dialog by then, nothing opens.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                //唤起软键盘
                if(((BaseActivity)getContext()).getBottomDialog()==null)
                {
                    return;
                }
                ((BaseActivity)getContext()).getBottomDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //强制开启键盘
                        InputMethodManager inputManager = (InputMethodManager)mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(mEditText, 0);
                    }
                },500);
            }
        },1000);
    }
}
