/*
 * Opens the vehicle manager from the pending return-application task and opens the popup from the
 * apply button. It picks rejection, then checks that the reason dialog refuses an empty reason and
 * accepts a typed one. Success is judged by the back end no longer listing the task, not by the
 * screen.
 */
package com.telvalin.service.jobs.yz;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.yz.VehicleManagerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Z11: refuse a customer's return application with a reason (delivery page, sub-tab 3). */
@RunWith(RobolectricTestRunner.class)
public class ReturnApplicationTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void refuseReturn() throws Exception {
        backend.login("13800138013");
        VehicleManagerActivity manager = Screens.follow(Rent.task("还车申请待审核"), VehicleManagerActivity.class);
        // findViewById returns null until the section is inflated, so the null check must come
        // before isShown.
        StubBackend.await(() -> manager.findViewById(R.id.mTvAlsoApplyVehicle) != null && manager.findViewById(R.id.mTvAlsoApplyVehicle).isShown());
        Screens.click(manager, R.id.mTvAlsoApplyVehicle);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        StubBackend.await(() -> popup.findViewById(R.id.mTvRejected) != null);
        popup.findViewById(R.id.mTvRejected).performClick();
        Screens.idle();
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.refuse_contract_button).performClick();
        // An empty reason only toasts and leaves the dialog open, which is why the same dialog is
        // reused after typing.
        assertEquals("请输入驳回原因", Screens.toast());
        ((EditText) reason.findViewById(R.id.refuse_contract_reason_input)).setText("车辆仍在合约期内");
        reason.findViewById(R.id.refuse_contract_button).performClick();
        // Polls the back end's task list through Rent.tasks, since the refusal's answer comes back
        // asynchronously.
        StubBackend.await(() -> !Rent.tasks(backend).contains("还车申请待审核"));
    }
}
