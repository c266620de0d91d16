/*
 * Sets up the statement screen's title and list, then sends withdrawal requests for the contract
 * whose id arrived in the intent. initView must run before OnWithdrawListener, because the
 * contractId it stores is what applyDraw receives. Either outcome of the request closes the
 * waiting dialog on the UI thread and shows a toast.
 */
package com.telvalin.service.ui.activity.yz;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvalin.service.R;
import com.telvalin.service.listener.WithdrawCallback;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.net.ServiceApiClient;

/**
 * Statement screen for one contract. It reads contractId and intentType from the intent and
 * submits withdrawals through applyDraw.
 */
public class EarningsTotaIIncomeInformationActivity extends BaseActivity{
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.mTvBack)
    TextView mTvBack;
    @BindView(R.id.mTvNext)
    TextView mTvNext;
    @BindView(R.id.title_right)
    ImageView titleRight;
    @BindView(R.id.mTvContractNumber)
    TextView mTvContractNumber;
    @BindView(R.id.mTvVehicleDepositAmount)
    TextView mTvVehicleDepositAmount;
    @BindView(R.id.mTvViolationDepositAmount)
    TextView mTvViolationDepositAmount;
    private int contractId;//契约id
    private int intentType;//选择提现的哪个类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnings_total_income_information);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        titleCenterText.setText(R.string.statement_information);
        // Both extras default to 0 when absent, so a screen opened without contractId sends 0 to
        // applyDraw.
        contractId = getIntent().getIntExtra("contractId",0);
        intentType=getIntent().getIntExtra("intentType",0);
        // The list neither takes focus nor takes part in nested scrolling.
        mRecyclerView.setFocusable(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setNestedScrollingEnabled(false);

    }
    /**
     * Takes the amounts as whole ints and passes them to applyDraw in the same order, after
     * contractId. The waiting dialog shown first is closed by whichever callback runs.
     */
    public void OnWithdrawListener(int bailAmount, int violationAmount, int carAmount){
        showWaitingDialog();
        ServiceApiClient.getInstance().applyDraw(contractId, bailAmount, violationAmount, carAmount, new WithdrawCallback() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();

                        showSuccessToast("提现申请成功");
                    }
                });
            }

            @Override
            public void onFailure(int code, String message) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();
                        // The failure message from the callback is shown unchanged.
                        showErrorToast(message);
                    }
                });



            }
        });

    }


}
