/*
 * Binds locally stored videos into a list whose rows show a book name and a thumbnail that Glide
 * loads from the item's video path. Taps on the thumbnail go to the listener given to
 * setOnItemClickListener, which must be set before any tap arrives. setEditMode switches every row
 * between a plain view and one with a selection mark that follows each item's isSelect flag.
 */
package com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.downloadAdapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirovia.signlanguage.BaseApplication;
import com.mirovia.signlanguage.R;

import java.util.List;

public class LocalVIdeoAdapter extends BaseQuickAdapter<LocalVideoItem, BaseViewHolder> {
    private static final int STATE_DEFAULT = 0;
    private LocalVIdeoAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Zero keeps the selection marks hidden; any other value shows them.
     */
    int mEditMode = STATE_DEFAULT;

    public LocalVIdeoAdapter(int itemId, List<LocalVideoItem> datas) {
        super(itemId, datas);
    }
    @Override
    protected void convert(BaseViewHolder helper, LocalVideoItem downloadItem) {
        helper.setText(R.id.downloadName,downloadItem.getBookName());
        Glide.with(BaseApplication.context).load(downloadItem.getVideoPath()).into((ImageView) helper.findView(R.id.downloadImage));
        helper.getView(R.id.downloadImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is read at tap time, so it stays correct after rows above
                // are inserted or removed.
                mOnItemClickListener.onItemClick(v,helper.getLayoutPosition());
            }
        });
        if (mEditMode == STATE_DEFAULT) {
            helper.getView(R.id.iv_check).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_check).setVisibility(View.VISIBLE);
            if (downloadItem.isSelect()) {
                helper.getView(R.id.iv_check).setBackgroundResource(R.drawable.selected);
            } else {
                helper.getView(R.id.iv_check).setBackgroundResource(R.drawable.select);
            }
        }
    }

    public void setEditMode(int editMode) {
        mEditMode = editMode;
        // Rebinds all rows so that each row's selection mark is shown or hidden at once.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }
    public void setOnItemClickListener(LocalVIdeoAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
