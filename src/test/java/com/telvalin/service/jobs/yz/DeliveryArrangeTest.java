/*
 * Arranges a car for a signed contract from the 合约待排车 task. The arrange button on sub-tab 0 is
 * tapped and the confirmation dialog accepted. The back end's task list then holds a 待交车 task.
 */
package com.telvalin.service.jobs.yz;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.yz.VehicleManagerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Z9: arrange a vehicle for a signed contract (vehicle manager, delivery page, sub-tab 0). */
@RunWith(RobolectricTestRunner.class)
public class DeliveryArrangeTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void arrangeVehicle() throws Exception {
        backend.login("13800138012");
        VehicleManagerActivity manager = Screens.follow(Rent.task("合约待排车"), VehicleManagerActivity.class);
        // The button is checked for presence and for visibility, since findViewById gives null
        // before the row exists.
        StubBackend.await(() -> manager.findViewById(R.id.mTvLine) != null && manager.findViewById(R.id.mTvLine).isShown());
        Screens.click(manager, R.id.mTvLine);
        Rent.dialog(R.id.mTvPositive);
        StubBackend.await(() -> "排车成功".equals(Screens.toast()));
        // The new task is read from the back end rather than from the screen.
        assertTrue(Rent.tasks(backend).contains("待交车"));
    }
}
