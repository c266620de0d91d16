/*
 * View-styling helpers that mostly delegate to CommonUtils or DisplayUtils. setOverscrollStyle is
 * the one that acts directly, calling setOverScrollMode on the RecyclerView.
 */
package com.telvalin.service.utils;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 控件样式
 */
public class ViewUtils {

    public static int dpToPx(int dp) {
        return DisplayUtils.dpToPx(dp);
    }

    public static void enableScrollViewOverscroll(ScrollView scrollView) {
        CommonUtils.enableScrollViewOverscroll(scrollView);
    }

    public static void enableOverscroll(RecyclerView recyclerView) {
        CommonUtils.enableOverscroll(recyclerView);
    }

    /**
     * @param mode View.OVER_SCROLL_ALWAYS / OVER_SCROLL_IF_CONTENT_SCROLLS / OVER_SCROLL_NEVER
     */
    public static void setOverscrollStyle(RecyclerView recyclerView, int mode) {
        // The mode value is passed through unchanged.
        recyclerView.setOverScrollMode(mode);
    }

    public static void toggleExpandWithStyle(LinearLayout body, TextView label, ImageView arrow, RelativeLayout header, int style) {
        // The section toggle and its style value are handled entirely by CommonUtils.
        CommonUtils.toggleExpandWithStyle(body, label, arrow, header, style);
    }
}
