/*
 * A two-tab header for a return-vehicle popup. The left tab asks for another parking spot, and the
 * right tab shows a fixed return address. setSelectedTab stores that address and an
 * EditAddressListener, applies the starting tab and shows only its highlight panel. Afterwards,
 * clicks on the small tab labels and reset() switch tabs through selectedTab, which rewrites the
 * address title and text and tells the listener whether the address may be edited. The time,
 * handler, address and agree/reject views are exposed through getters so the caller can fill and
 * wire them.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvalin.service.R;

/**
 * 多次接车popuwindow标题自定义view
 */

public class AlsoApplyPopuwindowTitleView extends FrameLayout implements View.OnClickListener {

    private View view;
    private TextView mTvTabLeftSmall;// 离线
    private TextView mTvTabRightSmall;// 在线
    private RelativeLayout mRelTabLeft;
    private RelativeLayout mRelTabRight;
    private TextView mTvAlsoVehicleTime;//还车时间
    private TextView mTvReciveName;//经手人
    private TextView mTvAlsoAddressTitle;//地址下方标题
    private TextView mTvAlsoAddress;//地址
    /**
     * The address given to setSelectedTab. It is shown again each time the right tab is chosen by
     * click.
     */
    private String address;
    private TextView mTvAgreedTo;//同意
    private TextView mTvRejected;//拒绝

    /**
     * Reported by getSelectedTab. It reads RIGHT until setSelectedTab or a tab change stores
     * another position.
     */
    private int tabPosition = 1;//默认为在线

    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    /**
     * Set only by setSelectedTab and called in selectedTab without a null check. setSelectedTab
     * must therefore run before any tab click or reset() changes the tab.
     */
    private EditAddressListener isEditAddressListener;

    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.also_apply_popuwindow_title_view, this, true);

        mTvTabLeftSmall = (TextView) view.findViewById(R.id.mTvTabLeftSmall);
        mTvTabRightSmall = (TextView) view.findViewById(R.id.mTvTabRightSmall);

        mRelTabLeft = (RelativeLayout) view.findViewById(R.id.mRelTabLeft);
        mRelTabRight = (RelativeLayout) view.findViewById(R.id.mRelTabRight);

        mTvAlsoVehicleTime = (TextView) view.findViewById(R.id.mTvAlsoVehicleTime);
        mTvReciveName = (TextView) view.findViewById(R.id.mTvReciveName);
        mTvAlsoAddressTitle = (TextView) view.findViewById(R.id.mTvAlsoAddressTitle);
        mTvAlsoAddress = (TextView) view.findViewById(R.id.mTvAlsoAddress);
        mTvAgreedTo = (TextView) view.findViewById(R.id.mTvAgreedTo);
        mTvRejected = (TextView) view.findViewById(R.id.mTvRejected);

        //点击
        mTvTabLeftSmall.setOnClickListener(this);
        mTvTabRightSmall.setOnClickListener(this);
    }

    public AlsoApplyPopuwindowTitleView(Context context) {
        super(context);
        initView(context);
    }

    public AlsoApplyPopuwindowTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AlsoApplyPopuwindowTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TextView getmTvAlsoVehicleTime() {
        return mTvAlsoVehicleTime;
    }

    public TextView getmTvReciveName() {
        return mTvReciveName;
    }

    public TextView getmTvAlsoAddressTitle() {
        return mTvAlsoAddressTitle;
    }

    public TextView getmTvAlsoAddress() {
        return mTvAlsoAddress;
    }

    public TextView getmTvAgreedTo() {
        return mTvAgreedTo;
    }

    public TextView getmTvRejected() {
        return mTvRejected;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTvTabLeftSmall:
                // The visible highlight panel records which tab is active. Clicking the tab that
                // is already active does nothing, so the listener is not called again.
                if (mRelTabRight.getVisibility() == View.VISIBLE) {
                    mRelTabRight.setVisibility(View.INVISIBLE);
                    mRelTabLeft.setVisibility(View.VISIBLE);
                    // Switching to the left tab always starts with an empty address for the user
                    // to fill.
                    selectedTab(LEFT, "");
                }
                break;
            case R.id.mTvTabRightSmall:
                if (mRelTabLeft.getVisibility() == View.VISIBLE) {
                    mRelTabLeft.setVisibility(View.INVISIBLE);
                    mRelTabRight.setVisibility(View.VISIBLE);
                    // Brings back the stored address. For example, going left and then right shows
                    // that text again with editing turned off.
                    selectedTab(RIGHT, address);
                }
                break;
        }
    }

    // 设置默认选中标签
    public void setSelectedTab(int position, String text, EditAddressListener isEditAddressListener) {
        address = text;
        this.isEditAddressListener = isEditAddressListener;
        // selectedTab runs before the panels change. A position other than LEFT or RIGHT is only
        // stored, and the panels keep their current visibility.
        selectedTab(position, text);
        switch (position) {
            case LEFT:
                mRelTabRight.setVisibility(View.INVISIBLE);
                mRelTabLeft.setVisibility(View.VISIBLE);
                break;
            case RIGHT:
                mRelTabLeft.setVisibility(View.INVISIBLE);
                mRelTabRight.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    //拒绝重置
    public void reset() {
        // Acts only when the right tab is active. If the left tab is already active, nothing
        // changes and any address typed there is kept.
        if (mRelTabRight.getVisibility() == View.VISIBLE) {
            mRelTabRight.setVisibility(View.INVISIBLE);
            mRelTabLeft.setVisibility(View.VISIBLE);
            selectedTab(LEFT, "");
        }
    }

    // 返回当前选中的标签
    public int getSelectedTab() {
        return tabPosition;
    }

    /**
     * LEFT clears the address and shows a hint, with editing allowed. RIGHT shows the given text
     * as read-only.
     */
    private void selectedTab(int position, String text) {
        tabPosition = position;
        switch (position) {
            case LEFT:
                mTvAlsoAddressTitle.setText("停放其他位置");
                mTvAlsoAddress.setText("");
                mTvAlsoAddress.setHint("选择您和客户沟通确认的车辆归还地点");
                //是否可以编辑
                isEditAddressListener.isEditAddress(true);
                break;
            case RIGHT:
                mTvAlsoAddressTitle.setText("还车地点");
                mTvAlsoAddress.setText(text);
                //是否可以编辑
                isEditAddressListener.isEditAddress(false);
                break;
        }
    }

    //还车地点是否可以编辑地址监听
    public interface EditAddressListener {
        void isEditAddress(boolean isEditAddress);
    }

}
