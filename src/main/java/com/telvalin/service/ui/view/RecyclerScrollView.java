/*
 * A ScrollView that takes over a touch gesture once the finger has moved vertically farther than
 * the system touch slop from where it went down. After that point, the inner children no longer
 * receive the gesture.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

// 纵向移动超过滑动阈值时拦截触摸事件，处理与内部列表的滑动冲突
public class RecyclerScrollView extends ScrollView {
    /**
     * Raw screen Y recorded at ACTION_DOWN, used as the start point for the distance check.
     */
    private int touch;
    private int slop;
    public RecyclerScrollView(Context context) {
        super(context);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSlop(context);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touch=(int)event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, with a slop of 24, a touch that goes down at 500 and moves to 530
                // gives a distance of 30, which exceeds 24, so the event is intercepted. Smaller
                // moves defer to ScrollView.
                if(Math.abs((int)event.getRawY()-touch)>slop){
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    // 设置系统识别为滚动的滑动距离
    private void setSlop(Context context) {
        ViewConfiguration viewConfiguration=ViewConfiguration.get(context);
        slop=viewConfiguration.getScaledTouchSlop();
    }
}
