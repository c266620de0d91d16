/*
 * Shows one return-application task, fetched by the "taskId" intent extra, and lets the user
 * accept it, reject it with a reason, chat with the applicant, or switch to
 * AuditAlsoCheckElsewhereActivity. initView requests the task detail and fills the bound views.
 * Its success callback also stores imUsername, userName and warehouseId, which the chat and submit
 * steps read later. Accepting and rejecting both go through submit. Every network call is preceded
 * by showWaitingDialog, and each of its callbacks moves to the UI thread, dismisses that dialog,
 * and then updates views or shows a toast.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvalin.service.R;
import com.telvalin.service.callback.ApproveReturnCallback;
import com.telvalin.service.callback.TaskDetailsCallback;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.bean.ReturnApplicationTaskDetailsInfo;
import com.telvalin.service.im.callback.ChatStatusCallback;
import com.telvalin.service.im.model.GetChatStatusResponse;
import com.telvalin.service.net.ServiceApiClient;

import uikit.api.NimUIKit;

public class AuditAlsoCheckOriginallyActivity extends BaseActivity {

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

    /**
     * Read from the "taskId" extra with a default of 0 when absent. The same value is used for the
     * detail request, for submit, and when forwarding to the other audit screen.
     */
    private int taskId;
    /**
     * Set only by a successful detail load and 0 before that. submit sends whatever value it holds
     * at the time.
     */
    private int warehouseId;

    /**
     * Stays empty until the detail arrives. The chat click checks for empty, so a tap before
     * loading, or for a task with no IM name, shows a toast instead of querying.
     */
    String imUsername = "";
    String userName = "";
    /**
     * Holds the reject dialog built most recently, so its confirm button can dismiss it. Each call
     * of showRefuseContractDialog replaces it.
     */
    private AlertDialog refuseContractDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_also_check_originally);
        // Binding must follow setContentView because ButterKnife looks the required views up in
        // the inflated layout and throws if one is missing.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        titleCenterText.setText(getResources().getString(R.string.audit_also_check));
        taskId = getIntent().getIntExtra("taskId", 0);
        // The waiting dialog stays up until one of the two detail callbacks dismisses it.
        showWaitingDialog();
        ServiceApiClient.getInstance().getTaskDetail(taskId, new TaskDetailsCallback() {

            @Override
            public void getTaskDetailSuccess(ReturnApplicationTaskDetailsInfo response) {
                // runOnUiThread runs the block at once when already on the main thread and posts
                // it otherwise, so views are touched only from the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();
                        mTvTaskNumber.setText("任务编号：" + response.getTaskNumber());
                        mTvEndTime.setText(response.getEndTime());
                        // The count is shown with a day suffix, e.g. a count of 3 displays as
                        // "3天".
                        mTvCountDown.setText(response.getCountDown() + "天");
                        mTvUserName.setText(response.getUserName());
                        imUsername = response.getImUsername();
                        userName = response.getUserName();
                        mTvAssetNo.setText("资产编号：" + response.getAssetNo());
                        mTvVin.setText(response.getVin());
                        mTvEnergyType.setText(response.getEnergyType());
                        // A plate type of exactly 1 selects the blue plate icon. Any other value,
                        // including 0, selects the green one.
                        mImPlateType.setImageResource(response.getPlateType() == 1 ? R.mipmap.license_plate_blue_icon : R.mipmap.license_plate_green_icon);
                        mTvPlateNumber.setText(response.getPlateNumber());
                        mTvVehicleTypeName.setText(response.getVehicleTypeName());
                        mTvWarehouseName.setText(response.getWarehouseName());
                        // Kept for submit, which sends it together with the warehouse name text
                        // set just above.
                        warehouseId = response.getWarehouseId();
                        mTvAssetDataName.setText(response.getAssetDataName());
                    }
                });
            }

            @Override
            public void getTaskDetailFailed(int errCode, final String p) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the dialog is closed and the message shown. The fields and
                        // warehouseId keep their earlier values.
                        dismissWaitingDialog();
                        showErrorToast(p);
                    }
                });
            }
        });

    }

    /**
     * One handler serves all five ids. mTvTitle2 has only a click binding and no field.
     */
    @OnClick({R.id.title_back, R.id.mTvRejected, R.id.mTvReturn, R.id.mTvChat, R.id.mTvTitle2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.mTvRejected:
                showRefuseContractDialog();
                break;
            case R.id.mTvReturn:
                // submit does not show the dialog itself but both of its callbacks dismiss it, so
                // it is shown here first.
                showWaitingDialog();
                submit(1, "");
                break;
            case R.id.mTvChat:
                // Guards against starting a chat with no IM user name, which is the case until the
                // detail has loaded.
                if (TextUtils.isEmpty(imUsername)) {
                    showErrorToast("对方不在线");
                    return;
                }
                showWaitingDialog();
                ServiceApiClient.getInstance().queryChatStatus(imUsername, new ChatStatusCallback() {

                    @Override
                    public void getChatStatusSuccess(GetChatStatusResponse res) {
                        runOnUiThread(() -> {
                            dismissWaitingDialog();

                            // When the response carries no data, the dialog is closed and nothing
                            // else happens, with no toast and no session.
                            if (res.getData() != null) {
                                GetChatStatusResponse.DataBean data = res.getData();
                                NimUIKit.startP2PSession(AuditAlsoCheckOriginallyActivity.this, imUsername, data);
                            }
                        });
                    }

                    @Override
                    public void getChatStatusFailed(int errCode, String errMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissWaitingDialog();
                                showErrorToast(errMsg);
                            }
                        });
                    }

                });
                break;
            case R.id.mTvTitle2:
                // Forwards the same taskId and finishes, so the other audit screen replaces this
                // one rather than stacking on top of it.
                Intent intent = new Intent(this, AuditAlsoCheckElsewhereActivity.class).putExtra("taskId", taskId);
                startActivity(intent);
                finish();
                break;

        }
    }

    // status 1 accepts the return, 0 rejects it with the given reason
    private void submit(int status, String refuseReason) {
        // Sends the task, the status, the stored warehouseId and the trimmed warehouse name
        // currently displayed, plus the reason (empty when accepting). Callers must show the
        // waiting dialog first.
        ServiceApiClient.getInstance().approveReturnApplication(taskId, status, warehouseId, mTvWarehouseName.getText().toString().trim(), 0.0, 0.0, refuseReason, new ApproveReturnCallback() {
            @Override
            public void approveReturnSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();
                        showSuccessToast("操作成功");
                        // On success the screen closes. On failure it stays open so the user can
                        // retry.
                        finish();
                    }
                });
            }

            @Override
            public void approveReturnFailed(int errCode, String p) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();
                        showErrorToast(p);
                    }
                });
            }
        });
    }

    /**
     * Builds a new dialog on every call and does not reuse an earlier one.
     */
    private void showRefuseContractDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.refuse_contract_dialog, null);
        EditText mRefuseContractReason = dialogView.findViewById(R.id.refuse_contract_reason_input);
        TextView surplusInputNumber = dialogView.findViewById(R.id.surplus_input_number);
        TextView mRefuseContractButton = dialogView.findViewById(R.id.refuse_contract_button);
        mRefuseContractReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The remaining-characters counter uses the trimmed length. For example, typing "
                // abc " leaves 3 counted characters, so the counter shows 17.
                int contentLength = s.toString().trim().length();
                surplusInputNumber.setText(String.valueOf(20 - contentLength));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The reason is trimmed before checking, so whitespace-only input counts as empty and the
        // dialog stays open with a toast.
        mRefuseContractButton.setOnClickListener(v -> {
            String refuseReason = mRefuseContractReason.getText().toString().trim();
            if (TextUtils.isEmpty(refuseReason)) {
                showErrorToast("请输入驳回原因");
                return;
            }
            // The dialog is dismissed before the waiting dialog appears, so the two are not shown
            // together.
            if (refuseContractDialog != null) {
                refuseContractDialog.dismiss();
            }
            showWaitingDialog();
            // Status 0 submits a rejection with the entered reason.
            submit(0, refuseReason);
        });

        dialog.setView(dialogView);
        // The field is assigned before show, so the confirm button's listener can always reach
        // this dialog.
        refuseContractDialog = dialog.create();
        refuseContractDialog.show();
    }
}
