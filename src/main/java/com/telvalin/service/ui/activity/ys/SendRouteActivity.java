/*
 * Lets the user pick a route's start and end points from three sources: address suggestions for
 * typed text, recent start and end places loaded from the server, or the map centre after a
 * reverse geocode. The shared field editFocusPosition decides which side, start or end, a pick
 * fills. Each side's point, name, address, city and city code sit in parallel fields; a null point
 * means that side is not chosen yet. Once selectedStartEnd has both points, changeVisbilityStatus
 * opens SendRoutePopuwindow with all of them. Every programmatic setText on the two fields removes
 * its text watcher first and adds it back afterwards, so a pick is not cleared and re-queried.
 */
package com.telvalin.service.ui.activity.ys;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.gyf.barlibrary.ImmersionBar;
import com.telvalin.service.R;
import com.telvalin.service.listener.RouteSearchListener;
import com.telvalin.service.adapter.ys.DriverLatelyItineraryEndAdapter;
import com.telvalin.service.adapter.ys.DriverLatelyItineraryStartAdapter;
import com.telvalin.service.adapter.ys.PoiAdapter;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.ys.callback.GetDriverLatelyItineraryCallback;
import com.telvalin.service.net.ys.model.GetDriverLatelyItineraryResponse;
import com.telvalin.service.ui.view.WrapContentLinearLayoutManager;
import com.telvalin.service.ui.view.popuwindow.SendRoutePopuwindow;
import com.telvalin.service.ui.view.popuwindow.listener.EndAddressListener;
import com.telvalin.service.ui.view.popuwindow.listener.FinishListener;
import com.telvalin.service.ui.view.popuwindow.listener.StartAddressListener;
import com.telvalin.service.utils.ActivityHelper;
import com.telvalin.service.utils.AnimatorUtils;
import com.telvalin.service.utils.CoordinateUtils;
import com.telvalin.service.utils.KeyboardUtils;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.MapStyleUtils;
import com.telvalin.service.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the map camera, geocode, input-tip and POI-search callbacks plus the adapter and
 * popup listener interfaces, so all of those results come back into this activity's shared fields.
 */
public class SendRouteActivity extends BaseActivity implements AMap.OnCameraChangeListener,
        GeocodeSearch.OnGeocodeSearchListener, Inputtips.InputtipsListener,
        PoiSearch.OnPoiSearchListener, RouteSearchListener, EndAddressListener, FinishListener,
        StartAddressListener

{

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right)
    ImageView titleRight;
    @BindView(R.id.mEtEnd)
    EditText mEtEnd;
    @BindView(R.id.mEtStart)
    EditText mEtStart;
    @BindView(R.id.mLinTitleParent)
    LinearLayout mLinTitleParent;
    @BindView(R.id.mRecyclerViewPoi)
    RecyclerView mRecyclerViewPoi;
    @BindView(R.id.mRecyclerViewStart)
    RecyclerView mRecyclerViewStart;
    @BindView(R.id.mRecyclerViewEnd)
    RecyclerView mRecyclerViewEnd;
    @BindView(R.id.mLinPoiParent)
    LinearLayout mLinPoiParent;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.mIvLocation)
    ImageView mIvLocation;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mLinSelectedMapView)
    LinearLayout mLinSelectedMapView;
    @BindView(R.id.mTitleParent)
    RelativeLayout mTitleParent;
    @BindView(R.id.rel_parent)
    RelativeLayout mRelParent;

    /**
     * Taken from mMapView in onCreate; every map setting and listener hangs off this instance.
     */
    private AMap aMap;
    private UiSettings mMapUiSettings;
    private MyLocationStyle myLocationStyle;
    /**
     * Outline of the accuracy circle around the user's location, fairly opaque at alpha 180 of
     * 255.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    /**
     * Fill of the accuracy circle, nearly transparent at alpha 10 of 255.
     */
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    private SendRoutePopuwindow sendRoutePopuwindow;
    /**
     * PoiAdapter holds this same list instance, so onGetInputtips clears and refills it in place
     * and then notifies the adapter.
     */
    private ArrayList<Tip> poiList = new ArrayList<>();
    private PoiAdapter poiAdapter;

    private Animation animationShow;
    private Animation animationHide;
    /**
     * Intent extras read in initView; they seed the start side of the route.
     */
    private String intentAddress;
    private String intentName;
    private String intentCityCode;
    private String intentCity;
    private double intentLat;
    private double intentLng;
    /**
     * Null means no start point is chosen; startTextWatcher resets it to null on every edit of the
     * start field.
     */
    private LatLonPoint startLatLonPoint;
    /**
     * Null means no end point is chosen; endTextWatcher resets it on every edit, and
     * selectedStartEnd checks it to decide whether to move focus or open the popup.
     */
    private LatLonPoint endLatLonPoint = null;
    /**
     * Created lazily on the first camera stop and reused for every later reverse geocode of the
     * map centre.
     */
    public GeocodeSearch geocoderSearch;

    private String startName;
    private String startAddress;
    private String startCity;
    private String departureCityCode;
    private String endName;
    private String endAddress;
    private String endCity;
    private String destinationCityCode;
    private DriverLatelyItineraryStartAdapter mStartAdapter;
    private DriverLatelyItineraryEndAdapter mEndAdapter;
    /**
     * Recent destinations from the server, shared with mEndAdapter; entries are appended, never
     * replaced.
     */
    private List<GetDriverLatelyItineraryResponse.DataBean.DestinationListBean>
            destinationList = new ArrayList<>();
    /**
     * Recent departures from the server, shared with mStartAdapter.
     */
    private List<GetDriverLatelyItineraryResponse.DataBean.DepartureListBean>
            departureList = new ArrayList<>();
    private AMap.OnMyLocationChangeListener onMyLocationChangeListener = new AMap
            .OnMyLocationChangeListener() {
        @Override
        public void onMyLocationChange(Location location) {

        }
    };
    /**
     * Last key given to query; onGetInputtips checks whether it is empty to choose between
     * suggestions and the recent-places list.
     */
    private String searchKey = "";
    /**
     * Any edit of the start field, typed or programmatic, clears the chosen start point and asks
     * for fresh suggestions, which is why code that sets the text removes this watcher first.
     */
    TextWatcher startTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            startLatLonPoint = null;
            query(editable.toString().trim());
        }
    };
    /**
     * Defaults to 1 when the intent has no extra; it is only passed on to the popup.
     */
    private int routeType;
    /**
     * The camera fields hold the latest reverse-geocoded map centre; the confirm button, the
     * map-pick row and onRegeocodeSearched all read them.
     */
    String cameraSnippet;
    String cameraName;
    String cameraCityCode;
    String cameraCity = "";
    double cameraLng;
    InputtipsQuery inputquery;
    double cameraLat;

    /**
     * Mirror of startTextWatcher for the end field: an edit clears endLatLonPoint and re-queries.
     */
    TextWatcher endTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            endLatLonPoint = null;
            query(editable.toString().trim());
        }
    };
    /**
     * Holds START (0) or END (1); it starts at END because the end field is focused shortly after
     * start-up.
     */
    private int editFocusPosition = 1;
    public static final int START = 0;
    public static final int END = 1;
    /**
     * The POSITION_ values number the three lists shown under the fields and do not match START
     * and END: START maps to POSITION_START (1) and END to POSITION_END (2).
     */
    public static final int POSITION_START = 1;
    public static final int POSITION_END = 2;
    public static final int POSITION_POI = 3;

    /**
     * Forwards the map lifecycle to mMapView in this and the following three overrides; the map
     * must get onCreate with the saved state before getMap is used.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_route);
        ButterKnife.bind(this);
        //获取地图控件引用
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        MapStyleUtils.setCustomMapStyle(aMap);
        aMap.setMapCustomEnable(true);
        // Shows the user's own location layer, styled below.
        aMap.setMyLocationEnabled(true);
        mMapUiSettings = aMap.getUiSettings();
        mMapUiSettings.setZoomControlsEnabled(false);
        mMapUiSettings.setMyLocationButtonEnabled(false);
        mMapUiSettings.setTiltGesturesEnabled(false);
        mMapUiSettings.setRotateGesturesEnabled(false);
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(STROKE_COLOR);
        myLocationStyle.strokeWidth(5);
        myLocationStyle.radiusFillColor(FILL_COLOR);
        // Asks for a location refresh every 2000 ms.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap
                .mark_location));
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setOnMyLocationChangeListener(onMyLocationChangeListener);
        // Each time the camera stops moving, onCameraChangeFinish reverse-geocodes the new centre.
        aMap.setOnCameraChangeListener(this);
        // Starts at zoom level 16 so the map opens at street scale.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));

    }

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

    @Override
    protected void onDestroy() {
        // Destroys the map view before the activity's own teardown runs.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        titleCenterText.setText(getString(R.string.send_route));
        mTitleParent.setBackgroundResource(R.color.color_fa);
        ImmersionBar.with(this).statusBarColor(R.color.translate).init();
        ActivityHelper.initStatusBar(this);
        // Pushes the content down by the status bar height, since the status bar is made
        // translucent just above and would otherwise overlap the title.
        int statusHeight = ActivityHelper.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRelParent
                .getLayoutParams();
        layoutParams.setMargins(0, statusHeight, 0, 0);
        mRelParent.setLayoutParams(layoutParams);
        intentAddress = getIntent().getStringExtra("curAddress");
        intentName = getIntent().getStringExtra("curName");
        intentCityCode = getIntent().getStringExtra("curCityCode");
        intentCity = getIntent().getStringExtra("curCity");
        // A zero latitude or longitude is treated as "no position passed", and startLatLonPoint
        // then stays null.
        intentLat = getIntent().getDoubleExtra("curLat", 0);
        intentLng = getIntent().getDoubleExtra("curLng", 0);
        routeType = getIntent().getIntExtra("routeType", 1);
        if (intentLat != 0 && intentLng != 0) {
            startLatLonPoint = new LatLonPoint(intentLat, intentLng);
        }
        startName = intentName;
        startCity = intentCity;
        startAddress = intentAddress;
        departureCityCode = intentCityCode;
        // Set before the watcher is attached on the next lines, so seeding the start text neither
        // clears the intent point nor triggers a query.
        mEtStart.setText(startName);
        mEtStart.setOnFocusChangeListener(startFocusChangeListener);
        mEtEnd.setOnFocusChangeListener(endFocusChangeListener);
        mEtStart.addTextChangedListener(startTextWatcher);
        mEtEnd.addTextChangedListener(endTextWatcher);
        animationShow = AnimatorUtils.loadShowAnimation(this);
        animationHide = AnimatorUtils.loadHideAnimation(this);
        // The hide animation only plays; its listener sets the panel to GONE when it ends.
        animationHide.setAnimationListener(hideAnimListener);
        poiAdapter = new PoiAdapter(R.layout.poi_list_item, poiList, this);
        mStartAdapter = new DriverLatelyItineraryStartAdapter(R.layout
                .driver_lately_list_item, this, departureList);
        mEndAdapter = new DriverLatelyItineraryEndAdapter(R.layout.driver_lately_list_item, this,
                destinationList);
        mRecyclerViewPoi.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerViewStart.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerViewEnd.setLayoutManager(new WrapContentLinearLayoutManager(this));
        poiAdapter.bindToRecyclerView(mRecyclerViewPoi);
        mStartAdapter.bindToRecyclerView(mRecyclerViewStart);
        mEndAdapter.bindToRecyclerView(mRecyclerViewEnd);
        // After 500 ms the end field takes focus; endFocusChangeListener then sets END, opens the
        // suggestion panel and queries its text.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mEtEnd.requestFocus();
            }
        }, 500);
        // Dismissed in both onSuccess and onError.
        showWaitingDialog();
        ServiceApiClient.getInstance().queryLatelyItinerary(new GetDriverLatelyItineraryCallback
                () {
            @Override
            public void onSuccess(final GetDriverLatelyItineraryResponse response) {
                // Updates to the lists and adapters are posted to the UI thread because they touch
                // views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();
                        // With null data both recent lists keep whatever they already hold.
                        if (response.getData() != null) {
                            destinationList.addAll(response.getData().getDestinationList());
                            departureList.addAll(response.getData().getDepartureList());
                            mStartAdapter.notifyDataSetChanged();
                            mEndAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public void onError(int code, final String msg) {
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

    /**
     * Handles the back arrow, confirm, "pick on map" row and taps on the two fields; a tap reopens
     * the suggestion panel.
     */
    @OnClick({R.id.title_back, R.id.mTvConfirm, R.id.mLinSelectedMapView, R.id.mEtEnd, R.id
            .mEtStart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.mTvConfirm:
                // Uses the last reverse-geocoded centre, with isMap true so the other field does
                // not open the suggestion panel when it receives focus next.
                selectedStartEnd(new LatLonPoint(cameraLat, cameraLng), cameraName, cameraSnippet,
                        cameraCityCode, cameraCity, true);

                break;
            case R.id.mLinSelectedMapView:
                // Copies the map-centre values into whichever side has focus. Unlike confirm, it
                // never moves focus or opens the popup; it just hides the panel so the user can
                // pan the map.
                if (editFocusPosition == START) {
                    startLatLonPoint = new LatLonPoint(cameraLat, cameraLng);
                    // The watcher is detached so setText does not null the point just assigned.
                    mEtStart.removeTextChangedListener(startTextWatcher);
                    startAddress = cameraSnippet;
                    startName = cameraName;
                    startCity = cameraCity;
                    departureCityCode = cameraCityCode;
                    mEtStart.setText(cameraName);
                    mEtStart.setSelection(mEtStart.getText().toString().length());
                    mEtStart.addTextChangedListener(startTextWatcher);
                } else if (editFocusPosition == END) {
                    endLatLonPoint = new LatLonPoint(cameraLat, cameraLng);
                    mEtEnd.removeTextChangedListener(endTextWatcher);
                    endAddress = cameraSnippet;
                    endName = cameraName;
                    endCity = cameraCity;
                    destinationCityCode = cameraCityCode;
                    mEtEnd.setText(cameraName);
                    mEtEnd.setSelection(mEtEnd.getText().toString().length());
                    mEtEnd.addTextChangedListener(endTextWatcher);
                }
                mIvLocation.setVisibility(View.VISIBLE);
                mLinTitleParent.setBackgroundColor(Color.WHITE);
                mTitleParent.setBackgroundColor(Color.WHITE);
                // Reveals the map; hideAnimListener sets the panel to GONE once the animation
                // ends.
                mLinPoiParent.startAnimation(animationHide);
                break;
            case R.id.mEtEnd:
                if (mEtEnd.isFocusable()) {
                    showPoiParentLayout();
                }
                break;
            case R.id.mEtStart:
                if (mEtStart.isFocusable()) {
                    showPoiParentLayout();
                }
                break;


        }
    }

    /**
     * On gaining focus, the start field becomes the active side and shows its suggestions, unless
     * the focus came from a map confirm.
     */
    View.OnFocusChangeListener startFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            if (b) {
                editFocusPosition = START;
                // A tag_isMap of true is set by selectedStartEnd when a map pick moves focus here.
                // In that case the panel stays hidden, and the tag is reset to false so the next
                // real focus shows the panel again.
                if (mEtStart.getTag(R.id.tag_isMap) != null) {
                    if (!(boolean) mEtStart.getTag(R.id.tag_isMap)) {
                        showPoiParentLayout();
                    }
                } else {
                    showPoiParentLayout();
                }
                if (mEtStart != null) {
                    mEtStart.setTag(R.id.tag_isMap, false);
                }
                // Re-queries the current text so the panel reflects this field rather than the
                // previous one.
                query(mEtStart.getText().toString().trim());
            }
        }
    };
    /**
     * Same rules as startFocusChangeListener, for the end field and END.
     */
    View.OnFocusChangeListener endFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            if (b) {
                editFocusPosition = END;
                if (mEtEnd.getTag(R.id.tag_isMap) != null) {
                    if (!(boolean) mEtEnd.getTag(R.id.tag_isMap)) {
                        showPoiParentLayout();
                    }
                } else {
                    showPoiParentLayout();
                }
                if (mEtEnd != null) {
                    mEtEnd.setTag(R.id.tag_isMap, false);
                }
                query(mEtEnd.getText().toString().trim());
            }
        }
    };

    /**
     * 搜索地址
     */
    private void query(String key) {
        searchKey = key;
        inputquery = new InputtipsQuery(key, UserSession.getInstance().getCityCode());
        inputquery.setCityLimit(false);//不限制在当前城市
        Inputtips inputTips = new Inputtips(SendRouteActivity.this, inputquery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();

    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        if (rCode == 1000 && !TextUtils.isEmpty(searchKey)) {
            poiList.clear();
            for (int i = 0; i < tipList.size(); i++) {
                if (tipList.get(i).getPoint() != null && !TextUtils.isEmpty(tipList.get(i)
                        .getAddress())) {
                    poiList.add(tipList.get(i));
                }
            }
            poiAdapter.setSearchKey(searchKey);
            poiAdapter.notifyDataSetChanged();
            changeRecyclerViewVisibility(POSITION_POI);
        } else {
            poiList.clear();
            poiAdapter.notifyDataSetChanged();
            changeRecyclerViewVisibility(editFocusPosition == 0 ? POSITION_START : POSITION_END);
        }

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        poiResult.getPois().get(0).getCityName();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Only when the panel is hidden does this query the focused field, animate the panel in,
     * recolour the title areas and hide the location icon; the keyboard is shown for the focused
     * field on every call.
     */
    private void showPoiParentLayout() {
        if (mLinPoiParent.getVisibility() == View.GONE) {
            query(editFocusPosition == 0 ? mEtStart.getText().toString().trim() : mEtEnd.getText()
                    .toString().trim());
            mLinPoiParent.setVisibility(View.VISIBLE);
            mLinPoiParent.startAnimation(animationShow);
            mLinTitleParent.setBackgroundResource(R.color.color_fa);
            mTitleParent.setBackgroundResource(R.color.color_fa);
            mIvLocation.setVisibility(View.GONE);
        }
        KeyboardUtils.showKeyboard(editFocusPosition == START ? mEtStart : mEtEnd, this);

    }

    /**
     * Tips without a point are ignored; others go through a reverse geocode so the city name can
     * be filled in.
     */
    @Override
    public void selectedPoiItem(Tip tip) {
        if (tip.getPoint() != null)
            geocodeSearch(tip);
    }

    /**
     * A tapped recent destination fills whichever side has focus according to editFocusPosition,
     * not necessarily the end side.
     */
    @Override
    public void endAddressListener(GetDriverLatelyItineraryResponse.DataBean
                                           .DestinationListBean endBean) {
        selectedStartEnd(new LatLonPoint(endBean.getLatitude(), endBean.getLongitude()),
                endBean.getAlias(), endBean.getAddress(), endBean.getCityCode(), endBean.getCity
                        (),
                false);
    }

    /**
     * A tapped recent departure goes through the same selectedStartEnd path and also follows
     * editFocusPosition.
     */
    @Override
    public void startAddressListener(GetDriverLatelyItineraryResponse.DataBean
                                             .DepartureListBean startBean) {
        selectedStartEnd(new LatLonPoint(startBean.getLatitude(), startBean.getLongitude()),
                startBean.getAlias(), startBean.getAddress(), startBean.getCityCode(), startBean
                        .getCity(),
                false);
    }

    /**
     * Ignores points with zero latitude or longitude. It fills the focused side, then moves focus
     * to the other side if that one is still empty, or opens the popup if both are set. Example:
     * start focused, end null, isMap true gives end tagged true and focused, and end's focus
     * listener sets END without showing the panel.
     */
    private void selectedStartEnd(LatLonPoint latLonPoint, String name, String address,
                                  String cityCode, String city, boolean isMap) {
        if (latLonPoint.getLongitude() != 0 && latLonPoint.getLatitude() != 0) {
            if (editFocusPosition == START) {
                startLatLonPoint = latLonPoint;
                // The watcher is removed around setText so the point just stored is not reset to
                // null.
                mEtStart.removeTextChangedListener(startTextWatcher);
                startName = name;
                startCity = city;
                startAddress = address;
                departureCityCode = cityCode;
                mEtStart.setText(name);
                mEtStart.addTextChangedListener(startTextWatcher);
                if (endLatLonPoint == null) {
                    // The tag must be set before requestFocus, because the focus listener reads it
                    // synchronously when focus arrives.
                    mEtEnd.setTag(R.id.tag_isMap, isMap);
                    mEtEnd.requestFocus();
                    mEtEnd.setSelection(mEtEnd.getText().toString().trim().length());
                } else {
                    changeVisbilityStatus();
                }
            } else if (editFocusPosition == END) {
                endLatLonPoint = latLonPoint;
                mEtEnd.removeTextChangedListener(endTextWatcher);
                endName = name;
                endCity = city;
                endAddress = address;
                destinationCityCode = cityCode;
                mEtEnd.setText(name);
                mEtEnd.addTextChangedListener(endTextWatcher);
                if (startLatLonPoint == null) {
                    mEtStart.setTag(R.id.tag_isMap, isMap);
                    mEtStart.requestFocus();
                    mEtStart.setSelection(mEtStart.getText().toString().trim().length());
                } else {
                    changeVisbilityStatus();
                }
            }
        }
    }

    /**
     * Hides the fields, lists, confirm button and location icon and shows the route popup with
     * both sides' values. On dismiss the title, confirm and location controls return, but the
     * suggestion panel stays GONE.
     */
    private void changeVisbilityStatus() {
        mRelParent.setBackgroundResource(R.color.translate);
        mTitleParent.setBackgroundResource(R.color.translate);
        mLinPoiParent.setVisibility(View.GONE);
        mLinTitleParent.setVisibility(View.GONE);
        mTvConfirm.setVisibility(View.GONE);
        mIvLocation.setVisibility(View.GONE);
        sendRoutePopuwindow = new SendRoutePopuwindow(this, this,
                startCity, endCity, startAddress, endAddress, startName, endName, departureCityCode,
                destinationCityCode, startLatLonPoint, endLatLonPoint, routeType);
        sendRoutePopuwindow.showAtLocation(mRelParent, Gravity.CENTER, 0, 0);
        // setFocusable is called after showAtLocation here; PopupWindow applies a focusable change
        // to an already showing window only on its next update.
        sendRoutePopuwindow.setFocusable(true);
        sendRoutePopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mRelParent.setBackgroundResource(R.color.color_fa);
                mTitleParent.setBackgroundResource(R.color.color_fa);
                mLinTitleParent.setVisibility(View.VISIBLE);
                mTvConfirm.setVisibility(View.VISIBLE);
                mIvLocation.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * On a finger-down outside the focused view while the keyboard is up, the keyboard is hidden
     * first and the event is then dispatched normally. Other actions go to the window first and
     * fall back to onTouchEvent, which matches the default Activity order.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            final View v = getCurrentFocus();
            if (KeyboardUtils.isKeyboardShowing(this)) {
                if (KeyboardUtils.isTouchOutsideView(v, ev)) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService
                            (Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
            result = super.dispatchTouchEvent(ev);
        } else {
            if (getWindow().superDispatchTouchEvent(ev)) {
                result = true;
            } else {
                result = onTouchEvent(ev);
            }
        }
        return result;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    /**
     * Reverse-geocodes the new map centre within 200 metres, using AMap coordinates; the answer
     * lands in onRegeocodeSearched.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (geocoderSearch == null) {
            geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(this);
        }
        LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition
                .target.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * On code 1000, the nearest POI's point and text become the camera values, with a placeholder
     * label when its snippet is empty. With no POIs, the queried point is kept, with placeholder
     * labels and a fixed city code. Any other code leaves the previous camera values in place.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == 1000) {
            RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
            if (regeocodeAddress.getPois().size() > 0) {
                cameraLat = regeocodeAddress.getPois().get(0).getLatLonPoint().getLatitude();
                cameraLng = regeocodeAddress.getPois().get(0).getLatLonPoint().getLongitude();
                if (regeocodeAddress.getPois().get(0).getSnippet().equals("")) {
                    cameraSnippet = "未知位置信息";
                    cameraName = "未知位置信息";
                } else {
                    cameraSnippet = regeocodeAddress.getPois().get(0).getSnippet();
                    cameraName = regeocodeAddress.getPois().get(0).getTitle();
                }
                cameraCityCode = regeocodeAddress.getAdCode();
                cameraCity = regeocodeAddress.getCity();
            } else {
                cameraLat = result.getRegeocodeQuery().getPoint().getLatitude();
                cameraLng = result.getRegeocodeQuery().getPoint().getLongitude();
                cameraName = "未知位置信息";
                cameraSnippet = "未知位置信息";
                cameraCityCode = "110000";
                cameraCity = "未知城市";
            }
        }
        LogUtils.d(cameraSnippet + "----cameraSnippet");
        // Panning updates a field directly only while the suggestion panel is hidden, that is
        // while the map is in view; with the panel open, only the camera fields change.
        if (mLinPoiParent.getVisibility() == View.GONE) {
            if (editFocusPosition == START) {
                startLatLonPoint = new LatLonPoint(cameraLat, cameraLng);
                startName = cameraName;
                startCity = cameraCity;
                departureCityCode = cameraCityCode;
                startAddress = cameraSnippet;
                mEtStart.removeTextChangedListener(startTextWatcher);
                mEtStart.setText(startName);
                mEtStart.setSelection(mEtStart.getText().toString().length());
                mEtStart.addTextChangedListener(startTextWatcher);
            } else if (editFocusPosition == END) {
                endLatLonPoint = new LatLonPoint(cameraLat, cameraLng);
                endName = cameraName;
                endCity = cameraCity;
                destinationCityCode = cameraCityCode;
                endAddress = cameraSnippet;
                mEtEnd.removeTextChangedListener(endTextWatcher);
                mEtEnd.setText(endName);
                mEtEnd.setSelection(mEtEnd.getText().toString().length());
                mEtEnd.addTextChangedListener(endTextWatcher);
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    /**
     * Sets the panel to GONE only after the hide animation ends, so the panel stays visible while
     * it animates out.
     */
    Animation.AnimationListener hideAnimListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            mLinPoiParent.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Shows exactly one of the three lists: recent starts, recent ends or suggestions.
     */
    private void changeRecyclerViewVisibility(int position) {
        mRecyclerViewStart.setVisibility(position == POSITION_START ? View.VISIBLE : View.GONE);
        mRecyclerViewEnd.setVisibility(position == POSITION_END ? View.VISIBLE : View.GONE);
        mRecyclerViewPoi.setVisibility(position == POSITION_POI ? View.VISIBLE : View.GONE);
    }

    /**
     * Called by the popup to close itself and then this activity.
     */
    @Override
    public void isFinish() {
        sendRoutePopuwindow.dismiss();
        finish();
    }

    /**
     * Makes a fresh GeocodeSearch for each tip, with its own listener, so it does not go through
     * onRegeocodeSearched. Only the city comes from the reverse geocode; the point, name, address
     * and city code come from the tip, and nothing is selected unless code 1000 returns at least
     * one POI.
     */
    private void geocodeSearch(Tip tip) {
        final GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {
                if (resultCode != 1000) {
                    return;
                }
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                if (regeocodeResult != null && regeocodeAddress != null) {
                    List<PoiItem> poiItems = regeocodeAddress.getPois();
                    if (poiItems != null && poiItems.size() > 0 && poiItems.get(0) != null) {
                        selectedStartEnd(tip.getPoint(), tip.getName(), tip.getAddress(),
                                tip.getAdcode(), regeocodeAddress.getCity(), false);
                    }
                }

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        LatLng latLng = new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
        // The tip's point goes through LatLng and CoordinateUtils before the query, with the same
        // 200-metre radius and AMap coordinate type as the map-centre lookup.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(CoordinateUtils
                .convertToLatLonPoint(latLng), 200, GeocodeSearch.AMAP));
    }
}
