/*
 * Shows the credit-check screen. It prefills the customer name, ID card and phone fields from
 * intent extras, fetches the remaining query count through ServiceApiClient.countQueries, and on a
 * tap of one of three query buttons builds a web page address from the Uri-encoded customer fields
 * plus the session user id, then opens it in WebActivity. The count held in
 * creditReportingRemainingQueries gates every button tap, so it must load before any query can
 * run. A static helper builds the same three addresses without this screen being open.
 */
package com.telvalin.service.ui.activity.yz;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvalin.service.R;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yz.callback.CountQueriesCallback;
import com.telvalin.service.net.yz.model.CountQueriesResponse;
import com.telvalin.service.ui.view.RecyclerScrollView;
import com.telvalin.service.utils.UserSession;
import com.telvalin.service.utils.ViewUtils;
import com.telvalin.service.web.WebActivity;

public class CreditReportingActivity extends BaseActivity {

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mLinBack)
    LinearLayout mLinBack;
    @BindView(R.id.mTvSurplusNumberOfTimes)
    TextView mTvSurplusNumberOfTimes;
    @BindView(R.id.mEtCustomerName)
    EditText mEtCustomerName;
    @BindView(R.id.mEtCustomerIdCard)
    EditText mEtCustomerIdCard;
    @BindView(R.id.mEtCustomerPhone)
    EditText mEtCustomerPhone;
    @BindView(R.id.mTvQueryMultidimensionalBorrowing)
    TextView mTvQueryMultidimensionalBorrowing;
    @BindView(R.id.mTvQueryLitigationRelated)
    TextView mTvQueryLitigationRelated;
    @BindView(R.id.mTvQueryTheCourtBrokeFaith)
    TextView mTvQueryTheCourtBrokeFaith;
    @BindView(R.id.mScrollView)
    RecyclerScrollView mScrollView;
    @BindView(R.id.mRelTitle)
    RelativeLayout mRelTitle;
    @BindView(R.id.mTvCreditReportingTotalQueries)
    TextView mTvCreditReportingTotalQueries;

    /**
     * name, idCard and phone keep the intent extras as read in initView; the query buttons read
     * the edit fields instead, so whatever the user types there wins.
     */
    private String name;
    private String idCard;
    private String phone;
    /**
     * Read from UserSession once in initView and appended as vossUserId to every address built in
     * onViewClicked.
     */
    private int userId;
    /**
     * Stays 0 until countQueries succeeds and is never set on failure, so until then onViewClicked
     * refuses every query with the insufficient-count toast.
     */
    private int creditReportingRemainingQueries;//征信查询剩余没查询次数




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_reporting);
        ButterKnife.bind(this);
    }

    /**
     * 三个查询列表查询逻辑
     *
     * @param activity
     * @param name
     * @param idCard
     * @param phone
     * @param type     查询类型：0：多维借贷查询； 1：涉诉查询；2：法院失信查询；
     */
    public static void startActivity(Context activity, String name, String idCard, String phone, int type) {

        /**
         * 多维借贷查询：type=0；
         * 涉诉查询: type=1；
         * 法院失信查询：type=2
         */
        String url = "";
        String mTitle = "";
        // The user id comes from the current UserSession, so this helper works from any Context.
        // Uri.encode keeps spaces or & in the customer fields from splitting the query string.
        int userId = UserSession.getInstance().getUserId();
        switch (type) {
            case 0:
                mTitle = "多维借贷查询";
                url = "https://nfs.example/html/app/dist/multipleLoan.html?userName="+Uri.encode(name)+"&idCard="+Uri.encode(idCard)+"&phoneNumber="+Uri.encode(phone)+"&vossUserId="+userId;
                break;
            case 1:
                mTitle = "涉诉查询";
                url = "https://nfs.example/html/app/dist/involved.html?userName="+Uri.encode(name)+"&idCard="+Uri.encode(idCard)+"&vossUserId="+userId;
                break;
            case 2:
                mTitle = "法院失信查询";
                url = "https://nfs.example/html/app/dist/lostLetter.html?userName="+Uri.encode(name)+"&idCard="+Uri.encode(idCard)+"&vossUserId="+userId;
                break;
        }

        // A type other than 0, 1 or 2 matches no case, so url and title stay empty strings and
        // WebActivity is still launched with them.
        WebActivity.launch(activity, url, mTitle);
    }


    /**
     * Starts this screen with no extras, so initView finds null for name, idCard and phone and
     * leaves all three fields empty.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, CreditReportingActivity.class);
        mContext.startActivity(intent);
    }


    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setText("征信查询");
        ViewUtils.enableScrollViewOverscroll(mScrollView);
        Intent intent = getIntent();
        // A missing extra becomes an empty string, so the fields show nothing rather than
        // receiving null.
        name = (intent.getStringExtra("name") == null) ? "" : intent.getStringExtra("name");
        idCard = (intent.getStringExtra("idCard") == null) ? "" : intent.getStringExtra("idCard");
        phone = (intent.getStringExtra("phone") == null) ? "" : intent.getStringExtra("phone");
        userId = UserSession.getInstance().getUserId();
        mEtCustomerName.setText(name);
        mEtCustomerIdCard.setText(idCard);
        mEtCustomerPhone.setText(phone);


        //查询次数
        showWaitingDialog();
        // The waiting dialog shown above is closed on both success and failure. runOnUiThread
        // makes sure the views and the dialog are only touched from the UI thread.
        ServiceApiClient.getInstance().countQueries(new CountQueriesCallback() {
            @Override
            public void onSuccess(final CountQueriesResponse response) {
                runOnUiThread(() -> {
                    dismissWaitingDialog();
                    CountQueriesResponse.DataBean data = response.getData();
                    // The same remaining figure fills both labels: a count of 5 gives 免费版：总共可查询5次/
                    // and 剩余5次.
                    mTvCreditReportingTotalQueries.setText("免费版：总共可查询" + data.getCreditReportingRemainingQueries() + "次/");
                    //保存一下征信查询剩余查询次数
                    creditReportingRemainingQueries = data.getCreditReportingRemainingQueries();
                    mTvSurplusNumberOfTimes.setText("剩余" + data.getCreditReportingRemainingQueries() + "次");
                });


            }

            @Override
            public void onFailure(int errorCode, String error) {
                runOnUiThread(() -> {
                    dismissWaitingDialog();
                });


            }
        });

    }


    @OnClick({R.id.mTvQueryMultidimensionalBorrowing, R.id.mTvQueryLitigationRelated, R.id.mTvQueryTheCourtBrokeFaith})
    public void onViewClicked(View view) {
        String url = ""; //网页连接
        String mTitle = "";  //标题

        String customerName = mEtCustomerName.getText().toString().trim();
        String customerPhone = mEtCustomerPhone.getText().toString().trim();
        String customerIdCard = mEtCustomerIdCard.getText().toString().trim();
        // All three trimmed fields must be non-empty, even though the litigation and court queries
        // never put the phone into their address.
        if (!TextUtils.isEmpty(customerName) && !TextUtils.isEmpty(customerPhone) && !TextUtils.isEmpty(customerIdCard)) {
            // Only exactly 0 blocks a query. The count is not decreased here, so it changes only
            // when countQueries succeeds again.
            if (creditReportingRemainingQueries==0){
                showErrorToast("剩余查询次数不足");
            }else{
                switch (view.getId()) {
                    case R.id.mTvQueryMultidimensionalBorrowing:
                        //多维借贷查询
                        mTitle = "多维借贷查询";
                        url = "https://nfs.example/html/app/dist/multipleLoan.html?userName="+Uri.encode(customerName)+"&idCard="+Uri.encode(customerIdCard)+"&phoneNumber="+Uri.encode(customerPhone)+"&vossUserId="+userId;
                        break;
                    case R.id.mTvQueryLitigationRelated:
                        //涉诉查询
                        mTitle = "涉诉查询";
                        url = "https://nfs.example/html/app/dist/involved.html?userName="+Uri.encode(customerName)+"&idCard="+Uri.encode(customerIdCard)+"&vossUserId="+userId;

                        break;
                    case R.id.mTvQueryTheCourtBrokeFaith:
                        //法院失信查询
                        mTitle = "法院失信查询";
                        url = "https://nfs.example/html/app/dist/lostLetter.html?userName="+Uri.encode(customerName)+"&idCard="+Uri.encode(customerIdCard)+"&vossUserId="+userId;
                        break;
                }
                // Runs after the switch for any view id. Only the three bound ids are wired to
                // this method, so url and title are set by the time it runs.
                WebActivity.launch(this, url, mTitle);
            }
        } else {
            showErrorToast("请输入完整的信息查询");
        }
    }

    /**
     * Taps on the title bar container finish the screen; mLinBack has no handler of its own.
     */
    @OnClick({R.id.mRelTitle})
    public void onViewClicked() {
        finish();
    }
}
