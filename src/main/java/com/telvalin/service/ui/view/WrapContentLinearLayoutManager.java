/*
 * Only the Context constructor is offered, so orientation stays at LinearLayoutManager's vertical
 * default and reverse layout stays off.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.telvalin.service.utils.LogUtils;

/**
 * 竖直方向的 LinearLayoutManager。列表数据在 notify 之前被替换时，RecyclerView 布局会抛出
 * IndexOutOfBoundsException（Inconsistency detected），这里吞掉该异常，下一次布局时再按新数据排列。
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Only IndexOutOfBoundsException is caught; any other exception from the layout pass
            // still propagates.
            LogUtils.log("WrapContentLinearLayoutManager", "onLayoutChildren: " + e.getMessage());
        }
    }
}
