/*
 * Logs in one user per test and drives the leasing calls of ServiceApiClient against the stub back
 * end. Each call gets an anonymous callback that feeds an Outcome, and the test blocks on await.
 * The city test passes the id of the first listed restricted-plate city into the detail query, so
 * the two calls must run in that order. The shop test offers a vehicle, reads the shop's
 * hasVehicles flag, deletes the commodity and reads the flag again.
 */
package com.telvalin.service.net;

import com.telvalin.service.StubBackend;
import com.telvalin.service.net.yg.callback.DeleteCommodityCallback;
import com.telvalin.service.net.yg.callback.ListCitysCallback;
import com.telvalin.service.net.yg.callback.QueryCityDetailCallback;
import com.telvalin.service.net.yg.callback.QueryShopCallback;
import com.telvalin.service.net.yg.callback.SubmitVehicleCommodityCallback;
import com.telvalin.service.net.yg.model.DeleteCommodityResponse;
import com.telvalin.service.net.yg.model.ListCitysResponse;
import com.telvalin.service.net.yg.model.QueryCityDetailResponse;
import com.telvalin.service.net.yg.model.QueryShopResponse;
import com.telvalin.service.net.yg.model.SubmitVehicleCommodityResponse;
import com.telvalin.service.utils.UserSession;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Leasing (yg) through ServiceApiClient against the stub back end: picking a city and reading its
 * plate rules (C1, G3), offering a vehicle in the shop and deleting it again (G1, G2, G4).
 */
@RunWith(RobolectricTestRunner.class)
public class LeaseTest {
    @Rule
    public StubBackend backend = new StubBackend();

    /**
     * The client is a process-wide instance from getInstance, shared with everything else that
     * calls it in the test.
     */
    private final ServiceApiClient api = ServiceApiClient.getInstance();

    @Before
    public void logIn() throws Exception {
        backend.login("13922220001");
    }

    @Test
    public void cityFromTheListHasItsPlateRules() throws Exception {
        final Outcome<ListCitysResponse> cities = new Outcome<>();
        api.queryCities(new ListCitysCallback() {
            @Override public void onSuccess(ListCitysResponse r) { cities.succeed(r); }
            @Override public void onFailure(int code, String message) { cities.fail(code, message); }
        });
        // Takes the first entry of the restricted-plate city list; its numeric cityId is turned
        // into a string for the detail query.
        ListCitysResponse.DataBean.RestrictedPlateCityListBean hot = cities.await().value.getData().getRestrictedPlateCityList().get(0);

        final Outcome<QueryCityDetailResponse> detail = new Outcome<>();
        api.queryCityDetail(String.valueOf(hot.getCityId()), new QueryCityDetailCallback() {
            @Override public void onSuccess(QueryCityDetailResponse r) { detail.succeed(r); }
            @Override public void onFailure(int code, String message) { detail.fail(code, message); }
        });
        assertEquals("深圳市", hot.getRegion());
        assertEquals("粤B", detail.await().value.getData().getPlateAbbreviation());
        // Checks the region, plate abbreviation and restricted-plate flag exactly as the stub
        // returns them for that first city.
        assertEquals(1, detail.value.getData().getRestrictedPlate());
    }

    @Test
    public void offeredVehicleIsInTheShopUntilDeleted() throws Exception {
        // The session's city id is set before submitting, since the submit call is made for the
        // current session.
        UserSession.getInstance().setCityId("1");
        final Outcome<Void> offered = new Outcome<>();
        api.submitVehicleCommodity(1, 301, "20000", "3500", 1, "0", 0, "0", UserSession.getInstance().getToken(),
                new SubmitVehicleCommodityCallback() {
                    @Override public void onSuccess(SubmitVehicleCommodityResponse r) { offered.succeed(); }
                    @Override public void onFailure(int code, String message) { offered.fail(code, message); }
                });
        // assertNull on the message rather than a success flag, so a failure shows the server's
        // message in the assertion error.
        assertNull(offered.await().message);
        // The flag reads 1 while the offer stands and 0 once it is deleted; the second shop() call
        // runs after the delete.
        assertEquals(1, shop().getHasVehicles());

        final Outcome<Void> deleted = new Outcome<>();
        api.deleteCommodity(1, new DeleteCommodityCallback() {
            @Override public void onSuccess(DeleteCommodityResponse r) { deleted.succeed(); }
            @Override public void onFailure(int code, String message) { deleted.fail(code, message); }
        });
        assertNull(deleted.await().message);
        assertEquals(0, shop().getHasVehicles());
    }

    /**
     * A fresh queryShop on each call, so each reading reflects the stub's current state.
     */
    private QueryShopResponse.DataBean shop() throws Exception {
        final Outcome<QueryShopResponse> shop = new Outcome<>();
        api.queryShop(new QueryShopCallback() {
            @Override public void onSuccess(QueryShopResponse r) { shop.succeed(r); }
            @Override public void onFailure(int code, String message) { shop.fail(code, message); }
        });
        return shop.await().value.getData();
    }
}
