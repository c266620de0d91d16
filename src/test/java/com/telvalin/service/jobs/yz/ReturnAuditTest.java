package com.telvalin.service.jobs.yz;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.yz.AuditAlsoCheckOriginallyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Z12: refuse a return on the audit screen, with a reason. Nothing in the app starts the screen,
 * so the test opens it with the pending return application's task id.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnAuditTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void refuseReturnOnAuditScreen() throws Exception {
        backend.login("13800138014");
        int taskId = 0;
        for (JsonElement task : Rent.call(backend, "/queryRentLiteTaskList", "{}").getAsJsonArray("data")) {
            if (task.getAsJsonObject().get("taskType").getAsInt() == 4) {
                taskId = task.getAsJsonObject().get("taskId").getAsInt();
            }
        }
        AuditAlsoCheckOriginallyActivity audit = Screens.open(AuditAlsoCheckOriginallyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuditAlsoCheckOriginallyActivity.class).putExtra("taskId", taskId));
        StubBackend.await(() -> !Screens.text(audit, R.id.mTvTaskNumber).isEmpty());
        // the customer returns the car tomorrow
        assertEquals("1天", Screens.text(audit, R.id.mTvCountDown));

        Screens.click(audit, R.id.mTvRejected);
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.refuse_contract_reason_input)).setText("车辆仍在合约期内");
        reason.findViewById(R.id.refuse_contract_button).performClick();
        StubBackend.await(audit::isFinishing);
        assertFalse(Rent.tasks(backend).contains("还车申请待审核"));
    }
}
