/*
 * Signs the user in with a phone number and an SMS code across two pages of the same layout.
 * onCreate first shows a consent dialog that closes the screen if refused, then wires the
 * listeners; initListener uses views that initView assigns, so those must be bound before it runs.
 * Entering exactly 11 characters enables the next button; after validation, the code page is
 * shown, a 60-second resend countdown starts, and a code is requested. When the code view is
 * filled, login is called with the number, the code and the push registration id. On success the
 * number is stored in UserSession and MainActivity replaces this screen.
 */
package com.telvalin.service.ui.activity.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.telvalin.service.R;
import com.telvalin.service.listener.SendCodeCallback;
import com.telvalin.service.listener.LoginListener;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.ui.view.VerificationCodeView;
import com.telvalin.service.utils.ActivityHelper;
import com.telvalin.service.utils.UserSession;
import com.telvalin.service.utils.AppUtils;
import com.telvalin.service.web.WebActivity;

/**
 * Login activity.
 */
public class LoginActivity extends BaseActivity {
    /**
     * phone number
     */
    private String inputPhoneNumber;

    /**
     * Read from the push library just before each login call, so it reflects the current
     * registration.
     */
    private String pushRegistrationId;

    /**
     * Enter phone number page
     */
    private LinearLayout inputPhonePage;
    /**
     * Phone number
     */
    private EditText phoneNumber;
    /**
     * Mobile phone numbers can be cleared with one click
     */
    private ImageButton phoneNumberDel;
    /**
     * Next step
     */
    private TextView registerButtonNext;
    /**
     * Legal statement and privacy policy
     */
    private LinearLayout loginPrivacyPolicyLayout;

    /**
     * SMS verification code page
     */
    private LinearLayout smsVerifyCodePage;
    /**
     * Phone number shown on the code page
     */
    private TextView smsVerifyCodePagePhone;
    /**
     * SMS verification code input
     */
    private VerificationCodeView smsVerifyCodeView;
    /**
     * Reacquire countdown layout
     */
    private LinearLayout countdownLayout;
    /**
     * Countdown
     */
    private TextView verifyCodeCountdown;
    /**
     * Holds the resend button; it is shown only after the countdown finishes.
     */
    private LinearLayout resendLayout;
    /**
     * Resend the code
     */
    private TextView resendVerifyCodeButton;

    /**
     * Runs each outcome on the UI thread because it updates dialogs and views. On success it saves
     * the number, resumes push only when the user's push setting is on, then opens MainActivity
     * and finishes so Back does not return to login.
     */
    private LoginListener registerOrLoginListener = new LoginListener() {
        @Override
        public void onSuccess() {
            runOnUiThread(() -> {
                dismissWaitingDialog();
                UserSession.getInstance().setPhoneNumber(inputPhoneNumber);
                if (UserSession.getInstance().isPushEnabled()) {
                    JPushInterface.resumePush(LoginActivity.this);
                }
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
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

    /**
     * Only reports whether the code was sent; the countdown runs whatever the outcome.
     */
    private SendCodeCallback getVerificationCodeListener = new SendCodeCallback() {
        @Override
        public void onSuccess() {
            runOnUiThread(() -> {
                dismissWaitingDialog();
                showSuccessToast(getString(R.string.login_get_verify_code_success_tips));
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setupWindow(this);
        setContentView(R.layout.activity_login);
        // The dialog is built before the listeners are set, but it does not block them; it only
        // sits on top until dismissed.
        showDialog();
        initListener();
    }

    /**
     * Builds a non-cancelable consent dialog whose body links to the user agreement and the
     * privacy policy; refusing finishes the activity, while agreeing only dismisses the dialog.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
        builder.setCancelable(false);
        View view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.login_dialog, null);
        TextView mTvBody = view.findViewById(R.id.mTvBody);
        SpannableString spannableString = new SpannableString("欢迎使用易行通！易行通非常重视您的隐私和个人信息保护。在您使用易行通前，请认真阅读《用户协议》及《隐私政策》，您同意并接受全部条款后方可开始使用易行通。");
        // Offsets 41 to 47 cover the bracketed user-agreement title, 47 to 48 the joining
        // character, and 48 to 54 the bracketed privacy-policy title. Everything outside those
        // ranges uses the grey colour, and these offsets must change with the text.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3A3A3A")), 0, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2F7EB8")), 41, 47, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3A3A3A")), 47, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2F7EB8")), 48, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3A3A3A")), 54, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpanXy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.launch(LoginActivity.this, "https://nfs.service.example/privacy/app/ServiceAgreement.html", "平台用户服务协议");
            }
        };
        ClickableSpan clickableSpanYm = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.launch(LoginActivity.this, "https://nfs.service.example/privacy/app/PrivacyPolicy.html", "隐私政策");
            }
        };
        // The clickable ranges match the blue-coloured ranges set above.
        spannableString.setSpan(clickableSpanXy, 41, 47, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpanYm, 48, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvBody.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        mTvBody.setMovementMethod(LinkMovementMethod.getInstance());
        builder.setView(view);
        builder.setNegativeButton("不同意", (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        builder.setPositiveButton("同意并继续", (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns the dialog's buttons only after show, so the colours are set
        // afterwards.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.main_blue));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.six_B));

    }

    @Override
    protected void initView() {
        // Assigns every view that initListener and the page-switching methods depend on.
        inputPhonePage = (LinearLayout) findViewById(R.id.input_phone_page);
        phoneNumber = (EditText) findViewById(R.id.phone_number);
        phoneNumberDel = (ImageButton) findViewById(R.id.phone_number_del);
        registerButtonNext = (TextView) findViewById(R.id.register_button_next);
        loginPrivacyPolicyLayout = (LinearLayout) findViewById(R.id.login_privacy_policy_layout);
        smsVerifyCodePage = (LinearLayout) findViewById(R.id.sms_verify_code_page);
        smsVerifyCodePagePhone = (TextView) findViewById(R.id.sms_verify_code_page_phone);
        smsVerifyCodeView = (VerificationCodeView) findViewById(R.id.sms_verify_code_view);
        countdownLayout = (LinearLayout) findViewById(R.id.countdown_layout);
        verifyCodeCountdown = (TextView) findViewById(R.id.verify_code_countdown);
        resendLayout = (LinearLayout) findViewById(R.id.resend_layout);
        resendVerifyCodeButton = (TextView) findViewById(R.id.resend_verify_code_button);
    }

    private void initListener() {
        phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    phoneNumberDel.setVisibility(View.VISIBLE);
                } else {
                    phoneNumberDel.setVisibility(View.GONE);
                }

                // Enables the next button only at exactly 11 characters; the full validity check
                // happens on click.
                if (s.length() == 11) {
                    registerButtonNext.setEnabled(true);
                } else {
                    registerButtonNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        phoneNumberDel.setOnClickListener(v -> {
            phoneNumber.setText("");
        });

        // Reads the number when the button is pressed, not from the watcher, so inputPhoneNumber
        // is only set once this click happens.
        registerButtonNext.setOnClickListener(v -> {
            hideInput();

            inputPhoneNumber = phoneNumber.getText().toString();
            if (AppUtils.isValidPhone(inputPhoneNumber)) {
                showSmsVerifyCodeView();
            } else {
                showErrorToast("请输入正确手机号");
            }
        });

        /**
         * Legal statement and privacy policy
         */
        loginPrivacyPolicyLayout.setOnClickListener(v -> {
            WebActivity.launch(LoginActivity.this, "https://nfs.service.example/privacy/app/PrivacyPolicy.html", "法律声明及隐私政策");
        });
        // Fires when the code view reports a complete code, which immediately triggers a login
        // attempt.
        smsVerifyCodeView.setOnCodeFinishListener(code -> {
            checkSmsVerifyCode(code);
        });
        // Resending goes through showSmsVerifyCodeView, which both restarts the countdown and
        // requests a new code.
        resendVerifyCodeButton.setOnClickListener(v -> {
            showSmsVerifyCodeView();
        });
    }


    private void checkSmsVerifyCode(String code) {
        showWaitingDialog();
        hideInput();
        pushRegistrationId = JPushInterface.getRegistrationID(LoginActivity.this);
        ServiceApiClient.getInstance().login(inputPhoneNumber, code, pushRegistrationId, registerOrLoginListener);
    }

    /**
     * Rejects an empty number with a toast; otherwise it switches to the code page, shows the
     * number with a +86 prefix, and requests a code.
     */
    private void showSmsVerifyCodeView() {
        if (TextUtils.isEmpty(inputPhoneNumber)) {
            showErrorToast(getString(R.string.login_phone_number_wrong_tips));
        } else {
            inputPhonePage.setVisibility(View.GONE);
            smsVerifyCodePage.setVisibility(View.VISIBLE);
            smsVerifyCodePagePhone.setText("+86 " + inputPhoneNumber);
            getSmsVerifyCode();
        }
    }

    /**
     * Send verification code
     */
    private void getSmsVerifyCode() {
        // Hides the resend option while the countdown is running, so a new code cannot be
        // requested during those 60 seconds.
        resendLayout.setVisibility(View.GONE);
        countdownLayout.setVisibility(View.VISIBLE);

        // Counts down 60 seconds in one-second ticks; integer division shows whole seconds, for
        // example 42500 ms remaining displays "42s".
        new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                verifyCodeCountdown.setText((millisUntilFinished / 1000) + "s");
            }

            public void onFinish() {
                countdownLayout.setVisibility(View.GONE);
                resendLayout.setVisibility(View.VISIBLE);
            }
        }.start();
        showWaitingDialog();
        ServiceApiClient.getInstance().getVerificationCode(inputPhoneNumber, 1, getVerificationCodeListener);
    }


    /**
     * Hides the soft keyboard using the decor view's window token, so it works whichever field has
     * focus; if the service is unavailable, nothing happens.
     */
    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
