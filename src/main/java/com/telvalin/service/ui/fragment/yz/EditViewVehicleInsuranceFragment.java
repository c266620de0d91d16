/*
 * Shows and edits one car's compulsory and commercial insurance policy. The form sits in a
 * ViewStub that is inflated on the first lazy load; the fragment then wires the fields, locks them
 * read-only and fills them from getLiteVehicleInsuranceInfo for the carId in its arguments. The
 * host switches editing on through setIsEdit and triggers save, which validates the form, sends
 * modifyVehicleInsuranceInfo, and reports success back to the host activity. Companies and amounts
 * are chosen in option pickers and dates in a date picker, each routed back by request code.
 * Policy photos are taken in the OCR camera activity, written to a timestamped file and uploaded
 * through FileUploader, which returns a remote URL.
 */
package com.telvalin.service.ui.fragment.yz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.telvalin.service.R;
import com.telvalin.service.listener.PickerCallback;
import com.telvalin.service.listener.SaveSuccessListener;
import com.telvalin.service.listener.TakePhotoListener;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.upload.FileUploader;
import com.telvalin.service.net.upload.UploadListener;
import com.telvalin.service.net.upload.UploadResult;
import com.telvalin.service.net.yz.callback.GetLiteVehicleInsuranceInfoCallback;
import com.telvalin.service.net.yz.callback.ModifyVehicleInsuranceInfoCallback;
import com.telvalin.service.net.yz.model.GetLiteVehicleInsuranceInfoResponse;
import com.telvalin.service.net.yz.model.ModifyVehicleInsuranceInfoResponse;
import com.telvalin.service.ui.view.CustomTakePhotoView;
import com.telvalin.service.ui.view.RecyclerScrollView;
import com.telvalin.service.utils.FileUtils;
import com.telvalin.service.utils.UpperCaseTransform;
import com.telvalin.service.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 汽车保单信息
 */
public class EditViewVehicleInsuranceFragment extends BaseFragment implements View.OnClickListener, PickerCallback, TakePhotoListener {

    @BindView(R.id.mScrollView)
    RecyclerScrollView mScrollView;
    /**
     * Progress text shown until the stub is inflated; the inflate listener hides it.
     */
    @BindView(R.id.mTvProgress)
    TextView mTvProgress;
    /**
     * Holds the form layout; every view field declared below stays null until this stub's inflate
     * listener runs in lazyLoad.
     */
    @BindView(R.id.mViewStub)
    ViewStub mViewStub;

    /**
     * Null until mViewStub inflates; setIsEdit, save and the picker callbacks all dereference
     * these fields, so none of them may run before lazyLoad.
     */
    private TextView mTvCompulsoryInsuranceCompany;
    private TextView mTvCompulsoryInsuranceEffectiveDate;

    private TextView mTvCommercialInsuranceCompany;
    private TextView mTvCommercialInsuranceEffectiveDate;

    private TextView mTvThirdPartyInsuranceAmount;
    private TextView mTvVehicleDamageInsuranceAmount;

    private EditText mEtCompulsoryInsuranceNo;
    private EditText mEtCommercialInsuranceNo;

    private CustomTakePhotoView mCustomTakePhotoViewCompulsoryInsurancePhoto;
    private CustomTakePhotoView mCustomTakePhotoViewCommercialInsurancePhoto;

    /**
     * The host activity is cast to this in onAttach, so a host that does not implement
     * SaveSuccessListener fails there with a ClassCastException.
     */
    private SaveSuccessListener saveSuccessListener;
    private int carId;

    /**
     * Filled once in the inflate listener with the six picker-driven fields, so that setIsEdit can
     * enable or disable them together; the two EditTexts are handled separately.
     */
    private List<TextView> textViewList = new ArrayList<>();
    /**
     * Base photo names from resources, one per request code; takePhotoNameArrayNewDate keeps the
     * timestamped names of the latest shot so onActivityResult can find the file the camera wrote.
     */
    private String[] takePhotoNameArray;
    private String[] takePhotoNameArrayNewDate;
    private List<CustomTakePhotoView> customTakePhotoViewList = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        saveSuccessListener = (SaveSuccessListener) getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_view_vehicle_insurance;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Requires an arguments bundle: without one getArguments() returns null and this throws,
        // and a bundle without the key yields carId 0.
        carId = getArguments().getInt("EXTRA_KEY_CARID");
        CommonUtils.enableScrollViewOverscroll(mScrollView);
        takePhotoNameArray = getResources().getStringArray(R.array.edit_view_vehicle_insurance_photo_name);
        // Same length as the base names so takePhoto can fill every slot; the entries stay null
        // until the first photo is taken.
        takePhotoNameArrayNewDate = new String[takePhotoNameArray.length];
    }

    @Override
    protected void lazyLoad() {
        // The listener is registered before inflate() because inflate() calls it synchronously
        // with the inflated view; registering it afterwards would leave every form field null.
        super.lazyLoad();

        // 给ViewStub设置加载监听器
        mViewStub.setOnInflateListener((stub1, inflate) -> {
            mTvCompulsoryInsuranceCompany = inflate.findViewById(R.id.mTvCompulsoryInsuranceCompany);
            mTvCompulsoryInsuranceEffectiveDate = inflate.findViewById(R.id.mTvCompulsoryInsuranceEffectiveDate);
            mTvCommercialInsuranceCompany = inflate.findViewById(R.id.mTvCommercialInsuranceCompany);
            mTvCommercialInsuranceEffectiveDate = inflate.findViewById(R.id.mTvCommercialInsuranceEffectiveDate);

            mTvThirdPartyInsuranceAmount = inflate.findViewById(R.id.mTvThirdPartyInsuranceAmount);
            mTvVehicleDamageInsuranceAmount = inflate.findViewById(R.id.mTvVehicleDamageInsuranceAmount);

            mEtCompulsoryInsuranceNo = inflate.findViewById(R.id.mEtCompulsoryInsuranceNo);
            mEtCommercialInsuranceNo = inflate.findViewById(R.id.mEtCommercialInsuranceNo);

            mCustomTakePhotoViewCompulsoryInsurancePhoto = inflate.findViewById(R.id.mCustomTakePhotoViewCompulsoryInsurancePhoto);
            mCustomTakePhotoViewCommercialInsurancePhoto = inflate.findViewById(R.id.mCustomTakePhotoViewCommercialInsurancePhoto);

            // Only the picker-driven fields get click handlers; the policy-number EditTexts take
            // typed input instead.
            mTvCompulsoryInsuranceEffectiveDate.setOnClickListener(this);
            mTvCommercialInsuranceEffectiveDate.setOnClickListener(this);
            mTvCompulsoryInsuranceCompany.setOnClickListener(this);
            mTvThirdPartyInsuranceAmount.setOnClickListener(this);
            mTvCommercialInsuranceCompany.setOnClickListener(this);
            mTvVehicleDamageInsuranceAmount.setOnClickListener(this);

            // Shows typed letters in upper case.
            mEtCompulsoryInsuranceNo.setTransformationMethod(new UpperCaseTransform());
            mEtCommercialInsuranceNo.setTransformationMethod(new UpperCaseTransform());

            textViewList.add(mTvCompulsoryInsuranceCompany);
            textViewList.add(mTvCompulsoryInsuranceEffectiveDate);

            textViewList.add(mTvCommercialInsuranceCompany);
            textViewList.add(mTvCommercialInsuranceEffectiveDate);

            textViewList.add(mTvThirdPartyInsuranceAmount);
            textViewList.add(mTvVehicleDamageInsuranceAmount);

            // 下标与拍照请求码一致：0 商业险，1 交强险
            customTakePhotoViewList.add(mCustomTakePhotoViewCommercialInsurancePhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewCompulsoryInsurancePhoto);

            mTvProgress.setVisibility(View.GONE);
            // The form starts read-only; the host must call setIsEdit(true) before anything can be
            // changed.
            setIsEdit(false);

            // Either callback of getLiteVehicleInsuranceInfoListener dismisses this dialog.
            mContext.showWaitingDialog();
            ServiceApiClient.getInstance().getLiteVehicleInsuranceInfo(carId, getLiteVehicleInsuranceInfoListener);
        });

        // 加载布局
        mViewStub.inflate();
    }

    /**
     * Switches the whole form between view and edit mode. Disabled picker fields never fire
     * onClick, and the EditTexts lose focus and cursor so they cannot be typed into. The photo
     * views get this fragment as their TakePhotoListener with a request code, or null to drop it,
     * and show or hide their delete control. Must run after the stub is inflated, because every
     * field it touches is null before that.
     */
    public void setIsEdit(boolean isEdit) {
        for (TextView textView : textViewList) {
            textView.setEnabled(isEdit);
        }

        mEtCommercialInsuranceNo.setCursorVisible(isEdit);
        mEtCommercialInsuranceNo.setFocusable(isEdit);
        mEtCommercialInsuranceNo.setFocusableInTouchMode(isEdit);

        mEtCompulsoryInsuranceNo.setCursorVisible(isEdit);
        mEtCompulsoryInsuranceNo.setFocusable(isEdit);
        mEtCompulsoryInsuranceNo.setFocusableInTouchMode(isEdit);

        // The 0 and 1 passed here come back as the index argument of takePhoto, which then uses it
        // as the camera request code.
        mCustomTakePhotoViewCommercialInsurancePhoto.onTakePhotoClick(isEdit == true ? this : null, 0);
        mCustomTakePhotoViewCompulsoryInsurancePhoto.onTakePhotoClick(isEdit == true ? this : null, 1);

        mCustomTakePhotoViewCommercialInsurancePhoto.setVisableTakePhotoDelete(isEdit == true ? true : false);
        mCustomTakePhotoViewCompulsoryInsurancePhoto.setVisableTakePhotoDelete(isEdit == true ? true : false);
    }

    /**
     * 保存
     */
    public void save() {
        // Policy numbers are upper-cased here because UpperCaseTransform only changes how the text
        // is displayed, not the text read back.
        String compulsoryInsuranceNo = getString(mEtCompulsoryInsuranceNo).toUpperCase();
        String compulsoryInsuranceEffectiveDate = getString(mTvCompulsoryInsuranceEffectiveDate);
        String compulsoryInsuranceCompany = getString(mTvCompulsoryInsuranceCompany);
        String compulsoryInsurancePhoto = mCustomTakePhotoViewCompulsoryInsurancePhoto.getImageUrl();

        String commercialInsuranceNo = getString(mEtCommercialInsuranceNo).toUpperCase();
        String commercialInsuranceEffectiveDate = getString(mTvCommercialInsuranceEffectiveDate);
        String commercialInsuranceCompany = getString(mTvCommercialInsuranceCompany);
        String commercialInsurancePhoto = mCustomTakePhotoViewCommercialInsurancePhoto.getImageUrl();

        String thirdPartyInsuranceAmount = getString(mTvThirdPartyInsuranceAmount);
        String vehicleDamageInsuranceAmount = getString(mTvVehicleDamageInsuranceAmount);

        // Amounts are sent as the chosen option's index in its resource array, not as text.
        // Picking the third entry of thirdPartyInsuranceAmountArray, for example, gives index 2,
        // and index 0 counts as nothing chosen in the checks below.
        int thirdPartyInsuranceAmountIndex = CommonUtils.findOptionIndex(
                thirdPartyInsuranceAmount, getResources().getStringArray(R.array.thirdPartyInsuranceAmountArray));
        int vehicleDamageInsuranceAmountIndex = CommonUtils.findOptionIndex(
                vehicleDamageInsuranceAmount, getResources().getStringArray(R.array.vehicleDamageInsuranceAmountArray));

        // Checks run in a fixed order and stop at the first failure, so only one toast is shown;
        // the request is sent only when every check passes. The company fields are not checked and
        // may be sent empty.
        if (TextUtils.isEmpty(compulsoryInsuranceNo)) {
            mContext.showErrorToast("请输入交强险保单号");
        } else if (TextUtils.isEmpty(commercialInsuranceNo)) {
            mContext.showErrorToast("请输入商业险保单号");
        } else if (TextUtils.isEmpty(compulsoryInsuranceEffectiveDate)) {
            mContext.showErrorToast("请选择交强险生效日期");
        } else if (TextUtils.isEmpty(commercialInsuranceEffectiveDate)) {
            mContext.showErrorToast("请选择商业险生效日期");
        } else if (thirdPartyInsuranceAmountIndex == 0) {
            mContext.showErrorToast("请选择三者险赔偿额度");
        } else if (vehicleDamageInsuranceAmountIndex == 0) {
            mContext.showErrorToast("请选择车损险赔偿额度");
        } else if (TextUtils.isEmpty(compulsoryInsurancePhoto)) {
            mContext.showErrorToast("请上传交强险保单照片");
        } else if (TextUtils.isEmpty(commercialInsurancePhoto)) {
            mContext.showErrorToast("请上传商业险保单照片");
        } else {
            // modifyVehicleInsuranceInfoListener dismisses this dialog on success or on failure.
            mContext.showWaitingDialog();
            ServiceApiClient.getInstance().modifyVehicleInsuranceInfo(
                    carId,
                    compulsoryInsuranceNo,
                    compulsoryInsuranceEffectiveDate,
                    compulsoryInsuranceCompany,
                    compulsoryInsurancePhoto,
                    commercialInsuranceNo,
                    commercialInsuranceEffectiveDate,
                    commercialInsuranceCompany,
                    commercialInsurancePhoto,
                    thirdPartyInsuranceAmountIndex,
                    vehicleDamageInsuranceAmountIndex,
                    modifyVehicleInsuranceInfoListener);
        }
    }

    @Override
    public void takePhoto(int index) {
        // Regenerates every timestamped name, not only the one for index, all with the same
        // millisecond prefix, so each shot gets a fresh file name; base name X taken at time 1700
        // becomes photo_1700X.
        for (int i = 0; i < takePhotoNameArray.length; i++) {
            takePhotoNameArrayNewDate[i] = "photo_" + System.currentTimeMillis() + takePhotoNameArray[i];
        }
        // index doubles as the request code, so onActivityResult can pick both the matching file
        // name and the matching photo view.
        openCamera(takePhotoNameArrayNewDate[index], index);
    }

    private void openCamera(String takePhotoName, int requestCode) {
        // Works only when shared storage is mounted; otherwise it just shows an error toast and no
        // camera opens.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Makes sure the .certificate folder exists under the app's private files directory
            // before the camera runs.
            File file = new File(getActivity().getFilesDir() + "/.certificate/");
            if (!file.exists()) {
                file.mkdirs();
            }
            Intent intent = new Intent(getActivity(), CameraActivity.class);
            // The camera writes to this path, which onActivityResult rebuilds from the same name
            // through FileUtils.getPhotoFile.
            intent.putExtra("outputFilePath", FileUtils.getPhotoFile(getActivity(), takePhotoName).getAbsolutePath());
            // Passes the OCR SDK license token to the camera activity.
            intent.putExtra("nativeToken", OCR.getInstance(getActivity()).getLicense());
            intent.putExtra("nativeEnable", false);
            startActivityForResult(intent, requestCode);
        } else {
            mContext.showErrorToast(getString(R.string.sd_card_error));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures are ignored and the photo view stays unchanged. requestCode is 0 or 1
        // from takePhoto, so it indexes the name array and customTakePhotoViewList directly.
        if (resultCode == Activity.RESULT_OK) {
            File photoFile = FileUtils.getPhotoFile(getActivity(), takePhotoNameArrayNewDate[requestCode]);
            // Shows the local file at once with an uploading label, before any remote URL exists.
            customTakePhotoViewList.get(requestCode).setImageFile(photoFile, "正在上传");
            uploading(photoFile.getAbsolutePath(), requestCode);
        }
    }

    private void uploading(String localPath, final int index) {
        // The listener is set on the shared FileUploader instance before the upload starts. It
        // captures index so that progress and the result reach the right photo view, and each
        // callback posts its work to the UI thread before touching views.
        FileUploader.getInstance().setListener(new UploadListener() {

            @Override
            public void onUploadStart() {
                mContext.runOnUiThread(() -> mContext.showWaitingDialog("正在上传"));
            }

            @Override
            public void onProgress(final long current, final long max) {
                mContext.runOnUiThread(() -> {
                    // Percentage of bytes sent; for example, current 512 of max 2048 gives 0.25 *
                    // 100 = 25.
                    int progress = (int) (current / (double) max * 100);
                    customTakePhotoViewList.get(index).setProgress(progress);
                });
            }

            @Override
            public void onUploadFinished(final boolean isSuccess, final UploadResult result) {
                mContext.runOnUiThread(() -> {
                    mContext.dismissWaitingDialog();
                    if (isSuccess) {
                        // On success the remote URL from result.getData() replaces the local
                        // preview; a successful upload with a null result shows no toast and keeps
                        // the local preview.
                        if (result != null) {
                            String remoteUrl = result.getData();
                            customTakePhotoViewList.get(index).setImage(remoteUrl);
                            mContext.showSuccessToast("上传成功");
                        }
                    } else {
                        // On failure the preview is cleared and labelled as failed.
                        customTakePhotoViewList.get(index).setImageFile(null, "上传失败");
                        mContext.showSuccessToast("上传失败");
                    }
                });
            }
        });
        // The upload starts only after the listener is set, so onUploadStart and onProgress reach
        // it.
        FileUploader.getInstance().upload(localPath, "rent", "vehicle_insurance");
    }

    @Override
    public void onClick(View v) {
        // Each picker gets a request code that its callback uses to choose the target field. Date
        // pickers use 0 for commercial and 1 for compulsory. Option pickers use 0 for vehicle
        // damage, 1 for third party, 2 for the commercial company and 3 for the compulsory
        // company. The two code spaces overlap, but they come back through different callbacks,
        // getDate and getPickViewBackBody.
        switch (v.getId()) {
            case R.id.mTvCommercialInsuranceCompany:
                CommonUtils.showOptionsPicker(
                        getActivity(),
                        "商业险投保公司",
                        getResources().getStringArray(R.array.insuranceCompanyArray),
                        2,
                        this);
                break;

            case R.id.mTvCommercialInsuranceEffectiveDate:
                CommonUtils.showDateTimePicker("商业险生效日期", getActivity(), 0, this);
                break;

            case R.id.mTvCompulsoryInsuranceCompany:
                CommonUtils.showOptionsPicker(
                        getActivity(),
                        "交强险投保公司",
                        getResources().getStringArray(R.array.insuranceCompanyArray),
                        3,
                        this);
                break;

            case R.id.mTvCompulsoryInsuranceEffectiveDate:
                CommonUtils.showDateTimePicker("交强险生效日期", getActivity(), 1, this);
                break;

            case R.id.mTvThirdPartyInsuranceAmount:
                CommonUtils.showOptionsPicker(
                        getActivity(),
                        "三者险",
                        getResources().getStringArray(R.array.thirdPartyInsuranceAmountArray),
                        1,
                        this);
                break;

            case R.id.mTvVehicleDamageInsuranceAmount:
                CommonUtils.showOptionsPicker(
                        getActivity(),
                        "车损险",
                        getResources().getStringArray(R.array.vehicleDamageInsuranceAmountArray),
                        0,
                        this);
                break;
        }
    }

    @Override
    public void getDate(Date date, int requestCode) {
        // The date is stored as CommonUtils.formatDate text, and save sends that text as is;
        // unknown codes are ignored.
        switch (requestCode) {
            case 0:
                mTvCommercialInsuranceEffectiveDate.setText(CommonUtils.formatDate(date));
                break;

            case 1:
                mTvCompulsoryInsuranceEffectiveDate.setText(CommonUtils.formatDate(date));
                break;
        }
    }

    @Override
    public void getPickViewBackBody(String text, int requestCode) {
        // Writes the chosen option's text. save later turns the amount texts back into indices
        // with findOptionIndex, so the text must match an entry of the same array.
        switch (requestCode) {
            case 0:
                mTvVehicleDamageInsuranceAmount.setText(text);
                break;

            case 1:
                mTvThirdPartyInsuranceAmount.setText(text);
                break;

            case 2:
                mTvCommercialInsuranceCompany.setText(text);
                break;

            case 3:
                mTvCompulsoryInsuranceCompany.setText(text);
                break;
        }
    }

    /**
     * Set in onCreateView and released in onDestroyView; a second unbind throws
     * IllegalStateException.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds mScrollView, mTvProgress and mViewStub to the view built by the base class.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the three bound fields are null; the form fields found through the stub are
        // left as they are.
        unbinder.unbind();
    }

    /**
     * 加载汽车保单信息回调
     */
    GetLiteVehicleInsuranceInfoCallback getLiteVehicleInsuranceInfoListener = new GetLiteVehicleInsuranceInfoCallback() {
        @Override
        public void onSuccess(GetLiteVehicleInsuranceInfoResponse response) {
            // Results are applied on the UI thread. The dialog is always dismissed, but the data
            // is dropped if the fragment's view is already gone.
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                if (getView() == null) {
                    return;
                }

                // Expects getData() and getCarInsurance() to be non-null and each stored amount
                // index to lie within its array; otherwise this throws on the UI thread.
                GetLiteVehicleInsuranceInfoResponse.DataBean.CarInsuranceBean bean = response.getData().getCarInsurance();

                mTvCommercialInsuranceCompany.setText(bean.getCommercialInsuranceCompany());
                mTvCompulsoryInsuranceCompany.setText(bean.getCompulsoryInsuranceCompany());
                mEtCommercialInsuranceNo.setText(bean.getCommercialInsuranceNo());
                mEtCompulsoryInsuranceNo.setText(bean.getCompulsoryInsuranceNo());
                mCustomTakePhotoViewCommercialInsurancePhoto.setImage(getActivity(), bean.getCommercialInsurancePhoto());
                mCustomTakePhotoViewCompulsoryInsurancePhoto.setImage(getActivity(), bean.getCompulsoryInsurancePhoto());
                // The value is the option's index in the array, as save() and the entry page send
                // it (0 is "请选择"), and as SubmitInsuranceConfirmationActivity reads it.
                mTvThirdPartyInsuranceAmount.setText(getResources().getStringArray(R.array.thirdPartyInsuranceAmountArray)[bean.getThirdPartyInsuranceAmount()]);
                mTvVehicleDamageInsuranceAmount.setText(getResources().getStringArray(R.array.vehicleDamageInsuranceAmountArray)[bean.getVehicleDamageInsuranceAmount()]);
                mTvCommercialInsuranceEffectiveDate.setText(bean.getCommercialInsuranceEffectiveDate());
                mTvCompulsoryInsuranceEffectiveDate.setText(bean.getCompulsoryInsuranceEffectiveDate());
            });
        }

        @Override
        public void onFailure(int code, String msg) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                // Shows the server message and leaves the fields empty.
                mContext.showErrorToast(msg);
            });
        }
    };

    /**
     * 修改汽车保单信息回调
     */
    ModifyVehicleInsuranceInfoCallback modifyVehicleInsuranceInfoListener = new ModifyVehicleInsuranceInfoCallback() {
        @Override
        public void onSuccess(ModifyVehicleInsuranceInfoResponse response) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                mContext.showSuccessToast("保存成功");
                // Reports success to the host with the fixed code 3.
                saveSuccessListener.saveSuccess(3);
            });
        }

        @Override
        public void onFailure(int code, String msg) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                // The form keeps what was entered, so save can be called again.
                mContext.showErrorToast(msg);
            });
        }
    };
}
