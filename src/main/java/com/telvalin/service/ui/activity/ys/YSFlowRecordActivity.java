/*
 * Shows capital-flow records for one chosen year and month, with income and payment totals, and
 * fetches more pages of records as the list is scrolled. The page cursor, the year and month
 * strings and the row list are shared by the first load, the adapter's load-more listener and the
 * month picker. Choosing a month resets the cursor and the list before it reloads. The totals are
 * taken only from the response to page 0, and each non-empty page moves the cursor forward. The
 * picker is rebuilt on each tap of the date row and opens on the last chosen month.
 */
package com.telvalin.service.ui.activity.ys;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvalin.service.R;
import com.telvalin.service.adapter.ys.FlowRecordAdapter;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.ys.callback.QueryCapitalFlowCallback;
import com.telvalin.service.net.ys.model.QueryCapitalFlowResponse;
import com.telvalin.service.ui.view.WrapContentLinearLayoutManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class YSFlowRecordActivity extends BaseActivity {
    @BindView(R.id.mTvTitleRight)
    TextView mTvTitleRight;
    @BindView(R.id.mLinDate)
    LinearLayout mLinDate;
    @BindView(R.id.mTvIncomeAmount)
    TextView mTvIncomeAmount;
    @BindView(R.id.mTvIncomeCount)
    TextView mTvIncomeCount;
    @BindView(R.id.mLinYSDrawStatus)
    LinearLayout mLinYSDrawStatus;
    @BindView(R.id.mTvPayAmount)
    TextView mTvPayAmount;
    @BindView(R.id.mTvPayCount)
    TextView mTvPayCount;
    @BindView(R.id.mLinYZDrawStatus)
    LinearLayout mLinYZDrawStatus;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTvBack)
    TextView mTvBack;
    @BindView(R.id.mTvDate)
    TextView mTvDate;

    private FlowRecordAdapter mAdapter;
    /**
     * Index of the next page to request, starting at 0; it advances only after a page that
     * returned rows.
     */
    private int pageNumber;
    private int pageSize = 10;
    private TimePickerView pvCustomTime;
    /**
     * Milliseconds of the chosen month; the picker starts from this value.
     */
    private long time;
    /**
     * The "yyyy" and "MM" patterns produce a four-digit year and a zero-padded two-digit month,
     * which are both shown and sent to the query.
     */
    private SimpleDateFormat yearDateFormat;
    private SimpleDateFormat monthDateFormat;
    private String year;
    private String month;
    /**
     * Always two decimals: 12.5 is shown as "12.50" and 3 as "3.00".
     */
    private DecimalFormat decimalFormat;

    /**
     * Pages are appended here, and the list is cleared only when a new month is picked.
     */
    private List<QueryCapitalFlowResponse.DataBean.LiftVossUserIncomeFlowDtosBean> liftVossUserIncomeFlowDtos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_record);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new FlowRecordAdapter(R.layout.flow_record_list_item, liftVossUserIncomeFlowDtos);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The current date is the default month for the first query and the label.
        Date date = new Date();
        time = date.getTime();
        yearDateFormat = new SimpleDateFormat("yyyy");
        monthDateFormat = new SimpleDateFormat("MM");
        decimalFormat = new DecimalFormat("0.00");
        year = yearDateFormat.format(date);
        month = monthDateFormat.format(date);
        mTvDate.setText(year + "年" + month + "月");
        // The blocking dialog appears for the first load and for month changes; load-more requests
        // rely on the adapter's footer instead.
        showWaitingDialog();
        loadData();

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        });
    }

    /**
     * Reads year, month and pageNumber when the request starts, so a cursor reset must happen
     * before this call.
     */
    private void loadData() {
        ServiceApiClient.getInstance().queryCapitalFlow(year, month, pageNumber, pageSize,
                new QueryCapitalFlowCallback() {
                    @Override
                    public void onSuccess(final QueryCapitalFlowResponse response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissWaitingDialog();
                                if (response.getData() != null) {
                                    QueryCapitalFlowResponse.DataBean data = response.getData();
                                    // Totals come only from page 0; later pages leave the header
                                    // unchanged.
                                    if (pageNumber == 0) {
                                        double incomeAmount = data.getIncomeAmount();
                                        int incomeCount = data.getIncomeCount();
                                        double payAmount = data.getPayAmount();
                                        int payCount = data.getPayCount();
                                        mTvIncomeAmount.setText(decimalFormat.format(incomeAmount));
                                        mTvIncomeCount.setText("共" + incomeCount + "笔");
                                        mTvPayAmount.setText(decimalFormat.format(payAmount));
                                        mTvPayCount.setText("共" + payCount + "笔");
                                    }

                                    // A full page of 10 rows calls loadMoreComplete so scrolling
                                    // can request more, and a shorter page, such as 7 rows, calls
                                    // loadMoreEnd. An empty page calls loadMoreEnd only when rows
                                    // are already listed; an empty first page triggers no
                                    // load-more call at all.
                                    if (data.getLiftVossUserIncomeFlowDtos().size() > 0) {
                                        liftVossUserIncomeFlowDtos.addAll(data.getLiftVossUserIncomeFlowDtos());
                                        // The cursor moves only after rows arrive, so a failed or
                                        // empty request asks for the same page again next time.
                                        pageNumber++;
                                        if (data.getLiftVossUserIncomeFlowDtos().size() == 10) {
                                            mAdapter.loadMoreComplete();
                                        } else {
                                            mAdapter.loadMoreEnd();
                                        }
                                    } else if (liftVossUserIncomeFlowDtos.size() > 0) {
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(final int code, final String errorMessage) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // loadMoreFail lets the footer offer a retry, whether or not rows
                                // are already shown.
                                mAdapter.loadMoreFail();

                                dismissWaitingDialog();
                                showErrorToast(errorMessage);
                            }
                        });
                    }
                });
    }

    private void showDate(final String title) {
        // The picker range runs from ten years ago to now, and it opens on the stored time.
        final Calendar selectedDate = Calendar.getInstance();
        final Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -10);
        endDate.add(Calendar.YEAR, 0);
        selectedDate.setTimeInMillis(time);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                time = date.getTime();
                year = yearDateFormat.format(date);
                month = monthDateFormat.format(date);
                mTvDate.setText(year + "年" + month + "月");
                // The cursor is reset before loadData, so page 0 is requested and the totals
                // header is refreshed for the new month.
                pageNumber = 0;
                liftVossUserIncomeFlowDtos.clear();
                // Notifying after the clear removes the previous month's rows at once, before the
                // new response arrives.
                mAdapter.notifyDataSetChanged();
                showWaitingDialog();
                loadData();
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvTitle = (TextView) v.findViewById(R.id.tv_time_title);
                        tvTitle.setText(title);
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_time_finish);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's date to onTimeSelect above, which
                                // reloads, and then the dialog is closed.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(20)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.6f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .isCyclic(false)
                .setTextColorCenter(getResources().getColor(R.color.main_blue))
                .setDividerColor(getResources().getColor(R.color.main_blue))
                .build();
        pvCustomTime.show();
    }

    @OnClick({R.id.mLinDate, R.id.mTvBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLinDate:
                showDate("选择日期");
                break;
            case R.id.mTvBack:
                finish();
                break;
        }
    }
}
