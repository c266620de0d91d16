/*
 * Lists unreceived lift orders for the in-city hall (type 1) or the intercity hall (type 2),
 * chosen from the "type" intent extra. initView builds a HallOrderAdapter over liftOrderList and
 * hooks its load-more event to load, which requests page pageNumber of size pageSize with the
 * session token. The shared callback appends each non-empty page, advances pageNumber and tells
 * the adapter whether more pages may follow. onStart resets the page and the list and loads again,
 * so the screen refetches from page 0 each time it becomes visible. hallOrderListener, reached
 * through the HallOrderCallback given to the adapter, opens RouteMessageActivity for an order id.
 */
package com.telvalin.service.ui.activity.ys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvalin.service.R;
import com.telvalin.service.listener.HallOrderCallback;
import com.telvalin.service.adapter.ys.HallOrderAdapter;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.ys.callback.ListUnreceivedOrdersCallback;
import com.telvalin.service.net.ys.model.ListUnreceivedOrdersResponse;
import com.telvalin.service.ui.view.WrapContentLinearLayoutManager;
import com.telvalin.service.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 同城大厅 和 城际大厅
 */
public class HallOrderActivity extends BaseActivity implements HallOrderCallback {

    @BindView(R.id.mLinAuto)
    LinearLayout mLinAuto;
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

    private HallOrderAdapter mAdapter;
    /**
     * A missing extra leaves -1, which is still sent as the request type even though the title
     * falls back to the in-city name.
     */
    private int orderType;//1.同城大厅 2.城际大厅
    /**
     * Zero-based index of the next page to request. It advances only after a page that contains
     * orders, so a failed or empty request asks for the same page again.
     */
    private int pageNumber = 0;
    private int pageSize = 10;

    /**
     * The same list instance is handed to the adapter, so rows change through clear or addAll
     * followed by notifyDataSetChanged.
     */
    private List<ListUnreceivedOrdersResponse.DataBean.LiftOrderListBean> liftOrderList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hall_order);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The reset comes before load so the request asks for page 0 and new rows do not append to
        // stale ones. The null check guards against onStart running while mAdapter is still unset.
        pageNumber = 0;
        liftOrderList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        load();
    }

    @Override
    protected void initView() {
        super.initView();
        orderType = getIntent().getIntExtra("type", -1);
        if (orderType == 1) {
            titleCenterText.setText("同城大厅");
        } else if (orderType == 2) {
            titleCenterText.setText("城际大厅");
        } else {
            titleCenterText.setText("同城大厅");
        }
        mAdapter = new HallOrderAdapter(R.layout.hall_order_list_item, liftOrderList, this);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mAdapter.bindToRecyclerView(mRecyclerView);
        // When the adapter asks for more, load requests whatever page pageNumber currently holds.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                load();
            }
        });
    }

    /**
     * Every request, whether the first page or a later one, shows the waiting dialog, and both
     * callback paths dismiss it.
     */
    private void load() {
        showWaitingDialog();
        ServiceApiClient.getInstance().queryUnreceivedOrders(orderType, pageNumber, pageSize, UserSession.getInstance().getToken(), listUnreceivedOrdersListener);
    }

    ListUnreceivedOrdersCallback listUnreceivedOrdersListener = new ListUnreceivedOrdersCallback() {
        @Override
        public void onSuccess(final ListUnreceivedOrdersResponse response) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();
                    ListUnreceivedOrdersResponse.DataBean data = response.getData();
                    if (data != null) {
                        // The full-page test compares with the literal 10, which equals pageSize.
                        // Example: with 23 orders on the server, pages 0 and 1 each return 10 and
                        // keep load-more open. Page 2 returns 3 and ends it, leaving pageNumber at
                        // 3.
                        if (data.getLiftOrderList().size() > 0) {
                            pageNumber++;
                            liftOrderList.addAll(data.getLiftOrderList());
                            mAdapter.notifyDataSetChanged();
                            if (data.getLiftOrderList().size() == 10) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            // An empty first page shows the no-order view. An empty later page,
                            // reached when the previous page held exactly 10, only ends load-more.
                            if (liftOrderList.size() == 0) {
                                mAdapter.setEmptyView(LayoutInflater.from(HallOrderActivity.this).inflate(R.layout.no_order_layout, null));
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        }
                    } else {
                        // Null data ends load-more without showing the empty view, even when the
                        // list has no rows.
                        mAdapter.loadMoreEnd();
                    }
                }
            });
        }

        @Override
        public void onError(int code, final String message) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();
                    showErrorToast(message);

                    // pageNumber is left unchanged on error. An empty list shows the no-order
                    // view, and a non-empty list lets the next scroll retry.
                    if (liftOrderList.size() == 0) {
                        mAdapter.setEmptyView(LayoutInflater.from(HallOrderActivity.this).inflate(R.layout.no_order_layout, null));
                    } else {
                        mAdapter.loadMoreFail();
                    }
                }
            });
        }
    };

    @OnClick({R.id.mLinAuto, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void hallOrderListener(int id) {
        // Passes the order id to RouteMessageActivity as the "id" extra.
        startActivity(new Intent(this, RouteMessageActivity.class).putExtra("id", id));
    }
}
