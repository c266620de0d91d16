/*
 * Drives a driver's home screen for same-city and intercity trips, gating every action on two
 * approval statuses and switching the driver's order listening on and off. The statuses arrive in
 * the fragment arguments or through authenticationAndliftAuthenticationStatus, and the combined
 * value from getAuthenticationAndliftAuthenticationStatus picks which layouts and prompt texts are
 * shown. Clicks pass through immediately(), which opens the matching certification screen unless
 * both approvals are in place. When the vehicle-owner status is 3, three ServiceApiClient queries
 * fill the popular-destination grids, the published-itinerary message and the pending-route list,
 * and their callbacks update shared lists and views on the UI thread. Views are bound in
 * onCreateView and released in onDestroyView, which also unregisters the broadcast receiver that
 * initData registers for new-route refreshes.
 */
package com.telvalin.service.ui.fragment.ys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.services.core.LatLonPoint;
import com.telvalin.service.R;
import com.telvalin.service.listener.OrderListenCallback;
import com.telvalin.service.listener.ListenOrderListener;
import com.telvalin.service.adapter.ys.PendingRouteAdapter;
import com.telvalin.service.adapter.ys.WideCityGridAdapter;
import com.telvalin.service.adapter.yz.CrossCityGridAdapter;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.ys.callback.GetDeliveryPopularDestinationCallback;
import com.telvalin.service.net.ys.callback.GetDriverUnexpiredItineraryCallback;
import com.telvalin.service.net.ys.callback.ListOrderInvitationsCallback;
import com.telvalin.service.net.ys.callback.UpdateHearingStatusCallback;
import com.telvalin.service.net.ys.model.GetDeliveryPopularDestinationResponse;
import com.telvalin.service.net.ys.model.GetDriverUnexpiredItineraryResponse;
import com.telvalin.service.net.ys.model.ListOrderInvitationsResponse;
import com.telvalin.service.net.ys.model.UpdateHearingStatusResponse;
import com.telvalin.service.ui.activity.main.AuthenticationActivity;
import com.telvalin.service.ui.activity.ys.CertificationPassActivity;
import com.telvalin.service.ui.activity.ys.HallOrderActivity;
import com.telvalin.service.ui.activity.ys.OwnerCertificationActivity;
import com.telvalin.service.ui.activity.ys.OwnerCertificationVehicleMessageActivity;
import com.telvalin.service.ui.activity.ys.RouteMessageActivity;
import com.telvalin.service.ui.activity.ys.SeekFellowTravellerActivity;
import com.telvalin.service.ui.activity.ys.SendRouteActivity;
import com.telvalin.service.ui.view.MaxRecyclerView;
import com.telvalin.service.ui.view.WrapContentLinearLayoutManager;
import com.telvalin.service.ui.view.popuwindow.ListenerOrderPopuwindow;
import com.telvalin.service.ui.view.popuwindow.ListenerOrderSelectedTimePopuwindow;
import com.telvalin.service.ui.view.popuwindow.SetEndPopuwindow;
import com.telvalin.service.ui.view.popuwindow.listener.TimeRangeListener;
import com.telvalin.service.ui.view.popuwindow.listener.EndPointListener;
import com.telvalin.service.ui.view.tablayout.TabLayout;
import com.telvalin.service.utils.UserSession;
import com.telvalin.service.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target for the pending-route adapter and the listening, end-point and time
 * popups, which all receive this instance and report their choices back here.
 */
public class YSPeerFragment extends BaseFragment implements OrderListenCallback, ListenOrderListener, TimeRangeListener, EndPointListener {
    @BindView(R.id.mTvMessage)
    TextView mTvMessage;
    @BindView(R.id.mLinMessageParent)
    LinearLayout mLinMessageParent;
    @BindView(R.id.mLinNoAuthentication)
    LinearLayout mLinNoAuthentication;
    @BindView(R.id.mLinAuthentication)
    LinearLayout mLinAuthentication;
    @BindView(R.id.mLinStartAddress)
    LinearLayout mLinStartAddress;
    @BindView(R.id.mEtEndAddress)
    EditText mEtEndAddress;
    @BindView(R.id.mTvStartAddress)
    TextView mTvStartAddress;
    @BindView(R.id.mTvImmediately)
    TextView mTvImmediately;
    @BindView(R.id.mTvCheckBoxBody)
    TextView mTvCheckBoxBody;
    @BindView(R.id.mRecyclerViewPendingRoute)
    MaxRecyclerView mRecyclerViewPendingRoute;
    /**
     * Container for the pending-route list; the invitation callbacks show it only when the list
     * has at least one entry and hide it when the list is empty or the request fails.
     */
    @BindView(R.id.mLinPendingRoute)
    LinearLayout mLinPendingRoute;

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.mLinParentCityWide)
    LinearLayout mLinParentCityWide;
    @BindView(R.id.mRecyclerViewWideCity)
    MaxRecyclerView mRecyclerViewWideCity;

    @BindView(R.id.mLinParentCityCross)
    LinearLayout mLinParentCityCross;
    @BindView(R.id.mRecyclerViewCityCross)
    MaxRecyclerView mRecyclerViewCityCross;
    /**
     * Also serves as the liveness check in the popular-destination callback; when it is null, the
     * response is dropped.
     */
    @BindView(R.id.mTvWideUserNumber)
    TextView mTvWideUserNumber;
    @BindView(R.id.mTvCityCrossUserNumber)
    TextView mTvCityCrossUserNumber;
    @BindView(R.id.mLinAuthenticationAndliftAuthentication)
    LinearLayout mLinAuthenticationAndliftAuthentication;
    @BindView(R.id.mLinNotAuthenticationAndliftAuthentication)
    LinearLayout mLinNotAuthenticationAndliftAuthentication;
    /**
     * Its text toggles between a start-listening label and a listening/stop label according to
     * liftAcceptanceStatus, and a tap either opens the listening popup or sends a stop request.
     */
    @BindView(R.id.mTvStartTakeOrders)
    TextView mTvStartTakeOrders;
    @BindView(R.id.mTvIsAuthenticationOrLiftAuthentication)
    TextView mTvIsAuthenticationOrLiftAuthentication;

    /**
     * Assigned in onCreateView and used in onDestroyView, so onCreateView must run first.
     */
    Unbinder unbinder;


    /**
     * Any value other than 2 makes immediately() open AuthenticationActivity and makes the
     * combined status 0.
     */
    private int authenticationStatus = 0;//认证状态 2：审核通过
    /**
     * Only 3 unlocks the three data queries and lets immediately() return true. Values 0, 1, 2 and
     * 4 each open their own certification screen.
     */
    private int liftAuthenticationStatus = 0;//车主认证状态 3：审核通过

    /**
     * The location fields are copied from UserSession by updateLocation. An empty curName blocks
     * opening SendRouteActivity.
     */
    private String curAddress;//当前定位地址
    private String curName;//当前定位位置名
    private double curLat = 0;
    private double curLng = 0;
    private String id, name, curCityCode, curCity;//个人信息id,名字,市名编码,市名
    /**
     * Derived from the selected tab. It is passed to SendRouteActivity and decides whether the
     * start label shows only the place name or prefixes it with the city.
     */
    private int routeType = 1;//1:同城    2：跨城
    /**
     * Reset from the server's response after each updateHearing call. Its value decides whether
     * the listening button starts or stops listening.
     */
    public int liftAcceptanceStatus;// 是否接单 0：否 1：是


    //城市
    private List<GetDeliveryPopularDestinationResponse.DataBean.InterCityBean> interCity = new ArrayList<>();
    /**
     * Despite its name, this adapter renders sameCity, which the destination callback fills from
     * the intracity data. It is shown under the same-city tab.
     */
    private WideCityGridAdapter mCityWideAdapter;

    /**
     * Shared by reference with mCityWideAdapter, so the callback clears and refills it in place
     * instead of reassigning it.
     */
    private List<GetDeliveryPopularDestinationResponse.DataBean.intracityBean> sameCity = new ArrayList<>();
    /**
     * Renders interCity and is shown under the intercity tab.
     */
    private CrossCityGridAdapter mCityCrossAdapter;

    //待发布行程
    private List<ListOrderInvitationsResponse.DataBean> orderInvitationsList = new ArrayList<>();
    /**
     * Receives this fragment as its listener, so a tapped row arrives in pendingRouteListener with
     * the route id.
     */
    private PendingRouteAdapter mPendingRouteAdapter;

    /**
     * Recreated on every start-listening tap. updateLocation and the time and end-point callbacks
     * only forward data to it while it is showing.
     */
    private ListenerOrderPopuwindow listenOrderPopuwindow;//听单
    /**
     * Created by setEndListener. updateLocation refreshes its address only while it is showing,
     * and only when listenOrderPopuwindow also exists.
     */
    SetEndPopuwindow setEndPopuwindow;//设置听单终点


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ys_peer;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Called on every view creation: it builds the tabs and lists, reads the fragment
        // arguments and applies the starting statuses.
        ViewUtils.enableScrollViewOverscroll(mScrollView);

        mTabLayout.addTab(mTabLayout.newTab().setText("同城"));
        mTabLayout.addTab(mTabLayout.newTab().setText("城际"));
        // Replaces each tab's default view with a custom one. getTabView styles position 0 as
        // selected and position 1 as unselected, matching the initial selection.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        mTabLayout.addOnTabSelectedListener(onTabSelectedListener);
        mTabLayout.setSelectedTabIndicatorWidth(ViewUtils.dpToPx(50));

        // Assumes the fragment was created with an arguments Bundle. Bundle.getInt returns 0 for a
        // missing key, so missing statuses behave as unauthenticated and not listening.
        authenticationStatus = getArguments().getInt("authenticationStatus");
        liftAuthenticationStatus = getArguments().getInt("liftAuthenticationStatus");
        liftAcceptanceStatus = getArguments().getInt("liftAcceptanceStatus");
        updateLocation();
        id = getArguments().getString("id");
        name = getArguments().getString("name");
        // Reapplies the statuses through the public setter. When the vehicle-owner status is 3,
        // this already issues the three queries, and onStart issues them again.
        authenticationAndliftAuthenticationStatus(id, name, authenticationStatus, liftAuthenticationStatus, liftAcceptanceStatus);//设置认证状态

        String str = "支持小件帮捎您可以在行程中帮助友人捎带小件给指定联系人(非上楼快递)";
        SpannableString spanBody = new SpannableString(str);
        // Colours characters 0 to 5 (end index 6 is exclusive) dark as a heading and the rest of
        // the string grey. The indices must stay in step with the literal text.
        spanBody.setSpan(new ForegroundColorSpan(Color.parseColor("#101D36")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBody.setSpan(new ForegroundColorSpan(Color.parseColor("#787E8E")), 6, spanBody.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCheckBoxBody.setText(spanBody);

        // Turning off nested scrolling lets the outer ScrollView handle scrolling, so the three
        // lists do not scroll on their own.
        mRecyclerViewPendingRoute.setNestedScrollingEnabled(false);
        mRecyclerViewCityCross.setNestedScrollingEnabled(false);
        mRecyclerViewWideCity.setNestedScrollingEnabled(false);

        mRecyclerViewWideCity.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewCityCross.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Each adapter gets the same list instance that the callbacks later clear, refill and
        // notify.
        mPendingRouteAdapter = new PendingRouteAdapter(R.layout.pending_route_list_item, orderInvitationsList, this);
        mCityWideAdapter = new WideCityGridAdapter(R.layout.city_grid_item, sameCity);
        mCityWideAdapter.bindToRecyclerView(mRecyclerViewWideCity);
        mCityCrossAdapter = new CrossCityGridAdapter(R.layout.city_grid_item, interCity);
        mCityCrossAdapter.bindToRecyclerView(mRecyclerViewCityCross);
        mRecyclerViewPendingRoute.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mPendingRouteAdapter.bindToRecyclerView(mRecyclerViewPendingRoute);

        // A value of -1 marks "no itinerary". The message click handler casts these tags to int,
        // so they must be set before any click can happen.
        mTvMessage.setTag(R.id.route_id_tag, -1);
        mTvMessage.setTag(R.id.route_status_tag, -1);
        // Sets the button label to match the liftAcceptanceStatus read from the arguments.
        liftAcceptanceStatusListener();

        ViewUtils.setOverscrollStyle(mRecyclerViewCityCross, View.OVER_SCROLL_IF_CONTENT_SCROLLS);
        ViewUtils.setOverscrollStyle(mRecyclerViewWideCity, View.OVER_SCROLL_IF_CONTENT_SCROLLS);
    }


    @Override
    protected void initData() {
        super.initData();
        IntentFilter filter = new IntentFilter();
        filter.addAction("QUERY_NEW_ROUTE");
        mContext.registerReceiver(listOrderInvitationsBroadcastReceiver, filter);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (liftAuthenticationStatus == 3) {
            ServiceApiClient.getInstance().queryDeliveryPopularDestination(getDeliveryPopularDestinationListener);
            ServiceApiClient.getInstance().queryDriverUnexpiredItinerary(getDriverUnexpiredItineraryListener);
            ServiceApiClient.getInstance().queryListOrderInvitations(listOrderInvitations);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the @BindView fields on the view returned by the base class and keeps the Unbinder
        // for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // After this point the bound views are null, so callbacks that complete later return early
        // on their null checks.
        super.onDestroyView();
        unbinder.unbind();
        mContext.unregisterReceiver(listOrderInvitationsBroadcastReceiver);
    }

    /**
     * 设置认证状态
     */

    public void authenticationAndliftAuthenticationStatus(String id, String name, int authenticationStatus, int liftAuthenticationStatus, int liftAcceptanceStatus) {
        this.authenticationStatus = authenticationStatus;
        this.liftAuthenticationStatus = liftAuthenticationStatus;
        this.liftAcceptanceStatus = liftAcceptanceStatus;
        int authAndliftAuth = getAuthenticationAndliftAuthenticationStatus();
        this.id = id;
        this.name = name;
        // A combined status of 0 or 1 shows the no-authentication layout; only 2 shows the
        // authenticated layout.
        mLinNoAuthentication.setVisibility(authAndliftAuth == 0 ? View.VISIBLE : authAndliftAuth == 1 ? View.VISIBLE : View.GONE);
        mLinAuthentication.setVisibility(authAndliftAuth == 2 ? View.VISIBLE : View.GONE);
        mTvStartTakeOrders.setEnabled(authAndliftAuth == 2);
        mTvStartTakeOrders.setEnabled(true);
        liftAcceptanceStatusListener();
        // Vehicle-owner approval alone (status 3) triggers the three queries. Each callback then
        // adjusts its texts using the combined status.
        if (liftAuthenticationStatus == 3) {
            ServiceApiClient.getInstance().queryDeliveryPopularDestination(getDeliveryPopularDestinationListener);
            ServiceApiClient.getInstance().queryDriverUnexpiredItinerary(getDriverUnexpiredItineraryListener);
            ServiceApiClient.getInstance().queryListOrderInvitations(listOrderInvitations);
        }
        changeAuthenticationAndliftAuthenticationStatusUI(authAndliftAuth);
    }

    /**
     * 更新位置
     */
    public void updateLocation() {
        curAddress = UserSession.getInstance().getAddress();
        curName = UserSession.getInstance().getLocationName();
        curCityCode = UserSession.getInstance().getCityCode();
        curCity = UserSession.getInstance().getCity();
        mTvStartAddress.setText(routeType == 1 ? curName : UserSession.getInstance().getCity() + "·" + curName);
        curLat = UserSession.getInstance().getLat();
        curLng = UserSession.getInstance().getLng();
        // Live popups receive the new start data, but only while the listening popup exists. The
        // end-point popup check is nested inside that check.
        if (listenOrderPopuwindow != null) {
            if (listenOrderPopuwindow.isShowing()) {
                listenOrderPopuwindow.setCurAddress(curAddress, curName);
                listenOrderPopuwindow.setStartLatLonPoint(new LatLonPoint(curLat, curLng));
            }
            if (setEndPopuwindow != null && setEndPopuwindow.isShowing()) {
                setEndPopuwindow.setCurAddress(curAddress);
            }
        }
    }


    @OnClick({R.id.mLinMessageParent, R.id.mLinStartAddress, R.id.mTvImmediately, R.id.mEtEndAddress, R.id.mLinParentCityCross, R.id.mLinParentCityWide, R.id.mTvStartTakeOrders})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLinMessageParent://消息

                if (!immediately()) {
                    return;
                }
                // The tags are set in initView and by the itinerary callbacks, so a null tag here
                // means none of those has run yet.
                if (mTvMessage.getTag(R.id.route_id_tag) == null) {
                    return;
                }
                int routeId = (int) mTvMessage.getTag(R.id.route_id_tag);
                int routeStatus = (int) mTvMessage.getTag(R.id.route_status_tag);
                // Only itinerary status 1 opens SeekFellowTravellerActivity. Any other status,
                // including -1, does nothing.
                if (routeStatus == 1) {
                    startActivity(new Intent(getActivity(), SeekFellowTravellerActivity.class));
                }

                break;

            case R.id.mLinStartAddress://起点建点
            // The start-address row and the end-address field share this branch and open route
            // creation with the cached location and current routeType.
            case R.id.mEtEndAddress://点击输入建点

                if (!immediately()) {
                    return;
                }
                if (TextUtils.isEmpty(curName)) {
                    mContext.showErrorToast("未获取到当前定位位置,请稍后重试");
                    return;
                }
                startActivity(new Intent(getActivity(), SendRouteActivity.class)
                        .putExtra("curLat", curLat)
                        .putExtra("curLng", curLng)
                        .putExtra("curName", curName)
                        .putExtra("curCityCode", curCityCode)
                        .putExtra("curCity", curCity)
                        .putExtra("curAddress", curAddress)
                        .putExtra("routeType", routeType)
                );


                break;

            case R.id.mLinParentCityCross://跨城监听
                if (!immediately()) {
                    return;
                }
                // Type 2 opens the order hall for intercity orders; the same-city branch below
                // passes type 1.
                startActivity(new Intent(getActivity(), HallOrderActivity.class).putExtra("type", 2));
                break;

            case R.id.mLinParentCityWide: //同城监听
                if (!immediately()) {
                    return;
                }
                startActivity(new Intent(getActivity(), HallOrderActivity.class).putExtra("type", 1));

                break;

            case R.id.mTvStartTakeOrders:
                if (!immediately()) {
                    return;
                }
                // Status 1 means listening is active, so a tap sends 0 as the first updateHearing
                // argument, with -1 times, empty strings and zeros for the rest. The waiting
                // dialog is closed by either updateHearingStatusListener branch.
                if (liftAcceptanceStatus == 1) {//停止接单
                    mContext.showWaitingDialog();
                    ServiceApiClient.getInstance().updateHearing(0, -1, -1, "", "", "", 0, 0, "", 0, 0, 0, 0, updateHearingStatusListener);
                } else {
                    // A new popup is built on every tap and stored in the field, so later time,
                    // end-point and location callbacks reach this instance.
                    listenOrderPopuwindow = new ListenerOrderPopuwindow(getActivity(), this, curAddress);
                    listenOrderPopuwindow.showAtLocation(mScrollView, Gravity.CENTER, 0, 0);
                    listenOrderPopuwindow.setFocusable(true);
                    listenOrderPopuwindow.setCurAddress(curAddress, curName);
                }
                break;

            case R.id.mTvImmediately://立即发布

                if (!immediately()) {
                    return;
                }
                break;
        }
    }

    /**
     * 开始听单
     */
    @Override
    public void startAutoListenOrder(long startTime, long endTime, String startAddress, String startCityCode, String startCity, double startLat, double startLng, String endAddress, double endLat, double endLng, int smallService, int isLink) {
        // Called by the listening popup with the chosen values. The popup field is non-null
        // because it was created in the click handler that showed it. This call sends 1 as the
        // first updateHearing argument, and the waiting dialog stays up until
        // updateHearingStatusListener answers.
        listenOrderPopuwindow.dismiss();
        mContext.showWaitingDialog();
        ServiceApiClient.getInstance().updateHearing(1, startTime, endTime, startAddress, startCityCode, startCity, startLat, startLng, endAddress, endLat, endLng, smallService, isLink, updateHearingStatusListener);
    }

    /**
     * 设置终点监听事件
     */
    @Override
    public void setEndListener() {
        // Opens the end-point picker, whose result arrives in getEndListener and is passed on to
        // the listening popup.
        setEndPopuwindow = new SetEndPopuwindow(getActivity(), this);
        setEndPopuwindow.showAtLocation(mScrollView, Gravity.CENTER, 0, 0);
        setEndPopuwindow.setFocusable(true);
        setEndPopuwindow.setCurAddress(curAddress);
    }

    @Override
    public void selectedTime(boolean isStartEnd) {
        // The isStartEnd flag goes into the time popup and comes back unchanged through
        // getStartEndTime, so the listening popup knows which time was picked.
        ListenerOrderSelectedTimePopuwindow mListenerOrderSelectedTimePopuwindow = new ListenerOrderSelectedTimePopuwindow(getActivity(), isStartEnd, this);
        mListenerOrderSelectedTimePopuwindow.showAtLocation(mScrollView, Gravity.CENTER, 0, 0);
        mListenerOrderSelectedTimePopuwindow.setFocusable(true);
    }

    /**
     * 选择时间监听事件
     */
    @Override
    public void getStartEndTime(long startTime, long endTime, String timeName, String timeIteration, boolean isStartEnd) {
        // Time picks are dropped when the listening popup has been dismissed.
        if (listenOrderPopuwindow != null && listenOrderPopuwindow.isShowing()) {
            listenOrderPopuwindow.setStartEndTime(startTime, endTime, timeName, timeIteration, isStartEnd);
        }
    }

    /**
     * 选择终点监听事件
     */
    @Override
    public void getEndListener(LatLonPoint endLatLonPoint, String endName, String endAddress) {
        // End-point picks are likewise forwarded only while the listening popup is showing.
        if (listenOrderPopuwindow != null && listenOrderPopuwindow.isShowing()) {
            listenOrderPopuwindow.getEndListener(endLatLonPoint, endName, endAddress);
        }
    }

    /**
     * 待发布行程点击监听事件
     */
    @Override
    public void pendingRouteListener(int id) {
        // The id comes from the tapped row in PendingRouteAdapter and is passed to
        // RouteMessageActivity as the "id" extra.
        startActivity(new Intent(getActivity(), RouteMessageActivity.class).putExtra("id", id));
    }


    //查询获取认证状态和有车认证的状态枚举
    private int getAuthenticationAndliftAuthenticationStatus() {
        if (authenticationStatus == 2 && liftAuthenticationStatus == 3) {
            return 2;
        } else if (authenticationStatus == 2) {
            if (liftAuthenticationStatus == 3) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    /**
     * 查询当前是否已完成认证，未完成时跳转到对应的认证页面
     */
    private boolean immediately() {
        // Only identity status 2 combined with vehicle-owner status 3, or a vehicle-owner value
        // outside 0 to 4, returns true. Every other combination starts a certification screen and
        // returns false, and callers then stop handling the click.
        switch (authenticationStatus) {
            case 0:
                startActivity(new Intent(getActivity(), AuthenticationActivity.class));
                return false;

            case 1:
                startActivity(new Intent(getActivity(), AuthenticationActivity.class));
                return false;

            case 2://2：审核通过

                switch (liftAuthenticationStatus) {

                    case 0:
                        startActivity(new Intent(getActivity(), OwnerCertificationActivity.class)
                                .putExtra("id", id)
                                .putExtra("name", name));
                        return false;

                    case 1:

                        startActivity(new Intent(getActivity(), OwnerCertificationVehicleMessageActivity.class));
                        return false;

                    case 2:

                        startActivity(new Intent(getActivity(), CertificationPassActivity.class));
                        return false;

                    case 3: //3：审核通过

                        return true;

                    case 4:

                        startActivity(new Intent(getActivity(), CertificationPassActivity.class));
                        return false;

                    default:
                        return true;
                }

            case 3:

                startActivity(new Intent(getActivity(), AuthenticationActivity.class));
                return false;

            default:
                startActivity(new Intent(getActivity(), AuthenticationActivity.class));
                return false;
        }
    }

    /**
     * 查询司机未过期的行程
     */
    GetDriverUnexpiredItineraryCallback getDriverUnexpiredItineraryListener = new GetDriverUnexpiredItineraryCallback() {
        @Override
        public void onSuccess(GetDriverUnexpiredItineraryResponse response) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mTvMessage == null) {
                        return;
                    }
                    // An itinerary counts as present only when the data and its destination alias
                    // are both non-null. Its id and status are stored as tags for the message
                    // click handler.
                    if (response.getData() != null && response.getData().getDestinationAlias() != null) {
                        GetDriverUnexpiredItineraryResponse.DataBean mData = response.getData();
                        int authAndliftAuth = getAuthenticationAndliftAuthenticationStatus();
                        mTvMessage.setTag(R.id.route_id_tag, mData.getId());
                        mTvMessage.setTag(R.id.route_status_tag, mData.getStatus());
                        // A combined status of 0 or 1 overrides the itinerary text with a
                        // certification prompt. Only 2 shows "departure-->destination".
                        mTvMessage.setText(authAndliftAuth == 0 ? "邀请您完成认证发布行程" : authAndliftAuth == 1 ? "请您完成认证马上发布您的行程>" : "已发布行程：" + mData.getDepartureAlias() + "-->" + mData.getDestinationAlias());
                    } else {
                        int authAndliftAuth = getAuthenticationAndliftAuthenticationStatus();
                        // With no itinerary, the tags fall back to -1, so a message tap does
                        // nothing after the certification check.
                        mTvMessage.setTag(R.id.route_id_tag, -1);
                        mTvMessage.setTag(R.id.route_status_tag, -1);
                        mTvMessage.setText(authAndliftAuth == 0 ? "邀请您完成认证发布行程" : authAndliftAuth == 1 ? "请您完成认证马上发布您的行程>" : "当前您还没有发布行程");
                    }

                }
            });

        }

        @Override
        public void onError(int code, final String msg) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The toast is shown before the view check, so errors appear even after the
                    // view is gone. The text and tags then reset as if no itinerary existed.
                    mContext.showErrorToast(msg);
                    if (mTvMessage == null) {
                        return;
                    }
                    int authAndliftAuth = getAuthenticationAndliftAuthenticationStatus();
                    mTvMessage.setTag(R.id.route_id_tag, -1);
                    mTvMessage.setTag(R.id.route_status_tag, -1);
                    mTvMessage.setText(authAndliftAuth == 0 ? "邀请您完成认证发布行程" : authAndliftAuth == 1 ? "请您完成认证马上发布您的行程>" : "当前您还没有发布行程");
                }
            });

        }
    };

    /**
     * 同城与城际热门目的地数据监听事件
     */
    com.telvalin.service.net.ys.callback.GetDeliveryPopularDestinationCallback getDeliveryPopularDestinationListener = new GetDeliveryPopularDestinationCallback() {
        @Override
        public void onSuccess(GetDeliveryPopularDestinationResponse response) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mTvWideUserNumber == null) {
                        return;
                    }
                    if (response.getData() != null) {
                        GetDeliveryPopularDestinationResponse.DataBean mData = response.getData();
                        interCity.clear();
                        sameCity.clear();
                        interCity.addAll(mData.getInterCity());
                        sameCity.addAll(mData.getintracity());
                        mCityWideAdapter.notifyDataSetChanged();
                        mCityCrossAdapter.notifyDataSetChanged();
                        mTvWideUserNumber.setText(String.valueOf(mData.getIntraUserNumber()));
                        mTvCityCrossUserNumber.setText(String.valueOf(mData.getInterUserNumber()));
                    }
                }
            });

        }

        @Override
        public void onError(int code, final String msg) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mContext.showErrorToast(msg);
                }
            });
        }
    };


    /**
     * 获取待发布行程
     */
    ListOrderInvitationsCallback listOrderInvitations = new ListOrderInvitationsCallback() {
        @Override
        public void onSuccess(ListOrderInvitationsResponse response) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mLinPendingRoute == null) {
                        return;
                    }
                    if (response.getData() != null) {
                        orderInvitationsList.clear();
                        orderInvitationsList.addAll(response.getData());
                        mPendingRouteAdapter.notifyDataSetChanged();
                        if (orderInvitationsList.size() > 0) {
                            mLinPendingRoute.setVisibility(View.VISIBLE);
                        } else {
                            mLinPendingRoute.setVisibility(View.GONE);
                        }

                    }
                }
            });
        }

        @Override
        public void onError(int code, final String msg) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mLinPendingRoute != null) {
                        mLinPendingRoute.setVisibility(View.GONE);
                    }
                    mContext.showErrorToast(msg);
                }
            });
        }
    };

    /**
     * 更新听单状态
     */
    UpdateHearingStatusCallback updateHearingStatusListener = new UpdateHearingStatusCallback() {
        @Override
        public void onSuccess(UpdateHearingStatusResponse response) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mContext.dismissWaitingDialog();
                    liftAcceptanceStatus = response.getData().getLiftAcceptanceStatus();
                    if (mTvStartTakeOrders != null) {
                        liftAcceptanceStatusListener();
                    }
                }
            });
        }

        @Override
        public void onError(int code, final String msg) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mContext.dismissWaitingDialog();
                    mContext.showErrorToast(msg);
                }
            });
        }
    };


    //同城跨城切换
    TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        // Position 0 maps to routeType 1 and shows the same-city section; position 1 maps to
        // routeType 2 and shows the intercity section. routeType must be set before the start
        // label is rebuilt, because the label reads it.
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            changeTab(tab);
            routeType = tab.getPosition() == 0 ? 1 : 2;
            mLinParentCityWide.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
            mLinParentCityCross.setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.GONE);
            mTvStartAddress.setText(routeType == 1 ? curName : UserSession.getInstance().getCity() + "·" + curName);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            changeNotTab(tab);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };


    /**
     * 自定义tab
     */
    private View getTabView(int position) {
        // Inflates with a null parent, so the layout is not attached. Position 0 gets the selected
        // style (blue, 18sp, bold) and position 1 grey 15sp bold; other positions keep the layout
        // defaults.
        View viewTab = LayoutInflater.from(getActivity()).inflate(R.layout.cusom_tab_layout, null);
        if (viewTab != null) {
            TextView tvBody = viewTab.findViewById(R.id.mTvBody);
            switch (position) {
                case 0:
                    tvBody.setTextColor(getResources().getColor(R.color.main_blue));
                    tvBody.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    tvBody.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvBody.setText("同城");
                    break;
                case 1:
                    tvBody.setTextColor(getResources().getColor(R.color._787E8E));
                    tvBody.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    tvBody.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvBody.setText("城际");
                    break;
            }
        }
        return viewTab;
    }

    /**
     * 改变选中状态下的tab
     */
    private void changeTab(TabLayout.Tab tab) {

        // Applies the selected style (blue, 18sp, bold) to the tab's custom view. Tabs without a
        // custom view are left alone.
        View customView = tab.getCustomView();
        if (customView != null) {

            TextView tab_text = customView.findViewById(R.id.mTvBody);
            tab_text.setTextColor(getResources().getColor(R.color.main_blue));
            tab_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tab_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

    }

    /**
     * 改变未选中状态下的tab
     */
    private void changeNotTab(TabLayout.Tab tab) {
        // Applies the unselected style (grey, 15sp, normal weight), so a tab that is deselected
        // after being selected loses the bold set by getTabView.
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tab_text = customView.findViewById(R.id.mTvBody);
            tab_text.setTextColor(getResources().getColor(R.color._787E8E));
            tab_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

    }

    /**
     * 是否在接单
     */
    private void liftAcceptanceStatusListener() {
        // Requires mTvStartTakeOrders to be bound. The update-hearing callback checks this before
        // calling, and initView and the status setter run while the views exist.
        if (liftAcceptanceStatus == 1) {//停止接单
            mTvStartTakeOrders.setText("听单中·停止听单");
        } else {
            mTvStartTakeOrders.setText("开始听单");
        }
    }

    /**
     * 设置认证状态UI
     */
    private void changeAuthenticationAndliftAuthenticationStatusUI(int authenticationAndliftAuthenticationStatus) {
        // A combined status of 2 shows the authenticated block with no prompt text. A status of 0
        // or 1 shows the other block with the real-name prompt or the certify-to-take-orders
        // prompt, respectively.
        mLinAuthenticationAndliftAuthentication.setVisibility(authenticationAndliftAuthenticationStatus == 2 ? View.VISIBLE : View.GONE);
        mLinNotAuthenticationAndliftAuthentication.setVisibility(authenticationAndliftAuthenticationStatus == 2 ? View.GONE : View.VISIBLE);
        mTvIsAuthenticationOrLiftAuthentication.setText(authenticationAndliftAuthenticationStatus == 0 ? "您还没有实名哦~赶快认证接单吧！" : authenticationAndliftAuthenticationStatus == 1 ? "赶快认证接单吧~做个天天有钱进的车主！" : "");
    }

    /**
     * Any component can send a QUERY_NEW_ROUTE broadcast to make this fragment refetch pending
     * routes. The result reaches the listOrderInvitations callback.
     */
    private BroadcastReceiver listOrderInvitationsBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("QUERY_NEW_ROUTE")) {//查询待发布行程
                ServiceApiClient.getInstance().queryListOrderInvitations(listOrderInvitations);
            }
        }
    };
}
