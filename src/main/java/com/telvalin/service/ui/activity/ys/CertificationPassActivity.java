/*
 * Shows the owner's lift certification result. initView sets the title, shows a waiting dialog and
 * asks ServiceApiClient for the current authentication status. The callback moves to the UI
 * thread, closes the dialog and maps the returned status code onto a progress view step, a status
 * icon, a text colour and two messages. A request error shows a toast and then draws the same "not
 * yet certified" state. The bottom back text and the title back arrow both just finish the
 * activity.
 */
package com.telvalin.service.ui.activity.ys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvalin.service.R;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.ys.callback.GetLiftAuthenticationStatusCallback;
import com.telvalin.service.net.ys.model.GetLiftAuthenticationStatusResponse;
import com.telvalin.service.ui.view.ProgressOwnerCertificationView;

public class CertificationPassActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right)
    ImageView titleRight;
    /**
     * Receives a step value of 0, 1 or 2 from the status mapping below.
     */
    @BindView(R.id.mProgressView)
    ProgressOwnerCertificationView mProgressView;
    @BindView(R.id.mTvStatus)
    TextView mTvStatus;
    @BindView(R.id.mTvMessage)
    TextView mTvMessage;
    @BindView(R.id.mTvBack)
    TextView mTvBack;
    @BindView(R.id.mIvStatus)
    ImageView mIvStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_pass);
        // Binding must follow setContentView so the annotated fields find their views in this
        // layout, because initView dereferences them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        titleCenterText.setText(getString(R.string.owner_certification));

        //认证状态 2已提交 3审核通过 4驳回 其他暂未认证
        showWaitingDialog();
        // The waiting dialog shown just before is dismissed first on both the success path and the
        // error path.
        ServiceApiClient.getInstance().queryLiftAuthenticationStatus(new GetLiftAuthenticationStatusCallback() {
            @Override
            public void onSuccess(final GetLiftAuthenticationStatusResponse response) {
                // Every view change is posted with runOnUiThread, since nothing here guarantees
                // which thread the callback runs on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();
                        GetLiftAuthenticationStatusResponse.DataBean data = response.getData();
                        // With no data the dialog closes but the views keep their layout defaults.
                        // This differs from the error path, which draws the not-certified state.
                        if (data != null) {
                            int getliftAuthenticationStatus = data.getliftAuthenticationStatus();
                            // Status 3 maps to progress step 2. Statuses 2 and 4 both map to step
                            // 1 and differ only in icon, colour and text. Any other value, such as
                            // 0 or 1, maps to step 0.
                            if (getliftAuthenticationStatus == 3) {
                                mProgressView.setStatus(2);//认证完成
                                mIvStatus.setImageResource(R.mipmap.authentication_success_icon);
                                mTvStatus.setTextColor(getResources().getColor(R.color.main_blue));
                                mTvStatus.setText("审核通过");
                                mTvMessage.setText("恭喜您审核通过！");
                            } else if (getliftAuthenticationStatus == 2) {
                                mProgressView.setStatus(1);
                                mIvStatus.setImageResource(R.mipmap.authentication_success_icon);
                                mTvStatus.setTextColor(getResources().getColor(R.color.main_blue));
                                mTvStatus.setText("提交成功");
                                mTvMessage.setText("您的认证资料我们将会在48小时内审核完毕，感谢您的信任和支持！");
                            } else if (getliftAuthenticationStatus == 4) {
                                mProgressView.setStatus(1);
                                mIvStatus.setImageResource(R.mipmap.authentication_reject_icon);
                                mTvStatus.setTextColor(getResources().getColor(R.color.main_red));
                                mTvStatus.setText("认证驳回");
                                mTvMessage.setText("您的认证资料资料被驳回，请您重新提交认证资料！");
                            } else {
                                mProgressView.setStatus(0);//暂未认证
                                mIvStatus.setImageResource(R.mipmap.authentication_reject_icon);
                                mTvStatus.setTextColor(getResources().getColor(R.color.main_red));
                                mTvStatus.setText("暂未认证");
                                mTvMessage.setText("请您提交认证资料！");
                            }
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
                        mProgressView.setStatus(0);//暂未认证
                        mIvStatus.setImageResource(R.mipmap.authentication_reject_icon);
                        mTvStatus.setTextColor(getResources().getColor(R.color.main_red));
                        mTvStatus.setText("暂未认证");
                        mTvMessage.setText("请您提交认证资料！");
                    }
                });
            }
        });
    }

    /**
     * Both ids fall through to the same finish call.
     */
    @OnClick({R.id.mTvBack, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvBack:
            case R.id.title_back:
                finish();
                break;
        }
    }
}
