/*
 * Shows one arranged vehicle as a page. initView reads a serialized vehicle from the fragment
 * arguments under the key "vehicle" and writes its asset number, up to four status tags, plate,
 * model name and six guiding prices into views bound in onCreateView. Each price is colored by its
 * matching status flag. Tapping the view-information text opens EditViewVehicleInformationActivity
 * with the vehicle's car id, and onDestroyView releases the bindings.
 */
package com.telvalin.service.ui.fragment.yz.delivery;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvalin.service.R;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.net.yz.model.GetContractArrangementVehicleListResponse;
import com.telvalin.service.ui.activity.yz.EditViewVehicleInformationActivity;
import com.telvalin.service.utils.FormatUtils;

import java.util.List;

public class LinePagerFragment extends BaseFragment {
    @BindView(R.id.mTvPlateNumber)
    TextView mTvPlateNumber;
    @BindView(R.id.mTvToViewVehicleInformation)
    TextView mTvToViewVehicleInformation;
    @BindView(R.id.mTvAssetNo)
    TextView mTvAssetNo;
    @BindView(R.id.mTvLifeCycle)
    TextView mTvLifeCycle;
    @BindView(R.id.mTvCarBusinessStatus)
    TextView mTvCarBusinessStatus;
    @BindView(R.id.mTvOperationStatus)
    TextView mTvOperationStatus;
    @BindView(R.id.mTvHealthStatus)
    TextView mTvHealthStatus;
    @BindView(R.id.mTvVehicleBrandName)
    TextView mTvVehicleBrandName;
    @BindView(R.id.mTvGuidingSalesPriceForSingleDay)
    TextView mTvGuidingSalesPriceForSingleDay;
    @BindView(R.id.mTvGuidingSalesPriceForThreeDays)
    TextView mTvGuidingSalesPriceForThreeDays;
    @BindView(R.id.mTvGuidingSalesPriceForSevenDays)
    TextView mTvGuidingSalesPriceForSevenDays;
    @BindView(R.id.mTvGuidingSalesPriceForMonth)
    TextView mTvGuidingSalesPriceForMonth;
    @BindView(R.id.mTvGuidingSalesPriceForQuarter)
    TextView mTvGuidingSalesPriceForQuarter;
    @BindView(R.id.mTvGuidingSalesPriceForHalfYear)
    TextView mTvGuidingSalesPriceForHalfYear;
    /**
     * Set in onCreateView and used in onDestroyView. It holds the binding whose unbind nulls every
     * bound view field.
     */
    Unbinder unbinder;
    /**
     * Read from the arguments in initView and kept so the click handler can pass on its car id.
     */
    private GetContractArrangementVehicleListResponse.DataBean.RentContractArrangementVehicleDtoListBean vehicle;

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_line_list_page_item;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The caller must store the vehicle under the key "vehicle". If that value is null, the
        // whole block below is skipped and the views keep what the layout gave them.
        vehicle = (GetContractArrangementVehicleListResponse.DataBean.RentContractArrangementVehicleDtoListBean) getArguments().getSerializable("vehicle");
        if (vehicle != null) {
            mTvAssetNo.setText("资产编号:" + vehicle.getAssetNo());
            // Status tags are positional: index 0 is lifecycle, 1 business, 2 operation and 3
            // health. A tag past the list's end is emptied and hidden. For example, a list of two
            // shows lifecycle and business and hides operation and health.
            List<String> vehicleStatus = vehicle.getVehicleStatus();
            mTvLifeCycle.setText(vehicleStatus.size() > 0 ? vehicleStatus.get(0) : "");
            mTvLifeCycle.setVisibility(vehicleStatus.size() > 0 ? View.VISIBLE : View.GONE);

            mTvOperationStatus.setText(vehicleStatus.size() > 2 ? vehicleStatus.get(2) : "");
            mTvOperationStatus.setVisibility(vehicleStatus.size() > 2 ? View.VISIBLE : View.GONE);

            mTvCarBusinessStatus.setText(vehicleStatus.size() > 1 ? vehicleStatus.get(1) : "");
            mTvCarBusinessStatus.setVisibility(vehicleStatus.size() > 1 ? View.VISIBLE : View.GONE);

            mTvHealthStatus.setText(vehicleStatus.size() > 3 ? vehicleStatus.get(3) : "");
            mTvHealthStatus.setVisibility(vehicleStatus.size() > 3 ? View.VISIBLE : View.GONE);

            mTvPlateNumber.setText(vehicle.getPlateNumber());
            mTvVehicleBrandName.setText(vehicle.getVehicleTypeFullName());


            // Each price goes through FormatUtils.dashIfEmpty before the period label is put in
            // front of it.
            mTvGuidingSalesPriceForSingleDay.setText("单日:" + FormatUtils.dashIfEmpty(vehicle.getGuidingSalesPriceForSingleDay()));
            mTvGuidingSalesPriceForThreeDays.setText("叁日:" + FormatUtils.dashIfEmpty(vehicle.getGuidingSalesPriceForThreeDays()));
            mTvGuidingSalesPriceForSevenDays.setText("七日:" + FormatUtils.dashIfEmpty(vehicle.getGuidingSalesPriceForSevenDays()));
            mTvGuidingSalesPriceForMonth.setText("月:" + FormatUtils.dashIfEmpty(vehicle.getGuidingSalesPriceForMonth()));
            mTvGuidingSalesPriceForQuarter.setText("季:" + FormatUtils.dashIfEmpty(vehicle.getGuidingSalesPriceForQuarter()));
            mTvGuidingSalesPriceForHalfYear.setText("半年:" + FormatUtils.dashIfEmpty(vehicle.getGuidingSalesPriceForHalfYear()));

            // A status of 0 colors the price with _787E8E, and any other value uses main_blue.
            // Each of the six prices checks its own status getter.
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
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields against the view the superclass returns and keeps the unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvToViewVehicleInformation:
                // Passes the stored vehicle's car id under the EXTRA_KEY_CARID extra. Clicks from
                // any other id fall to default and do nothing.
                startActivity(new Intent(getActivity(), EditViewVehicleInformationActivity.class).putExtra("EXTRA_KEY_CARID", vehicle.getCarId()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields after the superclass teardown. A second unbind on the same
        // binding throws, because the binding refuses to clear twice.
        unbinder.unbind();
    }
}
