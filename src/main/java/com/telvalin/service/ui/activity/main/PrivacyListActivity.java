/*
 * Lists the rule and policy documents under a white status bar. Each tapped entry sets a page
 * address and title and opens them in WebActivity, while the back button just closes the screen.
 */
package com.telvalin.service.ui.activity.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvalin.service.R;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.utils.ActivityHelper;
import com.telvalin.service.web.WebActivity;

public class PrivacyListActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right)
    ImageView titleRight;
    @BindView(R.id.mRelTitle1)
    RelativeLayout mRelTitle1;
    @BindView(R.id.mRelTitle2)
    RelativeLayout mRelTitle2;
    @BindView(R.id.mRelTitle3)
    RelativeLayout mRelTitle3;
    @BindView(R.id.mRelTitle4)
    RelativeLayout mRelTitle4;
    @BindView(R.id.mRelTitle5)
    RelativeLayout mRelTitle5;
    @BindView(R.id.mTitleParent)
    RelativeLayout mTitleParent;
    /**
     * Both fields hold the choice from the most recent tap; they are set in onViewClicked and read
     * only by the launch at its end.
     */
    String title = "";
    String url = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_list);
        ButterKnife.bind(this);
        // Applied after binding so the bar is white with the light-bar style while this screen is
        // showing.
        ActivityHelper.setStatusBarColor(this, Color.WHITE);
        ActivityHelper.setLightStatusBar(this);
        titleCenterText.setText("规则保障");
    }
    @OnClick({R.id.mRelTitle1, R.id.mRelTitle2, R.id.mRelTitle3, R.id.mRelTitle4,R.id.mRelTitle5, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mRelTitle1:
                url = "https://static.example/privacy/app/ServiceAgreement.html";
                title = "平台用户服务协议";
                break;
            case R.id.mRelTitle2:
                url = "https://static.example/privacy/app/PrivacyPolicy.html";
                title = "隐私政策";
                break;
            case R.id.mRelTitle3:
                url = "https://static.example/privacy/app/liftProtocol.html";
                title = "友送顺风车用户协议";
                break;
            case R.id.mRelTitle4:
                url = "https://static.example/privacy/app/rentProtocol.html";
                title = "友租车辆共享用户协议";
                break;
            case R.id.mRelTitle5:
                url = "https://static.example/privacy/app/leaseProtocol.html";
                title = "友购服务用户协议";
                break;
            case R.id.title_back:
                finish();
                // Going back must not open a web page
                return;
            default:
                break;
        }
        // Reached by every case except back, which returns early; it passes the address and title
        // chosen by the case above.
        WebActivity.launch(this,url,title);
    }
}
