/*
 * Shows the settlement details of one contract and lets the user request either of its two kinds
 * of withdrawal. initView reads contractId and intentType from the launching Intent. When
 * intentType is 2 it hides the two withdrawal buttons and their divider lines, then calls
 * loadData. loadData fetches the settlement record for contractId and fills the views on the UI
 * thread. In that record, billStatus chooses between the not-started message and the detail block,
 * and the two draw statuses enable or grey out each withdrawal button. A button click calls
 * withdraw with type 1 or 2, which sends a request for the same contractId and disables that
 * button on success. contractId and intentType are shared by both network calls and are passed on
 * when switching to the basic-information screen.
 */
package com.telvalin.service.ui.activity.yz;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvalin.service.R;
import com.telvalin.service.callback.WithdrawCallback;
import com.telvalin.service.callback.EarningsSettlementCallback;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.bean.EarningsSettlementInfo;
import com.telvalin.service.net.ServiceApiClient;

/**
 * 结算信息
 */
public class EarningsTotalBillingInfoActivity extends BaseActivity {


    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    /**
     * Shown in place of mLinStart when billStatus is 0 or the load fails; every place in this
     * class that changes one of the two also changes the other.
     */
    @BindView(R.id.mTvNoStart)
    TextView mTvNoStart;
    /**
     * Container of the bill details, made visible, with mTvNoStart hidden, when billStatus is 1.
     */
    @BindView(R.id.mLinStart)
    LinearLayout mLinStart;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.mTvBasicMessage)
    TextView mTvBasicMessage;
    /**
     * Button for withdrawal type 1. It is hidden when intentType is 2; otherwise its enabled state
     * and colour follow the reduction draw status, and it is disabled after a successful
     * withdraw(1).
     */
    @BindView(R.id.mTvWithdrawalAndReductionOfAmount)
    TextView mTvWithdrawalAndReductionOfAmount;
    /**
     * Button for withdrawal type 2. It is hidden when intentType is 2; otherwise its enabled state
     * and colour follow the compensate draw status, and it is disabled after a successful
     * withdraw(2).
     */
    @BindView(R.id.mTvWithdrawalSupplementaryPaymentAmount)
    TextView mTvWithdrawalSupplementaryPaymentAmount;
    @BindView(R.id.mTvBack)
    TextView mTvBack;
    @BindView(R.id.mViewWithdrawalAndReductionOfAmountLine)
    View mViewWithdrawalAndReductionOfAmountLine;
    @BindView(R.id.mViewWithdrawalSupplementaryPaymentAmountLine)
    View mViewWithdrawalSupplementaryPaymentAmountLine;
    @BindView(R.id.title_right)
    ImageView titleRight;
    @BindView(R.id.mTvVehicleDepositAmount)
    TextView mTvVehicleDepositAmount;
    @BindView(R.id.mTvViolationDepositAmount)
    TextView mTvViolationDepositAmount;


    @BindView(R.id.mTvShouldReductionAmount)
    TextView mTvShouldReductionAmount;
    @BindView(R.id.mTvRefundCompensateAmount)
    TextView mTvRefundCompensateAmount;
    @BindView(R.id.mTvCompensateAmount)
    TextView mTvCompensateAmount;
    @BindView(R.id.mTvRefundAmount)
    TextView mTvRefundAmount;
    @BindView(R.id.mTvRefundTime)
    TextView mTvRefundTime;
    @BindView(R.id.mTvWithdrawableAmount)
    TextView mTvWithdrawableAmount;
    @BindView(R.id.mTvReductionBillProcessTime)
    TextView mTvReductionBillProcessTime;
    /**
     * Second display of the compensate amount; its row mLinCompensateAmount2 is hidden when
     * compensatePayStatus is 0.
     */
    @BindView(R.id.mTvCompensateAmount2)
    TextView mTvCompensateAmount2;
    @BindView(R.id.mLinCompensateAmount2)
    LinearLayout mLinCompensateAmount2;
    @BindView(R.id.mTvCompensateBillProcessTime)
    TextView mTvCompensateBillProcessTime;
    @BindView(R.id.mLinCompensateBillProcessTime)
    LinearLayout mLinCompensateBillProcessTime;
    @BindView(R.id.mTvBillNumber)
    TextView mTvBillNumber;


    /**
     * Contract whose settlement is loaded and withdrawn from; it is 0 when the Intent lacks the
     * extra.
     */
    private int contractId;

    /**
     * Launch mode read from the Intent, 0 by default. A value of 2 hides the withdrawal controls,
     * and the value is forwarded to the basic-information screen.
     */
    private int intentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnings_total_billing_info);
        // Binds the @BindView fields and the @OnClick handler to this layout; every view access
        // below depends on it.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        titleCenterText.setText(R.string.statement_information);
        contractId = getIntent().getIntExtra("contractId", 0);
        intentType = getIntent().getIntExtra("intentType", 0);
        // Example: intentType 2 makes all four withdrawal views GONE, while 0 or 1 leaves them
        // VISIBLE.
        mTvWithdrawalAndReductionOfAmount.setVisibility(intentType == 2 ? View.GONE : View.VISIBLE);
        mTvWithdrawalSupplementaryPaymentAmount.setVisibility(intentType == 2 ? View.GONE : View.VISIBLE);
        mViewWithdrawalAndReductionOfAmountLine.setVisibility(intentType == 2 ? View.GONE : View.VISIBLE);
        mViewWithdrawalSupplementaryPaymentAmountLine.setVisibility(intentType == 2 ? View.GONE : View.VISIBLE);
        // The fetch starts only after contractId has been read, because the request is keyed on
        // it.
        loadData();
    }

    /**
     * Fetches the settlement record for contractId behind a waiting dialog. Both callbacks switch
     * to the UI thread before touching any view.
     */
    private void loadData() {
        showWaitingDialog();
        ServiceApiClient.getInstance().queryDeliveryTaskBasicInfo(contractId, new EarningsSettlementCallback() {
            @Override
            public void onSuccess(EarningsSettlementInfo earningsSettlementInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();
                        // A null record only dismisses the dialog and leaves every view as it was.
                        if (earningsSettlementInfo != null) {
                            // Each amount is shown by string concatenation with the yuan suffix,
                            // so the text is the getter's value as Java prints it.
                            mTvVehicleDepositAmount.setText(earningsSettlementInfo.getVehicleDepositAmount() + "元");
                            mTvViolationDepositAmount.setText(earningsSettlementInfo.getViolationDepositAmount() + "元");
                            int billStatus = earningsSettlementInfo.getBillStatus();
                            // billStatus 0 shows the not-started message, hides the details and
                            // skips every field below.
                            if (billStatus == 0) {
                                mTvNoStart.setVisibility(View.VISIBLE);
                                mLinStart.setVisibility(View.GONE);
                            } else {
                                // Only status 1 toggles visibility. Any other non-zero status
                                // still fills the fields below but leaves both views as they
                                // already were.
                                if (billStatus == 1) {
                                    mTvNoStart.setVisibility(View.GONE);
                                    mLinStart.setVisibility(View.VISIBLE);
                                }
                                mTvBillNumber.setText(earningsSettlementInfo.getBillNumber());
                                mTvShouldReductionAmount.setText(earningsSettlementInfo.getShouldReductionAmount() + "元");
                                mTvRefundCompensateAmount.setText(earningsSettlementInfo.getRefundCompensateAmount() + "元");
                                mTvCompensateAmount.setText(earningsSettlementInfo.getCompensateAmount() + "元");
                                mTvRefundAmount.setText(earningsSettlementInfo.getRefundAmount() + "元");
                                // An empty or null time shows '未生成' (not generated) instead of a
                                // blank.
                                mTvRefundTime.setText(TextUtils.isEmpty(earningsSettlementInfo.getRefundTime()) ? "未生成" : earningsSettlementInfo.getRefundTime());
                                mTvWithdrawableAmount.setText(earningsSettlementInfo.getWithdrawableAmount() + "元");
                                mTvReductionBillProcessTime.setText(TextUtils.isEmpty(earningsSettlementInfo.getReductionBillProcessTime()) ? "未生成" : earningsSettlementInfo.getReductionBillProcessTime());
                                mTvCompensateAmount2.setText(earningsSettlementInfo.getCompensateAmount() + "元");
                                mLinCompensateAmount2.setVisibility(earningsSettlementInfo.getCompensatePayStatus() == 0 ? View.GONE : View.VISIBLE);
                                mTvCompensateBillProcessTime.setText(earningsSettlementInfo.getCompensateBillProcessTime());
                                // The compensate time row is hidden when that time is empty, so
                                // the text set just above is seen only when it is present.
                                mLinCompensateBillProcessTime.setVisibility(TextUtils.isEmpty(earningsSettlementInfo.getCompensateBillProcessTime()) ? View.GONE : View.VISIBLE);

                                // A draw status of 0 disables the type-1 button and paints it
                                // six_8; any other value enables it in main_blue. The next line
                                // applies the same rule to the type-2 button, using the compensate
                                // draw status.
                                mTvWithdrawalAndReductionOfAmount.setEnabled(earningsSettlementInfo.getReductionBillDrawStatus() != 0);
                                mTvWithdrawalAndReductionOfAmount.setTextColor(earningsSettlementInfo.getReductionBillDrawStatus() == 0 ? getResources().getColor(R.color.six_8) : getResources().getColor(R.color.main_blue));
                                mTvWithdrawalSupplementaryPaymentAmount.setEnabled(earningsSettlementInfo.getCompensateBillDrawStatus() != 0);
                                mTvWithdrawalSupplementaryPaymentAmount.setTextColor(earningsSettlementInfo.getCompensateBillDrawStatus() == 0 ? getResources().getColor(R.color.six_8) : getResources().getColor(R.color.main_blue));
                            }
                        }

                    }
                });
            }

            // On failure the screen falls back to the not-started message and shows the server's
            // error text.
            @Override
            public void onError(int i, String errorInfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvNoStart.setVisibility(View.VISIBLE);
                        mLinStart.setVisibility(View.GONE);
                        dismissWaitingDialog();
                        showErrorToast(errorInfo);
                    }
                });
            }
        });
    }


    /**
     * The title back arrow and mTvBack share one case, and both just close the screen.
     */
    @OnClick({R.id.title_back, R.id.mTvBasicMessage, R.id.mTvWithdrawalAndReductionOfAmount, R.id.mTvWithdrawalSupplementaryPaymentAmount, R.id.mTvBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
            case R.id.mTvBack:
                finish();
                break;
            case R.id.mTvBasicMessage:
                // Opens the basic-information screen with the same contractId and intentType, then
                // finishes, so the two screens replace each other instead of stacking.
                startActivity(new Intent(this, EarningsTotalBasicInformationActivity.class).putExtra("contractId", contractId).putExtra("intentType", intentType));
                finish();
                break;
            case R.id.mTvWithdrawalAndReductionOfAmount:
                withdraw(1);
                break;
            case R.id.mTvWithdrawalSupplementaryPaymentAmount:
                withdraw(2);
                break;
            default:
                break;
        }
    }

    // 1.抵扣减款 2.补款金额
    public void withdraw(int type) {
        // A failure only dismisses the dialog and shows the error, leaving the button enabled for
        // another attempt.
        showWaitingDialog();
        ServiceApiClient.getInstance().applyDraw(contractId, type, 0, 0, new WithdrawCallback() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();
                        showSuccessToast("提现成功");
                        // On success only the button for this type is disabled and greyed,
                        // matching what loadData shows for a draw status of 0. Any other type
                        // changes no button.
                        if (type == 1) {
                            mTvWithdrawalAndReductionOfAmount.setEnabled(false);
                            mTvWithdrawalAndReductionOfAmount.setTextColor(getResources().getColor(R.color.six_8));
                        } else if (type == 2) {
                            mTvWithdrawalSupplementaryPaymentAmount.setEnabled(false);
                            mTvWithdrawalSupplementaryPaymentAmount.setTextColor(getResources().getColor(R.color.six_8));
                        }
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();
                        showErrorToast(s);
                    }
                });
            }
        });
    }
}
