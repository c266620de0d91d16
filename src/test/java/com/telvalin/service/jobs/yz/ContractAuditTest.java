/*
 * Audits a new contract reached from the 新合约待审核 task. The audit dialog opens from the left tab. An
 * empty price is refused and 2650 is accepted. The screen then closes and the task leaves the back
 * end's task list.
 */
package com.telvalin.service.jobs.yz;

import android.app.Dialog;
import android.widget.EditText;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.yz.ContractDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Z18: audit a new contract from the task list and confirm the deal price. */
@RunWith(RobolectricTestRunner.class)
public class ContractAuditTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void confirmDeal() throws Exception {
        backend.login("13800138014");
        ContractDetailsActivity details = Screens.follow(Rent.task("新合约待审核"), ContractDetailsActivity.class);
        Rent.later();
        StubBackend.await(() -> Screens.texts(details).contains("张伟"));
        // The deposit is shown with two decimals and the 元 suffix, as in 3000.00元.
        assertEquals("3000.00元", Screens.text(details, R.id.mTvVehicleDepositAmount));
        Screens.click(details, R.id.mTvLeftTab);
        Dialog audit = ShadowDialog.getLatestDialog();
        ((EditText) audit.findViewById(R.id.mEtPrice)).setText("");
        audit.findViewById(R.id.mTvPositive).performClick();
        assertEquals("请输入成交价格", Screens.toast());
        ((EditText) audit.findViewById(R.id.mEtPrice)).setText("2650");
        audit.findViewById(R.id.mTvPositive).performClick();
        StubBackend.await(() -> "已成交".equals(Screens.toast()));
        // A successful deal finishes the details screen.
        assertTrue(details.isFinishing());
        // The task list is read from the back end, not from the screen.
        assertTrue(!Rent.tasks(backend).contains("新合约待审核"));
    }
}
