/*
 * Screen where the signed-in user adds a bank account for transfers, either personal or
 * enterprise. On start it fetches the supported bank names from ServiceApiClient, and both the
 * bank picker and the submit check use that list. Card number and bank name can be filled from a
 * photo read by the Baidu OCR bank-card recognizer, whose access token is requested in onCreate.
 * Bank name and city can also be picked in other screens, under request codes 402 and 201.
 * Submitting validates the fields, requiring city and branch only for enterprise accounts, then
 * calls bindBankCard and closes the screen on success.
 */
package com.telvalin.service.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.telvalin.service.R;
import com.telvalin.service.listener.BindBankCardListener;
import com.telvalin.service.listener.GetSupportBankCardListener;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.city.ActivitySelectCity;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.utils.FileUtils;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.UserSession;

import java.io.File;
import java.util.ArrayList;

/**
 * Describe: 添加银行转账信息
 */
public class AddBankCardMessageActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;

    @BindView(R.id.mTvBack)
    TextView mTvBack;
    @BindView(R.id.mTvBind)
    TextView mTvBind;
    @BindView(R.id.mTvUserName)
    TextView mTvUserName;
    @BindView(R.id.mIvAuthenticationState)
    ImageView mIvAuthenticationState;
    @BindView(R.id.mTvUserIdCardNumber)
    TextView mTvUserIdCardNumber;
    @BindView(R.id.mIvBindBankCardScanButton)
    ImageView mIvBindBankCardScanButton;
    @BindView(R.id.mEtBindBankCardNumber)
    EditText mEtBindBankCardNumber;
    @BindView(R.id.mRelCheckSupportBank)
    RelativeLayout mRelCheckSupportBank;
    @BindView(R.id.mEtBindBankName)
    EditText mEtBindBankName;
    @BindView(R.id.mTvNotSupportBankTips)
    TextView mTvNotSupportBankTips;
    @BindView(R.id.mEtBindBankUserName)
    EditText mEtBindBankUserName;
    @BindView(R.id.mRbPersonal)
    RadioButton mRbPersonal;
    @BindView(R.id.mRbEnterprise)
    RadioButton mRbEnterprise;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mRelCityList)
    RelativeLayout mRelCityList;

    @BindView(R.id.mEtCity)
    EditText mEtCity;

    @BindView(R.id.mLinEnterpriseParent)
    LinearLayout mLinEnterpriseParent;

    @BindView(R.id.mEtBindBankMessage)
    EditText mEtBindBankMessage;

    /**
     * Request code for the OCR camera screen; city selection uses 201 and bank selection uses 402,
     * written directly in their calls.
     */
    private static final int REQUEST_CODE_CAMERA = 222;
    /**
     * Supported bank names from the server. The list is replaced as a whole by the one delivered
     * to getSupportBankCardListener, and it is handed to SupportBankActivity.
     */
    private ArrayList<String> mBankNames = new ArrayList<>();
    /**
     * Set only after the supported-bank list arrives, so onStart stops refetching once a fetch has
     * succeeded.
     */
    private boolean getSupportBankCardSuccess;
    /**
     * City code returned by ActivitySelectCity and sent to bindBankCard; it is cleared whenever
     * the account type changes, and empty means no city has been picked.
     */
    private String cityCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card_message);
        ButterKnife.bind(this);
        // Requested once per creation; readBandCard later uses the same OCR instance for
        // recognition.
        initAccessToken();
    }

    /**
     * 初始化百度OCR的AccessToken，用于识别银行卡
     */
    private void initAccessToken() {
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                LogUtils.log("Hero", "onResult(CashWithdrawalActivity.java:57) => 银行卡识别Token获取成功");
            }

            // A failed token request is reported to the user on the main thread.
            @Override
            public void onError(OCRError ocrError) {
                runOnUiThread(() -> showErrorToast(ocrError.getMessage()));
            }
        }, getApplicationContext());
    }


    @Override
    protected void initView() {
        super.initView();
        titleCenterText.setText(R.string.add_bank_card_message);
        titleBack.setVisibility(View.GONE);
        mTvUserName.setText(UserSession.getInstance().getUserName());
        // A status value of 2 shows the verified badge; any other value hides it.
        if (UserSession.getInstance().getAuthenticationStatus() == 2) {
            mIvAuthenticationState.setVisibility(View.VISIBLE);
        } else {
            mIvAuthenticationState.setVisibility(View.GONE);
        }

        // Masks the ID number by replacing the characters at indices 10 through 13 with asterisks.
        // An 18-character number keeps its first ten and last four characters, and a number of ten
        // characters or fewer is shown unchanged.
        char[] idCardNumbers = UserSession.getInstance().getIdCardNumber().toCharArray();
        StringBuilder su = new StringBuilder();
        for (int i = 0; i < idCardNumbers.length; i++) {
            if (i >= 10 && i <= 13) {
                su.append("*");
            } else {
                su.append(idCardNumbers[i]);
            }
        }
        mTvUserIdCardNumber.setText(su.toString());

        // Every switch of account type goes through checkPosition, which also resets all the entry
        // fields.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> checkPosition(checkedId));
    }

    /**
     * 根据选择的账户类型（个人/企业）切换输入项并清空已填内容
     */
    private void checkPosition(int checkedId) {
        // flagCard 0 means personal and 1 means enterprise. It is sent unchanged to bindBankCard and
        // decides whether city and branch are required. The field defaults to 0.
        switch (checkedId) {
            case R.id.mRbPersonal:
                flagCard = 0;
                mLinEnterpriseParent.setVisibility(View.GONE);
                mEtBindBankUserName.setHint("请填写个人账户名称");
                mEtBindBankCardNumber.setHint("请填写个人银行账号");
                mIvBindBankCardScanButton.setVisibility(View.VISIBLE);
                break;
            case R.id.mRbEnterprise:
                flagCard = 1;
                mLinEnterpriseParent.setVisibility(View.VISIBLE);
                mEtBindBankUserName.setHint("请填写企业银行账户名称");
                mEtBindBankCardNumber.setHint("请填写企业银行账号");
                mIvBindBankCardScanButton.setVisibility(View.GONE);
                break;
        }
        // Clearing all inputs and cityCode stops data typed for one account type from being
        // submitted under the other.
        mEtBindBankUserName.setText("");
        mEtBindBankName.setText("");
        mEtBindBankCardNumber.setText("");
        mEtCity.setText("");
        mEtBindBankMessage.setText("");
        cityCode = "";
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start refetches the list behind a waiting dialog until one fetch has succeeded; a
        // failure leaves the flag false, so returning to the screen tries again.
        if (!getSupportBankCardSuccess) {
            showWaitingDialog();
            ServiceApiClient.getInstance().queryDrawRole(getSupportBankCardListener);
        }
    }

    @OnClick({
            R.id.mTvBack,
            R.id.mTvBind,
            R.id.mIvBindBankCardScanButton,
            R.id.mRelCheckSupportBank,
            R.id.mEtBindBankName,
            R.id.mEtCity,
            R.id.mLinEnterpriseParent,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the city field and its container open the city picker and ask it for a code;
            // the reply is handled under request 201.
            case R.id.mLinEnterpriseParent:
            case R.id.mEtCity:
                startActivityForResult(new Intent(AddBankCardMessageActivity.this, ActivitySelectCity.class).putExtra("isCityCode", true), 201);
                break;
            case R.id.mEtBindBankName:
            case R.id.mRelCheckSupportBank:
                // Passes the current supported list to the bank picker; the chosen name comes back
                // under request 402.
                Intent intent = new Intent(AddBankCardMessageActivity.this, SupportBankActivity.class);
                intent.putStringArrayListExtra("bankNames", mBankNames);
                startActivityForResult(intent, 402);
                break;
            case R.id.mIvBindBankCardScanButton:

                Intent intentScan = new Intent(this, CameraActivity.class);
                // The camera writes the photo to FileUtils' output file, the same path
                // onActivityResult later reads for recognition.
                intentScan.putExtra("outputFilePath", FileUtils.getOutputFile(getApplication()).getAbsolutePath());
                intentScan.putExtra("contentType", "bankCard");
                startActivityForResult(intentScan, REQUEST_CODE_CAMERA);

                break;
            case R.id.mTvBack:
                finish();
                break;
            case R.id.mTvBind:
                // Checks run in this order: card number and bank name present, bank name found in
                // the supported list, then each required field with its own message. Enterprise
                // accounts (flagCard 1) also need a city code and a branch.
                if (!checkInfoFinish()) {
                    showErrorToast("请核对银行卡信息");
                    return;
                }

                if (!checkSupportBank()) {
                    showErrorToast("不支持该银行");
                    return;
                }

                String cardNumber = mEtBindBankCardNumber.getText().toString().trim();
                String bankName = mEtBindBankName.getText().toString().trim();
                String userName = mEtBindBankUserName.getText().toString().trim();
                String bankMessage = mEtBindBankMessage.getText().toString().trim();

                if (TextUtils.isEmpty(userName)) {
                    showErrorToast("账户名称不能为空");
                    return;
                } else if (TextUtils.isEmpty(cardNumber)) {
                    showErrorToast("银行卡号不能为空");
                    return;
                } else if (TextUtils.isEmpty(bankName)) {
                    showErrorToast("开户行信息不能为空");
                    return;
                } else if (flagCard == 1 && TextUtils.isEmpty(cityCode)) {
                    showErrorToast("开户行所在城市不能为空");
                    return;
                } else if (flagCard == 1 && TextUtils.isEmpty(bankMessage)) {
                    showErrorToast("开户支行信息不能为空");
                    return;
                }

                showWaitingDialog();
                // bindBankCardListener dismisses the waiting dialog on either outcome.
                ServiceApiClient.getInstance().bindBankCard(flagCard, bankMessage, cityCode, userName,  cardNumber, bankName, bindBankCardListener);
                break;
        }
    }

    /**
     * Substring match: the typed name counts as supported if any listed name contains it, so
     * typing Merchants matches a listed China Merchants Bank. A null or empty list gives false.
     */
    private boolean checkSupportBank() {
        if (mBankNames != null) {
            String trim = mEtBindBankName.getText().toString().trim();
            for (String bankName : mBankNames) {
                if (bankName.contains(trim)) { //开户行
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断信息是否完整
     */
    private boolean checkInfoFinish() {
        // Only card number and bank name are checked here; account name and the enterprise fields
        // are checked afterwards in onViewClicked.
        return !TextUtils.isEmpty(mEtBindBankCardNumber.getText().toString().trim()) && !TextUtils.isEmpty(mEtBindBankName.getText().toString().trim());
    }

    /**
     * Both outcomes are posted to the UI thread before the dialog is dismissed; success also
     * closes the screen.
     */
    private BindBankCardListener bindBankCardListener = new BindBankCardListener() {
        @Override
        public void onSuccess() {
            runOnUiThread(() -> {
                dismissWaitingDialog();
                showSuccessToast("添加银行转账信息成功");
                finish();
            });
        }

        @Override
        public void onFailure(int code, String msg) {
            runOnUiThread(() -> {
                dismissWaitingDialog();
                showErrorToast(msg);
            });
        }
    };

    private int flagCard;
    /**
     * On success the flag is set and mBankNames is replaced by the received list, both on the UI
     * thread.
     */
    private GetSupportBankCardListener getSupportBankCardListener = new GetSupportBankCardListener() {
        @Override
        public void onSuccess(ArrayList<String> bankCards) {
            runOnUiThread(() -> {
                getSupportBankCardSuccess = true;
                dismissWaitingDialog();
                if (mBankNames != null) {
                    mBankNames.clear();
                }
                mBankNames = bankCards;
            });
        }

        @Override
        public void onFailure(int code, String msg) {
            getSupportBankCardSuccess = false;
            dismissWaitingDialog();
            showErrorToast(msg);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 百度OCR拍照返回，识别银行卡信息
        if (resultCode == RESULT_OK) {
            String contentType = data.getStringExtra("contentType");
            String filePath = FileUtils.getOutputFile(this).getAbsolutePath();
            readBandCard(filePath);
        }

        // The city picker signals a selection with result code 200 and returns both the name and
        // the code.
        if (requestCode == 201 && resultCode == 200 && data != null) {
            //选择的城市名称
            String cityName = data.getStringExtra("cityName");
            //选择的城市代码
            cityCode = data.getStringExtra("cityCode");
            mEtCity.setText(cityName);
        }

        // The picked name fills the bank field, which checkSupportBank later matches against the
        // list.
        if (requestCode == 402 && resultCode == SupportBankActivity.BIND_BANK_RESULT && data != null) {
            String name = data.getStringExtra("name");
            mEtBindBankName.setText(name);
        }

    }

    /**
     * Sends the photo to the OCR bank-card recognizer. On success it fills bank name and card
     * number, on error it only logs, and it dismisses the waiting dialog in both cases.
     */
    private void readBandCard(String filePath) {
        showWaitingDialog();
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(this).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                dismissWaitingDialog();
                try {
                    String bankCardNumber = result.getBankCardNumber();  //银行卡号
                    BankCardResult.BankCardType bankCardType = result.getBankCardType();  //银行卡类型
                    String bankName = result.getBankName();  //银行卡银行

                    if (BankCardResult.BankCardType.Debit == bankCardType) {
                        //借记卡
                    } else if (BankCardResult.BankCardType.Credit == bankCardType) {
                        //信用卡
                    } else {
                        //不能识别是借记卡还是信用卡
                    }
                    LogUtils.log("Hero", "onResult(CashWithdrawalActivity.java:84) => bankCardNumber => " + bankCardNumber);
                    LogUtils.log("Hero", "onResult(CashWithdrawalActivity.java:86) => bankCardType => " + bankCardType);
                    LogUtils.log("Hero", "onResult(CashWithdrawalActivity.java:87) =>bankName  => " + bankName);
                    // Recognized values overwrite whatever the user had typed in these fields.
                    mEtBindBankName.setText(bankName); //开户行
                    mEtBindBankCardNumber.setText(bankCardNumber); //卡号
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(OCRError error) {
                dismissWaitingDialog();
                LogUtils.log("Hero", "onError(CashWithdrawalActivity.java:131) =>  => " + error);
            }
        });
    }
}
