/*
 * Compound view showing four vehicle counts, an add-vehicle button and a two-tab rent / not-rent
 * switch, with every click passed on to a VehicleInListener. Each tab keeps its selection state in
 * its view tag: a nonzero tag marks the selected tab, 0 marks the other, and initView starts with
 * the rent tab selected. onClick acts only on a tab whose tag is 0, swaps backgrounds, tags and
 * text colours between the two tabs, and reports the new tab. The listener must be set through
 * setAddVehicleCallBack before any click, as onClick calls it without a check.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvalin.service.R;
import com.telvalin.service.listener.VehicleInListener;
import com.telvalin.service.utils.LogUtils;

public class RedBlueLineView extends FrameLayout implements View.OnClickListener {

    private View view;
    private RecyclerView mRecyclerView;
    private RelativeLayout mRelAddVehicle;
    private TextView mTvHaveToAdd;
    private TextView mTvCanAdd;
    private TextView mTvRentCount;
    private TextView mTvNotRentCount;
    private RelativeLayout mRelRent;
    private RelativeLayout mRelNotRent;
    private TextView mTvRentCountTitle;
    private TextView mTvNotRentCountTitle;

    private VehicleInListener vehicleInListener;

    public RedBlueLineView(Context context) {
        super(context);
        initView(context);
    }

    public RedBlueLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RedBlueLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // With attachToRoot true the layout's children are added to this view and the returned
        // view is this root, so the lookups below search this view's own children.
        view = LayoutInflater.from(context).inflate(R.layout.red_blue_line_view,RedBlueLineView.this,true);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mRelAddVehicle = view.findViewById(R.id.mRelAddVehicle);
        mTvHaveToAdd = view.findViewById(R.id.mTvHaveToAdd);
        mTvCanAdd = view.findViewById(R.id.mTvCanAdd);
        mTvRentCount = view.findViewById(R.id.mTvRentCount);
        mTvNotRentCount = view.findViewById(R.id.mTvNotRentCount);
        mRelRent = view.findViewById(R.id.mRelRent);
        mRelNotRent = view.findViewById(R.id.mRelNotRent);
        mTvRentCountTitle = view.findViewById(R.id.mTvRentCountTitle);
        mTvNotRentCountTitle = view.findViewById(R.id.mTvNotRentCountTitle);

        mRelAddVehicle.setOnClickListener(this);
        mRelRent.setOnClickListener(this);
        mRelNotRent.setOnClickListener(this);

        // The highlight drawable id serves only as a nonzero marker; onClick compares tags against
        // 0 and casts them to int, so every tag put on the two tabs must be an Integer.
        mRelRent.setTag(R.drawable.radius_red3_4dp);
        mRelNotRent.setTag(0);
    }

    /**
     * Each number is shown with the unit 台 appended, e.g. 3 becomes "3台".
     */
    public void setHaveToAddCanAdd(int haveTo , int canAdd , int rentCount , int notRentCount){
        mTvHaveToAdd.setText(haveTo + "台");
        mTvCanAdd.setText(canAdd + "台");
        mTvRentCount.setText(rentCount + "台");
        mTvNotRentCount.setText(notRentCount + "台");
    }

    public void setAddVehicleCallBack(VehicleInListener vehicleInListener){
        this.vehicleInListener = vehicleInListener;
    }

    /**
     * A disabled view delivers no clicks, so addVehicle is not called while the button is off.
     */
    public void setAddEnable(boolean enable){
        mRelAddVehicle.setEnabled(enable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mRelAddVehicle://添加车辆
                LogUtils.log("点击了添加车辆");
                vehicleInListener.addVehicle();
                break;
            case R.id.mRelRent://点击在租
                // A click on the tab that is already selected does nothing, so the listener hears
                // each switch only once.
                if((int)mRelRent.getTag() == 0){
                    mRelRent.setBackgroundResource(R.drawable.radius_red3_4dp);
                    mRelRent.setTag(R.drawable.radius_red3_4dp);
                    // The other tab goes back to white with tag 0 so that its next click is
                    // accepted.
                    mRelNotRent.setBackgroundColor(Color.WHITE);
                    mRelNotRent.setTag(0);
                    mTvRentCount.setTextColor(Color.WHITE);
                    mTvRentCountTitle.setTextColor(Color.WHITE);
                    mTvNotRentCount.setTextColor(getResources().getColor(R.color.main_text_color2));
                    mTvNotRentCountTitle.setTextColor(getResources().getColor(R.color.main_text_color2));
                    // 0 reports the rent tab; the not-rent branch below reports 1.
                    vehicleInListener.selectedRentStatus(0);
                }
                break;
            case R.id.mRelNotRent://点击未租
                if((int)mRelNotRent.getTag() == 0){
                    mRelNotRent.setBackgroundResource(R.drawable.radius_red3_4dp);
                    mRelNotRent.setTag(R.drawable.radius_red3_4dp);
                    mRelRent.setBackgroundColor(Color.WHITE);
                    mRelRent.setTag(0);
                    mTvNotRentCount.setTextColor(Color.WHITE);
                    mTvNotRentCountTitle.setTextColor(Color.WHITE);
                    mTvRentCount.setTextColor(getResources().getColor(R.color.main_text_color2));
                    mTvRentCountTitle.setTextColor(getResources().getColor(R.color.main_text_color2));
                    vehicleInListener.selectedRentStatus(1);
                }
                break;
        }
    }
}
