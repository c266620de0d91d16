/*
 * Shows one vehicle from a vehicle-list response as a page. initView reads the serialized vehicle
 * and a bottom-bar flag from the fragment arguments, turns numeric status codes into labels and
 * formats guide prices into the bound TextViews, then enables or disables the shelving button.
 * Clicks on the four bottom actions reach onViewClicked, which forwards the car id, and sometimes
 * a status, to the VehicleInListener given through setVehicleInListener. The bound view fields are
 * assigned by ButterKnife.bind in onCreateView and cleared by unbind in onDestroyView, so they are
 * usable only between those two calls.
 */
package com.telvalin.service.ui.fragment.yz;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvalin.service.R;
import com.telvalin.service.listener.VehicleInListener;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.net.yz.model.GetVehicleListResponse;
import com.telvalin.service.utils.PriceUtils;

public class VehicleInPagerFragment extends BaseFragment {

    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which
     * nulls every bound view field and detaches the click listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.mTvDeleteVehicle)
    TextView mTvDeleteVehicle;
    @BindView(R.id.mTvEditVehicle)
    TextView mTvEditVehicle;
    @BindView(R.id.mTvPlateNumber)
    TextView mTvPlateNumber;
    @BindView(R.id.mTvAssetNo)
    TextView mTvAssetNo;
    @BindView(R.id.mTvVehicleBrandName)
    TextView mTvVehicleBrandName;
    @BindView(R.id.mTvTheShelves)
    TextView mTvTheShelves;
    @BindView(R.id.mTvToViewVehicleInformation)
    TextView mTvToViewVehicleInformation;

    @BindView(R.id.mTvLifeCycle)
    TextView mTvLifeCycle;
    //当前运营状态
    @BindView(R.id.mTvOperationStatus)
    TextView mTvOperationStatus;
    @BindView(R.id.mTvCarBusinessStatus)
    TextView mTvCarBusinessStatus;
    @BindView(R.id.mTvHealthStatus)
    TextView mTvHealthStatus;

    //指导价
    //单日
    @BindView(R.id.mTvGuidingSalesPriceForSingleDay)
    TextView mTvGuidingSalesPriceForSingleDay;
    //三日
    @BindView(R.id.mTvGuidingSalesPriceForThreeDays)
    TextView mTvGuidingSalesPriceForThreeDays;
    //7日
    @BindView(R.id.mTvGuidingSalesPriceForSevenDays)
    TextView mTvGuidingSalesPriceForSevenDays;
    //月
    @BindView(R.id.mTvGuidingSalesPriceForMonth)
    TextView mTvGuidingSalesPriceForMonth;
    //季度
    @BindView(R.id.mTvGuidingSalesPriceForQuarter)
    TextView mTvGuidingSalesPriceForQuarter;
    //半年
    @BindView(R.id.mTvGuidingSalesPriceForHalfYear)
    TextView mTvGuidingSalesPriceForHalfYear;
    @BindView(R.id.mLinBottomTab)
    LinearLayout mLinBottomTab;

    /**
     * Vehicle shown by this page, read from the "vehicle" argument in initView; if that argument
     * is absent it stays null and initView leaves every label unfilled.
     */
    private GetVehicleListResponse.DataBean.VehicleListBean vehicle;


    /**
     * Receives every user action from this page; it must be set before the user can tap anything,
     * because the click handlers call it directly.
     */
    private VehicleInListener vehicleInListener;
    @BindView(R.id.mViewLineBottom)
    View mViewLineBottom;

    public void setVehicleInListener(VehicleInListener vehicleInListener) {
        this.vehicleInListener = vehicleInListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_vehicle_list_page_item;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {


        // getArguments() must be non-null here, so the page expects its creator to supply a Bundle
        // holding a Serializable VehicleListBean under the key "vehicle".
        vehicle = (GetVehicleListResponse.DataBean.VehicleListBean) getArguments().getSerializable("vehicle");

        // Defaults to false, so the bottom action bar and its divider line are shown unless the
        // caller asks to hide them.
        boolean isHideBottomTab = getArguments().getBoolean("isHideBottomTab", false);

        mViewLineBottom.setVisibility(isHideBottomTab ? View.GONE : View.VISIBLE);
        mLinBottomTab.setVisibility(isHideBottomTab ? View.GONE : View.VISIBLE);

        if (vehicle != null) {

            mTvAssetNo.setText("资产编号:" + vehicle.getAssetNo());

            //当前车辆生命周期
            //1采购信息录入，2入库配置审核，3投产经营，4拆配出库，5退产结算
            int lifeCycle = vehicle.getLifeCycle();
            int operationStatus = vehicle.getOperationStatus();
            int carBusinessStatus = vehicle.getCarBusinessStatus();
            int healthStatus = vehicle.getHealthStatus();

            // Codes 1 to 5 each pick their own label; any other value, such as 0 or 6, falls
            // through to the last label.
            mTvLifeCycle.setText(lifeCycle == 1 ? "采购信息录入" :
                    lifeCycle == 2 ? "入库配置审核" :
                            lifeCycle == 3 ? "投产经营" :
                                    lifeCycle == 4 ? "拆配出库" :
                                            lifeCycle == 5 ? "退产结算" : "退产删除");

            // Only code 1 shows the in-stock label, and only then is the delete action visible;
            // every other value shows the rented label and hides delete.
            mTvOperationStatus.setText(operationStatus == 1 ? "在库" : "已租");
            mTvDeleteVehicle.setVisibility(operationStatus == 1 ? View.VISIBLE : View.GONE);
            mTvCarBusinessStatus.setText(carBusinessStatus == 1 ? "平台上架" :
                    carBusinessStatus == 2 ? "商户上架" :
                            carBusinessStatus == 3 ? "商户下架" : "平台下架");

            // Code 0 hides this label: the chain above would give 0 the fourth label, but it is
            // never seen.
            mTvCarBusinessStatus.setVisibility(carBusinessStatus == 0 ? View.GONE : View.VISIBLE);


            // 0 is the only good-health value; 1 and 2 pick the two repair labels and any other
            // value, such as 3, gets the last label.
            mTvHealthStatus.setText(healthStatus == 0 ? "良好可用" :
                    healthStatus == 1 ? "事故维修" :
                            healthStatus == 2 ? "故障维修" : "保养维修");


            // 到期退产倒计时，点击修改到期退产日
            TextView mTvExitTimeCountDown = view.findViewById(R.id.mTvExitTimeCountDown);
            mTvExitTimeCountDown.setText(vehicle.getExitTimeCountDown());
            // The lambda reads the vehicle field when tapped and passes its estimated exit time
            // and car id to the listener.
            mTvExitTimeCountDown.setOnClickListener(v -> vehicleInListener.updateLiteVehicleTime(vehicle.getEstimateExitTime(), vehicle.getCarId()));

            mTvPlateNumber.setText(vehicle.getPlateNumber());
            mTvVehicleBrandName.setText(vehicle.getVehicleBrandName());

            // Only when entry status is 4 does the text depend on business status: 0 gives the
            // apply-to-list text, any other value the apply-to-delist text; every other entry
            // status shows the apply-to-list text.
            mTvTheShelves.setText(vehicle.getEntryStatus() == 4 ? (vehicle.getBusinessStatus() == 0 ? "申请上架" : "申请下架") : "申请上架");


            // Enabled state, text colour and background all key on the same entryStatus == 4 test:
            // for 4 the button is enabled with main_blue text on all_draw_bg, otherwise disabled
            // with white text on radius_gay3_4dp.
            mTvTheShelves.setEnabled(vehicle.getEntryStatus() == 4);
            mTvTheShelves.setTextColor(vehicle.getEntryStatus() == 4 ? getResources().getColor(R.color.main_blue) : Color.WHITE);
            mTvTheShelves.setBackgroundResource(vehicle.getEntryStatus() == 4
                    ? R.drawable.all_draw_bg : R.drawable.radius_gay3_4dp);

            //指导价
            //单日
            mTvGuidingSalesPriceForSingleDay.setText("单日:" + PriceUtils.formatPrice(vehicle.getGuidingSalesPriceForSingleDay(), "/日"));
            //三日
            mTvGuidingSalesPriceForThreeDays.setText("叁日:" + PriceUtils.formatPrice(vehicle.getGuidingSalesPriceForThreeDays(), "/日"));
            //7日
            mTvGuidingSalesPriceForSevenDays.setText("七日:" + PriceUtils.formatPrice(vehicle.getGuidingSalesPriceForSevenDays(), "/日"));
            //月
            mTvGuidingSalesPriceForMonth.setText("月:" + PriceUtils.formatPrice(vehicle.getGuidingSalesPriceForMonth(), "/月"));
            //季度
            mTvGuidingSalesPriceForQuarter.setText("季:" + PriceUtils.formatPrice(vehicle.getGuidingSalesPriceForQuarter(), "/月"));
            //半年
            mTvGuidingSalesPriceForHalfYear.setText("半年:" + PriceUtils.formatPrice(vehicle.getGuidingSalesPriceForHalfYear(), "/月"));


            // Each price line is coloured by its own status flag: 0 gives colour _787E8E, any
            // other value gives main_blue.
            mTvGuidingSalesPriceForSingleDay.setTextColor(vehicle.getStatusForSingleDay() == 0 ? getResources().getColor(R.color._787E8E) : getResources().getColor(R.color.main_blue));
            mTvGuidingSalesPriceForThreeDays.setTextColor(vehicle.getStatusForThreeDays() == 0 ? getResources().getColor(R.color._787E8E) : getResources().getColor(R.color.main_blue));
            mTvGuidingSalesPriceForSevenDays.setTextColor(vehicle.getStatusForSevenDays() == 0 ? getResources().getColor(R.color._787E8E) : getResources().getColor(R.color.main_blue));
            mTvGuidingSalesPriceForMonth.setTextColor(vehicle.getStatusForMonth() == 0 ? getResources().getColor(R.color._787E8E) : getResources().getColor(R.color.main_blue));
            mTvGuidingSalesPriceForQuarter.setTextColor(vehicle.getStatusForQuarter() == 0 ? getResources().getColor(R.color._787E8E) : getResources().getColor(R.color.main_blue));
            mTvGuidingSalesPriceForHalfYear.setTextColor(vehicle.getStatusForHalfYear() == 0 ? getResources().getColor(R.color._787E8E) : getResources().getColor(R.color.main_blue));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }


    /**
     * One handler for the four bottom actions, dispatched by view id; each case sends the car id
     * to the listener, and edit and view-information also send the entry status.
     */
    @OnClick({R.id.mTvDeleteVehicle, R.id.mTvEditVehicle, R.id.mTvTheShelves, R.id.mTvToViewVehicleInformation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvDeleteVehicle: //删除车辆
                vehicleInListener.delete(vehicle.getCarId());
                break;
            case R.id.mTvEditVehicle:
                int entryStatus = vehicle.getEntryStatus();
                vehicleInListener.edit(vehicle.getCarId(), entryStatus);
                break;
            case R.id.mTvTheShelves:
                int carBusinessStatus = vehicle.getCarBusinessStatus();
                // Car business status 1 or 2 is passed to theShelves as true; any other code, for
                // example 0, 3 or 4, as false.
                boolean isBackgroundShelves = (carBusinessStatus == 1 || carBusinessStatus == 2);
                vehicleInListener.theShelves(vehicle.getCarId(), isBackgroundShelves);
                break;
            case R.id.mTvToViewVehicleInformation:
                if (vehicle != null)
                    vehicleInListener.toViewVehicleInformation(vehicle.getCarId(), vehicle.getEntryStatus());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView. unbind nulls the bound fields and clears the four click
        // listeners, and a second call on the same Unbinder throws IllegalStateException.
        unbinder.unbind();
    }
}
