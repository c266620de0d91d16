/*
 * Publishes one vehicle offer through the stub back end, opens the shop tab and deletes the offer
 * from the screen. It checks the confirm dialog's texts and the success toast. It also checks that
 * the counts go from 1 held to 0 held and 3 allowed, that the delete button is disabled, and that
 * the back end's shop query reports no vehicles.
 */
package com.telvalin.service.jobs.yg;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** G2: "删除" under the vehicles, confirmed, takes a vehicle offer off the shop. */
@RunWith(RobolectricTestRunner.class)
public class DeleteCommodityTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void deletesAVehicleOffer() throws Exception {
        Yg.login(backend, "13700000001");
        Yg.call(backend, "/lease/submitVehicleCommodity", "{\"cityId\":\"1\",\"conditionType\":2,\"vehicleTypeId\":101,"
                + "\"downPayment\":\"10000\",\"twoYearsPricing\":\"2500\",\"twoYearsStatus\":1,\"threeYearsStatus\":0}");
        MainActivity main = Yg.dashboard("深圳市").get();
        // The offer published just before shows as one held vehicle.
        assertEquals("1", Screens.text(main, R.id.mTvHaveToAddLeft));

        Screens.click(main, R.id.mTvDeleteLeft);
        // Yg.dialog lists the dialog's shown texts in view-tree order: title, message, then the
        // two buttons.
        assertEquals("[提示, 是否删除该商品, 确定, 取消]", Yg.dialog(R.id.mTvPositive).toString());
        Yg.clickInDialog(R.id.mTvPositive);
        StubBackend.await(() -> "删除成功".equals(Screens.toast()) && Screens.text(main, R.id.mTvHaveToAddLeft).equals("0"));
        // With no vehicle held, the allowed count goes back to 3.
        assertEquals("3", Screens.text(main, R.id.mTvCanAddLeft));
        assertFalse(main.findViewById(R.id.mTvDeleteLeft).isEnabled());
        // Checks the back end itself, through queryShop as the same user, not only what the screen
        // shows.
        assertEquals(0, Yg.call(backend, "/lease/queryShop", "{}").getAsJsonObject().get("hasVehicles").getAsInt());
    }
}
