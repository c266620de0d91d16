package com.telvalin.service.jobs.yg;

import android.view.View;

import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.city.ActivitySelectCity;
import com.telvalin.service.ui.activity.main.MainActivity;
import com.telvalin.service.ui.activity.yg.MakeToMoneyActivity;
import com.telvalin.service.ui.fragment.yg.WarrantyCardFragment;
import com.telvalin.service.utils.UserSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * G3: the city to earn money in. Where the business is not open (or no city is chosen yet) the
 * plate tab asks for another city; a chosen city gives its plate prefix and, where plates are
 * restricted, opens the plate tab.
 */
@RunWith(RobolectricTestRunner.class)
public class EarnCityTest {
    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void choosesTheCity() throws Exception {
        Yg.login(backend, "13700000001");
        MainActivity main = Yg.dashboard("深圳市").get();
        Screens.click(main, R.id.mRelToMakeMoney);
        MakeToMoneyActivity money = Screens.follow(main, MakeToMoneyActivity.class);
        StubBackend.await(() -> "请选择城市".equals(Screens.toast()));

        pick(money, "\"深圳市\"还没有开通此业务哦，换个热门城市看看吧", "广东省", "惠州市");
        StubBackend.await(() -> "该城市暂未开通业务".equals(Screens.toast()));
        pick(money, "\"惠州市\"还没有开通此业务哦，换个热门城市看看吧", "浙江省", "杭州市");
        StubBackend.await(() -> Screens.text(money, R.id.mTvPlateAbbreviation).equals("浙A牌"));
        assertEquals("杭州市", Screens.text(money, R.id.mTvCity));
        assertEquals("7", UserSession.getInstance().getCityId());

        Screens.click(money, R.id.mTvTabRightSmall);
        assertTrue(Yg.fragment(money, WarrantyCardFragment.class).isVisible());
    }

    /** Taps the plate tab, confirms the dialog, picks the city and hands the picker's result back. */
    private static void pick(MakeToMoneyActivity money, String message, String province, String city) throws Exception {
        Screens.click(money, R.id.mTvTabRightSmall);
        assertTrue(Yg.dialog(R.id.mTvPositive).contains(message));
        Yg.clickInDialog(R.id.mTvPositive);
        ShadowActivity.IntentForResult started = shadowOf(money).getNextStartedActivityForResult();
        ActivitySelectCity picker = Screens.open(ActivitySelectCity.class, started.intent);
        View root = picker.getWindow().getDecorView();
        StubBackend.await(() -> Yg.texts(Yg.layout(root)).contains(province));
        Yg.clickText(root, province);
        Yg.clickText(Yg.layout(root), city);
        assertTrue(picker.isFinishing());
        shadowOf(money).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.idle();
    }
}
