/*
 * Collects a vehicle's basic entry data (VIN, plate, power type, estimated exit date, brand and
 * series) and submits it to the server. Input comes from typing, from the picker and popup
 * callbacks this fragment implements, or from a photographed driving licence whose OCR result
 * fills the plate and VIN fields. When the VIN reaches 17 characters, a lookup fills the
 * recommended vehicle type, and the plate length sets the plate-type switch. Submit checks the
 * fields in a fixed order and, if the request succeeds, tells the hosting activity to switch tabs
 * with the returned car id.
 */
package com.telvalin.service.ui.fragment.yz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.telvalin.service.R;
import com.telvalin.service.listener.BrandSelectListener;
import com.telvalin.service.listener.EntryVehicleMessageListener;
import com.telvalin.service.listener.PickerCallback;
import com.telvalin.service.listener.QueryBasicVehicleInfoCallback;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.bean.VehicleLicenseModel;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.result.ContractDetailResult;
import com.telvalin.service.net.yz.callback.AddLiteBasicVehicleInfoCallback;
import com.telvalin.service.net.yz.model.AddLiteBasicVehicleInfoResponse;
import com.telvalin.service.ui.view.RecyclerScrollView;
import com.telvalin.service.ui.view.popuwindow.GridViewPopuWindow;
import com.telvalin.service.ui.view.popuwindow.VehicleModelSelectedPopuwindow;
import com.telvalin.service.ui.view.popuwindow.VehicleSeriesListPopuwindow;
import com.telvalin.service.ui.view.popuwindow.listener.ItemCheckListener;
import com.telvalin.service.ui.view.popuwindow.listener.VehicleModelSelectedListener;
import com.telvalin.service.ui.view.switchview.SwitchButton;
import com.telvalin.service.utils.FileUtils;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.UpperCaseTransform;
import com.telvalin.service.utils.CommonUtils;

import java.io.File;
import java.util.Date;

/**
 * Acts as the callback target for every picker, popup, text watcher and OCR request it starts, so
 * each result comes back through one of its override methods.
 */
public class EntryVehicleBasicInformationFragment extends BaseFragment implements PickerCallback, BrandSelectListener, ItemCheckListener, VehicleModelSelectedListener {
    @BindView(R.id.mSwitchButtonPlateNumber)
    SwitchButton mSwitchButtonPlateNumber;
    @BindView(R.id.mTvSubmit)
    TextView mTvSubmit;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.mScrollView)
    RecyclerScrollView mScrollView;
    @BindView(R.id.mLinScan)
    LinearLayout mLinScan;
    @BindView(R.id.mEtPlateNumber)
    EditText mEtPlateNumber;
    @BindView(R.id.mEtVin)
    EditText mEtVin;
    @BindView(R.id.mTvEnergyType)
    TextView mTvEnergyType;
    @BindView(R.id.mTvVIN)
    TextView mTvVIN;
    @BindView(R.id.mTvRecommendVehicleType)
    TextView mTvRecommendVehicleType;
    @BindView(R.id.mTvVehicleTypeName)
    TextView mTvVehicleTypeName;
    @BindView(R.id.mTvEstimateExitTime)
    TextView mTvEstimateExitTime;
    @BindView(R.id.mTvCity)
    TextView mTvCity;
    @BindView(R.id.mLinCity)
    LinearLayout mLinCity;
    /**
     * Both openCamera and onActivityResult resolve this name through FileUtils.getFile, so the
     * camera writes and the OCR reads the same file.
     */
    private String saveDriveLicensePicName = "entry_vehicle_basic_information_drive_license.jpg";//行驶证照片
    /**
     * These two values are passed to createTextWatcher and matched in onTextChanged, so they must
     * stay distinct.
     */
    private final int VIN_TEXTWATCHER_TYPE = 1;//Vin的textWatch
    private final int PLATE_TEXTWATCHER_TYPE = 2;//车牌号的textWatch

    /**
     * Overwritten with getStatus() of a successful VIN lookup.
     */
    private int energyType = 1; //根据VIN从服务器查询到推荐的车的动力类型
    /**
     * The hosting activity, which receives the tab switch after a successful submit.
     */
    private EntryVehicleMessageListener entryVehicleMessageListener;

    private String[] provinces;
    /**
     * Index into provinces of the current plate prefix; it is handed to GridViewPopuWindow and
     * updated by check() and by the OCR result.
     */
    private int gridViewCheckPosition;//记录当前选用的是哪个省
    private VehicleSeriesListPopuwindow vehicleSeriesListPopuwindow;
    private VehicleModelSelectedPopuwindow vehicleModelSelectedPopuwindow;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement EntryVehicleMessageListener, otherwise this cast throws
        // ClassCastException on attach.
        entryVehicleMessageListener = (EntryVehicleMessageListener) getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_entry_vehicle_basic_information;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        CommonUtils.enableScrollViewOverscroll(mScrollView);

        // A transformation method only changes how the text is displayed, so code that reads these
        // fields still calls toUpperCase itself.
        mEtVin.setTransformationMethod(new UpperCaseTransform());
        mEtPlateNumber.setTransformationMethod(new UpperCaseTransform());

        mEtVin.addTextChangedListener(CommonUtils.createTextWatcher(this, VIN_TEXTWATCHER_TYPE));
        mEtPlateNumber.addTextChangedListener(CommonUtils.createTextWatcher(this, PLATE_TEXTWATCHER_TYPE));

        // Used only to find the index of the province character that OCR reads from a plate.
        provinces = getResources().getStringArray(R.array.provinces);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the superclass has produced the view, since the bound fields are
        // looked up inside it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views so callbacks that arrive later cannot reach a destroyed layout.
        unbinder.unbind();
    }

    @OnClick({R.id.mLinScan, R.id.mTvSubmit, R.id.mTvEnergyType, R.id.mTvEstimateExitTime, R.id.mLinCity, R.id.mTvVehicleTypeName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLinScan:
                openCamera();
                break;
            case R.id.mTvSubmit:
                String energyTypeStr = mTvEnergyType.getText().toString();
                int energyType;
                // Maps the picker text to the request code: 纯电 and 油电混合 both give 1, any other
                // text gives 2.
                if (energyTypeStr.equals("纯电"))
                    energyType = 1;
                else if (energyTypeStr.equals("油电混合"))
                    energyType = 1;
                else
                    energyType = 2;

                String vin = mEtVin.getText().toString().trim().toUpperCase();
                String plateNumber;
                int plateNum;
                // The switch is set by changeEnergy from the plate length; checked sends plate
                // type 1 and unchecked sends 2.
                if (mSwitchButtonPlateNumber.isChecked()) {
                    plateNum = 1;
                } else {
                    plateNum = 2;
                }
                // The full plate is the province prefix shown in mTvCity plus the typed rest. For
                // example, prefix P and typed "ab123" give "PAB123".
                plateNumber = mTvCity.getText().toString() + mEtPlateNumber.getText().toString().trim().toUpperCase();
                // A parsed time of 0 is treated below as no date chosen.
                long exitFactoryTime = CommonUtils.parseDateTimeSecondsMillis(mTvEstimateExitTime.getText().toString());

                // Only the first failing check shows a toast, and the request is sent only after
                // all five pass.
                if (vin.length() != 17) {
                    mContext.showErrorToast("vin格式不正确");
                } else if (!CommonUtils.isValidPlateNumber(plateNumber, plateNum)) {
                    mContext.showErrorToast("车牌号格式不正确");
                } else if (TextUtils.isEmpty(energyTypeStr)) {
                    mContext.showErrorToast("请选择动力类型");
                } else if (exitFactoryTime == 0) {
                    mContext.showErrorToast("请选择退产日期");
                } else if (brandId == -1 || vehicleTypeId == -1) {
                    mContext.showErrorToast("请选择车辆型号");
                } else {
                    // The waiting dialog is dismissed by addLiteBasicVehicleInfoListener on either
                    // outcome.
                    mContext.showWaitingDialog();
                    ServiceApiClient.getInstance().addLiteBasicVehicleInfo(vin, energyType, plateNum, plateNumber, mTvRecommendVehicleType.getText().toString(), brandId, vehicleTypeId, exitFactoryTime, addLiteBasicVehicleInfoListener);
                }

                break;
            case R.id.mTvEnergyType:
                // The chosen option comes back through getPickViewBackBody.
                CommonUtils.showOptionsPicker(getActivity(), "选择动力类型", getResources().getStringArray(R.array.vehicle_entry_energy_type_array), 0, this);
                break;
            case R.id.mTvEstimateExitTime:
                // The picked date comes back through getDate.
                CommonUtils.showDatePickerDay("选择日期", getContext(), 0, this);
                break;
            case R.id.mLinCity:
                // Passing the stored index lets the popup mark the province currently in use.
                GridViewPopuWindow gridViewPopuWindow = new GridViewPopuWindow(getActivity(), this, gridViewCheckPosition);
                gridViewPopuWindow.showAtLocation(mLinCity, Gravity.CENTER, 0, 0);
                gridViewPopuWindow.setFocusable(true);
                break;
            case R.id.mTvVehicleTypeName:
                // Kept in a field so that secondPopuwindowListener can dismiss it once a series is
                // picked.
                vehicleModelSelectedPopuwindow = new VehicleModelSelectedPopuwindow(getActivity(), this);
                vehicleModelSelectedPopuwindow.showAtLocation(mTvRecommendVehicleType, Gravity.CENTER, 0, 0);
                break;
        }
    }

    private void openCamera() {
        // The camera is opened only when external storage is mounted; otherwise an error toast is
        // shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //判断文件夹是否存在,如果不存在则创建文件夹
            File file = new File(getActivity().getFilesDir() + "/.certificate/");
            if (!file.exists()) {
                file.mkdirs();
            }

            Intent intent = new Intent(getActivity(), CameraActivity.class);
            intent.putExtra("outputFilePath", FileUtils.getFile(getActivity(), saveDriveLicensePicName).getAbsolutePath());
            intent.putExtra("nativeToken", OCR.getInstance(getActivity()).getLicense());
            intent.putExtra("nativeEnable", false);

            // Request code 301 must match the check in onActivityResult.
            startActivityForResult(intent, 301);
        } else {
            mContext.showErrorToast(getString(R.string.sd_card_error));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or any other request code, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 301) {
                final String filePath = FileUtils.getFile(getActivity(), saveDriveLicensePicName).getAbsolutePath();
                mContext.showWaitingDialog("识别中");
                // The dialog shown here is dismissed in onResult or in onError.
                CommonUtils.recognizeVehicleLicense(getActivity(), filePath, 0, "front", this);
            }
        }
    }

    @Override
    public void onResult(final OcrResponseResult result, String filePath, int idcardType) {
        // The result is handled on the UI thread because it updates views and the dialog.
        mContext.runOnUiThread(() -> {
            mContext.dismissWaitingDialog();
            LogUtils.log("行驶证识别的信息:  " + result.getJsonRes());
            VehicleLicenseModel.WordsResultBean vehicleLicense = new Gson().fromJson(result.getJsonRes(), VehicleLicenseModel.class).getWords_result();
            String mEtPlateNumberStr = CommonUtils.nullToEmpty(vehicleLicense.getPlate_number().getWords()); // 车牌号
            String mTvVINStr = CommonUtils.nullToEmpty(vehicleLicense.getCar_vin().getWords()); // 车架号

            // If OCR returns no plate, the province and plate fields stay as they were, but the
            // VIN field below is still overwritten, even with an empty string.
            if (!TextUtils.isEmpty(mEtPlateNumberStr)) {
                String firstPlate = mEtPlateNumberStr.substring(0, 1);
                mTvCity.setText(firstPlate);
                //来获取当前选用的是哪个省
                for (int i = 0; i < provinces.length; i++) {
                    if (provinces[i].equals(firstPlate)) {
                        gridViewCheckPosition = i;
                    }
                }
                // Setting the text fires the plate watcher just as typing does, so the plate-type
                // switch follows the recognised length.
                mEtPlateNumber.setText(mEtPlateNumberStr.substring(1));
            }
            // A recognised VIN of 17 characters starts the server lookup through the VIN watcher.
            mEtVin.setText(mTvVINStr);
        });
    }

    @Override
    public void onError(OCRError error, String filePath, int idcardType) {
        mContext.runOnUiThread(() -> {
            LogUtils.log("行驶证识别失败");
            mContext.showErrorToast("行驶证识别失败");
            mContext.dismissWaitingDialog();
        });
    }

    @Override
    public void onTextChanged(int type) {
        switch (type) {
            case VIN_TEXTWATCHER_TYPE:
                // The length is read from the untrimmed text, and the lookup fires each time the
                // length becomes exactly 17, so deleting a character and retyping it sends the
                // request again.
                if (mEtVin.getText().toString().length() == 17) {
                    mContext.showWaitingDialog();
                    ServiceApiClient.getInstance().queryBasicVehicleInfo(mEtVin.getText().toString().trim().toUpperCase(), queryBasicVehicleInfoListener);
                }
                break;
            case PLATE_TEXTWATCHER_TYPE:
                changeEnergy();
                break;
        }
    }

    private void changeEnergy() {
        // The field holds the plate without its province prefix. Seven characters uncheck the
        // switch (plate type 2), six check it (plate type 1), and any other length leaves it
        // unchanged.
        if (mEtPlateNumber.getText().toString().length() == 7)
            mSwitchButtonPlateNumber.setChecked(false);
        else if (mEtPlateNumber.getText().toString().length() == 6)
            mSwitchButtonPlateNumber.setChecked(true);
    }

    /**
     * Handles the lookup started in onTextChanged and dismisses the waiting dialog that call
     * showed.
     */
    QueryBasicVehicleInfoCallback queryBasicVehicleInfoListener = new QueryBasicVehicleInfoCallback() {
        @Override
        public void onSuccess(ContractDetailResult result) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                // A null result only closes the dialog, leaving the recommended type and
                // energyType as they were.
                if (result != null) {
                    mTvRecommendVehicleType.setText(result.getTitle());
                    energyType = result.getStatus();
                }
            });
        }

        @Override
        public void onFailure(int statusCode, String error) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                mContext.showErrorToast(error);
            });
        }
    };

    AddLiteBasicVehicleInfoCallback addLiteBasicVehicleInfoListener = new AddLiteBasicVehicleInfoCallback() {
        @Override
        public void onSuccess(AddLiteBasicVehicleInfoResponse response) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                // Tab index 1 together with the new car id lets the activity move to its next
                // entry step.
                entryVehicleMessageListener.tabSelected(1, response.getData().getCarId());
            });
        }

        @Override
        public void onFailure(int statusCode, String Error) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                mContext.showErrorToast(Error);
            });
        }
    };

    @Override
    public void getPickViewBackBody(String chooseStr, int type) {
        // The type argument is ignored because this fragment opens only one options picker.
        mTvEnergyType.setText(chooseStr);
    }

    @Override
    public void getDate(Date date, int type) {
        mTvEstimateExitTime.setText(CommonUtils.formatDateTime(date));
    }

    @Override
    public void check(int position, String city) {
        gridViewCheckPosition = position;
        mTvCity.setText(city);
    }

    /**
     * Brand name and series name; they are joined into the label shown in mTvVehicleTypeName.
     */
    private String vehicleName1 = "", vehicleName2 = "";
    /**
     * Remains -1 until a series is picked, and submit rejects -1.
     */
    private int vehicleTypeId = -1;

    @Override
    public void firstPopuwindowListener(int brandId, String vehicleName) {
        // The brand is stored now, before a series is chosen, so closing the series popup early
        // leaves brandId set while vehicleTypeId keeps its earlier value.
        this.brandId = brandId;
        vehicleName1 = vehicleName;
        vehicleSeriesListPopuwindow = new VehicleSeriesListPopuwindow(getActivity(), brandId, this);
        vehicleSeriesListPopuwindow.showAtLocation(mTvRecommendVehicleType, Gravity.CENTER, 0, 0);
        vehicleSeriesListPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The label is written only once a series has been picked. For example, brand "A"
                // and series "B" show "AB".
                if (vehicleTypeId != -1) {
                    mTvVehicleTypeName.setText(vehicleName1 + vehicleName2);
                }
            }
        });
    }

    /**
     * Remains -1 until a brand is picked, and submit rejects -1.
     */
    private int brandId = -1;

    @Override
    public void secondPopuwindowListener(int vehicleTypeId, String seriesName) {
        // Both values are assigned before dismiss() so that the dismiss listener set in
        // firstPopuwindowListener sees them when it builds the label.
        vehicleName2 = seriesName;
        this.vehicleTypeId = vehicleTypeId;
        vehicleSeriesListPopuwindow.dismiss();
        vehicleModelSelectedPopuwindow.dismiss();
    }
}
