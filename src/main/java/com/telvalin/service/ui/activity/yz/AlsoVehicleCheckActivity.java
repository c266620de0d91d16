/*
 * Runs the return‑vehicle inspection screen: it loads a return task, fills an editable inspection
 * form, and shows the earlier handover report beside it in read‑only form. The form is split into
 * ViewStubs that are inflated one after another on timers. Each inflate listener looks up its
 * views and registers the click, picker and photo hooks. The last editable stub starts the task
 * query, and its callback fills both the form and the report. Each photo the user takes goes
 * through openCamera, onActivityResult and uploading, which keeps the returned image address in
 * the matching view or accessory row. saveOrNext reads every field back, turns picker text into
 * numeric codes, and either saves a draft or checks all 18 required photos before submitting and
 * opening the damage step.
 */
package com.telvalin.service.ui.activity.yz;

import android.app.Activity;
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
import com.telvalin.service.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @描述： 还车验车
 */
public class AlsoVehicleCheckActivity extends BaseActivity implements View.OnClickListener, PickerCallback, TakePhotoListener, TakePhotoListener.AccessoryListener, EditTextPopuwindow.EditTextListener {
    /**
     * ButterKnife binds only the top‑level views found in the activity layout; every view inside a
     * ViewStub is looked up in that stub's inflate listener instead, and stays null until the stub
     * has been inflated.
     */
    @BindView(R.id.mLinBack)
    LinearLayout mLinBack;
    @BindView(R.id.mProgressTitleView)
    ProgressTitleView mProgressTitleView;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    /**
     * Each numbered stub holds one editable section of the return inspection. The stubs ending in
     * _2 (mViewStub52 to mViewStub102) hold the matching read‑only handover report sections,
     * filled from the delivery record.
     */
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
    @BindView(R.id.mViewStub5_2)
    ViewStub mViewStub52;
    @BindView(R.id.mViewStub6_2)
    ViewStub mViewStub62;
    @BindView(R.id.mViewStub7_2)
    ViewStub mViewStub72;
    @BindView(R.id.mViewStub8_2)
    ViewStub mViewStub82;
    @BindView(R.id.mViewStub9_2)
    ViewStub mViewStub92;
    @BindView(R.id.mViewStub10_2)
    ViewStub mViewStub102;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.mTvProgress)
    TextView mTvProgress;
    @BindView(R.id.mTvNext)
    TextView mTvNext;
    @BindView(R.id.mTvSave)
    TextView mTvSave;
    @BindView(R.id.mRelTabBottom)
    RelativeLayout mRelTabBottom;
    /**
     * Copied from the task's basic info when the load callback runs; nothing else in this class
     * reads it.
     */
    private String imUsername = "";
    /**
     * The horizontal service strip. mServiceAdapter is built over serviceList, so the load
     * callback only has to addAll into that list and notify the adapter.
     */
    private RecyclerView mRecyclerViewService;
    private ServiceAdapter mServiceAdapter;
    private List<String> serviceList = new ArrayList<>();
    private TextView mTvName, mTvPlateNumber, mTvServiceNumber, mTvAddress, mTvAddressTitle;
    private RelativeLayout mRelAddressParent, mRelServiceParent;
    private View mViewServiceLine;
    /**
     * Both are set from the task's lat, lng and address in the load callback, and they are passed
     * to goMap when the address row is tapped.
     */
    private LatLng latLng;
    private String address;
    /**
     * Widgets of the first collapsible info section (VIN, plate, vehicle type, energy type).
     * mTvEnergyType's text is read back in saveOrNext to decide which remaining‑level field gets a
     * value.
     */
    private RelativeLayout mRelTuckUpFirstParent, mRelTuckUpFirst;
    private TextView mTvTuckUpFirst, mTvVIN, mTvPlateNumber2, mTvVehicleTypeName, mTvEnergyType;
    private ImageView mIvArrowTuckUpFirst, mIvPlateType;
    private LinearLayout mLinTuckUpFirstBody;

    private RelativeLayout mRelTuckUpSecondParent, mRelTuckUpSecond;
    private TextView mTvTuckUpSecond, mTvVehicleType, mTvOwner, mTvUseNature, mTvEngineNumber, mTvAnnualInspectExpirationDate;
    private ImageView mIvArrowTuckUpSecond;
    private LinearLayout mLinTuckUpSecondBody;
    /**
     * License photos that are only displayed. Unlike the editable photo views, they get no
     * take‑photo key and are not added to customTakePhotoViewList, so they cannot be retaken here.
     */
    private CustomTakePhotoView mCustomTakePhotoViewOriginalPhoto, mCustomTakePhotoViewVehiclePhoto, mCustomTakePhotoViewCopyPhoto;

    private RelativeLayout mRelTuckUpThirdParent, mRelTuckUpThird;
    private TextView mTvTuckUpThird, mTvVehicleColor, mTvUsedYears, mTvChargingType, mTvDisplacement, mTvDisplacementTitle;
    private ImageView mIvArrowTuckUpThird;
    private LinearLayout mLinTuckUpThirdBody;

    /**
     * Editable photo views for license, dashboard and key, registered with photo keys 0, 1 and 2.
     * mTvRemainingMileageTitle's text also decides which option array the remaining‑level picker
     * shows.
     */
    private CustomTakePhotoView mCustomTakePhotoViewVehicleLicensePhoto, mCustomTakePhotoViewDashboardPhoto, mCustomTakePhotoViewKeyPhoto;
    private TextView mTvDrivingMileage, mTvRemainingMileage,mTvRemainingMileageTitle;
    /**
     * Read‑only copies of the same fields, filled from the handover record and never registered
     * for taking photos.
     */
    private CustomTakePhotoView mCustomTakePhotoViewVehicleLicensePhoto2, mCustomTakePhotoViewDashboardPhoto2, mCustomTakePhotoViewKeyPhoto2;//交接完成报告
    private TextView mTvDrivingMileage2, mTvRemainingMileage2,mTvRemainingMileageTitle2;//交接完成报告
    private RelativeLayout mRelTuckUp1Parent, mRelTuckUp1;
    private TextView mTvTuckUp1;
    private ImageView mIvArrowTuckUp1;


    /**
     * Interior function rows. The status text views are set by pickers 1 to 3, and the photo views
     * use photo keys 3, 4 and 5.
     */
    private LinearLayout mLinMultimediaStatus, mLinAirConditioningStatus, mLinCigaretteLighterStatus;
    private TextView mTvMultimediaStatus, mTvAirConditioningStatus, mTvCigaretteLighterStatus;
    private CustomTakePhotoView mCustomTakePhotoViewMultimediaPhoto, mCustomTakePhotoViewAirConditioningPhoto, mCustomTakePhotoViewCigaretteLighterPhoto;
    private LinearLayout mLinMultimediaStatus2, mLinAirConditioningStatus2, mLinCigaretteLighterStatus2;
    private TextView mTvMultimediaStatus2, mTvAirConditioningStatus2, mTvCigaretteLighterStatus2;//交接完成报告
    private CustomTakePhotoView mCustomTakePhotoViewMultimediaPhoto2, mCustomTakePhotoViewAirConditioningPhoto2, mCustomTakePhotoViewCigaretteLighterPhoto2;//交接完成报告
    private RelativeLayout mRelTuckUp2Parent, mRelTuckUp2;
    private TextView mTvTuckUp2;
    private ImageView mIvArrowTuckUp2;
    /**
     * Shows the handover record's creation time. All six handover time views receive the same
     * formatted value.
     */
    private TextView mTvHandoverTime1;//交接完成
    private LinearLayout mLinTuckUp2, mLinTuckUp2Body, mLinTuckUp1, mLinTuckUp1Body;


    /**
     * Seat rows. Pickers 4 and 5 set the status text, and the photo views use photo keys 6 and 7.
     */
    private LinearLayout mLinFrontSeatsStatus, mLinRearSeatsStatus;
    private TextView mTvFrontSeatsStatus, mTvRearSeatsStatus;
    private CustomTakePhotoView mCustomTakePhotoViewFrontSeatsPhoto, mCustomTakePhotoViewRearSeatsPhoto;
    private LinearLayout mLinFrontSeatsStatus2, mLinRearSeatsStatus2;
    private TextView mTvFrontSeatsStatus2, mTvRearSeatsStatus2;//交接完成报告
    private CustomTakePhotoView mCustomTakePhotoViewFrontSeatsPhoto2, mCustomTakePhotoViewRearSeatsPhoto2;//交接完成报告
    private RelativeLayout mRelTuckUp3Parent, mRelTuckUp3;
    private TextView mTvTuckUp3;
    private ImageView mIvArrowTuckUp3;
    private LinearLayout mLinTuckUp3, mLinTuckUp3Body;
    private TextView mTvHandoverTime2;//交接完成报告


    /**
     * Light rows. Pickers 6 and 7 set the status text, and the photo views use photo keys 8 and 9.
     */
    private LinearLayout mLinHeadlightsStatus, mLinBacklightsStatus;
    private TextView mTvHeadlightsStatus, mTvBacklightsStatus;
    private CustomTakePhotoView mCustomTakePhotoViewHeadlightsPhoto, mCustomTakePhotoViewBacklightsPhoto;
    private LinearLayout mLinHeadlightsStatus2, mLinBacklightsStatus2;
    private TextView mTvHeadlightsStatus2, mTvBacklightsStatus2;//交接完成报告
    private CustomTakePhotoView mCustomTakePhotoViewHeadlightsPhoto2, mCustomTakePhotoViewBacklightsPhoto2;//交接完成报告
    private RelativeLayout mRelTuckUp4Parent, mRelTuckUp4;
    private TextView mTvTuckUp4;
    private ImageView mIvArrowTuckUp4;
    private LinearLayout mLinTuckUp4, mLinTuckUp4Body;
    private TextView mTvHandoverTime3;//交接完成报告

    /**
     * The four appearance views use photo keys 10 to 13 and the four wheel views use keys 14 to
     * 17, in the order the fields are declared on this line and the next.
     */
    private CustomTakePhotoView mCustomTakePhotoViewAppearanceLeftFrontPhoto, mCustomTakePhotoViewAppearanceLeftRearPhoto, mCustomTakePhotoViewAppearanceRightRearPhoto, mCustomTakePhotoViewAppearanceRightFrontPhoto;
    private CustomTakePhotoView mCustomTakePhotoViewWheelLeftFrontPhoto, mCustomTakePhotoViewWheelLeftRearPhoto, mCustomTakePhotoViewWheelRightRearPhoto, mCustomTakePhotoViewWheelRightFrontPhoto;
    private CustomTakePhotoView mCustomTakePhotoViewAppearanceLeftFrontPhoto2, mCustomTakePhotoViewAppearanceLeftRearPhoto2, mCustomTakePhotoViewAppearanceRightRearPhoto2, mCustomTakePhotoViewAppearanceRightFrontPhoto2;//交接完成报告
    private CustomTakePhotoView mCustomTakePhotoViewWheelLeftFrontPhoto2, mCustomTakePhotoViewWheelLeftRearPhoto2, mCustomTakePhotoViewWheelRightRearPhoto2, mCustomTakePhotoViewWheelRightFrontPhoto2;//交接完成报告
    private RelativeLayout mRelTuckUp5Parent, mRelTuckUp5;
    private TextView mTvTuckUp5;
    private ImageView mIvArrowTuckUp5;
    private LinearLayout mLinTuckUp5, mLinTuckUp5Body;
    private TextView mTvHandoverTime4;//交接完成报告

    /**
     * mRelAddAccessories appends a blank row to the editable accessory list when tapped.
     */
    private RelativeLayout mRelAddAccessories;
    private RecyclerView mRecyclerViewCarInspectionAccessoryList;
    private AccessoryAdapter accessoryAdapter;
    /**
     * Editable accessory rows. Add, delete, rename and photo upload all change this list in place,
     * and saveOrNext submits it as it stands.
     */
    private List<GetDeliveryTaskAndReportsResponse.DataBean.carInspectionAccessoryListBean> carInspectionAccessoryList = new ArrayList<>();
    private RecyclerView mRecyclerViewCarInspectionAccessoryList2;//交接完成报告
    private AccessoryAdapter accessoryAdapter2;
    /**
     * Handover accessory rows, filled once from the load response. Its adapter hides editing.
     */
    private List<GetDeliveryTaskAndReportsResponse.DataBean.carInspectionAccessoryListBean> carInspectionAccessoryList2 = new ArrayList<>();
    private RelativeLayout mRelTuckUp6Parent, mRelTuckUp6;
    private TextView mTvTuckUp6;
    private ImageView mIvArrowTuckUp6;
    private LinearLayout mLinTuckUp6, mLinTuckUp6Body;
    /**
     * mTvHandoverTime5 sits in the appearance report section and mTvHandoverTime6 in the accessory
     * report section.
     */
    private TextView mTvHandoverTime5, mTvHandoverTime6;


    /**
     * Base file names for item photos, loaded from a string array resource. Each photo key 0 to 17
     * indexes it, so the array needs at least 18 entries.
     */
    private String[] takePhotoNameArray;
    /**
     * Same length as takePhotoNameArray. takePhoto fills it with time‑stamped names, and
     * onActivityResult reads the entry at the request code to find the file the camera wrote. That
     * only works if no other takePhoto call runs in between.
     */
    private String[] takePhotoNameArrayNewDate;
    /**
     * Editable photo views in the order the inflate listeners append them. The position of each
     * view must equal its photo key, because onActivityResult and the upload listener index this
     * list with the request code.
     */
    private List<CustomTakePhotoView> customTakePhotoViewList = new ArrayList<>();
    private int returnTaskId;//验车任务id
    private String accessoryListImageUrl;//配件清单照片的文件名
    private int accessoryPosition;//当前点击到item位置

    /**
     * Binds the annotated fields to the inflated layout, so the ViewStubs and bottom bar are not
     * null when initView uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_also_vehicle_check);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The waiting dialog stays up until the task query calls back with success or failure, and
        // both paths dismiss it.
        showWaitingDialog();
        takePhotoNameArray = getResources().getStringArray(R.array.submit_vehicle_check_photo_name);
        // Only sized here. The time‑stamped entries are written each time takePhoto runs.
        takePhotoNameArrayNewDate = new String[takePhotoNameArray.length];
        // Defaults to 0 when the starting intent has no returnTaskId. The same id is used to load
        // the task, to submit, and is passed on to the damage screen.
        returnTaskId = getIntent().getIntExtra("returnTaskId", 0);//验车任务id
        mTvTitle.setText(getString(R.string.also_vehicle_task));
        CommonUtils.enableScrollViewOverscroll(mScrollView);

        // First section: the customer, plate, address and service strip. The address row opens the
        // map using latLng and address, which exist only after the load callback has run.
        mViewStub1.setOnInflateListener((stub, inflated) -> {
            mRecyclerViewService = inflated.findViewById(R.id.mRecyclerViewService);
            mTvName = inflated.findViewById(R.id.mTvName);
            mTvPlateNumber = inflated.findViewById(R.id.mTvPlateNumber);
            mTvServiceNumber = inflated.findViewById(R.id.mTvServiceNumber);
            mTvAddress = inflated.findViewById(R.id.mTvAddress);
            mTvAddressTitle = inflated.findViewById(R.id.mTvAddressTitle);
            mRelAddressParent = inflated.findViewById(R.id.mRelAddressParent);
            mRelServiceParent = inflated.findViewById(R.id.mRelServiceParent);
            mViewServiceLine = inflated.findViewById(R.id.mViewServiceLine);
            mRelAddressParent.setOnClickListener(this);

            // The shared stub layout gets a return‑specific caption for the address title here.
            mTvAddressTitle.setText("还车验收位置");
            mServiceAdapter = new ServiceAdapter(R.layout.adapter_contract_details_service_list_item, serviceList);
            // A horizontal LinearLayoutManager lays the service chips out in one scrolling row.
            // The adapter then attaches itself to the RecyclerView.
            mRecyclerViewService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mServiceAdapter.bindToRecyclerView(mRecyclerViewService);
            CommonUtils.enableOverscroll(mRecyclerViewService);
        });
        // Collapsible vehicle info header. Tapping mRelTuckUpFirst toggles its body in onClick.
        mViewStub2.setOnInflateListener((stub, inflated) -> {
            mRelTuckUpFirstParent = inflated.findViewById(R.id.mRelTuckUpFirstParent);
            mRelTuckUpFirst = inflated.findViewById(R.id.mRelTuckUpFirst);
            mTvTuckUpFirst = inflated.findViewById(R.id.mTvTuckUpFirst);
            mTvVIN = inflated.findViewById(R.id.mTvVIN);
            mTvPlateNumber2 = inflated.findViewById(R.id.mTvPlateNumber2);
            mTvVehicleTypeName = inflated.findViewById(R.id.mTvVehicleTypeName);
            mTvEnergyType = inflated.findViewById(R.id.mTvEnergyType);
            mIvArrowTuckUpFirst = inflated.findViewById(R.id.mIvArrowTuckUpFirst);
            mIvPlateType = inflated.findViewById(R.id.mIvPlateType);
            mLinTuckUpFirstBody = inflated.findViewById(R.id.mLinTuckUpFirstBody);
            mRelTuckUpFirst.setOnClickListener(this);
        });

        // License details and the three display‑only license photos. Only the header gets a click
        // listener; the photos get no take‑photo key.
        mViewStub3.setOnInflateListener((stub, inflated) -> {
            mRelTuckUpSecondParent = inflated.findViewById(R.id.mRelTuckUpSecondParent);
            mRelTuckUpSecond = inflated.findViewById(R.id.mRelTuckUpSecond);
            mTvTuckUpSecond = inflated.findViewById(R.id.mTvTuckUpSecond);
            mTvVehicleType = inflated.findViewById(R.id.mTvVehicleType);
            mTvOwner = inflated.findViewById(R.id.mTvOwner);
            mTvUseNature = inflated.findViewById(R.id.mTvUseNature);
            mTvEngineNumber = inflated.findViewById(R.id.mTvEngineNumber);
            mTvAnnualInspectExpirationDate = inflated.findViewById(R.id.mTvAnnualInspectExpirationDate);
            mIvArrowTuckUpSecond = inflated.findViewById(R.id.mIvArrowTuckUpSecond);
            mLinTuckUpSecondBody = inflated.findViewById(R.id.mLinTuckUpSecondBody);
            mCustomTakePhotoViewOriginalPhoto = inflated.findViewById(R.id.mCustomTakePhotoViewOriginalPhoto);
            mCustomTakePhotoViewVehiclePhoto = inflated.findViewById(R.id.mCustomTakePhotoViewVehiclePhoto);
            mCustomTakePhotoViewCopyPhoto = inflated.findViewById(R.id.mCustomTakePhotoViewCopyPhoto);
            mRelTuckUpSecond.setOnClickListener(this);
        });
        // Collapsible color, age, charging type and displacement section. The load callback fills
        // it from the license data.
        mViewStub4.setOnInflateListener((stub, inflated) -> {
            mRelTuckUpThirdParent = inflated.findViewById(R.id.mRelTuckUpThirdParent);
            mRelTuckUpThird = inflated.findViewById(R.id.mRelTuckUpThird);
            mTvTuckUpThird = inflated.findViewById(R.id.mTvTuckUpThird);
            mTvVehicleColor = inflated.findViewById(R.id.mTvVehicleColor);
            mTvUsedYears = inflated.findViewById(R.id.mTvUsedYears);
            mTvChargingType = inflated.findViewById(R.id.mTvChargingType);
            mTvDisplacement = inflated.findViewById(R.id.mTvDisplacement);
            mTvDisplacementTitle = inflated.findViewById(R.id.mTvDisplacementTitle);
            mIvArrowTuckUpThird = inflated.findViewById(R.id.mIvArrowTuckUpThird);
            mLinTuckUpThirdBody = inflated.findViewById(R.id.mLinTuckUpThirdBody);
            mRelTuckUpThird.setOnClickListener(this);
        });

        // Editable license, dashboard and key photos, plus the mileage and remaining‑level fields.
        // Tapping those two text views opens an input popup or a picker from onClick.
        mViewStub5.setOnInflateListener((stub, inflated) -> {
            mCustomTakePhotoViewVehicleLicensePhoto = inflated.findViewById(R.id.mCustomTakePhotoViewVehicleLicensePhoto);
            mCustomTakePhotoViewDashboardPhoto = inflated.findViewById(R.id.mCustomTakePhotoViewDashboardPhoto);
            mCustomTakePhotoViewKeyPhoto = inflated.findViewById(R.id.mCustomTakePhotoViewKeyPhoto);
            mTvDrivingMileage = inflated.findViewById(R.id.mTvDrivingMileage);
            mTvRemainingMileage = inflated.findViewById(R.id.mTvRemainingMileage);
            mTvRemainingMileageTitle = inflated.findViewById(R.id.mTvRemainingMileageTitle);
            mTvDrivingMileage.setOnClickListener(this);
            mTvRemainingMileage.setOnClickListener(this);

            // The number passed with this activity is the photo key. It must match this view's
            // position in customTakePhotoViewList and its index in the photo name array, because
            // the camera result comes back with that key as its request code.
            mCustomTakePhotoViewVehicleLicensePhoto.onTakePhotoClick(this, 0);
            mCustomTakePhotoViewDashboardPhoto.onTakePhotoClick(this, 1);
            mCustomTakePhotoViewKeyPhoto.onTakePhotoClick(this, 2);
            // These are the first three entries of customTakePhotoViewList (indexes 0 to 2). They
            // are in place only because this stub is inflated before stubs 6 to 9.
            customTakePhotoViewList.add(mCustomTakePhotoViewVehicleLicensePhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewDashboardPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewKeyPhoto);
        });

        // Read‑only handover copy of the license, dashboard and key section, with its own
        // collapsible header and handover time.
        mViewStub52.setOnInflateListener((stub, inflated) -> {
            //交接完成报告
            //1、车辆证件和入库须知
            mCustomTakePhotoViewVehicleLicensePhoto2 = inflated.findViewById(R.id.mCustomTakePhotoViewVehicleLicensePhoto2);
            mCustomTakePhotoViewDashboardPhoto2 = inflated.findViewById(R.id.mCustomTakePhotoViewDashboardPhoto2);
            mCustomTakePhotoViewKeyPhoto2 = inflated.findViewById(R.id.mCustomTakePhotoViewKeyPhoto2);
            mTvDrivingMileage2 = inflated.findViewById(R.id.mTvDrivingMileage2);
            mTvRemainingMileage2 = inflated.findViewById(R.id.mTvRemainingMileage2);
            mTvRemainingMileageTitle2=inflated.findViewById(R.id.mTvRemainingMileageTitle2);
            mRelTuckUp1Parent = inflated.findViewById(R.id.mRelTuckUp1Parent);
            mRelTuckUp1 = inflated.findViewById(R.id.mRelTuckUp1);
            mLinTuckUp1 = inflated.findViewById(R.id.mLinTuckUp1);
            mLinTuckUp1Body = inflated.findViewById(R.id.mLinTuckUp1Body);
            mTvTuckUp1 = inflated.findViewById(R.id.mTvTuckUp1);
            mIvArrowTuckUp1 = inflated.findViewById(R.id.mIvArrowTuckUp1);
            mTvHandoverTime1 = inflated.findViewById(R.id.mTvHandoverTime1);
            mRelTuckUp1.setOnClickListener(this);
        });


        // Interior function rows. Each row opens an options picker whose status code (1 to 3)
        // routes the chosen text back in getPickViewBackBody.
        mViewStub6.setOnInflateListener((stub, inflated) -> {
            mLinMultimediaStatus = inflated.findViewById(R.id.mLinMultimediaStatus);
            mLinAirConditioningStatus = inflated.findViewById(R.id.mLinAirConditioningStatus);
            mLinCigaretteLighterStatus = inflated.findViewById(R.id.mLinCigaretteLighterStatus);
            mTvMultimediaStatus = inflated.findViewById(R.id.mTvMultimediaStatus);
            mTvAirConditioningStatus = inflated.findViewById(R.id.mTvAirConditioningStatus);
            mTvCigaretteLighterStatus = inflated.findViewById(R.id.mTvCigaretteLighterStatus);
            mCustomTakePhotoViewMultimediaPhoto = inflated.findViewById(R.id.mCustomTakePhotoViewMultimediaPhoto);
            mCustomTakePhotoViewAirConditioningPhoto = inflated.findViewById(R.id.mCustomTakePhotoViewAirConditioningPhoto);
            mCustomTakePhotoViewCigaretteLighterPhoto = inflated.findViewById(R.id.mCustomTakePhotoViewCigaretteLighterPhoto);
            mLinMultimediaStatus.setOnClickListener(this);
            mLinAirConditioningStatus.setOnClickListener(this);
            mLinCigaretteLighterStatus.setOnClickListener(this);

            //3 拍照
            mCustomTakePhotoViewMultimediaPhoto.onTakePhotoClick(this, 3);
            mCustomTakePhotoViewAirConditioningPhoto.onTakePhotoClick(this, 4);
            mCustomTakePhotoViewCigaretteLighterPhoto.onTakePhotoClick(this, 5);
            // These become list indexes 3 to 5. That relies on stub 5 having been inflated first,
            // which its shorter post delay arranges.
            customTakePhotoViewList.add(mCustomTakePhotoViewMultimediaPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewAirConditioningPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewCigaretteLighterPhoto);
        });

        // Report copy of the interior function section. Its status texts are set from the handover
        // record, not from pickers.
        mViewStub62.setOnInflateListener((stub, inflated) -> {
            mLinMultimediaStatus2 = inflated.findViewById(R.id.mLinMultimediaStatus2);
            mLinAirConditioningStatus2 = inflated.findViewById(R.id.mLinAirConditioningStatus2);
            mLinCigaretteLighterStatus2 = inflated.findViewById(R.id.mLinCigaretteLighterStatus2);
            mTvMultimediaStatus2 = inflated.findViewById(R.id.mTvMultimediaStatus2);
            mTvAirConditioningStatus2 = inflated.findViewById(R.id.mTvAirConditioningStatus2);
            mTvCigaretteLighterStatus2 = inflated.findViewById(R.id.mTvCigaretteLighterStatus2);
            mCustomTakePhotoViewMultimediaPhoto2 = inflated.findViewById(R.id.mCustomTakePhotoViewMultimediaPhoto2);
            mCustomTakePhotoViewAirConditioningPhoto2 = inflated.findViewById(R.id.mCustomTakePhotoViewAirConditioningPhoto2);
            mCustomTakePhotoViewCigaretteLighterPhoto2 = inflated.findViewById(R.id.mCustomTakePhotoViewCigaretteLighterPhoto2);
            mRelTuckUp2Parent = inflated.findViewById(R.id.mRelTuckUp2Parent);
            mRelTuckUp2 = inflated.findViewById(R.id.mRelTuckUp2);
            mLinTuckUp2 = inflated.findViewById(R.id.mLinTuckUp2);
            mLinTuckUp2Body = inflated.findViewById(R.id.mLinTuckUp2Body);
            mTvTuckUp2 = inflated.findViewById(R.id.mTvTuckUp2);
            mIvArrowTuckUp2 = inflated.findViewById(R.id.mIvArrowTuckUp2);
            mTvHandoverTime2 = inflated.findViewById(R.id.mTvHandoverTime2);
            mRelTuckUp2.setOnClickListener(this);
        });


        // Seat rows. Their pickers use status codes 4 and 5.
        mViewStub7.setOnInflateListener((stub, inflated) -> {
            mLinFrontSeatsStatus = inflated.findViewById(R.id.mLinFrontSeatsStatus);
            mLinRearSeatsStatus = inflated.findViewById(R.id.mLinRearSeatsStatus);
            mTvFrontSeatsStatus = inflated.findViewById(R.id.mTvFrontSeatsStatus);
            mTvRearSeatsStatus = inflated.findViewById(R.id.mTvRearSeatsStatus);
            mCustomTakePhotoViewFrontSeatsPhoto = inflated.findViewById(R.id.mCustomTakePhotoViewFrontSeatsPhoto);
            mCustomTakePhotoViewRearSeatsPhoto = inflated.findViewById(R.id.mCustomTakePhotoViewRearSeatsPhoto);
            mLinFrontSeatsStatus.setOnClickListener(this);
            mLinRearSeatsStatus.setOnClickListener(this);

            //3 拍照
            mCustomTakePhotoViewFrontSeatsPhoto.onTakePhotoClick(this, 6);
            mCustomTakePhotoViewRearSeatsPhoto.onTakePhotoClick(this, 7);
            customTakePhotoViewList.add(mCustomTakePhotoViewFrontSeatsPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewRearSeatsPhoto);
        });
        // Report copy of the seat section, with the header mRelTuckUp3 and handover time 3.
        mViewStub72.setOnInflateListener((stub, inflated) -> {
            mLinFrontSeatsStatus2 = inflated.findViewById(R.id.mLinFrontSeatsStatus2);
            mLinRearSeatsStatus2 = inflated.findViewById(R.id.mLinRearSeatsStatus2);
            mTvFrontSeatsStatus2 = inflated.findViewById(R.id.mTvFrontSeatsStatus2);
            mTvRearSeatsStatus2 = inflated.findViewById(R.id.mTvRearSeatsStatus2);
            mCustomTakePhotoViewFrontSeatsPhoto2 = inflated.findViewById(R.id.mCustomTakePhotoViewFrontSeatsPhoto2);
            mCustomTakePhotoViewRearSeatsPhoto2 = inflated.findViewById(R.id.mCustomTakePhotoViewRearSeatsPhoto2);
            mRelTuckUp3Parent = inflated.findViewById(R.id.mRelTuckUp3Parent);
            mRelTuckUp3 = inflated.findViewById(R.id.mRelTuckUp3);
            mLinTuckUp3 = inflated.findViewById(R.id.mLinTuckUp3);
            mLinTuckUp3Body = inflated.findViewById(R.id.mLinTuckUp3Body);
            mTvTuckUp3 = inflated.findViewById(R.id.mTvTuckUp3);
            mIvArrowTuckUp3 = inflated.findViewById(R.id.mIvArrowTuckUp3);
            mTvHandoverTime3 = inflated.findViewById(R.id.mTvHandoverTime3);
            mRelTuckUp3.setOnClickListener(this);
        });

        // Light rows. Their pickers use status codes 6 and 7.
        mViewStub8.setOnInflateListener((stub, inflated) -> {
            mLinHeadlightsStatus = inflated.findViewById(R.id.mLinHeadlightsStatus);
            mLinBacklightsStatus = inflated.findViewById(R.id.mLinBacklightsStatus);
            mTvHeadlightsStatus = inflated.findViewById(R.id.mTvHeadlightsStatus);
            mTvBacklightsStatus = inflated.findViewById(R.id.mTvBacklightsStatus);
            mCustomTakePhotoViewHeadlightsPhoto = inflated.findViewById(R.id.mCustomTakePhotoViewHeadlightsPhoto);
            mCustomTakePhotoViewBacklightsPhoto = inflated.findViewById(R.id.mCustomTakePhotoViewBacklightsPhoto);
            mLinHeadlightsStatus.setOnClickListener(this);
            mLinBacklightsStatus.setOnClickListener(this);

            //3 拍照
            mCustomTakePhotoViewHeadlightsPhoto.onTakePhotoClick(this, 8);
            mCustomTakePhotoViewBacklightsPhoto.onTakePhotoClick(this, 9);
            customTakePhotoViewList.add(mCustomTakePhotoViewHeadlightsPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewBacklightsPhoto);
        });
        // Report copy of the light section, with the header mRelTuckUp4 and handover time 4.
        mViewStub82.setOnInflateListener((stub, inflated) -> {
            mLinHeadlightsStatus2 = inflated.findViewById(R.id.mLinHeadlightsStatus2);
            mLinBacklightsStatus2 = inflated.findViewById(R.id.mLinBacklightsStatus2);
            mTvHeadlightsStatus2 = inflated.findViewById(R.id.mTvHeadlightsStatus2);
            mTvBacklightsStatus2 = inflated.findViewById(R.id.mTvBacklightsStatus2);
            mCustomTakePhotoViewHeadlightsPhoto2 = inflated.findViewById(R.id.mCustomTakePhotoViewHeadlightsPhoto2);
            mCustomTakePhotoViewBacklightsPhoto2 = inflated.findViewById(R.id.mCustomTakePhotoViewBacklightsPhoto2);
            mRelTuckUp4Parent = inflated.findViewById(R.id.mRelTuckUp4Parent);
            mRelTuckUp4 = inflated.findViewById(R.id.mRelTuckUp4);
            mLinTuckUp4 = inflated.findViewById(R.id.mLinTuckUp4);
            mLinTuckUp4Body = inflated.findViewById(R.id.mLinTuckUp4Body);
            mTvTuckUp4 = inflated.findViewById(R.id.mTvTuckUp4);
            mIvArrowTuckUp4 = inflated.findViewById(R.id.mIvArrowTuckUp4);
            mTvHandoverTime4 = inflated.findViewById(R.id.mTvHandoverTime4);
            mRelTuckUp4.setOnClickListener(this);
        });

        // Eight exterior photos: four 45‑degree body views, then four wheels.
        mViewStub9.setOnInflateListener((stub, inflated) -> {
            mCustomTakePhotoViewAppearanceLeftFrontPhoto = inflated.findViewById(R.id.mCustomTakePhotoViewAppearanceLeftFrontPhoto);
            mCustomTakePhotoViewAppearanceLeftRearPhoto = inflated.findViewById(R.id.mCustomTakePhotoViewAppearanceLeftRearPhoto);
            mCustomTakePhotoViewAppearanceRightRearPhoto = inflated.findViewById(R.id.mCustomTakePhotoViewAppearanceRightRearPhoto);
            mCustomTakePhotoViewAppearanceRightFrontPhoto = inflated.findViewById(R.id.mCustomTakePhotoViewAppearanceRightFrontPhoto);
            mCustomTakePhotoViewWheelLeftFrontPhoto = inflated.findViewById(R.id.mCustomTakePhotoViewWheelLeftFrontPhoto);
            mCustomTakePhotoViewWheelLeftRearPhoto = inflated.findViewById(R.id.mCustomTakePhotoViewWheelLeftRearPhoto);
            mCustomTakePhotoViewWheelRightRearPhoto = inflated.findViewById(R.id.mCustomTakePhotoViewWheelRightRearPhoto);
            mCustomTakePhotoViewWheelRightFrontPhoto = inflated.findViewById(R.id.mCustomTakePhotoViewWheelRightFrontPhoto);

            //3 拍照
            mCustomTakePhotoViewAppearanceLeftFrontPhoto.onTakePhotoClick(this, 10);
            mCustomTakePhotoViewAppearanceLeftRearPhoto.onTakePhotoClick(this, 11);
            mCustomTakePhotoViewAppearanceRightRearPhoto.onTakePhotoClick(this, 12);
            mCustomTakePhotoViewAppearanceRightFrontPhoto.onTakePhotoClick(this, 13);
            mCustomTakePhotoViewWheelLeftFrontPhoto.onTakePhotoClick(this, 14);
            mCustomTakePhotoViewWheelLeftRearPhoto.onTakePhotoClick(this, 15);
            mCustomTakePhotoViewWheelRightRearPhoto.onTakePhotoClick(this, 16);
            mCustomTakePhotoViewWheelRightFrontPhoto.onTakePhotoClick(this, 17);
            // Completes customTakePhotoViewList to 18 entries, indexes 0 to 17. Request code 18 is
            // kept for accessory photos and never indexes this list.
            customTakePhotoViewList.add(mCustomTakePhotoViewAppearanceLeftFrontPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewAppearanceLeftRearPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewAppearanceRightRearPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewAppearanceRightFrontPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewWheelLeftFrontPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewWheelLeftRearPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewWheelRightRearPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewWheelRightFrontPhoto);
        });

        // Report copy of the exterior photos. The header is mRelTuckUp5 and handover time 5.
        mViewStub92.setOnInflateListener((stub, inflated) -> {
            mCustomTakePhotoViewAppearanceLeftFrontPhoto2 = inflated.findViewById(R.id.mCustomTakePhotoViewAppearanceLeftFrontPhoto2);
            mCustomTakePhotoViewAppearanceLeftRearPhoto2 = inflated.findViewById(R.id.mCustomTakePhotoViewAppearanceLeftRearPhoto2);
            mCustomTakePhotoViewAppearanceRightRearPhoto2 = inflated.findViewById(R.id.mCustomTakePhotoViewAppearanceRightRearPhoto2);
            mCustomTakePhotoViewAppearanceRightFrontPhoto2 = inflated.findViewById(R.id.mCustomTakePhotoViewAppearanceRightFrontPhoto2);
            mCustomTakePhotoViewWheelLeftFrontPhoto2 = inflated.findViewById(R.id.mCustomTakePhotoViewWheelLeftFrontPhoto2);
            mCustomTakePhotoViewWheelLeftRearPhoto2 = inflated.findViewById(R.id.mCustomTakePhotoViewWheelLeftRearPhoto2);
            mCustomTakePhotoViewWheelRightRearPhoto2 = inflated.findViewById(R.id.mCustomTakePhotoViewWheelRightRearPhoto2);
            mCustomTakePhotoViewWheelRightFrontPhoto2 = inflated.findViewById(R.id.mCustomTakePhotoViewWheelRightFrontPhoto2);
            mRelTuckUp5Parent = inflated.findViewById(R.id.mRelTuckUp5Parent);
            mRelTuckUp5 = inflated.findViewById(R.id.mRelTuckUp5);
            mLinTuckUp5 = inflated.findViewById(R.id.mLinTuckUp5);
            mLinTuckUp5Body = inflated.findViewById(R.id.mLinTuckUp5Body);
            mTvTuckUp5 = inflated.findViewById(R.id.mTvTuckUp5);
            mIvArrowTuckUp5 = inflated.findViewById(R.id.mIvArrowTuckUp5);
            mTvHandoverTime5 = inflated.findViewById(R.id.mTvHandoverTime5);
            mRelTuckUp5.setOnClickListener(this);
        });

        // Last editable section. Because its post delay is the longest of the editable stubs,
        // every view used by the load callback and saveOrNext has already been looked up by the
        // time this listener runs.
        mViewStub10.setOnInflateListener((stub, inflated) -> {
            mRelAddAccessories = inflated.findViewById(R.id.mRelAddAccessories);
            mRelAddAccessories.setOnClickListener(this);

            mRecyclerViewCarInspectionAccessoryList = inflated.findViewById(R.id.mRecyclerViewCarInspectionAccessoryList);
            // The wrap‑content layout manager and the disabled nested scrolling let the list size
            // itself inside the outer ScrollView instead of scrolling on its own.
            mRecyclerViewCarInspectionAccessoryList.setLayoutManager(new WrapContentLinearLayoutManager(this));
            // The adapter is handed this activity, which implements the accessory callbacks
            // listTakePhoto, delete and edit.
            accessoryAdapter = new AccessoryAdapter(this, R.layout.adapter_accessory_list_item, carInspectionAccessoryList);
            accessoryAdapter.bindToRecyclerView(mRecyclerViewCarInspectionAccessoryList);
            mRecyclerViewCarInspectionAccessoryList.setNestedScrollingEnabled(false);
            // The Next and Save bar becomes visible only now, so saveOrNext cannot be triggered
            // before the views it reads exist.
            mTvProgress.setVisibility(View.GONE);
            mRelTabBottom.setVisibility(View.VISIBLE);
            // Loads the task and its reports. The response is applied by
            // getReturnTaskAndReportListener, which fills both the editable form and the report
            // copies.
            ServiceApiClient.getInstance().queryDeliveryReports(returnTaskId, 1, -1, getReturnTaskAndReportListener);
        });

        // Report copy of the accessory list, with the header mRelTuckUp6 and handover time 6.
        mViewStub102.setOnInflateListener((stub, inflated) -> {
            mRecyclerViewCarInspectionAccessoryList2 = inflated.findViewById(R.id.mRecyclerViewCarInspectionAccessoryList2);
            mRecyclerViewCarInspectionAccessoryList2.setLayoutManager(new WrapContentLinearLayoutManager(this));
            accessoryAdapter2 = new AccessoryAdapter(this, R.layout.adapter_accessory_list_item, carInspectionAccessoryList2);
            // Turns off the edit controls in this adapter's rows, which keeps the handover
            // accessory list read‑only.
            accessoryAdapter2.setShowEdit(false);
            accessoryAdapter2.bindToRecyclerView(mRecyclerViewCarInspectionAccessoryList2);
            mRecyclerViewCarInspectionAccessoryList2.setNestedScrollingEnabled(false);

            mRelTuckUp6Parent = inflated.findViewById(R.id.mRelTuckUp6Parent);
            mRelTuckUp6 = inflated.findViewById(R.id.mRelTuckUp6);
            mLinTuckUp6 = inflated.findViewById(R.id.mLinTuckUp6);
            mLinTuckUp6Body = inflated.findViewById(R.id.mLinTuckUp6Body);
            mTvTuckUp6 = inflated.findViewById(R.id.mTvTuckUp6);
            mIvArrowTuckUp6 = inflated.findViewById(R.id.mIvArrowTuckUp6);
            mTvHandoverTime6 = inflated.findViewById(R.id.mTvHandoverTime6);
            mRelTuckUp6.setOnClickListener(this);
        });


        // The stubs are inflated in steps 100 ms apart instead of all at once. The order matters:
        // stubs 5 to 9 must append their photo views in key order, and stub 10 must come after all
        // of them.
        new Handler().postDelayed(() -> mViewStub1.inflate(), 100);
        new Handler().postDelayed(() -> mViewStub2.inflate(), 200);
        new Handler().postDelayed(() -> mViewStub3.inflate(), 300);
        new Handler().postDelayed(() -> mViewStub4.inflate(), 400);
        new Handler().postDelayed(() -> mViewStub5.inflate(), 500);
        // Each editable stub and its report copy share a delay. Within one delay they run in
        // posting order, so the editable stub inflates first.
        new Handler().postDelayed(() -> mViewStub52.inflate(), 500);
        new Handler().postDelayed(() -> mViewStub6.inflate(), 600);
        new Handler().postDelayed(() -> mViewStub62.inflate(), 600);
        new Handler().postDelayed(() -> mViewStub7.inflate(), 700);
        new Handler().postDelayed(() -> mViewStub72.inflate(), 700);
        new Handler().postDelayed(() -> mViewStub8.inflate(), 800);
        new Handler().postDelayed(() -> mViewStub82.inflate(), 800);
        new Handler().postDelayed(() -> mViewStub9.inflate(), 900);
        new Handler().postDelayed(() -> mViewStub92.inflate(), 900);
        // Stub 10 triggers the task query. Stub 102 is posted after it, at the same delay.
        new Handler().postDelayed(() -> mViewStub10.inflate(), 1000);
        new Handler().postDelayed(() -> mViewStub102.inflate(), 1000);
    }

    /**
     * The back button closes the screen without saving. Next calls saveOrNext with 1, which
     * validates and submits. Save calls it with 0, which stores a draft without checks.
     */
    @OnClick({R.id.mLinBack, R.id.mTvNext, R.id.mTvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLinBack:
                finish();
                break;
            case R.id.mTvNext:
                saveOrNext(1);
                break;
            case R.id.mTvSave:
                saveOrNext(0);
                break;
            default:
                break;
        }
    }


    /**
     * Collects every editable field, turns picker text into numeric codes, and calls
     * submitVehicleInspection. With whetherSubmit 1 it first requires all 18 item photos.
     * Accessory rows are sent as they are, without checks.
     */
    private void saveOrNext(int whetherSubmit) {
        //1.基本信息
        // 1）证件照片
        String vehicleLicensePhotoUrl = mCustomTakePhotoViewVehicleLicensePhoto.getImageUrl();

        /**
         * 2.车辆证件和入库须知
         */
        int drivingMileage = CommonUtils.getIntFromView(mTvDrivingMileage);
        // The energy label was written by the load callback as "新能源" when energy type is 1 and
        // "燃油" otherwise, so its text decides which remaining value is sent.
        String energyType = mTvEnergyType.getText().toString();
        // Exactly one of the two remaining values is filled. For example, with energy type 1 the
        // label reads "新能源": remainingElectric is looked up in remainingMileageArray and
        // remainingOil stays 0. Any other label text leaves both at 0.
        int remainingElectric = energyType.equals("新能源") ? CommonUtils.findLastOptionIndex(mTvRemainingMileage.getText().toString(), getResources().getStringArray(R.array.remainingMileageArray)) : 0;
        // The oil value is found by matching the displayed text against
        // remainingOilTableNumberArray. The load callback writes oil levels as a count followed by
        // "格".
        int remainingOil = energyType.equals("燃油") ? CommonUtils.findLastOptionIndex(mTvRemainingMileage.getText().toString(), getResources().getStringArray(R.array.remainingOilTableNumberArray)) : 0;

        // 2.1仪表盘
        String dashboardPhotoUrl = mCustomTakePhotoViewDashboardPhoto.getImageUrl();
        // 2.2交接钥匙
        String keyPhotoUrl = mCustomTakePhotoViewKeyPhoto.getImageUrl();

        /**
         * 3、车内属性
         */
        // 3.1多媒体功能检查
        int multimediaStatusValue = CommonUtils.findLastOptionIndex(mTvMultimediaStatus.getText().toString(), getResources().getStringArray(R.array.submit_status1));
        // 3.1照片
        String multimediaPhotoUrl = mCustomTakePhotoViewMultimediaPhoto.getImageUrl();
        // 3.2空调功能检查
        int airConditioningStatusValue = CommonUtils.findLastOptionIndex(mTvAirConditioningStatus.getText().toString(), getResources().getStringArray(R.array.submit_status1));
        // 3.2照片
        String airConditioningPhotoUrl = mCustomTakePhotoViewAirConditioningPhoto.getImageUrl();
        // 3.3点烟器功能检查
        int cigaretteLighterStatusValue = CommonUtils.findLastOptionIndex(mTvCigaretteLighterStatus.getText().toString(), getResources().getStringArray(R.array.submit_status1));
        // 3.3照片
        String cigaretteLighterPhotoUrl = mCustomTakePhotoViewCigaretteLighterPhoto.getImageUrl();
        // 3.4前排座椅
        int frontSeatsStatusValue = CommonUtils.findLastOptionIndex(mTvFrontSeatsStatus.getText().toString(), getResources().getStringArray(R.array.submit_status2)) + 1;
        // 3.4照片
        String frontSeatsPhotoUrl = mCustomTakePhotoViewFrontSeatsPhoto.getImageUrl();
        // 3.5后排座椅
        int rearSeatsStatusValue = CommonUtils.findLastOptionIndex(mTvRearSeatsStatus.getText().toString(), getResources().getStringArray(R.array.submit_status2)) + 1;
        // 3.5照片
        String rearSeatsPhotoUrl = mCustomTakePhotoViewRearSeatsPhoto.getImageUrl();
        // 3.6前照灯及前双闪
        int headlightsStatusValue = CommonUtils.findLastOptionIndex(mTvHeadlightsStatus.getText().toString(), getResources().getStringArray(R.array.submit_status3)) + 1;
        // 3.6照片
        String headlightsPhotoUrl = mCustomTakePhotoViewHeadlightsPhoto.getImageUrl();
        // 3.7尾灯及尾双闪
        int backlightsStatusValue = CommonUtils.findLastOptionIndex(mTvBacklightsStatus.getText().toString(), getResources().getStringArray(R.array.submit_status3)) + 1;
        // 3.7照片
        String backlightsPhotoUrl = mCustomTakePhotoViewBacklightsPhoto.getImageUrl();

        /**
         * 3、外观与配件
         */
        // 3.1左前轮
        String wheelLeftFrontPhotoUrl = mCustomTakePhotoViewWheelLeftFrontPhoto.getImageUrl();
        // 3.2左后轮
        String wheelLeftRearPhotoUrl = mCustomTakePhotoViewWheelLeftRearPhoto.getImageUrl();
        // 3.3右后轮
        String wheelRightRearPhotoUrl = mCustomTakePhotoViewWheelRightRearPhoto.getImageUrl();
        // 3.4右前轮
        String wheelRightFrontPhotoUrl = mCustomTakePhotoViewWheelRightFrontPhoto.getImageUrl();
        // 3.5左前45度
        String appearanceLeftFrontPhotoUrl = mCustomTakePhotoViewAppearanceLeftFrontPhoto.getImageUrl();
        // 3.6左后45度
        String appearanceLeftRearPhotoUrl = mCustomTakePhotoViewAppearanceLeftRearPhoto.getImageUrl();
        // 3.7右后45度
        String appearanceRightRearPhotoUrl = mCustomTakePhotoViewAppearanceRightRearPhoto.getImageUrl();
        // 3.8右前45度
        String appearanceRightFrontPhotoUrl = mCustomTakePhotoViewAppearanceRightFrontPhoto.getImageUrl();

        // Checks run only on submit, one at a time in form order, and stop at the first empty
        // photo. For example, if both the dashboard and key photos are missing, only the dashboard
        // message appears and nothing is sent.
        if (whetherSubmit == 1) {
            // An empty address means the photo was never uploaded or its upload failed and was
            // cleared.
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

            // The exterior photos are checked wheels first, then body angles, though their keys
            // run the other way.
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

        // Shown for both save and submit, and dismissed in either callback.
        showWaitingDialog();
        // Every value is passed in one call. The seat and light codes were shifted up by one
        // above, so picker position 0 is sent as 1. The interior function codes are sent without a
        // shift.
        ServiceApiClient.getInstance().submitVehicleInspection(returnTaskId, 2, whetherSubmit,
                //1、车辆证件和入库须知
                vehicleLicensePhotoUrl,
                drivingMileage,
                remainingElectric,
                remainingOil,
                dashboardPhotoUrl,
                keyPhotoUrl,
                //2、车内属性
                multimediaStatusValue,
                multimediaPhotoUrl,
                airConditioningStatusValue,
                airConditioningPhotoUrl,
                cigaretteLighterStatusValue,
                cigaretteLighterPhotoUrl,
                frontSeatsStatusValue,
                frontSeatsPhotoUrl,
                rearSeatsStatusValue,
                rearSeatsPhotoUrl,
                headlightsStatusValue,
                headlightsPhotoUrl,
                backlightsStatusValue,
                backlightsPhotoUrl,
                //3、 外观与配件
                wheelLeftFrontPhotoUrl,
                wheelLeftRearPhotoUrl,
                wheelRightRearPhotoUrl,
                wheelRightFrontPhotoUrl,
                appearanceLeftFrontPhotoUrl,
                appearanceLeftRearPhotoUrl,
                appearanceRightRearPhotoUrl,
                appearanceRightFrontPhotoUrl,
                carInspectionAccessoryList,
                new VehicleInspectionCallback() {
                    // Both branches switch back to the UI thread before touching the dialog,
                    // toasts or navigation.
                    @Override
                    public void onSuccess(VehicleInspectionResponse response) {
                        runOnUiThread(() -> {
                            dismissWaitingDialog();
                            // saveOrNext is only called with 0 or 1, so these two cases cover
                            // every call.
                            switch (whetherSubmit) {
                                case 0:
                                    showSuccessToast("保存成功");
                                    break;
                                case 1:
                                    showSuccessToast("提交成功");
                                    // After a successful submit, the flow moves on to the damage
                                    // screen with the same returnTaskId and closes this screen, so
                                    // back does not return to the submitted form.
                                    startActivity(new Intent(AlsoVehicleCheckActivity.this, AlsoVehicleDamageActivity.class).putExtra("returnTaskId", returnTaskId));
                                    finish();
                                    break;
                            }
                        });
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        runOnUiThread(() -> {
                            dismissWaitingDialog();
                            showErrorToast(msg);
                        });
                    }
                });
    }


    /**
     * Routes clicks from the views wired in the inflate listeners. The status codes passed to
     * showOptionsPicker (0 to 7) are the codes getPickViewBackBody switches on to decide which
     * text view gets the chosen value.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mRelAddressParent:
                // latLng and address stay null until the task has loaded.
                goMap(latLng, address);
                break;
            case R.id.mTvDrivingMileage:
            // Opens the text input popup with the current mileage. getEditTextToString handles
            // type 1 by writing the entered text back into mTvDrivingMileage.
            EditTextPopuwindow editTextPopuwindow = new EditTextPopuwindow(this, 8, 0, mTvDrivingMileage.getText().toString(), this, 1,1);
            editTextPopuwindow.setAnimationStyle(R.style.picker_view_scale_anim);
            editTextPopuwindow.showAsDropDown(mTvTitle);
            break;
            case R.id.mTvRemainingMileage:
                // The title text, set in the load callback from the energy type, decides the
                // option list. "交接时剩余电量" gives the electric array; any other title gives the oil
                // array. The choice returns with status 0.
                String remainingMileageTitleString=mTvRemainingMileageTitle.getText().toString();
                CommonUtils.showOptionsPicker(this,remainingMileageTitleString , remainingMileageTitleString.equals("交接时剩余电量") ? getResources().getStringArray(R.array.remainingMileageArray) : getResources().getStringArray(R.array.remainingOilTableNumberArray), 0, this);
                break;
            // All three interior function pickers share the submit_status1 options. saveOrNext
            // later turns the chosen text back into its index.
            case R.id.mLinMultimediaStatus:
                CommonUtils.showOptionsPicker(this, "多媒体状态", getResources().getStringArray(R.array.submit_status1), 1, this);
                break;
            case R.id.mLinAirConditioningStatus:
                CommonUtils.showOptionsPicker(this, "空调状态", getResources().getStringArray(R.array.submit_status1), 2, this);
                break;
            case R.id.mLinCigaretteLighterStatus:
                CommonUtils.showOptionsPicker(this, "点烟器状态", getResources().getStringArray(R.array.submit_status1), 3, this);
                break;
            // Seat pickers use submit_status2. Their saved code is the option index plus one.
            case R.id.mLinFrontSeatsStatus:
                CommonUtils.showOptionsPicker(this, "前排座椅状态", getResources().getStringArray(R.array.submit_status2), 4, this);
                break;
            case R.id.mLinRearSeatsStatus:
                CommonUtils.showOptionsPicker(this, "后排座椅状态", getResources().getStringArray(R.array.submit_status2), 5, this);
                break;
            // Light pickers use submit_status3. Their saved code is also the option index plus
            // one.
            case R.id.mLinHeadlightsStatus:
                CommonUtils.showOptionsPicker(this, "前灯及前双闪灯状态", getResources().getStringArray(R.array.submit_status3), 6, this);
                break;
            case R.id.mLinBacklightsStatus:
                CommonUtils.showOptionsPicker(this, "后灯及后双闪灯状态", getResources().getStringArray(R.array.submit_status3), 7, this);
                break;
            // The first three sections collapse with the styled toggle and style argument 1. The
            // handover report sections below use the plain toggle.
            case R.id.mRelTuckUpFirst:
                CommonUtils.toggleExpandWithStyle(mLinTuckUpFirstBody, mTvTuckUpFirst, mIvArrowTuckUpFirst, mRelTuckUpFirstParent, 1);
                break;
            case R.id.mRelTuckUpSecond:
                CommonUtils.toggleExpandWithStyle(mLinTuckUpSecondBody, mTvTuckUpSecond, mIvArrowTuckUpSecond, mRelTuckUpSecondParent, 1);
                break;
            case R.id.mRelTuckUpThird:
                CommonUtils.toggleExpandWithStyle(mLinTuckUpThirdBody, mTvTuckUpThird, mIvArrowTuckUpThird, mRelTuckUpThirdParent, 1);
                break;
            // Each report section header toggles only its own body, title and arrow.
            case R.id.mRelTuckUp1:
                CommonUtils.toggleExpand(mLinTuckUp1Body, mTvTuckUp1, mIvArrowTuckUp1, mRelTuckUp1Parent);
                break;
            case R.id.mRelTuckUp2:
                CommonUtils.toggleExpand(mLinTuckUp2Body, mTvTuckUp2, mIvArrowTuckUp2, mRelTuckUp2Parent);
                break;
            case R.id.mRelTuckUp3:
                CommonUtils.toggleExpand(mLinTuckUp3Body, mTvTuckUp3, mIvArrowTuckUp3, mRelTuckUp3Parent);
                break;
            case R.id.mRelTuckUp4:
                CommonUtils.toggleExpand(mLinTuckUp4Body, mTvTuckUp4, mIvArrowTuckUp4, mRelTuckUp4Parent);
                break;
            case R.id.mRelTuckUp5:
                CommonUtils.toggleExpand(mLinTuckUp5Body, mTvTuckUp5, mIvArrowTuckUp5, mRelTuckUp5Parent);
                break;
            case R.id.mRelTuckUp6:
                CommonUtils.toggleExpand(mLinTuckUp6Body, mTvTuckUp6, mIvArrowTuckUp6, mRelTuckUp6Parent);
                break;

            case R.id.mRelAddAccessories:
                // Appends a blank row, with no file and no photo address, at the end of the list.
                // The adapter redraws the whole list afterwards.
                carInspectionAccessoryList.add(new GetDeliveryTaskAndReportsResponse.DataBean.carInspectionAccessoryListBean("", "", null, "暂无图片"));
                accessoryAdapter.notifyDataSetChanged();
                break;

        }
    }


    @Override
    public void getDate(Date date, int status) {

    }

    /**
     * Puts the picked option's text into the row matching the status code given when the picker
     * opened. Codes outside 0 to 7 are ignored.
     */
    @Override
    public void getPickViewBackBody(String body, int status) {
        switch (status) {
            case 0:
                mTvRemainingMileage.setText(body);
                break;
            case 1:
                mTvMultimediaStatus.setText(body);
                break;
            case 2:
                mTvAirConditioningStatus.setText(body);
                break;
            case 3:
                mTvCigaretteLighterStatus.setText(body);
                break;
            case 4:
                mTvFrontSeatsStatus.setText(body);
                break;
            case 5:
                mTvRearSeatsStatus.setText(body);
                break;
            case 6:
                mTvHeadlightsStatus.setText(body);
                break;
            case 7:
                mTvBacklightsStatus.setText(body);
                break;
        }
    }


    /**
     * 调用照相机
     */
    @Override
    public void takePhoto(int key) {
        // Rebuilds every name with one shared timestamp, then uses only the entry for this key.
        // For example, key 4 gives "photo_<millis>" followed by base name 4, and onActivityResult
        // reads that same entry back when request code 4 returns.
        for (int i = 0; i < takePhotoNameArray.length; i++) {
            takePhotoNameArrayNewDate[i] = "photo_" + System.currentTimeMillis() + takePhotoNameArray[i];
        }
        // The photo key is also the request code, which is how the result finds both its file name
        // and its view.
        openCamera(takePhotoNameArrayNewDate[key], key);
    }

    /**
     * 照相配件清单图片
     */
    @Override
    public void listTakePhoto(int position) {
        // Remembered in a field because the camera result and the upload callback come back later
        // without the row position.
        accessoryPosition = position;
        // A fresh time‑stamped name for each accessory photo, so repeated shots never reuse a file
        // name.
        accessoryListImageUrl = "photo_" + System.currentTimeMillis() + "_submit_vehicle_check_accesssory" + ".jpg";
        // Request code 18 marks an accessory photo. It sits outside the item keys 0 to 17.
        openCamera(accessoryListImageUrl, 18);
    }

    /**
     * 删除验车配件清单
     */
    @Override
    public void delete(int position) {
        // The row is removed by position and the list redrawn. accessoryPosition is not changed
        // here.
        carInspectionAccessoryList.remove(position);
        accessoryAdapter.notifyDataSetChanged();
    }

    /**
     * 编辑验车配件清单
     */
    @Override
    public void edit(int position, String accessoryName) {
        // Opens the text popup with the row's current name. getEditTextToString handles type 0 by
        // renaming the row at index id.
        EditTextPopuwindow editTextPopuwindow = new EditTextPopuwindow(this, 6, position, accessoryName, this, 0, 2);
        editTextPopuwindow.setAnimationStyle(R.style.picker_view_scale_anim);
        editTextPopuwindow.showAsDropDown(mTvTitle);
    }

    /**
     * 为验车任务配置清单TextView设置值
     */
    @Override
    public void getEditTextToString(String editTextToString, int id, int type) {
        // Type 0 renames the accessory row at position id; type 1 sets the driving mileage text.
        // Other types are ignored.
        switch (type) {
            case 0:
                // The row object is changed in place. The set call puts the same object back at
                // the same index.
                GetDeliveryTaskAndReportsResponse.DataBean.carInspectionAccessoryListBean bean = carInspectionAccessoryList.get(id);
                bean.setAccessoryName(editTextToString);
                carInspectionAccessoryList.set(id, bean);
                accessoryAdapter.notifyDataSetChanged();
                break;
            case 1:
                mTvDrivingMileage.setText(editTextToString);
                break;
        }
    }


    /**
     * 打开相机
     *
     * @param fileName    照片文件名
     * @param requestCode 0-17 检查项照片，18 配件清单照片
     */
    private void openCamera(String fileName, int requestCode) {
        // The camera is not opened unless external storage reports MEDIA_MOUNTED; otherwise the
        // user sees an error toast and nothing is launched.
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
            showErrorToast(getString(R.string.sd_card_error));
            return;
        }
        // 保存调用相机拍照后所生成的文件
        File file = new File(this.getFilesDir() + "/.certificate/");
        // mkdirs creates the whole .certificate path under the app's private files directory when
        // it is missing.
        if (!file.exists()) {
            file.mkdirs();
        }
        // Launches the camera activity from the Baidu OCR UI library, telling it where to write
        // the image. onActivityResult resolves the same name again through FileUtils.getFile to
        // find the file.
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath", FileUtils.getFile(this, fileName).getAbsolutePath());
        // Supplies the OCR license token, with native mode turned off through the nativeEnable
        // extra.
        intent.putExtra("nativeToken", OCR.getInstance(this).getLicense());
        intent.putExtra("nativeEnable", false);
        // The request code comes back unchanged in onActivityResult. There, 18 means an accessory
        // photo, and 0 to 17 index the item photo views and names.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera, leave every view and row as it
        // was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 18) {
                // Rebuilds the file from the accessory name stored by listTakePhoto, and updates
                // the row at the stored accessoryPosition.
                File file = FileUtils.getFile(this, accessoryListImageUrl);
                GetDeliveryTaskAndReportsResponse.DataBean.carInspectionAccessoryListBean bean = carInspectionAccessoryList.get(accessoryPosition);
                bean.setFilePath(file);
                // The row shows the local file with an uploading label, and its photo address is
                // cleared until the upload finishes.
                bean.setTitle("正在上传");
                bean.setAccessoryPhoto("");
                carInspectionAccessoryList.set(accessoryPosition, bean);
                accessoryAdapter.notifyDataSetChanged();
                uploading(file.getAbsolutePath(), requestCode);
                // Return here so the accessory result does not fall through to the item‑photo
                // path, where index 18 would be past the end of customTakePhotoViewList.
                return;
            }

            // Reads back the time‑stamped name takePhoto made for this key, which is the same name
            // the camera was told to write.
            File file = FileUtils.getFile(this, takePhotoNameArrayNewDate[requestCode]);
            // Shows the local file with an uploading label straight away. The server address
            // replaces it once the upload succeeds.
            customTakePhotoViewList.get(requestCode).setImageFile(file, "正在上传");
            uploading(file.getAbsolutePath(), requestCode);
        }
    }


    /**
     * 上传照片
     */
    private void uploading(String filePath, int index) {
        //index为18时是配件清单图片的上传
        FileUploader.getInstance().setListener(new UploadListener() {
            // FileUploader is a shared instance. Each call replaces its listener with one that
            // closes over this call's index, and then starts the upload.
            @Override
            public void onUploadStart() {
                // Every listener method may run off the UI thread, so each one hops back through
                // runOnUiThread before touching views.
                AlsoVehicleCheckActivity.this.runOnUiThread(() -> showWaitingDialog("正在上传"));
            }

            @Override
            public void onProgress(long current, long total) {
                AlsoVehicleCheckActivity.this.runOnUiThread(() -> {
                    // Only item photos show progress. Accessory rows have no progress display.
                    if (index != 18) {
                        // Percent sent, worked out in double to avoid integer division. For
                        // example, 512 of 2048 bytes gives 0.25 × 100, so the view gets 25.
                        customTakePhotoViewList.get(index).setProgress((int) ((double) current / (double) total * 100));
                    }
                });
            }

            @Override
            public void onUploadFinished(boolean isSuccess, UploadResult result) {
                AlsoVehicleCheckActivity.this.runOnUiThread(() -> {
                    dismissWaitingDialog();
                    // Index 18 goes to the accessory branch; any other index is a position in
                    // customTakePhotoViewList.
                    if (index != 18) {
                        if (isSuccess) {
                            // A success with a null result changes nothing, and only the waiting
                            // dialog is closed.
                            if (result != null) {
                                String imageUrl = result.getData();
                                // The address returned by the server becomes the view's image
                                // address, which is what saveOrNext later reads with getImageUrl.
                                customTakePhotoViewList.get(index).setImage(imageUrl);
                                showSuccessToast("上传成功");
                            }
                        } else {
                            // Clearing the file leaves the view with no address, so Next stops on
                            // this photo until it is taken again.
                            customTakePhotoViewList.get(index).setImageFile(null, "上传失败");
                            showErrorToast("上传失败");
                        }
                    } else {
                        // Uses the current accessoryPosition rather than a captured one, so the
                        // row is whichever listTakePhoto last chose.
                        GetDeliveryTaskAndReportsResponse.DataBean.carInspectionAccessoryListBean bean = carInspectionAccessoryList.get(accessoryPosition);
                        if (isSuccess) {
                            if (result != null) {
                                String imageUrl = result.getData();
                                // The local file set before the upload is read back and kept, so
                                // the row can still show it next to the uploaded address.
                                File filePath = carInspectionAccessoryList.get(accessoryPosition).getFilePath();
                                bean.setAccessoryPhoto(imageUrl);
                                bean.setFilePath(filePath);
                                bean.setTitle("上传成功");
                                carInspectionAccessoryList.set(accessoryPosition, bean);
                                accessoryAdapter.notifyDataSetChanged();
                                showSuccessToast("上传成功");
                            }
                        } else {
                            // On failure the row loses both its file and its address, and is
                            // labelled as failed.
                            bean.setAccessoryPhoto("");
                            bean.setFilePath(null);
                            bean.setTitle("上传失败");
                            carInspectionAccessoryList.set(accessoryPosition, bean);
                            accessoryAdapter.notifyDataSetChanged();
                            showErrorToast("上传失败");
                        }
                    }
                });
            }
        });
        // The two string arguments are passed to the uploader unchanged. Results arrive through
        // the listener installed above.
        FileUploader.getInstance().upload(filePath, "rent", "vehicle_photo");
    }

    /**
     * Applies the task response. It fills the basic info and license sections, then the editable
     * form from the return record when there is one, then both accessory lists, then the handover
     * report from the delivery record. It needs views from all the stubs to have been looked up
     * first.
     */
    GetDeliveryTaskAndReportsCallback getReturnTaskAndReportListener = new GetDeliveryTaskAndReportsCallback() {
        @Override
        public void onSuccess(GetDeliveryTaskAndReportsResponse response) {
            // Runs on the UI thread, dismisses the waiting dialog opened in initView, and then
            // writes into views from the inflated stubs.
            runOnUiThread(() -> {
                dismissWaitingDialog();
                // The response's basic task, lite task and vehicle license parts are read below
                // without null checks.
                GetDeliveryTaskAndReportsResponse.DataBean dataBean = response.getData();
                GetDeliveryTaskAndReportsResponse.DataBean.RentBasicTaskBean rentRentalTaskBean = dataBean.getRentBasicTask();
                GetDeliveryTaskAndReportsResponse.DataBean.RenLiteTaskBean renLiteTaskBean = dataBean.getRenLiteTask();
                //还车里程、电量、具体电量
                mTvRemainingMileageTitle.setText(renLiteTaskBean.getEnergyType()==1?"交接时剩余电量":"交接时剩余油量");
                // Energy type 1 gives the electric title and any other value the oil title.
                // onClick compares this exact text to choose the picker array, and the report copy
                // gets the same title.
                mTvRemainingMileageTitle2.setText(renLiteTaskBean.getEnergyType()==1?"交接时剩余电量":"交接时剩余油量");
                //1、入库任务基本信息
                mTvName.setText(rentRentalTaskBean.getUserName());
                mTvPlateNumber.setText(rentRentalTaskBean.getPlateNumber());
                // Services are appended to the list shared with mServiceAdapter. With zero
                // services, the count, the strip and its divider are all hidden.
                serviceList.addAll(rentRentalTaskBean.getService());
                mTvServiceNumber.setText(String.valueOf(serviceList.size()));
                mTvServiceNumber.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);
                mRelServiceParent.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);
                mViewServiceLine.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);
                mServiceAdapter.notifyDataSetChanged();
                imUsername = rentRentalTaskBean.getImUsername();
                mTvAddress.setText(rentRentalTaskBean.getAddress());
                //地址跳转高德地图需要经纬度
                latLng = new LatLng(rentRentalTaskBean.getLat(), rentRentalTaskBean.getLng());
                // Kept with latLng so a tap on the address row can open the map.
                address = rentRentalTaskBean.getAddress();


                // Top info section: VIN, plate, and a plate‑color icon that is blue when plate
                // type is 1 and green otherwise.
                GetDeliveryTaskAndReportsResponse.DataBean.RentCarVehicleLicenseBean rentCarVehicleLicenseBean = dataBean.getRentCarVehicleLicense();
                mTvVIN.setText(rentCarVehicleLicenseBean.getVin());
                mTvPlateNumber2.setText(rentCarVehicleLicenseBean.getPlateNumber());
                mIvPlateType.setImageResource(rentCarVehicleLicenseBean.getPlateType()==1?R.mipmap.license_plate_blue_icon:R.mipmap.license_plate_green_icon);
                mTvVehicleTypeName.setText(rentCarVehicleLicenseBean.getVehicleType());
                // This label is the text saveOrNext reads to choose between the electric and oil
                // remaining values.
                mTvEnergyType.setText(renLiteTaskBean.getEnergyType()==1?"新能源":"燃油");

                // The same license object is fetched again and fills the second and third
                // sections, including the three display‑only license photos.
                GetDeliveryTaskAndReportsResponse.DataBean.RentCarVehicleLicenseBean licenseBean = dataBean.getRentCarVehicleLicense();
                mTvVehicleType.setText(licenseBean.getVehicleType());
                mTvOwner.setText(licenseBean.getOwner());
                mTvUseNature.setText(licenseBean.getUseNature());
                mTvEngineNumber.setText(licenseBean.getEngineNumber());
                // The annual inspection expiry arrives as milliseconds and is formatted into a
                // date string for display.
                mTvAnnualInspectExpirationDate.setText(CommonUtils.formatDateMillis(licenseBean.getAnnualInspectExpirationDate()));
                mCustomTakePhotoViewOriginalPhoto.setImage(AlsoVehicleCheckActivity.this, licenseBean.getOriginalPhoto());
                mCustomTakePhotoViewVehiclePhoto.setImage(AlsoVehicleCheckActivity.this, licenseBean.getVehiclePhoto());
                mCustomTakePhotoViewCopyPhoto.setImage(AlsoVehicleCheckActivity.this, licenseBean.getCopyPhoto());
                mTvVehicleColor.setText(licenseBean.getVehicleColor());
                // The years count is shown with the "年" suffix added to it.
                mTvUsedYears.setText(licenseBean.getUsedYears() + "年");

                int chargingTypeInt = licenseBean.getChargingType();
                // Code 1 maps to "换电", 2 to "充电", 3 to "加油", and any other value, including 0, to
                // "加气".
                String chargingTypeString = chargingTypeInt == 1 ? "换电" : chargingTypeInt == 2 ? "充电" : chargingTypeInt == 3 ? "加油" : "加气";
                mTvChargingType.setText(chargingTypeString);
                // Only code 3 shows displacement under the "排量" title. Every other code shows
                // mileage plus "公里" under "续航里程"; for example, code 2 with mileage 400 shows
                // "400公里".
                mTvDisplacement.setText(chargingTypeInt == 3 ? licenseBean.getDisplacement() : licenseBean.getMileage() + "公里");
                mTvDisplacementTitle.setText(chargingTypeInt == 3 ? "排量" : "续航里程");

                //获取验车结果
                GetDeliveryTaskAndReportsResponse.DataBean.RentContractCarInspectionRecordBean rentContractDeliveryCarInspectionRecord = dataBean.getRentContractReturnCarInspectionRecord();
                // The record checked here comes from getRentContractReturnCarInspectionRecord,
                // despite the local variable's name. When it is null, this is a new return
                // inspection and the editable form keeps its blank fields.
                if (rentContractDeliveryCarInspectionRecord != null) {
                    // 1、行驶证照片
                    mCustomTakePhotoViewVehicleLicensePhoto.setImage(AlsoVehicleCheckActivity.this, rentContractDeliveryCarInspectionRecord.getVehicleLicensePhoto());
                    mCustomTakePhotoViewDashboardPhoto.setImage(AlsoVehicleCheckActivity.this, rentContractDeliveryCarInspectionRecord.getDashboardPhoto());
                    mCustomTakePhotoViewKeyPhoto.setImage(AlsoVehicleCheckActivity.this, rentContractDeliveryCarInspectionRecord.getKeyPhoto());
                    // The saved mileage is shown as plain digits, and saveOrNext reads it back as
                    // an int.
                    mTvDrivingMileage.setText(String.valueOf(rentContractDeliveryCarInspectionRecord.getDrivingMileage()));


                    // Electric levels are stored as an index into remainingMileageArray and shown
                    // as that option's text. Oil levels are shown as the stored count followed by
                    // "格".
                    if (renLiteTaskBean.getEnergyType() == 1) {//新能源
                        String[] remainingMileageArray = getResources().getStringArray(R.array.remainingMileageArray);
                        mTvRemainingMileage.setText(remainingMileageArray[rentContractDeliveryCarInspectionRecord.getRemainingMileage()]);
                    } else {
                        //处理文字
                        mTvRemainingMileage.setText(rentContractDeliveryCarInspectionRecord.getRemainingOilTableNumber() + "格");
                    }

                    // Each interior status is restored only when its photo is present, so a draft
                    // with no photo keeps the placeholder status text.
                    if (!TextUtils.isEmpty(rentContractDeliveryCarInspectionRecord.getMultimediaPhoto())){
                        mTvMultimediaStatus.setText(CommonUtils.getExpiredText(rentContractDeliveryCarInspectionRecord.getMultimediaStatus()));

                    }
                    if (!TextUtils.isEmpty(rentContractDeliveryCarInspectionRecord.getAirConditioningPhoto())){
                        mTvAirConditioningStatus.setText(CommonUtils.getExpiredText(rentContractDeliveryCarInspectionRecord.getAirConditioningStatus()));
                    }
                    if (!TextUtils.isEmpty(rentContractDeliveryCarInspectionRecord.getCigaretteLighterPhoto())) {
                        mTvCigaretteLighterStatus.setText(CommonUtils.getExpiredText(rentContractDeliveryCarInspectionRecord.getCigaretteLighterStatus()));
                    }
                    // 3.1多媒体功能检查照片
                    mCustomTakePhotoViewMultimediaPhoto.setImage(AlsoVehicleCheckActivity.this, rentContractDeliveryCarInspectionRecord.getMultimediaPhoto());
                    // 3.2空调功能检查照片
                    mCustomTakePhotoViewAirConditioningPhoto.setImage(AlsoVehicleCheckActivity.this, rentContractDeliveryCarInspectionRecord.getAirConditioningPhoto());
                    // 3.3点烟器功能检查照片
                    mCustomTakePhotoViewCigaretteLighterPhoto.setImage(AlsoVehicleCheckActivity.this, rentContractDeliveryCarInspectionRecord.getCigaretteLighterPhoto());


                    // 3.4前排座椅
                    mTvFrontSeatsStatus.setText(CommonUtils.getDamageText(rentContractDeliveryCarInspectionRecord.getFrontSeatsStatus()));
                    // 3.5后排座椅
                    mTvRearSeatsStatus.setText(CommonUtils.getDamageText(rentContractDeliveryCarInspectionRecord.getRearSeatsStatus()));
                    // 3.4前排座椅照片
                    mCustomTakePhotoViewFrontSeatsPhoto.setImage(AlsoVehicleCheckActivity.this, rentContractDeliveryCarInspectionRecord.getFrontSeatsPhoto());
                    // 3.5后排座椅照片
                    mCustomTakePhotoViewRearSeatsPhoto.setImage(AlsoVehicleCheckActivity.this, rentContractDeliveryCarInspectionRecord.getRearSeatsPhoto());


                    // 3.6前照灯及前双闪
                    mTvHeadlightsStatus.setText(CommonUtils.getValidityText(rentContractDeliveryCarInspectionRecord.getHeadlightsStatus()));
                    // 3.7尾灯及尾双闪
                    mTvBacklightsStatus.setText(CommonUtils.getValidityText(rentContractDeliveryCarInspectionRecord.getBacklightsStatus()));
                    // 3.6照片
                    mCustomTakePhotoViewHeadlightsPhoto.setImage(AlsoVehicleCheckActivity.this, rentContractDeliveryCarInspectionRecord.getHeadlightsPhoto());
                    // 3.7照片
                    mCustomTakePhotoViewBacklightsPhoto.setImage(AlsoVehicleCheckActivity.this, rentContractDeliveryCarInspectionRecord.getBacklightsPhoto());

                    // 3.1左前45度
                    mCustomTakePhotoViewAppearanceLeftFrontPhoto.setImage(AlsoVehicleCheckActivity.this, rentContractDeliveryCarInspectionRecord.getAppearanceLeftFrontPhoto());
                    // 3.2左后45度
                    mCustomTakePhotoViewAppearanceLeftRearPhoto.setImage(AlsoVehicleCheckActivity.this, rentContractDeliveryCarInspectionRecord.getAppearanceLeftRearPhoto());
                    // 3.3右后45度
                    mCustomTakePhotoViewAppearanceRightRearPhoto.setImage(AlsoVehicleCheckActivity.this, rentContractDeliveryCarInspectionRecord.getAppearanceRightRearPhoto());
                    // 3.4右前45度
                    mCustomTakePhotoViewAppearanceRightFrontPhoto.setImage(AlsoVehicleCheckActivity.this, rentContractDeliveryCarInspectionRecord.getAppearanceRightFrontPhoto());
                    // 3.5左前轮
                    mCustomTakePhotoViewWheelLeftFrontPhoto.setImage(AlsoVehicleCheckActivity.this, rentContractDeliveryCarInspectionRecord.getWheelLeftFrontPhoto());
                    // 3.6左后轮
                    mCustomTakePhotoViewWheelLeftRearPhoto.setImage(AlsoVehicleCheckActivity.this, rentContractDeliveryCarInspectionRecord.getWheelLeftRearPhoto());
                    // 3.7右后轮
                    mCustomTakePhotoViewWheelRightRearPhoto.setImage(AlsoVehicleCheckActivity.this, rentContractDeliveryCarInspectionRecord.getWheelRightRearPhoto());
                    // 3.8右前轮
                    mCustomTakePhotoViewWheelRightFrontPhoto.setImage(AlsoVehicleCheckActivity.this, rentContractDeliveryCarInspectionRecord.getWheelRightFrontPhoto());
                }


                //配件清单-验车结果
                if (dataBean.getReturnTaskCarInspectionAccessoryList() != null) {
                    // Saved accessory rows from the return inspection are appended to the editable
                    // list. A null list leaves it unchanged.
                    carInspectionAccessoryList.addAll(dataBean.getReturnTaskCarInspectionAccessoryList());
                    accessoryAdapter.notifyDataSetChanged();
                }

                //交接完成报告-配件清单
                if (dataBean.getDeliveryTaskCarInspectionAccessoryList() != null) {
                    // The handover accessory rows fill the read‑only second list.
                    carInspectionAccessoryList2.addAll(dataBean.getDeliveryTaskCarInspectionAccessoryList());
                    accessoryAdapter2.notifyDataSetChanged();
                }

                //交接完成报告-验车结果
                if (dataBean.getRentContractDeliveryCarInspectionRecord() != null) {
                    // The handover report comes from getRentContractDeliveryCarInspectionRecord
                    // and fills only the _2 views, which never take part in submitting.
                    GetDeliveryTaskAndReportsResponse.DataBean.RentContractCarInspectionRecordBean rentContractReturnCarInspectionRecordBean = dataBean.getRentContractDeliveryCarInspectionRecord();

                    //1、车辆证件和入库须知
                    // 1、行驶证照片
                    mCustomTakePhotoViewVehicleLicensePhoto2.setImage(AlsoVehicleCheckActivity.this, rentContractReturnCarInspectionRecordBean.getVehicleLicensePhoto());
                    mCustomTakePhotoViewDashboardPhoto2.setImage(AlsoVehicleCheckActivity.this, rentContractReturnCarInspectionRecordBean.getDashboardPhoto());
                    mCustomTakePhotoViewKeyPhoto2.setImage(AlsoVehicleCheckActivity.this, rentContractReturnCarInspectionRecordBean.getKeyPhoto());
                    // Report mileage is shown the same way as in the editable form.
                    mTvDrivingMileage2.setText(String.valueOf(rentContractReturnCarInspectionRecordBean.getDrivingMileage()));

                    // Uses the same energy‑type rule as the editable form: an index into
                    // remainingMileageArray for electric, a count followed by "格" for oil.
                    if (renLiteTaskBean.getEnergyType() == 1) {
                        String[] remainingMileageArray = getResources().getStringArray(R.array.remainingMileageArray);
                        mTvRemainingMileage2.setText(remainingMileageArray[rentContractReturnCarInspectionRecordBean.getRemainingMileage()]);
                    } else {
                        //处理文字
                        mTvRemainingMileage2.setText(rentContractReturnCarInspectionRecordBean.getRemainingOilTableNumber() + "格");
                    }

                    // Each report section header shows the record's creation time, formatted and
                    // padded with three trailing spaces.
                    mTvHandoverTime1.setText(CommonUtils.formatDateTime(rentContractReturnCarInspectionRecordBean.getCreateTime())+"   ");
                    mTvHandoverTime2.setText(CommonUtils.formatDateTime(rentContractReturnCarInspectionRecordBean.getCreateTime()) +"   ");
                    mTvHandoverTime3.setText(CommonUtils.formatDateTime(rentContractReturnCarInspectionRecordBean.getCreateTime()) +"   ");
                    mTvHandoverTime4.setText(CommonUtils.formatDateTime(rentContractReturnCarInspectionRecordBean.getCreateTime())+"   ");
                    mTvHandoverTime5.setText(CommonUtils.formatDateTime(rentContractReturnCarInspectionRecordBean.getCreateTime())+"   ");
                    mTvHandoverTime6.setText(CommonUtils.formatDateTime(rentContractReturnCarInspectionRecordBean.getCreateTime())+"   ");

                    // Report statuses use the same text helpers as the editable form, but here
                    // they are set without checking whether a photo exists.
                    mTvMultimediaStatus2.setText(CommonUtils.getExpiredText(rentContractReturnCarInspectionRecordBean.getMultimediaStatus()));
                    mTvAirConditioningStatus2.setText(CommonUtils.getExpiredText(rentContractReturnCarInspectionRecordBean.getAirConditioningStatus()));
                    mTvCigaretteLighterStatus2.setText(CommonUtils.getExpiredText(rentContractReturnCarInspectionRecordBean.getCigaretteLighterStatus()));
                    // 3.1多媒体功能检查照片
                    mCustomTakePhotoViewMultimediaPhoto2.setImage(AlsoVehicleCheckActivity.this, rentContractReturnCarInspectionRecordBean.getMultimediaPhoto());
                    // 3.2空调功能检查照片
                    mCustomTakePhotoViewAirConditioningPhoto2.setImage(AlsoVehicleCheckActivity.this, rentContractReturnCarInspectionRecordBean.getAirConditioningPhoto());
                    // 3.3点烟器功能检查照片
                    mCustomTakePhotoViewCigaretteLighterPhoto2.setImage(AlsoVehicleCheckActivity.this, rentContractReturnCarInspectionRecordBean.getCigaretteLighterPhoto());


                    // 3.4前排座椅
                    mTvFrontSeatsStatus2.setText(CommonUtils.getDamageText(rentContractReturnCarInspectionRecordBean.getFrontSeatsStatus()));
                    // 3.5后排座椅
                    mTvRearSeatsStatus2.setText(CommonUtils.getDamageText(rentContractReturnCarInspectionRecordBean.getRearSeatsStatus()));
                    // 3.4前排座椅照片
                    mCustomTakePhotoViewFrontSeatsPhoto2.setImage(AlsoVehicleCheckActivity.this, rentContractReturnCarInspectionRecordBean.getFrontSeatsPhoto());
                    // 3.5后排座椅照片
                    mCustomTakePhotoViewRearSeatsPhoto2.setImage(AlsoVehicleCheckActivity.this, rentContractReturnCarInspectionRecordBean.getRearSeatsPhoto());

                    // 3.6前照灯及前双闪
                    mTvHeadlightsStatus2.setText(CommonUtils.getValidityText(rentContractReturnCarInspectionRecordBean.getHeadlightsStatus()));
                    // 3.7尾灯及尾双闪
                    mTvBacklightsStatus2.setText(CommonUtils.getValidityText(rentContractReturnCarInspectionRecordBean.getBacklightsStatus()));
                    // 3.6照片
                    mCustomTakePhotoViewHeadlightsPhoto2.setImage(AlsoVehicleCheckActivity.this, rentContractReturnCarInspectionRecordBean.getHeadlightsPhoto());
                    // 3.7照片
                    mCustomTakePhotoViewBacklightsPhoto2.setImage(AlsoVehicleCheckActivity.this, rentContractReturnCarInspectionRecordBean.getBacklightsPhoto());


                    // 3.1左前45度
                    mCustomTakePhotoViewAppearanceLeftFrontPhoto2.setImage(AlsoVehicleCheckActivity.this, rentContractReturnCarInspectionRecordBean.getAppearanceLeftFrontPhoto());
                    // 3.2左后45度
                    mCustomTakePhotoViewAppearanceLeftRearPhoto2.setImage(AlsoVehicleCheckActivity.this, rentContractReturnCarInspectionRecordBean.getAppearanceLeftRearPhoto());
                    // 3.3右后45度
                    mCustomTakePhotoViewAppearanceRightRearPhoto2.setImage(AlsoVehicleCheckActivity.this, rentContractReturnCarInspectionRecordBean.getAppearanceRightRearPhoto());
                    // 3.4右前45度
                    mCustomTakePhotoViewAppearanceRightFrontPhoto2.setImage(AlsoVehicleCheckActivity.this, rentContractReturnCarInspectionRecordBean.getAppearanceRightFrontPhoto());
                    // 3.5左前轮
                    mCustomTakePhotoViewWheelLeftFrontPhoto2.setImage(AlsoVehicleCheckActivity.this, rentContractReturnCarInspectionRecordBean.getWheelLeftFrontPhoto());
                    // 3.6左后轮
                    mCustomTakePhotoViewWheelLeftRearPhoto2.setImage(AlsoVehicleCheckActivity.this, rentContractReturnCarInspectionRecordBean.getWheelLeftRearPhoto());
                    // 3.7右后轮
                    mCustomTakePhotoViewWheelRightRearPhoto2.setImage(AlsoVehicleCheckActivity.this, rentContractReturnCarInspectionRecordBean.getWheelRightRearPhoto());
                    // 3.8右前轮
                    mCustomTakePhotoViewWheelRightFrontPhoto2.setImage(AlsoVehicleCheckActivity.this, rentContractReturnCarInspectionRecordBean.getWheelRightFrontPhoto());

                }

            });
        }

        // Load failure only closes the dialog and shows the message. The form stays blank, though
        // the bottom bar is already visible.
        @Override
        public void onFailure(int status, String msg) {
            runOnUiThread(() -> {
                dismissWaitingDialog();
                showErrorToast(msg);
            });
        }
    };

}
