/*
 * Shows one ride order on a map with the other party's profile, and lets the user move the order
 * through its stages and then rate it. initView reads the "id" extra and requests the order info.
 * That response draws a start-to-end line, fills the views and then fetches the order status. Each
 * new status is turned into a panel state by changeSlideStatus, and unlocking the slider sends the
 * server request for that state (accept, arrived, finished). The callbacks share oldData,
 * slideViewStatus, routeId, evaluateType and the two comment lists. An observer on incoming IM
 * messages keeps an unread-chat badge in step with the other party's account.
 */
package com.telvalin.service.ui.activity.ys;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.telvalin.service.R;
import com.telvalin.service.adapter.ys.EvaluateAdapter;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.bean.EvaluateModel;
import com.telvalin.service.im.callback.ChatStatusCallback;
import com.telvalin.service.im.model.GetChatStatusResponse;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.ys.callback.AcceptInvitationCallback;
import com.telvalin.service.net.ys.callback.CancelOrderCallback;
import com.telvalin.service.net.ys.callback.LiftyOrderInfoCallback;
import com.telvalin.service.net.ys.callback.ModifyOrderStatusCallback;
import com.telvalin.service.net.ys.callback.QueryLiftOrderEvaluateOptionCallback;
import com.telvalin.service.net.ys.callback.QueryOrderStatusCallback;
import com.telvalin.service.net.ys.callback.SaveLiftOrderEvaluateCallback;
import com.telvalin.service.net.ys.callback.UpdateVossUserContactNumberCallback;
import com.telvalin.service.net.ys.model.AcceptInvitationResponse;
import com.telvalin.service.net.ys.model.CancelOrderResponse;
import com.telvalin.service.net.ys.model.LiftyOrderInfoResponse;
import com.telvalin.service.net.ys.model.ModifyOrderStatusResponse;
import com.telvalin.service.net.ys.model.QueryLiftOrderEvaluateOptionResponse;
import com.telvalin.service.net.ys.model.QueryOrderStatusResponse;
import com.telvalin.service.net.ys.model.SaveLiftOrderEvaluateModel;
import com.telvalin.service.net.ys.model.SaveLiftOrderEvaluateResponse;
import com.telvalin.service.net.ys.model.UpdateVossUserContactNumberResponse;
import com.telvalin.service.ui.view.ChangePhoneDialog;
import com.telvalin.service.ui.view.CustomSlideView;
import com.telvalin.service.ui.view.PublicDialog;
import com.telvalin.service.ui.view.RatingBar;
import com.telvalin.service.ui.view.overlay.RouteOverlay;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.UserSession;
import com.telvalin.service.utils.YQJUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import uikit.api.NimUIKit;

/**
 * 行程信息
 */
public class RouteMessageActivity extends BaseActivity {

    /**
     * Server error code that makes the order-info, order-status and accept-invitation error
     * handlers close the screen after they show the message.
     */
    private static final int ORDER_IS_ACCEPT = 1036;

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right)
    ImageView titleRight;
    @BindView(R.id.mTitleParent)
    RelativeLayout mTitleParent;
    @BindView(R.id.mRelParent)
    RelativeLayout mRelParent;

    //行程id
    private int id;
    /**
     * Phone number dialled from mIvPhone. It starts empty, so the call button only shows a toast
     * until the order info or a status response fills it; a status response replaces it only when
     * its own number is non-empty.
     */
    private String phoneNumber = "";
    //司机评价状态：0未评价，1已评价
    private int driverEvaluateStatus;

    //地图
    @BindView(R.id.mMapView)
    MapView mMapView;

    @BindView(R.id.mLinBottomParent)
    LinearLayout mLinBottomParent;
    /**
     * Map controller taken from mMapView in onCreate; the order-info callback draws the polyline
     * on it and addMarker builds the overlay on it.
     */
    private AMap aMap;
    //起终点标记
    private RouteOverlay startAndStopOverlay;
    //规划线路
    private Polyline polyline;
    //始发点位置
    private LatLng startLatLng;
    //终点位置
    private LatLng endLatLng;

    //滑动操作
    @BindView(R.id.mSlideView1)
    CustomSlideView mSlideView1;

    @BindView(R.id.mLinEstimatedAmount)
    LinearLayout mLinEstimatedAmount;
    @BindView(R.id.mTvEstimatedAmount)
    TextView mTvEstimatedAmount;

    @BindView(R.id.mTvCancelRoute)
    TextView mTvCancelRoute;
    @BindView(R.id.mTvGoMap)
    TextView mTvGoMap;
    @BindView(R.id.mLinMoreParent)
    LinearLayout mLinMoreParent;

    @BindView(R.id.mTvSendRoute)
    TextView mTvSendRoute;
    @BindView(R.id.mTvWait)
    TextView mTvWait;
    //评价
    @BindView(R.id.mTvmEvaluate)
    TextView mTvmEvaluate;

    @BindView(R.id.mLinNote)
    LinearLayout mLinNote;
    @BindView(R.id.mTvNote)
    TextView mTvNote;


    @BindView(R.id.mTvScore)
    TextView mTvScore;
    @BindView(R.id.mRatingBar)
    RatingBar mRatingBar;



    @BindView(R.id.mLinEvaluate)
    LinearLayout mLinEvaluate;
    //客服
    @BindView(R.id.mTvChatKefu)
    TextView mTvChatKefu;

    //头像
    @BindView(R.id.mIvAvatar)
    SimpleDraweeView mIvAvatar;

    //头像文字
    @BindView(R.id.mTvAvatar)
    TextView mTvAvatar;
    //姓名
    @BindView(R.id.mTvName)
    TextView mTvName;
    //星级
    @BindView(R.id.mTvLiftStar)
    TextView mTvLiftStar;
    //行程数
    @BindView(R.id.mTvRouteCount)
    TextView mTvRouteCount;

    //出行人数
    @BindView(R.id.mTvSeatNumber)
    TextView mTvSeatNumber;
    //是否拼车
    @BindView(R.id.mTvIsCarpool)
    TextView mTvIsCarpool;
    //顺路概率
    @BindView(R.id.mTvFollowRouteProbability)
    TextView mTvFollowRouteProbability;
    //顺路概率标志
    @BindView(R.id.mLinFollowRouteProbability)
    LinearLayout mLinFollowRouteProbability;
    //行程时间
    @BindView(R.id.mTvTime)
    TextView mTvTime;
    //起点
    @BindView(R.id.mTvDepartureAlias)
    TextView mTvDepartureAlias;
    //目的地
    @BindView(R.id.mTvDestinationAlias)
    TextView mTvDestinationAlias;
    @BindView(R.id.mTvDepartureAliasCancel)
    TextView mTvDepartureAliasCancel;
    @BindView(R.id.mTvDestinationAliasCancel)
    TextView mTvDestinationAliasCancel;

    @BindView(R.id.mLinRouteParent)
    LinearLayout mLinRouteParent;
    @BindView(R.id.mLinCancelRouteParent)
    LinearLayout mLinCancelRouteParent;

    //拨打电话
    @BindView(R.id.mIvPhone)
    ImageView mIvPhone;
    //聊天
    @BindView(R.id.mIvChat)
    ImageView mIvChat;

    /**
     * IM account of the other party, from the order info. It is null until that response arrives,
     * which makes mIvChat show a toast. It is also the key used to filter incoming messages and to
     * sum unread counts.
     */
    private String imUsername;
    /**
     * Kept as a field because the text avatar takes the first character of this name.
     */
    private String userName;

    //满意
    @BindView(R.id.mIvSatisfaction)
    ImageView mIvSatisfaction;
    //不满意
    @BindView(R.id.mIvNotSatisfaction)
    ImageView mIvNotSatisfaction;

    @BindView(R.id.mTvSatisfaction)
    TextView mTvSatisfaction;
    @BindView(R.id.mTvNotSatisfaction)
    TextView mTvNotSatisfaction;

    public final int SATISFACTION = 1;
    public final int NOT_SATISFACTION = 2;
    /**
     * Follow type from the order info. A status 1 or 2 response becomes slide state 1 ("接受邀请")
     * when this is 1, and state 2 ("确认同行") for any other value.
     */
    private int follow_type;


    /**
     * Backing list of evaluateAdapter1. When it is empty, the first tap on the satisfied row
     * fetches the options into it. When the driver has already rated, changeSlideStatus replaces
     * its contents with the past evaluation records.
     */
    private List<EvaluateModel> favourableComment = new ArrayList<>();
    /**
     * Backing list of evaluateAdapter2. Its size is the check for whether the not-satisfied
     * options still need fetching.
     */
    private List<EvaluateModel> negativeComment = new ArrayList<>();

    @BindView(R.id.mRecyclerView1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.mRecyclerView2)
    RecyclerView mRecyclerView2;


    private EvaluateAdapter evaluateAdapter1;
    private EvaluateAdapter evaluateAdapter2;
    /**
     * Star score sent with the evaluation. Only the rating-bar listener writes it, so it stays 0
     * until that listener fires.
     */
    private float score;

    /**
     * Mirror of the change-phone dialog's text field, kept current by its TextWatcher. It is
     * validated before the update request and written into UserSession after a successful update.
     */
    private String changePhone = "";
    /**
     * 1 for satisfied, 2 for not satisfied. It starts at 1, is overwritten by the order info and
     * then by every changemSatisfactionStatus call. It decides which adapter's selections are
     * submitted and is submitted itself.
     */
    private int evaluateType = 1;

    /**
     * Past evaluation items from the order info, shown read-only in states 8 and 9 when
     * driverEvaluateStatus is 1.
     */
    private List<LiftyOrderInfoResponse.DataBean.EvaluateRecordListBean> evaluateRecordList;

    @BindView(R.id.mLinMoney)
    LinearLayout mLinMoney;
    @BindView(R.id.mTvMoney)
    TextView mTvMoney;

    @BindView(R.id.mLinRouteMessageParent)
    LinearLayout mLinRouteMessageParent;
    //评价parent
    @BindView(R.id.mLinSatisfaction)
    LinearLayout mLinSatisfaction;
    @BindView(R.id.mLinNotSatisfaction)
    LinearLayout mLinNotSatisfaction;

    @BindView(R.id.mRelSatisfaction)
    RelativeLayout mRelSatisfaction;
    @BindView(R.id.mTvMore)
    TextView mTvMore;

    @BindView(R.id.mLinPhoneAndChatParent)
    LinearLayout mLinPhoneAndChatParent;
    //聊天未读数
    @BindView(R.id.mTvUnReadMsgCount)
    TextView mTvUnReadMsgCount;

    @BindView(R.id.mRelChangeStatusParent)
    RelativeLayout mRelChangeStatusParent;
    @BindView(R.id.mTvChangePhone)
    TextView mTvChangePhone;

    /**
     * Id used to cancel the trip. Both the order info and the accept response fall back to the
     * order id when the server sends 0.
     */
    private int routeId;
    /**
     * Departure and destination addresses are passed to the map chooser as the target label.
     */
    private String departureAddress;
    private String destinationAddress;

    /**
     * ButterKnife must bind first so mMapView exists. The map view must get onCreate with the
     * saved state before getMap returns a usable controller. The custom style is applied before
     * custom styling is switched on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_message);
        ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        YQJUtils.setCustomMapStyle(aMap);
        aMap.setMapCustomEnable(true);
    }

    /**
     * Sets up both horizontal option lists and hooks the slider callback. It then opens the
     * waiting dialog and requests the order info. The IM observer registered here is removed in
     * onDestroy.
     */
    @Override
    protected void initView() {
        super.initView();
        titleCenterText.setText("行程信息");
        // -1 when the extra is missing; that value is sent to the server unchanged.
        id = getIntent().getIntExtra("id", -1);
        evaluateAdapter1 = new EvaluateAdapter(R.layout.evaluate_list_item, favourableComment);
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        evaluateAdapter1.bindToRecyclerView(mRecyclerView1);

        evaluateAdapter2 = new EvaluateAdapter(R.layout.evaluate_list_item, negativeComment);
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        evaluateAdapter2.bindToRecyclerView(mRecyclerView2);

        mSlideView1.setmCallBack(slideViewCallBack);
        // Closed again in both branches of liftyOrderInfoListener.
        showWaitingDialog();
        ServiceApiClient.getInstance().queryBillInfo(id, liftyOrderInfoListener);

        //评分
        mRatingBar.setmOnStarChangeListener(new RatingBar.OnStarChangeListener() {
            @Override
            public void onStarChanged(float score, int position) {
                LogUtils.log(score + "--------" + position);
                RouteMessageActivity.this.score = score;
                // The label uses the star position ("3星"), while the stored score is whatever
                // float the bar reports.
                mTvScore.setText(position + "星");
            }
        });
        registerObservers(true);
    }



    /**
     * Handles the order-info response on the UI thread. It fills every field the later handlers
     * depend on, draws the route and only then starts the status fetch.
     */
    LiftyOrderInfoCallback liftyOrderInfoListener = new LiftyOrderInfoCallback() {
        @Override
        public void onSuccess(LiftyOrderInfoResponse res) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();
                    LiftyOrderInfoResponse.DataBean.OrderInfoBean orderInfoBean;
                    LiftyOrderInfoResponse.DataBean.UserInfoBean userInfoBean;
                    // With no data, only the dialog is closed: no status fetch starts, so the
                    // bottom panel stays in its layout default.
                    if (res.getData() != null) {
                        LiftyOrderInfoResponse.DataBean dataBean = res.getData();
                        orderInfoBean = dataBean.getOrderInfo();
                        userInfoBean = dataBean.getUserInfo();
                        driverEvaluateStatus = orderInfoBean.getDriverEvaluateStatus();
                        // intValue drops the fraction, so a score of 4.8 shows "4星" with 4 stars
                        // selected.
                        BigDecimal score = new BigDecimal(orderInfoBean.getScore());
                        mTvScore.setText(score.intValue() + "星");
                        mRatingBar.setSelectedNumber(score.intValue());

                        evaluateType = orderInfoBean.getEvaluateType();

                        double departureLng = orderInfoBean.getDepartureLng();
                        double departureLat = orderInfoBean.getDepartureLat();
                        String departureAlias = orderInfoBean.getDepartureAlias();
                        long departureTime = orderInfoBean.getDepartureTime();

                        float departureDistance = orderInfoBean.getDepartureDistance();
                        float destinationDistance = orderInfoBean.getDestinationDistance();

                        double destinationLng = orderInfoBean.getDestinationLng();
                        double destinationLat = orderInfoBean.getDestinationLat();
                        String destinationAlias = orderInfoBean.getDestinationAlias();

                        // Example: routeId 0 and order id 57 give routeId 57; a non-zero routeId
                        // is used as given.
                        routeId = orderInfoBean.getRouteId() == 0 ? orderInfoBean.getId() : orderInfoBean.getRouteId();

                        destinationAddress = orderInfoBean.getDestinationAddress();
                        departureAddress = orderInfoBean.getDepartureAddress();

                        // The line joins departure and destination directly (two points, 10 px
                        // wide, opaque blue); it is not a road route.
                        List<LatLng> lines = new ArrayList<>();
                        startLatLng = new LatLng(departureLat, departureLng);
                        endLatLng = new LatLng(destinationLat, destinationLng);
                        lines.add(startLatLng);
                        lines.add(endLatLng);

                        //规划线路
                        polyline = aMap.addPolyline(new PolylineOptions()
                                .addAll(lines)
                                .width(10)
                                .color(Color.argb(255, 52, 127, 182)));
                        //标记
                        addMarker(new LatLng(departureLat, departureLng), new LatLng(destinationLat, destinationLng));

                        String headPortrait = userInfoBean.getHeadPortrait();
                        userName = userInfoBean.getUserName();
                        double lifeStar = userInfoBean.getLiftStar();
                        int routeCount = userInfoBean.getRouteCount();
                        imUsername = userInfoBean.getImUsername();
                        phoneNumber = userInfoBean.getPhoneNumber();

                        int seatNumber = orderInfoBean.getSeatNumber();
                        // The result is discarded; the carpool tag below is hidden in every case.
                        orderInfoBean.getIsCarpool();
                        double followRouteProbability = orderInfoBean.getFollowRouteProbability();
                        follow_type = orderInfoBean.getFollowType();
                        String message = orderInfoBean.getMessage();


                        if (!TextUtils.isEmpty(headPortrait)) {
                            mIvAvatar.setImageURI(headPortrait);
                            mTvAvatar.setVisibility(View.GONE);
                        } else {
                            // The first character of the name becomes the text avatar, or "未知"
                            // when the name is empty; the non-empty check keeps substring(0, 1) in
                            // range.
                            mTvAvatar.setText(!TextUtils.isEmpty(userName) ? userName.substring(0, 1) : "未知");
                        }
                        mTvName.setText(userName);
                        mTvLiftStar.setText(String.valueOf(lifeStar));
                        mTvRouteCount.setText(String.valueOf(routeCount));

                        // 99 seats means exclusive ("独享"); any other count, e.g. 3, gives "出行3人".
                        mTvSeatNumber.setText(seatNumber == 99 ? "独享" : "出行" + seatNumber + "人");
                        mTvIsCarpool.setVisibility(View.GONE);
                        // Only a negative probability hides the badge: -1 hides it, 0 shows
                        // "0%顺路". intValue truncates, so 85.6 shows "85%顺路".
                        mLinFollowRouteProbability.setVisibility(new BigDecimal(followRouteProbability).compareTo(new BigDecimal(0)) < 0 ? View.GONE : View.VISIBLE);

                        mTvFollowRouteProbability.setText(new BigDecimal(followRouteProbability).intValue() + "%顺路");
                        mTvTime.setText(YQJUtils.formatRelativeDateTime(departureTime));
                        mTvNote.setText(message);
                        // INVISIBLE rather than GONE, so an empty note still takes up its space.
                        mLinNote.setVisibility(TextUtils.isEmpty(message) ? View.INVISIBLE : View.VISIBLE);

                        // The distance suffix is added only for values of 0 or more, e.g. 2.5
                        // gives "    2.5km"; a negative distance shows the alias alone.
                        mTvDepartureAlias.setText(YQJUtils.buildTwoToneText(departureAlias,
                                departureDistance >= 0 ? "    " + departureDistance + "km" : ""));
                        mTvDestinationAlias.setText(YQJUtils.buildTwoToneText(destinationAlias,
                                destinationDistance >= 0 ? "    " + destinationDistance + "km" : ""));

                        // The cancelled-trip layout shows the plain aliases without distances.
                        mTvDepartureAliasCancel.setText(departureAlias);
                        mTvDestinationAliasCancel.setText(destinationAlias);


                        // Two fixed decimals, e.g. 12.5 becomes "12.50"; the same text fills both
                        // the estimate and the final amount.
                        DecimalFormat df = new DecimalFormat("0.00");
                        String data = df.format(orderInfoBean.getAmount());
                        mTvEstimatedAmount.setText(data);
                        mTvMoney.setText(data);
                        mRelChangeStatusParent.setVisibility(View.VISIBLE);
                        //拉取订单状态
                        ServiceApiClient.getInstance().fetchOrderStatus(id, orderStatusListener);

                        evaluateRecordList = dataBean.getEvaluateRecordList();

                        //得到聊天未读数
                        getUnReadCount();

                    }
                }
            });
        }

        @Override
        public void onError(int code, String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();
                    showErrorToast(msg);
                    // An ORDER_IS_ACCEPT error code closes the screen.
                    if (code == ORDER_IS_ACCEPT) {
                        finish();
                    }
                }
            });
        }
    };

    /**
     * Last state given to changeSlideStatus, -1 before any. onUnlocked reads it to pick the
     * request. mTvGoMap also reads it: any value below 5 (including -1) routes to the pickup
     * point, 5 and above routes to the destination.
     */
    private int slideViewStatus = -1;

    /**
     * Last server status applied. It starts at -1 so the first response is always applied. It is
     * also sent as the current status in modifyOrderStatus.
     */
    private int oldData = -1;

    /**
     * Turns the order status into a panel state. A response with the same status as oldData does
     * nothing, so repeated identical responses do not reset the slider.
     */
    QueryOrderStatusCallback orderStatusListener = new QueryOrderStatusCallback() {
        @Override
        public void onSuccess(QueryOrderStatusResponse res) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // oldData is updated before the switch, so a status outside 0 to 9 is still
                    // remembered even though it changes no views.
                    if (res.getData() != null && oldData != res.getData().getStatus()) {
                        oldData = res.getData().getStatus();

                        if (!TextUtils.isEmpty(res.getData().getPhoneNumber())) {
                            phoneNumber = res.getData().getPhoneNumber();
                        }

                        // Status to slide state: 0 to 0, 1 and 2 to 1 or 2 by follow_type, 3 to 3,
                        // 4 and 5 both to 5, 6 to 6, 7 to 7, 8 to 8, 9 to 9.
                        switch (res.getData().getStatus()) {
                            case 0: {
                                // Statuses 0 and 9 call stopOrderStatusPolling, so no further
                                // status handling is expected after them.
                                ServiceApiClient.getInstance().stopOrderStatusPolling();
                                changeSlideStatus(0);
                                break;
                            }
                            case 1:
                            case 2: {
                                changeSlideStatus(follow_type == 1 ? 1 : 2);
                                break;
                            }
                            case 3: {
                                changeSlideStatus(3);
                                break;
                            }
                            case 4:
                            case 5: {
                                changeSlideStatus(5);
                                break;
                            }
                            case 6: {
                                changeSlideStatus(6);
                                break;
                            }
                            case 7: {
                                changeSlideStatus(7);
                                break;
                            }
                            case 8: {
                                //状态8评价ui
                                changeSlideStatus(8);
                                break;
                            }
                            case 9: {
                                ServiceApiClient.getInstance().stopOrderStatusPolling();
                                changeSlideStatus(9);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
            });
        }

        @Override
        public void onError(int code, String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showErrorToast(msg);
                    if (code == ORDER_IS_ACCEPT) {
                        finish();
                    }
                }
            });
        }
    };

    /**
     * On success the panel moves straight to state 3 without waiting for a status response.
     */
    AcceptInvitationCallback acceptInvitationListener = new AcceptInvitationCallback() {
        @Override
        public void onSuccess(AcceptInvitationResponse res) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();
                    // Example: a response routeId of 0 falls back to the order id, so a later
                    // cancel still has a non-zero id.
                    routeId = res.getRouteId() == 0 ? id : res.getRouteId();

                    // oldData is not updated here, so a later status-3 response still differs from
                    // it and applies state 3 again.
                    changeSlideStatus(3);
                }
            });
        }

        @Override
        public void onError(int code, String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();
                    showErrorToast(msg);
                    // Puts the slider back to its locked position so the user can try again.
                    mSlideView1.resetView();
                    if (code == ORDER_IS_ACCEPT) {
                        finish();
                    }
                }
            });
        }
    };

    /**
     * Success only closes the dialog; the panel advances only when a status response with a new
     * status arrives.
     */
    ModifyOrderStatusCallback modifyOrderStatusListener = new ModifyOrderStatusCallback() {
        @Override
        public void onSuccess(ModifyOrderStatusResponse res) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();
                }
            });
        }

        @Override
        public void onError(int code, String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();
                    showErrorToast(msg);
                    mSlideView1.resetView();
                }
            });
        }
    };

    /**
     * Appends the fetched options for both sides to their lists, then highlights the side in
     * selectedEvaluate, which also sets evaluateType.
     */
    QueryLiftOrderEvaluateOptionCallback queryLiftOrderEvaluateOptionListener = new QueryLiftOrderEvaluateOptionCallback() {
        @Override
        public void onSuccess(QueryLiftOrderEvaluateOptionResponse res) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (res.getData() != null) {
                        List<QueryLiftOrderEvaluateOptionResponse.DataBean.FavourableCommentBean> favourableCommentBeanList = res.getData().getFavourableComment();
                        List<QueryLiftOrderEvaluateOptionResponse.DataBean.NegativeCommentBean> negativeCommentBeanList = res.getData().getNegativeComment();
                        // Each option bean becomes an EvaluateModel of id and text; an empty list
                        // leaves that adapter untouched.
                        if (favourableCommentBeanList.size() > 0) {
                            for (int i = 0; i < favourableCommentBeanList.size(); i++) {
                                favourableComment.add(new EvaluateModel(favourableCommentBeanList.get(i).getEvaluateId(), favourableCommentBeanList.get(i).getEvaluateContent()));
                            }
                            evaluateAdapter1.notifyDataSetChanged();
                        }
                        if (negativeCommentBeanList.size() > 0) {
                            for (int i = 0; i < negativeCommentBeanList.size(); i++) {
                                negativeComment.add(new EvaluateModel(negativeCommentBeanList.get(i).getEvaluateId(), negativeCommentBeanList.get(i).getEvaluateContent()));
                            }
                            evaluateAdapter2.notifyDataSetChanged();
                        }
                        // Any selectedEvaluate other than 1, including the default 0, highlights
                        // the not-satisfied side.
                        changemSatisfactionStatus(selectedEvaluate == 1 ? 1 : 2, false);
                    }
                }
            });
        }

        @Override
        public void onError(int code, String msg) {

        }
    };

    /**
     * Single click handler for every bound control, chosen by view id.
     */
    @OnClick({R.id.mTvSendRoute, R.id.title_back, R.id.mTvCancelRoute, R.id.mTvGoMap, R.id.mTvmEvaluate,
            R.id.mTvChatKefu, R.id.mIvPhone, R.id.mIvChat,
            R.id.mLinSatisfaction, R.id.mLinNotSatisfaction, R.id.mTvChangePhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The send-route button only closes the screen, the same as the back arrow.
            case R.id.mTvSendRoute: {
                finish();
                break;
            }
            case R.id.title_back: {
                finish();
                break;
            }
            //取消行程
            case R.id.mTvCancelRoute: {
                // The cancel request goes out only after the confirm button, and uses routeId
                // rather than the order id.
                PublicDialog.Builder builder = new PublicDialog.Builder(this, "您确定要取消行程吗?", "提示");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        showWaitingDialog();
                        ServiceApiClient.getInstance().cancelOrder(routeId, cancelOrderListener);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.create().show();
                break;
            }
            //导航
            case R.id.mTvGoMap: {
                // With no installed map app a toast is shown instead of a chooser.
                List<PackageInfo> apps = YQJUtils.getInstalledMapApps();
                if (apps != null && apps.size() > 0) {
                    // Before state 5 the route runs from the user's current position in
                    // UserSession to the departure point; from state 5 on it runs from departure
                    // to destination.
                    if (slideViewStatus < 5) {
                        YQJUtils.showMapChooser(this, apps, new LatLng(UserSession.getInstance().getLatitude(),
                                UserSession.getInstance().getLongitude()), startLatLng, departureAddress);
                    } else {
                        YQJUtils.showMapChooser(this, apps, startLatLng, endLatLng, destinationAddress);
                    }
                } else {
                    showErrorToast(getString(R.string.go_map_fail));
                }
                break;
            }
            //评价
            case R.id.mTvmEvaluate: {
                // Collects the selected option ids from the adapter that matches evaluateType. For
                // example, evaluateType 2 with two options picked sends two ids, together with the
                // order id and the score. The dialog is closed by the save callback.
                showWaitingDialog();
                List<SaveLiftOrderEvaluateModel> evaluateIdS = new ArrayList<>();
                List<EvaluateModel> evaluates;
                if (evaluateType == 1) {
                    evaluates = evaluateAdapter1.getEvaluate();
                } else {
                    evaluates = evaluateAdapter2.getEvaluate();
                }
                for (int i = 0; i < evaluates.size(); i++) {
                    evaluateIdS.add(new SaveLiftOrderEvaluateModel(evaluates.get(i).getEvaluateId()));
                }
                ServiceApiClient.getInstance().saveLiftOrderEvaluation(id, score, evaluateType, evaluateIdS, saveLiftOrderEvaluateListener);
                break;
            }
            case R.id.mTvChatKefu: {
                startKefu("行程详情", "");
                break;
            }
            case R.id.mIvPhone: {
                // An empty number shows a toast; otherwise a confirm dialog appears before
                // dialling.
                if (TextUtils.isEmpty(phoneNumber)) {
                    showErrorToast("暂未获取的乘客电话号码，请稍后重试");
                } else {
                    PublicDialog.Builder builder = new PublicDialog.Builder(this, "请您确认是否拨打电话:" + phoneNumber, "提示");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Uri uri = Uri.parse("tel:" + phoneNumber);
                            // ACTION_DIAL opens the dialer with the number filled in and does not
                            // place the call itself.
                            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                            startActivity(intent);
                        }
                    });
                    builder.create().show();
                }
                break;
            }
            case R.id.mIvChat: {
                if (TextUtils.isEmpty(imUsername)) {
                    showErrorToast("对方不在线");
                } else {
                    showWaitingDialog();
                    // Chat status is queried first. The P2P session opens only when data is
                    // returned, and the dialog is closed in both outcomes.
                    ServiceApiClient.getInstance().queryChatStatus(imUsername, new ChatStatusCallback() {
                        @Override
                        public void getChatStatusSuccess(final GetChatStatusResponse res) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissWaitingDialog();
                                    if (res.getData() != null) {
                                        GetChatStatusResponse.DataBean dataBean = res.getData();
                                        NimUIKit.startP2PSession(RouteMessageActivity.this, imUsername, dataBean);
                                    }
                                }
                            });
                        }

                        @Override
                        public void getChatStatusFailed(int code, String msg) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissWaitingDialog();
                                    showErrorToast(msg);
                                }
                            });
                        }
                    });
                }
                break;
            }
            //切换满意状态
            case R.id.mLinSatisfaction: {
                // The first tap fetches the satisfied options and records the side in
                // selectedEvaluate so the callback can highlight it; later taps only switch the
                // highlight.
                if (favourableComment.size() == 0) {
                    selectedEvaluate = 1;
                    ServiceApiClient.getInstance().getLiteVehicleConfiguration(selectedEvaluate, queryLiftOrderEvaluateOptionListener);
                } else {
                    changemSatisfactionStatus(1, false);
                }
                break;
            }
            case R.id.mLinNotSatisfaction: {
                // Same pattern for the not-satisfied side: it fetches only while negativeComment
                // is empty.
                if (negativeComment.size() == 0) {
                    selectedEvaluate = 2;
                    ServiceApiClient.getInstance().getLiteVehicleConfiguration(selectedEvaluate, queryLiftOrderEvaluateOptionListener);
                } else {
                    changemSatisfactionStatus(2, false);
                }
                break;
            }
            case R.id.mTvChangePhone: {
                // The prompt shows the number currently held in UserSession, which the update
                // callback replaces on success.
                ChangePhoneDialog.Builder builder = new ChangePhoneDialog.Builder(this, "修改您的通知手机号", "您当前手机号为:" + UserSession.getInstance().getPhoneNumber());
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An invalid number keeps the dialog open with a toast; only a valid one
                        // closes it and sends the update.
                        if (YQJUtils.isValidPhone(changePhone)) {
                            dialog.dismiss();
                            showWaitingDialog();
                            ServiceApiClient.getInstance().updateContactNumber(changePhone, updateVossUserContactNumberListener);
                        } else {
                            showErrorToast("手机号格式不正确");
                        }
                    }
                });
                builder.setTextWatcher(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Copied on every edit so the confirm button can read the latest text.
                        changePhone = s.toString();
                    }
                });
                builder.create().show();
            }
        }
    }

    /**
     * On success the new number is stored in UserSession, so the next dialog shows it.
     */
    UpdateVossUserContactNumberCallback updateVossUserContactNumberListener = new UpdateVossUserContactNumberCallback() {
        @Override
        public void onSuccess(UpdateVossUserContactNumberResponse res) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();
                    UserSession.getInstance().setPhoneNumber(changePhone);
                    showSuccessToast("修改成功");
                }
            });
        }

        @Override
        public void onError(int code, String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();
                    showErrorToast(msg);
                }
            });
        }
    };


    /**
     * A saved evaluation closes the screen; an error keeps it open so the user can submit again.
     */
    SaveLiftOrderEvaluateCallback saveLiftOrderEvaluateListener = new SaveLiftOrderEvaluateCallback() {
        @Override
        public void onSuccess(SaveLiftOrderEvaluateResponse res) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();
                    finish();
                }
            });
        }

        @Override
        public void onError(int code, String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();
                    showErrorToast(msg);
                }
            });
        }
    };

    /**
     * Side requested by the last option fetch, read by the options callback; it stays 0 until one
     * of the rows is tapped.
     */
    private int selectedEvaluate;

    /**
     * Sets evaluateType to status, then swaps icons and text colours and shows one of the lists.
     * When havePj is true the not-satisfied side is highlighted but list 1 stays visible, because
     * past records are always loaded into favourableComment. A status other than 1 or 2 only
     * changes evaluateType.
     */
    private void changemSatisfactionStatus(int status, boolean havePj) {
        evaluateType = status;
        if (status == 1) {
            mIvSatisfaction.setImageResource(R.mipmap.evaluate_satisfied_sel_icon);
            mIvNotSatisfaction.setImageResource(R.mipmap.evaluate_dissatisfied_nor_icon);
            mTvSatisfaction.setTextColor(getResources().getColor(R.color.main_text_color2));
            mTvNotSatisfaction.setTextColor(getResources().getColor(R.color._787E8E));

            mRecyclerView1.setVisibility(View.VISIBLE);
            mRecyclerView2.setVisibility(View.GONE);

        } else if (status == 2) {
            mIvSatisfaction.setImageResource(R.mipmap.evaluate_satisfied_nor_icon);
            mIvNotSatisfaction.setImageResource(R.mipmap.evaluate_dissatisfied_sel_icon);
            mTvSatisfaction.setTextColor(getResources().getColor(R.color._787E8E));
            mTvNotSatisfaction.setTextColor(getResources().getColor(R.color.main_text_color2));

            if (havePj) {
                mRecyclerView1.setVisibility(View.VISIBLE);
                mRecyclerView2.setVisibility(View.GONE);
            } else {
                mRecyclerView1.setVisibility(View.GONE);
                mRecyclerView2.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * On success the screen closes; on error it stays open with the message.
     */
    CancelOrderCallback cancelOrderListener = new CancelOrderCallback() {
        @Override
        public void onSuccess(CancelOrderResponse res) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();
                    showSuccessToast("取消成功");
                    finish();
                }
            });
        }

        @Override
        public void onError(int code, String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();
                    showErrorToast(msg);
                }
            });
        }
    };


    /**
     * The overlay is created once and reused, so later calls add markers to the same overlay and
     * refit the camera to both points.
     */
    private void addMarker(LatLng startLatLng, LatLng endLatLng) {
        if (startAndStopOverlay == null) {
            startAndStopOverlay = new RouteOverlay(aMap);
        }
        startAndStopOverlay.addMarkers(startLatLng, endLatLng);
        startAndStopOverlay.zoomToBounds(startLatLng, endLatLng);
    }

    /**
     * Records the state for onUnlocked and mTvGoMap, then shows the controls for it: slider in
     * states 1, 2, 5 and 7, wait text in 3 and 6, rating panel in 8 and 9. Every state ends with
     * showCancelOrRoute, so state 0 shows the cancelled-trip layout and every other state shows
     * the trip layout.
     */
    private void changeSlideStatus(int status) {
        slideViewStatus = status;
        switch (status) {
            case 0: {
                break;
            }
            //顺路确认同行
            case 2:
            case 1: {
                // The slider is reset before relabelling so each stage starts from the locked
                // position.
                mSlideView1.resetView();
                mSlideView1.setText(status == 1 ? "接受邀请" : "确认同行");
                mSlideView1.setVisibility(View.VISIBLE);
                mTvmEvaluate.setVisibility(View.GONE);
                mLinMoreParent.setVisibility(View.GONE);
                mTvWait.setVisibility(View.GONE);
                mLinEstimatedAmount.setVisibility(View.VISIBLE);
                mLinPhoneAndChatParent.setVisibility(View.GONE);
                break;
            }
            //顺路或是同行行程确认后
            case 3: {
                showCancelOrRoute(false);
                mSlideView1.setVisibility(View.GONE);
                mTvmEvaluate.setVisibility(View.GONE);

                mLinMoreParent.setVisibility(View.VISIBLE);
                mTvCancelRoute.setEnabled(true);

                mTvWait.setText("等待行程确认及费用支付");
                mTvWait.setVisibility(View.VISIBLE);
                mLinEstimatedAmount.setVisibility(View.VISIBLE);
                mLinPhoneAndChatParent.setVisibility(View.VISIBLE);
                break;
            }
            case 5: {
                mSlideView1.resetView();
                mSlideView1.setText("我已到达出发地");
                mSlideView1.setVisibility(View.VISIBLE);

                // From state 5 on, the estimate is hidden; states 8 and 9 show the final amount
                // instead.
                mLinEstimatedAmount.setVisibility(View.GONE);
                mTvmEvaluate.setVisibility(View.GONE);
                mLinMoreParent.setVisibility(View.VISIBLE);
                mTvCancelRoute.setEnabled(true);
                mTvWait.setVisibility(View.GONE);
                mLinPhoneAndChatParent.setVisibility(View.VISIBLE);
                break;
            }
            //司机到达状态 6
            case 6: {
                mTvWait.setText("等待乘客上车");
                mSlideView1.setVisibility(View.GONE);
                mTvmEvaluate.setVisibility(View.GONE);

                mLinMoreParent.setVisibility(View.VISIBLE);
                mTvCancelRoute.setEnabled(true);
                mTvWait.setVisibility(View.VISIBLE);

                mLinEstimatedAmount.setVisibility(View.GONE);

                mLinPhoneAndChatParent.setVisibility(View.VISIBLE);
                break;
            }
            case 7: {
                mSlideView1.resetView();
                mSlideView1.setText("我已安全到达");
                mSlideView1.setVisibility(View.VISIBLE);
                mTvmEvaluate.setVisibility(View.GONE);
                mLinMoreParent.setVisibility(View.VISIBLE);
                mTvCancelRoute.setEnabled(true);
                mTvWait.setVisibility(View.GONE);
                mLinEstimatedAmount.setVisibility(View.GONE);

                mLinPhoneAndChatParent.setVisibility(View.VISIBLE);
                break;
            }
            //行程结束，显示评价
            case 8:
            case 9: {
                mSlideView1.setVisibility(View.GONE);
                mLinMoreParent.setVisibility(View.GONE);
                mTvWait.setVisibility(View.GONE);
                mLinEvaluate.setVisibility(View.VISIBLE);
                mLinRouteMessageParent.setVisibility(View.GONE);
                mTvmEvaluate.setVisibility(View.VISIBLE);
                mLinMoney.setVisibility(View.VISIBLE);
                mLinPhoneAndChatParent.setVisibility(View.GONE);

                // 0 means not yet rated and enables every control. 1 means already rated: it locks
                // the controls and shows the past records. Any other value leaves the controls as
                // they were.
                if (driverEvaluateStatus == 0) {
                    evaluateAdapter1.setEnable(true);
                    mLinSatisfaction.setEnabled(true);
                    mLinNotSatisfaction.setEnabled(true);
                    mTvmEvaluate.setEnabled(true);
                    mTvmEvaluate.setText("评价");
                    mTvmEvaluate.setBackgroundResource(R.drawable.selector_5dp_blue);
                    mRatingBar.setIsTouchEvent(true);
                } else if (driverEvaluateStatus == 1) {
                    mLinSatisfaction.setEnabled(false);
                    mLinNotSatisfaction.setEnabled(false);
                    mTvmEvaluate.setEnabled(false);
                    mTvmEvaluate.setText("已评价");
                    mTvmEvaluate.setBackgroundResource(R.drawable.radius_gays_5dp);
                    mRatingBar.setIsTouchEvent(false);
                    // Past records replace the satisfied list and are shown in list 1 with
                    // selection disabled; the satisfaction row is hidden when there are no
                    // records.
                    if (evaluateRecordList != null) {
                        favourableComment.clear();
                        for (int i = 0; i < evaluateRecordList.size(); i++) {
                            favourableComment.add(new EvaluateModel(evaluateRecordList.get(i).getId(), evaluateRecordList.get(i).getContent()));
                        }
                        evaluateAdapter1.setEnable(false);
                        evaluateAdapter1.notifyDataSetChanged();
                        mRecyclerView1.setVisibility(View.VISIBLE);
                        mRecyclerView2.setVisibility(View.GONE);
                        mRelSatisfaction.setVisibility(favourableComment.size() > 0 ? View.VISIBLE : View.GONE);
                        // A past evaluateType of 2 highlights not satisfied, while havePj true
                        // keeps the records list visible.
                        changemSatisfactionStatus(evaluateType == 2 ? 2 : 1, true);
                    }

                }
                break;
            }
        }

        showCancelOrRoute(status == 0);

    }

    /**
     * Shows the trip layout or the cancelled-trip layout, and returns early when either layout is
     * absent.
     */
    private void showCancelOrRoute(boolean toRoute) {
        if (mLinRouteParent == null || mLinCancelRouteParent == null) {
            return;
        }
        //行程详情
        mLinRouteParent.setVisibility(toRoute ? View.GONE : View.VISIBLE);
        //取消行程
        mLinCancelRouteParent.setVisibility(toRoute ? View.VISIBLE : View.GONE);
    }

    /**
     * The map view's lifecycle calls follow the activity's own in onResume, onPause and onDestroy.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Besides destroying the map, this stops the status fetching and removes the IM observer added
     * in initView, so neither calls into the closed screen.
     */
    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
        ServiceApiClient.getInstance().stopOrderStatusPolling();
        registerObservers(false);
    }

    /**
     * Only a completed slide matters; start, drag and release are ignored.
     */
    CustomSlideView.SlideCallback slideViewCallBack = new CustomSlideView.SlideCallback() {
        @Override
        public void onSlideStart() {

        }

        @Override
        public void onSlideDistanceChanged(int slideDistance) {

        }

        @Override
        public void onSlideReleased(int slideDistance) {

        }

        // State 1 or 2 accepts the invitation. State 5 asks for status 6 and state 7 for status 8,
        // each sending oldData as the current status. In states 3, 6, 8 and 9 the slider is
        // hidden, so unlocking is not expected there.
        @Override
        public void onUnlocked() {
            showWaitingDialog();
            //根据当前状态请求服务器修改订单状态
            switch (slideViewStatus) {
                case 1:
                case 2: {
                    ServiceApiClient.getInstance().acceptInvitation(id, acceptInvitationListener);
                    break;
                }
                case 4:
                case 5: {
                    showWaitingDialog();
                    ServiceApiClient.getInstance().modifyOrderStatus(oldData, 6, id, modifyOrderStatusListener);
                    break;
                }
                case 7: {
                    showWaitingDialog();
                    ServiceApiClient.getInstance().modifyOrderStatus(oldData, 8, id, modifyOrderStatusListener);
                    break;
                }
            }
        }
    };

    /**
     * For each incoming batch, every message from imUsername's session triggers a recount, so a
     * batch with three such messages starts three delayed queries.
     */
    private Observer<List<IMMessage>> messageReceiverObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            handleMessages(messages);
        }

        private void handleMessages(List<IMMessage> messages) {
            if (messages != null) {
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).getSessionId().equals(imUsername)) {
                        LogUtils.log("收到这货的新消息了");
                        getUnReadCount();
                    }
                }
            }
        }
    };

    /**
     * true adds the observer and false removes it; initView and onDestroy call it as a pair.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageReceiverObserver, register);
    }

    /**
     * The badge shows the count and hides itself at 0.
     */
    private void initUnreadNum(int count) {
        mTvUnReadMsgCount.setText(String.valueOf(count));
        mTvUnReadMsgCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Refreshes the badge when the screen comes back, for example after leaving the chat.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.log("onRestart");
        getUnReadCount();
    }

    /**
     * After 500 ms it queries recent contacts and sums the unread counts of the entries whose
     * sender is imUsername, e.g. 3 and 0 give 3. Only code 200 with a non-null list updates the
     * badge; any other result leaves it as it was.
     */
    private void getUnReadCount() {
        new Handler().postDelayed(() -> {
            NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {

                @Override
                public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                    handleRecentContacts(code, recents, exception);
                }

                private void handleRecentContacts(int code, List<RecentContact> recents, Throwable exception) {
                    if (code == 200 && recents != null) {
                        int unreadNum = 0;
                        for (RecentContact r : recents) {
                            unreadNum += r.getFromAccount().equals(imUsername) ? r.getUnreadCount() : 0;
                        }
                        initUnreadNum(unreadNum);
                    }
                }
            });
        }, 500);
    }
}
