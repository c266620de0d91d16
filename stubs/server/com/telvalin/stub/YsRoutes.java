/*
 * Holds orders, routes and drivers in maps and works out each state from the current time on every
 * request rather than on a timer. An order is waiting only while it has no driver, status 1 and a
 * departure less than ORDER_EXPIRY ago, and a route is current only within ROUTE_EXPIRY of its
 * departure. Listening fills the driver's invitation set once from the waiting orders, and
 * accepting an order removes it from every driver's set. modifyOrderStatus allows only the forward
 * steps 3, 4, optionally 5, then 6, 7 and 8. Reaching 8 adds the fare to liftAmount, which
 * withdrawals then reduce.
 */
package com.telvalin.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the back-end stand-in (see StubServer): the ride-sharing paths (net/ys) — the driver's
 * lift certification, published routes, the order hall, invitations and trips, evaluations, the
 * balance and its withdrawals — plus the vehicle brands and series and the IM chat-status query.
 * <p>
 * Passengers have no app here. Their orders are seeded from {@value #PASSENGERS_FILE} when the
 * server starts (departure times counted from that moment) and then change only through the
 * drivers' requests. An order is offered in the hall and to drivers whose route runs its way; a
 * driver who starts listening (/lift/updateAcceptanceStatus) is invited by the waiting orders that
 * fit his window and seats. The passenger's own steps (confirming and paying, boarding) are
 * accepted on /lift/modifyOrderStatus as the passenger app would send them.
 * <p>
 * Order status as a driver sees it: 0 cancelled, 1 waiting for a driver, 2 waiting and inviting
 * this driver, 3 taken by this driver, 4 confirmed by the passenger, 5 paid, 6 driver at the start,
 * 7 passenger aboard, 8 arrived (the fare is credited to the driver), 9 rated by the driver.
 * Another driver's order answers {@link #ORDER_IS_ACCEPT}.
 * <p>
 * Profile fields written here (shown by /getUserInfo and the wallet, see ApiRoutes):
 * liftAuthenticationStatus (0 none, 1 licence submitted, 3 approved, 4 rejected; the vehicle is
 * reviewed when it is submitted), liftAcceptanceStatus (1 listening), liftMileages (km of finished
 * trips), liftAmount (the balance) and contactNumber.
 */
class YsRoutes {
    static final String PASSENGERS_FILE = "lift_passengers.json";
    static final String OPTIONS_FILE = "lift_options.json";
    static final String VEHICLES_FILE = "vehicles.json";

    /** the order was taken by another driver (RouteMessageActivity closes on it) */
    static final int ORDER_IS_ACCEPT = 1036;
    /** a waiting order is no longer offered this long after its departure time */
    static final long ORDER_EXPIRY = 30 * 60 * 1000L;
    /** a published route stays current this long after its departure time */
    static final long ROUTE_EXPIRY = 2 * 60 * 60 * 1000L;
    /** how far (km) a listening driver's start or end may be from an order's */
    static final double LISTEN_RADIUS = 10;
    static final BigDecimal LOW_DRAW = new BigDecimal("1.00");
    static final BigDecimal HIGH_DRAW = new BigDecimal("5000.00");
    static final int DRAWS_PER_DAY = 3;

    /** a point of a route or an order */
    static class Place {
        String alias;
        String address;
        String city;
        String cityCode;
        double lat;
        double lng;

        static Place of(JsonObject json) {
            Place place = new Place();
            place.alias = json.get("alias").getAsString();
            place.address = json.get("address").getAsString();
            place.city = json.get("city").getAsString();
            place.cityCode = json.get("cityCode").getAsString();
            place.lat = json.get("lat").getAsDouble();
            place.lng = json.get("lng").getAsDouble();
            return place;
        }

        /** the fields named prefix + Alias/Address/City/CityCode/Lat/Lng of a request */
        static Place of(StubServer.Call call, String prefix) {
            Place place = new Place();
            place.alias = call.str(prefix + "Alias");
            place.address = call.str(prefix + "Address");
            place.city = call.str(prefix + "City");
            place.cityCode = call.str(prefix + "CityCode");
            place.lat = call.dbl(prefix + "Lat");
            place.lng = call.dbl(prefix + "Lng");
            return place;
        }

        boolean located() {
            return lat != 0 || lng != 0;
        }
    }

    static class Passenger {
        String name;
        String phone;
        String imUsername;
        int sex;
    }

    static class Order {
        int id;
        Passenger passenger;
        Place departure;
        Place destination;
        long departureTime;
        int seatNumber;
        int isCarpool;
        String message;
        BigDecimal amount;
        int status = 1;
        int driverId;
        /** the driver who took the order from an invitation, else 0 */
        int invitedDriver;
        int routeId;
        long acceptedAt;
        double score;
        int evaluateType;
        List<Integer> evaluateIds = new ArrayList<>();

        int orderType() {
            return departure.cityCode.equals(destination.cityCode) ? 1 : 2;
        }

        double km() {
            return distance(departure, destination);
        }
    }

    static class Route {
        int id;
        int driverId;
        int routeType;
        Place departure;
        Place destination;
        long departureTime;
        int departureType;
        int isIntercity;
        int status = 1;
    }

    static class Flow {
        BigDecimal amount;
        long createTime;
        String flowNumber;
        int flowType;
    }

    static class Driver {
        JsonObject licence;
        JsonObject vehicle;
        String rejectReason = "";
        int listening;
        long listenFrom = -1;
        long listenTo = -1;
        Place listenStart;
        Place listenEnd;
        int seats;
        Set<Integer> invitations = new LinkedHashSet<>();
        /** invitations already sent by /lift/getTaskMessage */
        Set<Integer> announced = new LinkedHashSet<>();
        List<Flow> flows = new ArrayList<>();
        List<Flow> draws = new ArrayList<>();
        List<Place> recentDepartures = new ArrayList<>();
        List<Place> recentDestinations = new ArrayList<>();
    }

    private final StubServer server;
    private final JsonObject options = StubServer.data(OPTIONS_FILE).getAsJsonObject();
    private final JsonObject vehicles = StubServer.data(VEHICLES_FILE).getAsJsonObject();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, Route> routes = new LinkedHashMap<>();
    private final Map<Integer, Driver> drivers = new HashMap<>();
    private final List<Passenger> passengers = new ArrayList<>();
    /** routes and orders share one id sequence, so an id names one of them only */
    private int nextId = 1;
    private int nextFlow = 1;

    private YsRoutes(StubServer server) {
        this.server = server;
        long now = System.currentTimeMillis();
        for (JsonElement element : StubServer.data(PASSENGERS_FILE).getAsJsonArray()) {
            JsonObject json = element.getAsJsonObject();
            Passenger passenger = new Passenger();
            passenger.name = json.get("name").getAsString();
            passenger.phone = json.get("phone").getAsString();
            passenger.imUsername = json.get("imUsername").getAsString();
            passenger.sex = json.get("sex").getAsInt();
            passengers.add(passenger);
            Order order = new Order();
            order.id = nextId++;
            order.passenger = passenger;
            order.departure = Place.of(json.getAsJsonObject("departure"));
            order.destination = Place.of(json.getAsJsonObject("destination"));
            order.departureTime = now + json.get("departureIn").getAsLong() * 60 * 1000L;
            order.seatNumber = json.get("seatNumber").getAsInt();
            order.isCarpool = json.get("isCarpool").getAsInt();
            order.message = json.get("message").getAsString();
            order.amount = fare(order.km());
            orders.put(order.id, order);
        }
    }

    static void register(StubServer server) {
        new YsRoutes(server).routes();
    }

    private void routes() {
        // ---- lift certification ----
        server.route("/lift/submitDrivingLicense", call -> {
            int status = ApiRoutes.intOf(call.user.profile, "liftAuthenticationStatus");
            if (status == 3) {
                throw new StubServer.Fail("您已通过车主认证");
            }
            call.need("photo");
            String name = call.need("name");
            String licenseNo = call.need("licenseNo");
            String drivingClass = call.need("drivingClass").toUpperCase();
            Calendar validFrom = date(call.need("validFrom"));
            String userName = ApiRoutes.strOf(call.user.profile, "userName");
            if (!userName.isEmpty() && !userName.equals(name)) {
                throw new StubServer.Fail("驾驶证姓名与实名认证不一致");
            }
            if (!licenseNo.matches("\\d{17}[\\dX]|\\d{12}")) {
                throw new StubServer.Fail("驾驶证号不正确");
            }
            if (!drivingClass.matches("(A[123]|B[12]|C[12])( ?[A-Z]\\d?)*")) {
                throw new StubServer.Fail("准驾车型不能驾驶小型汽车");
            }
            Calendar validTo;
            if (call.has("validTo")) {
                validTo = date(call.str("validTo"));
            } else {
                validTo = (Calendar) validFrom.clone();
                validTo.add(Calendar.YEAR, call.num("validFor"));
            }
            if (!validTo.after(Calendar.getInstance())) {
                throw new StubServer.Fail("驾驶证已过有效期");
            }
            Driver driver = driver(call);
            driver.licence = call.body.deepCopy();
            driver.vehicle = null;
            call.user.profile.addProperty("liftAuthenticationStatus", 1);
            return null;
        });

        server.route("/lift/submitVehicle", call -> {
            Driver driver = driver(call);
            if (driver.licence == null) {
                throw new StubServer.Fail("请先提交驾驶证");
            }
            if (ApiRoutes.intOf(call.user.profile, "liftAuthenticationStatus") == 3) {
                throw new StubServer.Fail("您已通过车主认证");
            }
            String plateNo = call.need("plateNo").toUpperCase();
            call.need("vin");
            call.need("owner");
            call.need("originalWordPhoto");
            call.need("originalVehiclePhoto");
            int seatNumber = call.num("seatNumber");
            if (!plateNo.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) {
                throw new StubServer.Fail("车牌号不正确");
            }
            if (seatNumber < 2 || seatNumber > 9) {
                throw new StubServer.Fail("核定载人数不正确");
            }
            if (vehicleType(call.num("vehicleTypeId")) == null) {
                throw new StubServer.Fail("请选择车型");
            }
            driver.vehicle = call.body.deepCopy();
            // the back office's review: the vehicle must still pass its annual inspection
            String inspection = call.str("annualInspectExpirationDate");
            Calendar inspectedTo = inspection.isEmpty() ? null : dateOrNull(inspection);
            if (inspectedTo != null && !inspectedTo.after(Calendar.getInstance())) {
                driver.rejectReason = "车辆年检已过期";
                call.user.profile.addProperty("liftAuthenticationStatus", 4);
            } else {
                driver.rejectReason = "";
                call.user.profile.addProperty("liftAuthenticationStatus", 3);
            }
            return null;
        });

        server.route("/getLiftAuthenticationStatus", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("liftAuthenticationStatus", ApiRoutes.intOf(call.user.profile, "liftAuthenticationStatus"));
            return data;
        });

        server.route("/updateVossUserContactNumber", call -> {
            String number = call.need("contactNumber");
            if (!number.matches("1\\d{10}")) {
                throw new StubServer.Fail("手机号格式不正确");
            }
            call.user.profile.addProperty("contactNumber", number);
            return null;
        });

        // ---- routes ----
        server.route("/lift/releaseRoute", call -> {
            certified(call);
            Driver driver = driver(call);
            if (currentRoute(call.user.id) != null) {
                throw new StubServer.Fail("您还有未完成的行程");
            }
            Route route = new Route();
            route.driverId = call.user.id;
            route.routeType = call.num("routeType");
            route.departure = Place.of(call, "departure");
            route.destination = Place.of(call, "destination");
            route.departureTime = call.lng("departureTime");
            route.departureType = call.num("departureType");
            route.isIntercity = call.num("isIntercity");
            if (route.departure.alias.isEmpty() || route.destination.alias.isEmpty()
                    || !route.departure.located() || !route.destination.located()) {
                throw new StubServer.Fail("请选择出发地和目的地");
            }
            if (route.routeType != 1 && route.routeType != 2) {
                throw new StubServer.Fail("行程类型不正确");
            }
            if (route.departureTime + ROUTE_EXPIRY < System.currentTimeMillis()) {
                throw new StubServer.Fail("出发时间已过");
            }
            route.id = nextId++;
            routes.put(route.id, route);
            remember(driver.recentDepartures, route.departure);
            remember(driver.recentDestinations, route.destination);
            JsonObject data = new JsonObject();
            data.addProperty("id", route.id);
            return data;
        });

        server.route("/lift/listUnexpiredRoutes", call -> {
            Route route = currentRoute(call.user.id);
            if (route == null) {
                return null;
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", route.id);
            data.addProperty("routeType", route.routeType);
            data.addProperty("status", route.status);
            data.addProperty("departureAlias", route.departure.alias);
            data.addProperty("destinationAlias", route.destination.alias);
            data.addProperty("departureTime", route.departureTime);
            return data;
        });

        server.route("/lift/cancelRoute", call -> {
            Route route = routes.get(call.num("id"));
            if (route == null || route.driverId != call.user.id || route.status != 1) {
                throw new StubServer.Fail("行程不存在或已取消");
            }
            route.status = 0;
            for (Order order : orders.values()) {
                if (order.routeId == route.id && order.driverId == call.user.id && order.status >= 3 && order.status <= 7) {
                    order.status = 0;
                }
            }
            return null;
        });

        server.route("/lift/listFellowOrders", call -> {
            Route route = routes.get(call.num("id"));
            if (route == null || route.driverId != call.user.id || route.status != 1) {
                throw new StubServer.Fail("行程不存在或已取消");
            }
            List<Order> fellow = new ArrayList<>();
            for (Order order : waiting()) {
                if (order.orderType() == route.routeType
                        && Math.abs(order.departureTime - route.departureTime) <= 3 * 60 * 60 * 1000L
                        && probability(order, route.departure, route.destination) >= 30) {
                    fellow.add(order);
                }
            }
            final Route mine = route;
            Collections.sort(fellow, new Comparator<Order>() {
                @Override
                public int compare(Order a, Order b) {
                    return Double.compare(probability(b, mine.departure, mine.destination), probability(a, mine.departure, mine.destination));
                }
            });
            JsonArray list = new JsonArray();
            for (Order order : fellow) {
                list.add(hallEntry(order, call));
            }
            JsonObject data = new JsonObject();
            data.add("routesList", list);
            return data;
        });

        server.route("/lift/listRecentAddresses", call -> {
            Driver driver = driver(call);
            JsonObject data = new JsonObject();
            data.add("departureList", places(driver.recentDepartures));
            data.add("destinationList", places(driver.recentDestinations));
            return data;
        });

        server.route("/lift/listPopularAddresses", call -> {
            Place here = phone(call);
            Map<String, Integer> intra = new LinkedHashMap<>();
            Map<String, Integer> inter = new LinkedHashMap<>();
            int intraUsers = 0;
            int interUsers = 0;
            for (Order order : waiting()) {
                if (here.located() && distance(here, order.departure) > 50) {
                    continue;
                }
                if (order.orderType() == 1) {
                    count(intra, order.destination.alias);
                    intraUsers++;
                } else {
                    count(inter, order.destination.city);
                    interUsers++;
                }
            }
            JsonObject data = new JsonObject();
            data.add("intracity", popular(intra));
            data.add("interCity", popular(inter));
            data.addProperty("intraUserNumber", intraUsers);
            data.addProperty("interUserNumber", interUsers);
            return data;
        });

        // ---- the hall, listening and invitations ----
        server.route("/lift/listUnreceivedOrders", call -> {
            int orderType = call.num("orderType");
            String cityCode = call.str("cityCode");
            List<Order> hall = new ArrayList<>();
            for (Order order : waiting()) {
                if ((orderType == 0 || order.orderType() == orderType)
                        && (cityCode.isEmpty() || city(cityCode).equals(city(order.departure.cityCode)))) {
                    hall.add(order);
                }
            }
            JsonArray list = new JsonArray();
            for (Order order : page(hall, call)) {
                list.add(hallEntry(order, call));
            }
            JsonObject data = new JsonObject();
            data.add("liftOrderList", list);
            return data;
        });

        server.route("/lift/updateAcceptanceStatus", call -> {
            Driver driver = driver(call);
            int status = call.num("status");
            if (status == 1) {
                certified(call);
                driver.listening = 1;
                driver.listenFrom = call.has("departureStartTime") ? call.lng("departureStartTime") : -1;
                driver.listenTo = call.has("departureOverTime") ? call.lng("departureOverTime") : -1;
                driver.seats = call.num("seatNumber");
                driver.listenStart = Place.of(call, "departure");
                driver.listenEnd = Place.of(call, "destination");
                if (driver.listenFrom != -1 && driver.listenTo != -1 && driver.listenTo < driver.listenFrom) {
                    throw new StubServer.Fail("结束时间不能早于开始时间");
                }
                if (!driver.listenStart.alias.isEmpty() && driver.listenStart.located()) {
                    remember(driver.recentDepartures, driver.listenStart);
                }
                if (!driver.listenEnd.alias.isEmpty() && driver.listenEnd.located()) {
                    remember(driver.recentDestinations, driver.listenEnd);
                }
                for (Order order : waiting()) {
                    if (fitsListening(driver, order)) {
                        driver.invitations.add(order.id);
                    }
                }
            } else if (status == 0) {
                driver.listening = 0;
                driver.invitations.clear();
            } else {
                throw new StubServer.Fail("听单状态不正确");
            }
            call.user.profile.addProperty("liftAcceptanceStatus", driver.listening);
            JsonObject data = new JsonObject();
            data.addProperty("liftAcceptanceStatus", driver.listening);
            return data;
        });

        server.route("/lift/listOrderInvitations", call -> {
            Driver driver = driver(call);
            List<Order> pending = new ArrayList<>();
            for (Order order : orders.values()) {
                if ((order.driverId == call.user.id && order.status >= 3 && order.status <= 8)
                        || (driver.invitations.contains(order.id) && isWaiting(order))) {
                    pending.add(order);
                }
            }
            sortByDeparture(pending);
            JsonArray list = new JsonArray();
            for (Order order : pending) {
                JsonObject item = new JsonObject();
                item.addProperty("id", order.id);
                item.addProperty("routeType", order.driverId == call.user.id ? 1 : 2);
                item.addProperty("departureAlias", order.departure.alias);
                item.addProperty("destinationAlias", order.destination.alias);
                item.addProperty("departureTime", order.departureTime);
                list.add(item);
            }
            return list;
        });

        server.route("/lift/getTaskMessage", call -> {
            // each invitation is announced once: the newest one not announced yet
            Driver driver = driver(call);
            Order newest = null;
            for (int id : driver.invitations) {
                Order order = orders.get(id);
                if (isWaiting(order) && !driver.announced.contains(id)) {
                    newest = order;
                }
            }
            if (newest == null) {
                return null;
            }
            driver.announced.add(newest.id);
            JsonObject data = new JsonObject();
            data.add("orderInfo", orderInfo(newest, call));
            data.add("userInfo", passengerInfo(newest, true));
            return data;
        });

        server.route("/lift/refuseInvitation", call -> {
            Order order = orders.get(call.num("orderId"));
            if (order == null || !isWaiting(order) || !driver(call).invitations.remove(order.id)) {
                throw new StubServer.Fail("邀请不存在或已失效");
            }
            return null;
        });

        // ---- one order ----
        server.route("/lift/queryOrderInfo", call -> {
            Order order = visibleOrder(call);
            JsonObject data = new JsonObject();
            data.add("orderInfo", orderInfo(order, call));
            data.add("userInfo", passengerInfo(order, order.driverId == call.user.id));
            JsonArray records = new JsonArray();
            for (int evaluateId : order.evaluateIds) {
                JsonObject option = evaluateOption(evaluateId);
                JsonObject record = new JsonObject();
                record.addProperty("id", evaluateId);
                record.addProperty("content", option.get("evaluateContent").getAsString());
                records.add(record);
            }
            data.add("evaluateRecordList", records);
            return data;
        });

        server.route("/lift/queryOrderStatus", call -> {
            Order order = visibleOrder(call);
            JsonObject data = new JsonObject();
            data.addProperty("status", statusFor(order, call.user.id));
            data.addProperty("phoneNumber", order.driverId == call.user.id ? order.passenger.phone : "");
            return data;
        });

        server.route("/lift/acceptInvitation", call -> {
            certified(call);
            Order order = visibleOrder(call);
            if (order.driverId == call.user.id) {
                throw new StubServer.Fail(order.status == 0 ? "订单已取消" : "您已接受该订单");
            }
            if (!isWaiting(order)) {
                throw new StubServer.Fail("订单已过期");
            }
            Route route = currentRoute(call.user.id);
            order.invitedDriver = driver(call).invitations.contains(order.id) ? call.user.id : 0;
            order.driverId = call.user.id;
            order.routeId = route == null ? 0 : route.id;
            order.status = 3;
            order.acceptedAt = System.currentTimeMillis();
            for (Driver driver : drivers.values()) {
                driver.invitations.remove(order.id);
            }
            JsonObject data = new JsonObject();
            data.addProperty("routeId", order.routeId);
            return data;
        });

        server.route("/lift/modifyOrderStatus", call -> {
            Order order = ownOrder(call.num("orderId"), call);
            int current = call.num("currentStatus");
            int target = call.num("targetStatus");
            if (current != order.status) {
                throw new StubServer.Fail("订单状态已变化，请刷新后重试");
            }
            boolean allowed = (current == 3 && target == 4) || (current == 4 && (target == 5 || target == 6))
                    || (current == 5 && target == 6) || (current == 6 && target == 7) || (current == 7 && target == 8);
            if (!allowed) {
                throw new StubServer.Fail("订单不能从状态" + current + "变更为" + target);
            }
            order.status = target;
            if (target == 8) {
                credit(call.user, order);
            }
            return null;
        });

        server.route("/lift/cancelOrder", call -> {
            int id = call.num("orderId");
            List<Order> cancelled = new ArrayList<>();
            Order order = orders.get(id);
            if (order != null && order.driverId == call.user.id) {
                cancelled.add(order);
            } else if (routes.containsKey(id) && routes.get(id).driverId == call.user.id) {
                for (Order onRoute : orders.values()) {
                    if (onRoute.routeId == id && onRoute.driverId == call.user.id && onRoute.status != 0) {
                        cancelled.add(onRoute);
                    }
                }
            }
            if (cancelled.isEmpty()) {
                throw new StubServer.Fail("订单不存在");
            }
            for (Order one : cancelled) {
                if (one.status == 0) {
                    throw new StubServer.Fail("订单已取消");
                }
                if (one.status >= 8) {
                    throw new StubServer.Fail("行程已结束，不能取消");
                }
            }
            for (Order one : cancelled) {
                one.status = 0;
            }
            return null;
        });

        server.route("/lift/queryLiftOrderEvaluateOption", call -> {
            int type = call.num("evaluateType");
            if (type != 1 && type != 2) {
                throw new StubServer.Fail("评价类型不正确");
            }
            JsonArray chosen = new JsonArray();
            for (JsonElement option : options.getAsJsonArray("evaluateOptions")) {
                if (option.getAsJsonObject().get("evaluateType").getAsInt() == type) {
                    JsonObject item = new JsonObject();
                    item.add("evaluateId", option.getAsJsonObject().get("evaluateId"));
                    item.add("evaluateContent", option.getAsJsonObject().get("evaluateContent"));
                    chosen.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("favourableComment", type == 1 ? chosen : new JsonArray());
            data.add("negativeComment", type == 2 ? chosen : new JsonArray());
            return data;
        });

        server.route("/lift/saveLiftOrderEvaluate", call -> {
            Order order = ownOrder(call.num("orderId"), call);
            if (order.status == 9) {
                throw new StubServer.Fail("您已评价过该订单");
            }
            if (order.status != 8) {
                throw new StubServer.Fail("行程结束后才能评价");
            }
            double score = call.dbl("score");
            int type = call.num("evaluateType");
            if (score < 1 || score > 5) {
                throw new StubServer.Fail("请为乘客评分");
            }
            List<Integer> ids = new ArrayList<>();
            if (call.has("evaluateList")) {
                for (JsonElement item : call.body.getAsJsonArray("evaluateList")) {
                    int evaluateId = item.getAsJsonObject().get("evaluateId").getAsInt();
                    JsonObject option = evaluateOption(evaluateId);
                    if (option == null || option.get("evaluateType").getAsInt() != type) {
                        throw new StubServer.Fail("评价标签不正确");
                    }
                    ids.add(evaluateId);
                }
            }
            order.score = score;
            order.evaluateType = type;
            order.evaluateIds = ids;
            order.status = 9;
            return null;
        });

        server.route("/lift/listMyOrders", call -> {
            List<Order> mine = new ArrayList<>();
            for (Order order : orders.values()) {
                if (order.driverId == call.user.id) {
                    mine.add(order);
                }
            }
            Collections.sort(mine, new Comparator<Order>() {
                @Override
                public int compare(Order a, Order b) {
                    return Long.compare(b.acceptedAt, a.acceptedAt);
                }
            });
            JsonArray list = new JsonArray();
            for (Order order : page(mine, call)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", order.id);
                item.addProperty("status", order.status);
                item.addProperty("departureAlias", order.departure.alias);
                item.addProperty("destinationAlias", order.destination.alias);
                item.addProperty("departureTime", order.departureTime);
                item.addProperty("amount", order.amount);
                list.add(item);
            }
            return list;
        });

        // ---- balance ----
        server.route("/lift/queryDrawRole", call -> {
            BigDecimal balance = ApiRoutes.amountOf(call.user.profile, "liftAmount");
            BigDecimal withdrawable = drawsToday(driver(call)) < DRAWS_PER_DAY ? balance : BigDecimal.ZERO.setScale(2);
            boolean can = withdrawable.compareTo(LOW_DRAW) >= 0;
            JsonObject data = new JsonObject();
            data.addProperty("title", can ? "可提现" : "暂不可提现");
            data.addProperty("rule", "单笔提现" + LOW_DRAW + "元至" + HIGH_DRAW + "元，每日最多提现" + DRAWS_PER_DAY
                    + "次，提现至绑定的银行卡，1-3个工作日到账");
            data.addProperty("balance", balance);
            data.addProperty("withdrawableAmount", withdrawable);
            data.addProperty("lowDrawAmount", LOW_DRAW);
            data.addProperty("highDrawAmount", HIGH_DRAW);
            data.addProperty("drawStatus", can ? 1 : 0);
            return data;
        });

        server.route("/lift/queryDrawRate", call -> {
            List<Flow> draws = new ArrayList<>(driver(call).draws);
            Collections.reverse(draws);
            JsonArray list = new JsonArray();
            for (Flow draw : draws) {
                JsonObject item = new JsonObject();
                item.addProperty("time", draw.createTime);
                item.addProperty("note", "提现" + draw.amount + "元已受理（" + draw.flowNumber + "），预计1-3个工作日到账");
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("liftDrawRateDtos", list);
            return data;
        });

        server.route("/lift/liftApplyDraw", call -> {
            Driver driver = driver(call);
            if (!call.has("amount")) {
                throw new StubServer.Fail("请输入提现金额");
            }
            BigDecimal amount = call.body.get("amount").getAsBigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP);
            BigDecimal balance = ApiRoutes.amountOf(call.user.profile, "liftAmount");
            if (drawsToday(driver) >= DRAWS_PER_DAY) {
                throw new StubServer.Fail("今日提现次数已用完");
            }
            if (amount.compareTo(LOW_DRAW) < 0) {
                throw new StubServer.Fail("每笔至少提现" + LOW_DRAW + "元");
            }
            if (amount.compareTo(HIGH_DRAW) > 0) {
                throw new StubServer.Fail("每笔最多提现" + HIGH_DRAW + "元");
            }
            if (amount.compareTo(balance) > 0) {
                throw new StubServer.Fail("余额不足");
            }
            call.user.profile.addProperty("liftAmount", balance.subtract(amount));
            Flow flow = flow(amount, 2);
            driver.flows.add(flow);
            driver.draws.add(flow);
            return null;
        });

        server.route("/lift/queryCapitalFlow", call -> {
            int year;
            int month;
            try {
                year = Integer.parseInt(call.need("year"));
                month = Integer.parseInt(call.need("month"));
            } catch (NumberFormatException e) {
                throw new StubServer.Fail("日期格式不正确");
            }
            List<Flow> inMonth = new ArrayList<>();
            BigDecimal income = BigDecimal.ZERO;
            BigDecimal pay = BigDecimal.ZERO;
            int incomeCount = 0;
            int payCount = 0;
            Calendar at = Calendar.getInstance();
            for (Flow flow : driver(call).flows) {
                at.setTimeInMillis(flow.createTime);
                if (at.get(Calendar.YEAR) != year || at.get(Calendar.MONTH) + 1 != month) {
                    continue;
                }
                inMonth.add(0, flow);
                if (flow.flowType == 1) {
                    income = income.add(flow.amount);
                    incomeCount++;
                } else {
                    pay = pay.add(flow.amount);
                    payCount++;
                }
            }
            JsonArray list = new JsonArray();
            for (Flow flow : page(inMonth, call)) {
                JsonObject item = new JsonObject();
                item.addProperty("amount", flow.amount);
                item.addProperty("createTime", flow.createTime);
                item.addProperty("flowNumber", flow.flowNumber);
                item.addProperty("flowType", flow.flowType);
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("incomeAmount", income);
            data.addProperty("incomeCount", incomeCount);
            data.addProperty("payAmount", pay);
            data.addProperty("payCount", payCount);
            data.add("liftVossUserIncomeFlowDtos", list);
            return data;
        });

        // ---- vehicle brands and series ----
        server.route("/listVehicleBrands", call -> {
            List<JsonObject> brands = new ArrayList<>();
            for (JsonElement brand : vehicles.getAsJsonArray("brands")) {
                if (!call.has("state") || brand.getAsJsonObject().get("state").getAsInt() == call.num("state")) {
                    brands.add(brand.getAsJsonObject());
                }
            }
            Collections.sort(brands, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return a.get("acronym").getAsString().compareTo(b.get("acronym").getAsString());
                }
            });
            JsonArray list = new JsonArray();
            for (JsonObject brand : brands) {
                JsonObject item = new JsonObject();
                item.add("brandId", brand.get("brandId"));
                item.add("name", brand.get("name"));
                item.add("acronym", brand.get("acronym"));
                item.add("logo", brand.get("logo"));
                list.add(item);
            }
            return list;
        });

        server.route("/listVehicleSerieses", call -> {
            int brandId = call.num("brandId");
            JsonArray list = new JsonArray();
            for (JsonElement element : vehicles.getAsJsonArray("series")) {
                JsonObject series = element.getAsJsonObject();
                if (series.get("brandId").getAsInt() != brandId) {
                    continue;
                }
                JsonArray types = new JsonArray();
                for (JsonElement type : series.getAsJsonArray("types")) {
                    JsonObject item = new JsonObject();
                    item.add("vehicleTypeId", type.getAsJsonObject().get("vehicleTypeId"));
                    item.addProperty("vehicleTypeName", type.getAsJsonObject().get("year").getAsString() + " "
                            + type.getAsJsonObject().get("name").getAsString());
                    types.add(item);
                }
                JsonObject item = new JsonObject();
                item.add("name", series.get("name"));
                item.add("image", series.get("image"));
                item.add("vehicleTypeList", types);
                list.add(item);
            }
            if (list.size() == 0) {
                throw new StubServer.Fail("品牌不存在");
            }
            return list;
        });

        // ---- IM ----
        server.route("/im/getChatStatus", call -> {
            String account = call.need("imUsername");
            if (account.equals("user_" + call.user.id)) {
                throw new StubServer.Fail("不能和自己聊天");
            }
            boolean passenger = false;
            for (Passenger one : passengers) {
                passenger |= one.imUsername.equals(account);
            }
            JsonArray messages = new JsonArray();
            for (JsonElement body : options.getAsJsonObject("chatMessages").getAsJsonArray(passenger ? "passenger" : "general")) {
                JsonObject item = new JsonObject();
                item.add("body", body);
                messages.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("imCommonMessages", messages);
            return data;
        });
    }

    // ---- state helpers ----

    private Driver driver(StubServer.Call call) {
        Driver driver = drivers.get(call.user.id);
        if (driver == null) {
            driver = new Driver();
            drivers.put(call.user.id, driver);
        }
        return driver;
    }

    private static void certified(StubServer.Call call) {
        if (ApiRoutes.intOf(call.user.profile, "liftAuthenticationStatus") != 3) {
            throw new StubServer.Fail("请先完成车主认证");
        }
    }

    /** the driver's published route that has not expired, or null */
    private Route currentRoute(int driverId) {
        Route current = null;
        for (Route route : routes.values()) {
            if (route.driverId == driverId && route.status == 1
                    && route.departureTime + ROUTE_EXPIRY > System.currentTimeMillis()) {
                current = route;
            }
        }
        return current;
    }

    private static boolean isWaiting(Order order) {
        return order.driverId == 0 && order.status == 1
                && order.departureTime + ORDER_EXPIRY > System.currentTimeMillis();
    }

    /** the orders still waiting for a driver, soonest departure first */
    private List<Order> waiting() {
        List<Order> list = new ArrayList<>();
        for (Order order : orders.values()) {
            if (isWaiting(order)) {
                list.add(order);
            }
        }
        sortByDeparture(list);
        return list;
    }

    private boolean fitsListening(Driver driver, Order order) {
        if (driver.listenFrom != -1 && order.departureTime < driver.listenFrom) {
            return false;
        }
        if (driver.listenTo != -1 && order.departureTime > driver.listenTo) {
            return false;
        }
        if (order.seatNumber != 99 && order.seatNumber > driver.seats) {
            return false;
        }
        if (driver.listenStart.located() && distance(driver.listenStart, order.departure) > LISTEN_RADIUS) {
            return false;
        }
        return !driver.listenEnd.located() || distance(driver.listenEnd, order.destination) <= LISTEN_RADIUS;
    }

    /** an order the caller may look at: refused with {@link #ORDER_IS_ACCEPT} when another driver has it */
    private Order visibleOrder(StubServer.Call call) {
        Order order = orders.get(call.num("orderId"));
        if (order == null) {
            throw new StubServer.Fail("订单不存在");
        }
        if (order.driverId != 0 && order.driverId != call.user.id) {
            throw new StubServer.Fail(ORDER_IS_ACCEPT, "该订单已被其他车主接单");
        }
        return order;
    }

    private Order ownOrder(int id, StubServer.Call call) {
        Order order = orders.get(id);
        if (order == null || order.driverId != call.user.id) {
            throw new StubServer.Fail("订单不存在");
        }
        return order;
    }

    private int statusFor(Order order, int driverId) {
        if (order.driverId == driverId) {
            return order.status;
        }
        Driver driver = drivers.get(driverId);
        return driver != null && driver.invitations.contains(order.id) ? 2 : 1;
    }

    /** the fare goes to the driver's balance when the trip arrives */
    private void credit(StubServer.User user, Order order) {
        BigDecimal balance = ApiRoutes.amountOf(user.profile, "liftAmount");
        user.profile.addProperty("liftAmount", balance.add(order.amount));
        double km = user.profile.has("liftMileages") ? user.profile.get("liftMileages").getAsDouble() : 0;
        user.profile.addProperty("liftMileages", Math.round((km + order.km()) * 10) / 10.0);
        drivers.get(user.id).flows.add(flow(order.amount, 1));
    }

    private Flow flow(BigDecimal amount, int type) {
        Flow flow = new Flow();
        flow.amount = amount;
        flow.createTime = System.currentTimeMillis();
        flow.flowType = type;
        flow.flowNumber = new SimpleDateFormat("yyyyMMddHHmmss").format(flow.createTime) + String.format("%04d", nextFlow++);
        return flow;
    }

    private static int drawsToday(Driver driver) {
        Calendar today = Calendar.getInstance();
        Calendar at = Calendar.getInstance();
        int count = 0;
        for (Flow draw : driver.draws) {
            at.setTimeInMillis(draw.createTime);
            if (at.get(Calendar.YEAR) == today.get(Calendar.YEAR) && at.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                count++;
            }
        }
        return count;
    }

    private JsonObject vehicleType(int id) {
        for (JsonElement series : vehicles.getAsJsonArray("series")) {
            for (JsonElement type : series.getAsJsonObject().getAsJsonArray("types")) {
                if (type.getAsJsonObject().get("vehicleTypeId").getAsInt() == id) {
                    return type.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject evaluateOption(int id) {
        for (JsonElement option : options.getAsJsonArray("evaluateOptions")) {
            if (option.getAsJsonObject().get("evaluateId").getAsInt() == id) {
                return option.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- what an order looks like to a driver ----

    /** the driver's phone position, sent with every request */
    private static Place phone(StubServer.Call call) {
        Place place = new Place();
        place.lat = call.dbl("phoneLat");
        place.lng = call.dbl("phoneLng");
        return place;
    }

    /** the start and end the driver is heading for: his route, else where he listens; null if none */
    private Place[] heading(int driverId) {
        Route route = currentRoute(driverId);
        if (route != null) {
            return new Place[]{route.departure, route.destination};
        }
        Driver driver = drivers.get(driverId);
        if (driver != null && driver.listening == 1 && driver.listenStart.located() && driver.listenEnd.located()) {
            return new Place[]{driver.listenStart, driver.listenEnd};
        }
        return null;
    }

    /** how well (0-100) an order runs along a start and an end */
    private static double probability(Order order, Place start, Place end) {
        double detour = distance(order.departure, start) + distance(order.destination, end);
        return Math.round(1000 * Math.exp(-detour / 20)) / 10.0;
    }

    private JsonObject hallEntry(Order order, StubServer.Call call) {
        JsonObject dto = new JsonObject();
        fillOrder(dto, order, call);
        dto.addProperty("estimatedAmount", order.amount);
        dto.addProperty("orderType", order.orderType());
        dto.addProperty("departureAddress", order.departure.address);
        dto.addProperty("departureLat", order.departure.lat);
        dto.addProperty("departureLng", order.departure.lng);
        dto.addProperty("destinationAddress", order.destination.address);
        dto.addProperty("destinationLat", order.destination.lat);
        dto.addProperty("destinationLng", order.destination.lng);
        JsonObject entry = new JsonObject();
        entry.add("liftOrderDto", dto);
        entry.add("userInfo", passengerInfo(order, false));
        return entry;
    }

    private JsonObject orderInfo(Order order, StubServer.Call call) {
        JsonObject info = new JsonObject();
        fillOrder(info, order, call);
        boolean mine = order.driverId == call.user.id;
        Driver driver = drivers.get(call.user.id);
        info.addProperty("amount", order.amount);
        info.addProperty("departureAddress", order.departure.address);
        info.addProperty("departureLat", order.departure.lat);
        info.addProperty("departureLng", order.departure.lng);
        info.addProperty("destinationAddress", order.destination.address);
        info.addProperty("destinationLat", order.destination.lat);
        info.addProperty("destinationLng", order.destination.lng);
        boolean invited = driver != null && driver.invitations.contains(order.id) || order.invitedDriver == call.user.id;
        info.addProperty("followType", invited ? 1 : 2);
        info.addProperty("routeId", mine ? order.routeId : 0);
        info.addProperty("driverEvaluateStatus", order.status == 9 ? 1 : 0);
        info.addProperty("evaluateType", order.status == 9 ? order.evaluateType : 1);
        info.addProperty("score", order.score);
        return info;
    }

    /** the fields the hall, invitations and the order detail have in common */
    private void fillOrder(JsonObject json, Order order, StubServer.Call call) {
        Place here = phone(call);
        Place[] heading = heading(call.user.id);
        json.addProperty("id", order.id);
        json.addProperty("departureAlias", order.departure.alias);
        json.addProperty("destinationAlias", order.destination.alias);
        json.addProperty("departureTime", order.departureTime);
        json.addProperty("departureDistance", here.located() ? km(distance(here, order.departure)) : -1);
        json.addProperty("destinationDistance", heading != null ? km(distance(heading[1], order.destination)) : -1);
        json.addProperty("followRouteProbability", heading != null ? probability(order, heading[0], heading[1]) : -1);
        json.addProperty("seatNumber", order.seatNumber);
        json.addProperty("isCarpool", order.isCarpool);
        json.addProperty("message", order.message);
    }

    private JsonObject passengerInfo(Order order, boolean fullPhone) {
        Passenger passenger = order.passenger;
        double stars = 0;
        int rated = 0;
        int trips = 0;
        for (Order one : orders.values()) {
            if (one.passenger == passenger && one.status >= 8) {
                trips++;
            }
            if (one.passenger == passenger && one.status == 9) {
                stars += one.score;
                rated++;
            }
        }
        String phone = passenger.phone;
        JsonObject info = new JsonObject();
        info.addProperty("userName", passenger.name);
        info.addProperty("headPortrait", "");
        info.addProperty("phoneNumber", fullPhone ? phone : phone.substring(0, 3) + "****" + phone.substring(7));
        info.addProperty("imUsername", passenger.imUsername);
        info.addProperty("easemobUsername", passenger.imUsername);
        info.addProperty("sex", passenger.sex);
        info.addProperty("liftStar", rated == 0 ? 5.0 : Math.round(stars / rated * 10) / 10.0);
        info.addProperty("routeCount", trips);
        return info;
    }

    // ---- small helpers ----

    private static void sortByDeparture(List<Order> list) {
        Collections.sort(list, new Comparator<Order>() {
            @Override
            public int compare(Order a, Order b) {
                return Long.compare(a.departureTime, b.departureTime);
            }
        });
    }

    /** one page of a list: pageNumber counts from 0 */
    private static <T> List<T> page(List<T> list, StubServer.Call call) {
        int size = call.num("pageSize") > 0 ? call.num("pageSize") : 10;
        int from = Math.max(0, call.num("pageNumber")) * size;
        return from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(list.size(), from + size));
    }

    private static void remember(List<Place> recent, Place place) {
        for (int i = recent.size() - 1; i >= 0; i--) {
            if (recent.get(i).alias.equals(place.alias) && recent.get(i).address.equals(place.address)) {
                recent.remove(i);
            }
        }
        recent.add(0, place);
        while (recent.size() > 10) {
            recent.remove(recent.size() - 1);
        }
    }

    private static JsonArray places(List<Place> recent) {
        JsonArray list = new JsonArray();
        for (Place place : recent) {
            JsonObject item = new JsonObject();
            item.addProperty("alias", place.alias);
            item.addProperty("address", place.address);
            item.addProperty("city", place.city);
            item.addProperty("cityCode", place.cityCode);
            item.addProperty("latitude", place.lat);
            item.addProperty("longitude", place.lng);
            item.addProperty("type", 2);
            list.add(item);
        }
        return list;
    }

    private static void count(Map<String, Integer> counts, String key) {
        counts.put(key, counts.containsKey(key) ? counts.get(key) + 1 : 1);
    }

    private static JsonArray popular(Map<String, Integer> counts) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
                return b.getValue() - a.getValue();
            }
        });
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> entry : entries) {
            JsonObject item = new JsonObject();
            item.addProperty("name", entry.getKey());
            item.addProperty("userNumber", entry.getValue());
            list.add(item);
        }
        return list;
    }

    /** 起步价 10 元，每公里 1.5 元（按直线距离的 1.3 倍计路程） */
    static BigDecimal fare(double km) {
        return new BigDecimal(10 + 1.5 * 1.3 * km).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /** great-circle distance in km */
    static double distance(Place a, Place b) {
        double lat1 = Math.toRadians(a.lat);
        double lat2 = Math.toRadians(b.lat);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.lng - a.lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** the city of an area code: a district's adcode (440304) names its city's (440300) */
    static String city(String code) {
        return code.matches("\\d{6}") ? code.substring(0, 4) + "00" : code;
    }

    private static double km(double distance) {
        return Math.round(distance * 10) / 10.0;
    }

    /** a date as the app sends it: yyyy-MM-dd, yyyy/MM/dd, yyyyMMdd or yyyy-MM */
    static Calendar date(String text) {
        Calendar date = dateOrNull(text);
        if (date == null) {
            throw new StubServer.Fail("日期格式不正确：" + text);
        }
        return date;
    }

    static Calendar dateOrNull(String text) {
        String digits = text.replaceAll("[^0-9]", "");
        // a month alone (e.g. an annual inspection "2025-06") lasts to that month's end
        boolean month = digits.length() == 6;
        if (month) {
            digits += "01";
        }
        if (digits.length() != 8) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Calendar date = Calendar.getInstance();
            date.setTime(format.parse(digits));
            if (month) {
                date.add(Calendar.MONTH, 1);
            }
            return date;
        } catch (ParseException e) {
            return null;
        }
    }
}
