/*
 * Checks that a car taken back under a contract shows as waiting for its bill on the vehicle
 * manager's sub-tab 5. The back end is first moved to the returned state with Rent.takeBack. The
 * screen is then opened from the 合约待排车 task, and its tab is selected once the TabLayout exists.
 */
package com.telvalin.service.jobs.yz;

import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.yz.VehicleManagerActivity;
import com.telvalin.service.ui.view.tablayout.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Z13: contracts awaiting orders or confirmation (vehicle manager, delivery page, sub-tab 5). */
@RunWith(RobolectricTestRunner.class)
public class BillAwaitingTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void showsReturnedContract() throws Exception {
        backend.login("13800138012");
        Rent.takeBack(backend);
        VehicleManagerActivity manager = Screens.follow(Rent.task("合约待排车"), VehicleManagerActivity.class);
        StubBackend.await(() -> !Rent.Views.all(manager.getWindow().getDecorView(), TabLayout.class).isEmpty());
        // getTabAt is zero-based, so index 5 is the sixth tab; the first TabLayout found in the
        // window is used.
        Rent.Views.all(manager.getWindow().getDecorView(), TabLayout.class).get(0).getTabAt(5).select();
        Rent.later();
        // Layout is redone on each check so that newly loaded rows are measured before their texts
        // are read.
        StubBackend.await(() -> {
            Rent.layout(manager);
            return Screens.texts(manager).contains("陈晨");
        });
        // the car is back, its contract waits for its bill
        assertTrue(Screens.texts(manager).contains("已还验"));
        assertTrue(Screens.texts(manager).contains("待出单车辆"));
    }
}
