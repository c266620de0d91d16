/*
 * Hosts a single WheelView child, built by whichever constructor runs. The container adds no
 * behaviour of its own, so touch handling and drawing all belong to the wheel.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.telvalin.service.ui.view.contrarywind.view.WheelView;

/**
 * 包着一个滚轮的容器，滚轮铺满容器；数据、样式和监听都通过 getmWheelView() 设置
 */
public class CustomWheelView extends FrameLayout {
    private WheelView mWheelView;

    public CustomWheelView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CustomWheelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomWheelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mWheelView = new WheelView(context);
        // Runs in every constructor, so the wheel exists before any caller can reach
        // getmWheelView. Its size always follows the container's own size and is centred in it.
        addView(mWheelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public WheelView getmWheelView() {
        return mWheelView;
    }
}
