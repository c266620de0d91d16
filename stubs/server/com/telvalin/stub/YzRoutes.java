package com.telvalin.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvalin.stub.YzState.Application;
import com.telvalin.stub.YzState.Bill;
import com.telvalin.stub.YzState.BusinessPoint;
import com.telvalin.stub.YzState.Contract;
import com.telvalin.stub.YzState.Customer;
import com.telvalin.stub.YzState.Feedback;
import com.telvalin.stub.YzState.Flow;
import com.telvalin.stub.YzState.Installment;
import com.telvalin.stub.YzState.Order;
import com.telvalin.stub.YzState.Task;
import com.telvalin.stub.YzState.Vehicle;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static com.telvalin.stub.YzState.DAY;
import static com.telvalin.stub.YzState.MEAL_DAYS;
import static com.telvalin.stub.YzState.MEAL_KEYS;
import static com.telvalin.stub.YzState.MEAL_NAMES;
import static com.telvalin.stub.YzState.amountOf;
import static com.telvalin.stub.YzState.day;
import static com.telvalin.stub.YzState.intOf;
import static com.telvalin.stub.YzState.minute;
import static com.telvalin.stub.YzState.strOf;

/**
 * Part of the back-end stand-in (see StubServer): the car-rental paths (net/yz, and the net/api
 * requests on the same state), the file upload, and feedback.
 * <p>
 * Each merchant (logged-in user) has his own {@link YzState}. The vehicle a merchant enters page by
 * page (basic, price, configuration, insurance: entryStatus 1..4) is listed, counted in the
 * overview, editable and can be shelved, taken down and deleted. Arranging a shelved vehicle for a
 * signed contract opens its delivery task; the delivery steps move it on (0 to the store, 1 vehicle
 * check, 2 damage, 3 insurance, 4 customer check) until the customer's SMS code completes it. A
 * return application is approved (opening a return task whose steps run 0..3) or refused; the
 * returned contract is settled with a bill whose amounts show in the bills and, with the rent the
 * customers paid, in the withdrawable overviews; a withdrawal moves the money into the
 * capital-flow history (and the wallet's rentAmount). The task list is worked out from all this.
 * <p>
 * Uploads: POST multipart/form-data (fields module, type, file) to {@value #UPLOAD_PATH}; the file
 * is kept and its URL answered, and a GET of that URL serves it back.
 */
class YzRoutes {
    static final String UPLOAD_PATH = "/common/uploadFile";
    static final String VEHICLES_FILE = "vehicles.json";
    static final long MAX_UPLOAD = 10L * 1024 * 1024;

    static void register(final StubServer server) {
        final Map<Integer, YzState> states = new HashMap<>();

        vehicleRoutes(server, states);
        contractRoutes(server, states);
        deliveryRoutes(server, states);
        returnRoutes(server, states);
        billRoutes(server, states);
        earningsRoutes(server, states);

        server.route(UPLOAD_PATH, call -> upload(server, call));

        // 意见反馈 (FeedbackActivity)
        server.route("/personal_center/saveProductRecommendations", call -> {
            YzState state = state(states, call);
            Feedback feedback = new Feedback();
            feedback.title = call.need("title");
            feedback.content = call.need("content");
            feedback.photo = call.str("photo");
            if (!feedback.photo.isEmpty() && !server.hasFile(pathOf(feedback.photo))) {
                throw new StubServer.Fail("截图未上传");
            }
            feedback.time = System.currentTimeMillis();
            state.feedback.add(feedback);
            return obj("feedbackNumber", state.feedback.size());
        });
    }

    static YzState state(Map<Integer, YzState> states, StubServer.Call call) {
        YzState state = states.get(call.user.id);
        if (state == null) {
            state = YzState.seed();
            states.put(call.user.id, state);
        }
        return state;
    }

    // ---------------------------------------------------------------- vehicles

    private static void vehicleRoutes(final StubServer server, final Map<Integer, YzState> states) {
        server.route("/queryBasicVehicleInfo", call -> {
            YzState state = state(states, call);
            String vin = call.need("vin").toUpperCase();
            if (!vin.matches("[A-HJ-NPR-Z0-9]{17}")) {
                throw new StubServer.Fail("vin格式不正确");
            }
            for (Vehicle vehicle : state.vehicles.values()) {
                if (vehicle.vin.equals(vin)) {
                    throw new StubServer.Fail("该车辆已录入");
                }
            }
            JsonObject entry = vinEntry(vin);
            if (entry == null) {
                throw new StubServer.Fail("未查询到该车辆的信息，请手动选择车型");
            }
            int typeId = intOf(entry, "vehicleTypeId");
            return obj("recommendVehicleType", vehicleTypeName(typeId),
                    "brandName", brandName(seriesOf(typeId).get("brandId").getAsInt()),
                    "vehicleBrandId", seriesOf(typeId).get("brandId").getAsInt(),
                    "vehicleTypeId", typeId,
                    "energyType", intOf(vehicleType(typeId), "energyType"),
                    "gearboxType", strOf(entry, "gearboxType"),
                    "importFlag", strOf(entry, "importFlag"),
                    "seat", strOf(entry, "seat"),
                    "yearPattern", modelYear(vin));
        });

        server.route("/addLiteBasicVehicleInfo", call -> {
            YzState state = state(states, call);
            JsonObject info = object(call.body, "basicVehicleInfo");
            String vin = strOf(info, "vin").toUpperCase();
            String plateNumber = strOf(info, "plateNumber").toUpperCase();
            if (!vin.matches("[A-HJ-NPR-Z0-9]{17}")) {
                throw new StubServer.Fail("vin格式不正确");
            }
            if (!plateNumber.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) {
                throw new StubServer.Fail("车牌号格式不正确");
            }
            int typeId = intOf(info, "vehicleTypeId");
            if (vehicleType(typeId) == null || seriesOf(typeId).get("brandId").getAsInt() != intOf(info, "vehicleBrandId")) {
                throw new StubServer.Fail("请选择车辆型号");
            }
            long exit = info.has("estimateExitTime") ? info.get("estimateExitTime").getAsLong() : 0;
            if (exit <= System.currentTimeMillis()) {
                throw new StubServer.Fail("退产日期须晚于今天");
            }
            for (Vehicle other : state.vehicles.values()) {
                if (other.vin.equals(vin) || other.plateNumber.equals(plateNumber)) {
                    throw new StubServer.Fail("该车辆已录入");
                }
            }
            if (state.vehicles.size() >= intOf(state.business, "vehicleQuota")) {
                throw new StubServer.Fail("可添加车辆数已满");
            }
            Vehicle vehicle = new Vehicle();
            vehicle.carId = state.nextId();
            vehicle.vin = vin;
            vehicle.plateNumber = plateNumber;
            vehicle.plateType = intOf(info, "plateType");
            vehicle.energyType = intOf(info, "energyType");
            vehicle.vehicleBrandId = intOf(info, "vehicleBrandId");
            vehicle.vehicleTypeId = typeId;
            String recommended = strOf(info, "recommendVehicleType");
            vehicle.recommendVehicleType = recommended.isEmpty() ? vehicleTypeName(typeId) : recommended;
            vehicle.estimateExitTime = day(exit);
            vehicle.entryStatus = 1;
            vehicle.createTime = System.currentTimeMillis();
            vehicle.record("录入车辆基本信息");
            state.vehicles.put(vehicle.carId, vehicle);
            return obj("carId", vehicle.carId);
        });

        server.route("/addLiteVehiclePriceInfo", call -> {
            Vehicle vehicle = entryStep(state(states, call), call.num("carId"), 1);
            savePricing(vehicle, call.body);
            vehicle.entryStatus = Math.max(vehicle.entryStatus, 2);
            return obj("carId", vehicle.carId);
        });

        server.route("/modifyVehicleSetMeal", call -> {
            Vehicle vehicle = entryStep(state(states, call), call.num("carId"), 2);
            savePricing(vehicle, call.body);
            vehicle.record("修改套餐价格");
            return obj("carId", vehicle.carId);
        });

        server.route("/addLiteVehicleConfiguration", call -> {
            Vehicle vehicle = entryStep(state(states, call), call.num("carId"), 2);
            JsonObject license = object(call.body, "liteVehicleLicense");
            if (strOf(license, "plateNumber").isEmpty() || strOf(license, "vin").isEmpty()) {
                throw new StubServer.Fail("请完善行驶证信息");
            }
            if (!strOf(license, "vin").equalsIgnoreCase(vehicle.vin)) {
                throw new StubServer.Fail("行驶证车架号与录入的车辆不符");
            }
            vehicle.license = license.deepCopy();
            vehicle.configuration = object(call.body, "liteVehicleConfiguration").deepCopy();
            vehicle.photos = object(call.body, "liteVehiclePhoto").deepCopy();
            vehicle.entryStatus = Math.max(vehicle.entryStatus, 3);
            return obj("carId", vehicle.carId);
        });

        server.route("/modifyVehicleConfiguration", call -> {
            Vehicle vehicle = entryStep(state(states, call), call.num("carId"), 3);
            merge(vehicle.license, object(call.body, "liteVehicleLicense"));
            merge(vehicle.configuration, object(call.body, "liteVehicleConfiguration"));
            merge(vehicle.photos, object(call.body, "liteVehiclePhoto"));
            vehicle.record("修改车辆配置");
            return obj("carId", vehicle.carId);
        });

        server.route("/addLiteVehicleInsuranceInfo", call -> {
            JsonObject insurance = object(call.body, "rentCarInsurance");
            Vehicle vehicle = entryStep(state(states, call), intOf(insurance, "carId"), 3);
            saveInsurance(vehicle, insurance);
            if (vehicle.entryStatus < 4) {
                vehicle.entryStatus = 4;
                vehicle.lifeCycle = 3;
                vehicle.record("车辆录入完成");
            }
            return obj("carId", vehicle.carId);
        });

        server.route("/modifyVehicleInsuranceInfo", call -> {
            JsonObject insurance = object(call.body, "rentCarInsurance");
            Vehicle vehicle = entryStep(state(states, call), intOf(insurance, "carId"), 4);
            saveInsurance(vehicle, insurance);
            vehicle.record("修改保险信息");
            return obj("carId", vehicle.carId);
        });

        server.route("/modifyVehicleBasicInfo", call -> {
            Vehicle vehicle = state(states, call).vehicle(call.num("carId"));
            vehicle.estimateExitTime = exitDay(call.need("estimateExitTime"));
            vehicle.record("修改到期退产日为" + vehicle.estimateExitTime);
            return obj("carId", vehicle.carId);
        });

        server.route("/updateLiteVehicleTime", call -> {
            Vehicle vehicle = state(states, call).vehicle(call.num("carId"));
            vehicle.estimateExitTime = exitDay(call.need("estimateExitTime"));
            vehicle.record("更新到期退产日为" + vehicle.estimateExitTime);
            return obj("carId", vehicle.carId);
        });

        server.route("/getLiteBasicVehicleInfo", call -> {
            YzState state = state(states, call);
            Vehicle vehicle = state.vehicle(call.num("carId"));
            JsonObject info = obj("carId", vehicle.carId, "assetNo", vehicle.assetNo(), "vin", vehicle.vin,
                    "plateNumber", vehicle.plateNumber, "plateType", vehicle.plateType, "energyType", vehicle.energyType,
                    "recommendVehicleType", vehicle.recommendVehicleType, "vehicleBrandId", vehicle.vehicleBrandId,
                    "vehicleTypeId", vehicle.vehicleTypeId, "vehicleTypeName", vehicleTypeName(vehicle.vehicleTypeId),
                    "enduranceMileage", String.valueOf(intOf(vehicleType(vehicle.vehicleTypeId), "enduranceMileage")),
                    "estimateExitTime", vehicle.estimateExitTime, "entryStatus", vehicle.entryStatus,
                    "lifeCycle", vehicle.lifeCycle, "operationStatus", vehicle.operationStatus,
                    "businessStatus", vehicle.businessStatus,
                    "businessPointId", state.businessPoint == null ? 0 : state.businessPoint.id,
                    "batchNo", "", "checkStatus", 1, "cityId", 0);
            JsonObject record = obj("carId", vehicle.carId, "assetNo", vehicle.assetNo(), "carRecordList", vehicle.records);
            return obj("liteBasicVehicleInfo", info, "rentCarRecord", record);
        });

        server.route("/getLiteVehiclePriceInfo", call -> {
            Vehicle vehicle = entryStep(state(states, call), call.num("carId"), 2);
            return obj("rentCarSalesPricing", vehicle.pricing, "rentCarMaintenanceRule", vehicle.maintenance);
        });

        server.route("/getLiteVehicleConfiguration", call -> {
            Vehicle vehicle = entryStep(state(states, call), call.num("carId"), 3);
            JsonObject license = vehicle.license.deepCopy();
            for (String date : new String[]{"registrationDate", "issueDate", "annualInspectExpirationDate"}) {
                long time = license.has(date) ? license.get(date).getAsLong() : 0;
                license.addProperty(date, time == 0 ? "" : day(time));
            }
            license.addProperty("energyType", vehicle.energyType);
            return obj("liteVehicleLicense", license, "liteVehicleConfiguration", vehicle.configuration,
                    "liteVehiclePhoto", vehicle.photos);
        });

        server.route("/getLiteVehicleInsuranceInfo", call -> {
            Vehicle vehicle = entryStep(state(states, call), call.num("carId"), 4);
            return obj("carInsurance", insuranceOf(vehicle));
        });

        server.route("/getVehicleList", call -> {
            YzState state = state(states, call);
            List<JsonObject> list = new ArrayList<>();
            for (Vehicle vehicle : state.vehicles.values()) {
                list.add(vehicleItem(vehicle));
            }
            int quota = intOf(state.business, "vehicleQuota");
            return obj("isPossibleAdd", state.vehicles.size() < quota ? 1 : 0, "vehicleList", list);
        });

        server.route("/getVehicleOverview", call -> {
            YzState state = state(states, call);
            int parking = 0;
            int renting = 0;
            for (Vehicle vehicle : state.vehicles.values()) {
                if (vehicle.operationStatus == 1) {
                    parking++;
                } else if (vehicle.operationStatus == 2) {
                    renting++;
                }
            }
            int quota = intOf(state.business, "vehicleQuota");
            return obj("hasVehicleNumber", state.vehicles.size(), "canAddNumber", Math.max(0, quota - state.vehicles.size()),
                    "parkingVehicleNumber", parking, "rentVehicleNumber", renting);
        });

        server.route("/delVehicle", call -> {
            YzState state = state(states, call);
            Vehicle vehicle = state.vehicle(call.num("carId"));
            if (vehicle.operationStatus != 1) {
                throw new StubServer.Fail("车辆出租中，不能删除");
            }
            for (Contract contract : state.contracts.values()) {
                if (contract.carId == vehicle.carId && contract.status >= 4 && contract.status <= 10) {
                    throw new StubServer.Fail("车辆已排给合约，不能删除");
                }
            }
            state.vehicles.remove(vehicle.carId);
            return obj("carId", vehicle.carId);
        });

        server.route("/updateVehicleBusinessStatus", call -> {
            Vehicle vehicle = state(states, call).vehicle(call.num("carId"));
            int status = call.num("businessStatus");
            if (status == 1) {
                if (vehicle.entryStatus < 4) {
                    throw new StubServer.Fail("请先完善车辆信息");
                }
                if (vehicle.pricing == null || !anyMealOffered(vehicle)) {
                    throw new StubServer.Fail("请至少开放一种租期套餐");
                }
                vehicle.businessStatus = 1;
                vehicle.carBusinessStatus = 2;
                vehicle.record("商户上架");
            } else if (status == 0) {
                vehicle.businessStatus = 0;
                vehicle.carBusinessStatus = 3;
                vehicle.record("商户下架");
            } else {
                throw new StubServer.Fail("上下架状态不正确");
            }
            return obj("carId", vehicle.carId);
        });

        server.route("/queryBusinessPoint", call -> {
            BusinessPoint point = state(states, call).businessPoint;
            if (point == null) {
                return obj("businessPointId", 0, "businessPointName", "", "businessPointAddress", "", "latitude", 0, "longitude", 0);
            }
            return obj("businessPointId", point.id, "businessPointName", point.name, "businessPointAddress", point.address,
                    "latitude", point.latitude, "longitude", point.longitude, "cityName", point.cityName, "cityCode", point.cityCode);
        });

        server.route("/addBusinessPoint", call -> {
            YzState state = state(states, call);
            String name = call.need("businessPointName");
            String address = call.need("businessPointAddress");
            double longitude = call.dbl("longitude");
            double latitude = call.dbl("latitude");
            if (longitude == 0 && latitude == 0) {
                throw new StubServer.Fail("请选择网点位置");
            }
            BusinessPoint point = state.businessPoint;
            if (point == null) {
                point = new BusinessPoint();
                point.id = state.nextId();
                state.businessPoint = point;
            }
            point.name = name;
            point.address = address;
            point.longitude = longitude;
            point.latitude = latitude;
            point.cityName = call.str("cityName");
            point.cityCode = call.str("cityCode");
            return obj("businessPointId", point.id);
        });

        server.route("/getRentLiteGeneralView", call -> {
            YzState state = state(states, call);
            int executing = 0;
            int signed = 0;
            for (Contract contract : state.contracts.values()) {
                if (contract.status >= 3) {
                    signed++;
                }
                if (contract.status >= 4 && contract.status <= 10) {
                    executing++;
                }
            }
            BigDecimal paid = BigDecimal.ZERO;
            for (Flow flow : state.flows) {
                if (!flow.withdrawal()) {
                    paid = paid.add(flow.amount);
                }
            }
            return obj("alreadyExistingNumber", state.vehicles.size(), "manageableVehicles", intOf(state.business, "vehicleQuota"),
                    "executeContractNumber", executing, "transactionContractNumber", signed,
                    "totalAmount", paid, "withdrawableCash", withdrawable(state));
        });

        server.route("/queryRentLiteTaskList", call -> taskList(state(states, call)));
    }

    /** a vehicle whose entry reached at least the given page */
    private static Vehicle entryStep(YzState state, int carId, int entryStatus) {
        Vehicle vehicle = state.vehicle(carId);
        if (vehicle.entryStatus < entryStatus) {
            throw new StubServer.Fail("请先完善上一步的车辆信息");
        }
        return vehicle;
    }

    private static void savePricing(Vehicle vehicle, JsonObject body) {
        JsonObject pricing = object(body, "rentCarSalesPricing").deepCopy();
        JsonObject maintenance = object(body, "rentCarMaintenanceRule").deepCopy();
        boolean offered = false;
        for (int meal = 1; meal < MEAL_KEYS.length; meal++) {
            if (intOf(pricing, "statusFor" + MEAL_KEYS[meal]) == 1) {
                offered = true;
                if (amountOf(pricing, "guidingSalesPriceFor" + MEAL_KEYS[meal]).signum() <= 0) {
                    throw new StubServer.Fail("请填写" + MEAL_NAMES[meal] + "指导价");
                }
            }
        }
        if (!offered) {
            throw new StubServer.Fail("请至少开放一种租期套餐");
        }
        if (amountOf(pricing, "vehicleDepositAmount").signum() < 0 || amountOf(pricing, "violationDepositAmount").signum() < 0) {
            throw new StubServer.Fail("押金金额不正确");
        }
        vehicle.pricing = pricing;
        vehicle.maintenance = maintenance;
    }

    private static boolean anyMealOffered(Vehicle vehicle) {
        for (int meal = 1; meal < MEAL_KEYS.length; meal++) {
            if (vehicle.offers(meal)) {
                return true;
            }
        }
        return false;
    }

    private static void saveInsurance(Vehicle vehicle, JsonObject insurance) {
        for (String key : new String[]{"compulsoryInsuranceNo", "compulsoryInsuranceEffectiveDate", "compulsoryInsuranceCompany",
                "commercialInsuranceNo", "commercialInsuranceEffectiveDate", "commercialInsuranceCompany"}) {
            if (strOf(insurance, key).isEmpty()) {
                throw new StubServer.Fail("请完善保险信息");
            }
        }
        if (YzState.parseDay(strOf(insurance, "compulsoryInsuranceEffectiveDate")) == 0
                || YzState.parseDay(strOf(insurance, "commercialInsuranceEffectiveDate")) == 0) {
            throw new StubServer.Fail("保险生效日期格式不正确");
        }
        vehicle.insurance = insurance.deepCopy();
    }

    /** the insurance with its expiry dates (a year after taking effect) */
    private static JsonObject insuranceOf(Vehicle vehicle) {
        if (vehicle.insurance == null) {
            return null;
        }
        JsonObject insurance = vehicle.insurance.deepCopy();
        insurance.addProperty("carId", vehicle.carId);
        for (String kind : new String[]{"compulsory", "commercial"}) {
            long effective = YzState.parseDay(strOf(insurance, kind + "InsuranceEffectiveDate"));
            insurance.addProperty(kind + "InsuranceExpiryDate", effective == 0 ? "" : day(effective + 365 * DAY - DAY));
        }
        return insurance;
    }

    private static String exitDay(String text) {
        long time = YzState.parseDay(text);
        if (time == 0) {
            throw new StubServer.Fail("到期退产日格式不正确");
        }
        if (time < YzState.startOfDay(System.currentTimeMillis())) {
            throw new StubServer.Fail("到期退产日不能早于今天");
        }
        return day(time);
    }

    private static JsonObject vehicleItem(Vehicle vehicle) {
        long now = System.currentTimeMillis();
        JsonObject item = obj("carId", vehicle.carId, "assetNo", vehicle.assetNo(), "plateNumber", vehicle.plateNumber,
                "vehicleBrandName", vehicle.recommendVehicleType, "entryStatus", vehicle.entryStatus,
                "lifeCycle", vehicle.lifeCycle, "operationStatus", vehicle.operationStatus,
                "businessStatus", vehicle.businessStatus, "carBusinessStatus", vehicle.carBusinessStatus,
                "healthStatus", vehicle.healthStatus, "estimateExitTime", vehicle.estimateExitTime,
                "changeType", vehicle.records.size() > 1 ? 1 : 0);
        long exit = YzState.parseDay(vehicle.estimateExitTime);
        item.addProperty("exitTimeCountDown", "还有" + Math.max(0, (exit - YzState.startOfDay(now)) / DAY) + "天退产");
        JsonObject insurance = insuranceOf(vehicle);
        if (insurance != null) {
            long expiry = YzState.parseDay(strOf(insurance, "compulsoryInsuranceExpiryDate"));
            item.addProperty("compulsoryInsuranceCountDown", "还有" + Math.max(0, (expiry - YzState.startOfDay(now)) / DAY) + "天到期");
        } else {
            item.addProperty("compulsoryInsuranceCountDown", "");
        }
        for (int meal = 1; meal < MEAL_KEYS.length; meal++) {
            String key = MEAL_KEYS[meal];
            item.addProperty("guidingSalesPriceFor" + key, vehicle.price("guidingSalesPriceFor" + key));
            item.addProperty("statusFor" + key, vehicle.offers(meal) ? 1 : 0);
        }
        return item;
    }

    // ---------------------------------------------------------------- contracts

    private static void contractRoutes(final StubServer server, final Map<Integer, YzState> states) {
        server.route("/rent_contract/getContractInfo", call -> {
            YzState state = state(states, call);
            Contract contract = state.contract(call.num("contractId"));
            Customer customer = state.customer(contract);
            List<JsonObject> orders = new ArrayList<>();
            for (Order order : contract.orders) {
                List<JsonObject> times = new ArrayList<>();
                for (Installment installment : order.installments) {
                    times.add(obj("payableTime", day(installment.payableTime),
                            "paymentTime", installment.paymentTime == 0 ? "未支付" : minute(installment.paymentTime)));
                }
                orders.add(obj("number", order.number, "packageType", MEAL_NAMES[contract.setMealType],
                        "packageAmount", order.amount.toPlainString(), "timeListList", times));
            }
            JsonObject info = obj("packageType", contract.setMealType, "packageAmount", contract.price().toPlainString(),
                    "vehicleDepositAmount", contract.vehicleDepositAmount, "violationDepositAmount", contract.violationDepositAmount,
                    "orderDetailList", orders);
            JsonObject customerInfo = obj("userName", customer.name, "identityCard", customer.idNumber,
                    "phoneNumber", customer.phone, "identityMainCardPhoto", customer.idCardPhoto,
                    "driverLicensePhoto", customer.drivingLicensePhoto);
            Vehicle vehicle = state.carOf(contract);
            JsonObject car = vehicle == null ? null : obj("vin", vehicle.vin, "plateNumber", vehicle.plateNumber,
                    "plateType", vehicle.plateType == 1 ? "蓝牌" : "绿牌", "energyType", vehicle.energyType == 1 ? "新能源" : "燃油",
                    "vehicleTypeFullName", vehicle.recommendVehicleType);
            return obj("contractBasicInfo", basicInfo(state, contract), "contractInfo", info, "customerInfo", customerInfo,
                    "contractCarInfo", car, "billBaseInfo", contract.bill == null ? null : billBase(contract.bill),
                    "creditReportingRemainingQueries", intOf(state.business, "creditReportingQueries"));
        });

        server.route("/rent_contract/confirmDeal", call -> {
            YzState state = state(states, call);
            Contract contract = state.contract(call.num("contractId"));
            BigDecimal price = amountOf(call.body, "transactionPrice");
            if (price.signum() <= 0) {
                throw new StubServer.Fail("成交价格不能为0");
            }
            if (contract.status == 1) {
                contract.transactionPrice = price;
                contract.status = 3;
                state.addOrder(contract, contract.beginTime);
            } else if (contract.renewalPending) {
                contract.renewalPending = false;
                contract.transactionPrice = price;
                state.addOrder(contract, contract.endTime);
            } else {
                throw new StubServer.Fail("合约无需确认");
            }
            return obj("contractId", contract.id);
        });

        server.route("/rent_contract/refuseDeal", call -> {
            YzState state = state(states, call);
            Contract contract = state.contract(call.num("contractId"));
            String reason = call.need("refuseReason");
            if (contract.status == 1) {
                contract.status = 0;
                contract.closeTime = System.currentTimeMillis();
            } else if (contract.renewalPending) {
                contract.renewalPending = false;
            } else {
                throw new StubServer.Fail("合约无需确认");
            }
            contract.refuseReason = reason;
            return obj("contractId", contract.id);
        });

        server.route("/rent_contract/getContractManagementOverview", call -> {
            YzState state = state(states, call);
            int type = call.num("contractType");
            int[] month = month(call);
            List<JsonObject> entries = new ArrayList<>();
            int count = 0;
            int[] kinds = type == 4 ? new int[]{5, 4} : new int[]{type};
            for (int kind : kinds) {
                Map<Integer, String> users = new LinkedHashMap<>();
                for (Contract contract : managed(state, kind, month)) {
                    Customer customer = state.customer(contract);
                    users.put(customer.id, customer.name);
                    count++;
                }
                List<JsonObject> userList = new ArrayList<>();
                for (Map.Entry<Integer, String> user : users.entrySet()) {
                    userList.add(obj("userId", user.getKey(), "userName", user.getValue()));
                }
                entries.add(obj("contractType", kind, "title", managedTitle(kind), "userCount", users.size(),
                        "contractUserList", userList));
            }
            return obj("contractCount", count, "contractOverviewInfoList", entries);
        });

        server.route("/rent_contract/getContractManagementList", call -> {
            YzState state = state(states, call);
            List<JsonObject> list = new ArrayList<>();
            for (Contract contract : managed(state, call.num("contractType"), month(call))) {
                list.add(contractItem(state, contract));
            }
            return obj("rentContractManagementList", list);
        });

        server.route("/getContractVehicleDeliveryOverview", call -> {
            YzState state = state(states, call);
            int type = call.num("vehicleDeliveryType");
            int count = 0;
            List<JsonObject> groups = new ArrayList<>();
            for (int meal = 1; meal < MEAL_NAMES.length; meal++) {
                int contracts = 0;
                Set<Integer> cars = new LinkedHashSet<>();
                for (Contract contract : deliveryCategory(state, type)) {
                    if (contract.setMealType == meal) {
                        contracts++;
                        if (contract.carId != 0) {
                            cars.add(contract.carId);
                        }
                    }
                }
                if (contracts == 0) {
                    continue;
                }
                if (type == 1) {
                    // to arrange: the vehicles that can serve this package
                    for (Vehicle vehicle : state.vehicles.values()) {
                        if (vehicle.available() && vehicle.offers(meal)) {
                            cars.add(vehicle.carId);
                        }
                    }
                }
                List<JsonObject> vehicles = new ArrayList<>();
                for (int carId : cars) {
                    Vehicle vehicle = state.vehicles.get(carId);
                    if (vehicle != null) {
                        vehicles.add(obj("carId", carId, "plateNumber", vehicle.plateNumber));
                    }
                }
                count += contracts;
                groups.add(obj("setMealType", meal, "title", MEAL_NAMES[meal],
                        "contractNumber", contracts, "contractVehicleList", vehicles));
            }
            return obj("contractCount", count, "contractTypeInfoList", groups);
        });

        server.route("/getVehicleDeliveryContractList", call -> {
            YzState state = state(states, call);
            int type = call.num("vehicleDeliveryType");
            int meal = call.num("setMealType");
            Vehicle car = state.vehicles.get(call.num("carId"));
            List<JsonObject> list = new ArrayList<>();
            for (Contract contract : deliveryCategory(state, type)) {
                if (meal != 0 && contract.setMealType != meal) {
                    continue;
                }
                if (car != null && (type == 1 ? !car.offers(contract.setMealType) : contract.carId != car.carId)) {
                    continue;
                }
                list.add(contractItem(state, contract));
            }
            return obj("rentContractManagementList", list);
        });

        server.route("/getContractArrangementVehicleList", call -> {
            YzState state = state(states, call);
            int carId = call.num("carId");
            int meal = call.num("setMealType");
            List<JsonObject> list = new ArrayList<>();
            for (Vehicle vehicle : state.vehicles.values()) {
                if (!vehicle.available() || (carId != 0 && vehicle.carId != carId) || (meal != 0 && !vehicle.offers(meal))) {
                    continue;
                }
                JsonObject item = obj("carId", vehicle.carId, "assetNo", vehicle.assetNo(), "plateNumber", vehicle.plateNumber,
                        "vehicleTypeFullName", vehicle.recommendVehicleType, "vehicleStatus", carStatus(vehicle));
                for (int m = 1; m < MEAL_KEYS.length; m++) {
                    item.addProperty("guidingSalesPriceFor" + MEAL_KEYS[m], vehicle.price("guidingSalesPriceFor" + MEAL_KEYS[m]).toPlainString());
                    item.addProperty("statusFor" + MEAL_KEYS[m], vehicle.offers(m) ? 1 : 0);
                }
                list.add(item);
            }
            return obj("rentContractArrangementVehicleDtoList", list);
        });

        server.route("/arrangeVehicle", call -> {
            YzState state = state(states, call);
            Contract contract = state.contract(call.num("contractId"));
            Vehicle vehicle = state.vehicle(call.num("carId"));
            if (contract.status != 3) {
                throw new StubServer.Fail("合约不是待排车状态");
            }
            if (!vehicle.available()) {
                throw new StubServer.Fail("车辆不可排车（未上架或已出租）");
            }
            if (!vehicle.offers(contract.setMealType)) {
                throw new StubServer.Fail("车辆未开放" + MEAL_NAMES[contract.setMealType] + "套餐");
            }
            int orderId = call.num("orderId");
            if (orderId != 0 && !hasOrder(contract, orderId)) {
                throw new StubServer.Fail("订单不存在");
            }
            Task task = new Task();
            task.id = state.nextId();
            task.kind = 1;
            task.contractId = contract.id;
            task.createTime = System.currentTimeMillis();
            state.tasks.put(task.id, task);
            contract.deliveryTaskId = task.id;
            contract.carId = vehicle.carId;
            contract.status = 4;
            vehicle.operationStatus = 2;
            vehicle.record("排车给合约" + contract.number);
            return obj("deliveryTaskId", task.id);
        });

        server.route("/common/creditReporting/countQueries", call ->
                obj("creditReportingRemainingQueries", intOf(state(states, call).business, "creditReportingQueries")));

        server.route("/rent_contract/getSettlementList", call -> {
            YzState state = state(states, call);
            int settled = call.num("contractState");
            int page = Math.max(1, call.num("pageNumber"));
            int size = call.num("pageSize") > 0 ? call.num("pageSize") : 10;
            List<Contract> all = new ArrayList<>();
            for (Contract contract : state.contracts.values()) {
                if (settled == 0 ? contract.status >= 11 : contract.status >= 3 && contract.status <= 10) {
                    all.add(contract);
                }
            }
            List<JsonObject> list = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                list.add(settlementItem(state, all.get(i)));
            }
            return obj("hasMore", page * size < all.size(), "contractList", list);
        });

        server.route("/rent_contract/getSettleAccountsBasicInfo", call -> {
            YzState state = state(states, call);
            Contract contract = state.contract(call.num("contractId"));
            Customer customer = state.customer(contract);
            Vehicle vehicle = state.carOf(contract);
            Task delivery = state.deliveryTask(contract);
            JsonObject car = vehicle == null ? null : obj("assetNo", vehicle.assetNo(), "vin", vehicle.vin,
                    "plateType", vehicle.plateType, "energyType", vehicle.energyType == 1 ? "新能源" : "燃油",
                    "plateNumber", vehicle.plateNumber,
                    "submitInspectionTime", delivery != null && delivery.done() ? minute(delivery.completeTime) : "");
            long now = System.currentTimeMillis();
            List<JsonObject> orders = new ArrayList<>();
            for (Order order : contract.orders) {
                boolean started = contract.status >= 7 && order.beginTime <= now;
                int status = contract.status == 0 ? 0 : !started ? 1 : order.endTime <= now || contract.status >= 10 ? 3 : 2;
                orders.add(obj("number", order.number, "status", status,
                        "estimateBeginDate", day(order.beginTime), "estimateEndDate", day(order.endTime),
                        "beginDate", started ? day(order.beginTime) : "", "endDate", status == 3 ? day(Math.min(order.endTime, now)) : "",
                        "termDays", (int) ((order.endTime - order.beginTime) / DAY)));
            }
            return obj("contractNumber", contract.number, "contractState", contract.status, "userName", customer.name,
                    "identityCard", customer.idNumber, "vehicleBrandName", contract.vehicleBrandName,
                    "carInfo", car, "orderDetailInfos", orders);
        });

        server.route("/rent_contract/getSettlementInfo", call -> {
            YzState state = state(states, call);
            Contract contract = state.contract(call.num("contractId"));
            Bill bill = contract.bill;
            JsonObject data = obj("vehicleDepositAmount", contract.vehicleDepositAmount,
                    "violationDepositAmount", contract.violationDepositAmount, "billStatus", bill == null ? 0 : 1);
            if (bill != null) {
                BigDecimal withdrawable = BigDecimal.ZERO;
                if (bill.reductionWithdrawable()) {
                    withdrawable = withdrawable.add(bill.reductionAmount);
                }
                if (bill.compensateWithdrawable()) {
                    withdrawable = withdrawable.add(bill.compensateAmount);
                }
                data.addProperty("billNumber", bill.number);
                data.addProperty("shouldReductionAmount", bill.reductionAmount);
                data.addProperty("refundCompensateAmount", bill.refundCompensateAmount);
                data.addProperty("compensateAmount", bill.compensateAmount);
                data.addProperty("compensatePayStatus", bill.compensatePayTime != 0 ? 1 : 0);
                data.addProperty("refundAmount", bill.refundCompensateAmount);
                data.addProperty("refundTime", bill.refundCompensateAmount.signum() > 0 ? minute(bill.createTime) : "");
                data.addProperty("withdrawableAmount", withdrawable);
                data.addProperty("reductionBillProcessTime", minute(bill.reductionDrawTime));
                data.addProperty("compensateBillProcessTime", minute(bill.compensateDrawTime));
                data.addProperty("reductionBillDrawStatus", bill.reductionWithdrawable() ? 1 : 0);
                data.addProperty("compensateBillDrawStatus", bill.compensateWithdrawable() ? 1 : 0);
            }
            return data;
        });

        server.route("/rent_contract/applyDraw", call -> {
            YzState state = state(states, call);
            Contract contract = state.contract(call.num("contractId"));
            switch (call.num("cashOutType")) {
                case 1:
                    drawReduction(call.user, state, contract);
                    break;
                case 2:
                    drawCompensate(call.user, state, contract);
                    break;
                case 3:
                    drawInstallment(call.user, state, installment(contract, call.num("installmentId")), contract);
                    break;
                default:
                    throw new StubServer.Fail("提现类型不正确");
            }
            return obj("contractId", contract.id);
        });
    }

    private static boolean hasOrder(Contract contract, int orderId) {
        for (Order order : contract.orders) {
            if (order.id == orderId) {
                return true;
            }
        }
        return false;
    }

    private static int[] month(StubServer.Call call) {
        int year = call.num("year");
        int month = call.num("month");
        return year > 0 && month > 0 ? new int[]{year, month} : null;
    }

    /** contract management: 1 to audit, 2 running, 3 renewal to confirm, 4 cancelled, 5 finished (4 and 5 by month) */
    private static List<Contract> managed(YzState state, int type, int[] month) {
        List<Contract> list = new ArrayList<>();
        for (Contract contract : state.contracts.values()) {
            boolean in;
            switch (type) {
                case 1:
                    in = contract.status == 1;
                    break;
                case 2:
                    in = contract.status >= 3 && contract.status <= 10;
                    break;
                case 3:
                    in = contract.renewalPending;
                    break;
                case 4:
                    in = contract.status == 0 && YzState.inMonth(contract.closeTime, month);
                    break;
                case 5:
                    in = contract.status >= 11 && YzState.inMonth(contract.closeTime, month);
                    break;
                default:
                    throw new StubServer.Fail("合约类型不正确");
            }
            if (in) {
                list.add(contract);
            }
        }
        return list;
    }

    private static String managedTitle(int type) {
        return new String[]{"", "待审核合约", "执行中合约", "待续约合约", "已取消合约", "已完成合约"}[type];
    }

    /** vehicle delivery: 1 to arrange, 2 delivering, 3 in use, 4 return applied, 5 returning, 6 to settle */
    private static List<Contract> deliveryCategory(YzState state, int type) {
        List<Contract> list = new ArrayList<>();
        for (Contract contract : state.contracts.values()) {
            boolean in;
            switch (type) {
                case 1:
                    in = contract.status == 3;
                    break;
                case 2:
                    in = contract.status == 4;
                    break;
                case 3:
                    in = contract.status >= 7 && contract.status <= 9;
                    break;
                case 4:
                    in = contract.status == 8;
                    break;
                case 5:
                    in = contract.status == 9;
                    break;
                case 6:
                    in = contract.status == 10;
                    break;
                default:
                    throw new StubServer.Fail("交车类型不正确");
            }
            if (in) {
                list.add(contract);
            }
        }
        return list;
    }

    private static List<String> carStatus(Vehicle vehicle) {
        List<String> status = new ArrayList<>();
        status.add(vehicle.operationStatus == 1 ? "在库" : "已租");
        status.add(vehicle.businessStatus == 1 ? "商户上架" : "商户下架");
        status.add(vehicle.healthStatus == 0 ? "良好可用" : "维修中");
        return status;
    }

    private static JsonObject basicInfo(YzState state, Contract contract) {
        Customer customer = state.customer(contract);
        Task delivery = state.deliveryTask(contract);
        Task back = state.returnTask(contract);
        return obj("number", contract.number, "status", contract.statusDesc(), "userName", customer.name,
                "imUsername", customer.imUsername, "vehicleBrandName", contract.vehicleBrandName,
                "beginTimeEndTime", day(contract.beginTime).replace("-", ".") + "-" + day(contract.endTime).replace("-", "."),
                "days", contract.rentDays() + "天", "deliveryType", contract.deliveryType == 1 ? "送车上门" : "到店取车",
                "address", contract.address, "lat", contract.lat, "lng", contract.lng,
                "serviceNumber", contract.services.size(), "serviceList", contract.services,
                "deliveryDate", delivery != null && delivery.done() ? minute(delivery.completeTime) : "",
                "returnDate", back != null && back.done() ? minute(back.completeTime) : "",
                "deliveryTaskId", contract.deliveryTaskId, "returnTaskId", contract.returnTaskId);
    }

    private static JsonObject contractItem(YzState state, Contract contract) {
        Vehicle vehicle = state.carOf(contract);
        Task delivery = state.deliveryTask(contract);
        Task back = state.returnTask(contract);
        long now = System.currentTimeMillis();
        JsonObject car = vehicle == null ? null : obj("carId", vehicle.carId, "assetNo", vehicle.assetNo(),
                "plateNumber", vehicle.plateNumber, "vehicleTypeFullName", vehicle.recommendVehicleType,
                "carStatusList", carStatus(vehicle));
        Order current = contract.orders.isEmpty() ? null : contract.orders.get(contract.orders.size() - 1);
        return obj("contractId", contract.id, "contractType", contract.setMealType, "userId", contract.customerId,
                "orderId", current == null ? 0 : current.id,
                "deliveryTaskId", contract.deliveryTaskId, "deliveryStatus", delivery == null ? 0 : delivery.status,
                "returnTaskId", contract.returnTaskId, "returnStatus", back == null ? 0 : back.status,
                "returnApplicationId", contract.applicationId,
                "timeRemaining", Math.max(0, (contract.status < 7 ? contract.beginTime : contract.endTime) - now),
                "rentContractBasicInfo", basicInfo(state, contract), "rentContractCarInfo", car);
    }

    private static JsonObject settlementItem(YzState state, Contract contract) {
        Customer customer = state.customer(contract);
        Vehicle vehicle = state.carOf(contract);
        JsonObject order = null;
        if (!contract.orders.isEmpty()) {
            Order current = contract.orders.get(contract.orders.size() - 1);
            Installment bill = current.installments.get(current.installments.size() - 1);
            for (Installment installment : current.installments) {
                if (installment.paymentTime == 0) {
                    bill = installment;
                    break;
                }
            }
            long now = System.currentTimeMillis();
            boolean late = bill.paymentTime == 0 ? bill.payableTime < now : bill.paymentTime > bill.payableTime + DAY;
            JsonObject sub = obj("subBillNumber", bill.number, "payState", bill.paymentTime == 0 ? 0 : 1,
                    "overduePaymentStatus", late ? 1 : 0, "monthAmount", bill.amount,
                    "payableTime", day(bill.payableTime), "paymentTime", bill.paymentTime == 0 ? "" : minute(bill.paymentTime));
            order = obj("orderNumber", current.number, "termDays", (int) ((current.endTime - current.beginTime) / DAY),
                    "beginEndTime", day(current.beginTime) + "至" + day(current.endTime), "contractListSubBillInfo", sub);
        }
        return obj("contractId", contract.id, "contractNumber", contract.number, "contractStatus", contract.status,
                "customerName", customer.name, "imUsername", customer.imUsername,
                "vehicleName", vehicle == null ? contract.vehicleBrandName : vehicle.recommendVehicleType,
                "plateNumber", vehicle == null ? "" : vehicle.plateNumber, "contractListOrderInfo", order);
    }

    /** the to-do list: 1 audit, 2 arrange, 3 deliver, 4 return application, 5 take back, 6 settle, 7 renewal, 8 vehicle entry */
    private static List<JsonObject> taskList(YzState state) {
        List<JsonObject> list = new ArrayList<>();
        for (Contract contract : state.contracts.values()) {
            Customer customer = state.customer(contract);
            String who = customer.name + " " + MEAL_NAMES[contract.setMealType] + " " + contract.vehicleBrandName;
            Task delivery = state.deliveryTask(contract);
            Task back = state.returnTask(contract);
            if (contract.status == 1) {
                list.add(task(1, 0, contract, "新合约待审核", who, 0, 0));
            } else if (contract.status == 3) {
                list.add(task(2, 0, contract, "合约待排车", who, 0, 0));
            } else if (contract.status == 4 && delivery != null) {
                list.add(task(3, delivery.id, contract, "待交车", who + " " + plate(state, contract), delivery.status, 0));
            } else if (contract.status == 8) {
                list.add(task(4, contract.applicationId, contract, "还车申请待审核", who + " " + plate(state, contract), 0, 0));
            } else if (contract.status == 9 && back != null) {
                list.add(task(5, back.id, contract, "待收车", who + " " + plate(state, contract), 0, back.status));
            } else if (contract.status == 10) {
                list.add(task(6, 0, contract, "待结算", who + " " + plate(state, contract), 0, 0));
            }
            if (contract.renewalPending) {
                list.add(task(7, 0, contract, "续约待确认", who, 0, 0));
            }
        }
        for (Vehicle vehicle : state.vehicles.values()) {
            if (vehicle.entryStatus < 4) {
                list.add(obj("taskId", 0, "taskType", 8, "contractId", 0, "contractNumber", "-",
                        "title", "车辆信息待完善", "description", vehicle.plateNumber + " 已完成" + vehicle.entryStatus + "/4步",
                        "deliveryStatus", 0, "returnStatus", 0));
            }
        }
        return list;
    }

    private static JsonObject task(int type, int taskId, Contract contract, String title, String description,
                                   int deliveryStatus, int returnStatus) {
        return obj("taskId", taskId, "taskType", type, "contractId", contract.id, "contractNumber", contract.number,
                "title", title, "description", description, "deliveryStatus", deliveryStatus, "returnStatus", returnStatus);
    }

    private static String plate(YzState state, Contract contract) {
        Vehicle vehicle = state.carOf(contract);
        return vehicle == null ? "" : vehicle.plateNumber;
    }

    // ---------------------------------------------------------------- delivery

    private static void deliveryRoutes(final StubServer server, final Map<Integer, YzState> states) {
        server.route("/getDeliveryTaskBasicInfo", call -> {
            YzState state = state(states, call);
            Task task = state.task(call.num("taskId"), 1);
            Contract contract = state.contract(task.contractId);
            return obj("rentBasicTask", basicTask(state, contract, contract.beginTime, false));
        });

        server.route("/changeDeliveryTaskStatus", call -> {
            YzState state = state(states, call);
            Task task = state.task(call.num("taskId"), 1);
            int status = call.num("status");
            // the two steps moved by hand: at the store (0 to 1) and insurance confirmed (3 to 4)
            if (!((status == 1 && task.status == 0) || (status == 4 && task.status == 3))) {
                throw new StubServer.Fail("交车任务当前不能进行这一步");
            }
            task.status = status;
            return obj("taskId", task.id, "status", task.status);
        });

        server.route("/getDeliveryTaskAndReports", call -> {
            YzState state = state(states, call);
            return report(state, state.task(call.num("taskId"), 1));
        });

        server.route("/vehicleInspection", call -> {
            YzState state = state(states, call);
            Task task = state.task(call.num("taskId"), call.num("taskType") == 2 ? 2 : 1);
            if (task.status != 1) {
                throw new StubServer.Fail("当前不是验车步骤");
            }
            JsonObject inspection = object(call.body, "rentContractCarInspection");
            boolean next = call.num("status") == 1;
            if (next) {
                if (strOf(inspection, "dashboardPhoto").isEmpty() || intOf(inspection, "drivingMileage") <= 0) {
                    throw new StubServer.Fail("请填写里程并拍摄仪表盘照片");
                }
                Task delivery = task.kind == 2 ? state.deliveryTask(state.contract(task.contractId)) : null;
                if (delivery != null && delivery.inspection != null
                        && intOf(inspection, "drivingMileage") < intOf(delivery.inspection, "drivingMileage")) {
                    throw new StubServer.Fail("收车里程不能小于交车里程");
                }
            }
            task.inspection = inspection.deepCopy();
            task.inspectionTime = System.currentTimeMillis();
            task.accessories = call.body.has("carInspectionAccessoryList")
                    ? call.body.getAsJsonArray("carInspectionAccessoryList").deepCopy() : new JsonArray();
            if (next) {
                task.status = 2;
                Vehicle vehicle = state.carOf(state.contract(task.contractId));
                if (vehicle != null && vehicle.license != null) {
                    vehicle.license.addProperty("drivingMileage", intOf(inspection, "drivingMileage"));
                }
            }
            return obj("taskId", task.id, "status", task.status);
        });

        server.route("/submitCarInspectionExceptionDetail", call -> {
            YzState state = state(states, call);
            Task task = state.task(call.num("taskId"), call.num("taskType") == 2 ? 2 : 1);
            if (task.status != 2) {
                throw new StubServer.Fail("当前不是定损步骤");
            }
            JsonArray exceptions = new JsonArray();
            long now = System.currentTimeMillis();
            JsonArray sent = call.body.has("carInspectionExceptionList") ? call.body.getAsJsonArray("carInspectionExceptionList") : new JsonArray();
            for (JsonElement element : sent) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                if (strOf(item, "description").isEmpty() || strOf(item, "photo").isEmpty()) {
                    throw new StubServer.Fail("异常描述和照片不能为空");
                }
                item.addProperty("number", exceptions.size() + 1);
                item.addProperty("createTime", now);
                exceptions.add(item);
            }
            task.exceptions = exceptions;
            if (call.num("status") == 1) {
                task.status = 3;
            }
            return obj("taskId", task.id, "status", task.status, "exceptionNumber", exceptions.size());
        });

        server.route("/completeDeliveryTask", call -> {
            YzState state = state(states, call);
            Task task = state.task(call.num("taskId"), 1);
            if (task.status != 4) {
                throw new StubServer.Fail("当前不是客户确认步骤");
            }
            Contract contract = state.contract(task.contractId);
            Customer customer = state.customer(contract);
            JsonObject user = object(call.body, "rentUserInfo");
            String phone = strOf(user, "phoneNumber").isEmpty() ? customer.phone : strOf(user, "phoneNumber");
            checkCode(server, phone, call.str("verificationCode"));
            for (String photo : new String[]{"customerIdCardPositivePhoto", "customerIdCardHandheldPhoto", "customerDrivingLicensePhoto"}) {
                if (strOf(user, photo).isEmpty()) {
                    throw new StubServer.Fail("请上传客户证件照片");
                }
            }
            if (!strOf(user, "customerIdNumber").isEmpty() && !strOf(user, "customerIdNumber").equalsIgnoreCase(customer.idNumber)) {
                throw new StubServer.Fail("证件号码与合约客户不符");
            }
            customer.idCardPhoto = strOf(user, "customerIdCardPositivePhoto");
            customer.idCardHandheldPhoto = strOf(user, "customerIdCardHandheldPhoto");
            customer.drivingLicensePhoto = strOf(user, "customerDrivingLicensePhoto");
            if (call.body.has("carInspectionExceptionList") && call.body.getAsJsonArray("carInspectionExceptionList").size() > 0) {
                task.exceptions = call.body.getAsJsonArray("carInspectionExceptionList").deepCopy();
            }
            long now = System.currentTimeMillis();
            task.status = 5;
            task.completeTime = now;
            contract.status = 7;
            // the customer pays the first rent when he takes the car
            for (Order order : contract.orders) {
                for (Installment installment : order.installments) {
                    if (installment.paymentTime == 0) {
                        state.pay(contract, installment, now);
                        return obj("taskId", task.id, "contractId", contract.id);
                    }
                }
            }
            return obj("taskId", task.id, "contractId", contract.id);
        });
    }

    /** the code the customer received by SMS on that phone (/getVerificationCode) */
    private static void checkCode(StubServer server, String phone, String code) {
        List<String> sent = server.sms(phone);
        if (sent.isEmpty()) {
            throw new StubServer.Fail("请先向客户发送验证码");
        }
        if (!sent.get(sent.size() - 1).equals(code)) {
            throw new StubServer.Fail("验证码错误");
        }
    }

    private static JsonObject basicTask(YzState state, Contract contract, long time, boolean back) {
        Customer customer = state.customer(contract);
        Vehicle vehicle = state.carOf(contract);
        Application application = state.applications.get(contract.applicationId);
        String address = back && application != null ? application.address : contract.address;
        double lat = back && application != null ? application.latitude : contract.lat;
        double lng = back && application != null ? application.longitude : contract.lng;
        long returning = application != null ? application.returningTime : contract.endTime;
        return obj("userName", customer.name, "plateNumber", vehicle == null ? "" : vehicle.plateNumber,
                "imUserName", customer.imUsername, "service", contract.services, "expectedUseCarTime", time,
                "expectedReturnCarTime", YzState.compact(returning), "address", address, "lat", lat, "lng", lng);
    }

    /** a delivery or return task with everything its step screens and reports show */
    private static JsonObject report(YzState state, Task task) {
        Contract contract = state.contract(task.contractId);
        Customer customer = state.customer(contract);
        Vehicle vehicle = state.carOf(contract);
        Task delivery = state.deliveryTask(contract);
        Task back = state.returnTask(contract);
        JsonObject summary = obj("taskId", task.id, "taskStatus", task.status, "contractId", contract.id,
                "carId", vehicle.carId, "energyType", vehicle.energyType, "plateType", vehicle.plateType,
                "plateNumber", vehicle.plateNumber, "vin", vehicle.vin, "vehicleTypeName", vehicle.recommendVehicleType,
                "assetNo", vehicle.assetNo());
        JsonObject user = obj("customerIdCardPositivePhoto", customer.idCardPhoto,
                "customerIdCardHandheldPhoto", customer.idCardHandheldPhoto,
                "customerDrivingLicensePhoto", customer.drivingLicensePhoto, "customerName", customer.name,
                "customerIdNumber", customer.idNumber, "phoneNumber", customer.phone);
        JsonObject basic = basicTask(state, contract, 0, task.kind == 2);
        basic.remove("imUserName");
        basic.addProperty("imUsername", customer.imUsername);
        basic.addProperty("expectedUseCarTime", (int) (contract.beginTime / 1000));
        JsonObject license = vehicle.license == null ? null : vehicle.license.deepCopy();
        if (license != null) {
            license.addProperty("carId", vehicle.carId);
            license.addProperty("createTime", vehicle.createTime);
        }
        return obj("status", task.status, "deliveryTask", summary, "renLiteTask", summary,
                "rentUser", user, "userInfo", user, "rentBasicTask", basic, "rentCarVehicleLicense", license,
                "carInsurance", insuranceOf(vehicle),
                "carInspectionExceptionList", task.exceptions, "exceptionNumber", task.exceptions.size(),
                // the task's own record is there (blank) from the start: the delivery check reads it unchecked
                "rentContractCarInspectionRecord", task.inspection == null ? obj("taskId", task.id, "taskType", task.kind, "contractId", contract.id) : record(task, contract),
                "rentContractDeliveryCarInspectionRecord", record(delivery, contract),
                "rentContractReturnCarInspectionRecord", record(back, contract),
                "deliveryTaskCarInspectionAccessoryList", delivery == null ? null : delivery.accessories,
                "returnTaskCarInspectionAccessoryList", back == null ? null : back.accessories,
                "deliveryTaskCarInspectionExceptions", delivery == null ? null : delivery.exceptions,
                "returnTaskCarInspectionExceptions", back == null ? null : back.exceptions);
    }

    private static JsonObject record(Task task, Contract contract) {
        if (task == null || task.inspection == null) {
            return null;
        }
        JsonObject record = task.inspection.deepCopy();
        record.addProperty("taskId", task.id);
        record.addProperty("taskType", task.kind);
        record.addProperty("contractId", contract.id);
        record.addProperty("createTime", task.inspectionTime);
        return record;
    }

    // ---------------------------------------------------------------- return

    private static void returnRoutes(final StubServer server, final Map<Integer, YzState> states) {
        server.route("/rent/deliver/getReturnApplicationInfo", call -> {
            YzState state = state(states, call);
            Application application = state.application(call.num("taskId"));
            return obj("returningType", application.returningType, "returningWarehouse", application.returningWarehouse,
                    "address", application.returningWarehouse == 1 && state.businessPoint != null
                            ? state.businessPoint.address : application.address,
                    "executorName", application.executorName, "returningTime", minute(application.returningTime));
        });

        server.route("/getReturnApplicationTaskDetails", call -> {
            YzState state = state(states, call);
            Application application = state.application(call.num("taskId"));
            Contract contract = state.contract(application.contractId);
            Vehicle vehicle = state.carOf(contract);
            Customer customer = state.customer(contract);
            BusinessPoint point = state.businessPoint;
            return obj("taskId", application.id, "taskNumber", String.format("HC%06d", application.id),
                    "userName", customer.name, "imUsername", customer.imUsername,
                    "plateNumber", vehicle.plateNumber, "plateType", vehicle.plateType, "vin", vehicle.vin,
                    "energyType", vehicle.energyType, "vehicleTypeName", vehicle.recommendVehicleType,
                    "assetNo", vehicle.assetNo(), "assetDataName", strOf(state.business, "name"),
                    "endTime", minute(application.returningTime),
                    "countDown", (int) Math.max(0, (YzState.startOfDay(application.returningTime)
                            - YzState.startOfDay(System.currentTimeMillis())) / DAY),
                    "warehouseId", point == null ? 0 : point.id, "warehouseName", point == null ? "" : point.name);
        });

        server.route("/approveReturnApplication", call -> {
            YzState state = state(states, call);
            Application application = state.application(call.num("taskId"));
            Contract contract = state.contract(application.contractId);
            if (application.state != 0 || contract.status != 8) {
                throw new StubServer.Fail("还车申请已处理");
            }
            int status = call.num("status");
            // 2 with no reason: the audit screen's approval to the place it picked
            boolean elsewhere = status == 2 && call.str("note").isEmpty();
            if (status == 1 || elsewhere) {
                if (!elsewhere && call.num("returningWarehouse") != 0) {
                    BusinessPoint point = state.businessPoint;
                    if (point == null) {
                        throw new StubServer.Fail("请先设置营业网点");
                    }
                    application.address = point.address;
                    application.longitude = point.longitude;
                    application.latitude = point.latitude;
                } else {
                    application.address = call.need("address");
                    application.longitude = call.dbl("lng");
                    application.latitude = call.dbl("lat");
                }
                application.returningWarehouse = elsewhere ? 0 : call.num("returningWarehouse");
                application.state = 1;
                Task task = new Task();
                task.id = state.nextId();
                task.kind = 2;
                task.contractId = contract.id;
                task.createTime = System.currentTimeMillis();
                state.tasks.put(task.id, task);
                contract.returnTaskId = task.id;
                contract.status = 9;
                return obj("returnTaskId", task.id);
            } else if (status == 2 || status == 0) {
                // a refusal with its reason: 2 from the return-application list, 0 from the audit screens
                application.note = call.need("note");
                application.state = 2;
                contract.applicationId = 0;
                contract.status = 7;
                return obj("returnTaskId", 0);
            }
            throw new StubServer.Fail("审核结果不正确");
        });

        server.route("/getReturnTaskBasicInfo", call -> {
            YzState state = state(states, call);
            Task task = state.task(call.num("taskId"), 2);
            Contract contract = state.contract(task.contractId);
            return obj("rentBasicTask", basicTask(state, contract, contract.beginTime, true));
        });

        server.route("/changeReturnTaskStatus", call -> {
            YzState state = state(states, call);
            Task task = state.task(call.num("taskId"), 2);
            if (call.num("status") != 1 || task.status != 0) {
                throw new StubServer.Fail("收车任务当前不能进行这一步");
            }
            task.status = 1;
            return obj("taskId", task.id, "status", task.status);
        });

        server.route("/getReturnTaskAndReport", call -> {
            YzState state = state(states, call);
            return report(state, state.task(call.num("taskId"), 2));
        });

        server.route("/verificationReturnTask", call -> {
            YzState state = state(states, call);
            Task task = state.task(call.num("taskId"), 2);
            if (task.status != 3) {
                throw new StubServer.Fail("当前不是客户确认步骤");
            }
            Contract contract = state.contract(task.contractId);
            Customer customer = state.customer(contract);
            String phone = call.str("phoneNumber").isEmpty() ? customer.phone : call.str("phoneNumber");
            checkCode(server, phone, call.str("verificationCode"));
            JsonObject user = object(call.body, "rentUserInfo");
            if (strOf(user, "customerIdCardPositivePhoto").isEmpty()) {
                throw new StubServer.Fail("请上传客户身份证照片");
            }
            customer.idCardPhoto = strOf(user, "customerIdCardPositivePhoto");
            customer.idCardHandheldPhoto = strOf(user, "customerIdCardHandheldPhoto");
            long now = System.currentTimeMillis();
            task.status = 4;
            task.completeTime = now;
            contract.status = 10;
            Vehicle vehicle = state.carOf(contract);
            vehicle.operationStatus = 1;
            // businessStatus 1: offer the car again at once
            vehicle.businessStatus = call.num("businessStatus") == 1 ? 1 : 0;
            vehicle.carBusinessStatus = vehicle.businessStatus == 1 ? 2 : 3;
            vehicle.record("合约" + contract.number + "还车入库");
            return obj("taskId", task.id, "contractId", contract.id);
        });
    }

    // ---------------------------------------------------------------- bills

    private static void billRoutes(final StubServer server, final Map<Integer, YzState> states) {
        server.route("/rent/deliver/getBillInfo", call -> {
            YzState state = state(states, call);
            Contract contract = state.contract(call.num("contractId"));
            if (contract.status < 10) {
                throw new StubServer.Fail("合约尚未还车，不能结算");
            }
            Vehicle vehicle = state.carOf(contract);
            Bill bill = contract.bill;
            JsonObject auto = bill != null ? bill.auto : autoSettlement(state, contract);
            BigDecimal deposit = contract.vehicleDepositAmount.add(contract.violationDepositAmount);
            JsonObject compensation;
            JsonObject total;
            if (bill != null) {
                compensation = obj("manualSettlementAmount", bill.manualSettlementAmount, "insuranceAmount", bill.insuranceAmount,
                        "repairAmount", bill.repairAmount, "otherAmount", bill.otherCompensationAmount,
                        "otherCompensationAmount", bill.otherCompensationAmount, "violationAmount", bill.violationAmount,
                        "insuranceBills", bill.insuranceBills);
                total = obj("totalAmount", bill.totalAmount, "reductionAmount", bill.reductionAmount,
                        "refundCompensateAmount", bill.refundCompensateAmount, "compensateAmount", bill.compensateAmount);
            } else {
                BigDecimal amount = amountOf(auto, "autoSettlementAmount");
                compensation = obj("manualSettlementAmount", BigDecimal.ZERO, "insuranceAmount", BigDecimal.ZERO,
                        "repairAmount", BigDecimal.ZERO, "otherAmount", BigDecimal.ZERO, "otherCompensationAmount", BigDecimal.ZERO,
                        "violationAmount", BigDecimal.ZERO, "insuranceBills", new JsonArray());
                total = obj("totalAmount", amount, "reductionAmount", amount.min(deposit),
                        "refundCompensateAmount", deposit.subtract(amount).max(BigDecimal.ZERO),
                        "compensateAmount", amount.subtract(deposit).max(BigDecimal.ZERO));
            }
            JsonObject pricing = vehicle.pricing;
            return obj("contractId", contract.id, "depositAmount", deposit,
                    "contractBaseInfo", billContract(state, contract), "carBaseInfo", obj("vin", vehicle.vin,
                            "plateNumber", vehicle.plateNumber, "plateType", vehicle.plateType,
                            "vehicleTypeFullName", vehicle.recommendVehicleType, "energyType", vehicle.energyType),
                    "compensationStandard", obj(
                            "minimumFloatOfInsurancePremium", amountOf(pricing, "minimumFloatOfInsurancePremium"),
                            "excessFloatRatioOfInsurancePremium", amountOf(pricing, "excessFloatRatioOfInsurancePremium"),
                            "minimumCompensationOfVehicleDamage", amountOf(pricing, "minimumCompensationOfVehicleDamage"),
                            "excessCompensationRatioOfVehicleDamage", amountOf(pricing, "excessCompensationRatioOfVehicleDamage")),
                    "liquidatedDamagesStandardDto", obj("dailyMileageLimitation", intOf(pricing, "dailyMileageLimitation"),
                            "dailyMileages", amountOf(pricing, "dailyMileages").intValue(),
                            "pricePerKilometre", amountOf(pricing, "pricePerKilometre"),
                            "overdueReturnPrice", amountOf(pricing, "overdueReturnPrice"),
                            "advanceReturnRatio", amountOf(pricing, "advanceReturnRatio"),
                            "overduePaymentOfRentRatio", amountOf(pricing, "overduePaymentOfRentRatio")),
                    "deliveryHandoverRecord", handover(state.deliveryTask(contract)),
                    "returnHandoverRecord", handover(state.returnTask(contract)),
                    "liquidatedDamagesAutoSettlementBill", auto, "compensationBill", compensation, "totalBill", total);
        });

        server.route("/rent/deliver/submitSettlementBill", call -> {
            YzState state = state(states, call);
            Contract contract = state.contract(call.num("contractId"));
            if (contract.status != 10 || contract.bill != null) {
                throw new StubServer.Fail(contract.bill != null ? "该合约已出单" : "合约尚未还车，不能结算");
            }
            JsonObject sent = object(call.body, "compensationBill");
            JsonObject issued = object(call.body, "totalBill");
            Bill bill = new Bill();
            bill.number = String.format("ZD%s%04d", day(System.currentTimeMillis()).replace("-", ""), contract.id);
            bill.createTime = System.currentTimeMillis();
            bill.contractId = contract.id;
            bill.carId = contract.carId;
            bill.auto = autoSettlement(state, contract);
            bill.manualSettlementAmount = amountOf(sent, "manualSettlementAmount");
            bill.insuranceAmount = amountOf(sent, "insuranceAmount");
            bill.repairAmount = amountOf(sent, "repairAmount");
            bill.otherCompensationAmount = amountOf(sent, "otherCompensationAmount");
            bill.violationAmount = amountOf(sent, "violationAmount");
            bill.insuranceBills = sent.has("insuranceBills") ? sent.getAsJsonArray("insuranceBills").deepCopy() : new JsonArray();
            for (BigDecimal part : new BigDecimal[]{bill.manualSettlementAmount, bill.insuranceAmount, bill.repairAmount,
                    bill.otherCompensationAmount, bill.violationAmount}) {
                if (part.signum() < 0) {
                    throw new StubServer.Fail("金额不能为负数");
                }
            }
            // the totals as the screen issued them, its refund to the customer included
            bill.totalAmount = amountOf(issued, "totalAmount");
            bill.reductionAmount = amountOf(issued, "reductionAmount");
            bill.compensateAmount = amountOf(issued, "compensateAmount");
            bill.refundCompensateAmount = amountOf(issued, "refundCompensateAmount");
            contract.bill = bill;
            contract.status = 11;
            contract.closeTime = bill.createTime;
            if (bill.reductionAmount.signum() > 0) {
                // the deposits cover this part: paid at once
                state.flow(3, bill.reductionAmount, contract, bill.createTime);
            }
            return obj("billNumber", bill.number, "totalAmount", bill.totalAmount);
        });

        server.route("/rent/deliver/listSettledCars", call -> {
            YzState state = state(states, call);
            Set<Integer> cars = new LinkedHashSet<>();
            for (Contract contract : state.contracts.values()) {
                if (contract.bill != null) {
                    cars.add(contract.carId);
                }
            }
            List<JsonObject> list = new ArrayList<>();
            for (int carId : cars) {
                Vehicle vehicle = state.vehicles.get(carId);
                if (vehicle != null) {
                    list.add(obj("carId", carId, "plateNumber", vehicle.plateNumber));
                }
            }
            return obj("carMiniInfos", list);
        });

        server.route("/rent/deliver/listBills", call -> {
            YzState state = state(states, call);
            int status = call.num("status");
            int carId = call.num("carId");
            int[] month = YzState.parseMonth(call.str("confirmMonth"));
            List<JsonObject> list = new ArrayList<>();
            for (Contract contract : state.contracts.values()) {
                int billStatus;
                if (contract.status == 10) {
                    billStatus = 1;
                } else if (contract.bill != null) {
                    billStatus = contract.bill.compensateAmount.signum() > 0 && contract.bill.compensatePayTime == 0 ? 2 : 3;
                } else {
                    continue;
                }
                if (billStatus != status || (carId != 0 && contract.carId != carId)
                        || (contract.bill != null && !YzState.inMonth(contract.bill.createTime, month))) {
                    continue;
                }
                Vehicle vehicle = state.carOf(contract);
                Bill bill = contract.bill;
                JsonObject base = bill != null ? billBase(bill) : obj(
                        "beyondMileageAmount", amountOf(autoSettlement(state, contract), "beyondMileageAmount"),
                        "totalAmount", amountOf(autoSettlement(state, contract), "autoSettlementAmount"));
                Task back = state.returnTask(contract);
                long due = back == null ? 0 : back.completeTime + 3 * DAY;
                list.add(obj("status", billStatus,
                        "manualSettlementOverdueTime", billStatus == 1 ? remaining(due) : "",
                        "contractBaseInfo", billContract(state, contract),
                        "carBaseInfo", obj("plateNumber", vehicle.plateNumber, "vehicleTypeFullName", vehicle.recommendVehicleType,
                                "assetNo", vehicle.assetNo(), "lifeCycle", vehicle.lifeCycle,
                                "businessStatus", vehicle.businessStatus, "operationStatus", vehicle.operationStatus,
                                "healthStatus", vehicle.healthStatus),
                        "billBaseInfo", base));
            }
            return obj("billNumber", list.size(), "billList", list);
        });
    }

    private static String remaining(long time) {
        long left = Math.max(0, time - System.currentTimeMillis());
        return left / DAY + "天" + left % DAY / (60 * 60 * 1000L) + "小时";
    }

    private static JsonObject handover(Task task) {
        if (task == null || task.inspection == null) {
            return obj("createTime", 0, "drivingMileage", 0, "remainingMileage", 0, "remainingOilTableNumber", 0, "dashboardPhoto", "");
        }
        return obj("createTime", task.inspectionTime, "drivingMileage", intOf(task.inspection, "drivingMileage"),
                "remainingMileage", intOf(task.inspection, "remainingMileage"),
                "remainingOilTableNumber", intOf(task.inspection, "remainingOilTableNumber"),
                "dashboardPhoto", strOf(task.inspection, "dashboardPhoto"));
    }

    /** the contract as the bill screens show it */
    private static JsonObject billContract(YzState state, Contract contract) {
        Customer customer = state.customer(contract);
        Task delivery = state.deliveryTask(contract);
        Task back = state.returnTask(contract);
        JsonObject address = obj("address", contract.address, "alias", contract.address, "lng", contract.lng, "lat", contract.lat);
        return obj("contractId", contract.id, "number", contract.number, "status", contract.status,
                "statusDesc", contract.statusDesc(), "userName", customer.name, "imUsername", customer.imUsername,
                "specialService", obj("serviceNumber", contract.services.size(), "deliveryStatus", contract.deliveryType,
                        "serviceNames", contract.services, "deliverAddress", address),
                "vehicleTypeFullName", state.carOf(contract) == null ? contract.vehicleBrandName : state.carOf(contract).recommendVehicleType,
                "beginTime", day(contract.beginTime), "endTime", day(contract.endTime), "rentDays", contract.rentDays(),
                "deliveryDate", delivery != null && delivery.done() ? minute(delivery.completeTime) : "-",
                "deliveryTaskId", contract.deliveryTaskId,
                "returnDate", back != null && back.done() ? minute(back.completeTime) : "-",
                "returnTaskId", contract.returnTaskId);
    }

    /** the liquidated damages worked out from the handovers, the dates and the rent paid */
    private static JsonObject autoSettlement(YzState state, Contract contract) {
        Vehicle vehicle = state.carOf(contract);
        JsonObject pricing = vehicle.pricing;
        Task delivery = state.deliveryTask(contract);
        Task back = state.returnTask(contract);
        int out = delivery == null || delivery.inspection == null ? 0 : intOf(delivery.inspection, "drivingMileage");
        int in = back == null || back.inspection == null ? out : intOf(back.inspection, "drivingMileage");
        int actual = Math.max(0, in - out);
        long returned = back != null && back.completeTime != 0 ? back.completeTime : System.currentTimeMillis();
        int rentDays = contract.rentDays();
        boolean limited = intOf(pricing, "dailyMileageLimitation") == 1;
        int appointment = limited ? amountOf(pricing, "dailyMileages").intValue() * rentDays : 0;
        BigDecimal beyond = limited && actual > appointment
                ? amountOf(pricing, "pricePerKilometre").multiply(new BigDecimal(actual - appointment)) : BigDecimal.ZERO;
        int overdueDays = returned > contract.endTime ? (int) ((returned - contract.endTime + DAY - 1) / DAY) : 0;
        BigDecimal overdue = amountOf(pricing, "overdueReturnPrice").multiply(new BigDecimal(overdueDays));
        int earlyDays = returned < contract.endTime ? (int) ((contract.endTime - returned) / DAY) : 0;
        BigDecimal daily = rentDays == 0 ? BigDecimal.ZERO : orderTotal(contract).divide(new BigDecimal(rentDays), 2, RoundingMode.HALF_UP);
        BigDecimal early = daily.multiply(new BigDecimal(earlyDays)).multiply(amountOf(pricing, "advanceReturnRatio"))
                .divide(YzState.HUNDRED, 2, RoundingMode.HALF_UP);
        BigDecimal unpaid = BigDecimal.ZERO;
        long earliest = 0;
        for (Order order : contract.orders) {
            for (Installment installment : order.installments) {
                if (installment.paymentTime == 0 && installment.payableTime < returned) {
                    unpaid = unpaid.add(installment.amount);
                    earliest = earliest == 0 ? installment.payableTime : Math.min(earliest, installment.payableTime);
                }
            }
        }
        int lateDays = earliest == 0 ? 0 : (int) ((returned - earliest) / DAY);
        BigDecimal lateFee = unpaid.multiply(amountOf(pricing, "overduePaymentOfRentRatio")).multiply(new BigDecimal(lateDays))
                .divide(YzState.HUNDRED, 2, RoundingMode.HALF_UP);
        BigDecimal total = beyond.add(overdue).add(early).add(unpaid).add(lateFee).setScale(2, RoundingMode.HALF_UP);
        return obj("autoSettlementAmount", total, "beyondMileageAmount", beyond.setScale(2, RoundingMode.HALF_UP),
                "appointmentMileages", appointment, "actualMileages", new BigDecimal(actual),
                "overdueReturnAmount", overdue.setScale(2, RoundingMode.HALF_UP), "overdueReturnDays", overdueDays,
                "earlyReturnAmount", early, "unpaidRentalAmount", unpaid.setScale(2, RoundingMode.HALF_UP),
                "rentalLateFee", lateFee, "rentalLateDays", lateDays);
    }

    private static BigDecimal orderTotal(Contract contract) {
        BigDecimal total = BigDecimal.ZERO;
        for (Order order : contract.orders) {
            total = total.add(order.amount);
        }
        return total;
    }

    private static JsonObject billBase(Bill bill) {
        return obj("refundAmount", bill.refundCompensateAmount,
                "beyondMileageAmount", amountOf(bill.auto, "beyondMileageAmount"),
                "rentalLateFee", amountOf(bill.auto, "rentalLateFee"),
                "overdueReturnAmount", amountOf(bill.auto, "overdueReturnAmount"),
                "insuranceAmount", bill.insuranceAmount, "repairAmount", bill.repairAmount,
                "otherCompensationAmount", bill.otherCompensationAmount, "violationAmount", bill.violationAmount,
                "refundCompensateAmount", bill.refundCompensateAmount, "totalAmount", bill.totalAmount,
                "reductionAmount", bill.reductionAmount,
                "reductionDrawStatus", bill.reductionDrawTime != 0 ? 3 : 0,
                "needCompensate", bill.compensateAmount.signum() > 0 ? 1 : 0,
                "compensateAmount", bill.compensateAmount,
                "compensateAbandonStatus", bill.compensateAbandoned ? 1 : 0,
                "compensatePayStatus", bill.compensatePayTime != 0 ? 1 : 0,
                "compensateDrawStatus", bill.compensateDrawTime != 0 ? 3 : 0);
    }

    // ---------------------------------------------------------------- earnings

    private static void earningsRoutes(final StubServer server, final Map<Integer, YzState> states) {
        server.route("/rent/bill/getWithdrawableIncomeOverview", call -> {
            YzState state = state(states, call);
            int number = 0;
            Map<Integer, String> cars = new LinkedHashMap<>();
            for (Contract contract : state.contracts.values()) {
                for (Order order : contract.orders) {
                    for (Installment installment : order.installments) {
                        if (installment.paymentTime != 0 && installment.drawTime == 0) {
                            number++;
                            cars.put(contract.carId, plate(state, contract));
                        }
                    }
                }
            }
            return obj("orderInstallmentBillNumber", number, "orderInstallmentBillCarNumber", cars.size(),
                    "orderInstallmentBillCarList", carList(cars));
        });

        server.route("/rent/bill/getWithdrawableDamagesOverview", call -> {
            YzState state = state(states, call);
            int number = 0;
            Map<Integer, String> cars = new LinkedHashMap<>();
            for (Contract contract : state.contracts.values()) {
                if (contract.bill != null && contract.bill.open()) {
                    number++;
                    cars.put(contract.carId, plate(state, contract));
                }
            }
            return obj("damagesBillNumber", number, "damagesBillCarNumber", cars.size(), "damagesBillCarList", carList(cars));
        });

        server.route("/rent/bill/getCapitalFlowHistoryOverview", call -> {
            YzState state = state(states, call);
            int[] month = YzState.parseMonth(call.str("month"));
            BigDecimal paid = BigDecimal.ZERO;
            BigDecimal withdrawn = BigDecimal.ZERO;
            int rentFlows = 0;
            int damagesFlows = 0;
            Map<Integer, String> rentCars = new LinkedHashMap<>();
            Map<Integer, String> damagesCars = new LinkedHashMap<>();
            for (Flow flow : state.flows) {
                if (!YzState.inMonth(flow.time, month)) {
                    continue;
                }
                if (flow.withdrawal()) {
                    withdrawn = withdrawn.add(flow.amount);
                } else {
                    paid = paid.add(flow.amount);
                }
                Contract contract = state.contracts.get(flow.contractId);
                if (flow.rent()) {
                    rentFlows++;
                    rentCars.put(flow.carId, plate(state, contract));
                } else {
                    damagesFlows++;
                    damagesCars.put(flow.carId, plate(state, contract));
                }
            }
            return obj("paidAmount", paid, "withdrawnAmount", withdrawn,
                    "orderInstallmentBillNumber", rentFlows, "orderInstallmentBillCarNumber", rentCars.size(),
                    "orderInstallmentBillCarList", carList(rentCars),
                    "damagesBillNumber", damagesFlows, "damagesBillCarNumber", damagesCars.size(),
                    "damagesBillCarList", carList(damagesCars));
        });

        server.route("/rent/bill/listIncomes", call -> {
            YzState state = state(states, call);
            int carId = call.num("carId");
            int[] month = YzState.parseMonth(call.str("month"));
            List<JsonObject> list = new ArrayList<>();
            for (Contract contract : state.contracts.values()) {
                if (contract.carId == 0 || (carId != 0 && contract.carId != carId)) {
                    continue;
                }
                boolean in = false;
                List<JsonObject> orders = new ArrayList<>();
                for (Order order : contract.orders) {
                    List<JsonObject> installments = new ArrayList<>();
                    for (Installment installment : order.installments) {
                        boolean withdrawable = installment.paymentTime != 0 && installment.drawTime == 0;
                        in |= call.num("scene") == 1 ? withdrawable
                                : installment.paymentTime != 0 && YzState.inMonth(installment.paymentTime, month);
                        installments.add(obj("installmentId", installment.id, "number", installment.number,
                                "amount", installment.amount, "payableTime", day(installment.payableTime),
                                "paymentTime", installment.paymentTime == 0 ? "" : minute(installment.paymentTime),
                                "drawStatus", installment.drawTime != 0 ? 2 : withdrawable ? 1 : 0));
                    }
                    orders.add(obj("orderId", order.id, "number", order.number, "beginTime", day(order.beginTime),
                            "endTime", day(order.endTime), "amount", order.amount, "installmentList", installments));
                }
                if (in) {
                    list.add(obj("contractBaseInfo", billContract(state, contract), "carInfo", carInfo(state.carOf(contract)),
                            "contractDetail", obj("vehicleDepositAmount", contract.vehicleDepositAmount,
                                    "violationDepositAmount", contract.violationDepositAmount, "orderList", orders)));
                }
            }
            return obj("contractList", list);
        });

        server.route("/rent/bill/listDamages", call -> {
            YzState state = state(states, call);
            int carId = call.num("carId");
            int scene = call.num("scene");
            int[] month = YzState.parseMonth(call.str("month"));
            List<JsonObject> list = new ArrayList<>();
            for (Contract contract : state.contracts.values()) {
                Bill bill = contract.bill;
                if (bill == null || (carId != 0 && contract.carId != carId)) {
                    continue;
                }
                boolean in;
                if (scene == 1) {
                    in = bill.open();
                } else {
                    in = false;
                    for (Flow flow : state.flows) {
                        in |= flow.contractId == contract.id && !flow.rent() && YzState.inMonth(flow.time, month);
                    }
                }
                if (in) {
                    list.add(obj("contractBaseInfo", billContract(state, contract), "carInfo", carInfo(state.carOf(contract)),
                            "billBaseInfo", billBase(bill)));
                }
            }
            return obj("carId", carId, "contractList", list);
        });

        server.route("/rent/bill/applyDrawOrderInstallment", call -> {
            YzState state = state(states, call);
            int id = call.num("installmentId");
            for (Contract contract : state.contracts.values()) {
                for (Order order : contract.orders) {
                    for (Installment installment : order.installments) {
                        if (installment.id == id) {
                            drawInstallment(call.user, state, installment, contract);
                            return obj("installmentId", id, "amount", installment.amount);
                        }
                    }
                }
            }
            throw new StubServer.Fail("分期账单不存在");
        });

        server.route("/rent/bill/applyDrawReduction", call -> {
            YzState state = state(states, call);
            Contract contract = state.contract(call.num("contractId"));
            return obj("contractId", contract.id, "amount", drawReduction(call.user, state, contract));
        });

        server.route("/rent/bill/applyDrawCompensate", call -> {
            YzState state = state(states, call);
            Contract contract = state.contract(call.num("contractId"));
            return obj("contractId", contract.id, "amount", drawCompensate(call.user, state, contract));
        });

        server.route("/rent/bill/abandonCompensate", call -> {
            YzState state = state(states, call);
            Contract contract = state.contract(call.num("contractId"));
            Bill bill = contract.bill;
            if (bill == null || bill.compensateAmount.signum() == 0 || bill.compensatePayTime != 0 || bill.compensateAbandoned) {
                throw new StubServer.Fail("没有可放弃的赔偿金");
            }
            bill.compensateAbandoned = true;
            return obj("contractId", contract.id);
        });
    }

    private static Installment installment(Contract contract, int id) {
        for (Order order : contract.orders) {
            for (Installment installment : order.installments) {
                if (installment.id == id) {
                    return installment;
                }
            }
        }
        throw new StubServer.Fail("分期账单不存在");
    }

    private static void drawInstallment(StubServer.User user, YzState state, Installment installment, Contract contract) {
        if (installment.paymentTime == 0) {
            throw new StubServer.Fail("客户尚未支付该期租金");
        }
        if (installment.drawTime != 0) {
            throw new StubServer.Fail("该期租金已提现");
        }
        installment.drawTime = System.currentTimeMillis();
        withdraw(user, state, 2, installment.amount, contract, installment.drawTime);
    }

    private static BigDecimal drawReduction(StubServer.User user, YzState state, Contract contract) {
        Bill bill = contract.bill;
        if (bill == null || !bill.reductionWithdrawable()) {
            throw new StubServer.Fail("没有可提现的核减金额");
        }
        bill.reductionDrawTime = System.currentTimeMillis();
        withdraw(user, state, 4, bill.reductionAmount, contract, bill.reductionDrawTime);
        return bill.reductionAmount;
    }

    private static BigDecimal drawCompensate(StubServer.User user, YzState state, Contract contract) {
        Bill bill = contract.bill;
        if (bill == null || !bill.compensateWithdrawable()) {
            throw new StubServer.Fail(bill != null && bill.compensateAmount.signum() > 0 && bill.compensatePayTime == 0
                    ? "客户尚未支付赔偿金" : "没有可提现的赔偿金");
        }
        bill.compensateDrawTime = System.currentTimeMillis();
        withdraw(user, state, 4, bill.compensateAmount, contract, bill.compensateDrawTime);
        return bill.compensateAmount;
    }

    /** a withdrawal: into the capital-flow history and the wallet's rent balance */
    private static void withdraw(StubServer.User user, YzState state, int kind, BigDecimal amount, Contract contract, long time) {
        state.flow(kind, amount, contract, time);
        BigDecimal balance = YzState.amountOf(user.profile, "rentAmount");
        user.profile.addProperty("rentAmount", balance.add(amount));
    }

    /** what the merchant can withdraw now */
    private static BigDecimal withdrawable(YzState state) {
        BigDecimal total = BigDecimal.ZERO;
        for (Contract contract : state.contracts.values()) {
            for (Order order : contract.orders) {
                for (Installment installment : order.installments) {
                    if (installment.paymentTime != 0 && installment.drawTime == 0) {
                        total = total.add(installment.amount);
                    }
                }
            }
            Bill bill = contract.bill;
            if (bill != null && bill.reductionWithdrawable()) {
                total = total.add(bill.reductionAmount);
            }
            if (bill != null && bill.compensateWithdrawable()) {
                total = total.add(bill.compensateAmount);
            }
        }
        return total;
    }

    private static JsonObject carInfo(Vehicle vehicle) {
        return obj("plateNumber", vehicle.plateNumber, "assetNo", vehicle.assetNo(),
                "vehicleTypeFullName", vehicle.recommendVehicleType, "lifeCycle", vehicle.lifeCycle,
                "businessStatus", vehicle.businessStatus, "operationStatus", vehicle.operationStatus,
                "healthStatus", vehicle.healthStatus);
    }

    private static List<JsonObject> carList(Map<Integer, String> cars) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Integer, String> car : cars.entrySet()) {
            list.add(obj("carId", car.getKey(), "plateNumber", car.getValue()));
        }
        return list;
    }

    // ---------------------------------------------------------------- upload

    /** multipart/form-data with a "file" part: the file is kept and its URL answered */
    private static Object upload(StubServer server, StubServer.Call call) {
        String type = call.contentType == null ? "" : call.contentType;
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/form-data") || at < 0) {
            throw new StubServer.Fail("请以 multipart/form-data 上传文件");
        }
        String boundary = type.substring(at + "boundary=".length()).replace("\"", "").trim();
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        String fileName = "";
        String fileType = "application/octet-stream";
        byte[] raw = call.raw;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(raw, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length;
            if (headerStart + 2 <= raw.length && raw[headerStart] == '-' && raw[headerStart + 1] == '-') {
                break;
            }
            headerStart += 2;
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(raw, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headerEnd);
            if (headerEnd < 0 || next < 0) {
                throw new StubServer.Fail("上传内容不完整");
            }
            String headers = new String(raw, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(raw, headerEnd + 4, next);
            String name = headerValue(headers, "name");
            if (headers.contains("filename=")) {
                file = content;
                fileName = headerValue(headers, "filename");
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        fileType = line.substring("content-type:".length()).trim();
                    }
                }
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next + 2;
        }
        if (file == null || file.length == 0) {
            throw new StubServer.Fail("请选择要上传的文件");
        }
        if (file.length > MAX_UPLOAD) {
            throw new StubServer.Fail("文件不能超过10M");
        }
        String module = fields.containsKey("module") ? fields.get("module").replaceAll("[^A-Za-z0-9_]", "") : "";
        String kind = fields.containsKey("type") ? fields.get("type").replaceAll("[^A-Za-z0-9_]", "") : "";
        if (module.isEmpty() || kind.isEmpty()) {
            throw new StubServer.Fail("缺少文件的业务模块或用途");
        }
        String extension = fileName.lastIndexOf('.') >= 0 ? fileName.substring(fileName.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "") : "";
        String path = "/files/" + module + "/" + kind + "/" + UUID.randomUUID().toString().replace("-", "") + extension;
        server.storeFile(path, file, fileType);
        return server.url() + path;
    }

    private static String headerValue(String headers, String key) {
        int at = headers.indexOf(key + "=\"");
        if (at < 0) {
            return null;
        }
        int from = at + key.length() + 2;
        int to = headers.indexOf('"', from);
        return to < 0 ? null : headers.substring(from, to);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        if (from < 0) {
            return -1;
        }
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** the path of a URL the upload answered */
    private static String pathOf(String url) {
        try {
            return new java.net.URL(url).getPath();
        } catch (java.net.MalformedURLException e) {
            return url;
        }
    }

    // ---------------------------------------------------------------- vehicle catalogue (vehicles.json)

    private static JsonObject vinEntry(String vin) {
        for (JsonElement element : StubServer.data(YzState.SEED_FILE).getAsJsonObject().getAsJsonArray("vinCatalog")) {
            if (vin.startsWith(strOf(element.getAsJsonObject(), "wmi"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** the model year coded in the 10th character of a VIN */
    private static String modelYear(String vin) {
        String codes = "ABCDEFGHJKLMNPRSTVWXY";
        int at = codes.indexOf(vin.charAt(9));
        return at < 0 ? "" : (2010 + at) + "款";
    }

    static JsonObject seriesOf(int vehicleTypeId) {
        for (JsonElement series : StubServer.data(VEHICLES_FILE).getAsJsonObject().getAsJsonArray("series")) {
            for (JsonElement type : series.getAsJsonObject().getAsJsonArray("types")) {
                if (intOf(type.getAsJsonObject(), "vehicleTypeId") == vehicleTypeId) {
                    return series.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static JsonObject vehicleType(int vehicleTypeId) {
        JsonObject series = seriesOf(vehicleTypeId);
        if (series == null) {
            return null;
        }
        for (JsonElement type : series.getAsJsonArray("types")) {
            if (intOf(type.getAsJsonObject(), "vehicleTypeId") == vehicleTypeId) {
                return type.getAsJsonObject();
            }
        }
        return null;
    }

    static String brandName(int brandId) {
        for (JsonElement brand : StubServer.data(VEHICLES_FILE).getAsJsonObject().getAsJsonArray("brands")) {
            if (intOf(brand.getAsJsonObject(), "brandId") == brandId) {
                return strOf(brand.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    /** e.g. "大众 朗逸 1.5L 自动舒适版" */
    static String vehicleTypeName(int vehicleTypeId) {
        JsonObject series = seriesOf(vehicleTypeId);
        JsonObject type = vehicleType(vehicleTypeId);
        if (series == null || type == null) {
            return "";
        }
        return brandName(series.get("brandId").getAsInt()) + " " + strOf(series, "name") + " " + strOf(type, "name");
    }

    // ---------------------------------------------------------------- json

    /** a JSON object of key, value pairs (values as Gson writes them) */
    static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], StubServer.GSON.toJsonTree(pairs[i + 1]));
        }
        return object;
    }

    private static JsonObject object(JsonObject body, String key) {
        if (!body.has(key) || !body.get(key).isJsonObject()) {
            throw new StubServer.Fail(key + "不能为空");
        }
        return body.getAsJsonObject(key);
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> entry : from.entrySet()) {
            into.add(entry.getKey(), entry.getValue().deepCopy());
        }
    }
}
