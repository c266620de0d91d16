package com.telvalin.service.jobs.yz;

import com.telvalin.service.ui.view.tablayout.TabLayout;

import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.yz.VehicleManagerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Z10: the in-use contracts (vehicle manager, delivery page, sub-tab 2). */
@RunWith(RobolectricTestRunner.class)
public class InUseContractsTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void showsInUseContracts() throws Exception {
        backend.login("13800138012");
        VehicleManagerActivity manager = Screens.follow(Rent.task("合约待排车"), VehicleManagerActivity.class);
        StubBackend.await(() -> !Rent.Views.all(manager.getWindow().getDecorView(), TabLayout.class).isEmpty());
        Rent.Views.all(manager.getWindow().getDecorView(), TabLayout.class).get(0).getTabAt(2).select();
        Rent.later();
        StubBackend.await(() -> {
            Rent.layout(manager);
            return Screens.texts(manager).contains("使用中合约");
        });
        // the first in-use contract: 陈晨's, who has applied to return the car
        assertTrue(Screens.texts(manager).contains("陈晨"));
    }
}
