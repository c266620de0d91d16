/*
 * Shows one task's details for review and lets the reviewer either approve it with a chosen return
 * address or reject it with a typed reason. initView loads the task by the taskId intent extra,
 * fills the views, and stores warehouseId and imUsername for later actions. Picking an address
 * opens a search screen; onActivityResult takes its result, sets latitude, longitude and the
 * address text, and tags that view, and approving requires that tag. Approve and reject both go
 * through submit, which sends the same fields with a different type code and closes the screen on
 * success. Every network callback posts to the UI thread before touching views or dialogs.
 */
package com.telvalin.service.ui.activity.yz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.Poi;
import com.telvalin.service.R;
import com.telvalin.service.callback.ApproveReturnCallback;
import com.telvalin.service.callback.TaskDetailsCallback;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.bean.ReturnApplicationTaskDetailsInfo;
import com.telvalin.service.im.callback.ChatStatusCallback;
import com.telvalin.service.im.model.GetChatStatusResponse;
import com.telvalin.service.net.ServiceApiClient;

import uikit.api.NimUIKit;

public class AuditAlsoCheckElsewhereActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.mTvRejected)
    TextView mTvRejected;
    @BindView(R.id.mTvReturn)
    TextView mTvReturn;
    @BindView(R.id.mTvChat)
    TextView mTvChat;
    @BindView(R.id.mTvTaskNumber)
    TextView mTvTaskNumber;
    @BindView(R.id.mTvEndTime)
    TextView mTvEndTime;
    @BindView(R.id.mTvCountDown)
    TextView mTvCountDown;
    @BindView(R.id.mTvUserName)
    TextView mTvUserName;
    @BindView(R.id.mTvAssetNo)
    TextView mTvAssetNo;
    @BindView(R.id.mTvVin)
    TextView mTvVin;
    @BindView(R.id.mTvEnergyType)
    TextView mTvEnergyType;
    @BindView(R.id.mImPlateType)
    ImageView mImPlateType;
    @BindView(R.id.mTvPlateNumber)
    TextView mTvPlateNumber;
    @BindView(R.id.mTvVehicleTypeName)
    TextView mTvVehicleTypeName;
    @BindView(R.id.mTvWarehouseName)
    TextView mTvWarehouseName;
    @BindView(R.id.mTvAssetDataName)
    TextView mTvAssetDataName;
    @BindView(R.id.mRelAddressParent)
    RelativeLayout mRelAddressParent;
    @BindView(R.id.mTvTitle1)
    TextView mTvTitle1;
    @BindView(R.id.mTvTitle2)
    TextView mTvTitle2;

    /**
     * Filled from the task details; stays 0 while the details request is pending or if it fails,
     * and submit sends it as-is.
     */
    private int warehouseId;
    private int taskId;
    /**
     * Set only when an address is picked in onActivityResult, so these are 0.0 until then, which
     * is what a rejection sends if no address was picked.
     */
    private double latitude;
    private double longitude;
    /**
     * Held in a field so the reject button inside the dialog can dismiss it; replaced each time
     * the dialog is built.
     */
    private AlertDialog refuseContractDialog;
    /**
     * Empty until task details arrive, and the chat click refuses to start while it is empty.
     */
    String imUsername = "";
    String userName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_also_check_elsewhere);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();

        titleCenterText.setText(getResources().getString(R.string.audit_also_check));
        // Defaults to 0 when the extra is missing, and the request is still made with that id.
        taskId = getIntent().getIntExtra("taskId", 0);
        showWaitingDialog();
        // Each callback branch hands its work to runOnUiThread before dismissing the waiting
        // dialog or touching views.
        ServiceApiClient.getInstance().getTaskDetail(taskId, new TaskDetailsCallback() {
            @Override
            public void getTaskDetailSuccess(ReturnApplicationTaskDetailsInfo info) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();
                        mTvTaskNumber.setText("任务编号：" + info.getTaskNumber());
                        mTvEndTime.setText(info.getEndTime());
                        mTvCountDown.setText(info.getCountDown() + "天");
                        mTvUserName.setText(info.getUserName());
                        imUsername = info.getImUsername();
                        userName = info.getUserName();
                        mTvAssetNo.setText("资产编号：" + info.getAssetNo());
                        mTvVin.setText(info.getVin());
                        mTvEnergyType.setText(info.getEnergyType());
                        // Plate type 1 picks the blue plate icon; any other value, including 0,
                        // gets the green one.
                        mImPlateType.setImageResource(info.getPlateType() == 1 ? R.mipmap.license_plate_blue_icon : R.mipmap.license_plate_green_icon);
                        mTvPlateNumber.setText(info.getPlateNumber());
                        mTvVehicleTypeName.setText(info.getVehicleTypeName());
                        // The address view starts with prompt text and no tag rather than the
                        // task's warehouse name, so approving stays blocked until an address is
                        // picked.
                        mTvWarehouseName.setText("请选择归还地址");
                        mTvAssetDataName.setText(info.getAssetDataName());
                        warehouseId = info.getWarehouseId();
                    }
                });
            }

            @Override
            public void getTaskDetailFailed(int code, final String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();
                        showErrorToast(message);
                    }
                });
            }
        });
    }

    @OnClick({R.id.title_back, R.id.mTvRejected, R.id.mTvReturn, R.id.mTvChat, R.id.mTvTitle1, R.id.mRelAddressParent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.mTvRejected:
                showRefuseContractDialog();
                break;
            case R.id.mTvReturn:
                // The tag is set only in onActivityResult after a pick, so it tells a real
                // selection apart from the prompt text, which is non-empty either way.
                if (mTvWarehouseName.getTag() == null) {
                    showErrorToast("请选择归还地址");
                    return;
                }
                showWaitingDialog();
                // Type 2 with an empty reason is the approve path; the waiting dialog shown just
                // above is dismissed by submit's callbacks.
                submit(2, "");
                break;
            case R.id.mTvChat:
                if (TextUtils.isEmpty(imUsername)) {
                    showErrorToast("对方不在线");
                    return;
                }
                showWaitingDialog();
                ServiceApiClient.getInstance().queryChatStatus(imUsername, new ChatStatusCallback() {
                    @Override
                    public void getChatStatusSuccess(GetChatStatusResponse response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissWaitingDialog();
                                // With null data the dialog is dismissed and no chat session
                                // opens, with no message shown.
                                if (response.getData() != null) {
                                    GetChatStatusResponse.DataBean dataBean = response.getData();
                                    NimUIKit.startP2PSession(AuditAlsoCheckElsewhereActivity.this, imUsername, dataBean);
                                }
                            }
                        });
                    }

                    @Override
                    public void getChatStatusFailed(int code, final String message) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissWaitingDialog();
                                showErrorToast(message);
                            }
                        });
                    }
                });

                break;
            case R.id.mTvTitle1:
                // Opens the sibling review screen for the same task and finishes this one so the
                // two screens don't stack.
                startActivity(new Intent(AuditAlsoCheckElsewhereActivity.this, AuditAlsoCheckOriginallyActivity.class).putExtra("taskId", taskId));
                finish();
                break;
            case R.id.mRelAddressParent:
                Intent intent = new Intent(this, SearchPoiActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("pointType", 0);
                intent.putExtras(bundle);
                // Request code 100 is matched in onActivityResult, which also requires the picker
                // to return result code 100.
                startActivityForResult(intent, 100);
                break;
        }
    }

    /**
     * Sends taskId, the type code, warehouseId, the trimmed address text and the coordinates; type
     * 0 carries the rejection reason and type 2 an empty one. Callers show the waiting dialog
     * first, both callbacks dismiss it, and only success finishes the activity.
     */
    private void submit(int type, String rejectReason) {
        ServiceApiClient.getInstance().approveReturnApplication(taskId, type, warehouseId, mTvWarehouseName.getText().toString().trim(), longitude, latitude, rejectReason, new ApproveReturnCallback() {
            @Override
            public void approveReturnSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();
                        showSuccessToast("操作成功");
                        finish();
                    }
                });
            }

            @Override
            public void approveReturnFailed(int code, final String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();
                        showErrorToast(message);
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or one with no data leaves the address, coordinates and tag untouched.
        if (data != null) {
            if (data.getParcelableExtra("EXTRA_KEY_POI") != null) {
                Poi poi = data.getParcelableExtra("EXTRA_KEY_POI");
                // Both codes must be 100; a result with a POI extra but any other code pair is
                // ignored.
                if (requestCode == 100 && resultCode == 100) {
                    double lat = poi.getCoordinate().latitude;
                    double lon = poi.getCoordinate().longitude;
                    latitude = lat;
                    longitude = lon;
                    mTvWarehouseName.setText(poi.getName());
                    // Any non-null tag satisfies the approve check in onViewClicked.
                    mTvWarehouseName.setTag(1);
                }
            }
        }
    }

    /**
     * 拒绝合同
     */
    private void showRefuseContractDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.refuse_contract_dialog, null);
        final EditText refuseContractReasonInput = (EditText) view.findViewById(R.id.refuse_contract_reason_input);
        final TextView surplusInputNumber = (TextView) view.findViewById(R.id.surplus_input_number);
        TextView refuseContractButton = (TextView) view.findViewById(R.id.refuse_contract_button);

        refuseContractReasonInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts down from 20 using the trimmed text: "abc" shows 17, and 25 characters
                // show -5.
                int len = 20 - s.toString().trim().length();
                surplusInputNumber.setText(String.valueOf(len));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        refuseContractButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = refuseContractReasonInput.getText().toString().trim();
                // Whitespace-only input trims to empty and is refused here, so on this path submit
                // always gets a non-empty reason.
                if (TextUtils.isEmpty(reason)) {
                    showErrorToast("请输入驳回原因");
                    return;
                }
                // Closes the input dialog first; the waiting dialog shown next stays up until
                // submit's callback dismisses it.
                if (refuseContractDialog != null) {
                    refuseContractDialog.dismiss();
                }
                showWaitingDialog();
                submit(0, reason);
            }
        });

        builder.setView(view);
        // Assigned before show, so by the time the button can be clicked its listener finds this
        // dialog in the field.
        refuseContractDialog = builder.create();
        refuseContractDialog.show();
    }
}
