/*
 * Runs the ride-sharing driver flow of ServiceApiClient against the stub back end, one fresh phone
 * number per test so drivers never share state. certifiedDriver must come first, since it logs in
 * and submits the licence and the car. acceptFirstInvitation then switches listening on, fetches
 * invitations and accepts the first, returning its id for the order calls. Each call wraps an
 * anonymous callback around an Outcome, and the test blocks on await. Success is asserted through
 * a null message, so any failure surfaces the server's text.
 */
package com.telvalin.service.net;

import com.telvalin.service.StubBackend;
import com.telvalin.service.net.ys.callback.AcceptInvitationCallback;
import com.telvalin.service.net.ys.callback.CancelItineraryCallback;
import com.telvalin.service.net.ys.callback.GetDriverUnexpiredItineraryCallback;
import com.telvalin.service.net.ys.callback.LiftApplyDrawCallback;
import com.telvalin.service.net.ys.callback.LiftyOrderInfoCallback;
import com.telvalin.service.net.ys.callback.ListOrderInvitationsCallback;
import com.telvalin.service.net.ys.callback.ListUnreceivedOrdersCallback;
import com.telvalin.service.net.ys.callback.ModifyOrderStatusCallback;
import com.telvalin.service.net.ys.callback.QueryCapitalFlowCallback;
import com.telvalin.service.net.ys.callback.QueryDrawRoleCallback;
import com.telvalin.service.net.ys.callback.QueryOrderStatusCallback;
import com.telvalin.service.net.ys.callback.ReleaseItineraryCallback;
import com.telvalin.service.net.ys.callback.SubmitBindingCarCallback;
import com.telvalin.service.net.ys.callback.SubmitDrivingLicenseCallback;
import com.telvalin.service.net.ys.callback.UpdateHearingStatusCallback;
import com.telvalin.service.net.ys.model.AcceptInvitationResponse;
import com.telvalin.service.net.ys.model.CancelItineraryResponse;
import com.telvalin.service.net.ys.model.GetDriverUnexpiredItineraryResponse;
import com.telvalin.service.net.ys.model.LiftApplyDrawResponse;
import com.telvalin.service.net.ys.model.LiftyOrderInfoResponse;
import com.telvalin.service.net.ys.model.ListOrderInvitationsResponse;
import com.telvalin.service.net.ys.model.ListUnreceivedOrdersResponse;
import com.telvalin.service.net.ys.model.ModifyOrderStatusResponse;
import com.telvalin.service.net.ys.model.QueryCapitalFlowResponse;
import com.telvalin.service.net.ys.model.QueryDrawRoleResponse;
import com.telvalin.service.net.ys.model.QueryOrderStatusResponse;
import com.telvalin.service.net.ys.model.ReleaseItineraryResponse;
import com.telvalin.service.net.ys.model.SubmitBindingCarResponse;
import com.telvalin.service.net.ys.model.SubmitDrivingLicenseResponse;
import com.telvalin.service.net.ys.model.UpdateHearingStatusResponse;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Ride sharing (ys) through ServiceApiClient against the stub back end: a certified driver
 * publishes and cancels a route (S5, S7), takes a passenger's invitation (S9-S11), carries the
 * trip to arrival and withdraws the fare (S12, S18, S19); another driver is then turned away.
 */
@RunWith(RobolectricTestRunner.class)
public class LiftTest {
    @Rule
    public StubBackend backend = new StubBackend();

    /**
     * A shared instance from getInstance; polling it starts would outlive a single test.
     */
    private final ServiceApiClient api = ServiceApiClient.getInstance();

    @After
    public void stopPolling() {
        // Stopped after every test so polling left running by one test does not keep reaching the
        // stub in the next.
        api.stopAllPolling();
    }

    @Test
    public void releasedRouteIsListedThenCancelled() throws Exception {
        certifiedDriver("13911110001");
        final Outcome<Void> released = new Outcome<>();
        // Departure is set one hour ahead (now plus 3,600,000 ms); each place is given as
        // longitude then latitude.
        api.releaseItinerary("深圳市", "深圳市", "440300", "440300", "深圳北站", "科技园", 1, "致远中路28号", 114.029, 22.609,
                "高新南一道", 113.952, 22.540, System.currentTimeMillis() + 3600000, 1, 1, new ReleaseItineraryCallback() {
                    @Override public void onSuccess(ReleaseItineraryResponse r) { released.succeed(); }
                    @Override public void onError(int code, String message) { released.fail(code, message); }
                });
        assertNull(released.await().message);

        // The released route must come back as the driver's unexpired itinerary, identified here
        // by its destination alias.
        GetDriverUnexpiredItineraryResponse.DataBean route = currentRoute();
        assertEquals("科技园", route.getDestinationAlias());
        final Outcome<Void> cancelled = new Outcome<>();
        api.cancelItinerary(route.getId(), new CancelItineraryCallback() {
            @Override public void onSuccess(CancelItineraryResponse r) { cancelled.succeed(); }
            @Override public void onError(int code, String message) { cancelled.fail(code, message); }
        });
        assertNull(cancelled.await().message);
        // After cancelling, the query's data is null: the driver has no unexpired route left.
        assertNull(currentRoute());
    }

    @Test
    public void acceptedInvitationIsTakenAndLeavesTheHall() throws Exception {
        certifiedDriver("13911110002");
        int orderId = acceptFirstInvitation();

        final Outcome<QueryOrderStatusResponse> status = new Outcome<>();
        api.fetchOrderStatus(orderId, new QueryOrderStatusCallback() {
            @Override public void onSuccess(QueryOrderStatusResponse r) { status.succeed(r); }
            @Override public void onError(int code, String message) { status.fail(code, message); }
        });
        // Status 3 right after acceptance; the trip loop below starts from this same value.
        assertEquals(3, status.await().value.getData().getStatus());
        // The order exposes an 11-digit phone number beginning with 1.
        assertTrue(status.value.getData().getPhoneNumber().matches("1\\d{10}"));

        final Outcome<ListUnreceivedOrdersResponse> hall = new Outcome<>();
        api.queryUnreceivedOrders(1, 0, 10, "", new ListUnreceivedOrdersCallback() {
            @Override public void onSuccess(ListUnreceivedOrdersResponse r) { hall.succeed(r); }
            @Override public void onError(int code, String message) { hall.fail(code, message); }
        });
        // The hall must still list other orders, but not the one this driver just accepted.
        assertTrue(hall.await().value.getData().getLiftOrderList().size() > 0);
        for (ListUnreceivedOrdersResponse.DataBean.LiftOrderListBean item : hall.value.getData().getLiftOrderList()) {
            assertTrue(item.getLiftOrderDto().getId() != orderId);
        }
    }

    @Test
    public void finishedTripsFareIsWithdrawnAndShownInTheFlow() throws Exception {
        certifiedDriver("13911110003");
        int orderId = acceptFirstInvitation();
        // Five steps, each passing the current and the next status: 3 to 4, 4 to 5, and so on up
        // to 7 to 8. A step out of order would be refused and fail the null-message check.
        for (int status = 3; status < 8; status++) {
            final Outcome<Void> moved = new Outcome<>();
            api.modifyOrderStatus(status, status + 1, orderId, new ModifyOrderStatusCallback() {
                @Override public void onSuccess(ModifyOrderStatusResponse r) { moved.succeed(); }
                @Override public void onError(int code, String message) { moved.fail(code, message); }
            });
            assertNull(moved.await().message);
        }
        // The balance after the last step is the fare, which must exceed 10.
        BigDecimal fare = balance();
        assertTrue(fare.compareTo(BigDecimal.TEN) > 0);

        final Outcome<Void> drawn = new Outcome<>();
        api.applyDraw(new BigDecimal("5.00"), new LiftApplyDrawCallback() {
            @Override public void onSuccess(LiftApplyDrawResponse r) { drawn.succeed(); }
            @Override public void onError(int code, String message) { drawn.fail(code, message); }
        });
        assertNull(drawn.await().message);
        // compareTo ignores scale: for a fare of 20.00, the expected balance is 15.00, matched
        // whether the server returns 15 or 15.00.
        assertEquals(0, fare.subtract(new BigDecimal("5")).compareTo(balance()));

        Calendar now = Calendar.getInstance();
        final Outcome<QueryCapitalFlowResponse> flow = new Outcome<>();
        // Calendar.MONTH counts from 0, so March gives 2, sent as "03" after adding 1 and
        // zero-padding.
        api.queryCapitalFlow(String.valueOf(now.get(Calendar.YEAR)), String.format("%02d", now.get(Calendar.MONTH) + 1), 0, 10,
                new QueryCapitalFlowCallback() {
                    @Override public void onSuccess(QueryCapitalFlowResponse r) { flow.succeed(r); }
                    @Override public void onError(int code, String message) { flow.fail(code, message); }
                });
        QueryCapitalFlowResponse.DataBean month = flow.await().value.getData();
        // The month's income equals the fare; the doubles are compared within 0.001.
        assertEquals(fare.doubleValue(), month.getIncomeAmount(), 0.001);
        // Two entries this month; the first carries the 5.00 just withdrawn, with flowType 2.
        assertEquals(2, month.getLiftVossUserIncomeFlowDtos().size());
        assertEquals(2, month.getLiftVossUserIncomeFlowDtos().get(0).getFlowType());
        assertEquals(5.0, month.getLiftVossUserIncomeFlowDtos().get(0).getAmount(), 0.001);
    }

    @Test
    public void anotherDriversOrderReachesOnErrorWithTheServersMessage() throws Exception {
        certifiedDriver("13911110004");
        int orderId = acceptFirstInvitation();
        // Logging in again replaces the session, so the query below runs as a second driver who
        // never took the order.
        backend.login("13911110005");

        final Outcome<Void> info = new Outcome<>();
        api.queryBillInfo(orderId, new LiftyOrderInfoCallback() {
            @Override public void onSuccess(LiftyOrderInfoResponse r) { info.succeed(); }
            @Override public void onError(int code, String message) { info.fail(code, message); }
        });
        // The server's code 1036 and message must reach onError unchanged.
        assertEquals(1036, info.await().code);
        assertEquals("该订单已被其他车主接单", info.message);
    }

    /** logs in and passes the lift certification: driving licence, then the vehicle */
    private void certifiedDriver(String phone) throws Exception {
        // Login comes first, because both submissions are made for the session it sets up.
        backend.login(phone);
        final Outcome<Void> licence = new Outcome<>();
        // The licence is submitted before the car, and each step must succeed before the next
        // runs.
        api.submitDrivingLicense("licence.jpg", "中国", 1, "1990-01-01", "2024-01-01", "2024-01-01", 0, "2034-01-01",
                "440304199001011233", "C1", "张三", "深圳市福田区", new SubmitDrivingLicenseCallback() {
                    @Override public void onSuccess(SubmitDrivingLicenseResponse r) { licence.succeed(); }
                    @Override public void onError(int code, String message) { licence.fail(code, message); }
                });
        assertNull(licence.await().message);
        final Outcome<Void> car = new Outcome<>();
        // Binds the vehicle described by these fixed test values; a non-null message here stops
        // the test.
        api.bindCar(2, "粤B12345", "front.jpg", "car.jpg", "back.jpg", "info.jpg", "白", "小型轿车", "张三", "大众朗逸", "非营运",
                "E123456", "LSVAA4187J2000001", "2020-05-01", "2020-05-01", "深圳市福田区", "", 5, 101, new SubmitBindingCarCallback() {
                    @Override public void onSuccess(SubmitBindingCarResponse r) { car.succeed(); }
                    @Override public void onError(int code, String message) { car.fail(code, message); }
                });
        assertNull(car.await().message);
    }

    /** starts listening, which brings the waiting passengers' invitations, and accepts the first */
    private int acceptFirstInvitation() throws Exception {
        final Outcome<Void> listening = new Outcome<>();
        // Switching listening on is what makes waiting passengers' invitations available to the
        // query that follows.
        api.updateHearing(1, -1, -1, "", "", "", 0, 0, "", 0, 0, 5, 4, new UpdateHearingStatusCallback() {
            @Override public void onSuccess(UpdateHearingStatusResponse r) { listening.succeed(); }
            @Override public void onError(int code, String message) { listening.fail(code, message); }
        });
        assertNull(listening.await().message);
        final Outcome<ListOrderInvitationsResponse> invitations = new Outcome<>();
        api.queryListOrderInvitations(new ListOrderInvitationsCallback() {
            @Override public void onSuccess(ListOrderInvitationsResponse r) { invitations.succeed(r); }
            @Override public void onError(int code, String message) { invitations.fail(code, message); }
        });
        // Takes the first invitation and requires its route type to be 2.
        ListOrderInvitationsResponse.DataBean first = invitations.await().value.getData().get(0);
        assertEquals(2, first.getRouteType());

        final Outcome<Void> accepted = new Outcome<>();
        api.acceptInvitation(first.getId(), new AcceptInvitationCallback() {
            @Override public void onSuccess(AcceptInvitationResponse r) { accepted.succeed(); }
            @Override public void onError(int code, String message) { accepted.fail(code, message); }
        });
        assertNull(accepted.await().message);
        // The invitation id serves as the order id in every later order call of the tests.
        return first.getId();
    }

    private GetDriverUnexpiredItineraryResponse.DataBean currentRoute() throws Exception {
        final Outcome<GetDriverUnexpiredItineraryResponse> route = new Outcome<>();
        api.queryDriverUnexpiredItinerary(new GetDriverUnexpiredItineraryCallback() {
            @Override public void onSuccess(GetDriverUnexpiredItineraryResponse r) { route.succeed(r); }
            @Override public void onError(int code, String message) { route.fail(code, message); }
        });
        // Null data means the driver has no unexpired itinerary.
        return route.await().value.getData();
    }

    private BigDecimal balance() throws Exception {
        final Outcome<QueryDrawRoleResponse> role = new Outcome<>();
        api.queryDrawRole(new QueryDrawRoleCallback() {
            @Override public void onSuccess(QueryDrawRoleResponse r) { role.succeed(r); }
            @Override public void onError(int code, String message) { role.fail(code, message); }
        });
        // The driver's withdrawable balance, as queryDrawRole reports it.
        return role.await().value.getData().getBalance();
    }
}
