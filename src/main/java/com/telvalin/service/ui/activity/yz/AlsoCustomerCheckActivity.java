/*
 * Runs the return-acceptance check screen: five view stubs are inflated on staggered delays, and
 * the last one fires the query whose response fills the basic-info, vehicle and exception
 * sections. The inspector adds exception rows through the part-selection view, then edits,
 * photographs or deletes them through list callbacks keyed by row index. The customer's ID front
 * photo is read by OCR and then uploaded, while the handheld ID photo is uploaded directly. A
 * confirmation code is requested for the customer phone from the response. Submit checks both
 * uploaded ID photos, the code, the phone and every row's description and photo before sending the
 * verification.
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

import com.google.gson.Gson;
import com.amap.api.maps.model.LatLng;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.telvalin.service.R;
import com.telvalin.service.listener.ExceptionItemCallback;
import com.telvalin.service.listener.TakePhotoListener;
import com.telvalin.service.callback.VerificationCallback;
import com.telvalin.service.listener.SendCodeCallback;
import com.telvalin.service.adapter.yz.ExceptionListAdapter;
import com.telvalin.service.adapter.yz.ServiceAdapter;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.upload.UploadListener;
import com.telvalin.service.net.upload.FileUploader;
import com.telvalin.service.net.upload.UploadResult;
import com.telvalin.service.net.yz.callback.GetDeliveryTaskAndReportsCallback;
import com.telvalin.service.net.yz.model.GetDeliveryTaskAndReportsResponse;
import com.telvalin.service.ui.face.bean.IdCardFrontEntity;
import com.telvalin.service.ui.view.CustomTakePhotoView;
import com.telvalin.service.ui.view.ProgressTitleView;
import com.telvalin.service.ui.view.TimeCount;
import com.telvalin.service.ui.view.VehicleOutsideAbnormalSelectionView;
import com.telvalin.service.ui.view.WrapContentLinearLayoutManager;
import com.telvalin.service.ui.view.popuwindow.EditTextPopuwindow;
import com.telvalin.service.ui.view.switchview.SwitchButton;
import com.telvalin.service.utils.FileUtils;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//还车验收
public class AlsoCustomerCheckActivity extends BaseActivity implements View.OnClickListener, ExceptionItemCallback, TakePhotoListener, TakePhotoListener.Callback, EditTextPopuwindow.EditTextListener {
    @BindView(R.id.mLinBack)
    LinearLayout mLinBack;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mProgressTitleView)
    ProgressTitleView mProgressTitleView;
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
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.mRelTabBottom)
    RelativeLayout mRelTabBottom;
    @BindView(R.id.mTvProgress)
    TextView mTvProgress;
    @BindView(R.id.mTvSubmit)
    TextView mTvSubmit;
    private ServiceAdapter mServiceAdapter;
    private TextView mTvName, mTvPlateNumber, mTvServiceNumber, mTvAddress, mTvAddressTitle;
    /**
     * Shared by reference with the ServiceAdapter built when stub 1 inflates, so appending here
     * and notifying the adapter is all it takes to refresh the horizontal list.
     */
    private List<String> serviceList = new ArrayList<>();
    private RecyclerView mRecyclerViewService;
    private RelativeLayout mRelServiceParent, mRelAddressParent;
    private View mViewServiceLine;
    private String imUsername = "";//IM用户名
    private int returnTaskId;//任务id
    private String phoneNumber;//客户电话号码
    private TextView mTvVIN, mTvPlateNumber2, mTvEnergyType, mTvTuckUpFirst, mTvVehicleTypeName;
    private LinearLayout mLinTuckUpFirstBody, mLinSendCode;
    private RelativeLayout mRelTuckUpFirstParent, mRelTuckUpFirst;
    private ImageView mIvArrowTuckUpFirst, mIvPlateType;
    private VehicleOutsideAbnormalSelectionView mVehicleOutsideAbnormalSelectionView;
    private TextView mTvCarInspectionExceptionListNumber;
    private RecyclerView mRecyclerViewException;
    private ExceptionListAdapter exceptionListAdapter;
    /**
     * Backing list for exceptionListAdapter, and it is also handed to the part-selection view; the
     * row index is the key used by delete, edit, photo capture and upload completion.
     */
    private List<GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean> carInspectionExceptionList = new ArrayList<>();
    /**
     * Row index recorded when a row's photo is requested, read again in onActivityResult and when
     * the upload finishes; a newer request moves it to another row.
     */
    private int exceptionPosition;
    private TextView mTvInputCode, mTvTime;
    private String readIdCard;
    private LatLng latLng;
    private String address;
    private String readName;
    /**
     * The two ID photo views are put in customTakePhotoViewList at indexes 0 and 1, matching the
     * upload index, so their add order in stub 4 matters.
     */
    private CustomTakePhotoView mCustomerIdCardPositivePhoto, mCustomerIdCardHandheldPhoto;
    private TimeCount timeCount;
    private List<CustomTakePhotoView> customTakePhotoViewList = new ArrayList<>();
    private ImageView mIvMainDriverFrontPhoto, mIvFrontPhoto, mIvBackPhoto;
    private List<ImageView> imageViewList = new ArrayList<>();
    /**
     * Holds a file name, not a URL; onActivityResult rebuilds the same File from it for request
     * code 18.
     */
    private String exceptionListImageUrl;
    private SwitchButton mSwitchButton;
    /**
     * Fills three inflated sections from one response, so the views from stubs 1, 2 and 3 must
     * exist before this runs; stub 5, which sends the query, is inflated last for that reason.
     */
    GetDeliveryTaskAndReportsCallback getReturnTaskAndReportListener = new GetDeliveryTaskAndReportsCallback() {
        @Override
        public void onSuccess(GetDeliveryTaskAndReportsResponse response) {
            runOnUiThread(() -> {
                dismissWaitingDialog();
                GetDeliveryTaskAndReportsResponse.DataBean data = response.getData();
                GetDeliveryTaskAndReportsResponse.DataBean.RentBasicTaskBean rentBasicTask = data.getRentBasicTask();
                GetDeliveryTaskAndReportsResponse.DataBean.RenLiteTaskBean renLiteTask = data.getRenLiteTask();
                //基本信息
                mTvName.setText(rentBasicTask.getUserName());
                mTvPlateNumber.setText(renLiteTask.getPlateNumber());
                // addAll appends rather than replaces, so each response adds its services to
                // whatever the list already holds.
                serviceList.addAll(rentBasicTask.getService());
                mTvServiceNumber.setText(String.valueOf(serviceList.size()));
                // An empty service list hides the count, the service row and its divider together.
                mTvServiceNumber.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);
                mRelServiceParent.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);
                mViewServiceLine.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);
                mServiceAdapter.notifyDataSetChanged();
                imUsername = rentBasicTask.getImUsername();
                mTvAddress.setText(rentBasicTask.getAddress());
                // Stored for the address row click, which opens the map at this point.
                latLng = new LatLng(rentBasicTask.getLat(), rentBasicTask.getLng());
                address = rentBasicTask.getAddress();
                //车辆信息
                mTvVIN.setText(renLiteTask.getVin());
                mTvPlateNumber2.setText(renLiteTask.getPlateNumber());
                // Plate type 1 shows the blue plate icon and every other value shows the green
                // one.
                mIvPlateType.setImageResource(renLiteTask.getPlateType() == 1 ? R.mipmap.license_plate_blue_icon : R.mipmap.license_plate_green_icon);
                mTvVehicleTypeName.setText(renLiteTask.getVehicleTypeName());
                // Energy type 1 is shown as new-energy; any other value is shown as fuel.
                mTvEnergyType.setText(renLiteTask.getEnergyType() == 1 ? "新能源" : "燃油");
                // Rows already reported on the server are appended to the same list that locally
                // selected rows go into.
                carInspectionExceptionList.addAll(data.getReturnTaskCarInspectionExceptions());
                exceptionListAdapter.notifyDataSetChanged();

                // Count text is the row count plus a unit suffix, e.g. three rows show "3条"; every
                // list change below rewrites it the same way.
                mTvCarInspectionExceptionListNumber.setText(carInspectionExceptionList.size() + "条");

                // Hands the loaded rows to the selection view so their parts appear selected on
                // the vehicle diagram.
                mVehicleOutsideAbnormalSelectionView.setVehiclePartsSelection(carInspectionExceptionList);
                // Until this runs, phoneNumber is null, and both sending the code and submitting
                // stop with the customer-info error.
                phoneNumber = data.getRentUser().getPhoneNumber();
            });
        }

        @Override
        public void onFailure(final int i, final String s) {
            runOnUiThread(() -> {
                dismissWaitingDialog();
                showErrorToast(s);
            });
        }
    };
    /**
     * Completion of the final submit; success closes the screen, failure keeps the entered data so
     * the user can retry.
     */
    VerificationCallback verificationReturnTaskListener = new VerificationCallback() {
        @Override
        public void onSuccess() {
            runOnUiThread(() -> {
                dismissWaitingDialog();
                showSuccessToast("提交成功");
                finish();
            });
        }

        @Override
        public void onFailure(int i, final String s) {
            runOnUiThread(() -> {
                dismissWaitingDialog();
                showErrorToast(s);
            });
        }
    };
    /**
     * Camera output names are kept between takePhoto and onActivityResult, so the result handler
     * can rebuild the same File from the same name.
     */
    private String saveFrontIdCardPicName = "", personalVehicleName = "", drivingLicenseName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_also_customer_check);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setText(getString(R.string.also_vehicle_task));
        // 60-second countdown with one-second ticks that drives the resend timer shown next to the
        // send-code button.
        timeCount = new TimeCount(60000, 1000);
        // Falls back to 0 when the intent carries no task id.
        returnTaskId = getIntent().getIntExtra("returnTaskId", 0);
        ViewUtils.enableScrollViewOverscroll(mScrollView);
        // Each inflate listener is registered before the delayed inflate calls below, so it binds
        // that section's views as soon as the stub is replaced.
        mViewStub1.setOnInflateListener((viewStub, view) -> {
            //基本信息
            mRecyclerViewService = view.findViewById(R.id.mRecyclerViewService);
            mTvName = view.findViewById(R.id.mTvName);
            mTvPlateNumber = view.findViewById(R.id.mTvPlateNumber);
            mTvServiceNumber = view.findViewById(R.id.mTvServiceNumber);
            mTvAddressTitle = view.findViewById(R.id.mTvAddressTitle);
            mTvAddress = view.findViewById(R.id.mTvAddress);
            mRelAddressParent = view.findViewById(R.id.mRelAddressParent);
            mRelServiceParent = view.findViewById(R.id.mRelServiceParent);
            mViewServiceLine = view.findViewById(R.id.mViewServiceLine);
            mRelAddressParent.setOnClickListener(AlsoCustomerCheckActivity.this);
            mTvAddressTitle.setText("还车验收位置");
            // Created here rather than in the field declarations because the RecyclerView only
            // exists after stub 1 inflates.
            mServiceAdapter = new ServiceAdapter(R.layout.adapter_contract_details_service_list_item, serviceList);
            mRecyclerViewService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mServiceAdapter.bindToRecyclerView(mRecyclerViewService);
            ViewUtils.enableOverscroll(mRecyclerViewService);
        });
        mViewStub2.setOnInflateListener((viewStub, view) -> {
            //车辆信息
            mRelTuckUpFirstParent = view.findViewById(R.id.mRelTuckUpFirstParent);
            mRelTuckUpFirst = (RelativeLayout) view.findViewById(R.id.mRelTuckUpFirst);
            mTvTuckUpFirst = (TextView) view.findViewById(R.id.mTvTuckUpFirst);
            mTvVIN = (TextView) view.findViewById(R.id.mTvVIN);
            mTvPlateNumber2 = view.findViewById(R.id.mTvPlateNumber2);
            mTvVehicleTypeName = (TextView) view.findViewById(R.id.mTvVehicleTypeName);
            mTvEnergyType = (TextView) view.findViewById(R.id.mTvEnergyType);
            mIvArrowTuckUpFirst = (ImageView) view.findViewById(R.id.mIvArrowTuckUpFirst);
            mIvPlateType = view.findViewById(R.id.mIvPlateType);
            mLinTuckUpFirstBody = (LinearLayout) view.findViewById(R.id.mLinTuckUpFirstBody);
            mRelTuckUpFirst.setOnClickListener(AlsoCustomerCheckActivity.this);
        });
        // Inflating stub 3 is the first point at which the bottom submit bar is shown and the
        // progress text hidden.
        mViewStub3.setOnInflateListener((viewStub, view) -> {
            //车外附件检查
            mRelTabBottom.setVisibility(View.VISIBLE);
            mTvProgress.setVisibility(View.GONE);
            mVehicleOutsideAbnormalSelectionView = (VehicleOutsideAbnormalSelectionView) view.findViewById(R.id.mVehicleOutsideAbnormalSelectionView);
            mTvCarInspectionExceptionListNumber = (TextView) view.findViewById(R.id.mTvCarInspectionExceptionListNumber);
            mRecyclerViewException = (RecyclerView) view.findViewById(R.id.mRecyclerViewException);
            mRecyclerViewException.setNestedScrollingEnabled(false);
            mRecyclerViewException.setLayoutManager(new WrapContentLinearLayoutManager(this));
            exceptionListAdapter = new ExceptionListAdapter(this, R.layout.adapter_exception_list_item, carInspectionExceptionList);
            exceptionListAdapter.bindToRecyclerView(mRecyclerViewException);

            // Each part picked adds a new row with empty description and photo and a no-photo
            // title, so submit rejects it until both are filled.
            mVehicleOutsideAbnormalSelectionView.setVehicleOutsideAbnormalSelectionListener((i, s) -> {
                carInspectionExceptionList.add(new GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean(i, s, "", "", "暂无图片", null));
                exceptionListAdapter.notifyDataSetChanged();
                mTvCarInspectionExceptionListNumber.setText(carInspectionExceptionList.size() + "条");
            });
        });
        mViewStub4.setOnInflateListener((viewStub, view) -> {
            //身份证信息照片
            mCustomerIdCardPositivePhoto = view.findViewById(R.id.mCustomerIdCardPositivePhoto);
            mCustomerIdCardHandheldPhoto = view.findViewById(R.id.mCustomerIdCardHandheldPhoto);
            mIvMainDriverFrontPhoto = view.findViewById(R.id.mIvMainDriverFrontPhoto);
            // The second argument is the type passed back to takePhoto: 0 for the ID front, 1 for
            // the handheld photo.
            mCustomerIdCardPositivePhoto.onTakePhotoClick(AlsoCustomerCheckActivity.this, 0);
            mCustomerIdCardHandheldPhoto.onTakePhotoClick(AlsoCustomerCheckActivity.this, 1);
            customTakePhotoViewList.add(mCustomerIdCardPositivePhoto);
            customTakePhotoViewList.add(mCustomerIdCardHandheldPhoto);
            mIvFrontPhoto = view.findViewById(R.id.mIvFrontPhoto);
            mIvBackPhoto = view.findViewById(R.id.mIvBackPhoto);
            // Indexes 0 and 1 of imageViewList are the recognition indicators switched by upload
            // results for indexes 0 and 1.
            imageViewList.add(mIvMainDriverFrontPhoto);
            imageViewList.add(mIvFrontPhoto);
            imageViewList.add(mIvBackPhoto);

            mTvInputCode = (TextView) view.findViewById(R.id.mTvInputCode);
            mTvTime = view.findViewById(R.id.mTvTime);
            mLinSendCode = (LinearLayout) view.findViewById(R.id.mLinSendCode);
            mLinSendCode.setOnClickListener(AlsoCustomerCheckActivity.this);
            mTvInputCode.setOnClickListener(AlsoCustomerCheckActivity.this);
        });
        // Stub 5 is inflated last and sends the task and report query with returnTaskId and the
        // fixed arguments 3 and -1.
        mViewStub5.setOnInflateListener((viewStub, view) -> {
            mSwitchButton = view.findViewById(R.id.mSwitchButton);
            mRelTabBottom.setVisibility(View.VISIBLE);
            mTvProgress.setVisibility(View.GONE);
            //还车单和通报
            ServiceApiClient.getInstance().queryDeliveryReports(returnTaskId, 3, -1, getReturnTaskAndReportListener);
        });
        // Stubs inflate 100 ms apart, in order 1 to 5, which keeps the stub 5 query after the
        // views its response handler writes to.
        new Handler().postDelayed(() -> mViewStub1.inflate(), 100);
        new Handler().postDelayed(() -> mViewStub2.inflate(), 200);
        new Handler().postDelayed(() -> mViewStub3.inflate(), 300);
        new Handler().postDelayed(() -> mViewStub4.inflate(), 400);
        new Handler().postDelayed(() -> mViewStub5.inflate(), 500);
    }

    @OnClick({R.id.mLinBack, R.id.mTvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLinBack:
                finish();
                break;
            case R.id.mTvSubmit:
                // Submit reads views that only exist after stubs 4 and 5 inflate.
                String StrIdCard = mCustomerIdCardPositivePhoto.getImageUrl();
                String StrCardHandheld = mCustomerIdCardHandheldPhoto.getImageUrl();
                // The switch state is sent as 1 when checked and 0 otherwise.
                int isConfirm = mSwitchButton.isChecked() ? 1 : 0;
                // Checks run in a fixed order: ID front, handheld photo, code, phone, then rows;
                // the first failure shows its toast and stops the submit.
                if (TextUtils.isEmpty(StrIdCard)) {
                    showErrorToast("请上传身份证人像照片");
                    return;
                } else if (TextUtils.isEmpty(StrCardHandheld)) {
                    showErrorToast("请上传手持身份证照片");
                    return;
                } else {
                    String confirmCode = mTvInputCode.getText().toString();
                    if (confirmCode.length() == 0) {
                        showErrorToast("请输入核对确认码");
                        return;
                    } else if (TextUtils.isEmpty(phoneNumber)) {
                        showErrorToast("客户信息获取失败");
                        return;
                    } else {
                        // Every row needs a description and an uploaded photo URL; a row still
                        // uploading or whose upload failed has an empty photo and blocks submit.
                        for (GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean c : carInspectionExceptionList) {
                            if (TextUtils.isEmpty(c.getDescription()) || TextUtils.isEmpty(c.getPhoto())) {
                                showErrorToast("异常描述和照片不能为空");
                                return;
                            }
                        }
                        // The waiting dialog is dismissed only by verificationReturnTaskListener.
                        showWaitingDialog();
                        ServiceApiClient.getInstance().verificationReturnTask(returnTaskId, isConfirm, 0, phoneNumber, confirmCode, StrIdCard, StrCardHandheld, verificationReturnTaskListener);
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLinSendCode:
                if (TextUtils.isEmpty(phoneNumber)) {
                    showErrorToast("客户信息获取失败");
                } else {
                    showWaitingDialog();
                    // On success the countdown starts with this activity as its listener, so the
                    // sendConfirmationCode callbacks below lock the button and show the seconds
                    // left.
                    ServiceApiClient.getInstance().getVerificationCode(phoneNumber, 0, new SendCodeCallback() {
                        @Override
                        public void onSuccess() {
                            runOnUiThread(() -> {
                                dismissWaitingDialog();
                                timeCount.setSendConfirmationCodeListener(AlsoCustomerCheckActivity.this);
                                timeCount.start();
                            });
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            runOnUiThread(() -> {
                                dismissWaitingDialog();
                                showErrorToast(message);
                            });
                        }
                    });
                }
                break;
            case R.id.mRelAddressParent:
                // latLng and address are null until the query response arrives.
                goMap(latLng, address);
                break;
            case R.id.mRelTuckUpFirst:
                ViewUtils.toggleExpandWithStyle(mLinTuckUpFirstBody, mTvTuckUpFirst, mIvArrowTuckUpFirst, mRelTuckUpFirstParent, 1);
                break;
            case R.id.mTvInputCode:
                // Type argument 1 routes the entered text back to case 1 of getEditTextToString,
                // which writes it into the code field.
                EditTextPopuwindow mEditTextPopuwindow2 = new EditTextPopuwindow(AlsoCustomerCheckActivity.this, 15, 0, mTvInputCode.getText().toString(), this, 1, 1);
                mEditTextPopuwindow2.setAnimationStyle(R.style.picker_view_scale_anim);
                mEditTextPopuwindow2.showAsDropDown(mTvTitle);
                break;
        }
    }

    @Override
    public void listTakePhoto(int position) {
        exceptionPosition = position;
        exceptionListImageUrl = "photo_" + System.currentTimeMillis() + "_submit_vehicle_check_accesssory.jpg";
        openCamera(exceptionListImageUrl, 18);
    }


    @Override
    public void delete(int position) {
        mVehicleOutsideAbnormalSelectionView.clearVehiclePartsSelection(carInspectionExceptionList.get(position).getComponentId());
        carInspectionExceptionList.remove(position);
        exceptionListAdapter.notifyDataSetChanged();
        mTvCarInspectionExceptionListNumber.setText(carInspectionExceptionList.size() + "条");
    }

    @Override
    public void edit(int position, String string) {
        EditTextPopuwindow mEditTextPopuwindow = new EditTextPopuwindow(AlsoCustomerCheckActivity.this, 15, position, string, this, 0, 2);
        mEditTextPopuwindow.setAnimationStyle(R.style.picker_view_scale_anim);
        mEditTextPopuwindow.showAsDropDown(mTvTitle);
    }

    @Override
    public void getEditTextToString(String string, int number, int type) {
        switch (type) {
            case 0:
                GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean bean = carInspectionExceptionList.get(number);
                bean.setDescription(string);
                carInspectionExceptionList.set(number, bean);
                exceptionListAdapter.notifyDataSetChanged();
                mTvCarInspectionExceptionListNumber.setText(carInspectionExceptionList.size() + "条");
                break;
            case 1:
                mTvInputCode.setText(string);
                break;

        }
    }

    /**
     * Launches the camera activity writing to the file FileUtils creates for fileName, and the
     * result returns to onActivityResult under requestCode.
     */
    private void openCamera(String fileName, int requestCode) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(getFilesDir() + "/.certificate/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("outputFilePath", FileUtils.createImageFile(this, fileName).getAbsolutePath());
            intent.putExtra("nativeToken", OCR.getInstance(this).getLicense());
            intent.putExtra("nativeEnable", false);
            startActivityForResult(intent, requestCode);
        } else {
            showErrorToast(getString(R.string.sd_card_error));
        }
    }

    /**
     * FileUploader is a singleton with one listener, so each upload replaces the previous
     * listener, and the index captured here decides which branch handles the finish.
     */
    private void uploading(String path, final int index) {
        FileUploader.getInstance().setListener(new UploadListener() {
            @Override
            public void onUploadStart() {
                runOnUiThread(() -> showWaitingDialog("正在上传"));
            }

            @Override
            public void onProgress(long nowProgress, long allProgress) {
                // Logs percent done, e.g. 512 of 2048 bytes gives 25.
                LogUtils.log((int) ((double) nowProgress / (double) allProgress * 100) + "------nowProgress");
            }

            @Override
            public void onUploadFinished(final boolean isSuccess, final UploadResult result) {
                runOnUiThread(() -> {
                    dismissWaitingDialog();
                    switch (index) {
                        case 0:
                        case 1:
                            if (isSuccess) {
                                // A success without a result body shows the failure icon and
                                // stores an empty URL, which the submit check treats as missing.
                                imageViewList.get(index).setImageResource(result != null ? R.mipmap.correct_recognition_icon : R.mipmap.recognition_failure_icon);
                                String img = result == null ? "" : result.getData();
                                customTakePhotoViewList.get(index).setImage(img);
                                showSuccessToast("上传成功");
                            } else {
                                imageViewList.get(index).setImageResource(R.mipmap.recognition_failure_icon);
                                customTakePhotoViewList.get(index).setImageFile(null, "上传失败");
                                showErrorToast("上传失败");
                            }
                            imageViewList.get(index).setVisibility(View.VISIBLE);
                            break;
                        case 18://车外附件
                            // Uses the row index current when the upload finishes, not when it
                            // started.
                            GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean bean = carInspectionExceptionList.get(exceptionPosition);
                            if (isSuccess) {
                                // A success without a result body leaves the row as it was set
                                // before upload, with an empty photo and the uploading title.
                                if (result != null) {
                                    String photo = result.getData();
                                    // Keeps the local file already on the row so the list can keep
                                    // showing the captured image.
                                    File filePath = carInspectionExceptionList.get(exceptionPosition).getFilePath();
                                    bean.setPhoto(photo);
                                    bean.setFilePath(filePath);
                                    bean.setTitle("上传成功");
                                    carInspectionExceptionList.set(exceptionPosition, bean);
                                    exceptionListAdapter.notifyDataSetChanged();
                                    mTvCarInspectionExceptionListNumber.setText(carInspectionExceptionList.size() + "条");
                                    showSuccessToast("上传成功");
                                }
                            } else {
                                // On failure the photo is cleared, so the submit check rejects
                                // this row, and the local file reference is dropped.
                                bean.setPhoto("");
                                bean.setFilePath(null);
                                bean.setTitle("上传失败");
                                carInspectionExceptionList.set(exceptionPosition, bean);
                                exceptionListAdapter.notifyDataSetChanged();
                                mTvCarInspectionExceptionListNumber.setText(carInspectionExceptionList.size() + "条");
                                showErrorToast("上传失败");
                            }
                            break;
                    }
                });
            }
        });
        // The uploaded image URL comes back through the listener set just above.
        FileUploader.getInstance().upload(path, "rent", "vehicle_photo");
    }

    @Override
    public void sendConfirmationCodeFinish() {
        mLinSendCode.setEnabled(true);
        mTvTime.setVisibility(View.GONE);
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    public void sendConfirmationCodeStart() {
        // Disables the send button while the countdown runs, so a new code cannot be requested
        // until it ends.
        mLinSendCode.setEnabled(false);
        mTvTime.setVisibility(View.VISIBLE);
    }

    @Override
    public void sendConfirmationCodeProgress(final long l) {
        // The remaining milliseconds are shown in whole seconds, e.g. 45000 gives "剩余45秒".
        mTvTime.setText("剩余" + (l / 1000) + "秒");
    }

    @Override
    public void takePhoto(int type) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(getFilesDir() + "/.certificate/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            switch (type) {
                case 0:
                    saveFrontIdCardPicName = "photo_" + System.currentTimeMillis() + "submit_customer_check_id_card.jpg";
                    Intent intent = new Intent(this, CameraActivity.class);
                    intent.putExtra("contentType", "IDCardFront");
                    intent.putExtra("outputFilePath", FileUtils.createImageFile(this, saveFrontIdCardPicName).getAbsolutePath());
                    intent.putExtra("nativeToken", OCR.getInstance(this).getLicense());
                    intent.putExtra("nativeEnable", false);
                    startActivityForResult(intent, 0);
                    break;
                case 1:
                    personalVehicleName = "photo_" + System.currentTimeMillis() + "submit_customer_personal_vehicle_card.jpg";
                    Intent intent2 = new Intent(this, CameraActivity.class);
                    intent2.putExtra("outputFilePath", FileUtils.createImageFile(this, personalVehicleName).getAbsolutePath());
                    intent2.putExtra("nativeToken", OCR.getInstance(this).getLicense());
                    intent2.putExtra("nativeEnable", false);
                    startActivityForResult(intent2, 1);
                    break;
                case 2:
                    drivingLicenseName = "photo_" + System.currentTimeMillis() + "submit_customer_driving_license_card.jpg";
                    Intent intent3 = new Intent(this, CameraActivity.class);
                    intent3.putExtra("outputFilePath", FileUtils.createImageFile(getApplication(), drivingLicenseName).getAbsolutePath());
                    intent3.putExtra("nativeToken", OCR.getInstance(this).getLicense());
                    intent3.putExtra("nativeEnable", false);
                    startActivityForResult(intent3, 2);
                    break;
            }
        } else {
            showErrorToast(getString(R.string.sd_card_error));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera returns without any change to rows or photo views.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // Rebuilds the file from the stored name to find the photo the camera wrote.
                    File file0 = FileUtils.createImageFile(this.getApplicationContext(), saveFrontIdCardPicName);
                    //正面照片
                    mCustomerIdCardPositivePhoto.setImageFile(file0, "正在识别");
                    // The front photo is only uploaded after OCR returns a result with recognized
                    // words.
                    recIDCard("front", file0.getAbsolutePath());//请求百度识别
                    break;
                case 1:
                    File file1 = FileUtils.createImageFile(this.getApplicationContext(), personalVehicleName);
                    //手持照片
                    mCustomerIdCardHandheldPhoto.setImageFile(file1, "正在上传");
                    // The handheld photo skips recognition and uploads at once with index 1.
                    uploading(file1.getAbsolutePath(), requestCode);
                    break;
                case 18://车外附件
                    File file18 = FileUtils.createImageFile(this, exceptionListImageUrl);
                    // The row is set to uploading with an empty photo, so submit stays blocked
                    // until the upload finishes.
                    GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean bean = carInspectionExceptionList.get(exceptionPosition);
                    bean.setPhoto("");
                    bean.setFilePath(file18);
                    bean.setTitle("正在上传");
                    carInspectionExceptionList.set(exceptionPosition, bean);
                    exceptionListAdapter.notifyDataSetChanged();
                    mTvCarInspectionExceptionListNumber.setText(carInspectionExceptionList.size() + "条");
                    uploading(file18.getAbsolutePath(), requestCode);
                    break;
            }
        }
    }

    /**
     * Sends the front photo to OCR with direction and risk detection on; a parsed result with
     * words stores the ID number and name (empty when a field is missing) and uploads the file
     * under index 0, otherwise the front view shows the recognition failure.
     */
    private void recIDCard(String side, final String filePath) {
        showWaitingDialog("识别中..");
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(side);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置风险检测
        param.setDetectRisk(true);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {

            @Override
            public void onResult(IDCardResult result) {
                dismissWaitingDialog();
                if (result != null) {
                    // The raw JSON result is parsed with Gson into IdCardFrontEntity to read the
                    // words fields.
                    IdCardFrontEntity entity = new Gson().fromJson(result.getJsonRes(), IdCardFrontEntity.class);
                    if (entity == null) {
                        mCustomerIdCardPositivePhoto.setImageFile(null, "识别失败");
                        return;
                    }
                    IdCardFrontEntity.WordsResultBean wordsResultBean = entity.getWords_result();
                    if (wordsResultBean == null) {
                        mCustomerIdCardPositivePhoto.setImageFile(null, "识别失败");
                        return;
                    }
                    readIdCard = wordsResultBean.getId_num() == null ? "" : wordsResultBean.getId_num().getWords();
                    readName = wordsResultBean.getName() == null ? "" : wordsResultBean.getName().getWords();
                    uploading(filePath, 0);
                } else {
                    runOnUiThread(() -> mCustomerIdCardPositivePhoto.setImageFile(null, "识别失败"));
                }

            }

            @Override
            public void onError(OCRError error) {
                showErrorToast(getString(R.string.certificate_read_id_card_fail));
                dismissWaitingDialog();
                LogUtils.log("识别结果", error.getMessage());
                // Clearing the front photo view means submit will ask for the ID front again.
                runOnUiThread(() -> mCustomerIdCardPositivePhoto.setImageFile(null, "识别失败"));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FileUploader.getInstance().setListener(null);
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

}
