/*
 * Collects the settings for automatic order listening (start and end time, a destination side, a
 * seat count and an optional end point) and hands them to a ListenOrderListener when
 * mTvStartTakeOrders is tapped. The popup does not pick times or the end point itself. Tapping
 * those rows calls selectedTime or setEndListener on the listener, and the caller pushes the
 * results back through setStartEndTime and getEndListener. The start location and name arrive
 * through setStartLatLonPoint and setCurAddress. Values not yet set go out as null for curName and
 * as 0 coordinates for missing points.
 */
package com.telvalin.service.ui.view.popuwindow;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.telvalin.service.R;
import com.telvalin.service.listener.ListenOrderListener;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.utils.UiUtils;

public class ListenerOrderPopuwindow extends PopupWindow implements View.OnClickListener {
    private View view;
    private Context mContext;
    TextView mTvEndAddress;
    private LatLonPoint startLatLonPoint;
    private LatLonPoint endLatLonPoint;
    /**
     * Holds the start time as passed in to setStartEndTime; it stays 0 until a start time is
     * accepted.
     */
    private long startTime;
    /**
     * -1 marks that no end time has been accepted yet, which lets setStartEndTime skip the
     * ordering check when the first value chosen is a start time.
     */
    private long endTime = -1;
    private String endAddress = "";
    private String endName = "";
    ImageView mIvCheckLeft;
    ImageView mIvCheckRight;
    RelativeLayout mRelCheckLeft;
    RelativeLayout mRelCheckRight;
    TextView mTvStartTakeOrders;
    TextView mTvBodyLeft;
    TextView mTvBodyRight;
    RelativeLayout mRelParent;
    private LinearLayout mLinParent;
    private String curAddress;
    private String curName;
    ImageView mIvClose;
    TextView mTvStartTime;
    TextView mTvEndTime;
    private ListenOrderListener listenOrderListener;
    private ObjectAnimator animator1;
    private LinearLayout mLinSetEnd;
    private int destinationSetPosition = 5;//5侧5左，3侧3右
    private RadioGroup mRg;
    private RadioButton mRb1;
    private RadioButton mRb2;
    private RadioButton mRb3;
    private RadioButton mRb4;
    /**
     * Defaults to 4 until the radio group reports a change. The listener on mRg maps mRb1 to mRb4
     * onto 1 to 4 and leaves the count unchanged for any other id.
     */
    private int seatNumber = 4;

    public ListenerOrderPopuwindow(Context context, ListenOrderListener listenOrderListener,String curAddress) {
        super(context);
        this.mContext = context;
        this.listenOrderListener = listenOrderListener;
        this.curAddress = curAddress;
        initView();

    }

    public void setStartLatLonPoint(LatLonPoint latLonPoint){
        this.startLatLonPoint = latLonPoint;
    }

    public void setCurAddress(String curAddress,String curName){
        this.curAddress = curAddress;
        this.curName = curName;
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.popu_listen_order, null);
        setContentView(view);
        mTvEndAddress = (TextView) view.findViewById(R.id.mTvEndAddress);
        mIvCheckLeft = (ImageView) view.findViewById(R.id.mIvCheckLeft);
        mIvCheckRight = (ImageView) view.findViewById(R.id.mIvCheckRight);
        mRelCheckLeft = (RelativeLayout) view.findViewById(R.id.mRelCheckLeft);
        mRelCheckRight = (RelativeLayout) view.findViewById(R.id.mRelCheckRight);
        mTvStartTakeOrders = (TextView) view.findViewById(R.id.mTvStartTakeOrders);
        mTvBodyLeft = (TextView) view.findViewById(R.id.mTvBodyLeft);
        mTvBodyRight = (TextView) view.findViewById(R.id.mTvBodyRight);
        mRelParent = (RelativeLayout) view.findViewById(R.id.mRelParent);
        mLinParent = (LinearLayout) view.findViewById(R.id.mLinParent);
        mIvClose = (ImageView) view.findViewById(R.id.mIvClose);
        mTvStartTime = (TextView) view.findViewById(R.id.mTvStartTime);
        mTvEndTime = (TextView) view.findViewById(R.id.mTvEndTime);
        mLinSetEnd = (LinearLayout) view.findViewById(R.id.mLinSetEnd);
        mRg = view.findViewById(R.id.mRg);
        mRb1 = view.findViewById(R.id.mRb1);
        mRb2 = view.findViewById(R.id.mRb2);
        mRb3 = view.findViewById(R.id.mRb3);
        mRb4 = view.findViewById(R.id.mRb4);
        mTvStartTakeOrders.setOnClickListener(this);
        mRelCheckLeft.setOnClickListener(this);
        mRelCheckRight.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mTvStartTime.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);
        mLinSetEnd.setOnClickListener(this);
        mTvStartTakeOrders.setEnabled(true);
        // Slides mLinParent up over 500 ms, from 1.5 times BaseActivity.heightPixels below its
        // place to its laid-out position, as the popup opens.
        animator1 = ObjectAnimator.ofFloat(mLinParent, "translationY",
                new float[]{BaseActivity.heightPixels * 3 / 2,0});
        animator1.setDuration(500);
        animator1.start();
        initWindow();

        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {

                    case R.id.mRb1:
                        seatNumber = 1;
                        break;
                    case R.id.mRb2:
                        seatNumber = 2;
                        break;
                    case R.id.mRb3:
                        seatNumber = 3;
                        break;
                    case R.id.mRb4:
                        seatNumber = 4;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initWindow() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.mIvClose:
                dismiss();
                break;

            case R.id.mRelCheckLeft:
                destinationSet(5);
                break;
            case R.id.mRelCheckRight:
                destinationSet(3);
                break;
            case R.id.mTvStartTime:
                listenOrderListener.selectedTime(true);
                break;
            case R.id.mTvEndTime:
                listenOrderListener.selectedTime(false);
                break;
            case R.id.mTvStartTakeOrders:
                // Missing points are sent as 0 longitude and latitude instead of null.
                // destinationSetPosition and seatNumber carry the current selections, and the
                // popup stays open after this call.
                listenOrderListener.startAutoListenOrder(startTime, endTime, curName,endName,curAddress,
                        startLatLonPoint == null ? 0 : startLatLonPoint.getLongitude(),
                        startLatLonPoint == null ? 0 : startLatLonPoint.getLatitude(),
                        endAddress , endLatLonPoint == null ? 0 : endLatLonPoint.getLongitude(),
                        endLatLonPoint == null ? 0 : endLatLonPoint.getLatitude(),destinationSetPosition,seatNumber);
                break;
            case R.id.mLinSetEnd:
                listenOrderListener.setEndListener();
                break;
            default:
                break;
        }
    }

    /**
     * Called back with the chosen end point. The name is shown in mTvEndAddress, while the address
     * and coordinates are kept for the next startAutoListenOrder call.
     */
    public void getEndListener(LatLonPoint endLatLonPoint, String endAddress, String endName) {
        this.endAddress = endAddress;
        this.endName = endName;
        mTvEndAddress.setText(endName);
        this.endLatLonPoint = endLatLonPoint;
    }

    /**
     * Only the value named by isStart is used. The value is rejected with an error toast, leaving
     * the stored times and labels unchanged, when it breaks start < end. For example, with endTime
     * 900 stored, a start of 1000 is refused, while any start is taken while endTime is still -1.
     * An end value is checked against the stored startTime, which is 0 before any start is
     * accepted.
     */
    public void setStartEndTime(long startTime, long endTime,String startTimeValue,String endTimeValue,boolean isStart) {
        if (isStart) {
            if (startTime >= this.endTime && this.endTime != -1) {
                UiUtils.showToast(mContext, R.mipmap.error_toast_icon, "起始时间必须小于结束时间", 2);
                return;
            }
        } else {
            if (this.startTime >= endTime && this.startTime != -1) {
                UiUtils.showToast(mContext, R.mipmap.error_toast_icon, "结束时间必须大于起始时间", 2);
                return;
            }
        }
        if (isStart) {
            mTvStartTime.setText(startTimeValue);
            this.startTime = startTime;
        } else {
            mTvEndTime.setText(endTimeValue);
            this.endTime = endTime;
        }
    }

    /**
     * Stores the choice and restyles both options from it, highlighting the left side for 5 and
     * the right side for 3. Any other value would leave both options unhighlighted.
     */
    private void destinationSet(int destinationSetPosition) {
        this.destinationSetPosition = destinationSetPosition;
        mRelCheckLeft.setBackgroundResource(destinationSetPosition == 5 ? R.drawable.radius_blue_3dp : R.drawable.dotted_line);
        mRelCheckRight.setBackgroundResource(destinationSetPosition == 3 ? R.drawable.radius_blue_3dp : R.drawable.dotted_line);
        mIvCheckLeft.setVisibility(destinationSetPosition == 5 ? View.VISIBLE : View.GONE);
        mIvCheckRight.setVisibility(destinationSetPosition == 3 ? View.VISIBLE : View.GONE);
        mTvBodyLeft.setTextColor(destinationSetPosition == 5 ? mContext.getResources().getColor(R.color.main_blue) : mContext.getResources().getColor(R.color.main_text_color2));
        mTvBodyRight.setTextColor(destinationSetPosition == 3 ? mContext.getResources().getColor(R.color.main_blue) : mContext.getResources().getColor(R.color.main_text_color2));
    }

}
