/*
 * Collects a vehicle's compulsory and commercial insurance details, uploads the two policy photos,
 * saves the form to the server and can then list the vehicle. The layout's views are bound on
 * creation, but the insurance form sits in a ViewStub that lazyLoad inflates, so its fields stay
 * null until then. Pickers and date dialogs report back through getPickViewBackBody and getDate
 * with a type code that picks the target field. Photos go takePhoto, openCamera, onActivityResult,
 * uploading, with the photo index used as request code and list position. Saving validates and
 * then posts; success offers the listing step in theShelves.
 */
package com.telvalin.service.ui.fragment.yz;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.telvalin.service.R;
import com.telvalin.service.listener.EntryVehicleMessageListener;
import com.telvalin.service.listener.PickerCallback;
import com.telvalin.service.listener.RequestCallback2;
import com.telvalin.service.listener.TakePhotoListener;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.upload.FileUploader;
import com.telvalin.service.net.upload.UploadListener;
import com.telvalin.service.net.upload.UploadResult;
import com.telvalin.service.net.yz.callback.AddLiteVehicleInsuranceInfoCallback;
import com.telvalin.service.net.yz.model.AddLiteVehicleInsuranceInfoResponse;
import com.telvalin.service.ui.view.CustomTakePhotoView;
import com.telvalin.service.ui.view.PublicDialog;
import com.telvalin.service.ui.view.RecyclerScrollView;
import com.telvalin.service.utils.FileUtils;
import com.telvalin.service.utils.UpperCaseTransform;
import com.telvalin.service.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EntryInsuranceFragment extends BaseFragment implements View.OnClickListener, PickerCallback, TakePhotoListener {

    @BindView(R.id.mTvSave)
    TextView mTvSave;
    @BindView(R.id.mTvSubmit)
    TextView mTvSubmit;
    @BindView(R.id.mScrollView)
    RecyclerScrollView mScrollView;

    //车损险赔付
    private TextView mTvVehicleDamageInsuranceAmount;
    //三者险赔付
    private TextView mTvThirdPartyInsuranceAmount;
    //交强险生效日期
    private TextView mTvCompulsoryInsuranceEffectiveDate;
    //交强险投保公司
    private TextView mTvCompulsoryInsuranceCompany;
    //商业险生效日期
    private TextView mTvCommercialInsuranceEffectiveDate;
    //商业险投保公司
    private TextView mTvCommercialInsuranceCompany;

    //商业险照片
    private CustomTakePhotoView mCustomTakePhotoViewCommercialInsurancePhoto;
    //交强险照片
    private CustomTakePhotoView mCustomTakePhotoViewCompulsoryInsurancePhoto;

    /**
     * Photo views by index: 0 commercial, 1 compulsory, filled when the stub inflates; each index
     * must match the one passed to onTakePhotoClick, which becomes the camera request code and the
     * upload type.
     */
    private List<CustomTakePhotoView> customTakePhotoViewList = new ArrayList<>();
    //进度条
    @BindView(R.id.mTvProgress)
    TextView mTvProgress;

    //投保公司集合
    private String[] insuranceCompanyArray;
    //要显示的资源VIEW
    @BindView(R.id.mViewStub)
    ViewStub mViewStub;
    @BindView(R.id.mLinBottomTab)
    LinearLayout mLinBottomTab;
    //交强险
    private EditText mEtCompulsoryInsuranceNo;
    //商业险
    private EditText mEtCommercialInsuranceNo;
    //照片
    private String[] takePhotoNameArray;
    /**
     * Per-shot file names, the same length as takePhotoNameArray; takePhoto rebuilds them before
     * each camera launch and onActivityResult reads them back to find the written file.
     */
    private String[] takePhotoNameArrayNewDate;

    /**
     * Vehicle id sent with the save and listing requests; it stays 0 unless setCarId runs before
     * the user acts.
     */
    private int carId;

    public void setCarId(int carId) {
        this.carId = carId;
    }

    private EntryVehicleMessageListener entryVehicleMessageListener;
    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host activity, so a host that does not implement EntryVehicleMessageListener
        // throws ClassCastException here.
        entryVehicleMessageListener = (EntryVehicleMessageListener) getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_entry_insurance;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        CommonUtils.enableScrollViewOverscroll(mScrollView);
        insuranceCompanyArray = getResources().getStringArray(R.array.insuranceCompanyArray);
        takePhotoNameArray = getResources().getStringArray(R.array.entry_vehicle_insurance_photo_name);
        // Sized to match the photo names so takePhoto can fill one slot per name; with two names,
        // slots 0 and 1 both exist.
        takePhotoNameArrayNewDate = new String[takePhotoNameArray.length];
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The bound views are set here; the unbinder is released in onDestroyView, and a second
        // unbind would throw.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The listener must be registered before inflate() below, because it is the only place the
        // stub's form views are looked up; until it runs those fields are null.
        mViewStub.setOnInflateListener((viewStub, inflatedView) -> {
            //绑定保险信息控件
            mTvCompulsoryInsuranceCompany = inflatedView.findViewById(R.id.mTvCompulsoryInsuranceCompany);
            mTvCompulsoryInsuranceEffectiveDate = inflatedView.findViewById(R.id.mTvCompulsoryInsuranceEffectiveDate);
            mTvCommercialInsuranceCompany = inflatedView.findViewById(R.id.mTvCommercialInsuranceCompany);
            mTvCommercialInsuranceEffectiveDate = inflatedView.findViewById(R.id.mTvCommercialInsuranceEffectiveDate);
            mTvThirdPartyInsuranceAmount = inflatedView.findViewById(R.id.mTvThirdPartyInsuranceAmount);
            mTvVehicleDamageInsuranceAmount = inflatedView.findViewById(R.id.mTvVehicleDamageInsuranceAmount);
            mEtCompulsoryInsuranceNo = inflatedView.findViewById(R.id.mEtCompulsoryInsuranceNo);
            mEtCommercialInsuranceNo = inflatedView.findViewById(R.id.mEtCommercialInsuranceNo);
            mCustomTakePhotoViewCompulsoryInsurancePhoto = inflatedView.findViewById(R.id.mCustomTakePhotoViewCompulsoryInsurancePhoto);
            mCustomTakePhotoViewCommercialInsurancePhoto = inflatedView.findViewById(R.id.mCustomTakePhotoViewCommercialInsurancePhoto);
            //转为大写
            mEtCompulsoryInsuranceNo.setTransformationMethod(new UpperCaseTransform());
            mEtCommercialInsuranceNo.setTransformationMethod(new UpperCaseTransform());
            // Once the form exists, the progress text gives way to the save and submit bar.
            mTvProgress.setVisibility(View.GONE);
            mLinBottomTab.setVisibility(View.VISIBLE);
            mTvVehicleDamageInsuranceAmount.setOnClickListener(this);
            mTvThirdPartyInsuranceAmount.setOnClickListener(this);
            mTvCommercialInsuranceEffectiveDate.setOnClickListener(this);
            // The numbers passed here come back to takePhoto as its index: 0 for commercial, 1 for
            // compulsory, matching the order the views are added to customTakePhotoViewList below.
            mCustomTakePhotoViewCommercialInsurancePhoto.onTakePhotoClick(this, 0);
            mCustomTakePhotoViewCompulsoryInsurancePhoto.onTakePhotoClick(this, 1);
            mTvCommercialInsuranceCompany.setOnClickListener(this);
            mTvCompulsoryInsuranceEffectiveDate.setOnClickListener(this);
            mTvCompulsoryInsuranceCompany.setOnClickListener(this);


            // Insertion order is the index used by onActivityResult and uploading; swapping these
            // lines would send each photo to the other view.
            customTakePhotoViewList.add(mCustomTakePhotoViewCommercialInsurancePhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewCompulsoryInsurancePhoto);
        });
        mViewStub.inflate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.mTvSave, R.id.mTvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvSave:
                //交强险信息
                String addLiteVehicleInsuranceNo = getString(mEtCompulsoryInsuranceNo).toUpperCase();
                String addLiteVehicleInsuranceEffectiveDate = getString(mTvCompulsoryInsuranceEffectiveDate);
                String addLiteVehicleInsuranceCompany = getString(mTvCompulsoryInsuranceCompany);
                String addLiteVehicleInsurancePhotoUrl = mCustomTakePhotoViewCompulsoryInsurancePhoto.getImageUrl();
                //商业险信息
                String addCommercialInsuranceNo = getString(mEtCommercialInsuranceNo).toUpperCase();
                String addCommercialInsuranceEffectiveDate = getString(mTvCommercialInsuranceEffectiveDate);
                String addCommercialInsuranceCompany = getString(mTvCommercialInsuranceCompany);
                String addCommercialInsurancePhotoUrl = mCustomTakePhotoViewCommercialInsurancePhoto.getImageUrl();
                //赔付金额
                int thirdPartyInsuranceAmount = CommonUtils.findOptionIndex(getString(mTvThirdPartyInsuranceAmount), getResources().getStringArray(R.array.thirdPartyInsuranceAmountArray));
                int vehicleDamageInsuranceAmount = CommonUtils.findOptionIndex(getString(mTvVehicleDamageInsuranceAmount), getResources().getStringArray(R.array.vehicleDamageInsuranceAmountArray));

                // Checks run in this order and stop at the first failure, showing one toast and
                // sending nothing; an index of 0 from findOptionIndex counts as no amount chosen.
                // The photos are not checked, so their URLs go out as the views return them.
                if (TextUtils.isEmpty(addLiteVehicleInsuranceNo)) {
                    mContext.showErrorToast("交强险保单号不能为空");
                } else if (TextUtils.isEmpty(addLiteVehicleInsuranceEffectiveDate)) {
                    mContext.showErrorToast("请选择交强险生效日期");
                } else if (TextUtils.isEmpty(addLiteVehicleInsuranceCompany)) {
                    mContext.showErrorToast("请选择交强险投保公司");
                } else if (TextUtils.isEmpty(addCommercialInsuranceNo)) {
                    mContext.showErrorToast("商业险保单号不能为空");
                } else if (TextUtils.isEmpty(addCommercialInsuranceEffectiveDate)) {
                    mContext.showErrorToast("请选择商业险生效日期");
                } else if (TextUtils.isEmpty(addCommercialInsuranceCompany)) {
                    mContext.showErrorToast("请选择商业险投保公司");
                } else if (thirdPartyInsuranceAmount == 0) {
                    mContext.showErrorToast("请选择三者险赔偿额度");
                } else if (vehicleDamageInsuranceAmount == 0) {
                    mContext.showErrorToast("请选择车损险赔偿额度");
                } else {
                    // The waiting dialog is closed by addLiteVehicleInsuranceInfoListener on
                    // either outcome.
                    mContext.showWaitingDialog();
                    ServiceApiClient.getInstance().addLiteVehicleInsuranceInfo(
                            carId,
                            addLiteVehicleInsuranceNo,
                            addLiteVehicleInsuranceEffectiveDate,
                            addLiteVehicleInsuranceCompany,
                            addLiteVehicleInsurancePhotoUrl,
                            addCommercialInsuranceNo,
                            addCommercialInsuranceEffectiveDate,
                            addCommercialInsuranceCompany,
                            addCommercialInsurancePhotoUrl,
                            thirdPartyInsuranceAmount,
                            vehicleDamageInsuranceAmount,
                            addLiteVehicleInsuranceInfoListener);
                }
                break;
            case R.id.mTvSubmit:
                //上架
                theShelves();
                break;
        }
    }

    /**
     * 上架车辆
     */
    private void theShelves() {
        // Asks for confirmation first; only the positive button sends updateVehicleBusinessStatus
        // for carId, and cancelling leaves the vehicle unchanged.
        PublicDialog.Builder builder = new PublicDialog.Builder(getActivity(), "您的车辆即将向客户展示出租，请您再次确保车辆信息准确无误！", "提示");
        builder.setPositiveButton(getString(R.string.common_make_sure), (dialog, which) -> {
                    dialog.dismiss();
                    mContext.showWaitingDialog();
                    ServiceApiClient.getInstance().updateVehicleBusinessStatus(carId, 1, 1, new RequestCallback2() {
                        @Override
                        public void onSuccess() {
                            // The callbacks move onto the UI thread before touching dialogs or
                            // toasts; on success the host activity is finished, closing this
                            // screen.
                            mContext.runOnUiThread(() -> {
                                mContext.dismissWaitingDialog();
                                mContext.showSuccessToast("上架成功");
                                getActivity().finish();
                            });
                        }

                        @Override
                        public void onFailure(int errorCode, String message) {
                            mContext.runOnUiThread(() -> {
                                mContext.dismissWaitingDialog();
                                mContext.showErrorToast(message);
                            });
                        }
                    });
                }
        );
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) ->
                dialog.dismiss());
        builder.create().show();
    }

    /**
     * 提交保险信息监听
     */
    AddLiteVehicleInsuranceInfoCallback addLiteVehicleInsuranceInfoListener = new AddLiteVehicleInsuranceInfoCallback() {
        @Override
        public void onSuccess(AddLiteVehicleInsuranceInfoResponse response) {
            // Success first closes the waiting dialog and then offers to list the vehicle;
            // choosing to list calls theShelves, which asks for a second confirmation before it
            // sends the request.
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                PublicDialog.Builder builder = new PublicDialog.Builder(getActivity(), "保存成功，是否上架车辆?", "提示");
                builder.setNegativeButton("取消", (dialog, which) ->
                        dialog.dismiss());
                builder.setPositiveButton("上架", (dialog, which) -> {
                    dialog.dismiss();
                    theShelves();
                });
                builder.create().show();
                mContext.showSuccessToast("保存成功");
            });
        }

        @Override
        public void onFailure(int errorCode, String message) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                mContext.showErrorToast(message);
            });
        }
    };


    @Override
    public void onClick(View view) {
        // Each field opens a picker whose type code comes back through getPickViewBackBody (0
        // vehicle damage, 1 third party, 2 commercial company, 3 compulsory company) or through
        // getDate (0 commercial, 1 compulsory); changing a code here needs the matching case
        // there.
        switch (view.getId()) {
            case R.id.mTvVehicleDamageInsuranceAmount:
                //车损险赔付
                CommonUtils.showOptionsPicker(getActivity(), "车损险", getResources().getStringArray(R.array.vehicleDamageInsuranceAmountArray), 0, this);
                break;
            case R.id.mTvThirdPartyInsuranceAmount:
                //三者险赔付
                CommonUtils.showOptionsPicker(getActivity(), "三者险", getResources().getStringArray(R.array.thirdPartyInsuranceAmountArray), 1, this);
                break;
            case R.id.mTvCompulsoryInsuranceEffectiveDate:
                //交强险生效日期
                CommonUtils.showDatePickerDay("交强险生效日期", getActivity(), 1, this);
                break;
            case R.id.mTvCompulsoryInsuranceCompany:
                //交强险投保公司
                CommonUtils.showOptionsPicker(getActivity(), "交强险投保公司", getResources().getStringArray(R.array.insuranceCompanyArray), 3, this);
                break;
            case R.id.mTvCommercialInsuranceEffectiveDate:
                //商业险生效日期
                CommonUtils.showDatePickerDay("商业险生效日期", getActivity(), 0, this);
                break;
            case R.id.mTvCommercialInsuranceCompany:
                //商业险投保公司
                CommonUtils.showOptionsPicker(getActivity(), "商业险投保公司", getResources().getStringArray(R.array.insuranceCompanyArray), 2, this);
                break;
        }
    }


    /**
     * 打开摄像头
     */
    private void openCamera(String name, int type) {
        // The camera is launched only when external storage reports mounted; otherwise an error
        // toast is shown and nothing else happens.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Makes sure the certificate folder under the app's internal files directory exists
            // before the camera writes a photo.
            File folder = new File(getActivity().getFilesDir() + "/.certificate/");

            if (!folder.exists()) {
                folder.mkdirs();
            }
            Intent intent = new Intent(getActivity(), CameraActivity.class);
            // The camera writes to the file FileUtils builds from name, and type is the request
            // code, so onActivityResult can find both the photo slot and the file.
            intent.putExtra("outputFilePath", FileUtils.createPhotoFile(getActivity(), name).getAbsolutePath());
            intent.putExtra("nativeToken", OCR.getInstance(getActivity()).getLicense());
            intent.putExtra("nativeEnable", false);
            startActivityForResult(intent, type);
        } else {
            mContext.showErrorToast(getString(R.string.sd_card_error));
        }
    }


    /**
     * 拍照回调
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);
        // -1 is Activity.RESULT_OK, so a cancelled or failed capture is ignored. The request code
        // i is the photo index: for the compulsory photo i is 1, which picks
        // takePhotoNameArrayNewDate[1] and the second view in customTakePhotoViewList.
        if (i1 == -1) {
            File file = FileUtils.createPhotoFile(getActivity(), takePhotoNameArrayNewDate[i]);
            //显示加载资源
            customTakePhotoViewList.get(i).setImageFile(file, "正在上传");
            uploading(file.getAbsolutePath(), i);
        }
    }

    /**
     * 拍照
     */
    @Override
    public void takePhoto(int i) {
        // Every name is rebuilt with the current time, not just index i, so each shot gets a fresh
        // file name; a time of 1234 gives photo_1234 followed by the base name.
        for (int i1 = 0; i1 < takePhotoNameArray.length; i1++) {
            takePhotoNameArrayNewDate[i1] = "photo_" + System.currentTimeMillis() + takePhotoNameArray[i1];
        }
        openCamera(takePhotoNameArrayNewDate[i], i);
    }

    /**
     * 时间回调
     */
    @Override
    public void getDate(Date date, int type) {
        // Dates are formatted by CommonUtils.formatDate; any other type is ignored.
        switch (type) {
            case 0:
                //商业险起保日期
                mTvCommercialInsuranceEffectiveDate.setText(CommonUtils.formatDate(date));
                break;
            case 1:
                //交强险起保日期
                mTvCompulsoryInsuranceEffectiveDate.setText(CommonUtils.formatDate(date));
                break;
        }
    }


    /**
     * 其他回调参数
     */
    @Override
    public void getPickViewBackBody(String value, int type) {
        // Writes the chosen text into the field named by the type code; save later turns the two
        // amount texts back into array indexes.
        switch (type) {
            case 0:
                //车损险赔付
                mTvVehicleDamageInsuranceAmount.setText(value);
                break;
            case 1:
                //三者险赔付
                mTvThirdPartyInsuranceAmount.setText(value);
                break;
            case 2:
                //商业险
                mTvCommercialInsuranceCompany.setText(value);
                break;
            case 3:
                //交强险
                mTvCompulsoryInsuranceCompany.setText(value);
                break;
        }
    }

    /**
     * 上传照片
     */
    private void uploading(String position, int type) {
        // The listener is set on the shared uploader before each upload and captures type, so the
        // callbacks update the photo view at that index.
        FileUploader.getInstance().setListener(new UploadListener() {
            @Override
            public void onStart() {
                mContext.runOnUiThread(() -> mContext.showWaitingDialog("正在上传"));
            }

            @Override
            public void onProgress(long Count, long tatol) {
                mContext.runOnUiThread(() -> {
                    // Percentage of bytes sent: 512 of 2048 gives 0.25 * 100 = 25, and the cast
                    // truncates, so 1023 of 2048 gives 49.
                    int index = (int) (Count / (tatol * 1.0) * 100);
                    customTakePhotoViewList.get(type).setProgress(index);
                });
            }

            @Override
            public void onComplete(boolean b, UploadResult uploadResult) {
                mContext.runOnUiThread(() -> {
                    mContext.dismissWaitingDialog();
                    // On success with a result, the view switches to the returned URL, which save
                    // later reads with getImageUrl. On failure the preview is cleared and marked
                    // failed. A success with a null result only closes the dialog.
                    if (b) {
                        if (uploadResult != null) {
                            String imgUrl = uploadResult.getData();

                            customTakePhotoViewList.get(type).setImage(imgUrl);
                            mContext.showSuccessToast("上传成功");
                        }
                    } else {
                        customTakePhotoViewList.get(type).setImageFile(null, "上传失败");
                        mContext.showErrorToast("上传失败");
                    }
                });
            }
        });
        // position holds the absolute file path passed from onActivityResult; the other two
        // strings are sent as given.
        FileUploader.getInstance().upload(position, "rent", "vehicle_insurance");
    }


}
