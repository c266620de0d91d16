/*
 * Publishes a plate plan from the plate tab of the earn-money screen in city id 5, whose plate
 * prefix shows as 京牌. It fills in new-energy, the down payment and the 1- and 5-year prices, and
 * expects the missing 3-year price to be refused with a toast. It then adds that price, toggles
 * the 10-year switch and submits until the success dialog shows. Afterwards the stub back end must
 * report a plate held and a broadcast that lists only the new-energy plate type.
 */
package com.telvalin.service.jobs.yg;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.activity.yg.MakeToMoneyActivity;
import com.telvalin.service.ui.fragment.yg.WarrantyCardFragment;
import com.telvalin.service.utils.UserSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * G5: a plate and maintenance-card plan (plate tab, in a plate-restricted city): energy type,
 * down payment, 1-, 3- and 5-year prices (the 10-year term switched off).
 */
@RunWith(RobolectricTestRunner.class)
public class PlateOfferTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void publishesAPlatePlan() throws Exception {
        Yg.login(backend, "13700000001");
        // The city id is set in the session before any screen opens, so the earn screen loads this
        // city's plate prefix.
        UserSession.getInstance().setCityId("5");
        MainActivity main = Yg.dashboard("北京市").get();
        Screens.click(main, R.id.mRelToMakeMoney);
        MakeToMoneyActivity money = Screens.follow(main, MakeToMoneyActivity.class);
        // The prefix appearing shows the city data has loaded, which happens before the plate tab
        // is tapped.
        StubBackend.await(() -> Screens.text(money, R.id.mTvPlateAbbreviation).equals("京牌"));
        Screens.click(money, R.id.mTvTabRightSmall);
        // The form fields belong to the fragment's view, while the submit button is on the
        // activity, which is why clicks go to money.
        View card = Yg.fragment(money, WarrantyCardFragment.class).getView();

        card.findViewById(R.id.mRbNewenergy).performClick();
        type(card, R.id.mEtDownPayment, "5000");
        type(card, R.id.mEtOneYear, "3000");
        type(card, R.id.mEtFiveYear, "12000");
        Screens.click(money, R.id.mTvSubmit);
        assertEquals("3年合约价格不能为空", Screens.toast());
        type(card, R.id.mEtThreeYear, "8000");
        // One click toggles the switch, which is how the plan comes to be submitted with the
        // 10-year term off.
        card.findViewById(R.id.mSwitchButtonTenYear).performClick();
        Screens.click(money, R.id.mTvSubmit);
        StubBackend.await(() -> Yg.dialog(R.id.mTvNeutral).contains("提交成功"));

        JsonObject shop = Yg.call(backend, "/lease/queryShop", "{}").getAsJsonObject();
        assertEquals(1, shop.get("hasPlates").getAsInt());
        // The broadcast list is compared as raw JSON, so it must hold exactly one entry.
        assertEquals("[\"新能源车牌保牌\"]", Yg.call(backend, "/lease/listBroadCasts", "{}")
                .getAsJsonObject().get("commodityVehicleTypeList").toString());
    }

    /**
     * Sets the field's text directly, without focus or key events; any text watcher still runs.
     */
    private static void type(View card, int id, String text) {
        ((TextView) card.findViewById(id)).setText(text);
    }
}
