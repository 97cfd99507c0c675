/*
 * Expandable group node for the node-based adapter; it holds a title and the work nodes shown
 * under it when expanded.
 */
package com.mirovia.signlanguage.ui.adapter.MineFragmentAdapter.WorkAdapter.entity;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 作品状态分组（可展开），子节点为该状态下的作品
 */
public class StateNode extends BaseExpandNode {
    private final List<BaseNode> childNode;
    private final String title;

    public StateNode(List<BaseNode> childNode, String title) {
        this.childNode = childNode;
        this.title = title;
        // Every group starts collapsed until the adapter expands it.
        setExpanded(false);
    }

    public String getTitle() {
        return title;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
