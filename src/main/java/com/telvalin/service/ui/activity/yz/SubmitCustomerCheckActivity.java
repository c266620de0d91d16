/*
 * Runs a vehicle handover confirmation screen: it loads a delivery task and collects three
 * customer photos (ID card front, customer with the vehicle, driving licence). It also records
 * exterior exceptions, each with a description and photo, then submits everything with an SMS
 * confirmation code. initView inflates four ViewStub sections on staggered delays, and the
 * listener of the last one starts the task query, whose callback fills views from all four
 * sections. Each photo goes camera → onActivityResult → optional OCR (recIDCard,
 * readDriverLicense) → uploading, and the upload callback writes the returned URL back into the
 * matching photo slot or exception row. The exception list, the phone number and the OCR name and
 * ID number are shared fields that onViewClicked validates and sends on submit.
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

import com.google.gson.Gson;
import com.amap.api.maps.model.LatLng;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.telvalin.service.R;
import com.telvalin.service.listener.ExceptionItemCallback;
import com.telvalin.service.listener.TakePhotoListener;
import com.telvalin.service.listener.SendCodeCallback;
import com.telvalin.service.adapter.yz.ExceptionListAdapter;
import com.telvalin.service.adapter.yz.ServiceAdapter;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.bean.DriverLicenseEntity;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.upload.UploadListener;
import com.telvalin.service.net.upload.FileUploader;
import com.telvalin.service.net.upload.UploadResult;
import com.telvalin.service.net.yz.callback.CompleteDeliveryTaskCallback;
import com.telvalin.service.net.yz.callback.GetDeliveryTaskAndReportsCallback;
import com.telvalin.service.net.yz.model.CompleteDeliveryTaskResponse;
import com.telvalin.service.net.yz.model.GetDeliveryTaskAndReportsResponse;
import com.telvalin.service.ui.face.bean.IdCardFrontEntity;
import com.telvalin.service.ui.view.CustomTakePhotoView;
import com.telvalin.service.ui.view.ProgressTitleView;
import com.telvalin.service.ui.view.TimeCount;
import com.telvalin.service.ui.view.VehicleOutsideAbnormalSelectionView;
import com.telvalin.service.ui.view.WrapContentLinearLayoutManager;
import com.telvalin.service.ui.view.popuwindow.EditTextPopuwindow;
import com.telvalin.service.utils.FileUtils;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 交车确认单提交
 */
public class SubmitCustomerCheckActivity extends BaseActivity implements View.OnClickListener, ExceptionItemCallback, TakePhotoListener, TakePhotoListener.ConfirmationCodeListener, EditTextPopuwindow.EditTextListener {

    @BindView(R.id.mLinBack)
    LinearLayout mLinBack;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvProgress)
    TextView mTvProgress;
    @BindView(R.id.mProgressTitleView)
    ProgressTitleView mProgressTitleView;
    /**
     * Four sections inflated in order by initView; their child views are not bound by ButterKnife
     * but looked up inside each stub's inflate listener, so those fields stay null until the stub
     * inflates.
     */
    @BindView(R.id.mViewStub1)
    ViewStub mViewStub1;
    @BindView(R.id.mViewStub2)
    ViewStub mViewStub2;
    @BindView(R.id.mViewStub3)
    ViewStub mViewStub3;
    @BindView(R.id.mViewStub4)
    ViewStub mViewStub4;
    /**
     * Bottom bar with the submit button, hidden at first and made visible when the third or fourth
     * section inflates, at which point the progress text is hidden.
     */
    @BindView(R.id.mRelTabBottom)
    RelativeLayout mRelTabBottom;
    @BindView(R.id.mTvSubmit)
    TextView mTvSubmit;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;

    /**
     * Views found inside the inflated stubs; code that touches them before their stub inflates
     * would hit null, which is why the task query is only fired from the fourth stub's listener.
     */
    private RecyclerView mRecyclerViewService;
    private TextView mTvName, mTvPlateNumber, mTvServiceNumber, mTvAddress;
    private RelativeLayout mRelAddressParent, mRelServiceParent, mRelTuckUpFirstParent, mRelTuckUpFirst;
    private View mViewServiceLine;
    private LinearLayout mLinTuckUpFirstBody, mLinSendCode;
    private ServiceAdapter mServiceAdapter;
    private TextView mTvTuckUpFirst, mTvVIN, mTvPlateNumber2, mTvVehicleTypeName, mTvEnergyType, mTvCarInspectionExceptionListNumber, mTvInputCode, mTvTime;
    private ImageView mIvArrowTuckUpFirst, mIvPlateType, mIvMainDriverFrontPhoto, mIvFrontPhoto, mIvBackPhoto;
    private VehicleOutsideAbnormalSelectionView mVehicleOutsideAbnormalSelectionView;
    private RecyclerView mRecyclerViewException;
    private ExceptionListAdapter exceptionListAdapter;
    /**
     * The three customer photo slots; each reports taps back through takePhoto with the index 0, 1
     * or 2 given in the fourth stub's listener.
     */
    private CustomTakePhotoView mCustomerIdCardPositivePhoto, mCustomerIdCardHandheldPhoto, mCustomerDrivingLicensePhoto;
    /**
     * Resend-code countdown of 60000 ms ticking every 1000 ms, created in initView and cancelled
     * in sendConfirmationCodeFinish and onDestroy.
     */
    private TimeCount timeCount;

    /**
     * serviceList:服务单包含的服务name
     */
    private List<String> serviceList = new ArrayList<>();
    private String imUsername = "";
    /**
     * Customer location and address from the task, passed to goMap when the address row is tapped;
     * both are null until the query succeeds.
     */
    private LatLng latLng;
    /**
     * readName and readIdCard are set in recIDCard just before the ID photo is uploaded, and are
     * only sent on submit inside userInfoBean; they stay null if ID recognition never succeeded.
     */
    private String address, readName, readIdCard;
    /**
     * Built only at submit time from the three photo URLs, the OCR name and ID number, and the
     * phone number.
     */
    private GetDeliveryTaskAndReportsResponse.DataBean.UserInfoBean userInfoBean;
    /**
     * deliveryTaskId identifies the task for both the query and the submission; exceptionPosition
     * holds a single row index, so each exception shot and its upload result are matched to the
     * row most recently tapped.
     */
    private int deliveryTaskId, exceptionPosition;
    /**
     * Shared with ExceptionListAdapter: rows come from the server and from the part selection
     * view, are edited in place by the description and photo callbacks, and the whole list is sent
     * on submit.
     */
    private List<GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean> carInspectionExceptionList = new ArrayList<>();
    /**
     * phoneNumber comes from the task's user info and gates both resending the code and
     * submitting; exceptionListImageUrl is the file name of the current exception shot, read back
     * in onActivityResult.
     */
    private String phoneNumber, exceptionListImageUrl;
    /**
     * Both lists are filled in the same order as the photo slots (0 ID front, 1 person with
     * vehicle, 2 driving licence), so uploading can address both with its Position index.
     */
    private List<CustomTakePhotoView> customTakePhotoViewList = new ArrayList<>();
    private List<ImageView> imageViewList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_customer_check);
        // Only the directly bound views are available here; views inside the stubs are looked up
        // later in their inflate listeners.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The dialog stays up until the task query's callback dismisses it, either on success or
        // on failure.
        showWaitingDialog();
        mTvTitle.setText(getString(R.string.submit_vehicle_task));
        // 60000 ms in total with a tick every 1000 ms, giving a 60 second resend countdown.
        timeCount = new TimeCount(60000, 1000);
        // Defaults to 0 when the extra is missing; the value is used as-is for both the query and
        // the submission.
        deliveryTaskId = getIntent().getIntExtra("deliveryTaskId", 0);
        ViewUtils.enableScrollViewOverscroll(mScrollView);
        // First section: customer name, plate, address row and a horizontal service list backed by
        // serviceList, which stays empty until the query callback appends to it.
        mViewStub1.setOnInflateListener((viewStub, inflated) -> {
            mRecyclerViewService = inflated.findViewById(R.id.mRecyclerViewService);
            mTvName = inflated.findViewById(R.id.mTvName);
            mTvPlateNumber = inflated.findViewById(R.id.mTvPlateNumber);
            mTvServiceNumber = inflated.findViewById(R.id.mTvServiceNumber);
            mTvAddress = inflated.findViewById(R.id.mTvAddress);
            mRelAddressParent = inflated.findViewById(R.id.mRelAddressParent);
            mRelServiceParent = inflated.findViewById(R.id.mRelServiceParent);
            mViewServiceLine = inflated.findViewById(R.id.mViewServiceLine);
            mRelAddressParent.setOnClickListener(this);
            //服务列表RecyclerView
            mServiceAdapter = new ServiceAdapter(R.layout.adapter_contract_details_service_list_item, serviceList);
            mRecyclerViewService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mServiceAdapter.bindToRecyclerView(mRecyclerViewService);
            ViewUtils.enableOverscroll(mRecyclerViewService);
        });
        // Second section: vehicle details with a collapsible body that onClick expands or
        // collapses.
        mViewStub2.setOnInflateListener((viewStub, inflated) -> {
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
        // Third section: exception list and the part selection view; the list adapter shares
        // carInspectionExceptionList, so changes to that list only need a notify call.
        mViewStub3.setOnInflateListener((viewStub, inflated) -> {
            mRelTabBottom.setVisibility(View.VISIBLE);
            mTvProgress.setVisibility(View.GONE);
            mVehicleOutsideAbnormalSelectionView = inflated.findViewById(R.id.mVehicleOutsideAbnormalSelectionView);
            mTvCarInspectionExceptionListNumber = inflated.findViewById(R.id.mTvCarInspectionExceptionListNumber);
            mRecyclerViewException = inflated.findViewById(R.id.mRecyclerViewException);
            mRecyclerViewException.setNestedScrollingEnabled(false);
            mRecyclerViewException.setLayoutManager(new WrapContentLinearLayoutManager(SubmitCustomerCheckActivity.this));
            exceptionListAdapter = new ExceptionListAdapter(SubmitCustomerCheckActivity.this, R.layout.adapter_exception_list_item, carInspectionExceptionList);
            exceptionListAdapter.bindToRecyclerView(mRecyclerViewException);
            // Picking a part appends a new row with empty strings and no file, so submission is
            // blocked until that row gets both a description and a photo.
            mVehicleOutsideAbnormalSelectionView.setVehicleOutsideAbnormalSelectionListener((componentId, name) -> {
                carInspectionExceptionList.add(new GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean(componentId, name, "", "", "暂无图片", null));
                exceptionListAdapter.notifyDataSetChanged();
                mTvCarInspectionExceptionListNumber.setText(carInspectionExceptionList.size() + "条");
            });
        });
        // Fourth section: customer photo slots, OCR status icons and the confirmation code row.
        mViewStub4.setOnInflateListener((viewStub, inflated) -> {
            mCustomerIdCardPositivePhoto = inflated.findViewById(R.id.mCustomerIdCardPositivePhoto);
            mCustomerIdCardHandheldPhoto = inflated.findViewById(R.id.mCustomerIdCardHandheldPhoto);
            mCustomerDrivingLicensePhoto = inflated.findViewById(R.id.mCustomerDrivingLicensePhoto);
            mIvMainDriverFrontPhoto = inflated.findViewById(R.id.mIvMainDriverFrontPhoto);
            // The indexes given here come back through takePhoto and also become the request code
            // and upload Position, so they must match the order of customTakePhotoViewList and
            // imageViewList filled just below.
            mCustomerIdCardPositivePhoto.onTakePhotoClick(this, 0);
            mCustomerIdCardHandheldPhoto.onTakePhotoClick(this, 1);
            mCustomerDrivingLicensePhoto.onTakePhotoClick(this, 2);
            customTakePhotoViewList.add(mCustomerIdCardPositivePhoto);
            customTakePhotoViewList.add(mCustomerIdCardHandheldPhoto);
            customTakePhotoViewList.add(mCustomerDrivingLicensePhoto);
            mIvFrontPhoto = inflated.findViewById(R.id.mIvFrontPhoto);
            mIvBackPhoto = inflated.findViewById(R.id.mIvBackPhoto);
            imageViewList.add(mIvMainDriverFrontPhoto);
            imageViewList.add(mIvFrontPhoto);
            imageViewList.add(mIvBackPhoto);
            mTvInputCode = inflated.findViewById(R.id.mTvInputCode);
            mTvTime = inflated.findViewById(R.id.mTvTime);
            mLinSendCode = inflated.findViewById(R.id.mLinSendCode);
            mLinSendCode.setOnClickListener(this);
            mTvInputCode.setOnClickListener(this);
            mRelTabBottom.setVisibility(View.VISIBLE);
            mTvProgress.setVisibility(View.GONE);
            //查询服务单详情
            ServiceApiClient.getInstance().queryDeliveryTaskAndReports(deliveryTaskId, 4, getDeliveryTaskAndReportsListener);
        });
        // These handlers post on the current thread's looper at 100, 200, 300 and 400 ms, so the
        // fourth stub, which starts the query, inflates after the other three.
        new Handler().postDelayed(() -> mViewStub1.inflate(), 100);
        new Handler().postDelayed(() -> mViewStub2.inflate(), 200);
        new Handler().postDelayed(() -> mViewStub3.inflate(), 300);
        new Handler().postDelayed(() -> mViewStub4.inflate(), 400);
    }

    @OnClick({R.id.mLinBack, R.id.mTvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLinBack:
                finish();
                break;
            // Checks run in a fixed order and stop at the first failure with a toast: the three
            // photo URLs, the confirmation code, the customer phone, then every exception row.
            case R.id.mTvSubmit:
                String mCustomerIdCardPositiveUrl = mCustomerIdCardPositivePhoto.getImageUrl();
                String mCustomerIdCardHandheldUrl = mCustomerIdCardHandheldPhoto.getImageUrl();
                String mCustomerDrivingLicenseUrl = mCustomerDrivingLicensePhoto.getImageUrl();
                if (TextUtils.isEmpty(mCustomerIdCardPositiveUrl)) {
                    showErrorToast("请上传身份证人像照片");
                    return;
                }
                if (TextUtils.isEmpty(mCustomerIdCardHandheldUrl)) {
                    showErrorToast("请上传人车合影照片");
                    return;
                }
                if (TextUtils.isEmpty(mCustomerDrivingLicenseUrl)) {
                    showErrorToast("请上传驾驶证照片");
                    return;
                }
                String mTvInputCodeString = mTvInputCode.getText().toString();
                if (mTvInputCodeString.length() == 0) {
                    showErrorToast("请输入核对确认码");
                    return;
                }
                if (TextUtils.isEmpty(phoneNumber)) {
                    showErrorToast("客户信息获取失败");
                    return;
                }
                // Each row needs both a description and an uploaded photo URL; an empty exception
                // list passes this loop, so a task with no exceptions can be submitted.
                for (GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean bean : carInspectionExceptionList) {
                    if (TextUtils.isEmpty(bean.getDescription()) || TextUtils.isEmpty(bean.getPhoto())) {
                        showErrorToast("异常描述和照片不能为空");
                        return;
                    }
                }
                // readName and readIdCard come from the last successful ID card OCR and are sent
                // as they stand.
                userInfoBean = new GetDeliveryTaskAndReportsResponse.DataBean.UserInfoBean(mCustomerIdCardPositiveUrl, mCustomerIdCardHandheldUrl, mCustomerDrivingLicenseUrl, readName, readIdCard, phoneNumber);
                showWaitingDialog();
                // The two 1 arguments are passed unchanged; on success the screen closes, on
                // failure the server message is shown and the user can submit again.
                ServiceApiClient.getInstance().completeDeliveryTask(deliveryTaskId, 1, 1, mTvInputCodeString, userInfoBean, carInspectionExceptionList, new CompleteDeliveryTaskCallback() {
                    @Override
                    public void onSuccess(CompleteDeliveryTaskResponse responses) {
                        // Network callbacks switch to the UI thread before touching the dialog,
                        // toasts or the activity.
                        runOnUiThread(() -> {
                            dismissWaitingDialog();
                            showSuccessToast("提交成功");
                            finish();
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
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mRelTuckUpFirst:
                // Expands or collapses the vehicle detail body and updates its label and arrow.
                ViewUtils.toggleExpandWithStyle(mLinTuckUpFirstBody, mTvTuckUpFirst, mIvArrowTuckUpFirst, mRelTuckUpFirstParent, 1);
                break;
            case R.id.mRelAddressParent:
                // latLng and address are still null if the task query has not succeeded yet.
                goMap(latLng, address);
                break;
            case R.id.mLinSendCode://重新发送
                // Without a phone number from the task query no code can be requested.
                if (TextUtils.isEmpty(phoneNumber)) {
                    showErrorToast("客户信息获取失败");
                    return;
                }
                showWaitingDialog();
                // On success this activity is registered for the countdown callbacks below and the
                // timer starts; the 0 argument is passed unchanged to the request.
                ServiceApiClient.getInstance().getVerificationCode(phoneNumber, 0, new SendCodeCallback() {
                    @Override
                    public void onSuccess() {
                        runOnUiThread(() -> {
                            dismissWaitingDialog();
                            timeCount.setSendConfirmationCodeListener(SubmitCustomerCheckActivity.this);
                            timeCount.start();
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
                break;
            case R.id.mTvInputCode:
                // Opens an editor prefilled with the current code; the entered text returns
                // through getEditTextToString, where flag 1 puts it into mTvInputCode.
                EditTextPopuwindow editTextPopuwindow1 = new EditTextPopuwindow(this, 15, 0, mTvInputCode.getText().toString(), SubmitCustomerCheckActivity.this, 1, 1);
                editTextPopuwindow1.setAnimationStyle(R.style.picker_view_scale_anim);
                editTextPopuwindow1.showAsDropDown(mTvTitle);
                break;
        }
    }

    @Override
    public void listTakePhoto(int position) {
        // Both the row index and the generated file name are read again later by onActivityResult
        // case 18 and by the upload callback.
        exceptionPosition = position;
        // The current time in the name keeps each shot in its own file, so a retake does not reuse
        // the previous file.
        exceptionListImageUrl = "photo_" + System.currentTimeMillis() + "_submit_vehicle_check_accesssory.jpg";
        openCamera(exceptionListImageUrl, 18);//开始拍照
    }

    @Override
    public void delete(int position) {
        // The component id has to be read before the row is removed, so the matching part is
        // unselected in the selection view and can be picked again.
        mVehicleOutsideAbnormalSelectionView.clearVehiclePartsSelection(carInspectionExceptionList.get(position).getComponentId());
        carInspectionExceptionList.remove(position);
        exceptionListAdapter.notifyDataSetChanged();
        mTvCarInspectionExceptionListNumber.setText(carInspectionExceptionList.size() + "条");
    }

    /**
     * 编辑该条异常
     *
     * @param position
     */
    @Override
    public void edit(int position, String content) {
        // Opens an editor prefilled with the row's current text; the result comes back to case 0
        // of getEditTextToString with this position.
        EditTextPopuwindow editTextPopuwindow = new EditTextPopuwindow(this, 15, position, content, SubmitCustomerCheckActivity.this, 0, 2);
        editTextPopuwindow.setAnimationStyle(R.style.picker_view_scale_anim);
        editTextPopuwindow.showAsDropDown(mTvTitle);
    }

    /**
     * 处理EditTextPopuwindow的回调.
     */
    @Override
    public void getEditTextToString(String content, int position, int flag) {
        switch (flag) {
            case 0:
                // The bean is changed in place; set writes the same object back at its index
                // before the adapter is refreshed.
                GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean bean = carInspectionExceptionList.get(position);
                bean.setDescription(content);
                carInspectionExceptionList.set(position, bean);
                exceptionListAdapter.notifyDataSetChanged();
                mTvCarInspectionExceptionListNumber.setText(carInspectionExceptionList.size() + "条");
                break;
            case 1:
                // Puts the code typed in the editor into the row read by submit.
                mTvInputCode.setText(content);
                break;
        }

    }

    /**
     * 拍照
     *
     * @param fileUrl     保存文件的路径
     * @param requestCode 拍照界面callback
     */
    private void openCamera(String fileUrl, int requestCode) {
        // The camera is only started when external storage is mounted; the .certificate folder
        // under the app's files directory is created if absent.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File mFile = new File(getFilesDir() + "/.certificate/");
            if (!mFile.exists()) {
                mFile.mkdirs();
            }
            Intent intent = new Intent(SubmitCustomerCheckActivity.this, CameraActivity.class);
            // CameraActivity writes the shot to this path, which onActivityResult rebuilds from
            // the same file name.
            intent.putExtra("outputFilePath", FileUtils.getFile(SubmitCustomerCheckActivity.this, fileUrl).getAbsolutePath());
            intent.putExtra("nativeToken", OCR.getInstance(SubmitCustomerCheckActivity.this).getLicense());
            intent.putExtra("nativeEnable", false);
            startActivityForResult(intent, requestCode);
        } else {
            showErrorToast(getString(R.string.sd_card_error));
        }
    }

    /**
     * 上传图片
     *
     * @param imagePath 文件地址
     * @param Position  图片类型(0-2为客户证件照片,18为异常照片)
     */
    private void uploading(String imagePath, int Position) {
        // FileUploader is one shared instance with a single listener, so each call replaces the
        // previous listener; Position is captured by this listener to route the result.
        FileUploader.getInstance().setListener(new UploadListener() {
            @Override
            public void onUploadStart() {
                runOnUiThread(() -> showWaitingDialog("正在上传"));
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                // Percentage for logging only; for example 512 of 2048 bytes gives 25.
                int nowProgress = (int) ((double) currentSize / totalSize * 100);
                LogUtils.log(nowProgress + "------nowProgress");
            }

            @Override
            public void onUploadFinished(boolean successful, UploadResult result) {
                runOnUiThread(() -> {
                    dismissWaitingDialog();
                    // 0 to 2 update the customer photo slot and status icon of the same index; 18
                    // updates the exception row at exceptionPosition.
                    switch (Position) {
                        case 0:
                        case 1:
                        case 2:
                            // A successful upload with no result shows the failure icon and stores
                            // an empty URL in the slot.
                            if (successful) {
                                imageViewList.get(Position).setImageResource(result == null ? R.mipmap.recognition_failure_icon
                                        : R.mipmap.correct_recognition_icon);
                                String url = result == null ? "" : result.getData();
                                customTakePhotoViewList.get(Position).setImage(url);
                                showSuccessToast("上传成功");
                            } else {
                                imageViewList.get(Position).setImageResource(R.mipmap.recognition_failure_icon);
                                customTakePhotoViewList.get(Position).setImageFile(null, "上传失败");
                                showErrorToast("上传失败");
                            }
                            // The status icon is made visible for every outcome of the three
                            // customer slots.
                            imageViewList.get(Position).setVisibility(View.VISIBLE);
                            break;
                        case 18:
                            // Uses exceptionPosition at the moment the upload ends, that is the
                            // row of the most recent exception shot.
                            GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean bean = carInspectionExceptionList.get(exceptionPosition);
                            if (successful) {
                                // A successful upload with a null result changes nothing, so the
                                // row keeps its uploading state.
                                if (null != result) {
                                    String url = result.getData();
                                    File filePath = carInspectionExceptionList.get(exceptionPosition).getFilePath();
                                    bean.setPhoto(url);
                                    bean.setFilePath(filePath);
                                    bean.setTitle("上传成功");
                                    //将其赋值给list
                                    carInspectionExceptionList.set(exceptionPosition, bean);
                                    exceptionListAdapter.notifyDataSetChanged();
                                    mTvCarInspectionExceptionListNumber.setText(carInspectionExceptionList.size() + "条");
                                    showSuccessToast("上传成功");
                                }
                            } else {
                                // Clearing the photo and file keeps this row failing the submit
                                // check until a new shot uploads.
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
        // The two strings are passed unchanged to the uploader together with the local file path.
        FileUploader.getInstance().upload(imagePath, "rent", "vehicle_photo");
    }


    /**
     * 发送确认码finish
     */
    @Override
    public void sendConfirmationCodeFinish() {
        // Lets the user request a new code again and hides the seconds label.
        mLinSendCode.setEnabled(true);
        mTvTime.setVisibility(View.GONE);
        if (null != timeCount) timeCount.cancel();
    }

    /**
     * 发送确认码start
     */
    @Override
    public void sendConfirmationCodeStart() {
        // Blocks a second request while the countdown runs.
        mLinSendCode.setEnabled(false);
        mTvTime.setVisibility(View.VISIBLE);
    }

    /**
     * 发送确认码progress
     *
     * @param range
     */
    @Override
    public void sendConfirmationCodeProgress(long range) {
        // range is in milliseconds; for example 45000 shows 剩余45秒 (45 seconds left).
        mTvTime.setText("剩余" + (range / 1000) + "秒");
    }

    @Override
    public void takePhoto(int position) {
        // Same storage check and folder creation as openCamera; each slot stores its file name in
        // a field so onActivityResult can find the output after the camera returns.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent;
            File mFile = new File(getFilesDir() + "/.certificate/");
            if (!mFile.exists()) {
                mFile.mkdirs();
            }
            switch (position) {
                case 0: //身份证正面
                    saveFrontIdCardPicName = "photo_" + System.currentTimeMillis() + "submit_customer_check_id_card.jpg";
                    intent = new Intent(SubmitCustomerCheckActivity.this, CameraActivity.class);
                    // Only the ID card front asks the camera for the IDCardFront content type.
                    intent.putExtra("contentType",
                            "IDCardFront");
                    intent.putExtra("outputFilePath", FileUtils.getFile(SubmitCustomerCheckActivity.this, saveFrontIdCardPicName).getAbsolutePath());
                    intent.putExtra("nativeToken", OCR.getInstance(SubmitCustomerCheckActivity.this).getLicense());
                    intent.putExtra("nativeEnable", false);
                    // The request code equals the slot index, which onActivityResult switches on.
                    startActivityForResult(intent, 0);
                    break;
                case 1://人车合影
                    personalVehicleName = "photo_" + System.currentTimeMillis() + "submit_customer_personal_vehicle_card.jpg";
                    intent = new Intent(SubmitCustomerCheckActivity.this, CameraActivity.class);
                    intent.putExtra("outputFilePath", FileUtils.getFile(SubmitCustomerCheckActivity.this, personalVehicleName).getAbsolutePath());
                    intent.putExtra("nativeToken", OCR.getInstance(SubmitCustomerCheckActivity.this).getLicense());
                    intent.putExtra("nativeEnable", false);
                    startActivityForResult(intent, 1);
                    break;
                case 2://驾驶执照
                    drivingLicenseName = "photo_" + System.currentTimeMillis() + "submit_customer_driving_license_card.jpg";
                    intent = new Intent(SubmitCustomerCheckActivity.this, CameraActivity.class);
                    intent.putExtra("outputFilePath", FileUtils.getFile(SubmitCustomerCheckActivity.this.getApplication(), drivingLicenseName).getAbsolutePath());
                    intent.putExtra("nativeToken", OCR.getInstance(SubmitCustomerCheckActivity.this).getLicense());
                    intent.putExtra("nativeEnable", false);
                    startActivityForResult(intent, 2);
                    break;
            }
        } else {
            showErrorToast(getString(R.string.sd_card_error));
        }
    }

    /**
     * File name of the last shot per slot; empty until takePhoto generates one.
     */
    private String saveFrontIdCardPicName = "", personalVehicleName = "", drivingLicenseName = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed camera returns are ignored, leaving the slot and row as they were.
        if (resultCode == Activity.RESULT_OK) {
            File file;
            switch (requestCode) {
                case 0://身份证正面
                    // The ID front is read by OCR first and only uploaded by recIDCard once
                    // recognition returns words.
                    file = FileUtils.getFile(getApplicationContext(), saveFrontIdCardPicName);
                    mCustomerIdCardPositivePhoto.setImageFile(file, "正在识别");
                    recIDCard("front", file.getAbsolutePath());
                    break;
                case 1://人车合影
                    // The person and vehicle photo has no OCR step and is uploaded straight away.
                    file = FileUtils.getFile(getApplicationContext(), personalVehicleName);
                    mCustomerIdCardHandheldPhoto.setImageFile(file, "正在上传");
                    uploading(file.getAbsolutePath(), 1);
                    break;
                case 2://驾驶执照
                    file = FileUtils.getFile(getApplicationContext(), drivingLicenseName);
                    mCustomerDrivingLicensePhoto.setImageFile(file, "正在识别");
                    // requestCode 2 is forwarded so the upload result lands in slot 2.
                    readDriverLicense(file.getAbsolutePath(), requestCode);
                    break;
                case 18:
                    // The row is marked as uploading with the local file before the upload starts,
                    // so the list shows the shot at once.
                    file = FileUtils.getFile(this, exceptionListImageUrl);
                    //这里是设置刷新的条目
                    GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean bean1 = carInspectionExceptionList.get(exceptionPosition);
                    bean1.setPhoto("");
                    bean1.setFilePath(file);
                    bean1.setTitle("正在上传");
                    //将其赋值给list
                    carInspectionExceptionList.set(exceptionPosition, bean1);
                    exceptionListAdapter.notifyDataSetChanged();
                    mTvCarInspectionExceptionListNumber.setText(carInspectionExceptionList.size() + "条");
                    //上传图片
                    uploading(file.getAbsolutePath(), requestCode);
                    break;
            }

        }
    }


    private void recIDCard(final String idCardSide, final String filePath) {
        showWaitingDialog("识别中..");
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // Direction detection and risk flags are both set on the OCR request.
        param.setDetectRisk(true);
        OCR.getInstance(SubmitCustomerCheckActivity.this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                dismissWaitingDialog();
                if (result != null) {

                    LogUtils.log(result.getJsonRes());
                    Gson gson = new Gson();
                    // The raw JSON is parsed with Gson into IdCardFrontEntity; a null entity or a
                    // missing words_result marks the slot as failed and nothing is uploaded.
                    IdCardFrontEntity idCardFrontEntity = gson.fromJson(result.getJsonRes(), IdCardFrontEntity.class);
                    if (idCardFrontEntity == null) {
                        mCustomerIdCardPositivePhoto.setImageFile(null, "识别失败");
                        return;
                    }
                    IdCardFrontEntity.WordsResultBean wordsResultBean = idCardFrontEntity.getWords_result();
                    if (wordsResultBean == null) {
                        mCustomerIdCardPositivePhoto.setImageFile(null, "识别失败");
                        return;
                    }
                    // Missing fields become empty strings rather than null; the values are stored
                    // before the photo is uploaded at Position 0.
                    readIdCard = wordsResultBean.getId_num() == null ? "" : wordsResultBean.getId_num().getWords();
                    readName = wordsResultBean.getName() == null ? "" : wordsResultBean.getName().getWords();
                    //上传身份证照片
                    uploading(filePath, 0);
                } else {
                    runOnUiThread(() -> mCustomerIdCardPositivePhoto.setImageFile(null, "识别失败"));
                }
            }

            @Override
            public void onError(OCRError error) {
                // Recognition errors show a toast and mark the slot as failed, and nothing is
                // uploaded.
                showErrorToast(getString(R.string.certificate_read_id_card_fail));
                dismissWaitingDialog();
                LogUtils.log("识别结果", error.getMessage());
                runOnUiThread(() -> mCustomerIdCardPositivePhoto.setImageFile(null, "识别失败"));

            }
        });
    }


    /**
     * 识别驾驶证
     *
     * @param filePath
     * @param requestCode
     */
    private void readDriverLicense(final String filePath, int requestCode) {
        showWaitingDialog("识别中..");
        OcrRequestParams params = new OcrRequestParams();
        params.setImageFile(new File(filePath));
        // Asks the OCR service to detect image direction.
        params.putParam("detect_direction", true);
        OCR.getInstance(SubmitCustomerCheckActivity.this).recognizeDrivingLicense(params, new OnResultListener<OcrResponseResult>() {

            @Override
            public void onResult(OcrResponseResult result) {
                dismissWaitingDialog();
                if (result != null) {
                    LogUtils.log("驾驶证识别的信息:  " + result.getJsonRes());
                    Gson gson = new Gson();
                    // The raw JSON is parsed with Gson into DriverLicenseEntity.
                    DriverLicenseEntity driverLicenseEntity = gson.fromJson(result.getJsonRes(), DriverLicenseEntity.class);
                    DriverLicenseEntity.WordsResultBean wordsResultBean = driverLicenseEntity.getWords_result();
                    String id_num = wordsResultBean.getId_num() == null ? "" : wordsResultBean.getId_num().getWords();
                    String name = wordsResultBean.getName() == null ? "" : wordsResultBean.getName().getWords();
                    // Both the licence number and the name must be recognised; they are only
                    // checked, not stored, and only then is the photo uploaded.
                    if (TextUtils.isEmpty(id_num) || TextUtils.isEmpty(name)) {
                        mCustomerDrivingLicensePhoto.setImageFile(null, "识别失败");
                        showErrorToast("驾驶证识别失败");
                        return;
                    }
                    uploading(filePath, requestCode);
                }
            }

            @Override
            public void onError(OCRError error) {
                // The error code and message are logged, and the user sees a toast.
                LogUtils.log(error.getErrorCode() + "----error.getErrorCode()");
                LogUtils.log(error.getMessage() + "----error.getMessage()");
                runOnUiThread(() -> {
                    dismissWaitingDialog();
                    showErrorToast("驾驶证识别失败");
                });
            }
        });
    }

    /**
     * 释放资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listener stops a late upload result from updating this closed screen; the
        // countdown is cancelled for the same reason.
        FileUploader.getInstance().setListener(null);
        if (null != timeCount) timeCount.cancel();
    }

    /**
     * 获取服务单基本信息 listener
     */
    GetDeliveryTaskAndReportsCallback getDeliveryTaskAndReportsListener = new GetDeliveryTaskAndReportsCallback() {
        // Initialised with the activity and used by the fourth stub's query; its work runs on the
        // UI thread and assumes all four sections are inflated.
        @Override
        public void onSuccess(GetDeliveryTaskAndReportsResponse response) {
            runOnUiThread(() -> {
                dismissWaitingDialog();
                GetDeliveryTaskAndReportsResponse.DataBean dataBean = response.getData();
                GetDeliveryTaskAndReportsResponse.DataBean.RentBasicTaskBean rentBasicTask = dataBean.getRentBasicTask();
                mTvName.setText(rentBasicTask.getUserName());
                mTvPlateNumber.setText(rentBasicTask.getPlateNumber());
                // serviceList is shared with ServiceAdapter, so appending and notifying refreshes
                // the horizontal list; with 0 services the count, section and divider are hidden.
                serviceList.addAll(rentBasicTask.getService());
                mTvServiceNumber.setText(String.valueOf(serviceList.size()));
                mTvServiceNumber.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);
                mRelServiceParent.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);
                mViewServiceLine.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);
                mServiceAdapter.notifyDataSetChanged();
                imUsername = rentBasicTask.getImUsername();
                mTvAddress.setText(rentBasicTask.getAddress());
                latLng = new LatLng(rentBasicTask.getLat(), rentBasicTask.getLng());
                address = rentBasicTask.getAddress();
                GetDeliveryTaskAndReportsResponse.DataBean.DeliveryTaskBean deliveryTask = dataBean.getDeliveryTask();
                mTvVIN.setText(deliveryTask.getVin());
                mTvPlateNumber2.setText(deliveryTask.getPlateNumber());
                // Plate type 1 picks the blue plate icon and any other value the green one; energy
                // type 1 shows 新能源 (new energy), otherwise 燃油 (fuel).
                mIvPlateType.setImageResource(deliveryTask.getPlateType() == 1 ? R.mipmap.license_plate_blue_icon : R.mipmap.license_plate_green_icon);
                mTvVehicleTypeName.setText(deliveryTask.getVehicleTypeName());
                mTvEnergyType.setText(deliveryTask.getEnergyType() == 1 ? "新能源" : "燃油");
                // Server rows are appended to the shared list, and the selection view is told
                // which parts already have exceptions.
                carInspectionExceptionList.addAll(dataBean.getCarInspectionExceptionList());
                exceptionListAdapter.notifyDataSetChanged();
                mTvCarInspectionExceptionListNumber.setText(carInspectionExceptionList.size() + "条");
                mVehicleOutsideAbnormalSelectionView.setVehiclePartsSelection(carInspectionExceptionList);
                GetDeliveryTaskAndReportsResponse.DataBean.UserInfoBean userInfo = dataBean.getUserInfo();
                // Until this is set, both resending the code and submitting stop with 客户信息获取失败.
                phoneNumber = userInfo.getPhoneNumber();
            });
        }

        @Override
        public void onFailure(int code, String msg) {
            runOnUiThread(() -> {
                // On failure the fields stay empty, so submit and resend keep failing their phone
                // number check.
                dismissWaitingDialog();
                showErrorToast(msg);
            });
        }

    };

}
