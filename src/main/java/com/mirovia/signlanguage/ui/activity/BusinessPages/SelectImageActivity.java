/*
 * Image picker for the feedback page. It loads album images off the main thread, shows them in a
 * four-column grid, and returns the chosen images as a parcelable list under EXTRA_RESULT. The
 * incoming selection from selected_images seeds the adapter, and the confirm label tracks the
 * count against the limit of nine.
 */
package com.mirovia.signlanguage.ui.activity.BusinessPages;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.tools.imageSelector.ImageModel;
import com.mirovia.signlanguage.tools.imageSelector.adapter.ImageAdapter;
import com.mirovia.signlanguage.tools.imageSelector.dataBean.Image;
import com.mirovia.signlanguage.tools.imageSelector.recyclerview.SpaceGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 反馈页的图片选择：列出相册图片，多选后把结果（EXTRA_RESULT）返回
 */
public class SelectImageActivity extends AppCompatActivity {
    // 最多可选图片数
    private static final int MAX_SELECT_COUNT = 9;
    private TextView confirmTv;
    private ImageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image);
        confirmTv = findViewById(R.id.tv_confirm);
        RecyclerView rvImage = findViewById(R.id.rv_image);
        rvImage.setLayoutManager(new GridLayoutManager(this, 4));
        rvImage.addItemDecoration(new SpaceGridItemDecoration(ConvertUtils.dp2px(1)));

        //已选择的图片
        ArrayList<Image> selected = getIntent().getParcelableArrayListExtra("selected_images");
        // Copies the incoming list so changes here leave the caller's list alone; a missing extra
        // starts an empty selection.
        ArrayList<Image> selectImages = selected == null ? new ArrayList<>() : new ArrayList<>(selected);
        setConfirmText(selectImages.size());

        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        confirmTv.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Before the images finish loading no adapter exists, so the initial selection is
            // returned unchanged.
            intent.putParcelableArrayListExtra("EXTRA_RESULT", mAdapter == null ? selectImages : mAdapter.getSelectImages());
            setResult(RESULT_OK, intent);
            finish();
        });

        // The album query runs on the IO scheduler and the grid is built on the main thread.
        Observable.fromCallable(() -> ImageModel.loadImages(getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<Image> images) -> {
                    mAdapter = new ImageAdapter(this, images, selectImages, MAX_SELECT_COUNT);
                    // overMax reports a selection beyond the limit; the toast warns, and the label
                    // is still updated with count.
                    mAdapter.setOnSelectChangedListener((count, overMax) -> {
                        if (overMax) {
                            Toast.makeText(this, "最多只能选择" + MAX_SELECT_COUNT + "张图片", Toast.LENGTH_SHORT).show();
                        }
                        setConfirmText(count);
                    });
                    rvImage.setAdapter(mAdapter);
                }, throwable -> Toast.makeText(this, "读取相册失败", Toast.LENGTH_SHORT).show());
    }

    private void setConfirmText(int count) {
        confirmTv.setText("确定(" + count + "/" + MAX_SELECT_COUNT + ")");
    }
}
