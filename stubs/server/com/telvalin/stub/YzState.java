/*
 * Holds in memory the car-rental records of one merchant: the business, vehicles, customers,
 * contracts with their orders and installments, delivery and return tasks, return applications,
 * money flows and feedback, with every id drawn from one shared counter. seed builds this from the
 * JSON seed file and places each date relative to the current time, so begin times, due payments
 * and expiry dates move with the moment it runs. Contracts of status 3 or more get an order, and
 * those given a seeded vehicle mark it rented, get a finished delivery task and have the
 * installments already due paid. The lookup methods throw StubServer.Fail for an unknown id, and
 * the static readers give 0, an empty string or a zero amount for an absent or null field.
 */
package com.telvalin.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the back-end stand-in (see StubServer): what the car-rental (yz) paths know of one
 * merchant, i.e. one logged-in user. A merchant's state is made from {@value #SEED_FILE} the first
 * time he calls a yz path (dates counted from that moment): the business, its customers, their
 * contracts, the vehicles the running contracts hold and a return application. From then on it
 * changes only through the merchant's requests (see YzRoutes).
 * <p>
 * Contract status, as the screens label it: 0 cancelled, 1 created (to audit), 3 signed (to
 * arrange a vehicle), 4 vehicle arranged (delivery task open), 7 running (delivered), 8 return
 * applied, 9 return approved (return task open), 10 returned (to settle), 11 settlement bill
 * issued.
 */
class YzState {
    static final String SEED_FILE = "yz.json";
    static final long DAY = 24L * 60 * 60 * 1000;
    static final BigDecimal HUNDRED = new BigDecimal(100);

    /** set-meal (package) types 1..6 */
    static final String[] MEAL_NAMES = {"", "日租", "三日租", "七日租", "月租", "季租", "半年租"};
    /** the suffix of the vehicle's guidingSalesPriceForX / statusForX fields per set-meal type */
    static final String[] MEAL_KEYS = {"", "SingleDay", "ThreeDays", "SevenDays", "Month", "Quarter", "HalfYear"};
    static final int[] MEAL_DAYS = {0, 1, 3, 7, 30, 90, 180};
    /** monthly packages are paid month by month; day packages at once */
    static final int[] MEAL_INSTALLMENTS = {0, 1, 1, 1, 1, 3, 6};

    static final String[] STATUS_DESC = {"已取消", "已创建", "已审核", "已签约", "已排车", "已交验", "已取车",
            "已执行", "已申请还车", "已批准还车", "已还验", "已出单", "已核减", "已补缴"};

    static class BusinessPoint {
        int id;
        String name;
        String address;
        String cityName;
        String cityCode;
        double longitude;
        double latitude;
    }

    static class Vehicle {
        int carId;
        /** how many of the four entry pages are saved; 4 = complete */
        int entryStatus;
        String vin;
        String plateNumber;
        int plateType;
        int energyType;
        int vehicleBrandId;
        int vehicleTypeId;
        String recommendVehicleType;
        String estimateExitTime;
        /** 1 entered, 3 in operation */
        int lifeCycle = 1;
        /** 1 on the shelf (offered to customers) */
        int businessStatus;
        /** 0 never shelved, 2 shelved by the merchant, 3 taken down by the merchant */
        int carBusinessStatus;
        /** 1 in stock, 2 rented */
        int operationStatus = 1;
        int healthStatus;
        JsonObject pricing;
        JsonObject maintenance;
        JsonObject license;
        JsonObject configuration;
        JsonObject photos;
        JsonObject insurance;
        long createTime;
        final List<JsonObject> records = new ArrayList<>();

        String assetNo() {
            return String.format("YZ%06d", carId);
        }

        /** the set-meal types this vehicle is offered for */
        boolean offers(int mealType) {
            return pricing != null && mealType > 0 && mealType < MEAL_KEYS.length
                    && intOf(pricing, "statusFor" + MEAL_KEYS[mealType]) == 1;
        }

        /** offered to customers: complete, on the shelf and in stock */
        boolean available() {
            return entryStatus == 4 && businessStatus == 1 && operationStatus == 1;
        }

        BigDecimal price(String key) {
            return pricing == null ? BigDecimal.ZERO : amountOf(pricing, key);
        }

        void record(String note) {
            JsonObject record = new JsonObject();
            record.addProperty("annualInspectStatus", 0);
            record.addProperty("exitStatus", 0);
            record.addProperty("note", note);
            record.addProperty("time", System.currentTimeMillis());
            records.add(record);
        }
    }

    static class Customer {
        int id;
        String name;
        String phone;
        String idNumber;
        String imUsername;
        String idCardPhoto = "";
        String idCardHandheldPhoto = "";
        String drivingLicensePhoto = "";
    }

    static class Installment {
        int id;
        String number;
        BigDecimal amount;
        long payableTime;
        /** 0 while unpaid */
        long paymentTime;
        /** 0 while not withdrawn */
        long drawTime;
    }

    static class Order {
        int id;
        String number;
        long beginTime;
        long endTime;
        BigDecimal amount;
        final List<Installment> installments = new ArrayList<>();
    }

    /** a delivery (kind 1) or return (kind 2) task and its inspection reports */
    static class Task {
        int id;
        int kind;
        int contractId;
        /** delivery 0 to store, 1 check, 2 damage, 3 insurance, 4 customer, 5 done; return 0..3, 4 done */
        int status;
        long createTime;
        long completeTime;
        JsonObject inspection;
        long inspectionTime;
        JsonArray accessories = new JsonArray();
        JsonArray exceptions = new JsonArray();

        boolean done() {
            return status == (kind == 1 ? 5 : 4);
        }
    }

    static class Application {
        int id;
        int contractId;
        /** 1 the customer brings the car back, 2 the merchant fetches it */
        int returningType;
        /** 1 to the business point, 0 to another address */
        int returningWarehouse;
        String address;
        double longitude;
        double latitude;
        long returningTime;
        String executorName;
        /** 0 pending, 1 approved, 2 refused */
        int state;
        String note;
        long createTime;
    }

    static class Bill {
        String number;
        long createTime;
        int contractId;
        int carId;
        JsonObject auto;
        BigDecimal manualSettlementAmount = BigDecimal.ZERO;
        BigDecimal insuranceAmount = BigDecimal.ZERO;
        JsonArray insuranceBills = new JsonArray();
        BigDecimal repairAmount = BigDecimal.ZERO;
        BigDecimal otherCompensationAmount = BigDecimal.ZERO;
        BigDecimal violationAmount = BigDecimal.ZERO;
        BigDecimal totalAmount;
        /** the part the deposits cover: the merchant's at once */
        BigDecimal reductionAmount;
        /** the part beyond the deposits: the customer still owes it */
        BigDecimal compensateAmount;
        /** what the deposits leave over for the customer */
        BigDecimal refundCompensateAmount;
        long reductionDrawTime;
        long compensatePayTime;
        long compensateDrawTime;
        boolean compensateAbandoned;

        boolean reductionWithdrawable() {
            return reductionAmount.signum() > 0 && reductionDrawTime == 0;
        }

        boolean compensateWithdrawable() {
            return compensateAmount.signum() > 0 && compensatePayTime != 0 && compensateDrawTime == 0;
        }

        /** still open on the damages side: something to withdraw, or a debt to abandon */
        boolean open() {
            return reductionWithdrawable() || compensateWithdrawable()
                    || (compensateAmount.signum() > 0 && compensatePayTime == 0 && !compensateAbandoned);
        }
    }

    static class Contract {
        int id;
        String number;
        int customerId;
        int status;
        int setMealType;
        String vehicleBrandName;
        BigDecimal packageAmount;
        BigDecimal transactionPrice;
        BigDecimal vehicleDepositAmount;
        BigDecimal violationDepositAmount;
        long beginTime;
        long endTime;
        /** 1 delivered to the customer's door, 0 picked up at the store */
        int deliveryType;
        String address;
        double lat;
        double lng;
        List<String> services = new ArrayList<>();
        int carId;
        int deliveryTaskId;
        int returnTaskId;
        int applicationId;
        boolean renewalPending;
        String refuseReason;
        long createTime;
        /** when it was cancelled or its bill issued */
        long closeTime;
        final List<Order> orders = new ArrayList<>();
        Bill bill;

        int rentDays() {
            return (int) ((endTime - beginTime) / DAY);
        }

        BigDecimal price() {
            return transactionPrice != null ? transactionPrice : packageAmount;
        }

        String statusDesc() {
            return status >= 0 && status < STATUS_DESC.length ? STATUS_DESC[status] : "";
        }
    }

    /** money in (1 rent paid, 3 damages paid) or out (2 rent withdrawn, 4 damages withdrawn) */
    static class Flow {
        long time;
        int kind;
        BigDecimal amount;
        int carId;
        int contractId;

        boolean rent() {
            return kind == 1 || kind == 2;
        }

        boolean withdrawal() {
            return kind == 2 || kind == 4;
        }
    }

    static class Feedback {
        String title;
        String content;
        String photo;
        long time;
    }

    JsonObject business;
    BusinessPoint businessPoint;
    final Map<Integer, Vehicle> vehicles = new LinkedHashMap<>();
    final Map<Integer, Customer> customers = new LinkedHashMap<>();
    final Map<Integer, Contract> contracts = new LinkedHashMap<>();
    final Map<Integer, Task> tasks = new LinkedHashMap<>();
    final Map<Integer, Application> applications = new LinkedHashMap<>();
    final List<Flow> flows = new ArrayList<>();
    final List<Feedback> feedback = new ArrayList<>();
    private int nextId = 1;

    int nextId() {
        return nextId++;
    }

    Vehicle vehicle(int carId) {
        Vehicle vehicle = vehicles.get(carId);
        if (vehicle == null) {
            throw new StubServer.Fail("车辆不存在");
        }
        return vehicle;
    }

    Contract contract(int contractId) {
        Contract contract = contracts.get(contractId);
        if (contract == null) {
            throw new StubServer.Fail("合约不存在");
        }
        return contract;
    }

    Task task(int taskId, int kind) {
        Task task = tasks.get(taskId);
        if (task == null || task.kind != kind) {
            throw new StubServer.Fail(kind == 1 ? "交车任务不存在" : "收车任务不存在");
        }
        return task;
    }

    Application application(int applicationId) {
        Application application = applications.get(applicationId);
        if (application == null) {
            throw new StubServer.Fail("还车申请不存在");
        }
        return application;
    }

    Customer customer(Contract contract) {
        return customers.get(contract.customerId);
    }

    Vehicle carOf(Contract contract) {
        return vehicles.get(contract.carId);
    }

    Task deliveryTask(Contract contract) {
        return tasks.get(contract.deliveryTaskId);
    }

    Task returnTask(Contract contract) {
        return tasks.get(contract.returnTaskId);
    }

    void flow(int kind, BigDecimal amount, Contract contract, long time) {
        Flow flow = new Flow();
        flow.time = time;
        flow.kind = kind;
        flow.amount = amount;
        flow.carId = contract.carId;
        flow.contractId = contract.id;
        flows.add(flow);
    }

    /** the customer pays an installment */
    void pay(Contract contract, Installment installment, long time) {
        installment.paymentTime = time;
        flow(1, installment.amount, contract, time);
    }

    /** a new order (rent period) of the contract's package from begin, with its installments */
    Order addOrder(Contract contract, long begin) {
        Order order = new Order();
        order.id = nextId();
        order.number = String.format("DD%s%03d", day(begin).replace("-", ""), order.id);
        int days = MEAL_DAYS[contract.setMealType];
        order.beginTime = begin;
        order.endTime = begin + days * DAY;
        int parts = MEAL_INSTALLMENTS[contract.setMealType];
        BigDecimal price = contract.price();
        // day packages are priced per day, the others per month
        BigDecimal part = contract.setMealType <= 3 ? price.multiply(new BigDecimal(days)) : price;
        order.amount = part.multiply(new BigDecimal(parts)).setScale(2, RoundingMode.HALF_UP);
        for (int i = 0; i < parts; i++) {
            Installment installment = new Installment();
            installment.id = nextId();
            installment.number = order.number + "-" + (i + 1);
            installment.amount = part.setScale(2, RoundingMode.HALF_UP);
            installment.payableTime = begin + i * 30L * DAY;
            order.installments.add(installment);
        }
        contract.orders.add(order);
        contract.endTime = order.endTime;
        return order;
    }

    /** the state a merchant starts with */
    static YzState seed() {
        JsonObject seed = StubServer.data(SEED_FILE).getAsJsonObject();
        long now = System.currentTimeMillis();
        YzState state = new YzState();
        state.business = seed.getAsJsonObject("business").deepCopy();

        List<Vehicle> seededVehicles = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("vehicles")) {
            seededVehicles.add(state.seedVehicle(element.getAsJsonObject(), now));
        }
        List<Customer> seededCustomers = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("customers")) {
            JsonObject c = element.getAsJsonObject();
            Customer customer = new Customer();
            customer.id = state.nextId();
            customer.name = strOf(c, "name");
            customer.phone = strOf(c, "phone");
            customer.idNumber = strOf(c, "idNumber");
            customer.imUsername = strOf(c, "imUsername");
            state.customers.put(customer.id, customer);
            seededCustomers.add(customer);
        }
        for (JsonElement element : seed.getAsJsonArray("contracts")) {
            JsonObject c = element.getAsJsonObject();
            Contract contract = new Contract();
            contract.id = state.nextId();
            contract.number = String.format("HT%s%04d", day(now).replace("-", ""), contract.id);
            contract.customerId = seededCustomers.get(intOf(c, "customer")).id;
            contract.status = intOf(c, "status");
            contract.setMealType = intOf(c, "setMealType");
            contract.vehicleBrandName = strOf(c, "vehicleBrandName");
            contract.packageAmount = amountOf(c, "packageAmount");
            contract.transactionPrice = c.has("transactionPrice") ? amountOf(c, "transactionPrice") : null;
            contract.vehicleDepositAmount = amountOf(c, "vehicleDepositAmount");
            contract.violationDepositAmount = amountOf(c, "violationDepositAmount");
            contract.beginTime = startOfDay(now) + intOf(c, "startInDays") * DAY + 10 * 60 * 60 * 1000L;
            contract.endTime = contract.beginTime + MEAL_DAYS[contract.setMealType] * DAY;
            contract.deliveryType = intOf(c, "deliveryType");
            contract.address = strOf(c, "address");
            contract.lat = c.get("lat").getAsDouble();
            contract.lng = c.get("lng").getAsDouble();
            for (JsonElement service : c.getAsJsonArray("services")) {
                contract.services.add(service.getAsString());
            }
            contract.renewalPending = c.has("renewalPending") && c.get("renewalPending").getAsBoolean();
            contract.createTime = Math.min(now, contract.beginTime) - 3 * DAY;
            state.contracts.put(contract.id, contract);
            if (contract.status >= 3) {
                Order order = state.addOrder(contract, contract.beginTime);
                if (c.has("vehicle")) {
                    Vehicle vehicle = seededVehicles.get(intOf(c, "vehicle"));
                    contract.carId = vehicle.carId;
                    vehicle.operationStatus = 2;
                    state.seedDelivery(contract, c.getAsJsonObject("delivery"));
                    for (Installment installment : order.installments) {
                        if (installment.payableTime <= now) {
                            state.pay(contract, installment, installment.payableTime);
                        }
                    }
                }
            }
            if (c.has("returnApplication")) {
                JsonObject a = c.getAsJsonObject("returnApplication");
                Application application = new Application();
                application.id = state.nextId();
                application.contractId = contract.id;
                application.returningType = intOf(a, "returningType");
                application.returningWarehouse = intOf(a, "returningWarehouse");
                application.address = contract.address;
                application.longitude = contract.lng;
                application.latitude = contract.lat;
                application.returningTime = startOfDay(now) + intOf(a, "returnInDays") * DAY + 15 * 60 * 60 * 1000L;
                application.executorName = state.customer(contract).name;
                application.createTime = now - DAY;
                state.applications.put(application.id, application);
                contract.applicationId = application.id;
            }
        }
        return state;
    }

    private Vehicle seedVehicle(JsonObject v, long now) {
        Vehicle vehicle = new Vehicle();
        vehicle.carId = nextId();
        vehicle.vin = strOf(v, "vin");
        vehicle.plateNumber = strOf(v, "plateNumber");
        vehicle.plateType = intOf(v, "plateType");
        vehicle.vehicleBrandId = intOf(v, "vehicleBrandId");
        vehicle.vehicleTypeId = intOf(v, "vehicleTypeId");
        JsonObject type = YzRoutes.vehicleType(vehicle.vehicleTypeId);
        vehicle.recommendVehicleType = YzRoutes.vehicleTypeName(vehicle.vehicleTypeId);
        vehicle.energyType = intOf(type, "energyType");
        vehicle.estimateExitTime = day(now + intOf(v, "exitInDays") * DAY);
        vehicle.entryStatus = 4;
        vehicle.lifeCycle = 3;
        vehicle.businessStatus = 1;
        vehicle.carBusinessStatus = 2;
        vehicle.createTime = now - 120 * DAY;

        JsonObject pricing = new JsonObject();
        pricing.addProperty("cityCode", strOf(business, "cityCode"));
        JsonObject prices = v.getAsJsonObject("prices");
        for (int meal = 1; meal < MEAL_KEYS.length; meal++) {
            pricing.addProperty("guidingSalesPriceFor" + MEAL_KEYS[meal], amountOf(prices, MEAL_KEYS[meal]));
            pricing.addProperty("statusFor" + MEAL_KEYS[meal], 1);
        }
        pricing.addProperty("vehicleDepositAmount", amountOf(v, "vehicleDepositAmount"));
        pricing.addProperty("violationDepositAmount", amountOf(v, "violationDepositAmount"));
        pricing.addProperty("minimumFloatOfInsurancePremium", new BigDecimal("500"));
        pricing.addProperty("excessFloatRatioOfInsurancePremium", new BigDecimal("10"));
        pricing.addProperty("minimumCompensationOfVehicleDamage", new BigDecimal("1000"));
        pricing.addProperty("excessCompensationRatioOfVehicleDamage", new BigDecimal("20"));
        pricing.addProperty("dailyMileageLimitation", 1);
        pricing.addProperty("dailyMileages", new BigDecimal("300"));
        pricing.addProperty("pricePerKilometre", new BigDecimal("1.5"));
        pricing.addProperty("overdueReturnPrice", new BigDecimal("300"));
        pricing.addProperty("advanceReturnRatio", new BigDecimal("20"));
        pricing.addProperty("overduePaymentOfRentRatio", new BigDecimal("5"));
        for (String service : new String[]{"delivery", "cleaningService", "childSeat", "comfortPackage", "emergencyPackage"}) {
            pricing.addProperty(service + "Status", 0);
            pricing.addProperty(service + "Price", BigDecimal.ZERO);
        }
        vehicle.pricing = pricing;
        JsonObject maintenance = new JsonObject();
        maintenance.addProperty("status", 1);
        for (String item : new String[]{"brakeLining", "brakeFluid", "engineAirFilter", "engineOil", "enginesOilFilter",
                "engineCoolant", "airConditioningFilter", "vehicleBattery", "wiper", "wire", "tyre"}) {
            maintenance.addProperty(item, 1);
        }
        vehicle.maintenance = maintenance;

        JsonObject license = new JsonObject();
        license.addProperty("plateType", vehicle.plateType);
        license.addProperty("plateNumber", vehicle.plateNumber);
        license.addProperty("vehicleType", "小型轿车");
        license.addProperty("owner", strOf(business, "name"));
        license.addProperty("brandModel", vehicle.recommendVehicleType);
        license.addProperty("useNature", "租赁");
        license.addProperty("engineNumber", vehicle.vin.substring(11));
        license.addProperty("vin", vehicle.vin);
        license.addProperty("address", strOf(business, "cityName"));
        license.addProperty("brandName", YzRoutes.brandName(vehicle.vehicleBrandId));
        license.addProperty("vehicleColor", "白色");
        // the model year alone ("2021"): the screens add the unit
        license.addProperty("yearPattern", strOf(type, "year").replace("款", ""));
        license.addProperty("importFlag", 0);
        license.addProperty("seatNumber", 5);
        license.addProperty("usedYears", 2);
        license.addProperty("chargingType", vehicle.energyType == 1 ? 1 : 0);
        license.addProperty("mileage", intOf(v, "mileage"));
        license.addProperty("displacement", vehicle.energyType == 1 ? "" : "1.5L");
        license.addProperty("drivingMileage", intOf(v, "mileage"));
        license.addProperty("registrationDate", now - 730 * DAY);
        license.addProperty("issueDate", now - 730 * DAY);
        license.addProperty("annualInspectExpirationDate", now + 300 * DAY);
        license.addProperty("originalPhoto", "");
        license.addProperty("vehiclePhoto", "");
        license.addProperty("copyPhoto", "");
        vehicle.license = license;
        vehicle.configuration = new JsonObject();
        for (String item : new String[]{"hasNavigator", "hasTravelRecorder", "hasExternalSource", "hasSpareKey",
                "hasSkylight", "hasBackingAssist", "hasLeatherSeat", "hasLocator"}) {
            vehicle.configuration.addProperty(item, 1);
        }
        vehicle.photos = new JsonObject();
        for (String photo : new String[]{"mainDriverFrontPhoto", "frontPhoto", "backPhoto", "centerConsolePhoto", "rearTrimPhoto"}) {
            vehicle.photos.addProperty(photo, "");
        }
        JsonObject insurance = new JsonObject();
        insurance.addProperty("carId", vehicle.carId);
        String company = strOf(v, "insuranceCompany");
        insurance.addProperty("compulsoryInsuranceNo", "JQ" + vehicle.vin.substring(9));
        insurance.addProperty("compulsoryInsuranceEffectiveDate", day(now - 65 * DAY));
        insurance.addProperty("compulsoryInsuranceCompany", company);
        insurance.addProperty("compulsoryInsurancePhoto", "");
        insurance.addProperty("commercialInsuranceNo", "SY" + vehicle.vin.substring(9));
        insurance.addProperty("commercialInsuranceEffectiveDate", day(now - 65 * DAY));
        insurance.addProperty("commercialInsuranceCompany", company);
        insurance.addProperty("commercialInsurancePhoto", "");
        insurance.addProperty("thirdPartyInsuranceAmount", intOf(v, "thirdPartyInsuranceAmount"));
        insurance.addProperty("vehicleDamageInsuranceAmount", intOf(v, "vehicleDamageInsuranceAmount"));
        vehicle.insurance = insurance;
        vehicle.record("车辆录入完成");
        vehicles.put(vehicle.carId, vehicle);
        return vehicle;
    }

    /** a finished delivery for a contract the seed starts as running */
    private void seedDelivery(Contract contract, JsonObject delivery) {
        Task task = new Task();
        task.id = nextId();
        task.kind = 1;
        task.contractId = contract.id;
        task.status = 5;
        task.createTime = contract.beginTime - DAY;
        task.completeTime = contract.beginTime;
        JsonObject inspection = new JsonObject();
        inspection.addProperty("drivingMileage", intOf(delivery, "drivingMileage"));
        inspection.addProperty("remainingMileage", intOf(delivery, "remainingMileage"));
        inspection.addProperty("remainingOilTableNumber", intOf(delivery, "remainingOilTableNumber"));
        inspection.addProperty("dashboardPhoto", "");
        task.inspection = inspection;
        task.inspectionTime = contract.beginTime;
        tasks.put(task.id, task);
        contract.deliveryTaskId = task.id;
    }

    static int intOf(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsInt() : 0;
    }

    static String strOf(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    static BigDecimal amountOf(JsonObject object, String key) {
        BigDecimal amount = BigDecimal.ZERO;
        if (object != null && object.has(key) && !object.get(key).isJsonNull()) {
            try {
                amount = object.get(key).getAsBigDecimal();
            } catch (NumberFormatException e) {
                throw new StubServer.Fail(key + "格式不正确");
            }
        }
        return amount.setScale(2, RoundingMode.HALF_UP);
    }

    static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    static String minute(long time) {
        return time == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    static String compact(long time) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date(time));
    }

    static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** a date as the screens send it ("2024-05-01", "2024-05-01 10:00", "2024年05月01日", millis), or 0 */
    static long parseDay(String text) {
        if (text == null || text.trim().isEmpty()) {
            return 0;
        }
        String value = text.trim();
        if (value.matches("\\d{12,}")) {
            return Long.parseLong(value);
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd", "yyyy年MM月dd日", "yyyy.MM.dd", "yyyyMMdd"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                format.setLenient(false);
                return format.parse(value).getTime();
            } catch (ParseException e) {
                // next pattern
            }
        }
        return 0;
    }

    /** {year, month} of a month the screens send ("2024-5", "2024-05", "2024年5月"), or null for none */
    static int[] parseMonth(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.trim().split("[^0-9]+");
        if (parts.length < 2 || parts[0].isEmpty()) {
            return null;
        }
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
    }

    static boolean inMonth(long time, int[] month) {
        if (month == null) {
            return true;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.YEAR) == month[0] && calendar.get(Calendar.MONTH) + 1 == month[1];
    }
}
