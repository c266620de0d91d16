/*
 * Exercises the rental flows against the stub back end, logging in before each test. Each test
 * chains calls, feeding ids taken from one answer (car id, contract, delivery or return task,
 * return application) into the next. Each call gets a fresh Reply proxy as its callback: ok()
 * waits and returns the success's first argument, while failure() returns "code message", which is
 * why refusals are checked with endsWith. The helpers contracts, approveReturn, inspect and
 * smsCode wrap steps that several tests repeat, and later steps rely on server state built by
 * earlier ones.
 */
package com.telvalin.service.net.yz;

import com.telvalin.service.StubBackend;
import com.telvalin.service.callback.ApproveReturnCallback;
import com.telvalin.service.callback.ChangeReturnTaskStatusCallback;
import com.telvalin.service.callback.ParkingSpotCallback;
import com.telvalin.service.callback.VerificationCallback;
import com.telvalin.service.listener.ArrangeVehicleListener;
import com.telvalin.service.listener.FeedbackListener;
import com.telvalin.service.listener.SendCodeCallback;
import com.telvalin.service.listener.ShelfStatusCallback;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.YZServiceApiClient;
import com.telvalin.service.net.upload.FileUploader;
import com.telvalin.service.net.upload.UploadListener;
import com.telvalin.service.net.upload.UploadResult;
import com.telvalin.service.net.yz.callback.*;
import com.telvalin.service.net.yz.model.*;
import com.telvalin.service.net.yz.model.GetDeliveryTaskAndReportsResponse.DataBean.UserInfoBean;
import com.telvalin.service.net.yz.model.GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The car-rental requests through ServiceApiClient, YZServiceApiClient and FileUploader against
 * the stub back end, starting from its seed (a business, its contracts, a return application).
 */
@RunWith(RobolectricTestRunner.class)
public class YzNetworkTest {
    /**
     * Shorthand for the many zero amounts in the long price and settlement argument lists.
     */
    private static final BigDecimal Z = BigDecimal.ZERO;

    @Rule
    public StubBackend backend = new StubBackend();

    private final ServiceApiClient api = ServiceApiClient.getInstance();

    @Before
    public void logIn() throws Exception {
        // Runs before every test so each request carries a logged-in token.
        backend.login("13800138000");
    }

    @Test
    public void vehicleEnteredOnFourPagesIsListedAndCounted() throws Exception {
        // A time 400 days ahead in milliseconds (86400000 ms per day), passed wherever the entry
        // calls take a future date.
        long exit = System.currentTimeMillis() + 400 * 86400000L;
        // Each call needs a new Reply: its done flag never resets, so reusing one would hand back
        // the previous answer at once.
        Reply r = new Reply();
        api.addLiteBasicVehicleInfo("LSVAU2180P2000001", 2, 1, "浙A12345", "", 1, 101, exit, r.as(AddLiteBasicVehicleInfoCallback.class));
        // The car id from the first entry step keys the price, configuration, insurance and status
        // calls that follow.
        int carId = r.<AddLiteBasicVehicleInfoResponse>ok().getData().getCarId();
        api.addLiteVehiclePriceInfo("330100", Z, 0, Z, 0, Z, 0, new BigDecimal("2500"), 1, Z, 0, Z, 0, new BigDecimal("3000"),
                new BigDecimal("2000"), Z, Z, Z, Z, 1, new BigDecimal("200"), BigDecimal.ONE, Z, Z, Z, 0, Z, 0, Z, 0, Z, 0, Z, 0, Z,
                1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, carId, (r = new Reply()).as(AddLiteVehiclePriceInfoCallback.class));
        r.ok();
        api.addLiteVehicleConfiguration(carId, "", "", "", 1, "浙A12345", "小型轿车", "悦行租车", "大众朗逸", "租赁", "E0001",
                "LSVAU2180P2000001", "杭州", "大众", "白色", "2023", 0, 5, 1, 0, 5000, "1.5L", 5000, exit, exit, exit,
                1, 1, 1, 1, 1, 1, 1, 1, "", "", "", "", "", (r = new Reply()).as(com.telvalin.service.listener.AddVehicleConfigListener.class));
        r.ok();
        api.addLiteVehicleInsuranceInfo(carId, "JQ001", "2024-01-01", "人保", "", "SY001", "2024-01-01", "人保", "", 100, 10,
                (r = new Reply()).as(AddLiteVehicleInsuranceInfoCallback.class));
        r.ok();
        api.updateVehicleBusinessStatus(carId, 1, 3, (r = new Reply()).as(ShelfStatusCallback.class));
        r.ok();

        api.queryVehicleList((r = new Reply()).as(GetVehicleListCallback.class));
        GetVehicleListResponse.DataBean.VehicleListBean listed = null;
        for (GetVehicleListResponse.DataBean.VehicleListBean vehicle : r.<GetVehicleListResponse>ok().getData().getVehicleList()) {
            // Keeps the entry whose id matches; if none does, listed stays null and the next line
            // throws.
            listed = vehicle.getCarId() == carId ? vehicle : listed;
        }
        assertEquals("浙A12345", listed.getPlateNumber());
        // Entry status 4 after the four entry calls (basic, price, configuration, insurance).
        assertEquals(4, listed.getEntryStatus());
        assertEquals(1, listed.getBusinessStatus());
        api.queryVehicleOverview((r = new Reply()).as(GetVehicleOverviewCallback.class));
        GetVehicleOverviewResponse.DataBean overview = r.<GetVehicleOverviewResponse>ok().getData();
        assertEquals(4, overview.getHasVehicleNumber());
        assertEquals(2, overview.getParkingVehicleNumber());

        // Entering the same VIN and plate again must be refused as already entered.
        api.addLiteBasicVehicleInfo("LSVAU2180P2000001", 2, 1, "浙A12345", "", 1, 101, exit, (r = new Reply()).as(AddLiteBasicVehicleInfoCallback.class));
        assertTrue(r.failure().endsWith("该车辆已录入"));
    }

    @Test
    public void arrangedVehicleIsDeliveredWithTheCustomersCode() throws Exception {
        Reply r = new Reply();
        api.getContractVehicleDeliveryOverview(1, r.as(GetContractVehicleDeliveryOverviewCallback.class));
        // Takes the first vehicle of the first contract type in the delivery overview.
        int carId = r.<GetContractVehicleDeliveryOverviewResponse>ok().getData().getContractTypeInfoList().get(0)
                .getContractVehicleList().get(0).getCarId();
        // Lists type-1 contracts for that vehicle; the first one supplies the contract and order
        // ids for arranging.
        RentContractManagementListBean contract = contracts(0, carId, 1).get(0);
        api.arrangeVehicle(carId, contract.getContractId(), contract.getOrderId(), (r = new Reply()).as(ArrangeVehicleListener.class));
        r.ok();
        // Once the vehicle is arranged, the type-2 listing carries the delivery task id used from
        // here on.
        int task = contracts(0, 0, 2).get(0).getDeliveryTaskId();

        // The task moves to status 1 before inspection and to 4 after the exception report, in
        // that order.
        api.changeDeliveryTaskStatus(task, 1, (r = new Reply()).as(ChangeDeliveryTaskStatusCallback.class));
        r.ok();
        inspect(task, 1, 6400);
        api.submitInspectionException(task, 1, 1, new ArrayList<>(), (r = new Reply()).as(SubmitCarInspectionExceptionDetailCallback.class));
        r.ok();
        api.changeDeliveryTaskStatus(task, 4, (r = new Reply()).as(ChangeDeliveryTaskStatusCallback.class));
        r.ok();
        api.queryDeliveryTaskAndReports(task, 4, (r = new Reply()).as(GetDeliveryTaskAndReportsCallback.class));
        String phone = r.<GetDeliveryTaskAndReportsResponse>ok().getData().getUserInfo().getPhoneNumber();
        UserInfoBean user = new UserInfoBean("id.jpg", "hand.jpg", "licence.jpg", "李娜", "", phone);

        // Completing with an invented code before any SMS was sent is refused with the
        // send-code-first message.
        api.completeDeliveryTask(task, 1, 1, "123456", user, new ArrayList<>(), (r = new Reply()).as(CompleteDeliveryTaskCallback.class));
        assertTrue(r.failure().endsWith("请先向客户发送验证码"));
        // With the code actually sent to the customer's phone, completion succeeds, the contract
        // becomes executed and its delivery date is no longer "-".
        api.completeDeliveryTask(task, 1, 1, smsCode(phone), user, new ArrayList<>(), (r = new Reply()).as(CompleteDeliveryTaskCallback.class));
        r.ok();
        api.queryContractInfo(0, contract.getContractId(), (r = new Reply()).as(GetContractInfoCallback.class));
        GetContractInfoResponse.DataBean.ContractBasicInfoBean info = r.<GetContractInfoResponse>ok().getData().getContractBasicInfo();
        assertEquals("已执行", info.getStatus());
        assertNotEquals("-", info.getDeliveryDate());
    }

    @Test
    public void returnIsApprovedOnceTheBusinessPointIsSet() throws Exception {
        Reply r = new Reply();
        api.queryBrandList(4, r.as(GetContractVehicleDeliveryOverviewCallback.class));
        assertEquals(1, r.<GetContractVehicleDeliveryOverviewResponse>ok().getData().getContractCount());
        int application = contracts(0, 0, 4).get(0).getReturnApplicationId();
        api.queryReturnApplicationInfo(application, (r = new Reply()).as(GetReturnApplicationInfoCallback.class));
        assertEquals(1, r.<GetReturnApplicationInfoResponse>ok().getData().getReturningWarehouse());

        // Approving before any business point exists is refused; approveReturn then adds one and
        // approves.
        api.approveReturnApplication(application, 1, 1, "", 0, 0, "", (r = new Reply()).as(ApproveReturnCallback.class));
        assertTrue(r.failure().endsWith("请先设置营业网点"));
        int returnTask = approveReturn(application);
        api.queryDeliveryTaskBasic(returnTask, (r = new Reply()).as(GetDeliveryTaskBasicInfoCallback.class));
        // The return task's address is the one approveReturn gave the business point.
        assertEquals("杭州市滨江区江虹路1号", r.<GetDeliveryTaskBasicInfoResponse>ok().getData().getRentBasicTask().getAddress());
    }

    @Test
    public void settlementBillShowsInTheBillsAndItsReductionIsWithdrawn() throws Exception {
        RentContractManagementListBean contract = contracts(0, 0, 4).get(0);
        // Sets the business point and approves the seeded return application, yielding the return
        // task.
        int returnTask = approveReturn(contract.getReturnApplicationId());
        Reply r = new Reply();
        api.changeReturnTaskStatus(returnTask, 1, r.as(ChangeReturnTaskStatusCallback.class));
        r.ok();
        // The return inspection uses task type 2 and a higher mileage than the delivery
        // inspection.
        inspect(returnTask, 2, 19000);
        api.submitInspectionException(returnTask, 2, 1, new ArrayList<>(), (r = new Reply()).as(SubmitCarInspectionExceptionDetailCallback.class));
        r.ok();
        api.queryDeliveryReports(returnTask, 3, -1, (r = new Reply()).as(GetDeliveryTaskAndReportsCallback.class));
        String phone = r.<GetDeliveryTaskAndReportsResponse>ok().getData().getUserInfo().getPhoneNumber();
        // Verifies the return with the customer's phone and a freshly sent code read from the
        // stub's SMS log.
        api.verificationReturnTask(returnTask, 1, 0, phone, smsCode(phone), "id.jpg", "hand.jpg", (r = new Reply()).as(VerificationCallback.class));
        r.ok();

        int contractId = contract.getContractId();
        api.queryBillInfo(contractId, (r = new Reply()).as(GetBillInfoCallback.class));
        GetBillInfoResponse.DataBean.TotalBillBean total = r.<GetBillInfoResponse>ok().getData().getTotalBill();
        // the total as the settlement screen issues it, the manual 1000 added
        total.setTotalAmount(total.getTotalAmount().add(new BigDecimal("1000")));
        api.submitSettlementBill(contractId, new BigDecimal("1000"), Z, new ArrayList<>(), new BigDecimal("800"), Z,
                new BigDecimal("200"), total, (r = new Reply()).as(SubmitSettlementBillCallback.class));
        r.ok();
        api.queryBills(3, 0, "", (r = new Reply()).as(ListBillsCallback.class));
        ListBillsResponse.DataBean.BillListBean bill = r.<ListBillsResponse>ok().getData().getBillList().get(0);
        assertEquals(contractId, bill.getContractBaseInfo().getContractId());
        // compareTo rather than equals, because BigDecimal.equals also compares scale, so 2500 and
        // 2500.00 would differ.
        assertEquals(0, total.getTotalAmount().compareTo(bill.getBillBaseInfo().getTotalAmount()));

        YZServiceApiClient yz = YZServiceApiClient.getInstance();
        yz.queryWithdrawableDamagesOverview((r = new Reply()).as(GetWithdrawableDamagesOverviewCallback.class));
        // The first car listed with withdrawable damages; its first contract's reduction is the
        // amount withdrawn next.
        int carId = r.<GetWithdrawableDamagesOverviewResponse>ok().getData().getDamagesBillCarList().get(0).getCarId();
        yz.queryDamages(1, carId, "", (r = new Reply()).as(ListDamagesCallback.class));
        BigDecimal reduction = r.<ListDamagesResponse>ok().getData().getContractList().get(0).getBillBaseInfo().getReductionAmount();
        yz.applyDrawReduction(contractId, (r = new Reply()).as(ApplyDrawReductionCallback.class));
        r.ok();
        // A second withdrawal for the same contract is refused because nothing is left to
        // withdraw.
        yz.applyDrawReduction(contractId, (r = new Reply()).as(ApplyDrawReductionCallback.class));
        assertTrue(r.failure().endsWith("没有可提现的核减金额"));
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added; the month is not zero-padded, so month
        // index 2 gives "-3".
        yz.queryCapitalFlowHistoryOverview(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1),
                (r = new Reply()).as(GetCapitalFlowHistoryOverviewCallback.class));
        // The month's withdrawn total equals the reduction listed before the withdrawal.
        assertEquals(0, reduction.compareTo(r.<GetCapitalFlowHistoryOverviewResponse>ok().getData().getWithdrawnAmount()));
    }

    @Test
    public void uploadedFileIsServedBackAndSentWithFeedback() throws Exception {
        byte[] content = "a screenshot".getBytes("UTF-8");
        File file = File.createTempFile("shot", ".jpg");
        Files.write(file.toPath(), content);
        Reply r = new Reply();
        // The listener is set before upload; Reply ignores start and progress calls, so arg(0) and
        // arg(1) come from the completion call: the success flag and the UploadResult holding the
        // file URL.
        FileUploader.getInstance().setListener(r.as(UploadListener.class));
        FileUploader.getInstance().upload(file.getPath(), "common", "opinion_screen_shot");
        assertEquals(true, r.arg(0));
        String url = ((UploadResult) r.arg(1)).getData();
        // Reads the served file back byte by byte and compares it with what was written.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int b = in.read(); b != -1; b = in.read()) {
                out.write(b);
            }
            assertArrayEquals(content, out.toByteArray());
        }

        api.saveProductRecommendations("无法上传照片", "截图如下", url, (r = new Reply()).as(FeedbackListener.class));
        r.ok();
        // A URL the upload never produced, made by appending ".png", is refused as a screenshot
        // not uploaded.
        api.saveProductRecommendations("无法上传照片", "截图如下", url + ".png", (r = new Reply()).as(FeedbackListener.class));
        assertTrue(r.failure().endsWith("截图未上传"));
    }

    /**
     * Lists delivery contracts filtered by meal type, car id (0 in most calls) and delivery type,
     * and returns the list from the answer.
     */
    private List<RentContractManagementListBean> contracts(int setMealType, int carId, int deliveryType) throws Exception {
        Reply r = new Reply();
        api.queryVehicleDeliveryContracts(setMealType, carId, deliveryType, r.as(GetVehicleDeliveryContractListCallback.class));
        return r.<GetVehicleDeliveryContractListResponse>ok().getData().getRentContractManagementList();
    }

    /** sets the business point, approves the return to it and answers the return task */
    private int approveReturn(int application) throws Exception {
        Reply r = new Reply();
        api.addBusinessPoint("滨江店", "杭州市滨江区江虹路1号", 120.2, 30.2, "杭州市", "330100", r.as(ParkingSpotCallback.class));
        r.ok();
        api.approveReturnApplication(application, 1, 1, "", 0, 0, "", (r = new Reply()).as(ApproveReturnCallback.class));
        r.ok();
        // After approval, the type-5 listing carries the return task id.
        return contracts(0, 0, 5).get(0).getReturnTaskId();
    }

    private void inspect(int task, int taskType, int mileage) throws Exception {
        Reply r = new Reply();
        // Submits a full inspection for the given task and task type with the given mileage, then
        // waits for success.
        api.submitVehicleInspection(task, taskType, 1, "", mileage, 0, 6, "dashboard.jpg", "", 1, "", 1, "", 1, "", 1, "",
                1, "", 1, "", 1, "", "", "", "", "", "", "", "", "", new ArrayList<>(), r.as(VehicleInspectionCallback.class));
        r.ok();
    }

    /** sends the customer the SMS code (as the customer-check screens do) and reads it off his phone */
    private String smsCode(String phone) throws Exception {
        Reply r = new Reply();
        api.getVerificationCode(phone, 0, r.as(SendCodeCallback.class));
        r.ok();
        // The newest code recorded for the phone is the one just sent.
        List<String> sent = backend.server.sms(phone);
        return sent.get(sent.size() - 1);
    }
}
