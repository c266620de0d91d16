package com.telvalin.service.jobs.yg;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * G1: main tab 1 shows the shop: offers held and still allowed (vehicles left, plates right), the
 * ticker of offers just published, and the contracts customers signed on his own offers.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void showsTheShop() throws Exception {
        Yg.login(backend, "13700000002");
        Yg.call(backend, "/lease/submitVehicleCommodity", "{\"cityId\":\"2\",\"conditionType\":1,\"vehicleTypeId\":301,"
                + "\"downPayment\":\"30000\",\"twoYearsPricing\":\"4000\",\"twoYearsStatus\":1,\"threeYearsStatus\":0}");
        Yg.login(backend, "13700000001");
        Yg.call(backend, "/lease/submitPlateCommodity", "{\"cityId\":\"1\",\"energyType\":2,\"downPayment\":\"0\","
                + "\"oneYearPricing\":\"3000\",\"oneYearStatus\":1}");

        MainActivity main = Yg.dashboard("深圳市").get();
        StubBackend.await(() -> Screens.texts(main).contains("燃油车牌保牌")
                && Screens.texts(main).contains("签约地点：深圳市福田区深南大道1006号"));
        assertEquals("0", Screens.text(main, R.id.mTvHaveToAddLeft));
        assertEquals("3", Screens.text(main, R.id.mTvCanAddLeft));
        assertEquals("1", Screens.text(main, R.id.mTvHaveToAddRight));
        assertEquals("2", Screens.text(main, R.id.mTvCanAddRight));
        assertEquals("帮我在·深圳市·赚钱", Screens.text(main, R.id.mTvMakeMoneyCity));
        List<String> shown = Screens.texts(main);
        assertTrue(shown.toString(), shown.contains("燃油车牌保牌") && shown.contains("137****0001"));
        // the seeded customers signed one contract on a Shenzhen fuel-car plate, one on the other user's offer
        assertEquals(1, ((android.support.v7.widget.RecyclerView) main.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        assertTrue(shown.toString(), shown.contains("已签约") && shown.contains("合约编号：ZL00000002"));
    }
}
