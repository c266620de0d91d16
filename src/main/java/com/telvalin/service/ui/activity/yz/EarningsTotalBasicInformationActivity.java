/*
 * Shows one contract's settlement basics: its number, state, holder, vehicle details and order
 * list. initView reads contractId and intentType from the Intent, queries the settlement by
 * contractId and fills the views on the UI thread. The Next button passes both extras on to the
 * income step and closes this screen; Back and the title arrow just close it.
 */
package com.telvalin.service.ui.activity.yz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvalin.service.R;
import com.telvalin.service.callback.SettleAccountsBasicCallback;
import com.telvalin.service.adapter.yz.EarningsTotalBasicAdapter;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.bean.OrderDetailInfo;
import com.telvalin.service.bean.SettleAccountsBasicInfo;
import com.telvalin.service.bean.YCZCarInfo;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.ui.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 合计-基本信息
 */
public class EarningsTotalBasicInformationActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTvBack)
    TextView mTvBack;
    @BindView(R.id.mTvNext)
    TextView mTvNext;
    @BindView(R.id.title_right)
    ImageView titleRight;
    @BindView(R.id.mTvContractNumber)
    TextView mTvContractNumber;
    @BindView(R.id.mTvContractState)
    TextView mTvContractState;
    @BindView(R.id.mTvUserName)
    TextView mTvUserName;
    @BindView(R.id.mTvIdentityCard)
    TextView mTvIdentityCard;
    @BindView(R.id.mTvVehicleBrandName)
    TextView mTvVehicleBrandName;
    @BindView(R.id.mTvAssetNo)
    TextView mTvAssetNo;
    @BindView(R.id.mTvVin)
    TextView mTvVin;
    @BindView(R.id.mTvEnergyType)
    TextView mTvEnergyType;
    @BindView(R.id.mTvVehicleNoTitle)
    TextView mTvVehicleNoTitle;
    @BindView(R.id.mImPlateType)
    ImageView mImPlateType;
    @BindView(R.id.mTvPlateNumber)
    TextView mTvPlateNumber;
    @BindView(R.id.mTvSubmitInspectionTime)
    TextView mTvSubmitInspectionTime;
    private EarningsTotalBasicAdapter mAdapter;
    /**
     * Read from the Intent in initView, defaulting to 0 when the extra is absent; used for the
     * query and forwarded on Next.
     */
    private int contractId;
    /**
     * Not read on this screen except to be passed on to the next one.
     */
    private int intentType;
    /**
     * Given to the adapter at construction and only appended to afterwards, followed by a notify
     * call.
     */
    private List<OrderDetailInfo> orderDetailInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnings_total_basic_information);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        titleCenterText.setText(R.string.statement_information);
        // Keeps the list from taking focus, so the screen does not scroll to it on entry.
        mRecyclerView.setFocusable(false);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new EarningsTotalBasicAdapter(R.layout.earnings_total_basic_order_list_item, orderDetailInfoList);
        mAdapter.bindToRecyclerView(mRecyclerView);

        // Read here, after the adapter is bound, so the request below uses the value from the
        // Intent.
        contractId = getIntent().getIntExtra("contractId", 0);
        intentType = getIntent().getIntExtra("intentType", 0);

        showWaitingDialog();
        ServiceApiClient.getInstance().querySettleAccount(contractId, new SettleAccountsBasicCallback() {
            @Override
            public void onSuccess(final SettleAccountsBasicInfo info) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();
                        // A null info only closes the dialog; every view keeps its layout default.
                        if (info != null) {
                            mTvContractNumber.setText(info.getContractNumber());

                            mTvUserName.setText(info.getUserName());
                            mTvIdentityCard.setText(info.getIdentityCard());
                            mTvVehicleBrandName.setText(info.getVehicleBrandName());

                            // Vehicle fields are filled only when car info is present; otherwise
                            // they keep their layout defaults.
                            if (info.getCarInfo() != null) {
                                YCZCarInfo carInfo = info.getCarInfo();

                                // The asset number is shown after a fixed label, so a null value
                                // would appear as the text "null".
                                mTvAssetNo.setText("资产编号：" + carInfo.getAssetNo());
                                mTvVin.setText(carInfo.getVin());
                                mTvEnergyType.setText(carInfo.getEnergyType());
                                mTvPlateNumber.setText(carInfo.getPlateNumber());
                                mTvSubmitInspectionTime.setText(carInfo.getSubmitInspectionTime());
                                // Plate type 1 selects the blue plate icon; any other value,
                                // including 0, selects the green one.
                                mImPlateType.setImageResource(carInfo.getPlateType() == 1 ? R.mipmap.license_plate_blue_icon : R.mipmap.license_plate_green_icon);
                            }
                            // Starts empty so that a code outside 0–13 shows a blank state.
                            String statusStr = "";
                            // Maps contract state codes 0 to 13 to fixed labels; for example code
                            // 5 gives the label in case 5.
                            switch (info.getContractState()) {
                                case 0:
                                    statusStr = "已取消";
                                    break;
                                case 1:
                                    statusStr = "已创建";
                                    break;
                                case 2:
                                    statusStr = "已审核";
                                    break;
                                case 3:
                                    statusStr = "已签约";
                                    break;
                                case 4:
                                    statusStr = "已排车";
                                    break;
                                case 5:
                                    statusStr = "已交验";
                                    break;
                                case 6:
                                    statusStr = "已取车";
                                    break;
                                case 7:
                                    statusStr = "已执行";
                                    break;
                                case 8:
                                    statusStr = "已申请还车";
                                    break;
                                case 9:
                                    statusStr = "已批准还车";
                                    break;
                                case 10:
                                    statusStr = "已还验";
                                    break;
                                case 11:
                                    statusStr = "已出单";
                                    break;
                                case 12:
                                    statusStr = "已核减";
                                    break;
                                case 13:
                                    statusStr = "已补缴";
                                    break;
                                default:
                                    break;
                            }
                            mTvContractState.setText(statusStr);

                            // Orders are appended to the existing list; this request runs once per
                            // initView.
                            if (info.getOrderDetailInfos() != null) {
                                orderDetailInfoList.addAll(info.getOrderDetailInfos());
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();
                        showErrorToast(errorMessage);
                    }
                });
            }
        });
    }

    /**
     * The title arrow and Back both finish. Next starts the income-information screen with the
     * same contractId and intentType, then finishes this one.
     */
    @OnClick({R.id.title_back, R.id.mTvBack, R.id.mTvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.mTvBack:
                finish();
                break;
            case R.id.mTvNext:
                // Finishing right after starting the next screen removes this one from the back
                // stack, so Back from the next screen does not return here.
                startActivity(new Intent(this, EarningsTotaIIncomeInformationActivity.class).putExtra("contractId", contractId).putExtra("intentType", intentType));
                finish();
                break;
        }
    }
}
