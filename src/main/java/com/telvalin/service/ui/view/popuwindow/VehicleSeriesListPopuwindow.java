/*
 * Shows a full-screen two-pane picker: building it asks the service client for one brand's series,
 * fills the left list with those series and the right list with the first series' vehicle types,
 * and reports the chosen type through the selection listener when confirm is tapped. Query results
 * go through a Handler, which closes the waiting dialog and refreshes both adapters. The adapters
 * hold the same leftDate and rightDate list objects as this class, so the lists are changed here
 * and the adapters are only told to redraw. Left taps swap the right list, and right taps record
 * the pending choice.
 */
package com.telvalin.service.ui.view.popuwindow;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvalin.service.R;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.ys.callback.QuerySeriesListCallback;
import com.telvalin.service.net.ys.model.QuerySeriesListResponse;
import com.telvalin.service.ui.view.WrapContentLinearLayoutManager;
import com.telvalin.service.ui.view.popuwindow.adapter.VehicleSeriesListLeftAdapter;
import com.telvalin.service.ui.view.popuwindow.adapter.VehicleSeriesListRightAdapter;
import com.telvalin.service.ui.view.popuwindow.listener.LeftItemListener;
import com.telvalin.service.ui.view.popuwindow.listener.RightItemListener;
import com.telvalin.service.ui.view.popuwindow.listener.VehicleModelSelectedListener;
import com.telvalin.service.utils.FrameAnimator;
import com.telvalin.service.utils.YQJUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description： 车系列表
 */
public class VehicleSeriesListPopuwindow extends PopupWindow implements LeftItemListener, RightItemListener {
    /**
     * Handler message codes: SUCCESS is sent even when the response carried no data, and FAILED
     * carries the error text in obj.
     */
    public static final int SUCCESS = 200;
    public static final int FAILED = -1;
    /**
     * Null whenever no loading dialog is open, which lets showWaitingDialog avoid opening a second
     * one and lets dismissWaitingDialog do nothing when none is open.
     */
    public ProgressDialog YQJLoadingDialog;
    private View view;
    private VehicleSeriesListLeftAdapter mLeftAdapter;
    private VehicleSeriesListRightAdapter mRightAdapter;
    private RecyclerView mRecyclerViewLeft;
    private RecyclerView mRecyclerViewRight;
    private TextView mTvVehicleModel;
    private TextView mTvConfirm;
    private ImageView title_back;
    private SimpleDraweeView mSimpleDraweeView;
    private Context mContext;
    /**
     * onItemClick compares taps against this so that re-tapping the shown group does nothing; it
     * starts at 0 to match the group the query callback loads first.
     */
    private int oldPosition;//默认选择左边list第一位
    /**
     * Together with vehicleTypeId this is the pending right-list choice; a null name or an id of
     * -1 means nothing has been picked yet.
     */
    private String vehicleTypeName;
    private int vehicleTypeId = -1;

    /**
     * These same list objects are handed to the adapters, so they must be changed in place and
     * never reassigned, or the adapters would keep showing the old lists.
     */
    private List<QuerySeriesListResponse.DataBean> leftDate = new ArrayList<>();
    private List<QuerySeriesListResponse.DataBean.VehicleTypeListBean> rightDate = new ArrayList<>();
    private FrameAnimator.FrameAnimation animation;
    private int brandId;
    private VehicleModelSelectedListener vehicleModelSelectedListener;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the popup, so both
     * outcomes of the query are handled on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    dismissWaitingDialog();
                    if (leftDate.size() > 0) {
                        // Group 0's image is shown because the right list is first filled with
                        // group 0's types.
                        mSimpleDraweeView.setImageURI(leftDate.get(0).getImage());
                    }
                    mLeftAdapter.notifyDataSetChanged();
                    mRightAdapter.notifyDataSetChanged();
                    break;
                case FAILED:
                    dismissWaitingDialog();
                    String msgError = (String) msg.obj;
                    YQJUtils.showToast(mContext, R.mipmap.error_toast_icon, msgError, 2);
                    break;
            }

        }
    };

    /**
     * The constructor starts the series query for this brandId at once, so creating the popup is
     * enough to begin loading; the brand cannot change afterwards.
     */
    public VehicleSeriesListPopuwindow(Context context, int brandId, VehicleModelSelectedListener vehicleModelSelectedListener) {
        super(context);
        this.mContext = context;
        this.brandId = brandId;
        this.vehicleModelSelectedListener = vehicleModelSelectedListener;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.popu_vechicle_series_list, null);

        mSimpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.mSimpleDraweeView);
        mRecyclerViewLeft = (RecyclerView) view.findViewById(R.id.mRecyclerViewLeft);
        mRecyclerViewRight = (RecyclerView) view.findViewById(R.id.mRecyclerViewRight);
        title_back = (ImageView) view.findViewById(R.id.title_back);
        mTvConfirm = (TextView) view.findViewById(R.id.mTvConfirm);
        mTvVehicleModel = (TextView) view.findViewById(R.id.mTvVehicleModel);

        setContentView(view);

        mRecyclerViewLeft.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        mRecyclerViewRight.setLayoutManager(new WrapContentLinearLayoutManager(mContext));

        // This popup is passed as the listener to both adapters, so left taps arrive in
        // onItemClick(int) and right taps in onItemClick(int, String).
        mLeftAdapter = new VehicleSeriesListLeftAdapter(R.layout.vehicle_series_list_left_item, leftDate, this);
        mRightAdapter = new VehicleSeriesListRightAdapter(R.layout.vehicle_series_list_right_item, rightDate, this);
        mLeftAdapter.bindToRecyclerView(mRecyclerViewLeft);
        mRightAdapter.bindToRecyclerView(mRecyclerViewRight);

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: before any right tap the id is -1, so confirm does nothing; after a tap
                // on type 12 the listener gets 12 and its name. The popup is not dismissed here.
                if (!TextUtils.isEmpty(vehicleTypeName) && vehicleTypeId != -1) {
                    vehicleModelSelectedListener.secondPopuwindowListener(vehicleTypeId, vehicleTypeName);
                }
            }
        });

        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //获取车系list
        showWaitingDialog();
        ServiceApiClient.getInstance().querySeriesList(brandId, new QuerySeriesListCallback() {
            @Override
            public void onSuccess(QuerySeriesListResponse querySeriesListResponse) {
                // With null data the lists stay empty but SUCCESS is still sent, so the dialog
                // closes on an empty picker.
                if (querySeriesListResponse.getData() != null) {
                    leftDate.addAll(querySeriesListResponse.getData());
                    if (leftDate.size() > 0) {
                        rightDate.addAll(leftDate.get(0).getVehicleTypeList());//默认选择第一组
                    }
                }
                // Results are posted as a message instead of updating views here, so the dialog
                // and adapter work runs on the handler's thread.
                Message message = new Message();
                message.what = SUCCESS;
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(int errorCode, String msg) {
                Message message = new Message();
                message.what = FAILED;
                message.obj = msg;
                mHandler.sendMessage(message);
            }
        });
        initWindow();

    }

    /**
     * Fills the screen in both directions and makes both the window and its content focusable, so
     * key events reach the popup.
     */
    private void initWindow() {
        //设置宽高
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        //设置pop可以获取到焦点
        this.setFocusable(true);
        //设置pop背景图片
        this.setBackgroundDrawable(new BitmapDrawable());
        //内容视图可获取焦点
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

    }

    /**
     * Example: with group 0 shown, tapping row 2 replaces the right list with group 2's types and
     * switches the image, and tapping row 2 again returns early. The size check skips positions
     * past the loaded data. The pending type choice is kept when the group changes.
     */
    @Override
    public void onItemClick(int position) {
        if (oldPosition != position) {
            oldPosition = position;
            if (leftDate.size() > position) {
                // The list is cleared and refilled in place because the right adapter holds this
                // same object.
                rightDate.clear();
                rightDate.addAll(leftDate.get(position).getVehicleTypeList());
                mRightAdapter.notifyDataSetChanged();
                mSimpleDraweeView.setImageURI(leftDate.get(position).getImage());//替换车系图片
            }
        }
    }

    /**
     * A right tap only stores the choice and shows its name; nothing goes to the outside listener
     * until confirm is tapped.
     */
    @Override
    public void onItemClick(int vehicleTypeId, String vehicleTypeName) {
        this.vehicleTypeId = vehicleTypeId;
        this.vehicleTypeName = vehicleTypeName;
        mTvVehicleModel.setText(vehicleTypeName);
    }

    /**
     * 显示等待对话框
     */
    public void showWaitingDialog() {
        if (YQJLoadingDialog == null) {
            YQJLoadingDialog = new ProgressDialog(mContext, R.style.commonLoadingProgressDialog);
            YQJLoadingDialog.setCanceledOnTouchOutside(false);
            YQJLoadingDialog.setCancelable(false);
            View view = LayoutInflater.from(mContext).inflate(R.layout.anim_loading_dialog, null);
            ImageView logoView = (ImageView) view.findViewById(R.id.loading_logo);
            animation = FrameAnimator.create(R.array.loading_anim, 34, false).bindTo(logoView);
            animation.start();
            // setContentView runs after show(), once the dialog is created, so the animated layout
            // stands as the dialog's content.
            YQJLoadingDialog.show();
            YQJLoadingDialog.setContentView(view);
        }
    }

    /**
     * 关闭等待对话框
     */
    public void dismissWaitingDialog() {
        // The animation is stopped and the field is cleared, so the next showWaitingDialog builds
        // a fresh dialog.
        if (YQJLoadingDialog != null) {
            if (animation != null) {
                animation.stop();
            }
            YQJLoadingDialog.dismiss();
            YQJLoadingDialog = null;
        }
    }
}
