/*
 * Exercises the return audit screen, started directly with a task id: refusal with a reason,
 * approval to a place picked on a second screen through a place search, and approval to the
 * business point. openAudit reads the back end's task list with Rent.call, starts the activity
 * with the found id and waits until the task number shows. Each test then checks its outcome by
 * further back-end calls: a title gone from or added to the task list, or the address and
 * coordinates a return task holds. The @Before login runs before every test, so every call carries
 * that user's token.
 */
package com.telvalin.service.jobs.yz;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.yz.AuditAlsoCheckElsewhereActivity;
import com.telvalin.service.ui.activity.yz.AuditAlsoCheckOriginallyActivity;
import com.telvalin.service.ui.activity.yz.SearchPoiActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Z12: refuse a return on the audit screen, with a reason, or approve it to the business point or
 * to another place. Nothing in the app starts the screen, so the test opens it with the pending
 * return application's task id.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnAuditTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Before
    public void shop() throws Exception {
        // Must run before openAudit, because Rent.call sends the session token as its
        // Authorization header.
        backend.login("13800138014");
    }

    @Test
    public void refuseReturnOnAuditScreen() throws Exception {
        AuditAlsoCheckOriginallyActivity audit = openAudit();
        // the customer returns the car tomorrow
        assertEquals("1天", Screens.text(audit, R.id.mTvCountDown));

        Screens.click(audit, R.id.mTvRejected);
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.refuse_contract_reason_input)).setText("车辆仍在合约期内");
        reason.findViewById(R.id.refuse_contract_button).performClick();
        // The screen finishing is the sign that the refusal request came back; only then is the
        // task list read.
        StubBackend.await(audit::isFinishing);
        assertFalse(Rent.tasks(backend).contains("还车申请待审核"));
    }

    /** Z12 elsewhere: the car is to come back to a place the shop picks; 退回 approves it. */
    @Test
    public void approveReturnElsewhere() throws Exception {
        AuditAlsoCheckOriginallyActivity audit = openAudit();
        Screens.click(audit, R.id.mTvTitle2);
        // Tapping the second title starts the elsewhere screen, and follow builds it from the
        // intent just started.
        AuditAlsoCheckElsewhereActivity elsewhere = Screens.follow(audit, AuditAlsoCheckElsewhereActivity.class);
        StubBackend.await(() -> !Screens.text(elsewhere, R.id.mTvTaskNumber).isEmpty());
        // With no address chosen, the return tap only toasts and sends nothing.
        Screens.click(elsewhere, R.id.mTvReturn);
        assertEquals("请选择归还地址", Screens.toast());

        Screens.click(elsewhere, R.id.mRelAddressParent);
        SearchPoiActivity search = Yz.openForResult(elsewhere, SearchPoiActivity.class);
        Screens.type(search, R.id.search_input, "杭州东站");
        ListView results = search.findViewById(R.id.resultList);
        // Search results arrive asynchronously, so the wait needs both an adapter and at least one
        // row before an item is clicked.
        StubBackend.await(() -> results.getAdapter() != null && results.getAdapter().getCount() > 0);
        Yz.clickItem(results, "杭州东站");
        StubBackend.await(search::isFinishing);
        Yz.back(elsewhere, search);
        // The picked place's address is what the warehouse field now shows.
        assertEquals("天城路1号", Screens.text(elsewhere, R.id.mTvWarehouseName));
        Screens.click(elsewhere, R.id.mTvReturn);
        StubBackend.await(elsewhere::isFinishing);
        assertEquals("操作成功", Screens.toast());
        // Reads the application back by the same taskId extra the screen was started with (0 if
        // the extra is missing).
        JsonObject held = Rent.call(backend, "/rent/deliver/getReturnApplicationInfo",
                "{\"taskId\":" + elsewhere.getIntent().getIntExtra("taskId", 0) + "}").getAsJsonObject("data");
        assertEquals("天城路1号", held.get("address").getAsString());
        assertTrue(Rent.tasks(backend).contains("待收车"));
    }

    /** Z12 original store: 退回 sends the car back to the shop's business point, where it is. */
    @Test
    public void approveReturnToBusinessPoint() throws Exception {
        // The business point is added before the screen opens, so the screen's load picks it up as
        // the warehouse.
        Rent.call(backend, "/addBusinessPoint", "{\"businessPointName\":\"良渚网点\",\"businessPointAddress\":\"良渚路1号\","
                + "\"longitude\":120.026,\"latitude\":30.375,\"cityName\":\"杭州市\",\"cityCode\":\"330100\"}");
        AuditAlsoCheckOriginallyActivity audit = openAudit();
        assertEquals("良渚网点", Screens.text(audit, R.id.mTvWarehouseName));
        Screens.click(audit, R.id.mTvReturn);
        StubBackend.await(audit::isFinishing);
        // The loop keeps the last task titled 待收车; with none, 0 stays and the lookup asks for task
        // 0.
        int returnTask = 0;
        for (JsonElement listed : Rent.call(backend, "/queryRentLiteTaskList", "{}").getAsJsonArray("data")) {
            if ("待收车".equals(listed.getAsJsonObject().get("title").getAsString())) {
                returnTask = listed.getAsJsonObject().get("taskId").getAsInt();
            }
        }
        JsonObject task = Rent.call(backend, "/getReturnTaskBasicInfo", "{\"taskId\":" + returnTask + "}")
                .getAsJsonObject("data").getAsJsonObject("rentBasicTask");
        assertEquals("良渚路1号", task.get("address").getAsString());
        // A 1e-9 tolerance lets coordinates that went through JSON doubles still compare equal.
        assertEquals(30.375, task.get("lat").getAsDouble(), 1e-9);
        assertEquals(120.026, task.get("lng").getAsDouble(), 1e-9);
    }

    /** Opens the audit screen on the pending return application, as nothing in the app does. */
    private AuditAlsoCheckOriginallyActivity openAudit() throws Exception {
        int taskId = 0;
        for (JsonElement task : Rent.call(backend, "/queryRentLiteTaskList", "{}").getAsJsonArray("data")) {
            // taskType 4 marks the return application; if several match, the last one wins, and if
            // none do, taskId stays 0.
            if (task.getAsJsonObject().get("taskType").getAsInt() == 4) {
                taskId = task.getAsJsonObject().get("taskId").getAsInt();
            }
        }
        AuditAlsoCheckOriginallyActivity audit = Screens.open(AuditAlsoCheckOriginallyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuditAlsoCheckOriginallyActivity.class).putExtra("taskId", taskId));
        // A non-empty task number means the screen's details request has come back.
        StubBackend.await(() -> !Screens.text(audit, R.id.mTvTaskNumber).isEmpty());
        return audit;
    }
}
