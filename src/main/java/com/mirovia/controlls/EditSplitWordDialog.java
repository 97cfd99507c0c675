/*
 * Lets the user reorder the split words of one sign-language entry in a drag grid, then save or
 * discard the new order. init binds the views, hands the shared UISignLangData to DragGridView,
 * and snapshots both the split list and its joined m_Origin text. It must run once after inflation
 * and before any click. Back restores the snapshot. Confirm rebuilds the joined text and calls
 * updateSignLangDataNotText only if it differs. Each outcome is reported to the hosting activity
 * through BaseActivity.sendMessageAcceptance with a message code and payload.
 */
package com.mirovia.controlls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mirovia.controlls.uidraggrid.DragGridView;
import com.mirovia.nlp.KeyValuePair;
import com.mirovia.uidata.UISignLangData;
import com.mirovia.uidata.UISignLangDataCallBack;
import com.mirovia.uiutil.BaseActivity;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.uiutil.MsgReceiverEnum;
import com.mirovia.videoprocess.R;

import java.util.ArrayList;
import java.util.List;

public class EditSplitWordDialog extends RelativeLayout {
	public EditSplitWordDialog(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EditSplitWordDialog(Context context) {
		this(context, null);
	}

	public EditSplitWordDialog(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

    private RelativeLayout DiagSelectBackBtn;
    private RelativeLayout DiagSelectConfirmBtn;
    private DragGridView mGridView;
    private SignLang mSignLang;
    private int selectIndex = 0;

    public TextView OriText;


    private UISignLangData mUISignLangData;

    /**
     * Joined m_Origin text of the splits as last saved, with each word followed by a space. For
     * example, splits "we","go" give "we go ". Confirm compares against this string to detect a
     * changed order.
     */
    private String mLastSplitMsg = "";

    public void init(UISignLangData uiSignLangData, int index, SignLang signLang) {
        OriText = (TextView) findViewById(R.id.OriText);
        mGridView = (DragGridView) findViewById(R.id.mGridView);
        DiagSelectBackBtn = findViewById(R.id.DiagSelectBackBtn);
        DiagSelectConfirmBtn = findViewById(R.id.DiagSelectConfirmBtn);
        selectIndex = index;
        mSignLang = signLang;
        mUISignLangData = uiSignLangData;

        // The grid receives the same UISignLangData whose splits list the back and error paths
        // later overwrite from the snapshot.
        mGridView.init(mUISignLangData);

        OriText.setText(mUISignLangData.splitText.mOriText);
        for (int i = 0; i < mUISignLangData.splitText.splits.size(); i++) {
            mLastSplitMsg += mUISignLangData.splitText.splits.get(i).value.m_Origin + " ";
        }

        // Shallow copy of the list as it stands at init: the same KeyValuePair objects in their
        // original order. It is kept for restoring on back or on a failed save.
        List<KeyValuePair> data = new ArrayList<>();
        for (int i = 0; i < mUISignLangData.splitText.splits.size(); i++) {
            data.add(mUISignLangData.splitText.splits.get(i));
        }

        DiagSelectBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refills the shared list in place rather than replacing it, so every reference to
                // that list sees the original order again.
                mUISignLangData.splitText.splits.clear();
                for (int i = 0; i < data.size(); i++) {
                    mUISignLangData.splitText.splits.add(data.get(i));
                }
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog, "");

            }
        });
        DiagSelectConfirmBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mGridView.clearFoucesState();
                // The button stays disabled during the 200 ms wait and is re-enabled at the end of
                // the runnable on every branch. Repeated taps therefore cannot queue further runs
                // in that window.
                DiagSelectConfirmBtn.setEnabled(false);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Rebuilt in the same word-plus-space format as mLastSplitMsg, so an
                        // unchanged order yields an equal string and the dialog simply closes.
                        String ori = "";
                        for (int i = 0; i < mUISignLangData.splitText.splits.size(); i++) {
                            ori += mUISignLangData.splitText.splits.get(i).value.m_Origin + " ";
                        }
                        if (mLastSplitMsg.equals(ori)) {
                            BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog, "");
                        } else {
                            // Effectively final copy of ori for the anonymous callback, which
                            // stores it as the new baseline.
                            String text = ori;
                            mUISignLangData.updateSignLangDataNotText(mUISignLangData.startTime, ori, new UISignLangDataCallBack() {
                                @Override
                                public void OnSuccess() {
                                    BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog, "updateUISignLangData");
                                }

                                @Override
                                public void OnComplete() {
                                    BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog, "fineUpdateUISignLangData", mUISignLangData.uuid);
                                    // After a completed save the new order becomes the baseline,
                                    // so confirming the same order again just closes the dialog.
                                    mLastSplitMsg = text;
                                }

                                @Override
                                public void OnError(String _msg) {
                                    // An error whose message contains "token" closes the whole
                                    // current view instead of only the dialog; the splits are not
                                    // restored on this branch.
                                    if (_msg.contains("token")) {//登录失效，直接退出当前view
                                        BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitCurrentView, "");
                                        //获取当前上下文，Toast
                                        EditSplitWordDialog.this.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(getContext(), "登录过期，正在退出当前页面进入", Toast.LENGTH_SHORT).show();
                                            }
                                        });

                                    } else {
                                        // Toasts go through post so they run on this view's
                                        // message queue.
                                        EditSplitWordDialog.this.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(getContext(),_msg, Toast.LENGTH_SHORT).show();
                                            }
                                        });

                                        // Any other error rolls the splits back to the init
                                        // snapshot before closing, the same as the back button
                                        // does.
                                        mUISignLangData.splitText.splits.clear();
                                        for (int i = 0; i < data.size(); i++) {
                                            mUISignLangData.splitText.splits.add(data.get(i));
                                        }
                                        BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog, "");
                                    }
                                }
                            });

                        }
                        DiagSelectConfirmBtn.setEnabled(true);
                    }
                }, 200);

            }
        });
    }
}
