/*
 * Drives the vehicle manager screen, reached through the task list's arrangement task, to its
 * third sub-tab, where in-use contracts load. Both tests log in on the StubBackend rule, wait
 * until a TabLayout exists, select tab index 2 and run the main looper's delayed work through
 * Rent.later. The second test holds the stub server object's monitor while it switches the tab and
 * tears the screen down. It then waits for the server to count the requests and idles for a
 * second, so callbacks arriving after destruction run against the dead screen.
 */
package com.telvalin.service.jobs.yz;

import android.app.Activity;

import com.telvalin.service.ui.view.tablayout.TabLayout;

import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.yz.VehicleManagerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Z10: the in-use contracts (vehicle manager, delivery page, sub-tab 2). */
@RunWith(RobolectricTestRunner.class)
public class InUseContractsTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void showsInUseContracts() throws Exception {
        backend.login("13800138012");
        VehicleManagerActivity manager = Screens.follow(Rent.task("合约待排车"), VehicleManagerActivity.class);
        // The tabs are inflated after the screen's own loading, so get(0) below is only safe once
        // at least one TabLayout is found in the decor view.
        StubBackend.await(() -> !Rent.Views.all(manager.getWindow().getDecorView(), TabLayout.class).isEmpty());
        Rent.Views.all(manager.getWindow().getDecorView(), TabLayout.class).get(0).getTabAt(2).select();
        Rent.later();
        // Each poll lays the window out again, because list rows only bind, and their texts only
        // become readable, after a layout pass.
        StubBackend.await(() -> {
            Rent.layout(manager);
            return Screens.texts(manager).contains("使用中合约");
        });
        // the first in-use contract: 陈晨's, who has applied to return the car
        assertTrue(Screens.texts(manager).contains("陈晨"));
    }

    /** The page left before its business point and contracts have come: their late answers find it gone. */
    @Test
    public void leftBeforeTheContractsCome() throws Exception {
        backend.login("13800138022");
        Activity tasks = Rent.task("合约待排车");
        ActivityController<VehicleManagerActivity> manager =
                Robolectric.buildActivity(VehicleManagerActivity.class, shadowOf(tasks).getNextStartedActivity()).setup();
        StubBackend.await(() -> !Rent.Views.all(manager.get().getWindow().getDecorView(), TabLayout.class).isEmpty());
        // Taking the count before the switch lets the wait below tell a request made by the tab
        // switch from the ones the screen made on opening.
        int asked = backend.server.hits("/queryBusinessPoint");
        synchronized (backend.server) {
            Rent.Views.all(manager.get().getWindow().getDecorView(), TabLayout.class).get(0).getTabAt(2).select();
            Rent.later();
            // Pause, stop and destroy follow lifecycle order and run inside the same lock as the
            // tab switch.
            manager.pause().stop().destroy();
        }
        StubBackend.await(() -> backend.server.hits("/queryBusinessPoint") > asked
                && backend.server.hits("/getVehicleDeliveryContractList") > 0);
        // Roughly one second of wall time, idling every 10 ms; the test passes as long as no late
        // callback throws while idling.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            Screens.idle();
        }
    }
}
