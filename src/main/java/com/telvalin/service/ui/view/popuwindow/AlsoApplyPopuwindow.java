/*
 * Shows a full-screen popup for reviewing a vehicle return application and sends the decision to
 * an AlsoApplyListener. The constructor builds the view, slides the panel up, sizes the window,
 * shows a loading dialog and queries the application info by the vehicle's return application id.
 * Both query callbacks post a Message to mHandler (what 0 success, what 1 failure), so view work
 * runs on the handler's thread. On success, returningType selects which ViewStub to inflate; its
 * inflate listener assigns the shared TextView fields that the rest of the success case then wires
 * up. The agree and reject buttons send status 1 or 2 with the editable flag, address text and
 * coordinates; isEditAddress and setAlsoAddress update that state in between.
 */
package com.telvalin.service.ui.view.popuwindow;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvalin.service.R;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.listener.AlsoApplyListener;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yz.callback.GetReturnApplicationInfoCallback;
import com.telvalin.service.net.yz.model.GetReturnApplicationInfoResponse;
import com.telvalin.service.net.yz.model.GetVehicleDeliveryContractListResponse;
import com.telvalin.service.ui.view.AlsoApplyPopuwindowTitleView;
import com.telvalin.service.utils.FrameAnimator;
import com.telvalin.service.utils.YQJUtils;

/**
 * 车辆还车申请的PopuWindow
 */

public class AlsoApplyPopuwindow extends PopupWindow implements AlsoApplyPopuwindowTitleView.EditAddressListener {
    private View view;
    private Context mContext;
    private AlsoApplyListener alsoApplyListener;
    private FrameAnimator.FrameAnimation animation;
    private AlsoApplyPopuwindowTitleView mAlsoApplyPopuwindowTitleView;
    private RelativeLayout mRelChild;
    private RelativeLayout mRelParent;
    private ViewStub mViewStubFirst;
    private ViewStub mViewStubSecond;
    /**
     * Non-null only while the loading dialog is showing.
     */
    public ProgressDialog YQJLoadingDialog;
    private LinearLayout mLinFirstParent;
    //是否可以编辑当前的地址
    private boolean isEditAddress;
    private TextView mTvAlsoVehicleTime;
    private TextView mTvAgreedTo;
    private TextView mTvAlsoAddress;
    private TextView mTvRejected;
    private TextView mTvAlsoAddressTitle;
    private TextView mTvReciveName;
    private GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean vehicle;
    private ObjectAnimator animator;
    /**
     * Return application id taken from the vehicle; used for the query and sent back with agree or
     * reject.
     */
    private int taskId;
    /**
     * Return coordinates sent with the decision; seeded from the contract's basic info and
     * replaced by setAlsoAddress.
     */
    double lat;
    double lng;
    /**
     * A Handler created without a Looper binds to the looper of the thread that constructs this
     * popup, so the network results are handled and the views updated on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 0:
                    dismissWaitingDialog();
                    final GetReturnApplicationInfoResponse obj = (GetReturnApplicationInfoResponse) message.obj;
                    final GetReturnApplicationInfoResponse.DataBean data = obj.getData();
                    int returningType = data.getReturningType();
                    final int returningWarehouse = data.getReturningWarehouse();
                    lat = vehicle.getRentContractBasicInfo().getLat();
                    lng = vehicle.getRentContractBasicInfo().getLng();
                    // Editing the address is allowed only when returningWarehouse is 0.
                    isEditAddress = returningWarehouse == 0;
                    // returningType 2 inflates the first stub, whose views are looked up directly;
                    // returningType 1 inflates the second, which takes them from the title view.
                    if (returningType == 2) {
                        mViewStubFirst.setOnInflateListener(new ViewStub.OnInflateListener() {
                            @Override
                            public void onInflate(ViewStub stub, View inflated) {
                                //返回上一级的控件的声明
                                mTvAlsoVehicleTime = (TextView) inflated.findViewById(R.id.mTvAlsoVehicleTime);
                                mTvReciveName = (TextView) inflated.findViewById(R.id.mTvReciveName);
                                mTvAlsoAddressTitle = (TextView) inflated.findViewById(R.id.mTvAlsoAddressTitle);
                                mTvAlsoAddress = (TextView) inflated.findViewById(R.id.mTvAlsoAddress);
                                mTvAgreedTo = (TextView) inflated.findViewById(R.id.mTvAgreedTo);
                                mTvRejected = (TextView) inflated.findViewById(R.id.mTvRejected);
                                mLinFirstParent.setVisibility(View.VISIBLE);
                                mTvAlsoAddress.setText(data.getAddress());
                            }
                        });
                        // inflate() runs the listener set just above before it returns, so the
                        // TextView fields are assigned by the time the lines after this branch use
                        // them.
                        mViewStubFirst.inflate();
                    } else if (returningType == 1) {
                        mViewStubSecond.setOnInflateListener(new ViewStub.OnInflateListener() {
                            @Override
                            public void onInflate(ViewStub stub, View inflated) {
                                mAlsoApplyPopuwindowTitleView = (AlsoApplyPopuwindowTitleView) inflated.findViewById(R.id.mAlsoApplyPopuwindowTitleView);
                                //返回上一级的控件的声明
                                mTvAlsoVehicleTime = mAlsoApplyPopuwindowTitleView.getmTvAlsoVehicleTime();
                                mTvReciveName = mAlsoApplyPopuwindowTitleView.getmTvReciveName();
                                mTvAlsoAddressTitle = mAlsoApplyPopuwindowTitleView.getmTvAlsoAddressTitle();
                                mTvAlsoAddress = mAlsoApplyPopuwindowTitleView.getmTvAlsoAddress();
                                mTvAgreedTo = mAlsoApplyPopuwindowTitleView.getmTvAgreedTo();
                                mTvRejected = mAlsoApplyPopuwindowTitleView.getmTvRejected();
                                // Passes returningWarehouse and the address to the title view and
                                // registers this popup as its EditAddressListener, so tab changes
                                // reach isEditAddress.
                                mAlsoApplyPopuwindowTitleView.setSelectedTab(returningWarehouse, data.getAddress(), AlsoApplyPopuwindow.this);
                            }
                        });
                        mViewStubSecond.inflate();
                    }
                    // These lines depend on one of the two stubs having been inflated above,
                    // because that is where the TextView fields are assigned.
                    mTvReciveName.setText(data.getExecutorName());
                    mTvAlsoVehicleTime.setText(data.getReturningTime());
                    // Tapping the address asks the listener to pick a new one only while editing
                    // is allowed and a listener exists; setAlsoAddress writes a chosen address
                    // back.
                    mTvAlsoAddress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isEditAddress && alsoApplyListener != null) {
                                alsoApplyListener.selectedAddress();
                            }
                        }
                    });

                    //同意退车申请
                    mTvAgreedTo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A return with returningWarehouse 0 needs an address before approval:
                            // empty text shows a toast and keeps the popup open; otherwise the
                            // call is (taskId, 1, 0 if editable else 1, address, lng, lat, "") and
                            // the popup closes.
                            if (returningWarehouse == 0 && TextUtils.isEmpty(mTvAlsoAddress.getText().toString())) {
                                YQJUtils.showToast(mContext, R.mipmap.error_toast_icon, "请选择还车地址", 2);
                            } else {
                                alsoApplyListener.approveReturnApplication(taskId, 1,
                                        (isEditAddress == true ? 0 : 1),
                                        mTvAlsoAddress.getText().toString(), lng, lat, "");
                                dismiss();
                            }
                        }
                    });
                    //拒绝退车申请
                    mTvRejected.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Rejection uses status 2 and skips the address check; the same
                            // editable flag, address text and coordinates are still sent.
                            alsoApplyListener.approveReturnApplication(taskId, 2, (isEditAddress == true ? 0 : 1),
                                    mTvAlsoAddress.getText().toString(), lng, lat, "");
                            dismiss();
                        }
                    });
                    break;
                // Failure: the error text from the callback is shown in a toast and the popup
                // closes.
                case 1:
                    dismissWaitingDialog();
                    String obj1 = (String) message.obj;
                    YQJUtils.showToast(mContext, R.mipmap.error_toast_icon, obj1, 2);
                    dismiss();
                    break;
            }
        }
    };


    /**
     * Everything, including the network query, starts here; vehicle must be non-null because its
     * return application id is read immediately.
     */
    public AlsoApplyPopuwindow(Context context, AlsoApplyListener alsoApplyListe, GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean vehicle) {
        super(context);
        this.mContext = context;
        this.alsoApplyListener = alsoApplyListe;
        this.taskId = vehicle.getReturnApplicationId();
        this.vehicle = vehicle;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.popuwindow_also_apply, null);
        setContentView(view);
        mRelChild = (RelativeLayout) view.findViewById(R.id.mRelChild);
        mRelParent = (RelativeLayout) view.findViewById(R.id.mRelParent);
        mLinFirstParent = (LinearLayout) view.findViewById(R.id.mLinFirstParent);
        mViewStubFirst = (ViewStub) view.findViewById(R.id.mViewStubFirst);
        mViewStubSecond = (ViewStub) view.findViewById(R.id.mViewStubSecond);
        // Tapping the dimmed backdrop closes the popup.
        mRelParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // An empty listener makes the panel clickable, so taps on it are consumed and do not reach
        // mRelParent's dismiss.
        mRelChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Slides the panel up from half of BaseActivity.heightPixels to its resting place over 500
        // ms.
        animator = ObjectAnimator.ofFloat(mRelChild, "translationY", BaseActivity.heightPixels / 2, 0f);
        animator.setDuration(500);
        animator.start();

        initWindow();

        // The loading dialog stays up until mHandler handles either outcome.
        showWaitingDialog();
        ServiceApiClient.getInstance().queryReturnApplicationInfo(taskId, new GetReturnApplicationInfoCallback() {
            @Override
            public void onSuccess(GetReturnApplicationInfoResponse response) {
                // Both callbacks only wrap the result in a Message: what 0 carries the response
                // and what 1 the error string.
                Message message = new Message();
                message.what = 0;
                message.obj = response;
                mHandler.sendMessage(message);
            }

            @Override
            public void onFailure(int statusCode, String error) {
                Message message = new Message();
                message.what = 1;
                message.obj = error;
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Stores a newly chosen address and its coordinates for the next agree or reject.
     * mTvAlsoAddress exists only after a stub is inflated, so this needs the success message
     * handled first.
     */
    public void setAlsoAddress(String name, double latitude, double longitude) {
        mTvAlsoAddress.setText(name);
        lat = latitude;
        lng = longitude;
    }

    /**
     * Full width, and a height equal to the display height in pixels; with clipping off the window
     * may extend past the screen edges, and focus lets it take key input such as back.
     */
    private void initWindow() {
        //设置宽度
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置高度
        setHeight(mContext.getResources().getDisplayMetrics().heightPixels);
        //设置不裁剪窗口
        setClippingEnabled(false);
        //设置焦点
        setFocusable(true);
        //设置背景
        setBackgroundDrawable(new BitmapDrawable());
        //使内容视图可获取焦点
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
    }

    public void showWaitingDialog() {
        // Only one dialog at a time: a call while one already exists does nothing.
        if (YQJLoadingDialog == null) {
            //去除背景的样式控件
            YQJLoadingDialog = new ProgressDialog(mContext, R.style.commonLoadingProgressDialog);
            // Neither outside taps nor back cancel it, so only dismissWaitingDialog closes it.
            YQJLoadingDialog.setCanceledOnTouchOutside(false);
            YQJLoadingDialog.setCancelable(false);
            //解析自定义的以帧显示的图片布局
            View view = LayoutInflater.from(mContext).inflate(R.layout.anim_loading_dialog, null);
            ImageView mLoadingLogo = (ImageView) view.findViewById(R.id.loading_logo);
            animation = FrameAnimator.create(R.array.loading_anim, 34, false).createAnimation(mLoadingLogo);
            animation.start();
            // show() comes before setContentView because ProgressDialog installs its own layout
            // when it is first shown, which would replace a view set earlier.
            YQJLoadingDialog.show();
            YQJLoadingDialog.setContentView(view);
        }

    }

    public void dismissWaitingDialog() {
        // Does nothing if no dialog exists; otherwise it stops the frame animation, dismisses the
        // dialog and clears the field, so the next show builds a new one.
        if (YQJLoadingDialog != null) {
            if (animation != null) {
                animation.stop();
            }
            YQJLoadingDialog.dismiss();
            YQJLoadingDialog = null;
        }
    }

    /**
     * 是否可以编辑当前的地址的地址
     *
     * @param isChecked
     */
    @Override
    public void isEditAddress(boolean isChecked) {
        // Called by the title view; it changes both whether tapping the address starts selection
        // and the flag sent on agree or reject (0 editable, 1 not).
        isEditAddress = isChecked;
    }
}
