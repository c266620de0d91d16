/*
 * Shows a monthly payment form for a vehicle: a condition choice, a model chosen through two
 * chained popups, a down payment, 2 and 3 year monthly payments each behind a switch, and a final
 * payment. On creation it loads a default model by passing -1 to getVehicleTypeDetail, which marks
 * it recommended. Picking a brand opens a series popup; picking a type there stores its id and
 * closes both popups, and the series popup's dismiss listener then loads that type. submit checks
 * the enabled payments and sends them with conditionType and the vehicleTypeId of the last model
 * loaded.
 */
package com.telvalin.service.ui.fragment.yg;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.telvalin.service.R;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yg.callback.SubmitVehicleCommodityCallback;
import com.telvalin.service.net.yg.callback.VehicleTypeDetailCallback;
import com.telvalin.service.net.yg.model.GetVehicleTypeDetailResponse;
import com.telvalin.service.net.yg.model.SubmitVehicleCommodityResponse;
import com.telvalin.service.ui.view.PublicDialog;
import com.telvalin.service.ui.view.popuwindow.VehicleModelSelectedPopuwindow;
import com.telvalin.service.ui.view.popuwindow.VehicleSeriesListPopuwindow;
import com.telvalin.service.ui.view.popuwindow.listener.VehicleModelSelectedListener;
import com.telvalin.service.ui.view.switchview.SwitchButton;
import com.telvalin.service.utils.UserSession;
import com.telvalin.service.utils.YQJUtils;

/**
 *         上牌月供
 */

public class YCZFragment extends BaseFragment implements VehicleModelSelectedListener {

    @BindView(R.id.mTvPlateAbbreviation)
    TextView mTvPlateAbbreviation;
    @BindView(R.id.mIvAllNewCar)
    ImageView mIvAllNewCar;
    @BindView(R.id.mIvQuasiNewcar)
    ImageView mIvQuasiNewcar;
    @BindView(R.id.mIvUsedcar)
    ImageView mIvUsedcar;
    @BindView(R.id.mIvRecommended)
    ImageView mIvRecommended;
    @BindView(R.id.mTvVehicleBrandName)
    TextView mTvVehicleBrandName;
    @BindView(R.id.mTvVehicleName)
    TextView mTvVehicleName;
    @BindView(R.id.mTvVehicleMessage)
    TextView mTvVehicleMessage;
    @BindView(R.id.mTvOfficialPrice)
    TextView mTvOfficialPrice;
    @BindView(R.id.mLinVehicle)
    LinearLayout mLinVehicle;
    @BindView(R.id.mTvPlateAbbreviation2)
    TextView mTvPlateAbbreviation2;
    @BindView(R.id.mIvVehicleImage)
    ImageView mIvVehicleImage;
    @BindView(R.id.mEtDownPayment)
    EditText mEtDownPayment;
    @BindView(R.id.mEtTwoYear)
    EditText mEtTwoYear;
    @BindView(R.id.mSwitchButtonTwoYear)
    SwitchButton mSwitchButtonTwoYear;
    @BindView(R.id.mEtThreeYear)
    EditText mEtThreeYear;
    @BindView(R.id.mSwitchButtonThreeYear)
    SwitchButton mSwitchButtonThreeYear;
    @BindView(R.id.mEtFinalPayment)
    EditText mEtFinalPayment;
    @BindView(R.id.mLinSelectedVehicleModel)
    LinearLayout mLinSelectedVehicleModel;
    @BindView(R.id.mRelParent)
    RelativeLayout mRelParent;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ycz;
    }

    /**
     * Kept so secondPopuwindowListener can dismiss both popups; each is replaced by a new instance
     * every time it is opened.
     */
    private VehicleModelSelectedPopuwindow vehicleModelSelectedPopuwindow;
    private VehicleSeriesListPopuwindow vehicleSeriesListPopuwindow;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Both terms start switched on, before their listeners are attached, so these initial
        // states do not reach them.
        mSwitchButtonTwoYear.setChecked(true);
        mSwitchButtonThreeYear.setChecked(true);

        mSwitchButtonTwoYear.setOnToggleChanged(new SwitchButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                // A switched-off term's field becomes unfocusable; its text stays but submit skips
                // its checks.
                mEtTwoYear.setFocusableInTouchMode(on);
                mEtTwoYear.setFocusable(on);
            }
        });

        mSwitchButtonThreeYear.setOnToggleChanged(new SwitchButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                mEtThreeYear.setFocusableInTouchMode(on);
                mEtThreeYear.setFocusable(on);
            }
        });

        // -1 asks for the default model; the success handler reuses the same -1 to decide whether
        // to show the recommended badge.
        getVehicleTypeDetail(-1);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Condition codes are 1 for new, 3 for quasi-new and 2 for used, so the click order differs
     * from the code order.
     */
    @OnClick({R.id.mIvAllNewCar, R.id.mIvQuasiNewcar, R.id.mIvUsedcar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvAllNewCar:
                //全新车
                replaceImage(1);
                break;
            case R.id.mIvQuasiNewcar:
                //准新车
                replaceImage(3);
                break;
            case R.id.mIvUsedcar:
                //二手车
                replaceImage(2);
                break;
        }
    }

    /**
     * Stores the code and redraws all three buttons so only the matching one uses its selected
     * image; e.g. 3 shows the quasi-new image selected and the other two normal.
     */
    private void replaceImage(int conditionType) {
        this.conditionType = conditionType;
        mIvAllNewCar.setImageResource(conditionType == 1 ? R.mipmap.newcar_sel : R.mipmap.newcar_nor);
        mIvUsedcar.setImageResource(conditionType == 2 ? R.mipmap.usedcar_sel : R.mipmap.usedcar_nor);
        mIvQuasiNewcar.setImageResource(conditionType == 3 ? R.mipmap.quasi_newcar_sel : R.mipmap.quasi_newcar_nor);
    }

    /**
     * Stays 1 (new car) until a condition button is clicked; submit sends it as it stands.
     */
    private int conditionType = 1;
    /**
     * Id of the last vehicle type whose details loaded while the view and activity existed; 0
     * until then, and submit sends it as it stands.
     */
    private int vehicleTypeId;

    /**
     * 获取车型基本信息
     */
    private void getVehicleTypeDetail(final int id) {
        // Closed in both callbacks, before the success handler checks that the fragment still has
        // a view.
        mContext.showWaitingDialog();
        ServiceApiClient.getInstance().getVehicleTypeDetail(id, new VehicleTypeDetailCallback() {
            @Override
            public void onSuccess(final GetVehicleTypeDetailResponse response) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mContext.dismissWaitingDialog();
                        GetVehicleTypeDetailResponse.DataBean settings = response.getData();
                        // Skips the UI update when the response is empty or the fragment lost its
                        // view or activity while the request ran; the bound fields and
                        // Glide.with(getActivity()) need both. vehicleTypeId only changes when
                        // this check passes.
                        if (settings != null && getView() != null && getActivity() != null) {
                            String bodyType = settings.getBodyType();
                            String brandName = settings.getBrandName();
                            settings.getEnduranceMileage();
                            int energyType = settings.getEnergyType();
                            String engine = settings.getEngine();
                            String name = settings.getName();
                            String officialPrice = settings.getOfficialPrice();
                            String year = settings.getYear();
                            String image = settings.getImage();
                            mTvVehicleBrandName.setText(brandName);//品牌
                            mTvVehicleName.setText(year + " " + name);//车名
                            // E.g. energy type 1, body type SUV, engine 2.0T gives "新能源 / SUV /
                            // 2.0T"; any code other than 1 is shown as fuel.
                            mTvVehicleMessage.setText((energyType == 1 ? "新能源" : "燃油") + " / " + bodyType + " / " + engine);

                            mTvOfficialPrice.setText(officialPrice);
                            Glide.with(getActivity()).load(image).into(mIvVehicleImage);
                            // Only the default model loaded with -1 gets the badge; a model picked
                            // in the popups hides it.
                            mIvRecommended.setVisibility((id == -1) ? View.VISIBLE : View.GONE);
                            vehicleTypeId = settings.getId();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, final String msg) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mContext.dismissWaitingDialog();
                        mContext.showErrorToast(msg);
                    }
                });
            }
        });
    }

    @OnClick(R.id.mLinSelectedVehicleModel)
    public void onViewClicked() {
        // Hides the soft keyboard before the model popup opens, centred over mRelParent.
        hideInput();
        //选择车型
        vehicleModelSelectedPopuwindow = new VehicleModelSelectedPopuwindow(getActivity(), this);
        vehicleModelSelectedPopuwindow.showAtLocation(mRelParent, Gravity.CENTER, 0, 0);
    }

    /**
     * 隐藏键盘
     */
    private void hideInput() {
        // Uses the decor view's window token so the keyboard is hidden whichever field has focus;
        // the null check covers a missing input service.
        InputMethodManager localInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (localInputMethodManager != null)
            localInputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(),
                    0);
    }

    /**
     * 第一次
     *
     * @param brandId
     */
    @Override
    public void firstPopuwindowListener(int brandId, String name) {
        // Called with the chosen brand and opens its series list. On dismiss, details load only if
        // a type id has been stored, so closing the list before any pick leaves the shown model as
        // it is; since the id is never reset to -1, a later dismiss without a new pick reloads the
        // last picked type.
        vehicleSeriesListPopuwindow = new VehicleSeriesListPopuwindow(getActivity(), brandId, this);
        vehicleSeriesListPopuwindow.showAtLocation(mRelParent, Gravity.CENTER, 0, 0);
        vehicleSeriesListPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (vehicleTypeIdPopu != -1) {
                    getVehicleTypeDetail(vehicleTypeIdPopu);
                }

            }
        });

    }

    /**
     * -1 means no type has been picked in the popups yet.
     */
    private int vehicleTypeIdPopu = -1;

    /**
     * 第二次
     *
     * @param typeId
     */
    @Override
    public void secondPopuwindowListener(int typeId, String name) {
        // The id must be stored before dismissing, because dismissing the series popup runs the
        // listener that reads it. Both popup fields are set in onViewClicked and
        // firstPopuwindowListener, which come first in this flow.
        vehicleTypeIdPopu = typeId;
        vehicleSeriesListPopuwindow.dismiss();
        vehicleModelSelectedPopuwindow.dismiss();
    }

    public void setlateAbbreviation(String plateAbbreviation) {
        // Appends the 牌 suffix; the label must be bound when this is called.
        mTvPlateAbbreviation.setText(plateAbbreviation + "牌");
    }

    /**
     * 提交成功
     */
    private void showDialog() {
        // Reached only after a successful submit; the dialog can't be cancelled, so the confirm
        // button, which finishes the host activity, is the only way out.
        PublicDialog.Builder builder = new PublicDialog.Builder(getActivity(), "提交成功", "提示");
        builder.setNeutralButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        PublicDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }


    public void submit() {
        // The down payment and the final payment are read through getTextOrZero and are not
        // validated.
        String downPayment = YQJUtils.getTextOrZero(mEtDownPayment);
        String twoYearPrice = mEtTwoYear.getText().toString();
        // Each enabled term (flag 1) needs a non-empty monthly payment; 2-year is checked before
        // 3-year and the first failure shows its toast and stops.
        int twoYearPayEnabled = mSwitchButtonTwoYear.isChecked() ? 1 : 0;
        if (twoYearPayEnabled == 1 && YQJUtils.isEmpty(twoYearPrice)) {
            mContext.showErrorToast("2年合约月均付款不能为空");
            return;
        }
        String threeYearPrice = mEtThreeYear.getText().toString();
        int threeYearPayEnabled = mSwitchButtonThreeYear.isChecked() ? 1 : 0;
        if (threeYearPayEnabled == 1 && YQJUtils.isEmpty(threeYearPrice)) {
            mContext.showErrorToast("3年合约月均付款不能为空");
            return;
        }
        String finalPayment = YQJUtils.getTextOrZero(mEtFinalPayment);
        // Runs only after both empty checks pass; an enabled payment that isZeroAmount reports as
        // zero blocks the submission, and disabled terms are never checked.
        if ((twoYearPayEnabled == 1 && YQJUtils.isZeroAmount(twoYearPrice, 0))
                || (threeYearPayEnabled == 1 && YQJUtils.isZeroAmount(threeYearPrice, 0))) {
            mContext.showErrorToast("您的产品真的不要钱么，请不要骗我啦~");
            return;
        }


        // The waiting dialog opened here is closed in both callbacks. Disabled terms are still
        // sent with flag 0 and their text passed through defaultIfEmptyZero.
        mContext.showWaitingDialog();
        ServiceApiClient.getInstance().submitVehicleCommodity(conditionType, vehicleTypeId, downPayment, YQJUtils.defaultIfEmptyZero(twoYearPrice), twoYearPayEnabled,
                YQJUtils.defaultIfEmptyZero(threeYearPrice), threeYearPayEnabled, finalPayment, UserSession.getInstance().getToken(), new SubmitVehicleCommodityCallback() {
                    @Override
                    public void onSuccess(SubmitVehicleCommodityResponse response) {
                        // Dialog and toast work is posted to the UI thread through runOnUiThread.
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mContext.dismissWaitingDialog();
                                showDialog();
                            }
                        });
                    }

                    @Override
                    public void onFailure(int code, final String msg) {
                        // The failure message passed to the callback is shown as the toast.
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mContext.dismissWaitingDialog();
                                mContext.showErrorToast(msg);
                            }
                        });
                    }
                });
    }
}
