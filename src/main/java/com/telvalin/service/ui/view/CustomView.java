/*
 * Inflates a layout with two title labels and two body labels. Only the bodies are filled in code:
 * setBody copies the primary and secondary text of a CityPicker's current item into them, while
 * the titles keep whatever the layout defines.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvalin.service.R;

public class CustomView extends FrameLayout {
    private View view;
    private TextView mTvTitle1,mTvTitle2,mTvBody1,mTvBody2;

    public CustomView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CustomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    private void initView(Context context){

        view = LayoutInflater.from(context).inflate(R.layout.custom_view, this, true);
        mTvTitle1 = view.findViewById(R.id.mTvTitle1);
        mTvTitle2 = view.findViewById(R.id.mTvTitle2);
        mTvBody1 = view.findViewById(R.id.mTvBody1);
        mTvBody2 = view.findViewById(R.id.mTvBody2);
    }

    /**
     * getItem() is called once for each label, so both texts come from whatever item the picker
     * holds at the moment of the call.
     */
    public void setBody(CityPicker cityPicker){
        mTvBody1.setText(cityPicker.getItem().getPrimaryText());
        mTvBody2.setText(cityPicker.getItem().getSecondaryText());
    }



}
