/*
 * Starts the app from its start screen, opens the main screen's 友租 tab and reads the to-do list.
 * It checks that each row's "详情" tap starts the right screen with the right extras. Back-end state
 * is set and read through Yz.call as the logged-in user, and task() finds tasks by title, so
 * expected ids come from the back end. titles() and row() scroll position by position and lay the
 * window out each time, since only bound positions have a view holder. details() drains the start
 * queue first, so it returns only what its own tap started, or null. After a vehicle is arranged
 * and a return approved, the test calls Yz.pass and waits until the list shows the new delivery
 * and return tasks.
 */
package com.telvalin.service.jobs.yz;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.activity.main.StartActivity;
import com.telvalin.service.ui.activity.yz.AlsoToStorehouseActivity;
import com.telvalin.service.ui.activity.yz.ContractDetailsActivity;
import com.telvalin.service.ui.activity.yz.SubmitToStorehouseActivity;
import com.telvalin.service.ui.activity.yz.VehicleManagerActivity;
import com.telvalin.service.ui.fragment.yz.YZShopsFragment;
import com.telvalin.service.utils.PermissionRequester;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Z1: the to-do task list on the main screen's third tab (友租) of an authenticated merchant, and
 * the screen each task's "详情" opens (the screens themselves are jobs Z2-Z22). Tasks that appear
 * later (a vehicle arranged, a return approved) show with the list's next refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskListJobTest {

    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void z1TaskList() throws Exception {
        // Login comes first because every Yz.call and the app's own requests use this session.
        backend.login("13800138000");
        // The user is authenticated through the back end before the app starts, as the list shown
        // is that of an authenticated merchant.
        Yz.call(backend, "/individualAuthentication", "{\"userName\":\"王磊\",\"identityNumber\":\"11010519491231002X\",\"sex\":0,"
                + "\"identityMainCardPhoto\":\"front.jpg\",\"identityViceCardPhoto\":\"back.jpg\"}");
        // a vehicle whose entry stopped after its first page
        Yz.call(backend, "/addLiteBasicVehicleInfo", "{\"basicVehicleInfo\":{\"vin\":\"LSVAU2180N2199999\",\"plateNumber\":\"浙A5K2M8\","
                + "\"plateType\":1,\"energyType\":2,\"vehicleBrandId\":1,\"vehicleTypeId\":101,"
                + "\"estimateExitTime\":" + (System.currentTimeMillis() + 400L * 24 * 3600 * 1000) + "}}");

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionRequester.permissions);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Idling three seconds of looper time lets the start screen's delayed work start the main
        // screen, which the next line follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = Screens.follow(start, MainActivity.class);
        Yz.clickText(main, "友租");
        RecyclerView list = tasks(main).findViewById(R.id.mRecyclerView);
        // More than one row is required because the list fills asynchronously after the tab is
        // shown.
        Yz.await(() -> list.getAdapter().getItemCount() > 1);
        // Order matters: the assertion compares the list's rows top to bottom as scrolled through.
        assertEquals(Arrays.asList("新合约待审核", "合约待排车", "还车申请待审核", "续约待确认", "车辆信息待完善"), titles(list));
        assertEquals("张伟 月租 大众 朗逸", Yz.text(row(list, "新合约待审核"), R.id.mTvContractType));

        // Fetched before the tap so the opened intent's contract id can be checked against the
        // back end's.
        JsonObject audit = task("新合约待审核");
        Intent opened = details(main, list, "新合约待审核");
        assertEquals(ContractDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(0, opened.getIntExtra("EXTRA_TYPE", -1));
        assertEquals(audit.get("contractId").getAsInt(), opened.getIntExtra("EXTRA_CONTRACT_ID", -1));
        opened = details(main, list, "续约待确认");
        assertEquals(ContractDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("EXTRA_TYPE", -1));
        assertEquals(task("续约待确认").get("contractId").getAsInt(), opened.getIntExtra("EXTRA_CONTRACT_ID", -1));
        // the renewal's details: the vehicle's section folds, the deposits stay
        ContractDetailsActivity renewal = Screens.open(ContractDetailsActivity.class, opened);
        // Each poll runs delayed work first, since the details screen fills its sections one by
        // one.
        Yz.await(() -> { Rent.later(); return !Screens.text(renewal, R.id.mTvVIN).isEmpty(); });
        Screens.fold(renewal, R.id.mRelTuckUpFirst, R.id.mTvVIN, R.id.mTvVehicleDepositAmount);
        opened = details(main, list, "合约待排车");
        assertEquals(VehicleManagerActivity.class.getName(), opened.getComponent().getClassName());
        // Arrangement opens the manager at position 0 and the return application at position 3;
        // the return application test treats that screen as sub-tab 3.
        assertEquals(0, opened.getIntExtra("task_position", -1));
        opened = details(main, list, "还车申请待审核");
        assertEquals(VehicleManagerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("task_position", -1));
        // A row with no details screen starts nothing, so details returns null and the app only
        // toasts.
        assertNull(details(main, list, "车辆信息待完善"));
        assertEquals("暂无详情", Screens.toast());

        // the signed contract gets a vehicle and the return is approved (jobs Z9, Z11): the next
        // refresh lists the delivery and the return
        JsonObject signed = task("合约待排车");
        // The car is looked up by plate so its back-end id can be used in the arrangement call.
        int carId = Yz.vehicle(backend, "浙A9B2C7").get("carId").getAsInt();
        Yz.call(backend, "/arrangeVehicle", "{\"contractId\":" + signed.get("contractId") + ",\"carId\":" + carId + "}");
        Yz.call(backend, "/approveReturnApplication", "{\"taskId\":" + task("还车申请待审核").get("taskId")
                + ",\"status\":1,\"returningWarehouse\":0,\"address\":\"杭州市西湖区文三路478号\",\"lng\":120.129,\"lat\":30.278}");
        // Time is passed so the list's next refresh can come; the await then polls until both new
        // titles appear.
        Yz.pass(10000);
        Yz.await(() -> titles(list).contains("待交车") && titles(list).contains("待收车"));
        opened = details(main, list, "待交车");
        assertEquals(SubmitToStorehouseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(task("待交车").get("taskId").getAsInt(), opened.getIntExtra("deliveryTaskId", -1));
        opened = details(main, list, "待收车");
        assertEquals(AlsoToStorehouseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(task("待收车").get("taskId").getAsInt(), opened.getIntExtra("returnTaskId", -1));
    }

    /** The task with this title, as the back end lists it. */
    private JsonObject task(String title) throws Exception {
        // Returns the first task with a matching title.
        for (JsonElement task : Yz.call(backend, "/queryRentLiteTaskList", "{}").getAsJsonArray()) {
            if (task.getAsJsonObject().get("title").getAsString().equals(title)) {
                return task.getAsJsonObject();
            }
        }
        // Failing with an AssertionError that names the title makes a missing task a test failure
        // rather than a null.
        throw new AssertionError("no task " + title);
    }

    private static View tasks(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only a visible YZShopsFragment counts, so rows come from the list actually on
            // screen.
            if (fragment instanceof YZShopsFragment && fragment.isVisible()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("the task list isn't shown");
    }

    /** The titles of the list's rows, scrolling through it. */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // RecyclerView binds only positions near the viewport; scrolling and then laying out
            // makes position i bound, and an unbound null holder is skipped.
            list.scrollToPosition(i);
            Yz.layout(list.getRootView());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                titles.add(Yz.text(holder.itemView, R.id.mTvContractTitle));
            }
        }
        return titles;
    }

    /** Scrolls the list to the row with this title. */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Yz.layout(list.getRootView());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && title.equals(Yz.text(holder.itemView, R.id.mTvContractTitle))) {
                return holder.itemView;
            }
        }
        // The message includes the titles found, so a failure shows what the list held.
        throw new AssertionError("no task " + title + " in " + titles(list));
    }

    /** Taps the row's "详情"; returns the screen it opened, or null. */
    private static Intent details(MainActivity main, RecyclerView list, String title) {
        // Drains earlier started activities so the intent returned below is only the one this tap
        // starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // only what this tap opens
        }
        Yz.click(row(list, title), R.id.mTvDetails);
        // Null when the tap started no activity.
        return shadowOf(main).getNextStartedActivity();
    }
}
