package com.telvalin.service.ui.view.popuwindow;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvalin.service.R;
import com.telvalin.service.callback.NewRouteListener;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.net.ys.model.GetTaskMessageResponse;
import com.telvalin.service.ui.view.PublicDialog;
import com.telvalin.service.utils.YQJUtils;

import java.math.BigDecimal;

/**
 * 新行程提示窗口
 */
public class NewRoutePopuwindow extends PopupWindow implements View.OnClickListener {
    private LinearLayout mLinParent;
    private Context mContext;
    private View view;
    private SimpleDraweeView mImAvatar;
    private TextView mTvAvatar, mTvName, mTvScore, mTvSeatNumber, mTviIsCarpool, mTvTime, mTvFollowRouteProbability,
            mTvNote, mTvDepartureAlias, mTvDestinationAlias, mTvRouteCount, mTvMessage, mTvNotTake;
    private LinearLayout mLinNote, mLinFollowRouteProbability;
    private TextView mTvLaterOnStart;
    private ImageView mIvChat, mIvPhone;
    private ObjectAnimator animator1;
    private String phoneNumber;
    private View dismissView;
    private GetTaskMessageResponse.DataBean.OrderInfoBean orderInfo;
    private GetTaskMessageResponse getTaskMessageResponse;
    private NewRouteListener newRouteListener;
    private CountDownTimer timer;

    public NewRoutePopuwindow(Context context, NewRouteListener newRouteListener, GetTaskMessageResponse getTaskMessageResponse) {
        super(context);
        mContext = context;
        this.newRouteListener = newRouteListener;
        this.getTaskMessageResponse = getTaskMessageResponse;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.popu_new_route, null);
        setContentView(view);
        mLinParent = (LinearLayout) view.findViewById(R.id.mLinParent);
        dismissView = view.findViewById(R.id.dismissView);
        mImAvatar = (SimpleDraweeView) view.findViewById(R.id.mImAvatar);
        mTvMessage = (TextView) view.findViewById(R.id.mTvMessage);
        mTvAvatar = (TextView) view.findViewById(R.id.mTvAvatar);
        mTvName = (TextView) view.findViewById(R.id.mTvName);
        mTvScore = (TextView) view.findViewById(R.id.mTvScore);
        mTvNote = (TextView) view.findViewById(R.id.mTvNote);
        mTvNotTake = (TextView) view.findViewById(R.id.mTvNotTake);
        mTvRouteCount = (TextView) view.findViewById(R.id.mTvRouteCount);
        mTvSeatNumber = (TextView) view.findViewById(R.id.mTvSeatNumber);
        mTvLaterOnStart = (TextView) view.findViewById(R.id.mTvLaterOnStart);
        mTviIsCarpool = (TextView) view.findViewById(R.id.mTviIsCarpool);
        mTvTime = (TextView) view.findViewById(R.id.mTvTime);
        mTvFollowRouteProbability = (TextView) view.findViewById(R.id.mTvFollowRouteProbability);
        mLinFollowRouteProbability = (LinearLayout) view.findViewById(R.id.mLinFollowRouteProbability);
        mIvChat = (ImageView) view.findViewById(R.id.mIvChat);
        mIvPhone = (ImageView) view.findViewById(R.id.mIvPhone);
        mLinNote = (LinearLayout) view.findViewById(R.id.mLinNote);
        mTvDepartureAlias = (TextView) view.findViewById(R.id.mTvDepartureAlias);
        mTvDestinationAlias = (TextView) view.findViewById(R.id.mTvDestinationAlias);
        mTvLaterOnStart.setOnClickListener(this);
        mTvNotTake.setOnClickListener(this);
        mIvChat.setOnClickListener(this);
        mIvPhone.setOnClickListener(this);
        dismissView.setOnClickListener(this);
        // Starts two full screen heights above its resting place and slides down to 0 over 500 ms,
        // so the card enters from well off the top edge.
        animator1 = ObjectAnimator.ofFloat(mLinParent,"translationY",-BaseActivity.heightPixels*2, 0);
        animator1.setDuration(500);
        animator1.start();
        final GetTaskMessageResponse.DataBean dataBean = getTaskMessageResponse.getData();
        orderInfo = dataBean.getOrderInfo();
        GetTaskMessageResponse.DataBean.UserInfoBean userInfo = dataBean.getUserInfo();
        String headPortrait = userInfo.getHeadPortrait();
        String userName = userInfo.getUserName();
        if (TextUtils.isEmpty(headPortrait)) {
            mImAvatar.setVisibility(View.VISIBLE);
            // The isEmpty check guarantees substring(0, 1) has a character to take. For example, a
            // userName of "张三" shows "张", and an empty or null name shows "未知".
            mTvAvatar.setText(TextUtils.isEmpty(userName) ? "未知" : userName.substring(0, 1));
        } else {
            mImAvatar.setImageURI(Uri.parse(headPortrait));
            mTvAvatar.setVisibility(View.GONE);
        }
        mTvName.setText(userName);
        mTvScore.setText(String.valueOf(userInfo.getLiftStar()));
        mTvRouteCount.setText(String.valueOf(userInfo.getRouteCount()));
        mTvSeatNumber.setText("出行" + String.valueOf(orderInfo.getSeatNumber()) + "人");
        mTviIsCarpool.setText(orderInfo.getIsCarpool() == 0 ? "可拼座" : "不拼座");
        // intValue() drops the fraction rather than rounding, so 87.6 is shown as "87%顺路".
        mTvFollowRouteProbability.setText(new BigDecimal(orderInfo.getFollowRouteProbability()).intValue() + "%顺路");
        // The row is shown for zero and any positive probability, and hidden only when the value
        // is negative.
        mLinFollowRouteProbability.setVisibility(new BigDecimal(orderInfo.getFollowRouteProbability()).compareTo(new BigDecimal(0)) >= 0 ? View.VISIBLE : View.GONE);
        phoneNumber = userInfo.getPhoneNumber();
        mTvTime.setText(YQJUtils.formatRelativeDateTime(orderInfo.getDepartureTime()));
        mTvNote.setText(orderInfo.getMessage());
        mLinNote.setVisibility(TextUtils.isEmpty(orderInfo.getMessage()) ? View.INVISIBLE : View.GONE);
        String departureAlias = orderInfo.getDepartureAlias();
        String destinationAlias = orderInfo.getDestinationAlias();
        float departureDistance = orderInfo.getDepartureDistance();
        float destinationDistance = orderInfo.getDestinationDistance();
        // The distance is appended only when it is zero or more, so a negative value leaves just
        // the alias. For example, 2.5 produces the suffix "    2.5km".
        mTvDepartureAlias.setText(YQJUtils.buildTwoToneText(departureAlias, departureDistance >= 0 ? "    " + departureDistance + "km" : ""));
        mTvDestinationAlias.setText(YQJUtils.buildTwoToneText(destinationAlias, destinationDistance >= 0 ? "    " + destinationDistance + "km" : ""));
        // If nothing else happens, this reports -2 after 15 s. That is the same code used by
        // "等等启动" and by tapping outside the card. onTick does nothing because only the expiry
        // matters.
        timer = new CountDownTimer(15000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // orderInfo is set before the timer is created, so it is never null when this
                // runs.
                newRouteListener.newRouteListener(-2, orderInfo.getId());
            }
        };
        timer.start();
        initWindow();
    }

    /**
     * The popup never stops the timer itself, not even on a click. The owner must call this, or
     * the -2 callback can still fire 15 s after creation.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 初始化popuwindow
     */
    private void initWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A focusable window needs a non-null background before it handles key events such as
        // back.
        setBackgroundDrawable(new BitmapDrawable());
        /** 设置弹出窗体可获取焦点 */
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // -1 is reported only for "不拉". Every other way of leaving reports -2.
            case R.id.mTvNotTake://不拉
                newRouteListener.newRouteListener(-1, orderInfo.getId());
                break;
            case R.id.mTvLaterOnStart://等等启动
                newRouteListener.newRouteListener(-2, orderInfo.getId());
                break;
            case R.id.mIvPhone:
                PublicDialog.Builder builder = new PublicDialog.Builder(mContext, "请您确认是否拨打电话:" + phoneNumber, "提示");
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
                        // ACTION_DIAL only opens the dialer with the number filled in. The user
                        // still places the call, so no call permission is needed here.
                        Uri uri = Uri.parse("tel:" + phoneNumber);
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        mContext.startActivity(intent);
                    }
                });
                builder.create().show();
                break;
            case R.id.dismissView:
                newRouteListener.newRouteListener(-2, orderInfo.getId());
                break;
        }
    }


}
