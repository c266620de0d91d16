/*
 * Shows a full-screen popup where a destination is picked, either from the driver's recent
 * destinations or from AMap input tips for the typed text. Construction inflates the layout, binds
 * two lists, shows a loading dialog and requests recent itineraries; the network callbacks post to
 * mHandler, which closes the dialog and shows the recent list. Each edit of the destination field
 * stores a trimmed searchKey and fires a tip query, and onGetInputtips fills poiList and shows the
 * tip list, or falls back to the recent list. Picking a tip or a recent entry sends its point,
 * address and name to the EndPointListener and dismisses the popup.
 */
package com.telvalin.service.ui.view.popuwindow;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.telvalin.service.R;
import com.telvalin.service.listener.RouteSearchListener;
import com.telvalin.service.adapter.ys.DriverLatelyItineraryEndAdapter;
import com.telvalin.service.adapter.ys.PoiAdapter;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.ys.callback.GetDriverLatelyItineraryCallback;
import com.telvalin.service.net.ys.model.GetDriverLatelyItineraryResponse;
import com.telvalin.service.ui.view.WrapContentLinearLayoutManager;
import com.telvalin.service.ui.view.popuwindow.listener.EndAddressListener;
import com.telvalin.service.ui.view.popuwindow.listener.EndPointListener;
import com.telvalin.service.utils.FrameAnimator;
import com.telvalin.service.utils.KeyboardUtils;
import com.telvalin.service.utils.UserSession;
import com.telvalin.service.utils.YQJUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置目的地popuwindow
 */
public class SetEndPopuwindow extends PopupWindow implements Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener, RouteSearchListener, EndAddressListener {
    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerViewPoi;
    private ImageView title_back;
    private TextView title_center_text;
    private EditText mEtStart;
    private EditText mEtEnd;
    private DriverLatelyItineraryEndAdapter mAdapter;
    private PoiAdapter poiAdapter;

    private PoiSearch poiSearch;
    private PoiSearch.Query mQuery;// Poi查询条件类
    public ProgressDialog YQJLoadingDialog;
    private EndPointListener setEndListener;//设置目的地监听器

    private List<GetDriverLatelyItineraryResponse.DataBean.DestinationListBean> destinationList = new ArrayList<>();
    private Context mContext;
    private View view;
    private FrameAnimator.FrameAnimation animation;
    /**
     * The handler is bound to the thread that builds the popup, so the list refresh and toast from
     * the network callbacks run there. Both outcomes close the loading dialog and show the
     * recent-destination list, unless a destination has been typed meanwhile: its tips stay.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 200://成功

                    dismissWaitingDialog();
                    mAdapter.notifyDataSetChanged();
                    if (TextUtils.isEmpty(searchKey)) {
                        changeRecyclerViewVisibility(POSITION_END);
                    }
                    break;
                case -1://失败

                    dismissWaitingDialog();
                    if (TextUtils.isEmpty(searchKey)) {
                        changeRecyclerViewVisibility(POSITION_END);
                    }
                    String erro = (String) msg.obj;
                    YQJUtils.showToast(mContext, R.mipmap.error_toast_icon, erro, 2);
                    break;
            }

        }
    };
    /**
     * Values for changeRecyclerViewVisibility; any other value would hide both lists.
     */
    public static final int POSITION_END = 2;
    public static final int POSITION_POI = 3;

    /**
     * Cleared on every edit of the destination field and set only when a tip or recent entry is
     * picked.
     */
    private LatLonPoint endLatLonPoint = null;//目的地经纬度

    /**
     * Handed to poiAdapter at construction, so it is cleared and refilled in place and the adapter
     * is then notified.
     */
    private ArrayList<Tip> poiList = new ArrayList<>();//key查询项目集合

    /**
     * Trimmed destination text; empty means the recent list should be shown. It starts empty, so
     * the first itinerary response shows the recent list.
     */
    private String searchKey = "";
    InputtipsQuery inputquery;

    public SetEndPopuwindow(Context context, EndPointListener listener) {
        super(context);
        this.mContext = context;
        this.setEndListener = listener;
        initView();
    }

    /**
     * Only fills the start field for display; nothing in this class reads it back.
     */
    public void setCurAddress(String curLocation) {
        mEtStart.setText(curLocation);
    }


    /**
     * The content view must be set before the findViewById calls, and both backing lists exist
     * before their adapters are built and bound. The loading dialog is shown before the request so
     * the handler has one to close.
     */
    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.popu_set_end, null);
        this.setContentView(view);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        mRecyclerViewPoi = (RecyclerView) view.findViewById(R.id.mRecyclerViewPoi);
        title_back = (ImageView) view.findViewById(R.id.title_back);
        title_center_text = (TextView) view.findViewById(R.id.title_center_text);
        title_center_text.setText("设置目的地");
        mEtStart = (EditText) view.findViewById(R.id.mEtStart);
        mEtEnd = (EditText) view.findViewById(R.id.mEtEnd);
        mEtEnd.addTextChangedListener(endTextWatcher);
        poiAdapter = new PoiAdapter(R.layout.poi_list_item, poiList, this);
        mAdapter = new DriverLatelyItineraryEndAdapter(R.layout.driver_lately_list_item, this, destinationList);
        mRecyclerViewPoi.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        poiAdapter.bindToRecyclerView(mRecyclerViewPoi);
        mAdapter.bindToRecyclerView(mRecyclerView);
        //延迟500ms让目的地输入框获取焦点
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mEtEnd.requestFocus();
            }
        }, 500);
        showWaitingDialog();//弹出progressDialog
        ServiceApiClient.getInstance().queryLatelyItinerary(new GetDriverLatelyItineraryCallback() {
            @Override
            public void onSuccess(GetDriverLatelyItineraryResponse res) {
                // The success message is posted and the destinations are then appended; when
                // getData() is null the list stays as it was.
                Message msg = new Message();
                msg.what = 200;
                mHandler.sendMessage(msg);
                if (res.getData() != null) {
                    destinationList.addAll(res.getData().getDestinationList());
                }
            }

            @Override
            public void onError(int status, String message) {
                // The error text travels as msg.obj and the handler shows it in a toast.
                Message msg = new Message();
                msg.what = -1;
                msg.obj = message;
                mHandler.sendMessage(msg);
            }
        });
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initWindow();
    }

    /**
     * 接口输入关键字查询，
     */
    private void query(String key) {
        //第一个参数表示提示关键字，第二个参数表示城市区号
        inputquery = new InputtipsQuery(key, UserSession.getInstance().getCityCode());
        // Tips are not limited to the session's city code, which only biases the results.
        inputquery.setCityLimit(false);
        Inputtips inputTips = new Inputtips(mContext, inputquery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    TextWatcher endTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every change fires a new query. Typing "ab" sends two queries, and whichever answer
            // arrives last fills the list.
            searchKey = s.toString().trim();
            endLatLonPoint = null;
            query(s.toString().trim());
        }
    };

    private void changeRecyclerViewVisibility(int position) {
        // Exactly one list is visible for the two known positions. For example, POSITION_POI makes
        // mRecyclerView GONE and mRecyclerViewPoi VISIBLE.
        mRecyclerView.setVisibility(position == POSITION_END ? View.VISIBLE : View.GONE);
        mRecyclerViewPoi.setVisibility(position == POSITION_POI ? View.VISIBLE : View.GONE);
    }

    private void initWindow() {
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Focusable, so the destination EditText can take keyboard input inside the popup.
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // searchKey is read when the answer arrives, so tips that come back after the field has
        // been cleared are discarded and the recent list returns.
        if (i == 1000 && !TextUtils.isEmpty(searchKey)) {
            poiList.clear();
            for (int j = 0; j < list.size(); j++) {
                // Only tips with coordinates and a non-empty address are kept. Of three tips where
                // one has a null point, two are listed.
                if (list.get(j).getPoint() != null && !TextUtils.isEmpty(list.get(j).getAddress())) {
                    poiList.add(list.get(j));
                }
            }
            poiAdapter.setSearchKey(searchKey);
            poiAdapter.notifyDataSetChanged();
            changeRecyclerViewVisibility(POSITION_POI);
        } else {
            // Any other result code, or an empty key, empties the tip list and shows the recent
            // destinations again.
            poiList.clear();
            poiAdapter.notifyDataSetChanged();
            changeRecyclerViewVisibility(POSITION_END);
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

    }


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * POI点击事件
     * @param tip
     */
    @Override
    public void selectedPoiItem(Tip tip) {
        // A tip without a point is ignored and the popup stays open. The listener receives the
        // address, then the name.
        if (tip.getPoint() != null) {
            endLatLonPoint = tip.getPoint();
            setEndListener.getEndListener(endLatLonPoint, tip.getAddress(), tip.getName());
            dismiss();
        }
    }

    /**
     * 弹出进度条
     */
    public void showWaitingDialog() {
        // A dialog is built only when none exists, so repeated calls show a single dialog. It
        // cannot be cancelled, so it stays until dismissWaitingDialog runs. The custom view is set
        // after show().
        if (YQJLoadingDialog == null) {
            YQJLoadingDialog = new ProgressDialog(mContext, R.style.commonLoadingProgressDialog);
            YQJLoadingDialog.setCanceledOnTouchOutside(false);
            YQJLoadingDialog.setCancelable(false);
            View view = LayoutInflater.from(mContext).inflate(R.layout.anim_loading_dialog, null);
            ImageView loadingLogoView = (ImageView) view.findViewById(R.id.loading_logo);
            animation = FrameAnimator.create(R.array.loading_anim, 34, false).setTarget(loadingLogoView);
            animation.start();
            YQJLoadingDialog.show();
            YQJLoadingDialog.setContentView(view);
        }
    }

    /**
     * 关闭进度条
     */
    public void dismissWaitingDialog() {
        // Nulling the field lets the next showWaitingDialog build a fresh dialog; a second call
        // does nothing.
        if (YQJLoadingDialog != null) {
            if (animation != null) {
                animation.stop();
            }
            YQJLoadingDialog.dismiss();
            YQJLoadingDialog = null;
        }
    }

    /**
     * 选择最近行程中的目的地
     * @param  DestinationListBean
     */
    @Override
    public void endAddressListener(GetDriverLatelyItineraryResponse.DataBean.DestinationListBean DestinationListBean) {
        // The keyboard is hidden before the popup closes. The point is built from latitude then
        // longitude, and the entry's alias goes out as the name.
        KeyboardUtils.hideKeyboard(mEtEnd, mContext);
        endLatLonPoint = new LatLonPoint(DestinationListBean.getLatitude(), DestinationListBean.getLongitude());
        setEndListener.getEndListener(endLatLonPoint, DestinationListBean.getAddress(), DestinationListBean.getAlias());
        dismiss();
    }

}
