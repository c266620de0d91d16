/*
 * Follows a merchant setting a business point end to end. The vehicle manager is started the way
 * VehicleManagerActivity.newInstance starts it, and each later screen is opened by following the
 * intent its caller started. The name is typed on the edit screen. The address comes back from the
 * place search, which takes its city from the city picker. Results are handed back through
 * Yz.back. The manager's controller is paused and stopped while the edit screen is on top and
 * restarted afterwards. The stock page then shows the saved point, which is also checked on the
 * 用车管理 page.
 */
package com.telvalin.service.jobs.yz;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.telvalin.service.R;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.city.ActivitySelectCity;
import com.telvalin.service.ui.activity.yz.EditParkingSpotsActivity;
import com.telvalin.service.ui.activity.yz.SearchPoiActivity;
import com.telvalin.service.ui.activity.yz.VehicleManagerActivity;
import com.telvalin.service.ui.fragment.yz.VehicleInFragment;
import com.telvalin.service.ui.fragment.yz.delivery.UseManagerFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Z8: the merchant, who has no business point yet, sets one from the vehicle manager's stock page:
 * its name, and its place found in the place search (in the city picked there); it is then shown
 * on the stock page and on the 用车管理 page.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessPointJobTest {

    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void z8SetBusinessPoint() throws Exception {
        backend.login("13800138000");
        // A plain activity is the caller: newInstance starts the manager from it, and its shadow
        // yields the intent the manager is built with.
        Activity taskList = Robolectric.buildActivity(Activity.class).setup().get();
        VehicleManagerActivity.newInstance(taskList, 0);
        ActivityController<VehicleManagerActivity> controller = Robolectric.buildActivity(VehicleManagerActivity.class,
                shadowOf(taskList).getNextStartedActivity()).setup();
        VehicleManagerActivity manager = controller.get();
        Screens.idle();
        Yz.tab(manager, R.id.mTabLayout, "在库车辆");
        View stock = Yz.page(manager, VehicleInFragment.class);
        Yz.await(() -> Yz.texts(stock).contains("添加营业网点"));

        Yz.clickText(stock, "添加营业网点");
        EditParkingSpotsActivity spot = Screens.follow(manager, EditParkingSpotsActivity.class);
        // The manager goes to the background while the edit screen is on top; restarting it later
        // is what brings the stock page back to the front.
        controller.pause().stop();
        Screens.click(spot, R.id.mTvComplete);
        // Completing with an empty name is refused with a toast before any address is set.
        assertEquals("停车点名称不能为空", Screens.toast());
        Screens.type(spot, R.id.mEditTextName, "滨江网点");

        Screens.click(spot, R.id.mEtAddress);
        SearchPoiActivity search = Yz.openForResult(spot, SearchPoiActivity.class);
        Screens.click(search, R.id.current_city);
        ActivitySelectCity cities = Yz.openForResult(search, ActivitySelectCity.class);
        // Each picker level is awaited before its entry is clicked, so the province list must show
        // before 浙江省 is tapped, and the city list before 杭州市.
        Yz.await(() -> Yz.popupShows(cities.getWindow().getDecorView(), "浙江省"));
        Yz.clickText(cities, "浙江省");
        Yz.await(() -> Yz.popupShows(cities.getWindow().getDecorView(), "杭州市"));
        Yz.clickText(cities, "杭州市");
        // Yz.back hands the picker's result to the search screen that opened it for a result; the
        // current city label then reads the pick.
        Yz.back(search, cities);
        assertEquals("杭州市", Screens.text(search, R.id.current_city));

        Screens.type(search, R.id.search_input, "杭州东站");
        ListView results = search.findViewById(R.id.resultList);
        // Results are clicked only once the list has an adapter holding at least one row.
        Yz.await(() -> results.getAdapter() != null && results.getAdapter().getCount() > 0);
        Yz.clickItem(results, "杭州东站");
        Yz.await(search::isFinishing);
        // The search result goes back the same way to the edit screen, whose address field then
        // shows the picked place's address.
        Yz.back(spot, search);
        assertEquals("天城路1号", Screens.text(spot, R.id.mEtAddress));

        Screens.click(spot, R.id.mTvComplete);
        Yz.await(spot::isFinishing);
        assertEquals("添加成功", Screens.toast());
        JsonObject point = Yz.call(backend, "/queryBusinessPoint", "{}").getAsJsonObject();
        assertEquals("滨江网点", point.get("businessPointName").getAsString());
        assertEquals("天城路1号", point.get("businessPointAddress").getAsString());
        // the station's exit, where a start point is picked up
        assertEquals(30.289902, point.get("latitude").getAsDouble(), 1e-6);
        assertEquals(120.211371, point.get("longitude").getAsDouble(), 1e-6);

        // back on the stock page, and on 用车管理
        controller.restart().resume();
        Yz.await(() -> Yz.texts(stock).contains("滨江网点"));
        assertTrue(Yz.texts(stock).contains("天城路1号"));
        Yz.tab(manager, R.id.mTabLayout, "车辆交付");
        Yz.clickText(manager, "用车管理");
        // useManager returns null until the fragment has a view, so the null check comes before
        // its texts are read.
        Yz.await(() -> useManager(manager) != null && Yz.texts(useManager(manager)).contains("滨江网点"));
        assertTrue(Yz.texts(useManager(manager)).contains("天城路1号"));
    }

    /**
     * Searches the child fragments of each top-level page for a UseManagerFragment that has a
     * view, and returns the first such view.
     */
    private static View useManager(VehicleManagerActivity manager) {
        for (Fragment page : manager.getSupportFragmentManager().getFragments()) {
            for (Fragment fragment : page.getChildFragmentManager().getFragments()) {
                if (fragment instanceof UseManagerFragment && fragment.getView() != null) {
                    return fragment.getView();
                }
            }
        }
        // Null while no such fragment has been created or laid out yet.
        return null;
    }
}
