/*
 * Robolectric tests drive a logged-in merchant's vehicle manager against a stub back end. Each
 * test opens the manager with stock(), acts on its stock page or on the screens it starts, and
 * then checks both the widgets and the vehicle stored in the back end. The stock page shows one
 * card at a time in a ViewPager, so the helpers at the end find a card by sliding the pager
 * through every position and reading the plate of whichever child page is visible.
 * managerController is set by stock() and shared with leave() and comeBack(), which must be called
 * after stock().
 */
package com.telvalin.service.jobs.yz;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.telvalin.service.R;
import com.telvalin.service.Scene;
import com.telvalin.service.Screens;
import com.telvalin.service.StubBackend;
import com.telvalin.service.ui.activity.yz.EditViewVehicleInformationActivity;
import com.telvalin.service.ui.activity.yz.EntryVehicleInformationActivity;
import com.telvalin.service.ui.activity.yz.VehicleManagerActivity;
import com.telvalin.service.ui.fragment.yz.EditViewVehicleBasicInformationFragment;
import com.telvalin.service.ui.fragment.yz.EditViewVehicleConfigFragment;
import com.telvalin.service.ui.fragment.yz.EditViewVehicleInsuranceFragment;
import com.telvalin.service.ui.fragment.yz.EditViewVehiclePackagePriceFragment;
import com.telvalin.service.ui.fragment.yz.EntryInsuranceFragment;
import com.telvalin.service.ui.fragment.yz.EntryVehicleBasicInformationFragment;
import com.telvalin.service.ui.fragment.yz.EntryVehicleConfigFragment;
import com.telvalin.service.ui.fragment.yz.EntryVehiclePackagePriceFragment;
import com.telvalin.service.ui.fragment.yz.VehicleInFragment;
import com.telvalin.service.ui.fragment.yz.VehicleInPagerFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The merchant's vehicles (jobs Z2-Z7): the stock page of the vehicle manager (VehicleInFragment,
 * one VehicleInPagerFragment card a vehicle), adding a vehicle page by page, viewing and editing
 * it, deleting it, putting it on and off the shelf and changing its exit date. The vehicle manager
 * is opened the way the task list's "详情" opens it; its business point (job Z8) is set through the
 * back end.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleJobsTest {

    /** the seeded vehicles: two rented out, one in stock */
    private static final String RENTED = "浙A3K8M2";
    private static final String RENTED_TOO = "浙AD72531";
    private static final String IN_STOCK = "浙A9B2C7";

    /**
     * A JUnit rule, so each test gets a fresh stub back end; merchant() logs into it, and the
     * tests read stored vehicles from it and call its endpoints directly.
     */
    @Rule
    public StubBackend backend = new StubBackend();

    /**
     * Before a photo is taken, the tests hand scene.hold() the lines of text the picture should
     * carry. With no lines the licence reading fails; with the front side's lines the licence
     * fields fill in.
     */
    @Rule
    public Scene scene = new Scene();

    /**
     * Runs before every test: login, mounted external storage for the photo steps, and one
     * business point whose name and address z2 expects on the stock page.
     */
    @Before
    public void merchant() throws Exception {
        backend.login("13800138000");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The business point is created through the back end rather than through the screens.
        Yz.call(backend, "/addBusinessPoint", "{\"businessPointName\":\"滨江网点\",\"businessPointAddress\":\"江南大道3850号\","
                + "\"longitude\":120.212,\"latitude\":30.2085,\"cityName\":\"杭州市\",\"cityCode\":\"330100\"}");
    }

    /** Z2: the overview counts, the renting cards, then the cards of the vehicles for rent. */
    @Test
    public void z2StockAndOverview() throws Exception {
        VehicleManagerActivity manager = stock();
        // The page texts come in screen order, which is what lets the sublists and the indexOf
        // lookups below check the order of the overview.
        List<String> texts = Yz.texts(stockPage(manager));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("滨江网点", "江南大道3850号")));
        // The seeded counts read as 3 added plus 7 still allowed, with 2 renting and 1 for rent.
        // The sublist runs from the first 已添加 to the first 1台, so it pins the order of every label
        // and count in between.
        assertEquals(Arrays.asList("已添加", "3台", "还可添加", "7台", "添加车辆", "出租中", "2台", "待出租", "1台"),
                texts.subList(texts.indexOf("已添加"), texts.indexOf("1台") + 1));
        // The renting tab is shown first, so only the two rented plates come up, and they come up
        // in seeded order.
        assertEquals(Arrays.asList(RENTED, RENTED_TOO), plates(manager));
        assertEquals("已租", Yz.text(card(manager, RENTED_TOO), R.id.mTvOperationStatus));

        // Switching to 待出租 rebuilds the cards with the one vehicle for rent.
        Yz.clickText(stockPage(manager), "待出租");
        assertEquals(Arrays.asList(IN_STOCK), plates(manager));
        View card = card(manager, IN_STOCK);
        assertEquals("在库", Yz.text(card, R.id.mTvOperationStatus));
        assertEquals("商户上架", Yz.text(card, R.id.mTvCarBusinessStatus));
        // The same vehicle's monthly price reads 3300.00 in the edit screen in z4.
        assertEquals("月:3300元/月", Yz.text(card, R.id.mTvGuidingSalesPriceForMonth));
        // Only this card's delete button is checked here; z5 uses it to delete the vehicle.
        assertEquals(View.VISIBLE, card.findViewById(R.id.mTvDeleteVehicle).getVisibility());
    }

    /**
     * Z3: a vehicle entered page by page: basic information (a VIN one character short is refused;
     * the VIN lookup names the model), package prices, then the configuration page, whose licence
     * photos are read: a picture without words is not recognised, so the licence can't be saved
     * and the entry stays unfinished. Its card resumes it at that page; the licence read, the
     * configuration is saved, then the insurance page, and the vehicle is put on the shelf.
     */
    @Test
    public void z3AddVehicle() throws Exception {
        VehicleManagerActivity manager = stock();
        Yz.clickText(stockPage(manager), "添加车辆");
        EntryVehicleInformationActivity entry = Screens.follow(manager, EntryVehicleInformationActivity.class);
        ViewPager pages = entry.findViewById(R.id.mViewPager);
        // The entry screen now covers the manager, so the manager is paused and stopped.
        // comeBack() later restarts it, which rebuilds the cards.
        leave();

        View basic = Yz.page(entry, EntryVehicleBasicInformationFragment.class);
        // Sixteen characters, one short of the seventeen in the VIN typed next, so submitting is
        // refused with a toast and the pager stays on the first page.
        Yz.type(basic, R.id.mEtVin, "LSVAU2180N219999");
        Yz.click(basic, R.id.mTvSubmit);
        assertEquals("vin格式不正确", Screens.toast());
        Yz.type(basic, R.id.mEtVin, "LSVAU2180N2199999");
        // The VIN lookup answers from the back end, and its model name arrives in the recommended
        // type field some time after typing.
        Yz.await(() -> !Yz.text(basic, R.id.mTvRecommendVehicleType).isEmpty());
        assertEquals("大众 朗逸 1.5L 自动舒适版", Yz.text(basic, R.id.mTvRecommendVehicleType));
        // The province picked from the grid plus the six characters typed next form the plate
        // 浙A5K2M8, which is later looked up in the back end.
        Yz.click(basic, R.id.mLinCity);
        Yz.clickItem(Yz.popup().getContentView().findViewById(R.id.mGridView), "浙");
        Yz.type(basic, R.id.mEtPlateNumber, "A5K2M8");
        Yz.click(basic, R.id.mTvEnergyType);
        Yz.pickOption("燃油");
        Yz.click(basic, R.id.mTvEstimateExitTime);
        // A year two ahead of the current one keeps the estimated exit date in the future whenever
        // the test runs.
        Yz.pickDate(Calendar.getInstance().get(Calendar.YEAR) + 2, 6, 30);
        // The brand list and then the series list load after their popups open, so each item is
        // clicked only once it shows. The series is then confirmed in the same popup.
        Yz.click(basic, R.id.mTvVehicleTypeName);
        View brands = Yz.popup().getContentView();
        Yz.await(() -> Yz.popupShows(brands, "大众"));
        Yz.clickText(brands, "大众");
        View series = Yz.popup().getContentView();
        Yz.await(() -> Yz.popupShows(series, "2021款 1.5L 自动舒适版"));
        Yz.clickText(series, "2021款 1.5L 自动舒适版");
        Yz.clickText(series, "确认");
        Yz.click(basic, R.id.mTvSubmit);
        // A valid first page moves the pager to index 1, the package price page.
        Yz.await(() -> pages.getCurrentItem() == 1);

        View price = Yz.page(entry, EntryVehiclePackagePriceFragment.class);
        Yz.pass(700);
        // The monthly package is switched on before its price is typed; the back end later holds
        // that price as 3000.00.
        Yz.click(price, R.id.mSwitchButtonMonth);
        Yz.type(price, R.id.mEtGuidingSalesPriceForMonth, "3000");
        Yz.type(price, R.id.mEtVehicleDepositAmount, "3000");
        Yz.type(price, R.id.mEtViolationDepositAmount, "2000");
        Yz.type(price, R.id.mEtMinimumFloatOfInsurancePremium, "500");
        Yz.type(price, R.id.mEtMinimumCompensationOfVehicleDamage, "1000");
        Yz.type(price, R.id.mEtOverdueReturnPrice, "300");
        Yz.click(price, R.id.mTvAdvanceReturnRatio);
        Yz.pickOption("20");
        Yz.click(price, R.id.mTvOverduePaymentOfRentRatio);
        Yz.pickOption("5");
        Yz.click(price, R.id.mTvSubmit);
        // Index 2 is the configuration page with the licence photos.
        Yz.await(() -> pages.getCurrentItem() == 2);

        View config = Yz.page(entry, EntryVehicleConfigFragment.class);
        Yz.pass(600);
        // Held with no text, the next photo has no words to read, which produces the 行驶证识别失败
        // toast.
        scene.hold();
        Yz.click(config.findViewById(R.id.mCustomTakePhotoViewFront), R.id.mIvTakePhoto);
        Yz.takePhoto(entry);
        Yz.await(() -> "行驶证识别失败".equals(Screens.toast()));
        // The licence front was not accepted, so the configuration page refuses to submit.
        Yz.click(config, R.id.mTvSubmit);
        assertEquals("请上传行驶证正本文字页", Screens.toast());
        // After two saved pages the vehicle already exists in the back end, with entry status 2
        // and the typed 3000 stored with two decimals.
        JsonObject added = Yz.vehicle(backend, "浙A5K2M8");
        assertEquals(2, added.get("entryStatus").getAsInt());
        assertEquals("3000.00", added.get("guidingSalesPriceForMonth").getAsString());
        // Backing out of the unfinished entry returns to the manager, which reloads its cards.
        Screens.click(entry, R.id.mLinBack);
        comeBack();

        // the unfinished entry resumes at its page
        Yz.clickText(stockPage(manager), "待出租");
        Yz.await(() -> plates(manager).contains("浙A5K2M8"));
        View card = card(manager, "浙A5K2M8");
        // While the entry is unfinished, the card shows the purchase-entry life-cycle stage and
        // its shelf button is disabled.
        assertEquals("采购信息录入", Yz.text(card, R.id.mTvLifeCycle));
        assertFalse(card.findViewById(R.id.mTvTheShelves).isEnabled());
        // Editing from the card opens the entry screen again, so the manager is sent to the
        // background once more.
        Yz.click(card, R.id.mTvEditVehicle);
        leave();
        EntryVehicleInformationActivity resumed = Screens.follow(manager, EntryVehicleInformationActivity.class);
        ViewPager resumedPages = resumed.findViewById(R.id.mViewPager);
        // The entry resumes at index 2, the configuration page where it stopped.
        assertEquals(2, resumedPages.getCurrentItem());

        // the licence's two sides read, its vehicle page taken, the configuration picked and saved
        View resumedConfig = Yz.page(resumed, EntryVehicleConfigFragment.class);
        Yz.pass(600);
        // Each row pairs with the side at the same index in sides: the front carries the licence
        // fields, the vehicle photo carries no words, and the back carries the seat count.
        String[][] licence = {{"号牌号码: 浙A5K2M8", "车辆类型: 小型轿车", "所有人: 杭州云租汽车服务有限公司", "住址: 浙江省杭州市滨江区江南大道3850号",
                "使用性质: 租赁", "品牌型号: 大众牌SVW71514BU", "车辆识别代号: LSVAU2180N2199999", "发动机号码: DJS123456",
                "注册日期: 20210315", "发证日期: 20210315"}, {}, {"核定载人数: 5人"}};
        int[] sides = {R.id.mCustomTakePhotoViewFront, R.id.mCustomTakePhotoViewVehicle, R.id.mCustomTakePhotoViewBack};
        for (int i = 0; i < sides.length; i++) {
            // Toasts are cleared before each side, so the 上传成功 being awaited is this side's and
            // not one left over from the side before.
            ShadowToast.reset();
            scene.hold(licence[i]);
            Yz.click(resumedConfig.findViewById(sides[i]), R.id.mIvTakePhoto);
            Yz.takePhoto(resumed);
            Yz.await(() -> "上传成功".equals(Screens.toast()));
        }
        // The plate read from the licence fills the field without its province character, and
        // "核定载人数: 5人" becomes 5座.
        assertEquals("A5K2M8", Yz.text(resumedConfig, R.id.mEtPlateNumber));
        assertEquals("5座", Yz.text(resumedConfig, R.id.mTvSeatNumber));
        Yz.click(resumedConfig, R.id.mTvAnnualInspectExpirationDate);
        Yz.pickDate(Calendar.getInstance().get(Calendar.YEAR) + 1, 3, 1);
        // the vehicle's basic info has come: its energy type decides the charging options
        Yz.await(() -> !Yz.text(resumedConfig, R.id.mTvBrandName).isEmpty());
        // The picker at index i gets options[i]. The charging option 加油 matches the fuel energy
        // type picked on the first page.
        int[] pickers = {R.id.mTvVehicleColor, R.id.mTvYearPattern, R.id.mTvImportFlag, R.id.mTvChargingType, R.id.mTvDisplacement};
        String[] options = {"白色", "2021款", "国产", "加油", "1.5L"};
        for (int i = 0; i < pickers.length; i++) {
            Yz.click(resumedConfig, pickers[i]);
            Yz.pickOption(options[i]);
        }
        Yz.type(resumedConfig, R.id.mEtDrivingMileage, "12000");
        Yz.click(resumedConfig, R.id.mTvSubmit);
        // A saved configuration moves the pager to index 3, the insurance page.
        Yz.await(() -> resumedPages.getCurrentItem() == 3);
        // carId comes from the lookup made before leaving, and it refers to the same vehicle.
        int carId = added.get("carId").getAsInt();
        // The licence stored in the back end carries what was read from the photos: the
        // registration date read as 20210315 is stored as 2021-03-15, and the seat count as the
        // number 5.
        JsonObject held = Yz.call(backend, "/getLiteVehicleConfiguration", "{\"carId\":" + carId + "}").getAsJsonObject()
                .getAsJsonObject("liteVehicleLicense");
        assertEquals("杭州云租汽车服务有限公司", held.get("owner").getAsString());
        assertEquals("2021-03-15", held.get("registrationDate").getAsString());
        assertEquals(5, held.get("seatNumber").getAsInt());
        // The uploaded front photo is stored as a path containing /files/.
        assertTrue(held.get("originalPhoto").getAsString().contains("/files/"));

        // the insurance page saved, the vehicle put on the shelf
        View policies = Yz.page(resumed, EntryInsuranceFragment.class);
        Yz.type(policies, R.id.mEtCompulsoryInsuranceNo, "pdzA2026330100001");
        Yz.click(policies, R.id.mTvCompulsoryInsuranceEffectiveDate);
        // The policy effective dates are set in the current year, so they stay valid whenever the
        // test runs.
        Yz.pickDate(Calendar.getInstance().get(Calendar.YEAR), 1, 1);
        Yz.click(policies, R.id.mTvCompulsoryInsuranceCompany);
        Yz.pickOption("中国人保");
        Yz.type(policies, R.id.mEtCommercialInsuranceNo, "pddA2026330100002");
        Yz.click(policies, R.id.mTvCommercialInsuranceEffectiveDate);
        Yz.pickDate(Calendar.getInstance().get(Calendar.YEAR), 1, 1);
        Yz.click(policies, R.id.mTvCommercialInsuranceCompany);
        Yz.pickOption("中国人保");
        Yz.click(policies, R.id.mTvThirdPartyInsuranceAmount);
        Yz.pickOption("100万");
        Yz.click(policies, R.id.mTvVehicleDamageInsuranceAmount);
        Yz.pickOption("按车辆实际价值");
        Yz.click(policies, R.id.mTvSave);
        // Saving the insurance page shows the 保存成功 toast and a dialog. Two confirmations in turn
        // then finish the entry screen with 上架成功.
        Yz.await(() -> Yz.dialogWith(R.id.mTvPositive) != null);
        assertEquals("保存成功", Screens.toast());
        Yz.clickInDialog(R.id.mTvPositive);
        Yz.clickInDialog(R.id.mTvPositive);
        Yz.await(resumed::isFinishing);
        assertEquals("上架成功", Screens.toast());
        JsonObject shelved = Yz.vehicle(backend, "浙A5K2M8");
        // Entry status moves from 2 to 4, and business status 1 is the value that z6 shows as
        // 商户上架.
        assertEquals(4, shelved.get("entryStatus").getAsInt());
        assertEquals(1, shelved.get("businessStatus").getAsInt());
        // The reload rebuilds every card. The card captured before leaving therefore no longer
        // matches, and the check needs a different view with this plate before the new card is
        // read.
        comeBack();
        Yz.await(() -> cardOrNull(manager, "浙A5K2M8") != null && cardOrNull(manager, "浙A5K2M8") != card);
        assertEquals("投产经营", Yz.text(card(manager, "浙A5K2M8"), R.id.mTvLifeCycle));
        assertEquals("申请下架", Yz.text(card(manager, "浙A5K2M8"), R.id.mTvTheShelves));
    }

    /**
     * Z4: a vehicle's four tabs viewed, each edited and saved (the insurance tab refuses to save
     * without its policy photos, which the camera then takes), and the vehicle, taken off the
     * shelf before, applied for the shelf.
     */
    @Test
    public void z4ViewAndEditVehicle() throws Exception {
        // The seeded vehicle is taken off the shelf through the back end, so that the final submit
        // applies to put it back on the shelf.
        int carId = Yz.vehicle(backend, IN_STOCK).get("carId").getAsInt();
        Yz.call(backend, "/updateVehicleBusinessStatus", "{\"carId\":" + carId + ",\"businessStatus\":0}");
        VehicleManagerActivity manager = stock();
        Yz.clickText(stockPage(manager), "待出租");
        // The card's view button starts the four-tab view and edit screen; the test follows that
        // started screen.
        Yz.click(card(manager, IN_STOCK), R.id.mTvToViewVehicleInformation);
        EditViewVehicleInformationActivity vehicle = Screens.follow(manager, EditViewVehicleInformationActivity.class);
        int year = Calendar.getInstance().get(Calendar.YEAR);

        View basic = Yz.page(vehicle, EditViewVehicleBasicInformationFragment.class);
        // The basic tab loads the seeded vehicle's VIN from the back end after the screen opens.
        Yz.await(() -> Yz.text(basic, R.id.mTvVIN).equals("LFV2A21K8P3000123"));
        assertEquals(IN_STOCK, Yz.text(basic, R.id.mTvPlateNumber));
        // the management section folds, the basic information stays
        Screens.fold(basic, R.id.mRelTuckUpSecond, R.id.mTvAssetNo, R.id.mTvVIN);
        // The same button enters edit mode and, when clicked again, saves. After the save its
        // label returns to 编辑车辆信息.
        Screens.click(vehicle, R.id.mTvEditVehicle);
        Yz.click(basic, R.id.mTvEstimateExitTime);
        Yz.pickDate(year + 3, 3, 31);
        Screens.click(vehicle, R.id.mTvEditVehicle);
        Yz.await(() -> "保存成功".equals(Screens.toast()));
        // The stored exit date is expected as the picked year with -03-31.
        assertEquals((year + 3) + "-03-31", Yz.vehicle(backend, IN_STOCK).get("estimateExitTime").getAsString());

        Yz.tab(vehicle, R.id.mCustomTabLayout, "套餐价格");
        View price = Yz.page(vehicle, EditViewVehiclePackagePriceFragment.class);
        Yz.pass(700);
        Yz.await(() -> !Yz.text(price, R.id.mEtGuidingSalesPriceForMonth).isEmpty());
        assertEquals("3300.00", Yz.text(price, R.id.mEtGuidingSalesPriceForMonth));
        Screens.fold(price, R.id.mRelTuckUpFirst, R.id.mEtVehicleDepositAmount, R.id.mEtGuidingSalesPriceForMonth);
        Screens.click(vehicle, R.id.mTvEditVehicle);
        // Only the quarterly price is changed. The monthly price is still 3300.00 afterwards,
        // which shows the save keeps fields that were not touched.
        Yz.type(price, R.id.mEtGuidingSalesPriceForQuarter, "3000");
        Screens.click(vehicle, R.id.mTvEditVehicle);
        Yz.await(() -> "编辑车辆信息".equals(Screens.text(vehicle, R.id.mTvEditVehicle)));
        assertEquals("3000.00", Yz.vehicle(backend, IN_STOCK).get("guidingSalesPriceForQuarter").getAsString());
        assertEquals("3300.00", Yz.vehicle(backend, IN_STOCK).get("guidingSalesPriceForMonth").getAsString());

        Yz.tab(vehicle, R.id.mCustomTabLayout, "车辆配置");
        View config = Yz.page(vehicle, EditViewVehicleConfigFragment.class);
        Yz.pass(700);
        Yz.await(() -> !Yz.text(config, R.id.mTvAnnualInspectExpirationDate).isEmpty());
        assertEquals("2020款", Yz.text(config, R.id.mTvYearPattern));
        Screens.fold(config, R.id.mRelTuckUpFirst, R.id.mTvAnnualInspectExpirationDate, R.id.mTvYearPattern);
        Screens.click(vehicle, R.id.mTvEditVehicle);
        // Toggling the skylight switch and saving leaves hasSkylight stored as 0.
        Yz.click(config, R.id.mSwitchButtonHasSkylight);
        Screens.click(vehicle, R.id.mTvEditVehicle);
        Yz.await(() -> "编辑车辆信息".equals(Screens.text(vehicle, R.id.mTvEditVehicle)));
        assertEquals(0, Yz.call(backend, "/getLiteVehicleConfiguration", "{\"carId\":" + carId + "}").getAsJsonObject()
                .getAsJsonObject("liteVehicleConfiguration").get("hasSkylight").getAsInt());

        Yz.tab(vehicle, R.id.mCustomTabLayout, "保险信息");
        View insurance = Yz.page(vehicle, EditViewVehicleInsuranceFragment.class);
        Yz.pass(700);
        Yz.await(() -> !Yz.text(insurance, R.id.mEtCompulsoryInsuranceNo).isEmpty());
        // Entering edit mode and saving straight away is refused, because the compulsory policy
        // photo is missing.
        Screens.click(vehicle, R.id.mTvEditVehicle);
        Screens.click(vehicle, R.id.mTvEditVehicle);
        assertEquals("请上传交强险保单照片", Screens.toast());
        // Each policy photo is taken and uploaded in turn, and the toast is cleared after each one
        // so the next wait is not satisfied by the previous upload's message.
        for (int photo : new int[]{R.id.mCustomTakePhotoViewCompulsoryInsurancePhoto, R.id.mCustomTakePhotoViewCommercialInsurancePhoto}) {
            Yz.click(insurance.findViewById(photo), R.id.mIvTakePhoto);
            Yz.takePhoto(vehicle);
            Yz.await(() -> "上传成功".equals(Screens.toast()));
            ShadowToast.reset();
        }
        // With both photos uploaded, the same save now goes through.
        Screens.click(vehicle, R.id.mTvEditVehicle);
        Yz.await(() -> "编辑车辆信息".equals(Screens.text(vehicle, R.id.mTvEditVehicle)));
        JsonObject policy = Yz.call(backend, "/getLiteVehicleInsuranceInfo", "{\"carId\":" + carId + "}").getAsJsonObject()
                .getAsJsonObject("carInsurance");
        assertTrue(policy.get("compulsoryInsurancePhoto").getAsString().contains("/files/"));

        // Submitting applies for the shelf. After one confirmation the screen finishes and
        // business status is back to 1, from the 0 set at the start.
        Screens.click(vehicle, R.id.mTvSubmit);
        Yz.clickInDialog(R.id.mTvPositive);
        Yz.await(vehicle::isFinishing);
        assertEquals("上架成功", Screens.toast());
        assertEquals(1, Yz.vehicle(backend, IN_STOCK).get("businessStatus").getAsInt());
    }

    /** Z4: the vehicle's pages left before their data have come; the late answers find them gone. */
    @Test
    public void z4LeftBeforeThePagesLoad() throws Exception {
        VehicleManagerActivity manager = stock();
        Yz.clickText(stockPage(manager), "待出租");
        Yz.click(card(manager, IN_STOCK), R.id.mTvToViewVehicleInformation);
        // The intent is taken rather than followed, so that the screen can be built by hand inside
        // the block below.
        Intent intent = shadowOf(manager).getNextStartedActivity();
        String[] pages = {"/getLiteBasicVehicleInfo", "/getLiteVehicleConfiguration", "/getLiteVehicleInsuranceInfo"};
        // While this block holds the server's monitor, the screen is opened, each of its tabs is
        // visited and the screen is destroyed. The three page loads are answered only after the
        // screens are gone.
        synchronized (backend.server) {
            ActivityController<EditViewVehicleInformationActivity> vehicle =
                    Robolectric.buildActivity(EditViewVehicleInformationActivity.class, intent).setup();
            Yz.pass(700);
            Yz.tab(vehicle.get(), R.id.mCustomTabLayout, "车辆配置");
            Yz.pass(700);
            Yz.tab(vehicle.get(), R.id.mCustomTabLayout, "保险信息");
            Yz.pass(700);
            // Destroyed before the block ends, so every load answer reaches a page that no longer
            // exists.
            vehicle.pause().stop().destroy();
        }
        for (String page : pages) {
            // Each of the three tab loads reaches the back end exactly once.
            Yz.await(() -> backend.server.hits(page) == 1);
        }
        // For about a second the test keeps idling so the late answers are handled on the
        // destroyed pages. The test has no other check, so any exception those answers raise fails
        // it.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            Screens.idle();
        }
    }

    /** Z5: the vehicle in stock deleted from its card. */
    @Test
    public void z5DeleteVehicle() throws Exception {
        VehicleManagerActivity manager = stock();
        Yz.clickText(stockPage(manager), "待出租");
        // Deleting asks for confirmation in a dialog first, and nothing is removed until the
        // positive button is clicked.
        Yz.click(card(manager, IN_STOCK), R.id.mTvDeleteVehicle);
        assertEquals("是否删除当前车辆", Yz.text(Yz.dialogWith(R.id.mTvMessage).getWindow().getDecorView(), R.id.mTvMessage));
        Yz.clickInDialog(R.id.mTvPositive);
        Yz.await(() -> "删除成功".equals(Screens.toast()));
        assertNull(Yz.vehicle(backend, IN_STOCK));
        // The counts reload after the delete, and the for-rent pager ends up empty because its
        // only vehicle is gone.
        Yz.await(() -> Yz.texts(stockPage(manager)).contains("2台") && pager(manager).getAdapter().getCount() == 0);
        List<String> texts = Yz.texts(stockPage(manager));
        // 2台 also appears as the renting count, so the check reads the value right after 已添加 to
        // confirm the added count dropped from 3.
        assertEquals("2台", texts.get(texts.indexOf("已添加") + 1));
    }

    /** Z6: the vehicle in stock taken off the shelf, then put on it again. */
    @Test
    public void z6ShelfOffAndOn() throws Exception {
        VehicleManagerActivity manager = stock();
        Yz.clickText(stockPage(manager), "待出租");
        View card = card(manager, IN_STOCK);
        assertEquals("申请下架", Yz.text(card, R.id.mTvTheShelves));
        Yz.click(card, R.id.mTvTheShelves);
        assertEquals("请确认是否申请下架", Yz.text(Yz.dialogWith(R.id.mTvMessage).getWindow().getDecorView(), R.id.mTvMessage));
        Yz.clickInDialog(R.id.mTvPositive);
        // Taking the vehicle off the shelf rebuilds the cards, so the check waits for a card
        // object different from the one clicked.
        Yz.await(() -> cardOrNull(manager, IN_STOCK) != null && cardOrNull(manager, IN_STOCK) != card);
        View down = card(manager, IN_STOCK);
        assertEquals("商户下架", Yz.text(down, R.id.mTvCarBusinessStatus));
        assertEquals("申请上架", Yz.text(down, R.id.mTvTheShelves));
        // 商户下架 on the card goes with business status 0 in the back end.
        assertEquals(0, Yz.vehicle(backend, IN_STOCK).get("businessStatus").getAsInt());

        Yz.click(down, R.id.mTvTheShelves);
        Yz.clickInDialog(R.id.mTvPositive);
        // Putting the vehicle back on the shelf rebuilds the cards again, this time replacing
        // down.
        Yz.await(() -> cardOrNull(manager, IN_STOCK) != null && cardOrNull(manager, IN_STOCK) != down);
        assertEquals("商户上架", Yz.text(card(manager, IN_STOCK), R.id.mTvCarBusinessStatus));
        assertEquals(1, Yz.vehicle(backend, IN_STOCK).get("businessStatus").getAsInt());
    }

    /**
     * Z7: the exit date changed from the card's exit countdown: saving before a date is picked is
     * refused, then the picked date is saved.
     */
    @Test
    public void z7ChangeExitDate() throws Exception {
        VehicleManagerActivity manager = stock();
        Yz.clickText(stockPage(manager), "待出租");
        View card = card(manager, IN_STOCK);
        String exit = Yz.vehicle(backend, IN_STOCK).get("estimateExitTime").getAsString();
        Yz.click(card, R.id.mTvExitTimeCountDown);
        // The dialog is cast to AlertDialog so that its positive button can be clicked directly.
        AlertDialog dialog = (AlertDialog) Yz.dialogWith(R.id.mTvEstimateDate);
        assertEquals(exit, Yz.text(dialog.getWindow().getDecorView(), R.id.mTvEstimateDate));
        // Confirming before a new date is picked is refused with a toast, and the stored date
        // stays as it was.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals("请选择到期退产日", Screens.toast());

        Yz.click(card, R.id.mTvExitTimeCountDown);
        AlertDialog again = (AlertDialog) Yz.dialogWith(R.id.mTvEstimateDate);
        Yz.click(again.getWindow().getDecorView(), R.id.mLinUpdateDate);
        // Four years ahead keeps the new exit date in the future whenever the test runs.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 4;
        Yz.pickDate(year, 9, 15);
        // The picked date shows in the dialog as the year followed by -09-15 before it is saved.
        assertEquals(year + "-09-15", Yz.text(again.getWindow().getDecorView(), R.id.mTvUpdateDate));
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Yz.await(() -> cardOrNull(manager, IN_STOCK) != null && cardOrNull(manager, IN_STOCK) != card);
        assertEquals(year + "-09-15", Yz.vehicle(backend, IN_STOCK).get("estimateExitTime").getAsString());
        // After the save the rebuilt card shows a countdown in days to the new exit date.
        assertTrue(Yz.text(card(manager, IN_STOCK), R.id.mTvExitTimeCountDown).endsWith("天退产"));
    }

    // ------------------------------------------------------------------ helpers

    /**
     * The vehicle manager as the task list's "详情" of a contract to arrange opens it, switched to
     * its first tab, 在库车辆, with the cards loaded.
     */
    private VehicleManagerActivity stock() throws Exception {
        // A bare Activity only catches the intent that newInstance starts, so the manager is
        // opened the way a caller would open it.
        Activity taskList = Robolectric.buildActivity(Activity.class).setup().get();
        VehicleManagerActivity.newInstance(taskList, 0);
        // Built from that started intent, so the manager receives the same extras it would get
        // from a real caller.
        managerController = Robolectric.buildActivity(VehicleManagerActivity.class,
                shadowOf(taskList).getNextStartedActivity()).setup();
        VehicleManagerActivity manager = managerController.get();
        Screens.idle();
        Yz.tab(manager, R.id.mTabLayout, "在库车辆");
        // The cards load after the tab is chosen, so the manager is returned only once the pager
        // has at least one card.
        Yz.await(() -> pager(manager) != null && pager(manager).getAdapter() != null && pager(manager).getAdapter().getCount() > 0);
        return manager;
    }

    /**
     * Null until stock() runs, so leave() and comeBack() are only usable after it.
     */
    private ActivityController<VehicleManagerActivity> managerController;

    /** The vehicle manager goes to the background (another screen opened over it). */
    private void leave() {
        // Paused and then stopped, the order in which a screen goes to the background.
        managerController.pause().stop();
    }

    /** Back on the vehicle manager: its stock page reloads (its cards are made anew). */
    private void comeBack() {
        // Restart followed by resume brings the manager back to the foreground in lifecycle order.
        managerController.restart().resume();
        Screens.idle();
    }

    private static VehicleInFragment stockFragment(VehicleManagerActivity manager) {
        // The first attached VehicleInFragment is the stock page. If it is not attached, the test
        // fails with an AssertionError instead of a NullPointerException.
        for (Fragment fragment : manager.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VehicleInFragment) {
                return (VehicleInFragment) fragment;
            }
        }
        throw new AssertionError("no stock page");
    }

    private static View stockPage(VehicleManagerActivity manager) {
        return stockFragment(manager).getView();
    }

    private static ViewPager pager(VehicleManagerActivity manager) {
        // The card pager sits inside the stock page's view, so it is found anew on each call and
        // follows the page as it is rebuilt.
        return stockPage(manager).findViewById(R.id.mViewPagerVehicle);
    }

    /** The plates of the cards, sliding through them. */
    private static List<String> plates(VehicleManagerActivity manager) {
        List<String> plates = new ArrayList<>();
        ViewPager pager = pager(manager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Each position is made current before the visible card is read. Positions without a
            // built card are skipped, so the list can be shorter than the count, and the pager is
            // left on the last card.
            pager.setCurrentItem(i);
            View card = shownCard(manager);
            if (card != null) {
                plates.add(Yz.text(card, R.id.mTvPlateNumber));
            }
        }
        return plates;
    }

    /** Slides the cards to the one of this vehicle and returns it. */
    private static View card(VehicleManagerActivity manager, String plate) {
        // A card that is not found fails the test with the plates that were present, which shows
        // what the stock page held at that moment.
        View card = cardOrNull(manager, plate);
        if (card == null) {
            throw new AssertionError("no card of " + plate + " in " + plates(manager));
        }
        return card;
    }

    /** The card of this vehicle, or null (also while the cards are being made anew). */
    private static View cardOrNull(VehicleManagerActivity manager, String plate) {
        ViewPager pager = pager(manager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i);
            View card = shownCard(manager);
            if (card != null && plate.equals(Yz.text(card, R.id.mTvPlateNumber))) {
                return card;
            }
        }
        return null;
    }

    private static View shownCard(VehicleManagerActivity manager) {
        // Idles first, so the page switch just requested has settled before the child pages are
        // read.
        Screens.idle();
        for (Fragment fragment : stockFragment(manager).getChildFragmentManager().getFragments()) {
            // The child page with its user-visible hint set and a built view is taken as the card
            // shown at the current position.
            if (fragment instanceof VehicleInPagerFragment && fragment.getUserVisibleHint() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }
}
