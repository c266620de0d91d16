/*
 * Runs the vehicle inspection form for one delivery task. It inflates ten ViewStub sections one
 * after another, then loads the task, the vehicle licence and any saved inspection record through
 * ServiceApiClient and fills every section with them. Mileage, remaining charge or fuel, and the
 * function, seat and light states are edited through option pickers and edit popups. Eighteen
 * fixed photo slots and any number of accessory rows capture images through the OCR
 * CameraActivity, and each image is uploaded with FileUploader as soon as the camera returns. Save
 * submits without checks, while Next first requires all eighteen photo URLs and then opens
 * SubmitVehicleDamageActivity.
 */
package com.telvalin.service.ui.activity.yz;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.telvalin.service.R;
import com.telvalin.service.listener.PickerCallback;
import com.telvalin.service.listener.TakePhotoListener;
import com.telvalin.service.adapter.yz.AccessoryAdapter;
import com.telvalin.service.adapter.yz.ServiceAdapter;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.upload.FileUploader;
import com.telvalin.service.net.upload.UploadListener;
import com.telvalin.service.net.upload.UploadResult;
import com.telvalin.service.net.yz.callback.GetDeliveryTaskAndReportsCallback;
import com.telvalin.service.net.yz.callback.VehicleInspectionCallback;
import com.telvalin.service.net.yz.model.GetDeliveryTaskAndReportsResponse;
import com.telvalin.service.net.yz.model.VehicleInspectionResponse;
import com.telvalin.service.ui.view.CustomTakePhotoView;
import com.telvalin.service.ui.view.ProgressTitleView;
import com.telvalin.service.ui.view.WrapContentLinearLayoutManager;
import com.telvalin.service.ui.view.popuwindow.EditTextPopuwindow;
import com.telvalin.service.utils.FileUtils;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 交车验车
 */

public class SubmitVehicleCheckActivity extends BaseActivity implements View.OnClickListener, PickerCallback, TakePhotoListener, TakePhotoListener.AccessoryItemListener, EditTextPopuwindow.EditTextListener {

    /**
     * Views bound by ButterKnife from activity_submit_vehicle_check. Each of the ten ViewStubs
     * holds one form section, and the fields below are filled only when that stub is inflated in
     * initView.
     */
    @BindView(R.id.mLinBack)
    LinearLayout mLinBack;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.mViewStub1)
    ViewStub mViewStub1;
    @BindView(R.id.mViewStub2)
    ViewStub mViewStub2;
    @BindView(R.id.mViewStub3)
    ViewStub mViewStub3;
    @BindView(R.id.mViewStub4)
    ViewStub mViewStub4;
    @BindView(R.id.mViewStub5)
    ViewStub mViewStub5;
    @BindView(R.id.mViewStub6)
    ViewStub mViewStub6;
    @BindView(R.id.mViewStub7)
    ViewStub mViewStub7;
    @BindView(R.id.mViewStub8)
    ViewStub mViewStub8;
    @BindView(R.id.mViewStub9)
    ViewStub mViewStub9;
    @BindView(R.id.mViewStub10)
    ViewStub mViewStub10;
    @BindView(R.id.mTvProgress)
    TextView mTvProgress;
    @BindView(R.id.mTvSave)
    TextView mTvSave;
    @BindView(R.id.mTvNext)
    TextView mTvNext;
    @BindView(R.id.mRelTabBottom)
    RelativeLayout mRelTabBottom;
    @BindView(R.id.mProgressTitleView)
    ProgressTitleView mProgressTitleView;
    //服务
    private RecyclerView mRecyclerViewService;
    private ServiceAdapter mServiceAdapter;
    /**
     * The address row opens the map through goMap. The service row and its divider are hidden when
     * the task has no services.
     */
    private RelativeLayout mRelAddressParent, mRelServiceParent;
    private TextView mTvName, mTvPlateNumber, mTvServiceNumber, mTvAddress;
    private View mViewServiceLine;
    //第一折叠
    private RelativeLayout mRelTuckUpFirstParent, mRelTuckUpFirst;
    private TextView mTvTuckUpFirst, mTvVIN, mTvPlateNumber2, mTvVehicleTypeName, mTvEnergyType;
    private ImageView mIvArrowTuckUpFirst, mIvPlateType;
    private LinearLayout mLinTuckUpFirstBody;
    //第二折叠
    private RelativeLayout mRelTuckUpSecondParent, mRelTuckUpSecond;
    private TextView mTvTuckUpSecond, mTvVehicleType, mTvOwner, mTvUseNature, mTvEngineNumber, mTvAnnualInspectExpirationDate;
    private ImageView mIvArrowTuckUpSecond;
    private LinearLayout mLinTuckUpSecondBody;
    /**
     * These three views only display licence photos from the response. They get no camera index
     * and are not in customTakePhotoViewList, so they are never uploaded or submitted from this
     * screen.
     */
    private CustomTakePhotoView mCustomTakePhotoViewOriginalPhoto, mCustomTakePhotoViewVehiclePhoto, mCustomTakePhotoViewCopyPhoto;
    //第三折叠
    private RelativeLayout mRelTuckUpThirdParent, mRelTuckUpThird;
    private TextView mTvTuckUpThird, mTvVehicleColor, mTvUsedYears, mTvChargingType, mTvDisplacement, mTvDisplacementTitle;
    private ImageView mIvArrowTuckUpThird;
    private LinearLayout mLinTuckUpThirdBody;
    //第四折叠
    private CustomTakePhotoView mCustomTakePhotoViewVehicleLicensePhoto, mCustomTakePhotoViewDashboardPhoto, mCustomTakePhotoViewKeyPhoto;
    /**
     * mTvRemainingMileageTitle doubles as state: its text decides which picker array the
     * remaining-mileage row offers.
     */
    private TextView mTvDrivingMileage, mTvRemainingMileage, mTvRemainingMileageTitle;
    //第五折叠
    private LinearLayout mLinMultimediaStatus, mLinAirConditioningStatus, mLinCigaretteLighterStatus;
    private TextView mTvMultimediaStatus, mTvAirConditioningStatus, mTvCigaretteLighterStatus;
    private CustomTakePhotoView mCustomTakePhotoViewMultimediaPhoto, mCustomTakePhotoViewAirConditioningPhoto, mCustomTakePhotoViewCigaretteLighterPhoto;
    //第六折叠
    private LinearLayout mLinFrontSeatsStatus, mLinRearSeatsStatus;
    private TextView mTvFrontSeatsStatus, mTvRearSeatsStatus;
    private CustomTakePhotoView mCustomTakePhotoViewFrontSeatsPhoto, mCustomTakePhotoViewRearSeatsPhoto;
    //第七折叠
    private LinearLayout mLinHeadlightsStatus, mLinBacklightsStatus;
    private TextView mTvHeadlightsStatus, mTvBacklightsStatus;
    private CustomTakePhotoView mCustomTakePhotoViewHeadlightsPhoto, mCustomTakePhotoViewBacklightsPhoto;
    //第八折叠
    private CustomTakePhotoView mCustomTakePhotoViewAppearanceLeftFrontPhoto, mCustomTakePhotoViewAppearanceLeftRearPhoto, mCustomTakePhotoViewAppearanceRightRearPhoto,
            mCustomTakePhotoViewAppearanceRightFrontPhoto, mCustomTakePhotoViewWheelLeftFrontPhoto, mCustomTakePhotoViewWheelLeftRearPhoto,
            mCustomTakePhotoViewWheelRightRearPhoto, mCustomTakePhotoViewWheelRightFrontPhoto;
    //第九折叠
    private RecyclerView mRecyclerViewCarInspectionAccessoryList;
    /**
     * Adapter over carInspectionAccessoryList. It reports row photo, delete and edit taps back
     * through the AccessoryItemListener methods of this activity.
     */
    private AccessoryAdapter accessoryAdapter;
    private RelativeLayout mRelAddAccessories;
    //参数
    private LatLng latLng;
    private String imUsername = "", address, accessoryListImageUrl;
    /**
     * deliveryTaskId identifies the task for both the query and the submit. accessoryPosition is
     * the accessory row whose photo is being taken or uploaded, and it is read again when the
     * camera and the upload return.
     */
    private int deliveryTaskId, accessoryPosition;
    private List<String> serviceList = new ArrayList<>();
    //车辆辅件
    private List<GetDeliveryTaskAndReportsResponse.DataBean.carInspectionAccessoryListBean> carInspectionAccessoryList = new ArrayList<>();
    //拍照
    private List<CustomTakePhotoView> customTakePhotoViewList = new ArrayList<>();
    /**
     * Base photo names from a string array resource, plus a same-length array of timestamped
     * names. takePhoto rebuilds the timestamped array before each capture.
     */
    private String[] takePhotoNameArray, takePhotoNameArrayNewDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_vehicle_check);
        // Binding must follow setContentView so that the @BindView ids resolve inside the layout
        // just set.
        ButterKnife.bind(this);
    }

    /**
     * Sets up every section lazily. Each stub gets an inflate listener that finds its views and
     * wires clicks and camera indexes, then the stubs are inflated on staggered delays. The
     * waiting dialog shown here stays up until the task query started by the last stub succeeds or
     * fails.
     */
    @Override
    protected void initView() {
        super.initView();
        showWaitingDialog();
        takePhotoNameArray = getResources().getStringArray(R.array.submit_vehicle_check_photo_name);
        // Left unfilled here. takePhoto writes every slot before any camera request can start.
        takePhotoNameArrayNewDate = new String[takePhotoNameArray.length];//拍照名
        // Falls back to 0 when the caller supplies no task id, and 0 is then sent to both the
        // query and the submit.
        deliveryTaskId = getIntent().getIntExtra("deliveryTaskId", 0);
        mTvTitle.setText(getString(R.string.submit_vehicle_task));
        CommonUtils.enableScrollViewOverscroll(mScrollView);
        // Listeners are set before the delayed inflate calls below, so every stub is already wired
        // when it inflates.
        mViewStub1.setOnInflateListener((viewStub1, view) -> {//服务
            mRecyclerViewService = view.findViewById(R.id.mRecyclerViewService);
            mTvName = view.findViewById(R.id.mTvName);
            mTvPlateNumber = view.findViewById(R.id.mTvPlateNumber);
            mTvServiceNumber = view.findViewById(R.id.mTvServiceNumber);
            mTvAddress = view.findViewById(R.id.mTvAddress);
            mRelAddressParent = view.findViewById(R.id.mRelAddressParent);
            mRelServiceParent = view.findViewById(R.id.mRelServiceParent);
            mViewServiceLine = view.findViewById(R.id.mViewServiceLine);
            //setOnClick
            mRelAddressParent.setOnClickListener(this);

            // Built on serviceList itself rather than a copy, so the later addAll in the response
            // handler becomes visible after notifyDataSetChanged.
            mServiceAdapter = new ServiceAdapter(R.layout.adapter_contract_details_service_list_item, serviceList);
            // Horizontal row of service items.
            mRecyclerViewService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mServiceAdapter.bindToRecyclerView(mRecyclerViewService);
            CommonUtils.enableOverscroll(mRecyclerViewService);
        });
        mViewStub2.setOnInflateListener((viewStub2, view) -> {//第一折叠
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
            //setOnClick
            mRelTuckUpFirst.setOnClickListener(this);
        });
        mViewStub3.setOnInflateListener((viewStub3, view) -> {//第二折叠
            mRelTuckUpSecondParent = view.findViewById(R.id.mRelTuckUpSecondParent);
            mRelTuckUpSecond = view.findViewById(R.id.mRelTuckUpSecond);
            mTvTuckUpSecond = view.findViewById(R.id.mTvTuckUpSecond);
            mTvVehicleType = view.findViewById(R.id.mTvVehicleType);
            mTvOwner = view.findViewById(R.id.mTvOwner);
            mTvUseNature = view.findViewById(R.id.mTvUseNature);
            mTvEngineNumber = view.findViewById(R.id.mTvEngineNumber);
            mTvAnnualInspectExpirationDate = view.findViewById(R.id.mTvAnnualInspectExpirationDate);
            mIvArrowTuckUpSecond = view.findViewById(R.id.mIvArrowTuckUpSecond);
            mLinTuckUpSecondBody = view.findViewById(R.id.mLinTuckUpSecondBody);
            mCustomTakePhotoViewOriginalPhoto = view.findViewById(R.id.mCustomTakePhotoViewOriginalPhoto);
            mCustomTakePhotoViewVehiclePhoto = view.findViewById(R.id.mCustomTakePhotoViewVehiclePhoto);
            mCustomTakePhotoViewCopyPhoto = view.findViewById(R.id.mCustomTakePhotoViewCopyPhoto);
            //setOnClick
            mRelTuckUpSecond.setOnClickListener(this);
        });
        mViewStub4.setOnInflateListener((viewStub4, view) -> {//第三折叠
            mRelTuckUpThirdParent = view.findViewById(R.id.mRelTuckUpThirdParent);
            mRelTuckUpThird = view.findViewById(R.id.mRelTuckUpThird);
            mTvTuckUpThird = view.findViewById(R.id.mTvTuckUpThird);
            mTvVehicleColor = view.findViewById(R.id.mTvVehicleColor);
            mTvUsedYears = view.findViewById(R.id.mTvUsedYears);
            mTvChargingType = view.findViewById(R.id.mTvChargingType);
            mTvDisplacement = view.findViewById(R.id.mTvDisplacement);
            mTvDisplacementTitle = view.findViewById(R.id.mTvDisplacementTitle);
            mIvArrowTuckUpThird = view.findViewById(R.id.mIvArrowTuckUpThird);
            mLinTuckUpThirdBody = view.findViewById(R.id.mLinTuckUpThirdBody);
            //setOnClick
            mRelTuckUpThird.setOnClickListener(this);
        });
        mViewStub5.setOnInflateListener((viewStub5, view) -> {//第四折叠
            mCustomTakePhotoViewVehicleLicensePhoto = view.findViewById(R.id.mCustomTakePhotoViewVehicleLicensePhoto);
            mCustomTakePhotoViewDashboardPhoto = view.findViewById(R.id.mCustomTakePhotoViewDashboardPhoto);
            mCustomTakePhotoViewKeyPhoto = view.findViewById(R.id.mCustomTakePhotoViewKeyPhoto);
            mTvDrivingMileage = view.findViewById(R.id.mTvDrivingMileage);
            mTvRemainingMileage = view.findViewById(R.id.mTvRemainingMileage);
            mTvRemainingMileageTitle = view.findViewById(R.id.mTvRemainingMileageTitle);
            //setOnClick
            mTvDrivingMileage.setOnClickListener(this);
            mTvRemainingMileage.setOnClickListener(this);
            // The second argument is the camera request code. TakePhotoListener.takePhoto receives
            // it back as the position, and it also indexes customTakePhotoViewList. Section four
            // therefore owns codes 0 to 2.
            mCustomTakePhotoViewVehicleLicensePhoto.onTakePhotoClick(this, 0);
            mCustomTakePhotoViewDashboardPhoto.onTakePhotoClick(this, 1);
            mCustomTakePhotoViewKeyPhoto.onTakePhotoClick(this, 2);
            //add
            customTakePhotoViewList.add(mCustomTakePhotoViewVehicleLicensePhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewDashboardPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewKeyPhoto);
        });
        mViewStub6.setOnInflateListener((viewStub6, view) -> {//第五折叠
            mLinMultimediaStatus = view.findViewById(R.id.mLinMultimediaStatus);
            mLinAirConditioningStatus = view.findViewById(R.id.mLinAirConditioningStatus);
            mLinCigaretteLighterStatus = view.findViewById(R.id.mLinCigaretteLighterStatus);
            mTvMultimediaStatus = view.findViewById(R.id.mTvMultimediaStatus);
            mTvAirConditioningStatus = view.findViewById(R.id.mTvAirConditioningStatus);
            mTvCigaretteLighterStatus = view.findViewById(R.id.mTvCigaretteLighterStatus);
            mCustomTakePhotoViewMultimediaPhoto = view.findViewById(R.id.mCustomTakePhotoViewMultimediaPhoto);
            mCustomTakePhotoViewAirConditioningPhoto = view.findViewById(R.id.mCustomTakePhotoViewAirConditioningPhoto);
            mCustomTakePhotoViewCigaretteLighterPhoto = view.findViewById(R.id.mCustomTakePhotoViewCigaretteLighterPhoto);
            //setOnClick
            mLinMultimediaStatus.setOnClickListener(this);
            mLinAirConditioningStatus.setOnClickListener(this);
            mLinCigaretteLighterStatus.setOnClickListener(this);
            // Codes 3 to 5 continue the numbering from section four.
            mCustomTakePhotoViewMultimediaPhoto.onTakePhotoClick(this, 3);
            mCustomTakePhotoViewAirConditioningPhoto.onTakePhotoClick(this, 4);
            mCustomTakePhotoViewCigaretteLighterPhoto.onTakePhotoClick(this, 5);
            //add
            customTakePhotoViewList.add(mCustomTakePhotoViewMultimediaPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewAirConditioningPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewCigaretteLighterPhoto);
        });
        mViewStub7.setOnInflateListener((viewStub7, view) -> {//第六折叠
            mLinFrontSeatsStatus = view.findViewById(R.id.mLinFrontSeatsStatus);
            mLinRearSeatsStatus = view.findViewById(R.id.mLinRearSeatsStatus);
            mTvFrontSeatsStatus = view.findViewById(R.id.mTvFrontSeatsStatus);
            mTvRearSeatsStatus = view.findViewById(R.id.mTvRearSeatsStatus);
            mCustomTakePhotoViewFrontSeatsPhoto = view.findViewById(R.id.mCustomTakePhotoViewFrontSeatsPhoto);
            mCustomTakePhotoViewRearSeatsPhoto = view.findViewById(R.id.mCustomTakePhotoViewRearSeatsPhoto);
            //setOnClick
            mLinFrontSeatsStatus.setOnClickListener(this);
            mLinRearSeatsStatus.setOnClickListener(this);
            // Seat photos take codes 6 and 7.
            mCustomTakePhotoViewFrontSeatsPhoto.onTakePhotoClick(this, 6);
            mCustomTakePhotoViewRearSeatsPhoto.onTakePhotoClick(this, 7);
            //add
            customTakePhotoViewList.add(mCustomTakePhotoViewFrontSeatsPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewRearSeatsPhoto);
        });
        mViewStub8.setOnInflateListener((viewStub8, view) -> {//第七折叠
            mLinHeadlightsStatus = view.findViewById(R.id.mLinHeadlightsStatus);
            mLinBacklightsStatus = view.findViewById(R.id.mLinBacklightsStatus);
            mTvHeadlightsStatus = view.findViewById(R.id.mTvHeadlightsStatus);
            mTvBacklightsStatus = view.findViewById(R.id.mTvBacklightsStatus);
            mCustomTakePhotoViewHeadlightsPhoto = view.findViewById(R.id.mCustomTakePhotoViewHeadlightsPhoto);
            mCustomTakePhotoViewBacklightsPhoto = view.findViewById(R.id.mCustomTakePhotoViewBacklightsPhoto);
            //setOnClick
            mLinHeadlightsStatus.setOnClickListener(this);
            mLinBacklightsStatus.setOnClickListener(this);
            // Light photos take codes 8 and 9.
            mCustomTakePhotoViewHeadlightsPhoto.onTakePhotoClick(this, 8);
            mCustomTakePhotoViewBacklightsPhoto.onTakePhotoClick(this, 9);
            //add
            customTakePhotoViewList.add(mCustomTakePhotoViewHeadlightsPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewBacklightsPhoto);
        });
        mViewStub9.setOnInflateListener((viewStub9, view) -> {//第八折叠
            mCustomTakePhotoViewAppearanceLeftFrontPhoto = view.findViewById(R.id.mCustomTakePhotoViewAppearanceLeftFrontPhoto);
            mCustomTakePhotoViewAppearanceLeftRearPhoto = view.findViewById(R.id.mCustomTakePhotoViewAppearanceLeftRearPhoto);
            mCustomTakePhotoViewAppearanceRightRearPhoto = view.findViewById(R.id.mCustomTakePhotoViewAppearanceRightRearPhoto);
            mCustomTakePhotoViewAppearanceRightFrontPhoto = view.findViewById(R.id.mCustomTakePhotoViewAppearanceRightFrontPhoto);
            mCustomTakePhotoViewWheelLeftFrontPhoto = view.findViewById(R.id.mCustomTakePhotoViewWheelLeftFrontPhoto);
            mCustomTakePhotoViewWheelLeftRearPhoto = view.findViewById(R.id.mCustomTakePhotoViewWheelLeftRearPhoto);
            mCustomTakePhotoViewWheelRightRearPhoto = view.findViewById(R.id.mCustomTakePhotoViewWheelRightRearPhoto);
            mCustomTakePhotoViewWheelRightFrontPhoto = view.findViewById(R.id.mCustomTakePhotoViewWheelRightFrontPhoto);
            //setOnClick
            mCustomTakePhotoViewAppearanceLeftFrontPhoto.onTakePhotoClick(this, 10);
            mCustomTakePhotoViewAppearanceLeftRearPhoto.onTakePhotoClick(this, 11);
            mCustomTakePhotoViewAppearanceRightRearPhoto.onTakePhotoClick(this, 12);
            mCustomTakePhotoViewAppearanceRightFrontPhoto.onTakePhotoClick(this, 13);
            mCustomTakePhotoViewWheelLeftFrontPhoto.onTakePhotoClick(this, 14);
            mCustomTakePhotoViewWheelLeftRearPhoto.onTakePhotoClick(this, 15);
            mCustomTakePhotoViewWheelRightRearPhoto.onTakePhotoClick(this, 16);
            mCustomTakePhotoViewWheelRightFrontPhoto.onTakePhotoClick(this, 17);
            //add
            customTakePhotoViewList.add(mCustomTakePhotoViewAppearanceLeftFrontPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewAppearanceLeftRearPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewAppearanceRightRearPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewAppearanceRightFrontPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewWheelLeftFrontPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewWheelLeftRearPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewWheelRightRearPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewWheelRightFrontPhoto);
        });
        mViewStub10.setOnInflateListener((viewStub10, view) -> {//第9折叠
            // The add row appends a blank accessory entry; see the mRelAddAccessories case in
            // onClick.
            mRelAddAccessories = view.findViewById(R.id.mRelAddAccessories);
            //setOnClick
            mRelAddAccessories.setOnClickListener(this);
            mRecyclerViewCarInspectionAccessoryList = view.findViewById(R.id.mRecyclerViewCarInspectionAccessoryList);
            mRecyclerViewCarInspectionAccessoryList.setLayoutManager(new WrapContentLinearLayoutManager(this));
            // The adapter gets this activity as its item listener, so photo, delete and edit taps
            // in a row come back to listTakePhoto, delete and edit with the row position.
            accessoryAdapter = new AccessoryAdapter(this, R.layout.adapter_accessory_list_item, carInspectionAccessoryList);
            accessoryAdapter.bindToRecyclerView(mRecyclerViewCarInspectionAccessoryList);
            // Nested scrolling is switched off so the list moves with the outer ScrollView instead
            // of scrolling on its own.
            mRecyclerViewCarInspectionAccessoryList.setNestedScrollingEnabled(false);
            //显示底部
            mTvProgress.setVisibility(View.GONE);
            // The bottom bar replaces the progress text once the last section exists. The task
            // query follows here rather than earlier because its success handler writes into views
            // from all ten sections, and those views stay null until their stubs inflate.
            mRelTabBottom.setVisibility(View.VISIBLE);
            //ApiClient
            ServiceApiClient.getInstance().queryDeliveryTaskAndReports(deliveryTaskId, 1, getDeliveryTaskAndReportsListener);
        });
        //设置viewSuds依次执行
        new Handler().postDelayed(() -> mViewStub1.inflate(), 100);
        // Stubs inflate 100 ms apart, stub1 at 100 ms through stub10 at 1000 ms. Each Handler
        // posts to the looper of the thread running initView, and messages run in time order, so
        // stubs 1 to 9 are inflated before stub10 starts the query.
        new Handler().postDelayed(() -> mViewStub2.inflate(), 200);
        new Handler().postDelayed(() -> mViewStub3.inflate(), 300);
        new Handler().postDelayed(() -> mViewStub4.inflate(), 400);
        new Handler().postDelayed(() -> mViewStub5.inflate(), 500);
        new Handler().postDelayed(() -> mViewStub6.inflate(), 600);
        new Handler().postDelayed(() -> mViewStub7.inflate(), 700);
        new Handler().postDelayed(() -> mViewStub8.inflate(), 800);
        new Handler().postDelayed(() -> mViewStub9.inflate(), 900);
        new Handler().postDelayed(() -> mViewStub10.inflate(), 1000);
    }

    /***获取交车任务及报告***/
    GetDeliveryTaskAndReportsCallback getDeliveryTaskAndReportsListener = new GetDeliveryTaskAndReportsCallback() {
        // Copies the response into the sections: task and services, vehicle header, licence, and
        // then the inspection record. It runs on the UI thread because it touches views and the
        // adapters' lists.
        @Override
        public void onSuccess(GetDeliveryTaskAndReportsResponse getDeliveryTaskAndReportsResponse) {
            runOnUiThread(() -> {
                // The dialog shown in initView is dismissed here on success, and in onFailure
                // otherwise.
                dismissWaitingDialog();
                //数据
                GetDeliveryTaskAndReportsResponse.DataBean dataBean = getDeliveryTaskAndReportsResponse.getData();
                //服务
                GetDeliveryTaskAndReportsResponse.DataBean.RentBasicTaskBean rentBasicTaskBean = dataBean.getRentBasicTask();
                mTvName.setText(rentBasicTaskBean.getUserName());
                mTvPlateNumber.setText(rentBasicTaskBean.getPlateNumber());
                // Appends to the list already held by mServiceAdapter. The count, the row and the
                // divider are then shown or hidden according to the new size.
                serviceList.addAll(rentBasicTaskBean.getService());
                mTvServiceNumber.setText(String.valueOf(serviceList.size()));
                // With zero services the count badge, the service row and its divider are all
                // hidden. With, for example, three services all are shown and the badge reads 3.
                mTvServiceNumber.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);
                mRelServiceParent.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);
                mViewServiceLine.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);
                mServiceAdapter.notifyDataSetChanged();
                imUsername = rentBasicTaskBean.getImUsername();
                mTvAddress.setText(rentBasicTaskBean.getAddress());
                // Kept for the address row, which passes them to goMap.
                latLng = new LatLng(rentBasicTaskBean.getLat(), rentBasicTaskBean.getLng());
                address = rentBasicTaskBean.getAddress();
                //第一折叠
                GetDeliveryTaskAndReportsResponse.DataBean.DeliveryTaskBean deliveryTaskBean = dataBean.getDeliveryTask();
                mTvVIN.setText(deliveryTaskBean.getVin());
                mTvPlateNumber2.setText(deliveryTaskBean.getPlateNumber());
                // Plate type 1 shows the blue plate icon; any other value shows the green one.
                mIvPlateType.setImageResource(deliveryTaskBean.getPlateType() == 1 ? R.mipmap.license_plate_blue_icon : R.mipmap.license_plate_green_icon);
                mTvVehicleTypeName.setText(deliveryTaskBean.getVehicleTypeName());
                // Energy type 1 becomes the text 新能源 and anything else becomes 燃油. saveOrNext
                // later compares this text with the same two literals to choose which
                // remaining-level field to fill, so the strings must stay identical.
                mTvEnergyType.setText(deliveryTaskBean.getEnergyType() == 1 ? "新能源" : "燃油");
                //第二折叠
                GetDeliveryTaskAndReportsResponse.DataBean.RentCarVehicleLicenseBean rentCarVehicleLicenseBean = dataBean.getRentCarVehicleLicense();
                mTvVehicleType.setText(rentCarVehicleLicenseBean.getVehicleType());
                mTvOwner.setText(rentCarVehicleLicenseBean.getOwner());
                mTvUseNature.setText(rentCarVehicleLicenseBean.getUseNature());
                mTvEngineNumber.setText(rentCarVehicleLicenseBean.getEngineNumber());
                mTvAnnualInspectExpirationDate.setText(CommonUtils.formatDate(rentCarVehicleLicenseBean.getAnnualInspectExpirationDate()));
                mCustomTakePhotoViewOriginalPhoto.setImage(SubmitVehicleCheckActivity.this, rentCarVehicleLicenseBean.getOriginalPhoto());
                mCustomTakePhotoViewVehiclePhoto.setImage(SubmitVehicleCheckActivity.this, rentCarVehicleLicenseBean.getVehiclePhoto());
                mCustomTakePhotoViewCopyPhoto.setImage(SubmitVehicleCheckActivity.this, rentCarVehicleLicenseBean.getCopyPhoto());
                //第三折叠
                mTvVehicleColor.setText(rentCarVehicleLicenseBean.getVehicleColor());
                // Years are shown with the 年 unit appended to the number.
                mTvUsedYears.setText(rentCarVehicleLicenseBean.getUsedYears() + "年");
                int chargingTypeInt = rentCarVehicleLicenseBean.getChargingType();
                // Charging type 1 shows 换电, 2 shows 充电 and 3 shows 加油. Every other value,
                // including 0, shows 加气.
                mTvChargingType.setText(chargingTypeInt == 1 ? "换电" : chargingTypeInt == 2 ? "充电" : chargingTypeInt == 3 ? "加油" : "加气");
                // Type 3 shows the displacement value under the label 排量. Any other type shows
                // mileage plus 公里 under 续航里程, for example 400公里.
                mTvDisplacement.setText(chargingTypeInt == 3 ? rentCarVehicleLicenseBean.getDisplacement() : rentCarVehicleLicenseBean.getMileage() + "公里");
                mTvDisplacementTitle.setText(chargingTypeInt == 3 ? "排量" : "续航里程");
                //第四折叠
                GetDeliveryTaskAndReportsResponse.DataBean.RentContractCarInspectionRecordBean rentContractCarInspectionRecordBean = dataBean.getRentContractCarInspectionRecord();
                mCustomTakePhotoViewVehicleLicensePhoto.setImage(SubmitVehicleCheckActivity.this, rentContractCarInspectionRecordBean.getVehicleLicensePhoto());
                mCustomTakePhotoViewDashboardPhoto.setImage(SubmitVehicleCheckActivity.this, rentContractCarInspectionRecordBean.getDashboardPhoto());
                mCustomTakePhotoViewKeyPhoto.setImage(SubmitVehicleCheckActivity.this, rentContractCarInspectionRecordBean.getKeyPhoto());
                mTvDrivingMileage.setText(String.valueOf(rentContractCarInspectionRecordBean.getDrivingMileage()));
                // The title set here later tells the remaining-mileage picker in onClick which
                // array to offer.
                mTvRemainingMileageTitle.setText(deliveryTaskBean.getEnergyType() == 1 ? "交接时剩余电量" : "交接时剩余油量");
                // New energy (type 1) reads a label from remainingMileageArray, using the server
                // value directly as the array index, so that value must lie within the array's
                // bounds. Fuel shows the oil table number followed by 格, for example 3格.
                if (deliveryTaskBean.getEnergyType() == 1) {
                    String[] strings = getResources().getStringArray(R.array.remainingMileageArray);
                    mTvRemainingMileage.setText(strings[rentContractCarInspectionRecordBean.getRemainingMileage()]);
                } else {
                    mTvRemainingMileage.setText(rentContractCarInspectionRecordBean.getRemainingOilTableNumber() + "格");
                }
                //第五折叠
                if (!TextUtils.isEmpty(rentContractCarInspectionRecordBean.getMultimediaPhoto()))
                    mTvMultimediaStatus.setText(CommonUtils.getFunctionStatusText(rentContractCarInspectionRecordBean.getMultimediaStatus()));
                // As with the multimedia row above, each function status is written only when its
                // photo URL is non-empty. Otherwise the row keeps the text from the layout, and
                // saveOrNext reads that text back on submit.
                if (!TextUtils.isEmpty(rentContractCarInspectionRecordBean.getAirConditioningPhoto()))
                    mTvAirConditioningStatus.setText(CommonUtils.getFunctionStatusText(rentContractCarInspectionRecordBean.getAirConditioningStatus()));
                if (!TextUtils.isEmpty(rentContractCarInspectionRecordBean.getCigaretteLighterPhoto()))
                    mTvCigaretteLighterStatus.setText(CommonUtils.getFunctionStatusText(rentContractCarInspectionRecordBean.getCigaretteLighterStatus()));
                mCustomTakePhotoViewMultimediaPhoto.setImage(SubmitVehicleCheckActivity.this, rentContractCarInspectionRecordBean.getMultimediaPhoto());
                mCustomTakePhotoViewAirConditioningPhoto.setImage(SubmitVehicleCheckActivity.this, rentContractCarInspectionRecordBean.getAirConditioningPhoto());
                mCustomTakePhotoViewCigaretteLighterPhoto.setImage(SubmitVehicleCheckActivity.this, rentContractCarInspectionRecordBean.getCigaretteLighterPhoto());
                //第六折叠
                mTvFrontSeatsStatus.setText(CommonUtils.getSeatStatusText(rentContractCarInspectionRecordBean.getFrontSeatsStatus()));
                mTvRearSeatsStatus.setText(CommonUtils.getSeatStatusText(rentContractCarInspectionRecordBean.getRearSeatsStatus()));
                mCustomTakePhotoViewFrontSeatsPhoto.setImage(SubmitVehicleCheckActivity.this, rentContractCarInspectionRecordBean.getFrontSeatsPhoto());
                mCustomTakePhotoViewRearSeatsPhoto.setImage(SubmitVehicleCheckActivity.this, rentContractCarInspectionRecordBean.getRearSeatsPhoto());
                //第七折叠
                mTvHeadlightsStatus.setText(CommonUtils.getLightStatusText(rentContractCarInspectionRecordBean.getHeadlightsStatus()));
                mTvBacklightsStatus.setText(CommonUtils.getLightStatusText(rentContractCarInspectionRecordBean.getBacklightsStatus()));
                mCustomTakePhotoViewHeadlightsPhoto.setImage(SubmitVehicleCheckActivity.this, rentContractCarInspectionRecordBean.getHeadlightsPhoto());
                mCustomTakePhotoViewBacklightsPhoto.setImage(SubmitVehicleCheckActivity.this, rentContractCarInspectionRecordBean.getBacklightsPhoto());
                //第八折叠
                mCustomTakePhotoViewAppearanceLeftFrontPhoto.setImage(SubmitVehicleCheckActivity.this, rentContractCarInspectionRecordBean.getAppearanceLeftFrontPhoto());
                mCustomTakePhotoViewAppearanceLeftRearPhoto.setImage(SubmitVehicleCheckActivity.this, rentContractCarInspectionRecordBean.getAppearanceLeftRearPhoto());
                mCustomTakePhotoViewAppearanceRightRearPhoto.setImage(SubmitVehicleCheckActivity.this, rentContractCarInspectionRecordBean.getAppearanceRightRearPhoto());
                mCustomTakePhotoViewAppearanceRightFrontPhoto.setImage(SubmitVehicleCheckActivity.this, rentContractCarInspectionRecordBean.getAppearanceRightFrontPhoto());
                mCustomTakePhotoViewWheelLeftFrontPhoto.setImage(SubmitVehicleCheckActivity.this, rentContractCarInspectionRecordBean.getWheelLeftFrontPhoto());
                mCustomTakePhotoViewWheelLeftRearPhoto.setImage(SubmitVehicleCheckActivity.this, rentContractCarInspectionRecordBean.getWheelLeftRearPhoto());
                mCustomTakePhotoViewWheelRightRearPhoto.setImage(SubmitVehicleCheckActivity.this, rentContractCarInspectionRecordBean.getWheelRightRearPhoto());
                mCustomTakePhotoViewWheelRightFrontPhoto.setImage(SubmitVehicleCheckActivity.this, rentContractCarInspectionRecordBean.getWheelRightFrontPhoto());
                //第九折叠
                if (dataBean.getDeliveryTaskCarInspectionAccessoryList() != null) {
                    carInspectionAccessoryList.addAll(dataBean.getDeliveryTaskCarInspectionAccessoryList());
                    accessoryAdapter.notifyDataSetChanged();
                }
            });
        }

        // On a failed query the dialog closes and the server message is shown. The sections stay
        // unfilled, but Save and Next remain usable.
        @Override
        public void onFailure(int errCode, String errMsg) {
            runOnUiThread(() -> {
                dismissWaitingDialog();
                showErrorToast(errMsg);
            });
        }
    };

    /**
     * Back closes the screen without saving. Save passes 0 and Next passes 1 to saveOrNext.
     */
    @OnClick({R.id.mLinBack, R.id.mTvNext, R.id.mTvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLinBack:
                finish();
                break;
            case R.id.mTvSave://保存
                saveOrNext(0);
                break;
            case R.id.mTvNext://下一步
                saveOrNext(1);
                break;
        }
    }

    /**
     * Reads the whole form back from the views and submits it. With save0next1 equal to 0 it saves
     * without checks. With 1 it first requires all eighteen photo URLs, stops at the first empty
     * one with its own toast, and on success moves on to SubmitVehicleDamageActivity. Mileage,
     * statuses and accessories are not validated in either mode.
     */
    private void saveOrNext(int save0next1) {
        String vehicleLicensePhotoUrl = mCustomTakePhotoViewVehicleLicensePhoto.getImageUrl();
        // Driving mileage comes from the text of mTvDrivingMileage, which is filled from the
        // record or by the edit popup.
        int drivingMileage = CommonUtils.getIntFromView(mTvDrivingMileage);
        String energyType = mTvEnergyType.getText().toString();
        // Only one remaining-level value is filled. If the energy text is 新能源, remainingMileage is
        // the index of the shown text in remainingMileageArray and remainingOilTableNumber is 0.
        // If it is 燃油, the oil number is taken from remainingOilTableNumberArray and
        // remainingMileage is 0.
        int remainingMileage = energyType.equals("新能源") ? CommonUtils.findLastOptionIndex(mTvRemainingMileage.getText().toString(), getResources().getStringArray(R.array.remainingMileageArray)) : 0;
        int remainingOilTableNumber = energyType.equals("燃油") ? CommonUtils.findLastOptionIndex(mTvRemainingMileage.getText().toString(), getResources().getStringArray(R.array.remainingOilTableNumberArray)) : 0;
        String dashboardPhotoUrl = mCustomTakePhotoViewDashboardPhoto.getImageUrl();
        String keyPhotoUrl = mCustomTakePhotoViewKeyPhoto.getImageUrl();
        // The three function statuses are sent as the index CommonUtils.findLastOptionIndex
        // returns for the shown text within submit_status1, with no offset.
        int multimediaStatus = CommonUtils.findLastOptionIndex(mTvMultimediaStatus.getText().toString(), getResources().getStringArray(R.array.submit_status1));
        int airConditioningStatus = CommonUtils.findLastOptionIndex(mTvAirConditioningStatus.getText().toString(), getResources().getStringArray(R.array.submit_status1));
        int cigaretteLighterStatus = CommonUtils.findLastOptionIndex(mTvCigaretteLighterStatus.getText().toString(), getResources().getStringArray(R.array.submit_status1));
        String multimediaPhotoUrl = mCustomTakePhotoViewMultimediaPhoto.getImageUrl();
        String airConditioningPhotoUrl = mCustomTakePhotoViewAirConditioningPhoto.getImageUrl();
        String cigaretteLighterPhotoUrl = mCustomTakePhotoViewCigaretteLighterPhoto.getImageUrl();
        // Seat and light statuses are shifted up by one, so the submitted code is the returned
        // index plus one. An index of 0 is sent as 1, and an index of 2 as 3.
        int frontSeatsStatus = CommonUtils.findLastOptionIndex(mTvFrontSeatsStatus.getText().toString(), getResources().getStringArray(R.array.submit_status2)) + 1;
        int rearSeatsStatus = CommonUtils.findLastOptionIndex(mTvRearSeatsStatus.getText().toString(), getResources().getStringArray(R.array.submit_status2)) + 1;
        int headlightsStatus = CommonUtils.findLastOptionIndex(mTvHeadlightsStatus.getText().toString(), getResources().getStringArray(R.array.submit_status3)) + 1;
        int backlightsStatus = CommonUtils.findLastOptionIndex(mTvBacklightsStatus.getText().toString(), getResources().getStringArray(R.array.submit_status3)) + 1;
        String frontSeatsPhotoUrl = mCustomTakePhotoViewFrontSeatsPhoto.getImageUrl();
        String rearSeatsPhotoUrl = mCustomTakePhotoViewRearSeatsPhoto.getImageUrl();
        String headlightsPhotoUrl = mCustomTakePhotoViewHeadlightsPhoto.getImageUrl();
        String backlightsPhotoUrl = mCustomTakePhotoViewBacklightsPhoto.getImageUrl();
        String wheelLeftFrontPhotoUrl = mCustomTakePhotoViewWheelLeftFrontPhoto.getImageUrl();
        String wheelLeftRearPhotoUrl = mCustomTakePhotoViewWheelLeftRearPhoto.getImageUrl();
        String wheelRightRearPhotoUrl = mCustomTakePhotoViewWheelRightRearPhoto.getImageUrl();
        String wheelRightFrontPhotoUrl = mCustomTakePhotoViewWheelRightFrontPhoto.getImageUrl();
        String appearanceLeftFrontPhotoUrl = mCustomTakePhotoViewAppearanceLeftFrontPhoto.getImageUrl();
        String appearanceLeftRearPhotoUrl = mCustomTakePhotoViewAppearanceLeftRearPhoto.getImageUrl();
        String appearanceRightRearPhotoUrl = mCustomTakePhotoViewAppearanceRightRearPhoto.getImageUrl();
        String appearanceRightFrontPhotoUrl = mCustomTakePhotoViewAppearanceRightFrontPhoto.getImageUrl();
        // The checks run in screen order, so the toast names the first missing photo, starting
        // with the handover licence photo.
        if (save0next1 == 1) {
            if (TextUtils.isEmpty(vehicleLicensePhotoUrl)) {
                showErrorToast("交接行驶证照片不能为空");
                return;
            }
            if (TextUtils.isEmpty(dashboardPhotoUrl)) {
                showErrorToast("仪表盘照片不能为空");
                return;
            }
            if (TextUtils.isEmpty(keyPhotoUrl)) {
                showErrorToast("交接钥匙照片不能为空");
                return;
            }
            if (TextUtils.isEmpty(multimediaPhotoUrl)) {
                showErrorToast("多媒体功能检查照片不能为空");
                return;
            }
            if (TextUtils.isEmpty(airConditioningPhotoUrl)) {
                showErrorToast("空调功能检查照片不能为空");
                return;
            }
            if (TextUtils.isEmpty(cigaretteLighterPhotoUrl)) {
                showErrorToast("点烟器功能检查照片不能为空");
                return;
            }
            if (TextUtils.isEmpty(frontSeatsPhotoUrl)) {
                showErrorToast("前排座椅照片不能为空");
                return;
            }
            if (TextUtils.isEmpty(rearSeatsPhotoUrl)) {
                showErrorToast("后排座椅照片不能为空");
                return;
            }
            if (TextUtils.isEmpty(headlightsPhotoUrl)) {
                showErrorToast("前灯及前双闪灯光照片不能为空");
                return;
            }
            if (TextUtils.isEmpty(backlightsPhotoUrl)) {
                showErrorToast("刹车灯及后双闪灯光照片不能为空");
                return;
            }
            if (TextUtils.isEmpty(wheelLeftFrontPhotoUrl)) {
                showErrorToast("左前轮照片不能为空");
                return;
            }
            if (TextUtils.isEmpty(wheelLeftRearPhotoUrl)) {
                showErrorToast("左后轮照片不能为空");
                return;
            }
            if (TextUtils.isEmpty(wheelRightRearPhotoUrl)) {
                showErrorToast("右后轮照片不能为空");
                return;
            }
            if (TextUtils.isEmpty(wheelRightFrontPhotoUrl)) {
                showErrorToast("右前轮照片不能为空");
                return;
            }
            if (TextUtils.isEmpty(appearanceLeftFrontPhotoUrl)) {
                showErrorToast("左前45度车身照片不能为空");
                return;
            }
            if (TextUtils.isEmpty(appearanceLeftRearPhotoUrl)) {
                showErrorToast("左后45度车身照片不能为空");
                return;
            }
            if (TextUtils.isEmpty(appearanceRightRearPhotoUrl)) {
                showErrorToast("右后45度车身照片不能为空");
                return;
            }
            if (TextUtils.isEmpty(appearanceRightFrontPhotoUrl)) {
                showErrorToast("右前45度车身照片不能为空");
                return;
            }
        }
        // The waiting dialog stays up until one of the two callbacks below dismisses it.
        showWaitingDialog();//显示dialog
        ServiceApiClient.getInstance().submitVehicleInspection(deliveryTaskId, 1, save0next1, vehicleLicensePhotoUrl, drivingMileage,
                remainingMileage, remainingOilTableNumber, dashboardPhotoUrl, keyPhotoUrl,
                multimediaStatus, multimediaPhotoUrl, airConditioningStatus, airConditioningPhotoUrl, cigaretteLighterStatus, cigaretteLighterPhotoUrl,
                frontSeatsStatus, frontSeatsPhotoUrl, rearSeatsStatus, rearSeatsPhotoUrl, headlightsStatus, headlightsPhotoUrl, backlightsStatus, backlightsPhotoUrl,
                wheelLeftFrontPhotoUrl, wheelLeftRearPhotoUrl, wheelRightRearPhotoUrl, wheelRightFrontPhotoUrl,
                appearanceLeftFrontPhotoUrl, appearanceLeftRearPhotoUrl, appearanceRightRearPhotoUrl, appearanceRightFrontPhotoUrl,
                carInspectionAccessoryList, new VehicleInspectionCallback() {
            // A plain save shows a toast and stays on the screen. Next shows a toast, opens the
            // damage step with the same deliveryTaskId and closes this screen, so going back does
            // not return here.
            @Override
            public void onSuccess(VehicleInspectionResponse vehicleInspectionResponse) {
                runOnUiThread(() -> {
                    dismissWaitingDialog();
                    if (save0next1 == 0) {
                        showSuccessToast("保存成功");
                    } else if (save0next1 == 1) {
                        showSuccessToast("提交成功");
                        startActivity(new Intent(SubmitVehicleCheckActivity.this, SubmitVehicleDamageActivity.class).putExtra("deliveryTaskId", deliveryTaskId));
                        finish();
                    }
                });
            }

            // On failure the dialog closes and the server message is shown. Every field keeps its
            // value, so the user can retry.
            @Override
            public void onFailure(int errCode, String errMsg) {
                runOnUiThread(() -> {
                    dismissWaitingDialog();
                    showErrorToast(errMsg);
                });
            }
        });
    }

    /**
     * Handles clicks on views wired inside the stub listeners. Picker calls pass a type code from
     * 0 to 7 that comes back in getPickViewBackBody, and the drivingMileage popup result comes
     * back in getEditTextToString.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            /***第一折叠***/
            case R.id.mRelTuckUpFirst:
                // Header taps fold or unfold sections one to three through
                // CommonUtils.toggleExpandWithStyle, which receives the body, title, arrow and
                // parent of the section.
                CommonUtils.toggleExpandWithStyle(mLinTuckUpFirstBody, mTvTuckUpFirst, mIvArrowTuckUpFirst, mRelTuckUpFirstParent, 1);
                break;
            case R.id.mRelTuckUpSecond://第二折叠
                CommonUtils.toggleExpandWithStyle(mLinTuckUpSecondBody, mTvTuckUpSecond, mIvArrowTuckUpSecond, mRelTuckUpSecondParent, 1);
                break;
            case R.id.mRelTuckUpThird://第三折叠
                CommonUtils.toggleExpandWithStyle(mLinTuckUpThirdBody, mTvTuckUpThird, mIvArrowTuckUpThird, mRelTuckUpThirdParent, 1);
                break;
            case R.id.mTvDrivingMileage://行驶里程
                // Opens the edit popup below the title bar with the current mileage text. The
                // result returns through getEditTextToString, whose case 1 writes
                // mTvDrivingMileage.
                EditTextPopuwindow editTextPopuwindow = new EditTextPopuwindow(SubmitVehicleCheckActivity.this, 8,
                        0, mTvDrivingMileage.getText().toString(), SubmitVehicleCheckActivity.this, 1, 1);
                editTextPopuwindow.setAnimationStyle(R.style.picker_view_scale_anim);
                editTextPopuwindow.showAsDropDown(mTvTitle);
                break;
            case R.id.mTvRemainingMileage://剩余里程
                // The title text, set from the energy type in the response handler, decides the
                // options: 交接时剩余电量 offers remainingMileageArray and any other title offers
                // remainingOilTableNumberArray. These are the same arrays saveOrNext uses to turn
                // the text back into an index.
                String title = mTvRemainingMileageTitle.getText().toString();
                CommonUtils.showOptionsPicker(this, title,
                        title.equals("交接时剩余电量") ? getResources().getStringArray(R.array.remainingMileageArray) : getResources().getStringArray(R.array.remainingOilTableNumberArray),
                        0, SubmitVehicleCheckActivity.this);
                break;
            case R.id.mLinMultimediaStatus:
                // Type codes 1 to 3 return the chosen text to the three function status rows. The
                // options come from submit_status1, the same array saveOrNext searches.
                CommonUtils.showOptionsPicker(this, "多媒体状态", getResources().getStringArray(R.array.submit_status1), 1, SubmitVehicleCheckActivity.this);
                break;
            case R.id.mLinAirConditioningStatus:
                CommonUtils.showOptionsPicker(this, "空调状态", getResources().getStringArray(R.array.submit_status1), 2, SubmitVehicleCheckActivity.this);
                break;
            case R.id.mLinCigaretteLighterStatus:
                CommonUtils.showOptionsPicker(this, "点烟器状态", getResources().getStringArray(R.array.submit_status1), 3, SubmitVehicleCheckActivity.this);
                break;
            case R.id.mLinFrontSeatsStatus:
                // Seats use codes 4 and 5 with submit_status2, and lights use codes 6 and 7 with
                // submit_status3.
                CommonUtils.showOptionsPicker(this, "前排座椅状态", getResources().getStringArray(R.array.submit_status2), 4, SubmitVehicleCheckActivity.this);
                break;
            case R.id.mLinRearSeatsStatus:
                CommonUtils.showOptionsPicker(this, "后排座椅状态", getResources().getStringArray(R.array.submit_status2), 5, SubmitVehicleCheckActivity.this);
                break;
            case R.id.mLinHeadlightsStatus:
                CommonUtils.showOptionsPicker(this, "前灯及前双闪灯状态", getResources().getStringArray(R.array.submit_status3), 6, SubmitVehicleCheckActivity.this);
                break;
            case R.id.mLinBacklightsStatus:
                CommonUtils.showOptionsPicker(this, "后灯及后双闪灯状态", getResources().getStringArray(R.array.submit_status3), 7, SubmitVehicleCheckActivity.this);
                break;
            // latLng and address are null until the task query succeeds.
            case R.id.mRelAddressParent:
                goMap(latLng, address);
                break;
            case R.id.mRelAddAccessories://添加
                // Appends a blank accessory entry with empty strings, a null value and the
                // placeholder text 暂无图片. It is sent with the rest of the list on the next Save or
                // Next unless deleted.
                GetDeliveryTaskAndReportsResponse.DataBean.carInspectionAccessoryListBean listBean = new GetDeliveryTaskAndReportsResponse.DataBean.carInspectionAccessoryListBean("", "", null, "暂无图片");
                carInspectionAccessoryList.add(listBean);
                accessoryAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void getDate(Date date, int type) {

    }

    /**
     * Writes the chosen picker text into the row selected by type, using the codes passed to
     * showOptionsPicker in onClick. The text stays the only store of the choice until saveOrNext
     * reads it back.
     */
    @Override
    public void getPickViewBackBody(String str, int type) {
        switch (type) {
            case 0:
                //剩余里程
                mTvRemainingMileage.setText(str);
                break;
            case 1:
                mTvMultimediaStatus.setText(str);
                break;
            case 2:
                mTvAirConditioningStatus.setText(str);
                break;
            case 3:
                mTvCigaretteLighterStatus.setText(str);
                break;
            case 4:
                mTvFrontSeatsStatus.setText(str);
                break;
            case 5:
                mTvRearSeatsStatus.setText(str);
                break;
            case 6:
                mTvHeadlightsStatus.setText(str);
                break;
            case 7:
                mTvBacklightsStatus.setText(str);
                break;
        }
    }

    /**
     * Rebuilds every timestamped name with one shared System.currentTimeMillis value, then opens
     * the camera for the slot at position, using position as the request code. For example,
     * position 1 at time 1700 gives "photo_1700" followed by the second base name.
     * onActivityResult reads the same array entry to find the file, so the entry must not change
     * before the result returns.
     */
    @Override
    public void takePhoto(int position) {
        for (int i = 0; i < takePhotoNameArray.length; i++) {
            takePhotoNameArrayNewDate[i] = "photo_" + System.currentTimeMillis() + takePhotoNameArray[i];
        }
        openCamera(takePhotoNameArrayNewDate[position], position);
    }

    @Override
    public void listTakePhoto(int position) {
        // Row index and file name are kept in fields because onActivityResult and the upload
        // callback for request code 18 read them later. Only one accessory capture is tracked at a
        // time.
        accessoryPosition = position;
        // Every accessory capture gets a fresh timestamped jpg name, and the fixed request code 18
        // sits outside the 0 to 17 slot range.
        accessoryListImageUrl = "photo_" + System.currentTimeMillis() + "_submit_vehicle_check_accesssory" + ".jpg";
        openCamera(accessoryListImageUrl, 18);
    }

    @Override
    public void delete(int position) {
        // Removes the row from the list the adapter holds, so it is neither shown nor submitted.
        carInspectionAccessoryList.remove(position);
        accessoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void edit(int position, String des) {
        // Opens the edit popup with the current accessory name. The result comes back in
        // getEditTextToString case 0, which renames the row at the returned position.
        EditTextPopuwindow editTextPopuwindow = new EditTextPopuwindow(this, 6, position,
                des, SubmitVehicleCheckActivity.this, 0, 2);
        editTextPopuwindow.setAnimationStyle(R.style.picker_view_scale_anim);
        editTextPopuwindow.showAsDropDown(mTvTitle);
    }

    @Override
    public void getEditTextToString(String str, int position, int type) {
        // Case 0 renames the accessory row at position and case 1 fills the driving mileage. Other
        // types are ignored.
        switch (type) {
            case 0:
                GetDeliveryTaskAndReportsResponse.DataBean.carInspectionAccessoryListBean listBean = carInspectionAccessoryList.get(position);
                listBean.setAccessoryName(str);
                carInspectionAccessoryList.set(position, listBean);
                accessoryAdapter.notifyDataSetChanged();
                break;
            case 1:
                mTvDrivingMileage.setText(str);
                break;
        }
    }

    /**
     * 打开相机拍照
     */
    private void openCamera(String fileName, int requestCode) {
        // Starts capture only when external storage reports MEDIA_MOUNTED; otherwise it shows the
        // storage error and no request is made.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Makes sure the .certificate folder under the app files directory exists before the
            // camera runs.
            File file = new File(getFilesDir() + "/.certificate/");
            if (!file.exists()) {
                file.mkdirs();
            }
            // CameraActivity writes the image to the path FileUtils.getPhotoFile builds from
            // fileName. onActivityResult rebuilds the same path from the same name, so both calls
            // must receive an identical name.
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("outputFilePath",
                    FileUtils.getPhotoFile(this, fileName).getAbsolutePath());
            // Passes the OCR license token with native mode off, so the camera only captures a
            // photo.
            intent.putExtra("nativeToken", OCR.getInstance(this).getLicense());
            intent.putExtra("nativeEnable", false);
            // The request code routes the result: 0 to 17 pick a fixed slot and 18 picks the
            // pending accessory row.
            startActivityForResult(intent, requestCode);
        } else {
            showErrorToast(getString(R.string.sd_card_error));
        }
    }

    /**
     * Acts only on RESULT_OK, so a cancelled capture leaves every view and row unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Code 18 handles the accessory row stored by listTakePhoto; every other code is a
            // fixed slot index.
            if (requestCode == 18) {
                File photoFile = FileUtils.getPhotoFile(this, accessoryListImageUrl);
                // Marks the row as uploading with its local file. The old photo URL is cleared so
                // that no earlier URL stays attached while the new upload runs.
                GetDeliveryTaskAndReportsResponse.DataBean.carInspectionAccessoryListBean listBean = carInspectionAccessoryList.get(accessoryPosition);
                listBean.setFilePath(photoFile);
                listBean.setTitle("正在上传");
                listBean.setAccessoryPhoto("");
                carInspectionAccessoryList.set(accessoryPosition, listBean);
                accessoryAdapter.notifyDataSetChanged();
                uploading(photoFile.getAbsolutePath(), requestCode);
            } else {
                // The code indexes both the timestamped name array and customTakePhotoViewList.
                // For example, code 4 rebuilds the file of the fifth name and shows it in the
                // fifth registered view with the uploading label.
                File photoFile = FileUtils.getPhotoFile(this, takePhotoNameArrayNewDate[requestCode]);
                customTakePhotoViewList.get(requestCode).setImageFile(photoFile, "正在上传");
                uploading(photoFile.getAbsolutePath(), requestCode);
            }
        }
    }

    //上传
    private void uploading(String path, final int requestCode) {
        // Registers one listener on the shared FileUploader and uploads the file under the rent
        // and vehicle_photo arguments. The listener routes progress and the result back to the
        // fixed slot given by requestCode, or to the accessory row at accessoryPosition when the
        // code is 18.
        FileUploader.getInstance().setListener(new UploadListener() {
            @Override
            public void onUploadStart() {
                runOnUiThread(() -> showWaitingDialog("正在上传"));
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                runOnUiThread(() -> {
                    // Percent done, truncated toward zero: 512 of 2048 bytes gives 25. With
                    // totalSize 0 the double division yields NaN or infinity, which the int cast
                    // turns into 0 or Integer.MAX_VALUE.
                    int progress = (int) ((double) currentSize / (double) totalSize * 100);
                    LogUtils.log(progress + "------nowProgress");
                    // Only fixed slots show upload progress. Accessory rows keep their uploading
                    // title until the upload finishes.
                    if (requestCode != 18)
                        customTakePhotoViewList.get(requestCode).setProgress(progress);
                });
            }

            @Override
            public void onUploadFinished(boolean success, UploadResult responseBody) {
                runOnUiThread(() -> {
                    dismissWaitingDialog();
                    // A successful upload with a null body changes nothing, so the slot or row
                    // keeps its uploading label and holds no URL.
                    if (requestCode != 18) {
                        if (success) {
                            if (responseBody != null) {
                                String imageUrl = responseBody.getData();
                                // The returned URL becomes what getImageUrl reports, so saveOrNext
                                // now counts this slot as filled.
                                customTakePhotoViewList.get(requestCode).setImage(imageUrl);
                                showSuccessToast("上传成功");
                            }
                        } else {
                            // A failed upload clears the slot image, so its URL stays empty and
                            // Next rejects the form until the photo is retaken.
                            customTakePhotoViewList.get(requestCode).setImageFile(null, "上传失败");
                            showErrorToast("上传失败");
                        }
                    } else {
                        // The row is taken again by accessoryPosition, so the result goes to
                        // whichever index that field holds when the upload finishes.
                        GetDeliveryTaskAndReportsResponse.DataBean.carInspectionAccessoryListBean listBean =
                                carInspectionAccessoryList.get(accessoryPosition);
                        if (success) {
                            if (responseBody != null) {
                                String imageUrl = responseBody.getData();
                                // Keeps the local file next to the new URL and marks the row
                                // uploaded.
                                File accessoriePhotoFile = carInspectionAccessoryList.get(accessoryPosition).getFilePath();
                                listBean.setAccessoryPhoto(imageUrl);
                                listBean.setFilePath(accessoriePhotoFile);
                                listBean.setTitle("上传成功");
                                carInspectionAccessoryList.set(accessoryPosition, listBean);
                                accessoryAdapter.notifyDataSetChanged();
                                showSuccessToast("上传成功");
                            }
                        } else {
                            // On failure the URL and the file are both cleared, so the row submits
                            // no photo.
                            listBean.setAccessoryPhoto("");
                            listBean.setFilePath(null);
                            listBean.setTitle("上传失败");
                            carInspectionAccessoryList.set(accessoryPosition, listBean);
                            accessoryAdapter.notifyDataSetChanged();
                            showErrorToast("上传失败");
                        }
                    }
                });
            }
        });
        // Starts the upload after the listener is in place, so onUploadStart and onProgress can
        // reach it.
        FileUploader.getInstance().upload(path, "rent", "vehicle_photo");
    }
}
