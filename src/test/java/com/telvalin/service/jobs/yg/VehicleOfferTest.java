/*
 * Publishes a vehicle offer on monthly payments from the earn-money screen in city id 1 and checks
 * that the home screen's shop counts pick it up. The model is chosen through two popups: the
 * brand, then the series with a confirm. The form is first submitted with the 3-year field empty
 * to see its toast, then completed and submitted again. Closing the success dialog finishes the
 * earn screen, and a pause and resume of the home screen then shows 1 held and 2 allowed.
 */
package com.telvalin.service.jobs.yg;

import android.view.View;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.activity.yg.MakeToMoneyActivity;
import com.telvalin.service.utils.UserSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * G4: a vehicle on monthly payments: the model from the brand and series pickers, the down
 * payment, the 2- and 3-year monthly prices and the final payment; the shop then holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleOfferTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void publishesAVehicle() throws Exception {
        Yg.login(backend, "13700000001");
        UserSession.getInstance().setCityId("1");
        // The controller is kept so the home screen can be paused and resumed after the offer is
        // published.
        ActivityController<MainActivity> controller = Yg.dashboard("深圳市");
        MainActivity main = controller.get();
        Screens.click(main, R.id.mRelToMakeMoney);
        MakeToMoneyActivity money = Screens.follow(main, MakeToMoneyActivity.class);
        // The default model name appearing shows the vehicle data has loaded before the picker is
        // opened.
        StubBackend.await(() -> Screens.text(money, R.id.mTvVehicleName).equals("2021款 1.5L 自动舒适版"));

        Screens.click(money, R.id.mLinSelectedVehicleModel);
        // Yg.popup returns the latest popup once its list has loaded; the series popup is fetched
        // once and reused for both the row and the confirm button.
        Yg.clickText(Yg.popup(), "丰田");
        View series = Yg.popup();
        Yg.clickText(series, "2021款 双擎 1.8L 先锋版");
        Yg.clickText(series, "确认");
        StubBackend.await(() -> Screens.text(money, R.id.mTvVehicleName).equals("2021款 双擎 1.8L 先锋版"));
        assertEquals("丰田", Screens.text(money, R.id.mTvVehicleBrandName));
        // The official price shown must be the one belonging to the series just picked.
        assertEquals("13.58万", Screens.text(money, R.id.mTvOfficialPrice));

        Screens.click(money, R.id.mIvUsedcar);
        Screens.type(money, R.id.mEtDownPayment, "20000");
        Screens.type(money, R.id.mEtTwoYear, "3000");
        Screens.click(money, R.id.mTvSubmit);
        // Submitting with only the 2-year price filled is refused with a toast naming the empty
        // 3-year field.
        assertEquals("3年合约月均付款不能为空", Screens.toast());
        Screens.type(money, R.id.mEtThreeYear, "2200");
        Screens.type(money, R.id.mEtFinalPayment, "10000");
        Screens.click(money, R.id.mTvSubmit);
        StubBackend.await(() -> Yg.dialog(R.id.mTvNeutral).contains("提交成功"));
        Yg.clickInDialog(R.id.mTvNeutral);
        assertTrue(money.isFinishing());

        // Pausing and resuming runs the home screen's onResume again, after which the new counts
        // are awaited.
        controller.pause().resume();
        StubBackend.await(() -> Screens.text(main, R.id.mTvHaveToAddLeft).equals("1"));
        // One vehicle held leaves 2 allowed.
        assertEquals("2", Screens.text(main, R.id.mTvCanAddLeft));
    }
}
