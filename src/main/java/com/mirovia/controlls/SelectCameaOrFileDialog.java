/*
 * A RelativeLayout panel that, once init(mode) runs, sets itself up to pick an image, pick a
 * video, choose a facial expression, or record a video. Taps on its buttons check permissions
 * through XXPermissions. They then launch a system camera or document picker through
 * startActivityForResult on the hosting Activity, using request codes 0, 1, 2, 3, 6 and 8. The
 * panel reports back by sending messages to the SIGNWORKACTIVITY receiver through
 * BaseActivity.sendMessageAcceptance: QuitBottomDialog to close, QuitBottomImageDialog with a
 * capture path, and AddMotion with an expression name. The child views must already be present
 * when init is called, and the context must be an Activity, or the casts to Activity throw.
 */
package com.mirovia.controlls;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mirovia.permissions.OnPermissionCallback;
import com.mirovia.permissions.XXPermissions;
import com.mirovia.uidata.ProjectDataManagement;
import com.mirovia.uiutil.BaseActivity;
import com.mirovia.uiutil.MsgCodeEnum;
import com.mirovia.uiutil.MsgReceiverEnum;
import com.mirovia.uiutil.PathUtil;
import com.mirovia.videoprocess.R;

import java.io.File;
import java.util.List;

/**
 * The constructors do no setup; all view lookup and listener binding waits until init is called.
 */
public class SelectCameaOrFileDialog extends RelativeLayout {
    private TextView DiagSelectTitle;
    private RelativeLayout DiagSelectBackBtn, DiagSelectConfirmBtn;
    private Button DiagOpenCameraBtn, DiagOpenFileBtn;
    private RelativeLayout OpenCameraOrFileRLayout,OpenMotionRLayout;
    private LinearLayout MotionLineLayout;
    /**
     * Listeners and openFile read this at click time, so a later init call changes their
     * behaviour. In openFile and the camera button's listener, a value outside 0, 1 and 3 matches
     * no branch, so a tap does nothing.
     */
    private int mMode = 0;//0.选择图片 1.选择视频 2.选择表情 3.选择视频拍摄
    /**
     * This is the payload of the AddMotion message sent on confirm. Mode 2 sets it to the first
     * item's default label, and a tap on an item replaces it with that item's text.
     */
    private String mSelectMotion="";
    /**
     * Both shorter constructors chain here, passing null attrs and a defStyleAttr of 0.
     */
    public SelectCameaOrFileDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SelectCameaOrFileDialog(Context context) {
        this(context, null);
    }

    public SelectCameaOrFileDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This must run after inflation, because a missing id makes findViewById return null and the
     * calls below throw. Running it again rebinds every listener, since setOnClickListener
     * replaces the previous one.
     */
    public void init(int mode) {
        DiagSelectTitle = findViewById(R.id.DiagSelectTitle);
        DiagSelectBackBtn = findViewById(R.id.DiagSelectBackBtn);
        DiagSelectConfirmBtn=findViewById(R.id.DiagSelectConfirmBtn);
        OpenCameraOrFileRLayout = findViewById(R.id.OpenCameraOrFileRLayout);
        // These two buttons are looked up inside OpenCameraOrFileRLayout, so they must be its
        // descendants.
        DiagOpenCameraBtn = OpenCameraOrFileRLayout.findViewById(R.id.DiagOpenCameraBtn);
        DiagOpenFileBtn = OpenCameraOrFileRLayout.findViewById(R.id.DiagOpenFileBtn);
        OpenMotionRLayout=findViewById(R.id.OpenMotionRLayout);
        MotionLineLayout=findViewById(R.id.MotionLineLayout);
        mMode = mode;
        // Modes 0, 1 and 3 show the camera/file panel and hide the confirm button, and they differ
        // only in title. Mode 2 swaps in the expression panel and shows confirm, because an
        // expression needs an explicit confirmation.
        if (mode == 0) {
            OpenCameraOrFileRLayout.setVisibility(View.VISIBLE);
            OpenMotionRLayout.setVisibility(View.GONE);
            DiagOpenCameraBtn.setEnabled(true);
            DiagSelectTitle.setText("选择图片");
            DiagSelectConfirmBtn.setVisibility(View.GONE);
        } else if (mode == 1) {
            OpenCameraOrFileRLayout.setVisibility(View.VISIBLE);
            OpenMotionRLayout.setVisibility(View.GONE);
            DiagSelectTitle.setText("选择视频");
            DiagOpenCameraBtn.setEnabled(true);
            DiagSelectConfirmBtn.setVisibility(View.GONE);
        } else if (mode == 2) {
            DiagSelectTitle.setText("添加表情");
            OpenCameraOrFileRLayout.setVisibility(View.GONE);
            OpenMotionRLayout.setVisibility(View.VISIBLE);
            DiagSelectConfirmBtn.setVisibility(View.VISIBLE);
            //先将所有的选择框隐藏，然后将第一个无表情的默认展开显示
            for (int i = 0; i < MotionLineLayout.getChildCount(); i++) {
                ( (RelativeLayout)MotionLineLayout.getChildAt(i)).getChildAt(0).setVisibility(View.GONE);
            }
            ((RelativeLayout)MotionLineLayout.getChildAt(0)).getChildAt(0).setVisibility(View.VISIBLE);
            // Each MotionLineLayout child is taken to be a RelativeLayout whose child 0 is its
            // selection marker. The first item is marked and its label preset, so a confirm with
            // no tap still sends a valid name.
            mSelectMotion="无表情";
        } else if (mode == 3) {
            OpenCameraOrFileRLayout.setVisibility(View.VISIBLE);
            OpenMotionRLayout.setVisibility(View.GONE);
            DiagSelectTitle.setText("选择视频");
            DiagOpenCameraBtn.setEnabled(true);
            DiagSelectConfirmBtn.setVisibility(View.GONE);
        }
        // Binding comes last so the listeners capture views that are already assigned.
        bindUIEvent();
    }

    public void openFile() {
        if (mMode == 1) {
            // The close message goes out before the picker starts, so the panel is dismissed while
            // the picker is shown.
            BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog, "");
            Intent OpenFileIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

            OpenFileIntent.addCategory(Intent.CATEGORY_OPENABLE);

            OpenFileIntent.setType("video/*");

            ((Activity) (getContext())).startActivityForResult(OpenFileIntent, 2);
        } else if (mMode == 0) {
            BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog, "");
            Intent OpenFileIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

            OpenFileIntent.addCategory(Intent.CATEGORY_OPENABLE);

            OpenFileIntent.setType("image/*");

            ((Activity) (getContext())).startActivityForResult(OpenFileIntent, 1);
        } else if (mMode==3){
            // Unlike modes 0 and 1, mode 3 sends no QuitBottomDialog message here, so the panel is
            // not told to close before the picker opens.
            Intent OpenFileIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

            OpenFileIntent.addCategory(Intent.CATEGORY_OPENABLE);

            OpenFileIntent.setType("video/*");

            ((Activity) (getContext())).startActivityForResult(OpenFileIntent, 3);
        }
    }

    /**
     * Opens the system details screen for this app through a "package:" URI. This is where the
     * user can re-enable permissions that were permanently denied.
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + ((Activity) (getContext())).getPackageName()));
        ((Activity) (getContext())).startActivity(intent);
    }

    /**
     * Wires the back, file, camera and confirm buttons plus every expression item. The item
     * listeners are attached in every mode, even though the items are visible only in mode 2.
     */
    public void bindUIEvent() {
        // In mode 3 the close message carries "ExitCurrentView" instead of an empty payload, which
        // lets the receiver tell this mode apart.
        DiagSelectBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果是录制视频则是选择视频的功能，在选择键进行撤销在录制视频的单独功能控件
                if(mMode ==3){
                    BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog, "ExitCurrentView");
                }else{
                    BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog, "");
                }

            }
        });
        // Needs both READ and WRITE external storage. If both are held, openFile runs at once;
        // otherwise they are requested, and openFile runs only when every requested permission is
        // granted.
        DiagOpenFileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XXPermissions.isGranted(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) && XXPermissions.isGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    openFile();

                } else {
                    XXPermissions.with(getContext()).
                            //读取
                                    permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {

                                @Override 
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    //如果都获取成功，则打开相应的申请，如果有一个没成功则不执行操作
                                    if (allGranted) {
                                        openFile();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // Only a permanent denial leads to the toast and the settings
                                    // screen. An ordinary denial does nothing, so the user can
                                    // simply tap again.
                                    if (never) {
                                        Toast.makeText(getContext(), "检测到已经永远禁用读写权限，请前往设置开启读写权限", Toast.LENGTH_SHORT).show();
                                        startAppSettings();
                                    }
                                }
                            });
                }
            }
        });
        // All three handled modes require CAMERA plus both storage permissions. Mode 0 captures a
        // photo into a file (code 0), mode 1 records video after closing the panel (code 8), and
        // mode 3 records video without closing it (code 6).
        DiagOpenCameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("mmmmmmmmmmmmmmm1:"+mMode);
                //如果是选择照片
                if (mMode == 0) {
                    if (XXPermissions.isGranted(getContext(), Manifest.permission.CAMERA) && XXPermissions.isGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) && XXPermissions.isGranted(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // The path has the form <projectPath>/<currentTimeMillis>.jpg, so each
                        // capture gets a new name unless two fall in the same millisecond.
                        String capturePathName = ProjectDataManagement.INSTANCE.getgetCurrentEditorProjectPath() +File.separator+ System.currentTimeMillis()+".jpg";
                        // The path is sent before the camera starts, so the receiver already knows
                        // where to look when request code 0 comes back.
                        BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomImageDialog, capturePathName);
                        Intent Takecamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri UriPath = PathUtil.toUri(getContext(), capturePathName);
                        // EXTRA_OUTPUT tells the camera app to write the full image to this URI,
                        // which is built from the same path that was just sent.
                        Takecamera.putExtra(MediaStore.EXTRA_OUTPUT, UriPath);
                        ((Activity) (getContext())).startActivityForResult(Takecamera, 0);
                    } else {
                        // Both the granted callback below and the direct path above build their
                        // own capture path, so the path used is the one made when the capture
                        // actually starts.
                        Toast.makeText(getContext(), "未获取摄像机权限", Toast.LENGTH_SHORT).show();
                        XXPermissions.with(getContext()).
                                //读取
                                        permission(Manifest.permission.CAMERA)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        //如果都获取成功，则打开相应的申请，如果有一个没成功则不执行操作
                                        if (allGranted) {
                                            // This follows the same steps as the already-granted
                                            // case: the message and EXTRA_OUTPUT are both set
                                            // before startActivityForResult.
                                            Intent Takecamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            String path = ProjectDataManagement.INSTANCE.getgetCurrentEditorProjectPath()+ File.separator + System.currentTimeMillis() + ".jpg";
                                            Uri UriPath = PathUtil.toUri(getContext(), path);
                                            //将存储路径传递给画面捕捉权限,然后在SIGNWORKACTIVITY中接收所拍摄的路径
                                            BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomImageDialog, path);
                                            Takecamera.putExtra(MediaStore.EXTRA_OUTPUT, UriPath);
                                            ((Activity) (getContext())).startActivityForResult(Takecamera, 0);
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        if (never) {
                                            Toast.makeText(getContext(), "检测到已经永远禁用摄像头权限，请前往设置开启摄像头权限", Toast.LENGTH_SHORT).show();
                                            startAppSettings();
                                        }
                                    }
                                });
                    }
                } else if (mMode == 1) {
                    if (XXPermissions.isGranted(getContext(), Manifest.permission.CAMERA) && XXPermissions.isGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) && XXPermissions.isGranted(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {

                        // No EXTRA_OUTPUT is set for video, so the camera app picks where to save
                        // and the location returns with request code 8.
                        BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog, "");

                        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

                        ((Activity) (getContext())).startActivityForResult(takeVideoIntent, 8);
                    } else {
                        Toast.makeText(getContext(), "未获取摄像机,存储权限", Toast.LENGTH_SHORT).show();
                        XXPermissions.with(getContext()).
                                //读取
                                        permission(Manifest.permission.CAMERA)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        //如果都获取成功，则打开相应的申请，如果有一个没成功则不执行操作
                                        if (allGranted) {
                                            BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog, "");

                                            Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

                                            ((Activity) (getContext())).startActivityForResult(takeVideoIntent, 8);

                                        } else {
                                            // On a partial grant this mode shows a toast and also
                                            // closes the panel. The mode 0 branch does nothing in
                                            // that case.
                                            Toast.makeText(getContext(), "未获取摄像机，存储权限", Toast.LENGTH_SHORT).show();
                                            BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog, "");
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        if (never) {
                                            Toast.makeText(getContext(), "检测到已经永远禁用摄像头权限，请前往设置开启摄像头权限", Toast.LENGTH_SHORT).show();
                                            startAppSettings();
                                        }
                                    }
                                });
                    }
                } else if (mMode==3){
                    if (XXPermissions.isGranted(getContext(), Manifest.permission.CAMERA) && XXPermissions.isGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) && XXPermissions.isGranted(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {

                        // Uses request code 6, not 8, so the hosting Activity can tell mode 3
                        // recordings from mode 1 ones.
                        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        ((Activity) (getContext())).startActivityForResult(takeVideoIntent, 6);

                    } else {
                        Toast.makeText(getContext(), "未获取摄像机权限", Toast.LENGTH_SHORT).show();
                        XXPermissions.with(getContext()).
                                //读取
                                        permission(Manifest.permission.CAMERA)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        //如果都获取成功，则打开相应的申请，如果有一个没成功则不执行操作
                                        if (allGranted) {
                                            Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                            ((Activity) (getContext())).startActivityForResult(takeVideoIntent, 6);

                                        } else {
                                            // A partial grant here only shows a toast, and the
                                            // panel stays open.
                                            Toast.makeText(getContext(), "未获取摄像机权限", Toast.LENGTH_SHORT).show();

                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        if (never) {
                                            Toast.makeText(getContext(), "检测到已经永远禁用摄像头权限，请前往设置开启摄像头权限", Toast.LENGTH_SHORT).show();
                                            startAppSettings();
                                        }
                                    }
                                });
                    }
                }
            }
        });
        // Sends close first, then AddMotion with the name selected at the moment of the tap.
        DiagSelectConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.QuitBottomDialog, "");
                BaseActivity.sendMessageAcceptance(getContext(), MsgReceiverEnum.SIGNWORKACTIVITY, MsgCodeEnum.AddMotion, mSelectMotion);
            }
        });
        /*
        为图标添加单击事件的执行动作
         */
        for(int i=0;i<MotionLineLayout.getChildCount();i++){
            // Every child must be a RelativeLayout, or this cast throws while binding.
            RelativeLayout MotionItemView=(RelativeLayout) MotionLineLayout.getChildAt(i);
            MotionItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //先将所有的item中的选择框设置为不可见，然后使自己对应的可见值进行可见
                    for(int i=0;i<MotionLineLayout.getChildCount();i++){
                        ((RelativeLayout) MotionLineLayout.getChildAt(i)).getChildAt(0).setVisibility(View.GONE);
                    }
                    // The listener is set on the item itself, so the clicked view is that item.
                    RelativeLayout ClickMotionItemView=(RelativeLayout)view;
                    //选择框设置为可见
                    ClickMotionItemView.getChildAt(0).setVisibility(View.VISIBLE);
                    // The label is expected at child 1 of the item's child 1. For example, in item
                    // -> [marker, box -> [icon, label]], this resolves to label.
                    TextView MotionName=(TextView)(((RelativeLayout)(ClickMotionItemView.getChildAt(1))).getChildAt(1));
                    // The name is read from the view's text at tap time, so a change to a label's
                    // text shows up in the next selection.
                    mSelectMotion=(String) MotionName.getText();
                }
            });
        }
    }
}
