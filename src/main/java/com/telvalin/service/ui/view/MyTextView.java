package com.telvalin.service.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

@SuppressLint("AppCompatCustomView")
public class MyTextView extends AppCompatTextView {
    public MyTextView(Context context) {
        super(context);
        setAttr();
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttr();
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAttr();
    }

    private int marqueeNum = -1;

    /**
     * 滚动次数
     *
     * @param marqueeNum
     */
    public void setMarqueeNum(int marqueeNum) {
        this.marqueeNum = marqueeNum;
        this.setMarqueeRepeatLimit(marqueeNum);
    }

    @Override
    public boolean isFocused() {
        // Always reporting focus lets the marquee scroll without the view holding real focus.
        return true;
    }

    /**
     * 属性
     */
    private void setAttr() {
        this.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // setAttr runs from the constructors while marqueeNum is still -1, which means repeat
        // forever. A later setMarqueeNum stores and applies its own value.
        this.setMarqueeRepeatLimit(marqueeNum);
        this.setSingleLine(true);
    }
}
