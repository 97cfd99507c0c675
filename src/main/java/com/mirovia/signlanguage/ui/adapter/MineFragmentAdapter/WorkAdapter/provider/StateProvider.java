/*
 * Binds the expandable header rows (view type 1) of a node-tree list: each shows its title and an
 * arrow whose rotation reflects the node's expanded state, 0° when expanded and 90° when
 * collapsed. A full bind sets the rotation at once, so a recycled view snaps to the current state.
 * A click asks the adapter to toggle the node with payload 110. The payload overload of convert
 * then animates the arrow over 200 ms.
 */
package com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.WorkAdapter.provider;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.WorkAdapter.entity.StateNode;

import java.util.List;

/**
 * 继承自BaseNodeProvider的自定义Provider
 */
public  class StateProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Must differ from the other providers on the same adapter; WorkProvider uses 2.
        return 1;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_node_first;
    }



    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        StateNode entity = (StateNode)data;
        helper.setText(R.id.title, entity.getTitle());
        helper.setImageResource(R.id.iv, R.mipmap.arrow_r);
        // No animation here, since a full bind may be reusing a view that showed another node.
        setArrowSpin(helper, data, false);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data, List<?> payloads) {
        // Only payload 110 is acted on; any other payload leaves the row unchanged, because this
        // overload never rebinds the title.
        for (Object payload : payloads) {
            // 110 为展开/折叠的payload
            if (payload instanceof Integer && (int) payload == 110) {
                // 增量刷新，使用动画更新箭头
                setArrowSpin(helper, data, true);
            }
        }
    }

    /**
     * Reads the state after the adapter has toggled it, so clicking a collapsed node turns the
     * arrow from 90° to 0°.
     */
    private void setArrowSpin(BaseViewHolder helper,BaseNode data, boolean isAnimate) {
        StateNode entity = (StateNode)data;
        ImageView view = helper.getView(R.id.iv);
        if (entity.isExpanded()) {
            if (isAnimate) {
                ViewCompat.animate(view).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(0f)
                        .start();
            } else {
                view.setRotation(0f);
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(view).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(90f)
                        .start();
            } else {
                view.setRotation(90f);
            }
        }
    }

    /**
     * Arguments are position, animate, notify and payload; passing 110 routes the refresh to the
     * payload overload of convert instead of a full rebind.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // 这里使用payload进行增量刷新
        getAdapter().expandOrCollapse(position, true, true, 110);
    }

}
