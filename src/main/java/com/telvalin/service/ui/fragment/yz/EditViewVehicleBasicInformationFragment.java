/*
 * Shows a vehicle's basic information and its asset record list, lets the user pick an estimated
 * exit date, and sends that date to the server. ButterKnife binds the views in onCreateView,
 * initView reads the car id from the arguments and connects the adapter to carRecordList, and
 * lazyLoad then fetches the data whose success callback fills the views and the shared list. The
 * hosting activity must implement SaveSuccessListener, and it is told through saveSuccess(0) once
 * save succeeds. Both network callbacks switch to the UI thread and close the waiting dialog that
 * was opened before the request.
 */
package com.telvalin.service.ui.fragment.yz;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvalin.service.R;
import com.telvalin.service.listener.PickerCallback;
import com.telvalin.service.listener.SaveSuccessListener;
import com.telvalin.service.adapter.yz.ToSeeVehicleBasicInformationAdapter;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yz.callback.GetLiteBasicVehicleInfoCallback;
import com.telvalin.service.net.yz.callback.ModifyVehicleBasicInfoCallback;
import com.telvalin.service.net.yz.model.GetLiteBasicVehicleInfoResponse;
import com.telvalin.service.net.yz.model.ModifyVehicleBasicInfoResponse;
import com.telvalin.service.ui.view.RecyclerScrollView;
import com.telvalin.service.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EditViewVehicleBasicInformationFragment extends BaseFragment implements PickerCallback {
    @BindView(R.id.mIvPlateType)
    ImageView mIvPlateType;
    @BindView(R.id.mTvVIN)
    TextView mTvVIN;
    @BindView(R.id.mTvFunction)
    TextView mTvFunction;
    @BindView(R.id.mTvNote)
    TextView mTvNote;
    @BindView(R.id.mTvAssetNo)
    TextView mTvAssetNo;
    @BindView(R.id.mTvPlateNumber)
    TextView mTvPlateNumber;
    @BindView(R.id.mTvVehicleTypeName)
    TextView mTvVehicleTypeName;
    @BindView(R.id.mTvRecommendVehicleType)
    TextView mTvRecommendVehicleType;
    @BindView(R.id.mTvEstimateExitTime)
    TextView mTvEstimateExitTime;
    @BindView(R.id.mTvEnergyType)
    TextView mTvEnergyType;
    @BindView(R.id.mIvArrowVehicleManager)
    ImageView mIvArrowVehicleManager;
    @BindView(R.id.mIvArrowVehicleBasicInformation)
    ImageView mIvArrowVehicleBasicInformation;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTvTuckUpFirst)
    TextView mTvTuckUpFirst;
    @BindView(R.id.mTvTuckUpSecond)
    TextView mTvTuckUpSecond;
    @BindView(R.id.mRelTuckUpFirst)
    RelativeLayout mRelTuckUpFirst;
    @BindView(R.id.mRelTuckUpSecond)
    RelativeLayout mRelTuckUpSecond;
    @BindView(R.id.mRelTuckUpFirstParent)
    RelativeLayout mRelTuckUpFirstParent;
    @BindView(R.id.mRelTuckUpSecondParent)
    RelativeLayout mRelTuckUpSecondParent;
    @BindView(R.id.mLinBasicInformation)
    LinearLayout mLinBasicInformation;
    @BindView(R.id.mLinBodyParent)
    LinearLayout mLinBodyParent;
    @BindView(R.id.mScrollView)
    RecyclerScrollView mScrollView;
    Unbinder unbinder;
    /**
     * This same list instance is handed to the adapter in initView, so appending to it and calling
     * notifyDataSetChanged is how new records reach the screen.
     */
    private List<GetLiteBasicVehicleInfoResponse.DataBean.RentCarRecordBean.CarRecordListBean> carRecordList = new ArrayList<>(); // 资产记录
    private ToSeeVehicleBasicInformationAdapter mToSeeVehicleBasicInformationAdapter;
    /**
     * Read from the EXTRA_KEY_CARID argument; getInt returns 0 when the key is absent, and this id
     * is sent with both the load and the save request.
     */
    private int carId;
    private SaveSuccessListener saveSuccessListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException at attach time if the activity does not implement
        // SaveSuccessListener, instead of failing later when a save succeeds.
        saveSuccessListener = (SaveSuccessListener) getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_view_vehicle_basic_information;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can null every @BindView field once the view is
        // gone.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // getArguments must not be null here, so the fragment has to be created with an arguments
        // Bundle.
        carId = getArguments().getInt("EXTRA_KEY_CARID");
        CommonUtils.enableScrollViewOverscroll(mScrollView);
        // The adapter receives the item layout and the list it will render; bindToRecyclerView
        // attaches it after the layout manager is set.
        mToSeeVehicleBasicInformationAdapter = new ToSeeVehicleBasicInformationAdapter(R.layout.adapter_to_see_vechicle_basicinformation_item, carRecordList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mToSeeVehicleBasicInformationAdapter.bindToRecyclerView(mRecyclerView);
        CommonUtils.enableScrollViewOverscroll(mScrollView);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The dialog opened here is closed by either the success or the failure callback of
        // getLiteBasicVehicleInfoListener.
        mContext.showWaitingDialog();
        ServiceApiClient.getInstance().getLiteBasicVehicleInfo(carId, getLiteBasicVehicleInfoListener);
    }

    @OnClick({R.id.mRelTuckUpFirst, R.id.mRelTuckUpSecond,R.id.mTvEstimateExitTime,R.id.mTvFunction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mRelTuckUpFirst://收起基本信息
                CommonUtils.toggleExpand(mLinBasicInformation, mTvTuckUpFirst, mIvArrowVehicleBasicInformation, mRelTuckUpFirstParent);
                break;
            case R.id.mRelTuckUpSecond:
                CommonUtils.toggleExpand(mLinBodyParent, mTvTuckUpSecond, mIvArrowVehicleManager, mRelTuckUpSecondParent);
                break;
            case R.id.mTvEstimateExitTime://预计退产日期
                // Picker type 0 comes back to getDate with this fragment as the callback, which
                // writes the chosen date into mTvEstimateExitTime.
                CommonUtils.showDatePickerDay("退产日期", getActivity(), 0, this);
                break;
            case R.id.mTvFunction://复制资产编号
                // Copies the asset number as it was written into mTvAssetNo by the success
                // callback.
                CommonUtils.copyToClipboard(mContext, mTvAssetNo.getText().toString());
                mContext.showSuccessToast("复制成功");
                break;
        }
    }

    /**
     * Enabling or disabling the date text view decides whether the user can open the date picker;
     * save still sends whatever text the view holds.
     */
    public void setIsEdit(boolean isEdit) {
        mTvEstimateExitTime.setEnabled(isEdit);
    }

    public void save() {
        // The date is sent as the displayed string, whether it came from the server in onSuccess
        // or from the picker through getDate.
        String estimateExitTime = mTvEstimateExitTime.getText().toString();
        if (TextUtils.isEmpty(estimateExitTime)) {
            mContext.showErrorToast("请选择预计退产日期");
        } else {
            mContext.showWaitingDialog();
            ServiceApiClient.getInstance().modifyVehicleBasicInfo(carId, estimateExitTime, modifyVehicleBasicInfoListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the @BindView fields are null, which is why onSuccess checks getView
        // before touching them.
        unbinder.unbind();
    }

    GetLiteBasicVehicleInfoCallback getLiteBasicVehicleInfoListener = new GetLiteBasicVehicleInfoCallback() {

        @Override
        public void onSuccess(GetLiteBasicVehicleInfoResponse data) {
            // Views may only be changed on the main thread, so all of this work is posted there.
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                // The dialog is dismissed before this check so it still closes when the view was
                // destroyed while the request was running.
                if (getView() == null) {
                    return;
                }
                GetLiteBasicVehicleInfoResponse.DataBean dataBean = data.getData();
                GetLiteBasicVehicleInfoResponse.DataBean.RentCarRecordBean rentCarRecord = dataBean.getRentCarRecord();
                GetLiteBasicVehicleInfoResponse.DataBean.LiteBasicVehicleInfoBean liteBasicVehicleInfo = dataBean.getLiteBasicVehicleInfo();
                // Records are appended into the list the adapter already holds, and the
                // notifyDataSetChanged call below makes it redraw.
                carRecordList.addAll(rentCarRecord.getCarRecordList());
                mTvNote.setText("资产编号");
                mTvAssetNo.setText(rentCarRecord.getAssetNo());
                mToSeeVehicleBasicInformationAdapter.notifyDataSetChanged();

                mTvVIN.setText(liteBasicVehicleInfo.getVin());
                mTvPlateNumber.setText(liteBasicVehicleInfo.getPlateNumber());
                // Plate type 1 selects the blue plate icon; any other value, for example 2, gets
                // the green one.
                mIvPlateType.setImageResource(liteBasicVehicleInfo.getPlateType() == 1 ? R.mipmap.license_plate_blue_icon : R.mipmap.license_plate_green_icon);
                mTvVehicleTypeName.setText(liteBasicVehicleInfo.getVehicleTypeName());
                mTvRecommendVehicleType.setText(liteBasicVehicleInfo.getRecommendVehicleType());
                mTvEstimateExitTime.setText(liteBasicVehicleInfo.getEstimateExitTime());
                // Energy type 1 shows the new-energy label, and any other value shows the fuel
                // label.
                mTvEnergyType.setText(liteBasicVehicleInfo.getEnergyType() == 1 ? "新能源" : "燃油");
            });

        }

        @Override
        public void onFailure(int code, String detail) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                mContext.showErrorToast(detail);
            });
        }
    };

    // 修改基本信息回调
    ModifyVehicleBasicInfoCallback modifyVehicleBasicInfoListener = new ModifyVehicleBasicInfoCallback() {
        @Override
        public void onSuccess(ModifyVehicleBasicInfoResponse data) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                mContext.showSuccessToast("保存成功");
                // Code 0 is passed to the hosting activity to report that this fragment's save has
                // finished.
                saveSuccessListener.saveSuccess(0);
            });
        }

        @Override
        public void onFailure(int code, String detail) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                // The server's detail message is shown to the user as it is.
                mContext.showErrorToast(detail);
            });
        }
    };

    @Override
    public void getPickViewBackBody(String address, int pickViewType) {
    }


    @Override
    public void getDate(Date data, int pickViewType) {
        // The picked Date is formatted and displayed, and save later sends this text.
        mTvEstimateExitTime.setText(CommonUtils.formatDateTime(data));
    }
}
