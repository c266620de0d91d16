/*
 * Lets the user enter a name and address for a parking spot and submit them as a new business
 * point. initView prefills both fields and the coordinates from the Intent. Tapping the address
 * field opens SearchPoiActivity, and a returned POI replaces the address text and the coordinates.
 * Complete checks that neither field is blank, then sends the name, address, coordinates and the
 * session's city and ad code to the server, closing the screen when the call returns.
 * dispatchTouchEvent hides the soft keyboard when KeyboardUtils reports that it is shown and
 * should be hidden for the touch.
 */
package com.telvalin.service.ui.activity.yz;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.Poi;
import com.telvalin.service.R;
import com.telvalin.service.callback.ParkingSpotCallback;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.utils.KeyboardUtils;
import com.telvalin.service.utils.UserSession;

public class EditParkingSpotsActivity extends BaseActivity {
    /**
     * Back button; dispatchTouchEvent also gives it focus after closing the keyboard.
     */
    @BindView(R.id.mTvBack)
    TextView mTvBack;
    @BindView(R.id.mTvComplete)
    TextView mTvComplete;
    @BindView(R.id.mEditTextName)
    EditText mEditTextName;
    @BindView(R.id.mEtAddress)
    EditText mEtAddress;


    //经纬度
    private double longitude;
    /**
     * Both default to 0 when the Intent lacks them and are replaced by the coordinates of a POI
     * picked in SearchPoiActivity; they are sent unchanged with the new point.
     */
    private double latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_parking_spots);
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing name or address gives null, which setText shows as an empty field.
        String name = getIntent().getStringExtra("EXTRA_KEY_NAME");
        String address = getIntent().getStringExtra("EXTRA_KEY_ADDRESS");
        longitude = getIntent().getDoubleExtra("longitude", 0);
        latitude = getIntent().getDoubleExtra("latitude", 0);
        mEditTextName.setText(name);
        mEtAddress.setText(address);

    }

    @OnClick({R.id.mTvComplete, R.id.mEtAddress, R.id.mTvBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvComplete:
                //提交

                String searchContent = mEtAddress.getText().toString().trim();
                // Both inputs are trimmed, so whitespace-only text counts as empty. The name is
                // checked first, so when both are blank only the name error appears.
                String mEditTextNameContent = mEditTextName.getText().toString().trim();
                if (TextUtils.isEmpty(mEditTextNameContent)) {
                    showErrorToast("停车点名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(searchContent)) {
                    showErrorToast("停车点地址不能为空");
                    return;
                }


                // City and ad code come from the user session, not from the chosen POI.
                String city = UserSession.getInstance().getCity();
                String adCode = UserSession.getInstance().getAdCode();
                showWaitingDialog();
                // Both callbacks switch to the UI thread, dismiss the dialog and then close the
                // screen, so a failed submission also leaves the page after its error toast.
                ServiceApiClient.getInstance().addBusinessPoint(mEditTextNameContent, searchContent, longitude, latitude, city, adCode, new ParkingSpotCallback() {
                    @Override
                    public void onSuccess(int data) {
                        runOnUiThread(() -> {
                            dismissWaitingDialog();
                            showSuccessToast("添加成功");
                            finish();
                        });
                    }

                    @Override
                    public void onError(int code, String errorInfo) {
                        runOnUiThread(() -> {
                            dismissWaitingDialog();
                            showErrorToast(errorInfo);
                            finish();
                        });
                    }
                });
                break;
            case R.id.mEtAddress:
                // 定位服务搜索页
                Intent intent = new Intent(this, SearchPoiActivity.class);
                // The search page is opened with pointType 0, and its result comes back in
                // onActivityResult under request code 100.
                Bundle bundle = new Bundle();
                bundle.putInt("pointType", 0);
                intent.putExtras(bundle);
                startActivityForResult(intent, 100);
                break;
            case R.id.mTvBack:
                finish();
                break;
        }
    }

    /**
     * Applies a POI only when data carries one and both the request code and the result code are
     * 100; any other result changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Poi poi;
            if (data.getParcelableExtra("EXTRA_KEY_POI") != null) {
                poi = data.getParcelableExtra("EXTRA_KEY_POI");
                if (requestCode == 100 && resultCode == 100) {
                    // Example: after a POI is picked, its coordinate becomes latitude and
                    // longitude, and its name replaces whatever address was typed.
                    latitude = poi.getCoordinate().latitude;
                    longitude = poi.getCoordinate().longitude;
                    mEtAddress.setText(poi.getName());
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result;
        // On ACTION_DOWN the keyboard is hidden first, and the touch is then dispatched normally,
        // so it still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.isKeyboardShown(this) && KeyboardUtils.shouldHideKeyboard(v, ev)) {
                // 关闭键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Moving focus to the back button takes it off the edit text, so the field no
                    // longer holds focus once the keyboard is hidden.
                    mTvBack.setFocusable(true);
                    mTvBack.setFocusableInTouchMode(true);
                    mTvBack.requestFocus();
                }
            }
            result = super.dispatchTouchEvent(ev);
        } else {
            // Other actions go to the window first and fall back to onTouchEvent when no view
            // consumes them.
            result = getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
        }
        return result;
    }

}
