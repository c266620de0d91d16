/*
 * Checks each offer in a fixed order before adding it to a list shared by all users: an open city,
 * a valid vehicle or energy type, the user's QUOTA for that commodity type, then the terms. The
 * terms must be non-negative amounts, rounded to two places, with at least one term switched on
 * and priced. sign then records each matching contract seed once per user, so republishing an
 * offer adds no duplicates. Deletion drops the user's newest offer of a type, the broadcast shows
 * the ten newest offers with the phone's middle digits masked, and contract numbers come from
 * positions in the signed list.
 */
package com.telvalin.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the back-end stand-in (see StubServer): the leasing paths (net/yg) — the cities, vehicle
 * type details, and the shop where a user offers vehicles on monthly payments (commodity type 1)
 * or plate-and-maintenance plans (type 2, in plate-restricted cities only).
 * <p>
 * Cities come from {@value #CITIES_FILE} (cityId, region, code, plate prefix, restricted, open),
 * vehicle types from {@value YsRoutes#VEHICLES_FILE}. A shop may hold {@link #QUOTA} offers of each
 * type. Lease contracts are signed by customers, who have no app here: {@value #CONTRACTS_FILE}
 * holds the contracts they sign on an offer of a type (vehicle type or energy type) in a city, and
 * a user's offer of that kind gets them, once, when he publishes it; /lease/listContracts lists his.
 */
class YgRoutes {
    static final String CITIES_FILE = "cities.json";
    static final String CONTRACTS_FILE = "lease_contracts.json";
    static final int QUOTA = 3;

    static class Commodity {
        int id;
        int type;
        int userId;
        int cityId;
        int vehicleTypeId;
        int energyType;
        JsonObject terms;
    }

    private final StubServer server;
    private final JsonArray provinces = StubServer.data(CITIES_FILE).getAsJsonArray();
    private final JsonObject vehicles = StubServer.data(YsRoutes.VEHICLES_FILE).getAsJsonObject();
    private final List<Commodity> commodities = new ArrayList<>();
    private final JsonArray customerContracts = StubServer.data(CONTRACTS_FILE).getAsJsonArray();
    /** the contracts signed on the users' offers: userId and the index in CONTRACTS_FILE */
    private final List<int[]> signed = new ArrayList<>();
    private int nextId = 1;

    private YgRoutes(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        new YgRoutes(server).routes();
    }

    private void routes() {
        server.route("/listCities", call -> {
            JsonArray provinceList = new JsonArray();
            JsonArray restricted = new JsonArray();
            for (JsonElement element : provinces) {
                JsonObject province = element.getAsJsonObject();
                JsonArray cityList = new JsonArray();
                for (JsonElement city : province.getAsJsonArray("cities")) {
                    JsonObject item = new JsonObject();
                    item.add("cityId", city.getAsJsonObject().get("cityId"));
                    item.add("region", city.getAsJsonObject().get("region"));
                    item.add("code", city.getAsJsonObject().get("code"));
                    cityList.add(item);
                    if (city.getAsJsonObject().get("restrictedPlate").getAsInt() == 1) {
                        JsonObject hot = new JsonObject();
                        hot.add("cityId", city.getAsJsonObject().get("cityId"));
                        hot.add("region", city.getAsJsonObject().get("region"));
                        restricted.add(hot);
                    }
                }
                JsonObject item = new JsonObject();
                item.add("acronym", province.get("acronym"));
                item.add("region", province.get("region"));
                item.add("cityList", cityList);
                provinceList.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("provinceList", provinceList);
            data.add("restrictedPlateCityList", restricted);
            return data;
        });

        server.route("/queryCityDetail", call -> {
            JsonObject city = openCity(call.str("cityId"));
            JsonObject data = new JsonObject();
            data.add("plateAbbreviation", city.get("plateAbbreviation"));
            data.add("restrictedPlate", city.get("restrictedPlate"));
            return data;
        });

        server.route("/getVehicleTypeDetail", call -> {
            String brandName = null;
            JsonObject chosen = null;
            for (JsonElement series : vehicles.getAsJsonArray("series")) {
                for (JsonElement element : series.getAsJsonObject().getAsJsonArray("types")) {
                    JsonObject type = element.getAsJsonObject();
                    boolean match = call.has("vehicleTypeId")
                            ? type.get("vehicleTypeId").getAsInt() == call.num("vehicleTypeId")
                            : type.has("recommended") && type.get("recommended").getAsBoolean();
                    if (match && chosen == null) {
                        chosen = type;
                        brandName = brandName(series.getAsJsonObject().get("brandId").getAsInt());
                    }
                }
            }
            if (chosen == null) {
                throw new StubServer.Fail("车型不存在");
            }
            JsonObject data = new JsonObject();
            data.add("id", chosen.get("vehicleTypeId"));
            data.add("name", chosen.get("name"));
            data.addProperty("brandName", brandName);
            data.add("year", chosen.get("year"));
            data.add("bodyType", chosen.get("bodyType"));
            data.add("engine", chosen.get("engine"));
            data.add("energyType", chosen.get("energyType"));
            data.add("enduranceMileage", chosen.get("enduranceMileage"));
            data.add("officialPrice", chosen.get("officialPrice"));
            data.add("image", chosen.get("image"));
            return data;
        });

        server.route("/lease/submitVehicleCommodity", call -> {
            JsonObject city = openCity(call.str("cityId"));
            if (vehicleTypeName(call.num("vehicleTypeId")) == null) {
                throw new StubServer.Fail("请选择车型");
            }
            int conditionType = call.num("conditionType");
            if (conditionType < 1 || conditionType > 3) {
                throw new StubServer.Fail("请选择车况");
            }
            Commodity commodity = newCommodity(call, 1, city);
            commodity.vehicleTypeId = call.num("vehicleTypeId");
            commodity.terms = terms(call, "downPayment", "finalPayment",
                    "twoYearsPricing", "twoYearsStatus", "threeYearsPricing", "threeYearsStatus");
            commodity.terms.addProperty("conditionType", conditionType);
            commodities.add(commodity);
            sign(commodity, "vehicleTypeId", commodity.vehicleTypeId);
            return null;
        });

        server.route("/lease/submitPlateCommodity", call -> {
            JsonObject city = openCity(call.str("cityId"));
            if (city.get("restrictedPlate").getAsInt() != 1) {
                throw new StubServer.Fail("该城市不限牌，无法发布保牌商品");
            }
            int energyType = call.num("energyType");
            if (energyType != 1 && energyType != 2) {
                throw new StubServer.Fail("请选择能源类型");
            }
            Commodity commodity = newCommodity(call, 2, city);
            commodity.energyType = energyType;
            commodity.terms = terms(call, "downPayment", null, "oneYearPricing", "oneYearStatus", "threeYearsPricing", "threeYearsStatus",
                    "fiveYearsPricing", "fiveYearsStatus", "tenYearsPricing", "tenYearsStatus");
            commodities.add(commodity);
            sign(commodity, "energyType", energyType);
            return null;
        });

        server.route("/lease/queryShop", call -> {
            int vehicles = count(call.user.id, 1);
            int plates = count(call.user.id, 2);
            JsonObject data = new JsonObject();
            data.addProperty("hasVehicles", vehicles);
            data.addProperty("hasPlates", plates);
            data.addProperty("leaseVehicles", QUOTA - vehicles);
            data.addProperty("leasePlates", QUOTA - plates);
            return data;
        });

        server.route("/lease/deleteCommodity", call -> {
            int type = call.num("commodityType");
            for (int i = commodities.size() - 1; i >= 0; i--) {
                Commodity commodity = commodities.get(i);
                if (commodity.userId == call.user.id && commodity.type == type) {
                    commodities.remove(i);
                    return null;
                }
            }
            throw new StubServer.Fail("暂无可删除的商品");
        });

        server.route("/lease/listBroadCasts", call -> {
            JsonArray names = new JsonArray();
            JsonArray phones = new JsonArray();
            for (int i = commodities.size() - 1; i >= 0 && names.size() < 10; i--) {
                Commodity commodity = commodities.get(i);
                String phone = server.user(commodity.userId).phone;
                names.add(commodity.type == 1 ? vehicleTypeName(commodity.vehicleTypeId)
                        : (commodity.energyType == 1 ? "新能源" : "燃油") + "车牌保牌");
                phones.add(phone.substring(0, 3) + "****" + phone.substring(7));
            }
            JsonObject data = new JsonObject();
            data.add("commodityVehicleTypeList", names);
            data.add("customerPhoneNumberList", phones);
            return data;
        });

        server.route("/lease/listContracts", call -> {
            JsonArray list = new JsonArray();
            for (int i = 0; i < signed.size(); i++) {
                if (signed.get(i)[0] == call.user.id) {
                    JsonObject seed = customerContracts.get(signed.get(i)[1]).getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.addProperty("contractNumber", String.format("ZL%08d", i + 1));
                    item.add("signAddress", seed.get("signAddress"));
                    item.add("statusDescription", seed.get("statusDescription"));
                    list.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("contractList", list);
            return data;
        });
    }

    /** the customers' contracts for an offer of this kind, each signed once for its user */
    private void sign(Commodity commodity, String kind, int value) {
        for (int i = 0; i < customerContracts.size(); i++) {
            JsonObject seed = customerContracts.get(i).getAsJsonObject();
            boolean known = false;
            for (int[] contract : signed) {
                known |= contract[0] == commodity.userId && contract[1] == i;
            }
            if (!known && seed.get("commodityType").getAsInt() == commodity.type && seed.get("cityId").getAsInt() == commodity.cityId
                    && seed.get(kind).getAsInt() == value) {
                signed.add(new int[]{commodity.userId, i});
            }
        }
    }

    private Commodity newCommodity(StubServer.Call call, int type, JsonObject city) {
        if (count(call.user.id, type) >= QUOTA) {
            throw new StubServer.Fail("商品数量已达上限，请先删除");
        }
        Commodity commodity = new Commodity();
        commodity.id = nextId++;
        commodity.type = type;
        commodity.userId = call.user.id;
        commodity.cityId = city.get("cityId").getAsInt();
        return commodity;
    }

    /**
     * The prices of an offer: a down payment, an optional final payment, then pairs of a term's price
     * and its on/off status; at least one term must be on and priced.
     */
    private static JsonObject terms(StubServer.Call call, String downPayment, String finalPayment, String... pairs) {
        JsonObject terms = new JsonObject();
        terms.addProperty(downPayment, money(call, downPayment));
        if (finalPayment != null) {
            terms.addProperty(finalPayment, money(call, finalPayment));
        }
        boolean any = false;
        for (int i = 0; i < pairs.length; i += 2) {
            BigDecimal price = money(call, pairs[i]);
            int on = call.num(pairs[i + 1]);
            if (on == 1 && price.signum() <= 0) {
                throw new StubServer.Fail("请填写已开启期数的价格");
            }
            any |= on == 1;
            terms.addProperty(pairs[i], price);
            terms.addProperty(pairs[i + 1], on);
        }
        if (!any) {
            throw new StubServer.Fail("请至少开启一个期数");
        }
        return terms;
    }

    private static BigDecimal money(StubServer.Call call, String key) {
        String text = call.str(key).trim();
        try {
            BigDecimal amount = new BigDecimal(text.isEmpty() ? "0" : text);
            if (amount.signum() < 0) {
                throw new StubServer.Fail("金额不能为负");
            }
            return amount.setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("金额格式不正确");
        }
    }

    private int count(int userId, int type) {
        int count = 0;
        for (Commodity commodity : commodities) {
            if (commodity.userId == userId && commodity.type == type) {
                count++;
            }
        }
        return count;
    }

    /** a city of the data file where the business is open */
    private JsonObject openCity(String cityId) {
        for (JsonElement province : provinces) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("cities")) {
                if (city.getAsJsonObject().get("cityId").getAsString().equals(cityId)) {
                    if (!city.getAsJsonObject().get("open").getAsBoolean()) {
                        throw new StubServer.Fail("该城市暂未开通业务");
                    }
                    return city.getAsJsonObject();
                }
            }
        }
        throw new StubServer.Fail(cityId.isEmpty() ? "请选择城市" : "城市不存在");
    }

    private String brandName(int brandId) {
        for (JsonElement brand : vehicles.getAsJsonArray("brands")) {
            if (brand.getAsJsonObject().get("brandId").getAsInt() == brandId) {
                return brand.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /** brand, series and type of a vehicle type id, or null */
    private String vehicleTypeName(int id) {
        for (JsonElement element : vehicles.getAsJsonArray("series")) {
            JsonObject series = element.getAsJsonObject();
            for (JsonElement type : series.getAsJsonArray("types")) {
                if (type.getAsJsonObject().get("vehicleTypeId").getAsInt() == id) {
                    return brandName(series.get("brandId").getAsInt()) + series.get("name").getAsString() + " "
                            + type.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return null;
    }
}
