/*
 * Drives one delivery task's vehicle-damage step: it builds three deferred sections (rental
 * details, vehicle details, damage list), loads the task once the last section exists, and lets
 * the user add, photograph, describe and delete damage entries before saving or moving on.
 * carInspectionExceptionList is the shared state: the part selection view, the list adapter, the
 * camera result, the upload listener and the submit call all read or change it, and each change is
 * followed by notifyDataSetChanged and a fresh count label. exceptionPosition carries the row
 * index from listTakePhoto through onActivityResult into the upload callback. Inflation is
 * staggered so the data request fires only after the first two sections' views are bound.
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
import com.telvalin.service.listener.TakePhotoContract;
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
import com.telvalin.service.net.yz.model.GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean;
import com.telvalin.service.net.yz.model.SubmitCarInspectionExceptionDetailResponse;
import com.telvalin.service.ui.view.MaxRecyclerView;
import com.telvalin.service.ui.view.ProgressTitleView;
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
 * 车辆外观异常（车损）
 */
public class SubmitVehicleDamageActivity extends BaseActivity implements View.OnClickListener, TakePhotoContract.TakePhotoListener, EditTextPopuwindow.EditTextListener {
    @BindView(R.id.mLinBack)
    LinearLayout mLinBack;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvNext)
    TextView mTvNext;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.mTvSave)
    TextView mTvSave;
    @BindView(R.id.mRelTabBottom)
    RelativeLayout mRelTabBottom;
    @BindView(R.id.mTvProgress)
    TextView mTvProgress;
    // 以下控件位于 ViewStub 中，在 inflate 后通过 findViewById 获取
    private TextView mTvName;
    private RecyclerView mRecyclerViewService;
    private TextView mTvPlateNumber;
    private TextView mTvServiceNumber;
    private TextView mTvAddress;
    private RelativeLayout mRelServiceParent;
    private RelativeLayout mRelAddressParent;
    private View mViewServiceLine;
    private RelativeLayout mRelTuckUpFirst;
    private TextView mTvTuckUpFirst;
    private RelativeLayout mRelTuckUpFirstParent;
    private LinearLayout mLinTuckUpFirstBody;
    private ImageView mIvArrowTuckUpFirst;
    private TextView mTvVIN;
    private TextView mTvPlateNumber2;
    private TextView mTvVehicleTypeName;
    private TextView mTvEnergyType;
    private ImageView mIvPlateType;
    private TextView mTvCarInspectionExceptionListNumber;
    private VehicleOutsideAbnormalSelectionView mVehicleOutsideAbnormalSelectionView;
    private MaxRecyclerView mRecyclerViewException;

    @BindView(R.id.mViewStub1)
    ViewStub mViewStub1;
    @BindView(R.id.mViewStub2)
    ViewStub mViewStub2;
    @BindView(R.id.mViewStub3)
    ViewStub mViewStub3;
    /**
     * Read from the launching intent with 0 as the default; used for the data query, for the
     * submit call and as the extra handed to the next screen.
     */
    private int deliveryTaskId;
    private ServiceAdapter mServiceAdapter;
    /**
     * The service adapter wraps this same list, so the response's addAll plus notifyDataSetChanged
     * is enough to show the services.
     */
    private List<String> serviceList = new ArrayList<>();
    private String imUsername = "";
    private String address;
    private LatLng latLng;
    /**
     * Holds both the entries returned by the server and those added on screen; an entry's photo
     * stays empty until its upload succeeds, and saveOrNext will not submit while any entry has an
     * empty photo or description.
     */
    private List<carInspectionExceptionListBean> carInspectionExceptionList = new ArrayList<>();
    private ExceptionListAdapter exceptionListAdapter;
    /**
     * Row whose photo is being captured or uploaded; being a single field, only the most recent
     * capture is tracked.
     */
    private int exceptionPosition;
    /**
     * A file name rather than a URL; the same name goes through FileUtils.getFile both when
     * starting the camera and when reading the result, so both resolve to the same file.
     */
    private String exceptionListImageUrl;
    @BindView(R.id.mProgressTitleView)
    ProgressTitleView mProgressTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_vehicle_damage);
        // Binding must come after setContentView so the @BindView fields resolve against the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();

        // Stays up until the task query reports success or failure.
        showWaitingDialog();

        deliveryTaskId = getIntent().getIntExtra("deliveryTaskId", 0);
        mTvTitle.setText(getString(R.string.submit_vehicle_task));

        ViewUtils.enableScrollViewOverscroll(mScrollView);
        // 租赁信息
        mViewStub1.setOnInflateListener((stub, layoutInflated) -> {
            mRecyclerViewService = layoutInflated.findViewById(R.id.mRecyclerViewService);
            mTvName = layoutInflated.findViewById(R.id.mTvName);
            mTvPlateNumber = layoutInflated.findViewById(R.id.mTvPlateNumber);
            mTvServiceNumber = layoutInflated.findViewById(R.id.mTvServiceNumber);
            mTvAddress = layoutInflated.findViewById(R.id.mTvAddress);
            mRelAddressParent = layoutInflated.findViewById(R.id.mRelAddressParent);
            mRelServiceParent = layoutInflated.findViewById(R.id.mRelServiceParent);
            mViewServiceLine = layoutInflated.findViewById(R.id.mViewServiceLine);

            // Routed to onClick, which opens the map with the address and coordinates taken from
            // the response.
            mRelAddressParent.setOnClickListener(this);

            mServiceAdapter = new ServiceAdapter(R.layout.adapter_contract_details_service_list_item, serviceList);
            mRecyclerViewService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // A horizontal list, so the services sit in one scrolling row.
            mServiceAdapter.bindToRecyclerView(mRecyclerViewService);

            ViewUtils.enableOverscroll(mRecyclerViewService);
        });

        // 车辆信息
        mViewStub2.setOnInflateListener((stub, layoutInflated) -> {
            mRelTuckUpFirstParent = layoutInflated.findViewById(R.id.mRelTuckUpFirstParent);
            mRelTuckUpFirst = layoutInflated.findViewById(R.id.mRelTuckUpFirst);
            mTvTuckUpFirst = layoutInflated.findViewById(R.id.mTvTuckUpFirst);
            mTvVIN = layoutInflated.findViewById(R.id.mTvVIN);
            mTvPlateNumber2 = layoutInflated.findViewById(R.id.mTvPlateNumber2);
            mTvVehicleTypeName = layoutInflated.findViewById(R.id.mTvVehicleTypeName);
            mTvEnergyType = layoutInflated.findViewById(R.id.mTvEnergyType);
            mIvArrowTuckUpFirst = layoutInflated.findViewById(R.id.mIvArrowTuckUpFirst);
            mIvPlateType = layoutInflated.findViewById(R.id.mIvPlateType);
            mLinTuckUpFirstBody = layoutInflated.findViewById(R.id.mLinTuckUpFirstBody);

            // Routed to onClick, which toggles the vehicle details body open or closed.
            mRelTuckUpFirst.setOnClickListener(this);
        });

        // 车损信息
        mViewStub3.setOnInflateListener((stub, layoutInflated) -> {
            // Once the damage section exists, the bottom save/next bar replaces the progress text.
            mRelTabBottom.setVisibility(View.VISIBLE);
            mTvProgress.setVisibility(View.GONE);

            mVehicleOutsideAbnormalSelectionView = layoutInflated.findViewById(R.id.mVehicleOutsideAbnormalSelectionView);
            mTvCarInspectionExceptionListNumber = layoutInflated.findViewById(R.id.mTvCarInspectionExceptionListNumber);
            mRecyclerViewException = layoutInflated.findViewById(R.id.mRecyclerViewException);

            mRecyclerViewException.setNestedScrollingEnabled(false);
            mRecyclerViewException.setLayoutManager(new WrapContentLinearLayoutManager(this));
            exceptionListAdapter = new ExceptionListAdapter(this, R.layout.adapter_exception_list_item, carInspectionExceptionList);
            exceptionListAdapter.bindToRecyclerView(mRecyclerViewException);
            // Each part picked in the selection view appends a new entry with empty photo fields
            // and a placeholder title, so the user must photograph it before saving; the label
            // then shows the new size followed by 条, e.g. 3条.
            mVehicleOutsideAbnormalSelectionView.setVehicleOutsideAbnormalSelectionListener((componentId, description) -> {
                carInspectionExceptionList.add(new carInspectionExceptionListBean(componentId, description, "", "", "暂无图片", null));
                exceptionListAdapter.notifyDataSetChanged();
                mTvCarInspectionExceptionListNumber.setText(carInspectionExceptionList.size() + "条");
            });
            mTvProgress.setVisibility(View.GONE);
            mRelTabBottom.setVisibility(View.VISIBLE);

            // 请求网络
            ServiceApiClient.getInstance().queryDeliveryTaskAndReports(deliveryTaskId, 2, getDeliveryTaskAndReportsListener);
        });

        // The three stubs inflate 100 ms apart on the main thread, in order, which is what lets
        // the third listener's request rely on the first two sections.
        new Handler().postDelayed(() -> mViewStub1.inflate(), 100);
        new Handler().postDelayed(() -> mViewStub2.inflate(), 200);
        new Handler().postDelayed(() -> mViewStub3.inflate(), 300);
    }

    @OnClick({R.id.mLinBack, R.id.mTvNext, R.id.mTvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLinBack:
                finish();
                break;
            case R.id.mTvNext:
                // Status 1 submits and then advances to the insurance confirmation screen; status
                // 0 below submits and stays.
                saveOrNext(1);
                break;
            // 保存
            case R.id.mTvSave:
                saveOrNext(0);
                break;
            default:
                break;
        }
    }

    /**
     * Validates every entry first: with two entries where the second lacks a photo, one error
     * toast is shown and nothing is sent. An empty list passes the loop and is submitted as it is.
     */
    private void saveOrNext(int status) {
        for (carInspectionExceptionListBean exceptionListBean : carInspectionExceptionList) {
            if (TextUtils.isEmpty(exceptionListBean.getPhoto()) || TextUtils.isEmpty(exceptionListBean.getDescription())) {
                showErrorToast("异常描述和照片不能为空");
                return;
            }
        }

        showWaitingDialog();

        ServiceApiClient.getInstance().submitInspectionException(deliveryTaskId, 1, status, carInspectionExceptionList, new SubmitCarInspectionExceptionDetailCallback() {
            @Override
            public void onSuccess(SubmitCarInspectionExceptionDetailResponse response) {
                // Network callbacks are switched to the UI thread before touching dialogs or
                // starting activities.
                runOnUiThread(() -> {
                    dismissWaitingDialog();
                    if (status == 0) {
                        showSuccessToast("保存成功");
                    } else {
                        // The task id is forwarded so the next screen works on the same delivery
                        // task; finishing removes this screen from the back stack.
                        startActivity(new Intent(SubmitVehicleDamageActivity.this, SubmitInsuranceConfirmationActivity.class).putExtra("deliveryTaskId", deliveryTaskId));
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(int code, String reason) {
                runOnUiThread(() -> {
                    dismissWaitingDialog();
                    showErrorToast(reason);
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Handles the click listeners attached inside the stub inflate listeners, not the
        // ButterKnife-bound views.
        switch (view.getId()) {
            case R.id.mRelAddressParent:
                goMap(latLng, address);
                break;
            case R.id.mRelTuckUpFirst:
                // Expands or collapses the vehicle details body, updating its title, arrow and
                // parent container together.
                ViewUtils.toggleExpandWithStyle(mLinTuckUpFirstBody, mTvTuckUpFirst, mIvArrowTuckUpFirst, mRelTuckUpFirstParent, 1);
                break;
        }
    }

    /**
     * 车损照片
     *
     * @param position
     */
    @Override
    public void listTakePhoto(int position) {
        // Remembered so the camera result and the upload callback know which row gets the photo.
        exceptionPosition = position;
        // A timestamped name such as photo_<millis>_submit_vehicle_check_accesssory.jpg keeps each
        // capture in its own file.
        exceptionListImageUrl = "photo_" + System.currentTimeMillis() + "_" + "submit_vehicle_check_accesssory" + ".jpg";
        // Request code 18 is the one onActivityResult checks for.
        openCamera(exceptionListImageUrl, 18);
    }

    @Override
    public void delete(int position) {
        // The component id is read before removal so the part is deselected in the picker and can
        // be chosen again.
        mVehicleOutsideAbnormalSelectionView.clearVehiclePartsSelection(carInspectionExceptionList.get(position).getComponentId());
        carInspectionExceptionList.remove(position);
        exceptionListAdapter.notifyDataSetChanged();
        mTvCarInspectionExceptionListNumber.setText(carInspectionExceptionList.size() + "条");
    }

    @Override
    public void edit(int position, String description) {
        // The popup reports back through getEditTextToString with this row position.
        EditTextPopuwindow editTextPopuwindow = new EditTextPopuwindow(this, 15, position, description, this, 0, 2);
        editTextPopuwindow.setAnimationStyle(R.style.picker_view_scale_anim);
        editTextPopuwindow.showAsDropDown(mTvTitle);
    }

    @Override
    public void getEditTextToString(String result, int position, int type) {
        // Only type 0 is handled; results of any other type are dropped.
        switch (type) {
            case 0:
                carInspectionExceptionListBean exceptionListBean = carInspectionExceptionList.get(position);
                exceptionListBean.setDescription(result);
                // The bean is the same object taken from the list, so set keeps the list contents
                // as they are while the description is already updated in place.
                carInspectionExceptionList.set(position, exceptionListBean);
                exceptionListAdapter.notifyDataSetChanged();
                mTvCarInspectionExceptionListNumber.setText(carInspectionExceptionList.size() + "条");
                break;
        }
    }

    private void openCamera(String path, int tag) {
        // Capture only starts when external storage is mounted; otherwise an error toast is shown
        // and no activity is launched.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File ImageFolder = new File(this.getFilesDir() + "/.certificate/");
            if (!ImageFolder.exists()) {
                ImageFolder.mkdirs();
            }

            Intent intent = new Intent(this, CameraActivity.class);
            // The camera writes the capture to this path, the same file onActivityResult later
            // uploads.
            intent.putExtra("outputFilePath", FileUtils.getFile(this, path).getAbsolutePath());
            intent.putExtra("nativeToken", OCR.getInstance(this).getLicense());
            intent.putExtra("nativeEnable", false);
            startActivityForResult(intent, tag);
        } else {
            showErrorToast(getString(R.string.sd_card_error));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Besides a successful capture with code 18, the saved row must still exist, since rows
        // can be deleted while the camera is open.
        if (resultCode == Activity.RESULT_OK && requestCode == 18 && exceptionListImageUrl != null && exceptionPosition < carInspectionExceptionList.size()) {
            File file = FileUtils.getFile(this, exceptionListImageUrl);
            carInspectionExceptionListBean listBean = carInspectionExceptionList.get(exceptionPosition);
            // The photo is cleared while uploading, so saveOrNext keeps refusing to submit until
            // the upload stores the server path.
            listBean.setPhoto("");
            listBean.setFilePath(file);
            listBean.setTitle("正在上传");
            carInspectionExceptionList.set(exceptionPosition, listBean);
            exceptionListAdapter.notifyDataSetChanged();
            mTvCarInspectionExceptionListNumber.setText(carInspectionExceptionList.size() + "条");

            uploading(file.getAbsolutePath(), requestCode);
        }
    }

    private void uploading(String url, int requestCode) {
        // The listener is set on the shared uploader instance just before each upload, replacing
        // whatever listener was set before.
        FileUploader.getInstance().setListener(new UploadListener() {
            @Override
            public void onUploadStart() {
                runOnUiThread(() -> showWaitingDialog("正在上传"));
            }

            @Override
            public void onProgress(long current, long totalLength) {
                // Percentage from bytes sent, e.g. 512 of 2048 gives 25. A totalLength of 0 makes
                // the double division NaN or Infinity, which the int cast turns into 0 or
                // Integer.MAX_VALUE; the value is only logged.
                int nowProgress = (int) (((double) current / totalLength) * 100);
                LogUtils.print(nowProgress + "------nowProgress");
            }

            @Override
            public void onUploadFinished(boolean success, UploadResult result) {
                runOnUiThread(() -> {
                    dismissWaitingDialog();
                    // Looks up the row through exceptionPosition at finish time, so it targets the
                    // row most recently chosen for a photo.
                    carInspectionExceptionListBean exceptionListBean = carInspectionExceptionList.get(exceptionPosition);

                    if (success) {
                        // A success with a null result only closes the dialog; the row stays
                        // marked as uploading with an empty photo.
                        if (result != null) {
                            // The value returned by the uploader becomes the entry's photo, which
                            // is what the submit call sends.
                            String filePath = result.getData();
                            File file = carInspectionExceptionList.get(exceptionPosition).getFilePath();
                            exceptionListBean.setPhoto(filePath);
                            exceptionListBean.setFilePath(file);
                            exceptionListBean.setTitle("上传成功");
                            carInspectionExceptionList.set(exceptionPosition, exceptionListBean);
                            exceptionListAdapter.notifyDataSetChanged();
                            mTvCarInspectionExceptionListNumber.setText(carInspectionExceptionList.size() + "条");
                            showSuccessToast("上传成功");
                        }
                    } else {
                        // On failure the local file is dropped too, so the user has to take a new
                        // photo for this row.
                        exceptionListBean.setPhoto("");
                        exceptionListBean.setFilePath(null);
                        exceptionListBean.setTitle("上传失败");
                        carInspectionExceptionList.set(exceptionPosition, exceptionListBean);
                        exceptionListAdapter.notifyDataSetChanged();
                        mTvCarInspectionExceptionListNumber.setText(carInspectionExceptionList.size() + "条");
                        showErrorToast("上传失败");
                    }
                });
            }
        });
        FileUploader.getInstance().upload(url, "rent", "vehicle_photo");
    }

    GetDeliveryTaskAndReportsCallback getDeliveryTaskAndReportsListener = new GetDeliveryTaskAndReportsCallback() {
        @Override
        public void onSuccess(GetDeliveryTaskAndReportsResponse response) {
            // Fills the three sections from one response; runs on the UI thread because it writes
            // views.
            runOnUiThread(() -> {
                dismissWaitingDialog();
                GetDeliveryTaskAndReportsResponse.DataBean dataBean = response.getData();
                GetDeliveryTaskAndReportsResponse.DataBean.RentBasicTaskBean rentBasicTaskBean = dataBean.getRentBasicTask();
                // 租赁信息
                if (rentBasicTaskBean != null) {
                    // When rentBasicTask is null, this whole rental block is skipped and those
                    // views keep their layout defaults.
                    mTvName.setText(rentBasicTaskBean.getUserName());
                    mTvPlateNumber.setText(rentBasicTaskBean.getPlateNumber());

                    // Appended to the adapter's backing list; with zero services the count, the
                    // service row and its divider are all hidden.
                    serviceList.addAll(rentBasicTaskBean.getService());
                    mTvServiceNumber.setText(String.valueOf(serviceList.size()));
                    mTvServiceNumber.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);
                    mRelServiceParent.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);
                    mViewServiceLine.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);

                    mServiceAdapter.notifyDataSetChanged();

                    imUsername = rentBasicTaskBean.getImUsername();

                    mTvAddress.setText(rentBasicTaskBean.getAddress());
                    // Kept for the address row click, which passes these to goMap.
                    latLng = new LatLng(rentBasicTaskBean.getLat(), rentBasicTaskBean.getLng());
                    address = rentBasicTaskBean.getAddress();
                }

                // 车辆信息
                GetDeliveryTaskAndReportsResponse.DataBean.DeliveryTaskBean deliveryTaskBean = dataBean.getDeliveryTask();
                mTvVIN.setText(deliveryTaskBean.getVin());
                mTvPlateNumber2.setText(deliveryTaskBean.getPlateNumber());
                // Plate type 1 shows the blue plate icon; any other value shows the green one.
                mIvPlateType.setImageResource(deliveryTaskBean.getPlateType() == 1 ? R.mipmap.license_plate_blue_icon : R.mipmap.license_plate_green_icon);
                mTvVehicleTypeName.setText(deliveryTaskBean.getVehicleTypeName());
                // Energy type 1 is shown as 新能源, any other value as 燃油.
                mTvEnergyType.setText(deliveryTaskBean.getEnergyType() == 1 ? "新能源" : "燃油");

                // 车损信息
                List<carInspectionExceptionListBean> list = dataBean.getCarInspectionExceptionList();
                // Appended after any entries the user already added through the selection view
                // before the response arrived.
                carInspectionExceptionList.addAll(list);
                exceptionListAdapter.notifyDataSetChanged();
                mTvCarInspectionExceptionListNumber.setText(carInspectionExceptionList.size() + "条");
            });
        }

        @Override
        public void onFailure(int errorCode, String reason) {
            runOnUiThread(() -> {
                // The dialog opened in initView is closed here too, so a failed load does not
                // leave the screen blocked.
                dismissWaitingDialog();
                showErrorToast(reason);
            });
        }
    };
}
