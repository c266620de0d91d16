/*
 * Shows the warranty card form: an energy type choice, a down payment and prices for 1, 3, 5 and
 * 10 year contracts, each of which a switch can turn on or off. initView sets the defaults and
 * wires listeners that keep energyType and each price field's focusability in step with the
 * controls. submit reads the form, checks every switched-on term, then sends it all with the
 * session token and, on success, shows a dialog that closes the activity. Views are only usable
 * between the ButterKnife bind in onCreateView and the unbind in onDestroyView.
 */
package com.telvalin.service.ui.fragment.yg;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvalin.service.R;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yg.callback.SubmitPlateCommodityCallback;
import com.telvalin.service.net.yg.model.SubmitPlateCommodityResponse;
import com.telvalin.service.ui.view.PublicDialog;
import com.telvalin.service.ui.view.switchview.SwitchButton;
import com.telvalin.service.utils.UserSession;
import com.telvalin.service.utils.YQJUtils;

/**
 * 上牌保养卡
 */

public class WarrantyCardFragment extends BaseFragment {

    @BindView(R.id.mRbFueltruck)
    RadioButton mRbFueltruck;
    @BindView(R.id.mRbNewenergy)
    RadioButton mRbNewenergy;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mEtOneYear)
    EditText mEtOneYear;
    @BindView(R.id.mSwitchButtonOneYear)
    SwitchButton mSwitchButtonOneYear;
    @BindView(R.id.mEtThreeYear)
    EditText mEtThreeYear;
    @BindView(R.id.mSwitchButtonThreeYear)
    SwitchButton mSwitchButtonThreeYear;
    @BindView(R.id.mEtFiveYear)
    EditText mEtFiveYear;
    @BindView(R.id.mSwitchButtonFiveYear)
    SwitchButton mSwitchButtonFiveYear;
    @BindView(R.id.mEtTenYear)
    EditText mEtTenYear;
    @BindView(R.id.mSwitchButtonTenYear)
    SwitchButton mSwitchButtonTenYear;
    @BindView(R.id.mRelParent)
    RelativeLayout mRelParent;
    /**
     * Holds the binding made in onCreateView so onDestroyView can release every bound view.
     */
    Unbinder unbinder;
    @BindView(R.id.mEtDownPayment)
    EditText mEtDownPayment;
    @BindView(R.id.mTvPlateAbbreviation)
    TextView mTvPlateAbbreviation;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_warranty_card;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // All four terms start switched on; the toggle listeners are attached only afterwards, so
        // these initial states do not reach them.
        mSwitchButtonOneYear.setChecked(true);
        mSwitchButtonThreeYear.setChecked(true);
        mSwitchButtonFiveYear.setChecked(true);
        mSwitchButtonTenYear.setChecked(true);
        mSwitchButtonOneYear.setOnToggleChanged(new SwitchButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                // Switching a term off makes its price field unfocusable so it can't be edited;
                // any text already in it stays, but submit ignores it for validation.
                mEtOneYear.setFocusableInTouchMode(on);
                mEtOneYear.setFocusable(on);
            }
        });

        mSwitchButtonThreeYear.setOnToggleChanged(new SwitchButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                mEtThreeYear.setFocusableInTouchMode(on);
                mEtThreeYear.setFocusable(on);
            }
        });

        mSwitchButtonFiveYear.setOnToggleChanged(new SwitchButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                mEtFiveYear.setFocusableInTouchMode(on);
                mEtFiveYear.setFocusable(on);
            }
        });

        mSwitchButtonTenYear.setOnToggleChanged(new SwitchButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                mEtTenYear.setFocusableInTouchMode(on);
                mEtTenYear.setFocusable(on);
            }
        });

        // Fuel is checked before the group listener is registered, so the listener does not run
        // for it; energyType's initial value of 2 is what matches this default.
        mRbFueltruck.setChecked(true);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to the code sent by submit: 2 for fuel, 1 for new
                // energy; any other id leaves energyType unchanged.
                switch (checkedId) {
                    case R.id.mRbFueltruck:
                        //燃油
                        energyType = 2;
                        break;
                    case R.id.mRbNewenergy:
                        //新能源
                        energyType = 1;
                        break;
                }
            }
        });

        // Shows the abbreviation from the fragment arguments with the 牌 suffix appended.
        String plateAbbreviation = getArguments().getString("plateAbbreviation");
        mTvPlateAbbreviation.setText(plateAbbreviation + "牌");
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
     * Lets the host change the label later; the null check skips the update whenever the views are
     * not bound, before onCreateView or after onDestroyView.
     */
    public void setlateAbbreviation(String plateAbbreviation) {
        if (mTvPlateAbbreviation != null) {
            mTvPlateAbbreviation.setText(plateAbbreviation + "牌");
        }
    }

    /**
     * 提交成功
     */
    private void showDialog() {
        // Reached only from submit's success callback; the dialog can't be cancelled, so its
        // confirm button, which dismisses it and finishes the host activity, is the only way out.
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

    /**
     * Energy code sent with the submission, kept in step with the radio group by its listener.
     */
    private int energyType = 2;

    public void submit() {
        // The down payment is not validated; getTextOrZero supplies the value whatever the field
        // holds.
        String downPayment = YQJUtils.getTextOrZero(mEtDownPayment);
        String oneYearPrice = mEtOneYear.getText().toString();
        // A switched-on term is sent with flag 1 and must have a non-empty price; terms are
        // checked in the order 1, 3, 5, 10, and the first failure shows its toast and stops.
        // Example: 1-year on with "" shows the 1-year message even if other terms are also empty.
        int oneYearPayEnabled = mSwitchButtonOneYear.isChecked() ? 1 : 0;
        if (oneYearPayEnabled == 1 && YQJUtils.isEmpty(oneYearPrice)) {
            mContext.showErrorToast("1年合约价格不能为空");
            return;
        }
        String threeYearPrice = mEtThreeYear.getText().toString();
        int threeYearPayEnabled = mSwitchButtonThreeYear.isChecked() ? 1 : 0;
        if (threeYearPayEnabled == 1 && YQJUtils.isEmpty(threeYearPrice)) {
            mContext.showErrorToast("3年合约价格不能为空");
            return;
        }
        String fiveYearPrice = mEtFiveYear.getText().toString();
        int fiveYearPayEnabled = mSwitchButtonFiveYear.isChecked() ? 1 : 0;
        if (fiveYearPayEnabled == 1 && YQJUtils.isEmpty(fiveYearPrice)) {
            mContext.showErrorToast("5年合约价格不能为空");
            return;
        }
        String tenYearPrice = mEtTenYear.getText().toString();
        int tenYearPayEnabled = mSwitchButtonTenYear.isChecked() ? 1 : 0;
        if (tenYearPayEnabled == 1 && YQJUtils.isEmpty(tenYearPrice)) {
            mContext.showErrorToast("10年合约价格不能为空");
            return;
        }
        // Runs only after every enabled term passed the empty check; any enabled price that
        // isZeroAmount reports as zero blocks the whole submission, while disabled terms are never
        // checked.
        if ((oneYearPayEnabled == 1 && YQJUtils.isZeroAmount(oneYearPrice, 0))
                || (threeYearPayEnabled == 1 && YQJUtils.isZeroAmount(threeYearPrice, 0))
                || (fiveYearPayEnabled == 1 && YQJUtils.isZeroAmount(fiveYearPrice, 0))
                || (tenYearPayEnabled == 1 && YQJUtils.isZeroAmount(tenYearPrice, 0))) {
            mContext.showErrorToast("您的产品真的不要钱么，请不要骗我啦~");
            return;
        }

        // The waiting dialog opened here is closed in both callbacks. Disabled terms are still
        // sent, with flag 0 and their text passed through defaultIfEmptyZero.
        mContext.showWaitingDialog();
        ServiceApiClient.getInstance().submitPlateCommodity(energyType, downPayment, YQJUtils.defaultIfEmptyZero(oneYearPrice), oneYearPayEnabled,
                YQJUtils.defaultIfEmptyZero(threeYearPrice), threeYearPayEnabled, YQJUtils.defaultIfEmptyZero(fiveYearPrice), fiveYearPayEnabled,
                YQJUtils.defaultIfEmptyZero(tenYearPrice), tenYearPayEnabled, UserSession.getInstance().getToken(), new SubmitPlateCommodityCallback() {
                    @Override
                    public void onSuccess(SubmitPlateCommodityResponse response) {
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
