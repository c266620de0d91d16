/*
 * Shows the driver's pending itinerary and a refreshed list of matching fellow-traveller orders,
 * and opens RouteMessageActivity for the order the user taps. initView shows a waiting dialog and
 * requests the unexpired itinerary. Its success callback stores the itinerary's id, route type,
 * endpoints and departure time, fills the header and starts fellow-order polling through
 * ServiceApiClient. Each polling result refills routesList, the list object the adapter was built
 * on. Polling stops when an item is opened or the activity is destroyed, and restarts in onRestart
 * once an id is known.
 */
package com.telvalin.service.ui.activity.ys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvalin.service.R;
import com.telvalin.service.listener.SeekFellowListener;
import com.telvalin.service.adapter.ys.SeekFellowTravellerAdapter;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.ys.callback.GetDriverUnexpiredItineraryCallback;
import com.telvalin.service.net.ys.callback.ListFellowOrdersCallback;
import com.telvalin.service.net.ys.model.GetDriverUnexpiredItineraryResponse;
import com.telvalin.service.net.ys.model.ListFellowOrdersResponse;
import com.telvalin.service.ui.view.WrapContentLinearLayoutManager;
import com.telvalin.service.ui.view.popuwindow.SeekFellowTravellerPopuwindow;
import com.telvalin.service.ui.view.popuwindow.listener.CancelRouteListener;
import com.telvalin.service.utils.UserSession;
import com.telvalin.service.utils.YQJUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the listener for both the adapter's item taps and the popup's route cancellation.
 */
public class SeekFellowTravellerActivity extends BaseActivity implements SeekFellowListener, CancelRouteListener {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.mTvLiftAcceptanceStatus)
    TextView mTvLiftAcceptanceStatus;
    @BindView(R.id.mTvStatus)
    TextView mTvStatus;
    @BindView(R.id.mTitleParent)
    RelativeLayout mTitleParent;
    @BindView(R.id.mLinAuto)
    LinearLayout mLinAuto;
    @BindView(R.id.mTvStart)
    TextView mTvStart;
    @BindView(R.id.mTvEnd)
    TextView mTvEnd;
    @BindView(R.id.mTvTime)
    TextView mTvTime;
    @BindView(R.id.mLinTitleParent)
    LinearLayout mLinTitleParent;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private SeekFellowTravellerAdapter mAdapter;
    /**
     * The adapter keeps this exact list object, so results have to be copied into it; assigning a
     * new list to the field would leave the adapter showing the old one.
     */
    private List<ListFellowOrdersResponse.DataBean.RoutesListBean> routesList = new ArrayList<>();
    /**
     * onRestart treats zero as having no itinerary to poll for.
     */
    private int id;  //行程id
    private int routeType;

    /**
     * Kept so the header popup can repeat the same endpoints and time; they stay null and 0 if the
     * itinerary query gave no data.
     */
    private String startName;
    private String endName;
    private long departureTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek_fellow_traveller);
        // The annotated fields are null until this call, which has to come after setContentView.
        ButterKnife.bind(SeekFellowTravellerActivity.this);
    }

    @Override
    protected void initView() {
        super.initView();
        titleCenterText.setText("正在寻找同路人");

        // The adapter wraps routesList itself, which is why the polling callback changes that list
        // in place.
        mAdapter = new SeekFellowTravellerAdapter(R.layout.seek_fellow_traveller_list_item, routesList);
        mAdapter.setSeekFellowListener(SeekFellowTravellerActivity.this);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mAdapter.bindToRecyclerView(mRecyclerView);

        // The dialog stays up across both requests. The itinerary callback closes it only when it
        // does not go on to poll; otherwise the first polling reply or error closes it.
        this.showWaitingDialog();

        ServiceApiClient.getInstance().queryUnexpiredItinerary(getDriverUnexpiredItineraryListener);
    }

    //查询司机当前待执行行程的回调
    GetDriverUnexpiredItineraryCallback getDriverUnexpiredItineraryListener = new GetDriverUnexpiredItineraryCallback() {
        @Override
        public void onSuccess(final GetDriverUnexpiredItineraryResponse response) {
            // Callbacks may arrive off the main thread, so field and view updates are posted with
            // runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With no data, id stays 0 and polling never starts, so the screen keeps
                    // showing the title only. A screen already closed starts no polling either.
                    if (response.getData() != null && !isDestroyed()) {
                        GetDriverUnexpiredItineraryResponse.DataBean data = response.getData();

                        id = data.getId();
                        routeType = data.getRouteType();

                        startName = data.getDepartureAlias();
                        endName = data.getDestinationAlias();
                        departureTime = data.getDepartureTime();

                        mTvStart.setText(startName);
                        mTvEnd.setText(endName);
                        mTvTime.setText(YQJUtils.formatRelativeDateTime(departureTime));

                        // The driver id comes from the session, together with this itinerary's id
                        // and type. Polling lives in the ServiceApiClient singleton, so this
                        // activity must stop it explicitly.
                        ServiceApiClient.getInstance().startFellowOrdersPolling(id, routeType, UserSession.getInstance().getDriverId(), listFellowOrdersListener);
                    } else {
                        SeekFellowTravellerActivity.this.dismissWaitingDialog();
                    }
                }
            });

        }

        @Override
        public void onError(int code, String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SeekFellowTravellerActivity.this.dismissWaitingDialog();
                }
            });
        }
    };

    //查询顺风客的回调
    ListFellowOrdersCallback listFellowOrdersListener = new ListFellowOrdersCallback() {

        @Override
        public void onSuccess(final ListFellowOrdersResponse response) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Dismissed on every reply, so a dialog shown again by onRestart closes on the
                    // next result.
                    SeekFellowTravellerActivity.this.dismissWaitingDialog();
                    // A reply with null data leaves the list on screen unchanged.
                    if (response.getData() != null) {
                        routesList.clear();
                        routesList.addAll(response.getData().getRoutesList());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public void onError(int code, String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SeekFellowTravellerActivity.this.dismissWaitingDialog();
                }
            });
        }
    };

    @OnClick({R.id.title_back, R.id.mLinTitleParent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.mLinTitleParent:
                // Opened before the itinerary arrives, the popup gets null names, id 0 and the
                // formatted text of departure time 0.
                SeekFellowTravellerPopuwindow popuwindow = new SeekFellowTravellerPopuwindow(SeekFellowTravellerActivity.this, startName, endName, YQJUtils.formatRelativeDateTime(departureTime),
                        id, SeekFellowTravellerActivity.this);
                popuwindow.showAtLocation(mLinTitleParent, Gravity.CENTER, 0, 0);
                popuwindow.setFocusable(true);
                break;
        }
    }

    //返回本页面时重新查询顺风客
    @Override
    protected void onRestart() {
        super.onRestart();
        // With id 0 there is no itinerary, so neither the dialog nor polling starts.
        if (id != 0) {
            this.showWaitingDialog();
            ServiceApiClient.getInstance().startFellowOrdersPolling(id, routeType, UserSession.getInstance().getDriverId(), listFellowOrdersListener);
        }
    }

    //点击跳转RouteMessageActivity
    @Override
    public void itemClick(int id) {
        Intent intent = new Intent(this, RouteMessageActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);

        ServiceApiClient.getInstance().stopFellowOrdersPolling();
    }

    //取消行程
    @Override
    public void cancelRoute() {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including after itemClick has already stopped polling, so the
        // stop call happens whether or not polling is still active.
        ServiceApiClient.getInstance().stopFellowOrdersPolling();
    }
}
