/*
 * A full-screen popup where the user picks a departure time for a route whose endpoints were
 * chosen earlier, shown as a panel sliding up from below. The time picker reports both a display
 * text and a millisecond value, kept in fields; the checkbox switches the confirm label between
 * that single time and a window around it. Confirming packs start and end into two Bundles and
 * starts SendRouteSendActivity with them, the time text and millis, the checkbox state as
 * departureType and the route type, then tells the listener to finish. Tapping outside the panel
 * dismisses the popup.
 */
package com.telvalin.service.ui.view.popuwindow;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.telvalin.service.R;
import com.telvalin.service.listener.OnSelectedTimeListener;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.ui.activity.ys.SendRouteSendActivity;
import com.telvalin.service.ui.view.SelectedTimeView;
import com.telvalin.service.ui.view.popuwindow.listener.FinishListener;
import com.telvalin.service.utils.YQJUtils;

/**
 * 发布行程时选择出发时间的窗口
 */
public class SendRoutePopuwindow extends PopupWindow {
    private RelativeLayout mRelParent, mRelParent2;
    private Context mContext;
    private View view;
    private ObjectAnimator animator1;
    private TextView mTvConfirm;
    private SelectedTimeView mSelectedTimeView;
    private String time = "";
    /**
     * Stays 0 until the picker reports a time, so confirming before any pick sends 0 as longTime.
     */
    private long longTime=0l;
    private String startCity, startAddress, startName, departureCityCode, endCity, destinationCityCode, endAddress, endName;
    private LatLonPoint startLatLng, endLatLng;
    private CheckBox mCheckBox;
    private int routeType;

    private FinishListener sendRoutePopuListener;

    public SendRoutePopuwindow(Context context, FinishListener sendRoutePopuListener, String previousStartCity, String previousEndCity,
                               String previousStartAddress,String previousEndAddress,
                               String previousStartName, String previousEndName,
                               String previousDepartureCityCode,String previousDestinationCityCode,
                               LatLonPoint startLatLng,LatLonPoint endLatLng,int type) {
        super(context);
        mContext = context;

        this.sendRoutePopuListener = sendRoutePopuListener;
        this.startCity = previousStartCity;
        this.endCity = previousEndCity;
        this.startAddress = previousStartAddress;
        this.endAddress =previousEndAddress;
        this.startName = previousStartName;
        this.endName = previousEndName;
        this.departureCityCode=previousDepartureCityCode;
        this.destinationCityCode = previousDestinationCityCode;
        this.startLatLng = startLatLng;
        this.endLatLng = endLatLng;
        this.routeType=type;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.popu_send_route, null);
        setContentView(view);
        mRelParent = (RelativeLayout) view.findViewById(R.id.mRelParent);
        mRelParent2 = (RelativeLayout) view.findViewById(R.id.mRelParent2);
        mTvConfirm = (TextView) view.findViewById(R.id.mTvConfirm);
        mSelectedTimeView = (SelectedTimeView) view.findViewById(R.id.mSelectedTimeView);
        mCheckBox = (CheckBox) view.findViewById(R.id.mCheckBox);
        // Slides the panel up from half the screen height below its place, e.g. from 960 to 0 on a
        // 1920-pixel-high screen.
        animator1 = ObjectAnimator.ofFloat(mRelParent2, "translationY", BaseActivity.heightPixels / 2, 0);
        animator1.setDuration(500);
        animator1.start();
        mSelectedTimeView.setSelectedTimeListener(new OnSelectedTimeListener() {
            @Override
            public void onTimeSelected(String timeText) {
                // Only stores the text; the label is refreshed by the millis callback.
                time = timeText;
            }

            @Override
            public void onTimeMillisSelected(long time) {
                longTime=time;
                // Recomputes the label with the current checkbox state on every pick, so a checked
                // window follows the new time.
                changeConfirm(mCheckBox.isChecked());
            }
        });
        mTvConfirm.setText(time + "可走");
        mRelParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The empty listener makes the panel consume its own taps, so touches on it never reach
        // mRelParent, which would dismiss.
        mRelParent2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changeConfirm(isChecked);
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundleStart = new Bundle();
                Bundle bundleEnd = new Bundle();
                bundleStart.putString("departureCityCode", departureCityCode);
                bundleStart.putString("address", startAddress);
                bundleStart.putString("name", startName);
                bundleStart.putString("city", startCity);
                // Both coordinate points must be non-null, or building the bundles throws before
                // the activity starts.
                bundleStart.putDouble("lat", startLatLng.getLatitude());
                bundleStart.putDouble("lng", startLatLng.getLongitude());
                bundleEnd.putString("destinationCityCode", destinationCityCode);
                bundleEnd.putString("name", endName);
                bundleEnd.putString("city", endCity);
                bundleEnd.putString("address", endAddress);
                bundleEnd.putDouble("lat", endLatLng.getLatitude());
                bundleEnd.putDouble("lng", endLatLng.getLongitude());
                // departureType is 1 when the checkbox is checked and 0 otherwise.
                mContext.startActivity(new Intent(mContext, SendRouteSendActivity.class).putExtra("startBundle", bundleStart).putExtra("endBundle", bundleEnd).putExtra("time", time).putExtra("departureType", mCheckBox.isChecked() ? 1 : 0).putExtra("routeType", routeType)
                .putExtra("longTime",longTime));
                // The listener is told to finish only after the new activity has been started.
                sendRoutePopuListener.isFinish();
            }
        });

        initWindow();
    }

    /**
     * 初始化popuwindow
     */
    private void initWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        /** 设置弹出窗体可获取焦点 */
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
    }

    private void changeConfirm(boolean isChecked) {
        if (isChecked) {
            long currentTimeMillis = System.currentTimeMillis();
            // The window starts 15 minutes early unless that is already past; picking 10:00 at
            // 9:50 gives 10:00~10:15, at 9:00 gives 9:45~10:15.
            long departureStartTime=longTime-15*60*1000l<currentTimeMillis?longTime:longTime-15*60*1000l;
            long departureEndTime=longTime+15*60*1000l;
            mTvConfirm.setText(YQJUtils.formatRelativeDayShort(departureStartTime)+"~"+YQJUtils.formatRelativeDayShort(departureEndTime));
        } else {
            // Unchecked, the label falls back to the picked time text followed by the suffix.
            mTvConfirm.setText(time+"可走");
        }
    }
}
