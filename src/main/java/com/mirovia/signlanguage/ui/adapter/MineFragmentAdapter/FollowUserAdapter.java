/*
 * Binds FollowUserInfo rows with avatar, nickname and a follow button, and forwards taps to two
 * listener interfaces supplied by the host. A follow tap reports the view, the user and the row's
 * layout position; an avatar tap reports only the user. Both listeners must be set before any tap
 * reaches them, because the click handlers call them directly.
 */
package com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirovia.signlanguage.BaseApplication;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.model.businessmodels.UserList.FollowUserInfo;
import com.mirovia.signlanguage.view.NiceImageView;

import java.util.List;

public class FollowUserAdapter extends BaseQuickAdapter<FollowUserInfo, BaseViewHolder> {

    private OnFollowClickListener mOnFollowClickListener;
    private OnAvatarClickListener mOnAvatarClickListener;

    public FollowUserAdapter(final int layoutResId, final List<FollowUserInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FollowUserInfo followUser) {
        // the follow button is hidden for this one fixed account
        if (followUser.getId() == 17827){
            // Both branches set visibility explicitly because a recycled holder keeps the previous
            // row's state.
            helper.getView(R.id.starTv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.starTv).setVisibility(View.VISIBLE);
        }

        // A null headThumb skips the Glide load, leaving whatever the avatar view already
        // displays.
        if (followUser.getHeadThumb() != null){
            Glide.with(BaseApplication.context)
                    .load(followUser.getHeadThumb())
                    .into((NiceImageView) helper.findView(R.id.userAvater));
        }
        helper.setText(R.id.userNickName,followUser.getNickName());

        helper.getView(R.id.starTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getLayoutPosition is read at tap time, not at bind time, so it matches the row's
                // place when the tap happens.
                mOnFollowClickListener.onFollowClick(view,followUser,helper.getLayoutPosition());
            }
        });

        helper.getView(R.id.userAvater).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnAvatarClickListener.onAvatarClick(followUser);
            }
        });
    }

    /**
     * Holds a single follow listener; a later call replaces the earlier one.
     */
    public void setOnFollowClickListener(final OnFollowClickListener onDelClickListener) {
        this.mOnFollowClickListener = onDelClickListener;
    }

    public void setOnAvatarClickListener(final OnAvatarClickListener onAvatarClickListener) {
        this.mOnAvatarClickListener = onAvatarClickListener;
    }

    /**
     * Implemented by the host to act on a follow tap; the position identifies the row that was
     * tapped.
     */
    public interface OnFollowClickListener {
        void onFollowClick(View view,FollowUserInfo followUser, int position);
    }

    public interface OnAvatarClickListener {
        void onAvatarClick(FollowUserInfo followUser);
    }
}
