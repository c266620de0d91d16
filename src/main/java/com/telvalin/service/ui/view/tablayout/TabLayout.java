/*
 * Lays out tabs in one horizontally scrolling row and keeps exactly one of them selected once any
 * tab exists. addTab appends each Tab's FrameLayout to the inner TabStrip. A click on a tab goes
 * through Tab.select() to selectTab, which updates every tab's selected state, redraws the strip's
 * indicator, scrolls the tab toward the centre and notifies the listeners. The outer view and both
 * inner classes share the tabs list, selectedTab and the indicator width, and TabStrip.onDraw
 * reads selectedTab on every draw. setScrollPosition moves the row and the highlighted text
 * without touching selectedTab or calling listeners.
 */
package com.telvalin.service.ui.view.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvalin.service.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向标签栏：标签排成一行（放不下时可横向滚动），点一个标签即选中它，选中的标签下面画指示条。
 * 第一个加入的标签自动选中。选中变化时依次回调旧标签的 onTabUnselected 和新标签的 onTabSelected，
 * 再点已选中的标签回调 onTabReselected。
 */
public class TabLayout extends HorizontalScrollView {

    /**
     * Tabs in display order; addTab sets each tab's position to the list size just before
     * appending, so position equals the tab's index here.
     */
    private final List<Tab> tabs = new ArrayList<>();
    /**
     * No null and no duplicates (addOnTabSelectedListener checks both); selectTab walks this list
     * backwards, so the most recently added listener hears each event first.
     */
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final TabStrip tabStrip;
    /**
     * Null until the first addTab; selectTab only accepts tabs whose position was set by addTab.
     */
    private Tab selectedTab;
    /**
     * Values of zero or less make TabStrip.onDraw use the selected tab's full width.
     */
    private int selectedTabIndicatorWidth;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport stretches the strip to the scroll view's width when the tabs are narrower,
        // so their weight-1 params can share the spare space; wider rows simply scroll.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        // The strip is the only child, as HorizontalScrollView allows just one.
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        // The position must be set before the tab goes into the list; select() ignores tabs whose
        // position is still -1.
        tab.position = tabs.size();
        tabs.add(tab);
        // WRAP_CONTENT width with weight 1 gives each tab its own text width plus an equal share
        // of any leftover width.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        tabStrip.addView(tab.view, lp);
        // Only the first added tab is auto-selected; it fires onTabSelected with no
        // onTabUnselected, so listeners registered after this call miss it.
        if (selectedTab == null) {
            selectTab(tab);
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        // Out-of-range indexes return null instead of throwing.
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 指示条宽度（像素）；不大于 0 时与标签同宽
     */
    public void setSelectedTabIndicatorWidth(int width) {
        this.selectedTabIndicatorWidth = width;
        tabStrip.invalidate();
    }

    /**
     * 把标签栏横向滚到 position 号标签再往后 positionOffset 个标签宽度的位置（超出部分停在两端）。
     * updateSelectedText 为 true 时，落在范围内的那个标签显示为选中样式（不改变选中项，也不回调）。
     */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        if (tabs.isEmpty()) {
            return;
        }
        // Clamped only for choosing the anchor view, e.g. position 7 with 5 tabs scrolls relative
        // to tab 4.
        int index = Math.max(0, Math.min(tabs.size() - 1, position));
        View tabView = tabs.get(index).view;
        // Target x is the tab's left edge plus the offset as a fraction of its width: left 300,
        // width 120, offset 0.5 gives 360.
        smoothScrollTo((int) (tabView.getLeft() + positionOffset * tabView.getWidth()), 0);
        // Rounded from the unclamped values, so the highlight jumps once the offset passes one
        // half: position 2 with offset 0.6 highlights tab 3; indexes outside the list leave every
        // state as it was.
        int textIndex = Math.round(position + positionOffset);
        if (updateSelectedText && textIndex >= 0 && textIndex < tabs.size()) {
            for (int i = 0; i < tabs.size(); i++) {
                // Only the view state changes; selectedTab and the indicator stay on the real
                // selection.
                tabs.get(i).view.setSelected(i == textIndex);
            }
        }
    }

    private void selectTab(Tab tab) {
        Tab previous = selectedTab;
        // Tapping the selected tab only reports a reselect, with no redraw or scroll.
        if (previous == tab) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                listeners.get(i).onTabReselected(tab);
            }
            return;
        }
        selectedTab = tab;
        for (Tab t : tabs) {
            // The text view duplicates its parent's state, so this also switches the text colour.
            t.view.setSelected(t == tab);
        }
        tabStrip.invalidate();
        // Posted so the scroll runs after layout; a tab added just now still has zero left and
        // width.
        scrollToTab(tab);
        // The old tab is reported unselected before the new one is reported selected.
        if (previous != null) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                listeners.get(i).onTabUnselected(previous);
            }
        }
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onTabSelected(tab);
        }
    }

    private void scrollToTab(final Tab tab) {
        post(new Runnable() {
            @Override
            public void run() {
                View v = tab.view;
                // Centres the tab in the viewport: left 400, tab width 100, viewport 360 gives 400
                // - 130 = 270.
                smoothScrollTo(v.getLeft() - (getWidth() - v.getWidth()) / 2, 0);
            }
        });
    }

    /**
     * 一个标签：显示文字，或者用 setCustomView 换成自定义的视图
     */
    public class Tab {
        private final FrameLayout view;
        private final TextView textView;
        private View customView;
        /**
         * -1 until addTab gives the tab an index.
         */
        private int position = -1;

        Tab() {
            view = new FrameLayout(getContext());
            // 12dp of side padding converted to pixels for the current density.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    getResources().getDisplayMetrics());
            view.setPadding(padding, 0, padding, 0);
            textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // The ColorStateList is checked in order: the selected entry comes first, and the
            // empty state set matches anything as the fallback.
            textView.setDuplicateParentStateEnabled(true);
            textView.setTextColor(new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                    new int[]{getResources().getColor(R.color.main_blue), getResources().getColor(R.color.main_text_color)}));
            view.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks go through select(), so a tab that was never added does nothing.
                    select();
                }
            });
        }

        public Tab setText(CharSequence text) {
            textView.setText(text);
            return this;
        }

        /**
         * 用自定义视图替换标签的文字
         */
        public Tab setCustomView(View customView) {
            // The old custom view is detached before it is replaced.
            if (this.customView != null) {
                view.removeView(this.customView);
            }
            this.customView = customView;
            if (customView != null) {
                textView.setVisibility(GONE);
                // A view can have only one parent, so it is detached from any earlier parent
                // before addView.
                if (customView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) customView.getParent()).removeView(customView);
                }
                view.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            } else {
                // Passing null brings back the text label.
                textView.setVisibility(VISIBLE);
            }
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            if (position >= 0) {
                selectTab(this);
            }
        }
    }

    /**
     * 放标签的一行，并在选中标签底部画指示条
     */
    private class TabStrip extends LinearLayout {
        private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int indicatorHeight;

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            // LinearLayout skips onDraw by default; without this line the indicator is never
            // drawn.
            setWillNotDraw(false);
            indicatorPaint.setColor(getResources().getColor(R.color.main_blue));
            // Indicator thickness is 2dp in pixels.
            indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                    getResources().getDisplayMetrics());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Nothing is drawn before the first tab is added.
            if (selectedTab == null) {
                return;
            }
            View v = selectedTab.view;
            int width = selectedTabIndicatorWidth > 0 ? selectedTabIndicatorWidth : v.getWidth();
            // The indicator is centred under the tab: left 200, tab width 120, indicator width 40
            // gives 240 to 280, in the strip's bottom indicatorHeight pixels.
            int left = v.getLeft() + (v.getWidth() - width) / 2;
            canvas.drawRect(left, getHeight() - indicatorHeight, left + width, getHeight(), indicatorPaint);
        }
    }
}
