/*
 * Runs the return-vehicle acceptance step where damage is recorded. It loads one return task,
 * shows the customer, vehicle and service details, a read-only list of damage items from the
 * delivery check, and an editable list of damage items for the return check. The layout is split
 * into four ViewStubs that inflate one after another on delayed main-thread posts. The fourth
 * stub's inflate listener sends the data query, and the query callback fills views that all four
 * stubs bound. Users add return items through the part selection view, attach a photo through the
 * camera and an upload, edit the text in a popup, and then save the list or submit it. Submitting
 * moves on to AlsoCustomerCheckActivity. exceptionPosition and exceptionListImageUrl carry the
 * selected row and file name from the camera launch to the camera result and the upload callback.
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
import com.telvalin.service.listener.ExceptionListActions;
import com.telvalin.service.adapter.yz.ExceptionListAdapter;
import com.telvalin.service.adapter.yz.ServiceAdapter;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.upload.UploadListener;
import com.telvalin.service.net.upload.FileUploader;
import com.telvalin.service.net.upload.UploadResult;
import com.telvalin.service.net.yz.callback.SubmitCarInspectionExceptionDetailCallback;
import com.telvalin.service.net.yz.callback.GetDeliveryTaskAndReportsCallback;
import com.telvalin.service.net.yz.model.GetDeliveryTaskAndReportsResponse;
import com.telvalin.service.net.yz.model.SubmitCarInspectionExceptionDetailResponse;
import com.telvalin.service.ui.view.MaxRecyclerView;
import com.telvalin.service.ui.view.ProgressTitleView;
import com.telvalin.service.ui.view.VehicleOutsideAbnormalSelectionView;
import com.telvalin.service.ui.view.WrapContentLinearLayoutManager;
import com.telvalin.service.ui.view.popuwindow.EditTextPopuwindow;
import com.telvalin.service.utils.FileUtils;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 还车验收车损描述
 */

public class AlsoVehicleDamageActivity extends BaseActivity implements View.OnClickListener, ExceptionListActions.TakePhotoListener, EditTextPopuwindow.EditTextListener {

    @BindView(R.id.mLinBack)
    LinearLayout mLinBack;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    /**
     * This field and the other plain view fields below stay null until their ViewStub's inflate
     * listener assigns them, so no code may touch them before the matching stub has inflated.
     */
    private RecyclerView mRecyclerViewService;
    private ServiceAdapter mServiceAdapter;
    private TextView mTvName;
    private TextView mTvPlateNumber;
    private TextView mTvServiceNumber;
    private TextView mTvAddress;
    private TextView mTvAddressTitle;

    private RelativeLayout mRelAddressParent;
    private RelativeLayout mRelServiceParent;
    private View mViewServiceLine;

    private RelativeLayout mRelTuckUpFirstParent;
    private RelativeLayout mRelTuckUpFirst;
    private TextView mTvTuckUpFirst;
    private LinearLayout mLinTuckUpFirstBody;
    private ImageView mIvArrowTuckUpFirst;
    private ImageView mIvPlateType;

    private VehicleOutsideAbnormalSelectionView mVehicleOutsideAbnormalSelectionView;
    /**
     * Adapter for the delivery-check list. It is set to non-editable in stub 3's listener, while
     * exceptionListAdapterAlso for the return list keeps its default mode and sends photo, delete
     * and edit actions back to this activity.
     */
    private ExceptionListAdapter exceptionListAdapterSubmit;
    private ExceptionListAdapter exceptionListAdapterAlso;
    private VehicleOutsideAbnormalSelectionView mVehicleOutsideAbnormalSelectionViewAlso;

    private TextView mTvVIN;
    private TextView mTvPlateNumber2;
    private TextView mTvVehicleTypeName;
    private TextView mTvEnergyType;
    private TextView mTvCarInspectionExceptionListNumberSubmit;
    private TextView mTvCarInspectionExceptionListNumberAlso;

    private MaxRecyclerView mRecyclerViewExceptionSubmit;
    private MaxRecyclerView mRecyclerViewExceptionAlso;
    private TextView mTvDeliveryTime;

    @BindView(R.id.mRelTabBottom)
    RelativeLayout mRelTabBottom;
    @BindView(R.id.mTvProgress)
    TextView mTvProgress;
    @BindView(R.id.mTvSave)
    TextView mTvSave;
    @BindView(R.id.mTvNext)
    TextView mTvNext;
    @BindView(R.id.mProgressTitleView)
    ProgressTitleView mProgressTitleView;

    /**
     * Backing list shared with mServiceAdapter. The query callback appends to it and then calls
     * notifyDataSetChanged.
     */
    private List<String> serviceList = new ArrayList<>();
    /**
     * address and latLng stay null until the task response arrives, and both are passed to goMap
     * when the address row is tapped.
     */
    private String address;
    private LatLng latLng;
    private String imUsername = "";

    //异常项图片地址
    private String exceptionListImageUrl;
    /**
     * Index of the return-list row whose photo is being taken. listTakePhoto sets it, and both
     * onActivityResult and the upload callback read it to find the row to update.
     */
    private int exceptionPosition;
    /**
     * Comes from the launching Intent and defaults to 0 when the extra is missing. It is used for
     * the query, for submission and for the next screen.
     */
    private int returnTaskId;

    //送车上报
    private List<GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean> deliveryTaskCarInspectionExceptionsList = new ArrayList<>();
    //还车上报
    private List<GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean> returnTaskCarInspectionExceptionsList = new ArrayList<>();

    /**
     * The four stubs are inflated in number order by the delayed posts at the end of initView.
     */
    @BindView(R.id.mViewStub1)
    ViewStub mViewStub1;
    @BindView(R.id.mViewStub2)
    ViewStub mViewStub2;
    @BindView(R.id.mViewStub3)
    ViewStub mViewStub3;
    @BindView(R.id.mViewStub4)
    ViewStub mViewStub4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_also_vehicle_damage);
        // Fills the @BindView fields, including the stubs and the bottom bar that initView uses.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // This dialog is dismissed in either callback of getReturnTaskAndReportListener.
        showWaitingDialog();
        returnTaskId = getIntent().getIntExtra("returnTaskId", 0);
        mTvTitle.setText(getString(R.string.also_vehicle_task));
        CommonUtils.enableScrollViewOverscroll(mScrollView);
        // An inflate listener runs inside the inflate() call, so these views are cached as soon as
        // the stub expands.
        mViewStub1.setOnInflateListener((stub, inflated) -> {
            mRecyclerViewService = (RecyclerView) inflated.findViewById(R.id.mRecyclerViewService);
            mTvName = (TextView) inflated.findViewById(R.id.mTvName);
            mTvPlateNumber = (TextView) inflated.findViewById(R.id.mTvPlateNumber);
            mTvServiceNumber = (TextView) inflated.findViewById(R.id.mTvServiceNumber);
            mTvAddress = (TextView) inflated.findViewById(R.id.mTvAddress);
            mTvAddressTitle = (TextView) inflated.findViewById(R.id.mTvAddressTitle);
            mRelAddressParent = (RelativeLayout) inflated.findViewById(R.id.mRelAddressParent);
            mRelServiceParent = (RelativeLayout) inflated.findViewById(R.id.mRelServiceParent);
            mViewServiceLine = inflated.findViewById(R.id.mViewServiceLine);
            // Tapping the address row opens the map with the latLng and address taken from the
            // task response.
            mRelAddressParent.setOnClickListener(this);
            mTvAddressTitle.setText("还车验收位置");
            mServiceAdapter = new ServiceAdapter(R.layout.adapter_contract_details_service_list_item, serviceList);
            // The service chips scroll horizontally in a single row.
            mRecyclerViewService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mServiceAdapter.bindToRecyclerView(mRecyclerViewService);
            CommonUtils.enableOverscroll(mRecyclerViewService);
        });
        mViewStub2.setOnInflateListener((stub, inflated) -> {
            mRelTuckUpFirstParent = (RelativeLayout) inflated.findViewById(R.id.mRelTuckUpFirstParent);
            mRelTuckUpFirst = (RelativeLayout) inflated.findViewById(R.id.mRelTuckUpFirst);
            mTvTuckUpFirst = (TextView) inflated.findViewById(R.id.mTvTuckUpFirst);
            mTvVIN = (TextView) inflated.findViewById(R.id.mTvVIN);
            mTvPlateNumber2 = (TextView) inflated.findViewById(R.id.mTvPlateNumber2);
            mTvVehicleTypeName = (TextView) inflated.findViewById(R.id.mTvVehicleTypeName);
            mTvEnergyType = (TextView) inflated.findViewById(R.id.mTvEnergyType);
            mIvArrowTuckUpFirst = (ImageView) inflated.findViewById(R.id.mIvArrowTuckUpFirst);
            mIvPlateType = (ImageView) inflated.findViewById(R.id.mIvPlateType);
            mLinTuckUpFirstBody = (LinearLayout) inflated.findViewById(R.id.mLinTuckUpFirstBody);
            // The header row toggles the vehicle-info body, which is handled in onClick.
            mRelTuckUpFirst.setOnClickListener(this);
        });
        mViewStub3.setOnInflateListener((stub, inflated) -> {
            mVehicleOutsideAbnormalSelectionView = (VehicleOutsideAbnormalSelectionView) inflated.findViewById(R.id.mVehicleOutsideAbnormalSelectionView);
            mTvCarInspectionExceptionListNumberSubmit = (TextView) inflated.findViewById(R.id.mTvCarInspectionExceptionListNumber);
            mRecyclerViewExceptionSubmit = (MaxRecyclerView) inflated.findViewById(R.id.mRecyclerViewException);
            mTvDeliveryTime = (TextView) inflated.findViewById(R.id.mTvDeliveryTime);
            mRecyclerViewExceptionSubmit.setNestedScrollingEnabled(false);
            mRecyclerViewExceptionSubmit.setLayoutManager(new WrapContentLinearLayoutManager(this));
            // The adapter holds the same list object that the query callback fills with addAll, so
            // a later notifyDataSetChanged is enough to show the data.
            exceptionListAdapterSubmit = new ExceptionListAdapter(this, R.layout.adapter_exception_list_item, deliveryTaskCarInspectionExceptionsList);
            exceptionListAdapterSubmit.setEdit(false);
            exceptionListAdapterSubmit.bindToRecyclerView(mRecyclerViewExceptionSubmit);
        });
        mViewStub4.setOnInflateListener((stub, inflated) -> {
            mVehicleOutsideAbnormalSelectionViewAlso = (VehicleOutsideAbnormalSelectionView) inflated.findViewById(R.id.mVehicleOutsideAbnormalSelectionViewAlso);
            mTvCarInspectionExceptionListNumberAlso = (TextView) inflated.findViewById(R.id.mTvCarInspectionExceptionListNumberAlso);
            mRecyclerViewExceptionAlso = (MaxRecyclerView) inflated.findViewById(R.id.mRecyclerViewExceptionAlso);
            mRecyclerViewExceptionAlso.setNestedScrollingEnabled(false);
            mRecyclerViewExceptionAlso.setLayoutManager(new WrapContentLinearLayoutManager(this));
            exceptionListAdapterAlso = new ExceptionListAdapter(this, R.layout.adapter_exception_list_item, returnTaskCarInspectionExceptionsList);
            exceptionListAdapterAlso.bindToRecyclerView(mRecyclerViewExceptionAlso);
            // The bottom save/next bar appears only after the last stub inflates, and the progress
            // text is hidden.
            mRelTabBottom.setVisibility(View.VISIBLE);
            mTvProgress.setVisibility(View.GONE);
            //还车验收车损描述列表
            mVehicleOutsideAbnormalSelectionViewAlso.setVehicleOutsideAbnormalSelectionListener((position, damageDescription) -> {
                // Each part the user picks adds a new row built from the selected position and
                // damage text. The other fields are left empty or null, so saveOrNext blocks that
                // row until it has a photo.
                returnTaskCarInspectionExceptionsList.add(new GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean(position, damageDescription, "", "", "暂无图片", null));
                exceptionListAdapterAlso.notifyDataSetChanged();
                mTvCarInspectionExceptionListNumberAlso.setText(returnTaskCarInspectionExceptionsList.size() + "条");
            });
            mTvProgress.setVisibility(View.GONE);
            mRelTabBottom.setVisibility(View.VISIBLE);
            //请求数据，初始化界面
            ServiceApiClient.getInstance().queryDeliveryTaskAndReports(returnTaskId, 2, 1, getReturnTaskAndReportListener);
        });
        // The delays are 100, 200, 300 and 400 ms. Stub 4's inflate is the one that sends the
        // query, so it must come last.
        new Handler().postDelayed(() -> mViewStub1.inflate(), 100);
        new Handler().postDelayed(() -> mViewStub2.inflate(), 200);
        new Handler().postDelayed(() -> mViewStub3.inflate(), 300);
        new Handler().postDelayed(() -> mViewStub4.inflate(), 400);
    }

    @OnClick({R.id.mLinBack, R.id.mTvNext, R.id.mTvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLinBack:
                finish();
                break;
            case R.id.mTvNext:
                // Type 1 submits and moves to the next screen, and type 0 only saves progress.
                saveOrNext(1);
                break;
            case R.id.mTvSave:
                saveOrNext(0);
                break;
        }
    }

    /**
     * 保存进度或者提交下一步
     * type=0:保存进度
     * type=1:提交下一步
     */
    private void saveOrNext(int type) {
        // Any row with an empty photo URL or an empty description stops the whole submission with
        // a toast. An empty list passes this check and is submitted.
        for (GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean bean : returnTaskCarInspectionExceptionsList) {
            if (TextUtils.isEmpty(bean.getPhoto()) || TextUtils.isEmpty(bean.getDescription())) {
                showErrorToast("异常描述和照片不能为空");
                return;
            }
        }
        showWaitingDialog();
        //获取异常列表，提交后台
        ServiceApiClient.getInstance().submitInspectionException(returnTaskId, 2, type, returnTaskCarInspectionExceptionsList, new SubmitCarInspectionExceptionDetailCallback() {
            @Override
            public void onSuccess(SubmitCarInspectionExceptionDetailResponse response) {
                // View and dialog updates from the network callback are posted with runOnUiThread
                // so they run on the main thread.
                runOnUiThread(() -> {
                    dismissWaitingDialog();
                    if (type == 0) {
                        showSuccessToast("保存成功");
                    } else {
                        // The task id is passed on and this screen is finished, so Back from the
                        // next screen does not come back here.
                        startActivity(new Intent(AlsoVehicleDamageActivity.this, AlsoCustomerCheckActivity.class).putExtra("returnTaskId", returnTaskId));
                        finish();
                    }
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mRelAddressParent:
                goMap(latLng, address);
                break;
            case R.id.mRelTuckUpFirst:
                // Expands or collapses the vehicle-info section and restyles its header title and
                // arrow.
                CommonUtils.toggleExpandWithStyle(mLinTuckUpFirstBody, mTvTuckUpFirst, mIvArrowTuckUpFirst, mRelTuckUpFirstParent, 1);
                break;
        }
    }

    @Override
    public void listTakePhoto(int position) {
        // The row index and file name are stored in fields because onActivityResult gets neither
        // from the camera. The name has the form
        // photo_<currentTimeMillis>_submit_vehicle_check_accesssory.jpg, which keeps each capture
        // distinct.
        exceptionPosition = position;
        exceptionListImageUrl = "photo_" + System.currentTimeMillis() + "_submit_vehicle_check_accesssory" + ".jpg";
        // Request code 18 is the one onActivityResult checks to start the upload.
        openCamera(exceptionListImageUrl, 18);
    }

    @Override
    public void delete(int position) {
        // The row's component id is read before the row is removed so the matching part can be
        // cleared in the selection view. Reversing these two steps would read the wrong row or go
        // out of bounds.
        mVehicleOutsideAbnormalSelectionViewAlso.clearVehiclePartsSelection(returnTaskCarInspectionExceptionsList.get(position).getComponentId());
        returnTaskCarInspectionExceptionsList.remove(position);
        exceptionListAdapterAlso.notifyDataSetChanged();
        mTvCarInspectionExceptionListNumberAlso.setText(returnTaskCarInspectionExceptionsList.size() + "条");
    }

    @Override
    public void edit(int position, String description) {
        // Opens an edit popup seeded with the row's current description. The entered text comes
        // back through getEditTextToString with the row position.
        EditTextPopuwindow popuwindow = new EditTextPopuwindow(this, 15, position, description, this, 0, 2);
        popuwindow.setAnimationStyle(R.style.picker_view_scale_anim);
        popuwindow.showAsDropDown(mTvTitle);
    }

    @Override
    public void getEditTextToString(String edit, int position, int type) {
        // Only type 0 is handled, and it writes the edited text into the return-list row at that
        // position. Any other type is ignored.
        switch (type) {
            case 0:
                //异常提交列表
                GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean taskBean = returnTaskCarInspectionExceptionsList.get(position);
                taskBean.setDescription(edit);
                returnTaskCarInspectionExceptionsList.set(position, taskBean);
                exceptionListAdapterAlso.notifyDataSetChanged();
                mTvCarInspectionExceptionListNumberAlso.setText(returnTaskCarInspectionExceptionsList.size() + "条");
                break;
        }
    }

    /**
     * 启动相机
     *
     * @param savePath    保存路径
     * @param requestCode 请求码
     */
    private void openCamera(String savePath, int requestCode) {
        // When external storage is not mounted, an error toast is shown and the camera is not
        // launched.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Creates the .certificate folder under the app's internal files directory if it does
            // not exist yet.
            File filePath = new File(getFilesDir() + "/.certificate/");
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
            Intent intent = new Intent(this, CameraActivity.class);
            // The output path comes from FileUtils.getImageFile with the same name held in
            // exceptionListImageUrl, so onActivityResult can rebuild the File from that name.
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    FileUtils.getImageFile(this, savePath).getAbsolutePath());
            // CameraActivity gets the OCR SDK license token, and its native mode is turned off.
            intent.putExtra(CameraActivity.KEY_NATIVE_TOKEN,
                    OCR.getInstance(this).getLicense());
            intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                    false);
            startActivityForResult(intent, requestCode);
        } else {
            showErrorToast(getString(R.string.sd_card_error));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture with request code 18 and a non-null data Intent starts an
        // upload, and cancelled captures leave the row unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 18) {
                if (data != null) {
                    // The file is rebuilt from the stored name rather than read from data, because
                    // that is the path given to the camera.
                    File file = FileUtils.getImageFile(this, exceptionListImageUrl);
                    //还车异常项上传
                    GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean taskBean = returnTaskCarInspectionExceptionsList.get(exceptionPosition);
                    // The photo URL is cleared while the upload runs so saveOrNext rejects the row
                    // until a remote URL is set. The local file is kept for display, and the title
                    // shows the row is uploading.
                    taskBean.setPhoto("");
                    taskBean.setFilePath(file);
                    taskBean.setTitle("正在上传");
                    returnTaskCarInspectionExceptionsList.set(exceptionPosition, taskBean);
                    exceptionListAdapterAlso.notifyDataSetChanged();
                    mTvCarInspectionExceptionListNumberAlso.setText(returnTaskCarInspectionExceptionsList.size() + "条");
                    uploading(file.getAbsolutePath(), requestCode);
                }
            }
        }
    }

    private void uploading(String filePath, int requestCode) {
        // The listener is set on the shared FileUploader instance before each upload starts, so
        // each new call replaces the previous listener.
        FileUploader.getInstance().setListener(new UploadListener() {
            @Override
            public void onUploadStart() {
                runOnUiThread(() -> {
                    showWaitingDialog("正在上传");
                });
            }

            @Override
            public void onProgress(long finished, long total) {
                // Progress is computed only for the log. For example, finished 512 and total 2048
                // give 0.25, which becomes 25.
                double p = (double) finished / total;
                int nowProgress = (int) (p * 100);
                LogUtils.log(nowProgress + "------nowProgress");
            }

            @Override
            public void onUploadFinished(boolean success, final UploadResult result) {
                runOnUiThread(() -> {
                    dismissWaitingDialog();
                    //还车异常项上传
                    GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean taskBean = returnTaskCarInspectionExceptionsList.get(exceptionPosition);
                    if (success) {
                        // A success that comes with a null result only dismisses the dialog and
                        // leaves the row with an empty photo URL.
                        if (result != null) {
                            String remoteUrl = result.getData();
                            File currentFile = returnTaskCarInspectionExceptionsList.get(exceptionPosition).getFilePath();
                            // The remote URL from the result becomes the photo value that
                            // saveOrNext checks, and the local file is written back unchanged.
                            taskBean.setPhoto(remoteUrl);
                            taskBean.setFilePath(currentFile);
                            taskBean.setTitle("上传成功");
                            returnTaskCarInspectionExceptionsList.set(exceptionPosition, taskBean);
                            exceptionListAdapterAlso.notifyDataSetChanged();
                            mTvCarInspectionExceptionListNumberAlso.setText(returnTaskCarInspectionExceptionsList.size() + "条");
                            showSuccessToast("上传成功");
                        }
                    } else {
                        // On failure the photo URL and the local file are both cleared and the
                        // title is marked as failed, so the user has to take the photo again.
                        taskBean.setPhoto("");
                        taskBean.setFilePath(null);
                        taskBean.setTitle("上传失败");
                        returnTaskCarInspectionExceptionsList.set(exceptionPosition, taskBean);
                        exceptionListAdapterAlso.notifyDataSetChanged();
                        mTvCarInspectionExceptionListNumberAlso.setText(returnTaskCarInspectionExceptionsList.size() + "条");
                        showErrorToast("上传失败");
                    }
                });
            }
        });
        // Starts the upload with the fixed arguments "rent" and "vehicle_photo", and the listener
        // set above gets the start, progress and finish events.
        FileUploader.getInstance().upload(filePath, "rent", "vehicle_photo");
    }

    //还车任务及送车、还车车损列表
    GetDeliveryTaskAndReportsCallback getReturnTaskAndReportListener = new GetDeliveryTaskAndReportsCallback() {
        @Override
        public void onSuccess(GetDeliveryTaskAndReportsResponse response) {
            runOnUiThread(() -> {
                dismissWaitingDialog();
                GetDeliveryTaskAndReportsResponse.DataBean dataBean = response.getData();
                GetDeliveryTaskAndReportsResponse.DataBean.RentBasicTaskBean rentBasicTaskBean = dataBean.getRentBasicTask();
                // When the response has no basic task, no views are filled and only the dialog is
                // dismissed.
                if (rentBasicTaskBean != null) {
                    GetDeliveryTaskAndReportsResponse.DataBean.RenLiteTaskBean renLiteTaskBean = dataBean.getRenLiteTask();
                    mTvName.setText(rentBasicTaskBean.getUserName());
                    mTvPlateNumber.setText(renLiteTaskBean.getPlateNumber());
                    serviceList.addAll(rentBasicTaskBean.getService());
                    mTvServiceNumber.setText(String.valueOf(serviceList.size()));
                    // With zero services, the count, the service row and its divider are all
                    // hidden.
                    mTvServiceNumber.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);
                    mRelServiceParent.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);
                    mViewServiceLine.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);
                    mServiceAdapter.notifyDataSetChanged();
                    imUsername = rentBasicTaskBean.getImUsername();
                    mTvAddress.setText(rentBasicTaskBean.getAddress());
                    latLng = new LatLng(rentBasicTaskBean.getLat(), rentBasicTaskBean.getLng());
                    address = rentBasicTaskBean.getAddress();
                    mTvVIN.setText(renLiteTaskBean.getVin());
                    mTvPlateNumber2.setText(renLiteTaskBean.getPlateNumber());
                    // Plate type 1 shows the blue plate icon and any other value shows the green
                    // one. Likewise, energy type 1 chooses the first label and any other value
                    // chooses the second.
                    mIvPlateType.setImageResource(renLiteTaskBean.getPlateType() == 1 ? R.mipmap.license_plate_blue_icon : R.mipmap.license_plate_green_icon);
                    mTvVehicleTypeName.setText(renLiteTaskBean.getVehicleTypeName());
                    mTvEnergyType.setText(renLiteTaskBean.getEnergyType() == 1 ? "新能源" : "燃油");
                    //送车、还车数据
                    deliveryTaskCarInspectionExceptionsList.addAll(dataBean.getDeliveryTaskCarInspectionExceptions());
                    returnTaskCarInspectionExceptionsList.addAll(dataBean.getReturnTaskCarInspectionExceptions());
                    exceptionListAdapterSubmit.notifyDataSetChanged();
                    exceptionListAdapterAlso.notifyDataSetChanged();
                    mTvCarInspectionExceptionListNumberSubmit.setText(deliveryTaskCarInspectionExceptionsList.size() + "条");
                    mTvCarInspectionExceptionListNumberAlso.setText(returnTaskCarInspectionExceptionsList.size() + "条");
                    // Each selection view marks the parts that already appear in its own list.
                    mVehicleOutsideAbnormalSelectionView.setVehiclePartsSelection(deliveryTaskCarInspectionExceptionsList);
                    mVehicleOutsideAbnormalSelectionViewAlso.setVehiclePartsSelection(returnTaskCarInspectionExceptionsList);
                    // The delivery time is the formatted createTime of the first delivery item.
                    // When the delivery list is empty, the time view is hidden instead.
                    if (dataBean.getDeliveryTaskCarInspectionExceptions().size() > 0) {
                        String deliveryTaskCarInspectionExceptionsTime = CommonUtils.parseDateMillis(dataBean.getDeliveryTaskCarInspectionExceptions().get(0).getCreateTime());
                        mTvDeliveryTime.setText(deliveryTaskCarInspectionExceptionsTime);
                    } else {
                        mTvDeliveryTime.setVisibility(View.GONE);
                    }
                }
            });
        }

        @Override
        public void onFailure(int code, String message) {
            // On failure the dialog is closed and the server message is shown, and the views keep
            // their default content.
            runOnUiThread(() -> {
                dismissWaitingDialog();
                showErrorToast(message);
            });
        }
    };
}
