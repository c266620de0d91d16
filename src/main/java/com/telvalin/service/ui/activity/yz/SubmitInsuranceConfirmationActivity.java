/*
 * Shows a read-only summary of one delivery task and lets the user move the task forward. The
 * summary covers the customer, plate, services and address, the vehicle details, and two insurance
 * policies with their photos. Three view stubs are inflated on staggered delays, and each stub's
 * inflate listener stores its child views in fields. Inflating the third stub starts the network
 * query, and its success callback fills all those fields on the UI thread. The next action sends a
 * status change for the same task id; on success it opens the customer check screen and finishes
 * this one. The task id read from the launching intent is the state shared by the load, the status
 * change and the next screen.
 */
package com.telvalin.service.ui.activity.yz;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.telvalin.service.R;
import com.telvalin.service.adapter.yz.ServiceAdapter;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yz.callback.ChangeDeliveryTaskStatusCallback;
import com.telvalin.service.net.yz.callback.GetDeliveryTaskAndReportsCallback;
import com.telvalin.service.net.yz.model.ChangeDeliveryTaskStatusResponse;
import com.telvalin.service.net.yz.model.GetDeliveryTaskAndReportsResponse;
import com.telvalin.service.ui.view.CustomTakePhotoView;
import com.telvalin.service.ui.view.ProgressTitleView;
import com.telvalin.service.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Views in the main layout are bound by annotation, but views inside the stubs do not exist until
 * inflation, so their clicks go through this class's own onClick, registered from the inflate
 * listeners.
 */
public class SubmitInsuranceConfirmationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.mTvProgress)
    TextView mTvProgress;
    @BindView(R.id.mViewStub1)
    ViewStub mViewStub1;
    @BindView(R.id.mViewStub2)
    ViewStub mViewStub2;
    @BindView(R.id.mViewStub3)
    ViewStub mViewStub3;
    @BindView(R.id.mTvNext)
    TextView mTvNext;
    @BindView(R.id.mRelTabBottom)
    RelativeLayout mRelTabBottom;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mLinBack)
    LinearLayout mLinBack;
    @BindView(R.id.mProgressTitleView)
    ProgressTitleView mProgressTitleView;
    private TextView mTvName;

    private TextView mTvPlateNumber;
    private TextView mTvServiceNumber;
    private RecyclerView mRecyclerViewService;
    private RelativeLayout mRelAddressParent;
    private TextView mTvAddress;

    private RelativeLayout mRelTuckUpFirstParent;
    private RelativeLayout mRelTuckUpFirst;
    private TextView mTvTuckUpFirst;
    private LinearLayout mLinTuckUpFirstBody;
    private ServiceAdapter mServiceAdapter;
    /**
     * Passed to the adapter when stub 1 inflates and filled later in onSuccess, followed by
     * notifyDataSetChanged.
     */
    private List<String> serviceList = new ArrayList<>();
    private ImageView mIvArrowTuckUpFirst;
    private RelativeLayout mRelServiceParent;
    private View mViewServiceLine;
    private String imUsername = "";


    /**
     * Both stay null until the load succeeds; the address row click hands them to goMap.
     */
    private LatLng latLng;
    private String address;
    private TextView mTvCompulsoryInsuranceCompany;
    private TextView mTvCompulsoryInsuranceNo;
    private TextView mTvCompulsoryInsuranceEffectiveDate;
    private TextView mTvCommercialInsuranceCompany;
    private TextView mTvCommercialInsuranceNo;
    private TextView mTvCommercialInsuranceEffectiveDate;
    private TextView mTvThirdPartyInsuranceAmount;
    private TextView mTvVehicleDamageInsuranceAmount;
    private CustomTakePhotoView mCustomTakePhotoViewCompulsoryInsurancePhoto;
    private CustomTakePhotoView mCustomTakePhotoViewCommercialInsurancePhoto;
    /**
     * Taken from the intent, or 0 when the extra is absent; the same value goes to the query, the
     * status change and the next screen.
     */
    private int deliveryTaskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_insurance_confirmation);
        // Binding looks up required ids in the layout just set, so it must come after
        // setContentView.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Dismissed only in the load callbacks, so the dialog stays up across the stub delays
        // until the query answers.
        showWaitingDialog();

        deliveryTaskId = getIntent().getIntExtra("deliveryTaskId", 0);

        mTvTitle.setText(getString(R.string.submit_vehicle_task));

        ViewUtils.enableScrollViewOverscroll(mScrollView);

        // Fields assigned here are null before stub 1 inflates; the address row reports its clicks
        // to this activity's onClick.
        mViewStub1.setOnInflateListener((viewStub, view) -> {
            mRecyclerViewService = view.findViewById(R.id.mRecyclerViewService);
            mTvName = view.findViewById(R.id.mTvName);
            mTvPlateNumber = view.findViewById(R.id.mTvPlateNumber);
            mTvServiceNumber = view.findViewById(R.id.mTvServiceNumber);
            mRelAddressParent = view.findViewById(R.id.mRelAddressParent);
            mRelServiceParent = view.findViewById(R.id.mRelServiceParent);
            mViewServiceLine = view.findViewById(R.id.mViewServiceLine);

            mRelAddressParent.setOnClickListener(this);
            mTvAddress = view.findViewById(R.id.mTvAddress);

            mServiceAdapter = new ServiceAdapter(R.layout.adapter_contract_details_service_list_item, serviceList);
            // A horizontal list, so service chips sit in one scrolling row.
            mRecyclerViewService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mServiceAdapter.bindToRecyclerView(mRecyclerViewService);

            ViewUtils.enableOverscroll(mRecyclerViewService);
        });

        // Vehicle section; its header row toggles the collapsible body through onClick.
        mViewStub2.setOnInflateListener((viewStub, view) -> {
            mRelTuckUpFirstParent = view.findViewById(R.id.mRelTuckUpFirstParent);
            mRelTuckUpFirst = view.findViewById(R.id.mRelTuckUpFirst);
            mTvTuckUpFirst = view.findViewById(R.id.mTvTuckUpFirst);
            mTvVIN = view.findViewById(R.id.mTvVIN);
            mTvPlateNumber2 = view.findViewById(R.id.mTvPlateNumber2);
            mTvVehicleTypeName = view.findViewById(R.id.mTvVehicleTypeName);
            mTvEnergyType = view.findViewById(R.id.mTvEnergyType);
            mIvArrowTuckUpFirst = view.findViewById(R.id.mIvArrowTuckUpFirst);
            mIvPlateType = view.findViewById(R.id.mIvPlateType);
            mLinTuckUpFirstBody = view.findViewById(R.id.mLinTuckUpFirstBody);
            mRelTuckUpFirst.setOnClickListener(this);
        });
        // Stub 3 inflates last, so when this runs the views of stubs 1 and 2 are already in their
        // fields and the query started here can fill every section.
        mViewStub3.setOnInflateListener((viewStub, view) -> {
            mTvCompulsoryInsuranceCompany = view.findViewById(R.id.mTvCompulsoryInsuranceCompany);
            mTvCompulsoryInsuranceNo = view.findViewById(R.id.mTvCompulsoryInsuranceNo);
            mTvCompulsoryInsuranceEffectiveDate = view.findViewById(R.id.mTvCompulsoryInsuranceEffectiveDate);
            mTvCommercialInsuranceCompany = view.findViewById(R.id.mTvCommercialInsuranceCompany);
            mTvCommercialInsuranceNo = view.findViewById(R.id.mTvCommercialInsuranceNo);
            mTvCommercialInsuranceEffectiveDate = view.findViewById(R.id.mTvCommercialInsuranceEffectiveDate);
            mTvThirdPartyInsuranceAmount = view.findViewById(R.id.mTvThirdPartyInsuranceAmount);
            mTvVehicleDamageInsuranceAmount = view.findViewById(R.id.mTvVehicleDamageInsuranceAmount);
            mCustomTakePhotoViewCompulsoryInsurancePhoto = view.findViewById(R.id.mCustomTakePhotoViewCompulsoryInsurancePhoto);
            mCustomTakePhotoViewCommercialInsurancePhoto = view.findViewById(R.id.mCustomTakePhotoViewCommercialInsurancePhoto);

            // Reveals the bottom bar holding the next button and hides the progress text once the
            // last section is in place.
            mRelTabBottom.setVisibility(View.VISIBLE);
            mTvProgress.setVisibility(View.GONE);

            // The data is loaded once the last stub is inflated, so all target views exist.
            ServiceApiClient.getInstance().queryDeliveryTaskAndReports(deliveryTaskId, 3, getDeliveryTaskAndReportsListener);
        });

        // A Handler made with no looper argument uses the calling thread's looper, so the three
        // posts run in delay order (100, 200, then 300 ms). That order is what makes stub 3's
        // listener run last.
        new Handler().postDelayed(() -> mViewStub1.inflate(), 100);
        new Handler().postDelayed(() -> mViewStub2.inflate(), 200);
        new Handler().postDelayed(() -> mViewStub3.inflate(), 300);
    }


    /**
     * The response may arrive off the main thread, so every view update is wrapped in
     * runOnUiThread.
     */
    GetDeliveryTaskAndReportsCallback getDeliveryTaskAndReportsListener = new GetDeliveryTaskAndReportsCallback() {
        @Override
        public void onSuccess(GetDeliveryTaskAndReportsResponse getDeliveryTaskBasicInfoResponse) {
            runOnUiThread(() -> {
                dismissWaitingDialog();

                GetDeliveryTaskAndReportsResponse.DataBean dataBean = getDeliveryTaskBasicInfoResponse.getData();

                // The rent basic task fills the stub 1 section.
                GetDeliveryTaskAndReportsResponse.DataBean.RentBasicTaskBean rentBasicTaskBean = dataBean.getRentBasicTask();

                mTvName.setText(rentBasicTaskBean.getUserName());
                mTvPlateNumber.setText(rentBasicTaskBean.getPlateNumber());

                // Appends to the list and shows the count. For example, 3 services shows "3" and
                // the service row and divider are visible; 0 services hides the count, the row and
                // the divider.
                serviceList.addAll(rentBasicTaskBean.getService());
                mTvServiceNumber.setText(String.valueOf(serviceList.size()));
                mTvServiceNumber.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);

                mRelServiceParent.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);
                mViewServiceLine.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);

                mServiceAdapter.notifyDataSetChanged();

                imUsername = rentBasicTaskBean.getImUsername();

                mTvAddress.setText(rentBasicTaskBean.getAddress());
                // Stored with the address so a later tap on the address row can open the map at
                // this point.
                latLng = new LatLng(rentBasicTaskBean.getLat(), rentBasicTaskBean.getLng());
                address = rentBasicTaskBean.getAddress();

                GetDeliveryTaskAndReportsResponse.DataBean.DeliveryTaskBean deliveryTaskBean = dataBean.getDeliveryTask();
                mTvVIN.setText(deliveryTaskBean.getVin());
                mTvPlateNumber2.setText(deliveryTaskBean.getPlateNumber());
                // Plate type 1 picks the blue icon and any other value the green one; energy type
                // 1 picks the first label and any other value the second.
                mIvPlateType.setImageResource(deliveryTaskBean.getPlateType() == 1 ? R.mipmap.license_plate_blue_icon : R.mipmap.license_plate_green_icon);
                mTvVehicleTypeName.setText(deliveryTaskBean.getVehicleTypeName());
                mTvEnergyType.setText(deliveryTaskBean.getEnergyType() == 1 ? "新能源" : "燃油");


                GetDeliveryTaskAndReportsResponse.DataBean.carInsuranceBean carInsuranceBean = dataBean.getCarInsurance();
                mTvCompulsoryInsuranceCompany.setText(carInsuranceBean.getCompulsoryInsuranceCompany());
                mTvCompulsoryInsuranceNo.setText(carInsuranceBean.getCompulsoryInsuranceNo());
                mTvCompulsoryInsuranceEffectiveDate.setText(carInsuranceBean.getCompulsoryInsuranceEffectiveDate());
                mTvCommercialInsuranceCompany.setText(carInsuranceBean.getCommercialInsuranceCompany());
                mTvCommercialInsuranceNo.setText(carInsuranceBean.getCommercialInsuranceNo());
                mTvCommercialInsuranceEffectiveDate.setText(carInsuranceBean.getCommercialInsuranceEffectiveDate());
                // Both amounts are used as indices into string-array resources; for example, a
                // value of 2 shows the third entry of the array.
                mTvThirdPartyInsuranceAmount.setText(getResources().getStringArray(R.array.thirdPartyInsuranceAmountArray)[carInsuranceBean.getThirdPartyInsuranceAmount()]);
                mTvVehicleDamageInsuranceAmount.setText(getResources().getStringArray(R.array.vehicleDamageInsuranceAmountArray)[carInsuranceBean.getVehicleDamageInsuranceAmount()]);
                // The activity is passed as the context for loading each photo.
                mCustomTakePhotoViewCompulsoryInsurancePhoto.setImage(SubmitInsuranceConfirmationActivity.this, carInsuranceBean.getCompulsoryInsurancePhoto());
                mCustomTakePhotoViewCommercialInsurancePhoto.setImage(SubmitInsuranceConfirmationActivity.this, carInsuranceBean.getCommercialInsurancePhoto());
            });
        }

        // On failure the dialog closes and the message is toasted; the sections stay empty and
        // latLng stays null.
        @Override
        public void onFailure(int errorCode, String message) {
            runOnUiThread(() -> {
                dismissWaitingDialog();
                showErrorToast(message);
            });
        }
    };

    private TextView mTvVIN;
    private TextView mTvPlateNumber2;
    private TextView mTvVehicleTypeName;
    private TextView mTvEnergyType;
    private ImageView mIvPlateType;


    /**
     * Handles the reply to the status change sent from the next button.
     */
    ChangeDeliveryTaskStatusCallback changeDeliveryTaskStatusListener = new ChangeDeliveryTaskStatusCallback() {
        @Override
        public void onSuccess(ChangeDeliveryTaskStatusResponse changeDeliveryTaskStatusResponse) {
            runOnUiThread(() -> {
                dismissWaitingDialog();

                // Forwards the same task id so the next screen works on this task.
                startActivity(new Intent(SubmitInsuranceConfirmationActivity.this, SubmitCustomerCheckActivity.class)
                        .putExtra("deliveryTaskId", deliveryTaskId));
                // Finishing removes this screen from the back stack once the status has changed.
                finish();
            });
        }

        @Override
        public void onFailure(int errorCode, String message) {
            runOnUiThread(() -> {
                showErrorToast(message);
                dismissWaitingDialog();
            });
        }
    };

    /**
     * Handles the two main-layout views; the ButterKnife binding attaches it.
     */
    @OnClick({R.id.mLinBack, R.id.mTvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLinBack:
                finish();
                break;
            case R.id.mTvNext:
                // The dialog covers the request and is dismissed in either callback.
                showWaitingDialog();
                ServiceApiClient.getInstance().changeDeliveryTaskStatus(deliveryTaskId, 4, changeDeliveryTaskStatusListener);
                break;
        }
    }

    /**
     * Receives clicks from the address row and the vehicle header, both registered only after
     * their stubs inflate.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mRelAddressParent:
                // Before a successful load, latLng and address are still null when passed here.
                goMap(latLng, address);
                break;
            case R.id.mRelTuckUpFirst:
                // Toggles the vehicle body open or closed, with the header text, arrow and parent
                // passed along for styling; the final 1 is passed through unchanged.
                ViewUtils.toggleExpandWithStyle(mLinTuckUpFirstBody, mTvTuckUpFirst, mIvArrowTuckUpFirst, mRelTuckUpFirstParent, 1);
                break;
        }
    }
}
