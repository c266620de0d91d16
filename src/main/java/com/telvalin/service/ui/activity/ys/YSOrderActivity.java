package com.telvalin.service.ui.activity.ys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvalin.service.R;
import com.telvalin.service.adapter.ys.YSOrderAdapter;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.callback.OrderActionListener;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.ys.callback.ListMyOrdersCallback;
import com.telvalin.service.net.ys.model.ListMyOrdersResponse;
import com.telvalin.service.ui.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class YSOrderActivity extends BaseActivity implements OrderActionListener {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right)
    ImageView titleRight;
    @BindView(R.id.mTitleParent)
    RelativeLayout mTitleParent;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private int pageNumber = 0;
    private int pageSize = 10;
    private YSOrderAdapter mAdapter;
    private List<ListMyOrdersResponse.DataBean> listMyOrdersList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ys_order);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        super.initView();

        mTitleParent.setBackgroundColor(Color.WHITE);

        titleCenterText.setText("友送订单");

        mAdapter = new YSOrderAdapter(R.layout.ys_order_list_item, listMyOrdersList, this);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mAdapter.bindToRecyclerView(mRecyclerView);

        loadMore();

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    private void loadMore() {
        ServiceApiClient.getInstance()
                .queryContractArrangementVehicles(pageNumber, pageSize, listMyOrdersListener);
    }

    ListMyOrdersCallback listMyOrdersListener = new ListMyOrdersCallback() {
        @Override
        public void onSuccess(ListMyOrdersResponse listMyOrdersResponse) {
            YSOrderActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();

                    if (listMyOrdersResponse.getData() != null) {

                        if (listMyOrdersResponse.getData().size() > 0) {
                            pageNumber++;
                            listMyOrdersList.addAll(listMyOrdersResponse.getData());
                            mAdapter.notifyDataSetChanged();

                            if (listMyOrdersResponse.getData().size() == 10) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }

                        } else {
                            if (listMyOrdersList.size() == 0) {
                                mAdapter.setEmptyView(
                                        LayoutInflater.from(YSOrderActivity.this).inflate(R.layout.no_order_layout, null));

                            } else {
                                mAdapter.loadMoreEnd();
                            }

                        }

                    } else {

                        if (listMyOrdersList.size() == 0) {
                            mAdapter.setEmptyView(
                                    LayoutInflater.from(YSOrderActivity.this).inflate(R.layout.no_order_layout, null));

                        } else {
                            mAdapter.loadMoreEnd();
                        }

                    }

                }
            });
        }

        @Override
        public void onError(int errorCode, String msg) {
            YSOrderActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();
                    showErrorToast(msg);
                    if (listMyOrdersList.size() == 0) {
                        mAdapter.setEmptyView(
                                LayoutInflater.from(YSOrderActivity.this).inflate(R.layout.no_order_layout, null));

                    } else {
                        mAdapter.loadMoreFail();
                    }
                }
            });

        }
    };

    @Override
    public void ysOrderListener(int pkRent, boolean status) {
        if (status) {
            startActivity(new Intent(this, RouteMessageActivity.class).putExtra("id", pkRent));
        } else {

            startActivity(new Intent(this, RouteMessageActivity.class).putExtra("id", pkRent));

        }
    }
}
