/*
 * A full-screen popup that shows a pending route's start, end and time, slid in from above, and
 * lets the user collapse it or cancel the route. Cancelling goes through a confirmation dialog,
 * then shows a non-cancellable loading dialog and calls the itinerary-cancel API with the stored
 * id. The API callbacks post messages to a Handler, which closes the loading dialog and then
 * either notifies the listener and dismisses the popup or shows a toast with the error text. The
 * loading dialog and its frame animation are shared state, created by showWaitingDialog and torn
 * down by dismissWaitingDialog.
 */
package com.telvalin.service.ui.view.popuwindow;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telvalin.service.R;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.ys.callback.CancelItineraryCallback;
import com.telvalin.service.net.ys.model.CancelItineraryResponse;
import com.telvalin.service.ui.view.PublicDialog;
import com.telvalin.service.ui.view.popuwindow.listener.CancelRouteListener;
import com.telvalin.service.utils.FrameAnimator;
import com.telvalin.service.utils.YQJUtils;

/**
 * 寻找同路人提示窗口
 */
public class SeekFellowTravellerPopuwindow extends PopupWindow implements View.OnClickListener {
    private LinearLayout mLinParent;
    private Context mContext;
    private View view;


    private String startAddress;
    private String endAddress;
    private String time;
    private int id;
    private TextView mTvStart, mTvEnd, mTvTime, mTvCancelRoute;
    private LinearLayout mLinAuto;
    private View mView;
    private ImageView mIvPackUp;
    private ImageView title_back;
    private TextView titleCenterText;
    private ObjectAnimator animator1;
    private ProgressDialog YQJLoadingDialog;
    private FrameAnimator.FrameAnimation animation;
    private CancelRouteListener seekFellowTravellerListener;
    /**
     * Bound to the looper of the thread that builds the popup, so dialog and toast work runs there
     * whatever thread the API callback uses; what 200 means success and -1 means failure with a
     * String message in obj.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    dismissWaitingDialog();
                    // The listener is notified before the popup closes, and it must be non-null or
                    // this case throws.
                    seekFellowTravellerListener.cancelRoute();
                    dismiss();
                    break;
                case -1:
                    dismissWaitingDialog();
                    // Set by onError in the cancel callback; the cast holds because only that path
                    // sends -1.
                    String errorMessage = (String) msg.obj;
                    YQJUtils.showToast(mContext, R.mipmap.error_toast_icon,errorMessage,2);
                    break;

            }
        }
    }

            ;

    /**
     * The route fields are stored before initView, because initView reads them to fill the text
     * views.
     */
    public SeekFellowTravellerPopuwindow(Context context, String startAddress, String endAddress, String time,int id,CancelRouteListener seekFellowTravellerListener) {
        super(context);
        mContext = context;
        this.startAddress = startAddress;
        this.endAddress = endAddress;
        this.time = time;
        this.id=id;
        this.seekFellowTravellerListener = seekFellowTravellerListener;
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the window size comes from the popup's own
        // setWidth/setHeight in initWindow.
        view = LayoutInflater.from(mContext).inflate(R.layout.seek_fellow_traveller_popuwindow, null);
        setContentView(view);
        title_back = (ImageView) view.findViewById(R.id.title_back);
        titleCenterText = (TextView) view.findViewById(R.id.title_center_text);
        mLinAuto = (LinearLayout) view.findViewById(R.id.mLinAuto);
        mTvStart = (TextView) view.findViewById(R.id.mTvStart);
        mTvEnd = (TextView) view.findViewById(R.id.mTvEnd);
        mTvTime = (TextView) view.findViewById(R.id.mTvTime);
        mTvCancelRoute = (TextView) view.findViewById(R.id.mTvCancelRoute);
        mIvPackUp = (ImageView) view.findViewById(R.id.mIvPackUp);
        mLinParent = (LinearLayout) view.findViewById(R.id.mLinParent);
        mView = view.findViewById(R.id.mView);
        mIvPackUp.setOnClickListener(this);
        // mLinParent and mLinAuto get the listener but have no case in onClick, so taps on them do
        // nothing.
        mLinParent.setOnClickListener(this);
        mView.setOnClickListener(this);
        mTvCancelRoute.setOnClickListener(this);
        title_back.setOnClickListener(this);
        mLinAuto.setOnClickListener(this);
        mTvStart.setText(startAddress);
        mTvEnd.setText(endAddress);
        mTvTime.setText(time);
        titleCenterText.setText("正在寻找同路人");
        // Slides the panel from half the screen height above its place down to its laid-out
        // position, e.g. from -960 to 0 on a 1920-pixel-high screen.
        animator1 = ObjectAnimator.ofFloat(mLinParent, "translationY", -BaseActivity.heightPixels / 2, 0);
        animator1.setDuration(500);
        animator1.start();
        // Runs last because it calls setFocusable on the inflated view.
        initWindow();
    }

    /**
     * 初始化popuwindow
     */
    private void initWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A non-null background lets the popup close on outside touches and the back key on older
        // platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        /** 设置弹出窗体可获取焦点 */
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
            case R.id.mIvPackUp:
                dismiss();
                break;
            case R.id.mView:
                dismiss();
                break;
            case R.id.mTvCancelRoute://提示取消窗口
                PublicDialog.Builder builder = new PublicDialog.Builder(mContext, "您确定要取消行程吗?", "提示");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Shown before the request so the user cannot act while the cancel is in
                        // flight.
                        showWaitingDialog();
                        ServiceApiClient.getInstance().cancelItinerary(id, new CancelItineraryCallback() {
                            @Override
                            public void onSuccess(CancelItineraryResponse cancelItineraryResponse) {
                                Message message = new Message();
                                message.what = 200;
                                mHandler.sendMessage(message);
                            }

                            @Override
                            public void onError(int i, String s) {
                                Message message = new Message();
                                message.what = -1;
                                // The error text travels in obj and is shown by the -1 case of the
                                // Handler.
                                message.obj = s;
                                mHandler.sendMessage(message);
                            }
                        });
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
        }
    }


    //显示加载条
    private void showWaitingDialog() {
        // Only one loading dialog exists at a time; a call while one is open does nothing.
        if (YQJLoadingDialog == null) {
            YQJLoadingDialog = new ProgressDialog(mContext, R.style.commonLoadingProgressDialog);
            YQJLoadingDialog.setCanceledOnTouchOutside(false);
            YQJLoadingDialog.setCancelable(false);
            View dialog = LayoutInflater.from(mContext).inflate(R.layout.anim_loading_dialog, null);
            ImageView imageView = (ImageView) dialog.findViewById(R.id.loading_logo);
            animation =
                    FrameAnimator.create(R.array.loading_anim, 34, false)
                            .into(imageView);
            animation.start();
            // Shown before setContentView, so the custom layout replaces the content
            // ProgressDialog builds when first shown.
            YQJLoadingDialog.show();
            YQJLoadingDialog.setContentView(dialog);
        }
    }

    //隐藏加载条
    private void dismissWaitingDialog() {
        if (YQJLoadingDialog != null) {
            if (animation != null) {
                animation.stop();
            }
            YQJLoadingDialog.dismiss();
            // Cleared so the next showWaitingDialog builds a fresh dialog and animation.
            YQJLoadingDialog = null;
        }
    }
}
