/*
 * Collects a feedback report: the user picks one of four feedback types, picks images after a
 * storage permission check, reorders them by dragging or removes them by swiping, then submits. On
 * submit the description length, the image count and an optional phone number are checked. All
 * images go up in one multipart request, and only when that upload returns code "0" does the view
 * model's feedback call run, with the type, the text, the upload's returned data and the contact.
 * mSelectImages is the one list shared by the touch helper, the adapter, the picker round trip and
 * the upload. The adapter and the touch handling exist only after a picker result arrives.
 */
package com.mirovia.signlanguage.ui.activity.BusinessPages;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.api.UploadApiService;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.databinding.ActivityFeedbackBinding;
import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.businessmodels.LoadMoreResponse;
import com.mirovia.signlanguage.model.loginmodels.CommonResponse;
import com.mirovia.signlanguage.network.BaseObserver;
import com.mirovia.signlanguage.network.NetworkApi;
import com.mirovia.signlanguage.tools.imageSelector.adapter.SelectedImageAdapter;
import com.mirovia.signlanguage.tools.imageSelector.dataBean.Image;
import com.mirovia.signlanguage.tools.imageSelector.recyclerview.SpaceGridItemDecoration;
import com.mirovia.signlanguage.ui.activity.BaseActivity;
import com.mirovia.signlanguage.utils.RegexUtils;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedbackActivity extends BaseActivity {
    // 权限请求码
    private static final int PERMISSION_REQUEST_CODE = 0x00;
    //传递选择的图片的请求码
    private static final int SELECT_IMAGE_REQUEST = 0x11;
    //上次点击的类型
    private TextView lastTv;
    // 选中的图片数据
    private ArrayList<Image> mSelectImages = new ArrayList<>();
    //已选择图片的适配器
    private SelectedImageAdapter mAdapter;
    private BusinessViewModel viewModel;
    private ActivityFeedbackBinding binding;

    // 已选图片的拖动排序与左右滑动删除
    private ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        // 网格布局支持上下左右拖动，其他布局只支持上下拖动；左右滑动删除
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            //把拖曳标志和滑动删除标志传递给makeMovementFlags()
            return makeMovementFlags(recyclerView.getLayoutManager() instanceof GridLayoutManager ? ItemTouchHelper.UP | ItemTouchHelper.DOWN
                            | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }

        //拖动时逐个交换被拖动的item与目标item之间的数据
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                              RecyclerView.ViewHolder target) {
            // Adapter positions reflect the list's current order, which earlier moves in the same
            // drag have already changed.
            int fromPosition = viewHolder.getAdapterPosition();//被拖动的item
            int toPosition = target.getAdapterPosition();//目标item

            // Items are swapped one neighbour at a time so that the items in between shift by one,
            // as notifyItemMoved expects. For example, dragging from 0 to 3 swaps (0,1), (1,2),
            // (2,3), so A moves to 3 and B, C, D move to 0..2, where a single swap would only
            // exchange A and D.
            if (fromPosition < toPosition) {
                // 向后拖动
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mSelectImages, i, i + 1);
                }
            } else {
                // 向前拖动
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mSelectImages, i, i - 1);
                }
            }
            // Returning true tells ItemTouchHelper the move was applied, so the drag keeps
            // following the finger; the notify call animates only the moved item.
            mAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        // 滑动时删除对应的图片
        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int i) {
            // The image is removed from the same list the adapter shows and the upload sends, so a
            // swiped-away image is no longer submitted.
            int position = holder.getAdapterPosition();
            mSelectImages.remove(position);
            mAdapter.notifyItemRemoved(position);
        }
    });

    /**
     * Feedback type sent with the report. It defaults to 1, the value mapped to tv1, which
     * BindEvents also makes the initial lastTv; onSelectFeedBackType sets 1 to 4 for tv1 to tv4
     * and 0 for any other view.
     */
    private int flag = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        // The view model is scoped to this activity, so feedBackLiveData stays the same object
        // across the activity's callbacks.
        viewModel = new ViewModelProvider(this).get(BusinessViewModel.class);
        //  ! 这个不要写到binding初始化的前面 binding 空指针
        setContentView(binding.getRoot());
        // Listeners are wired only after the binding is inflated and set as the content view,
        // because they reference its views.
        BindEvents();

    }

    private void BindEvents() {
        // Starting lastTv at tv1 means the first type selection resets tv1's colours before
        // highlighting the new choice.
        lastTv = binding.tv1;

        //创建一个 RecyclerView 的布局管理器 一排 四个
        binding.rvSelectedImage.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        //创建一个 RecyclerView 的 item 项之间的间隔
        binding.rvSelectedImage.addItemDecoration(new SpaceGridItemDecoration(ConvertUtils.dp2px(1)));

        binding.backBtn.setOnClickListener(view -> {
            finish();
        });

        //为选择按钮添加点击事件
        binding.btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int permission1 = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
                int permission2 = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);

                // Both storage permissions must be granted. If either one is missing, both are
                // requested, and the answer arrives in onRequestPermissionsResult under
                // PERMISSION_REQUEST_CODE.
                if (permission1 != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED) {
                    // 动态权限请求
                    ActivityCompat.requestPermissions(FeedbackActivity.this,
                            new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
                            PERMISSION_REQUEST_CODE);
                } else {
                    // This calls the private no-argument startActivity helper below, which opens
                    // the image picker, not Activity.startActivity(Intent).
                    startActivity();
                }
            }
        });


        //点击提交
        binding.feedbackSubmitBtn.setOnClickListener(view -> {
            // Passes the field list; inside uploadImages the parameter of the same name shadows
            // it.
            uploadImages(mSelectImages);
        });

    }

    //上传图片的函数
    private void uploadImages(ArrayList<Image> mSelectImages) {
        //打印反馈类型
        LogUtils.a(flag);
        // 问题描述长度   的验证
        if (binding.feedbackdetailtv.getText().toString().trim().length() < 6) {
            // The description is trimmed before counting, so for example "  abc  " counts as 3
            // characters and is rejected.
            showMsg("问题描述至少为6位");
            return;
        }
        // At least one image is required; an empty selection stops here before any network call.
        if (mSelectImages.size() == 0) {
            showMsg("请选择反馈图片");
            return;
        }
        //  验证手机号格式
        if (!binding.communicationet.getText().toString().isEmpty()) {
            // The phone number is optional: an empty field skips RegexUtils and is sent as an
            // empty string, while a non-empty one must pass RegexUtils.IsMobile.
            if (!RegexUtils.IsMobile(binding.communicationet.getText().toString())) {
                showMsg("手机号格式错误");
                return;
            }
        }


        UploadApiService uploadApiService = NetworkApi.createService(UploadApiService.class, 2);
        //使用MultipartBody.Builder构建请求体
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .addFormDataPart("token", UserInfoBean.getInstance().getAccessToken())
                .addFormDataPart("prodCode", "SL2").setType(MultipartBody.FORM);
        // Each image becomes its own part under the repeated name "files", after the token and
        // prodCode fields. The parts follow the list order, so the drag order is the upload order.
        for (int i = 0; i < mSelectImages.size(); i++) {
            File file = new File(mSelectImages.get(i).getPath());
            //构建文件表单
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The part's file name is the last segment of the image path.
            builder.addFormDataPart("files", file.getName(), requestBody);
        }

        // The loading indicator shown here is dismissed in both onSuccess and onFailure.
        showLoading();
        //上传图片成功后再提交反馈
        uploadApiService.uploadMore(builder.build().parts())
                .compose(NetworkApi.applySchedulers(new BaseObserver<LoadMoreResponse>() {
                    @Override
                    public void onSuccess(LoadMoreResponse loadMoreResponse) {
                        dismissLoading();
                        // Only code "0" leads to the feedback call. The description and contact
                        // are read again at this point, so any edits made while the upload runs
                        // are what get sent.
                        if (loadMoreResponse.getCode().equals("0")) {
                            viewModel.feedBack(UserInfoBean.getInstance().getAccessToken(), flag, binding.feedbackdetailtv.getText().toString(),
                                    loadMoreResponse.getData(), binding.communicationet.getText().toString());
                            // The observer is registered inside each successful upload callback,
                            // with this activity's context as the lifecycle owner, and it reports
                            // the result of the feedback call.
                            viewModel.feedBackLiveData.observe(FeedbackActivity.this.context, new Observer<BaseServerResponse<CommonResponse>>() {
                                @Override
                                public void onChanged(BaseServerResponse<CommonResponse> commonResponseBaseServerResponse) {
                                    // Code "0" shows a success message; any other code shows the
                                    // server's message.
                                    if (commonResponseBaseServerResponse.getCode().equals("0")) {
                                        showMsg("反馈成功");
                                    } else
                                        showMsg(commonResponseBaseServerResponse.getMessage());
                                }
                            });
                        } else showMsg(loadMoreResponse.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissLoading();
                        // Any failure of the upload request shows the same network message.
                        showMsg("上传失败，请检查网络设置");
                    }
                }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 权限请求结果处理
        if (requestCode != PERMISSION_REQUEST_CODE) {
            // Results for other request codes are left to the superclass.
            return;
        }

        // Only the first result is checked, which is READ_EXTERNAL_STORAGE because of the order in
        // the request array; if it is granted, the picker opens.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity();
        } else {
            // 动态权限请求
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
                        PERMISSION_REQUEST_CODE);
            }
            Toast.makeText(this, "需要您的存储权限!", Toast.LENGTH_SHORT).show();
        }
    }

    //    请求的图片集存储到mSelectImages
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns from the image picker's request code are handled.
        if (resultCode == RESULT_OK && requestCode == SELECT_IMAGE_REQUEST) {
            if (data != null) {
                // The picker returns its whole selection under "EXTRA_RESULT".
                ArrayList<Image> selectImages = data.getParcelableArrayListExtra("EXTRA_RESULT");

                //用选择结果替换mSelectImages中的数据
                mSelectImages.clear();
                // The result replaces the list instead of appending to it. Because startActivity
                // passes the current list as "selected_images", the picker can start from the
                // previous choice.
                mSelectImages.addAll(selectImages);

                // A fresh adapter is built on each result but over the same mSelectImages object,
                // so the touch helper's swaps and removals act on the data the adapter shows.
                mAdapter = new SelectedImageAdapter(FeedbackActivity.this, mSelectImages, R.layout.selected_image_item);
                binding.rvSelectedImage.setAdapter(mAdapter);

                //开启拖动事件就是 把 recyclerview 与 拖动 事件进行绑定
                mItemTouchHelper.attachToRecyclerView(binding.rvSelectedImage);
            }
        }
    }

    //选择反馈类型
    public void onSelectFeedBackType(View view) {
        // The view must be a TextView. The previous choice is un-highlighted and the new one
        // highlighted before the id is mapped to flag.
        TextView tv = (TextView) view;
        NotHighLightTv(lastTv);
        HighLightTv(tv);
        lastTv = tv;
        switch (view.getId()) {
            case R.id.tv1:
                flag = 1;
                break;
            case R.id.tv2:
                flag = 2;
                break;
            case R.id.tv3:
                flag = 3;
                break;
            case R.id.tv4:
                flag = 4;
                break;
            // Any other id yields type 0.
            default:
                flag = 0;
        }
    }

    //启动选择图片的活动
    private void startActivity() {
        //启动自定义的图片选择界面
        Intent selectPicture = new Intent(FeedbackActivity.this, SelectImageActivity.class);
        //把已选择的图片传给选择界面
        selectPicture.putParcelableArrayListExtra("selected_images", mSelectImages);
        // The result comes back to onActivityResult under SELECT_IMAGE_REQUEST.
        startActivityForResult(selectPicture, SELECT_IMAGE_REQUEST);
    }

    //将textview变为高亮
    private void HighLightTv(TextView tv) {
        // Highlighting sets the selection background and white text; NotHighLightTv restores black
        // text on the neutral background.
        tv.setBackgroundColor(Color.parseColor("#5B74B1"));
        tv.setTextColor(Color.WHITE);
    }

    //将textview变为不高亮
    private void NotHighLightTv(TextView tv) {
        tv.setTextColor(Color.BLACK);
        tv.setBackgroundColor(Color.parseColor("#F2F2F2"));
    }
}
