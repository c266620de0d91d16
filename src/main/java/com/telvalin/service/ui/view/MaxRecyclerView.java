/*
 * A RecyclerView that measures itself at the full height of all its items instead of the height
 * its parent offers, for example so that all rows show inside a scrolling parent.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class MaxRecyclerView extends RecyclerView {
    public MaxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxRecyclerView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // 高度不受限制，展开全部内容
        heightSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size that still fits in the MeasureSpec size bits;
        // with AT_MOST the list may grow up to it, so in practice the list is as tall as its
        // content.
        super.onMeasure(widthSpec, heightSpec);
    }
}
