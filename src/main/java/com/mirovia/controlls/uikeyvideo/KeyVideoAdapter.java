/*
 * Builds a horizontal strip of frame thumbnails with one item for each started second of the total
 * time. Each item is a per×height ImageView whose background is decoded from "<index>.jpeg" in the
 * given folder. The image is read from disk on every bind unless the item's data is marked
 * complete.
 */
package com.mirovia.controlls.uikeyvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

public class KeyVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<KeyVideoDatas> mDatas;
    private Context mContext;
    private String folderImagePath;
    private int height;
    private int per;
    public KeyVideoAdapter(Context c, long totalTime,int per,int height,String folderImagePath) {
        mContext=c;
        mDatas=new ArrayList<>();
        int total = (int)Math.round( totalTime/1000.f );
        // Counts whole seconds and rounds up: 2500 ms gives 2 + 1 = 3 items, 3000 ms gives 3, and
        // 0 ms gives an empty strip.
        int count =  (totalTime%1000==0 ? (int)totalTime/1000 : (int)totalTime/1000+1);

        for (int i=0;i<count;i++) {
            mDatas.add(new KeyVideoDatas(i));
        }
        this.folderImagePath=folderImagePath;
        this.height=height;
        this.per=per;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The width is the per-second pixel width, so the items laid side by side span the strip's
        // full time width.
        layoutParams.width=per;
        layoutParams.height=height;
        imageView.setLayoutParams(layoutParams);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return new KeyVideoHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        KeyVideoHolder vh = (KeyVideoHolder)holder;

        //图片已经完成了
        if (mDatas.get(position).bComplete)
            return;

        //图片还没有拿到，去读取。

        String path = folderImagePath + File.separator +  mDatas.get(position).index + ".jpeg";
        System.out.println("onBindViewHolder"+position);
        File file=new File(path);
        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            Drawable d = new BitmapDrawable( mContext.getResources(),bitmap );
            vh.imageView.setBackground( d  );
            d.setCallback(null);
        } else {
            // Recycled holders keep their old background, so it must be cleared, or a missing
            // frame would show another position's picture.
            vh.imageView.setBackground( null  );
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
