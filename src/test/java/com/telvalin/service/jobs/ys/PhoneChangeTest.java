/*
 * Exercises the phone-change dialog on an order screen twice. First it enters a ten-digit number,
 * which must produce the format toast and leave the dialog open. Then it enters eleven digits,
 * which must succeed and be saved as the user's contactNumber on the stub server.
 */
package com.telvalin.service.jobs.ys;

import android.app.Dialog;
import android.widget.TextView;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.ys.RouteMessageActivity;

import org.robolectric.shadows.ShadowDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** S15: the driver changes his notification phone on an order; a malformed number is refused. */
@RunWith(RobolectricTestRunner.class)
public class PhoneChangeTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void changesNotificationPhone() throws Exception {
        Trips.listening(backend, "13800138815");
        RouteMessageActivity order = Trips.open();
        Screens.click(order, R.id.mTvChangePhone);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.mEtPhone)).setText("1391234567");
        dialog.findViewById(R.id.mTvPositive).performClick();
        assertEquals("手机号格式不正确", Screens.toast());
        // The dialog still showing proves the bad number was refused without closing it, so the
        // same dialog is reused for the second attempt.
        assertTrue(dialog.isShowing());

        ((TextView) dialog.findViewById(R.id.mEtPhone)).setText("13912345678");
        dialog.findViewById(R.id.mTvPositive).performClick();
        // The success toast is awaited rather than asserted at once, since it may come later than
        // the click.
        StubBackend.await(() -> "修改成功".equals(Screens.toast()));
        assertEquals("13912345678", backend.server.findUser("13800138815").profile.get("contactNumber").getAsString());
        Trips.close();
    }
}
