/*
 * Runs a withdrawal screen: it loads the withdrawal rules and limits, then the rate list, and lets
 * the user submit an amount that is checked against those limits before it is sent. The role
 * query's success callback stores the limits in fields and then starts the rate query, so one
 * waiting dialog covers both requests. The dialog is dismissed by whichever callback ends that
 * chain. A successful withdrawal reruns the same two-step load with status REFRESH, and the rate
 * callback reads that flag to show the success toast and clear the input. Every callback switches
 * to the UI thread before it touches views or fields.
 */
package com.telvalin.service.ui.activity.ys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvalin.service.R;
import com.telvalin.service.adapter.ys.DrawProgressAdapter;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.ys.callback.LiftApplyDrawCallback;
import com.telvalin.service.net.ys.callback.QueryDrawRateCallback;
import com.telvalin.service.net.ys.callback.QueryDrawRoleCallback;
import com.telvalin.service.net.ys.model.LiftApplyDrawResponse;
import com.telvalin.service.net.ys.model.QueryDrawRateResponse;
import com.telvalin.service.net.ys.model.QueryDrawRoleResponse;
import com.telvalin.service.ui.view.WrapContentLinearLayoutManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class YSBalanceDrawActivity extends BaseActivity {
    @BindView(R.id.mTvDrawStatus)
    TextView mTvDrawStatus;
    @BindView(R.id.mTvDrawMessage)
    TextView mTvDrawMessage;
    @BindView(R.id.mEtMoney)
    EditText mEtMoney;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTvBack)
    TextView mTvBack;
    @BindView(R.id.mTvTakeDraw)
    TextView mTvTakeDraw;
    @BindView(R.id.mTvToFlowRecord)
    TextView mTvToFlowRecord;
    @BindView(R.id.mTvTitleRight)
    TextView mTvTitleRight;
    @BindView(R.id.mTvDayMaxDraw)
    TextView mTvDayMaxDraw;
    @BindView(R.id.mIvDeleteRole)
    ImageView mIvDeleteRole;
    @BindView(R.id.mLinRoleParent)
    LinearLayout mLinRoleParent;
    /**
     * Built in initView over liftDrawRateDtos; the rate callback refills that list and then
     * notifies this adapter.
     */
    private DrawProgressAdapter mAdapter;
    public static final int LOAD = 0;
    public static final int REFRESH = 1;
    // REFRESH marks a reload after a successful withdrawal
    private int status = LOAD;

    /**
     * Rows for the adapter; the rate callback clears and refills this list rather than reassigning
     * the field.
     */
    private List<QueryDrawRateResponse.DataBean.LiftDrawRateDtosBean> liftDrawRateDtos = new ArrayList<>();

    /**
     * The four limits below are assigned only by the role query's response and are read by the
     * take-draw checks in onViewClicked.
     */
    private BigDecimal withdrawableAmount;
    private BigDecimal balance;
    private BigDecimal highDrawAmount;
    private BigDecimal lowDrawAmount;

    /**
     * A value of 1 enables the take-draw button; any other value disables it.
     */
    private int drawStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ys_balance_draw);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new DrawProgressAdapter(R.layout.draw_progress_list_item, liftDrawRateDtos);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        // Starts with a count of zero; the rate callback sets it to the list size after each
        // successful load.
        mAdapter.setTotalCount(0);
        mAdapter.bindToRecyclerView(mRecyclerView);
        loadData(LOAD);
    }

    /**
     * The parameter shadows the field, so this.status is needed to record the mode; the rate
     * callback reads it when the chain finishes.
     */
    private void loadData(int status) {
        this.status = status;
        showWaitingDialog();
        ServiceApiClient.getInstance().queryDrawRole(queryDrawRoleListener);
    }

    /**
     * Step one of the load chain: copies texts and limits from the response, then always starts
     * step two.
     */
    QueryDrawRoleCallback queryDrawRoleListener = new QueryDrawRoleCallback() {
        @Override
        public void onSuccess(final QueryDrawRoleResponse response) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With null data the limits and texts keep their previous values, but the rate
                    // query still runs.
                    if (response.getData() != null) {
                        QueryDrawRoleResponse.DataBean data = response.getData();
                        String rule = data.getRule();
                        String title = data.getTitle();
                        mTvDrawStatus.setText(title);
                        mTvDrawMessage.setText(rule);
                        withdrawableAmount = data.getWithdrawableAmount();
                        balance = data.getBalance();
                        highDrawAmount = data.getHighDrawAmount();
                        lowDrawAmount = data.getLowDrawAmount();

                        drawStatus = data.getDrawStatus();
                        // For example, drawStatus 0 leaves mTvTakeDraw disabled, so the withdrawal
                        // path in onViewClicked cannot be reached by tapping it.
                        mTvTakeDraw.setEnabled(drawStatus == 1);
                        mTvDayMaxDraw.setText(balance.toString() + "元");
                    }

                    // The waiting dialog is deliberately left showing here; queryDrawRateListener
                    // dismisses it.
                    ServiceApiClient.getInstance().queryDrawRate(queryDrawRateListener);
                }
            });
        }

        @Override
        public void onError(final int code, final String errorMessage) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The chain stops here, so this callback must dismiss the dialog that loadData
                    // opened.
                    dismissWaitingDialog();
                    showErrorToast(errorMessage);
                }
            });
        }
    };

    /**
     * Step two of the load chain; it ends the waiting dialog and, after a withdrawal, confirms
     * success.
     */
    QueryDrawRateCallback queryDrawRateListener = new QueryDrawRateCallback() {
        @Override
        public void onSuccess(final QueryDrawRateResponse response) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();
                    if (response.getData() != null) {
                        liftDrawRateDtos.clear();
                        // The list is replaced rather than appended to, so reloading after a
                        // withdrawal does not duplicate rows.
                        liftDrawRateDtos.addAll(response.getData().getLiftDrawRateDtos());
                        mAdapter.setTotalCount(liftDrawRateDtos.size());
                        mAdapter.notifyDataSetChanged();
                    }

                    // The toast and the cleared input happen even when the response carries no
                    // data.
                    if (status == REFRESH) {
                        showSuccessToast("提现成功");
                        mEtMoney.setText("");
                    }
                }
            });
        }

        @Override
        public void onError(final int code, final String errorMessage) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();
                    showErrorToast(errorMessage);
                }
            });
        }
    };

    @OnClick({R.id.mTvBack, R.id.mTvTakeDraw, R.id.mTvToFlowRecord, R.id.mIvDeleteRole})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvBack:
                finish();
                break;
            case R.id.mTvTakeDraw:
                // Checks run in this order: empty, not a number, above the withdrawable amount,
                // below the per-transaction minimum, above the per-transaction maximum. For
                // example, with withdrawable 500, minimum 10 and maximum 200, "300" passes the
                // first limit check and then fails the maximum, and "5" fails the minimum.
                String amount = mEtMoney.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    showErrorToast("请输入提现金额");
                    return;
                }
                // The parse exists only to reject text such as "abc" or "1.2.3"; it gives the same
                // prompt as empty input.
                try {
                    new BigDecimal(amount);
                } catch (NumberFormatException e) {
                    showErrorToast("请输入提现金额");
                    return;
                }

                if (new BigDecimal(amount).compareTo(withdrawableAmount) > 0) {
                    showErrorToast("当前最多可提现" + withdrawableAmount.toString() + "元");
                    return;
                }

                if (new BigDecimal(amount).compareTo(lowDrawAmount) < 0) {
                    showErrorToast("每笔至少提现" + lowDrawAmount.toString() + "元");
                    return;
                }

                if (new BigDecimal(amount).compareTo(highDrawAmount) > 0) {
                    showErrorToast("每笔最多提现" + highDrawAmount.toString() + "元");
                    return;
                }

                showWaitingDialog();
                // Parses the field text again; a success leads to loadData(REFRESH), and an error
                // dismisses the dialog.
                ServiceApiClient.getInstance().applyDraw(new BigDecimal(mEtMoney.getText().toString()), liftApplyDrawListener);
                break;
            case R.id.mTvToFlowRecord:
                startActivity(new Intent(YSBalanceDrawActivity.this, YSFlowRecordActivity.class));
                break;
            case R.id.mIvDeleteRole:
                // Nothing in this class makes the panel visible again, not even a reload.
                mLinRoleParent.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * On success the dialog from the click stays up and loadData(REFRESH) shows it again while
     * both queries rerun.
     */
    LiftApplyDrawCallback liftApplyDrawListener = new LiftApplyDrawCallback() {
        @Override
        public void onSuccess(LiftApplyDrawResponse response) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadData(REFRESH);
                }
            });
        }

        @Override
        public void onError(final int code, final String errorMessage) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();
                    showErrorToast(errorMessage);
                }
            });
        }
    };
}
