/*
 * Switches which fragment is visible in one container by hiding and showing rather than replacing,
 * so hidden pages stay added with their views. Also styles a two-option header.
 */
package com.telvalin.service.utils;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 在同一容器里切换页面，以及左右两个选项的选中样式
 */
public class FragmentSwitcher {
    private static final int SELECTED_COLOR = 0xFF2D7CF6;
    private static final int NORMAL_COLOR = 0xFF787E8E;

    /**
     * 隐藏 from、显示 to（第一次显示时加进 containerId）。传入的 transaction 已提交过，
     * 这里总是新开一个。
     *
     * @return 是否切换了（to 与 from 相同、或 to 为空时不切换）
     */
    public static boolean switchFragment(int containerId, FragmentManager manager, FragmentTransaction transaction,
                                         Fragment from, Fragment to) {
        if (to == null || to == from) {
            return false;
        }
        FragmentTransaction ft = manager.beginTransaction();
        if (from != null) {
            ft.hide(from);
        }
        // A fragment is added to the container only the first time. Later switches just show it,
        // so its view is not rebuilt.
        if (to.isAdded()) {
            ft.show(to);
        } else {
            ft.add(containerId, to);
        }
        // commitAllowingStateLoss lets the switch run even after the activity has saved its state,
        // at the cost that this change may be lost if the activity is later restored.
        ft.commitAllowingStateLoss();
        return true;
    }

    /**
     * state 0 选中左边，1 选中右边：选中一侧显示下划线图标、文字为主色
     */
    public static void updateSelection(ImageView left, ImageView right, TextView leftText, TextView rightText, int state) {
        // Any state other than 0 selects the right side; for example, 2 behaves like 1.
        boolean leftSelected = state == 0;
        left.setVisibility(leftSelected ? View.VISIBLE : View.INVISIBLE);
        right.setVisibility(leftSelected ? View.INVISIBLE : View.VISIBLE);
        leftText.setTextColor(leftSelected ? SELECTED_COLOR : NORMAL_COLOR);
        rightText.setTextColor(leftSelected ? NORMAL_COLOR : SELECTED_COLOR);
    }
}
