package com.telvalin.service.jobs.yz;

import android.content.Intent;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.yz.ContractDetailsActivity;
import com.telvalin.service.ui.activity.yz.ContractManagerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** Z20: the contract manager (personal center, 我的合同) lists the contract to audit and opens it. */
@RunWith(RobolectricTestRunner.class)
public class ContractManagerTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void openNewContract() throws Exception {
        backend.login("13800138015");
        // as PersonalCenterActivity starts it
        ContractManagerActivity manager = Screens.open(ContractManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContractManagerActivity.class));
        // the row's parts come in one after the other: wait for its button too
        StubBackend.await(() -> { Rent.later(); return Screens.texts(manager).containsAll(java.util.Arrays.asList("张伟", "审核合约")); });
        for (android.widget.TextView tab : Rent.Views.all(manager.getWindow().getDecorView(), android.widget.TextView.class)) {
            if (tab.getId() == R.id.mTvTabRight && tab.isShown()) {
                assertTrue("审核合约".contentEquals(tab.getText()));
                tab.performClick();
            }
        }
        ContractDetailsActivity details = Screens.follow(manager, ContractDetailsActivity.class);
        Rent.later();
        StubBackend.await(() -> Screens.texts(details).contains("张伟"));
    }
}
