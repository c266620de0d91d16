/*
 * Single gateway from screens to the backend. Each public method builds one request object, hands
 * it to RequestHelper.enqueue through send, and wraps the caller's callback in a Reply. When a
 * request completes, reply posts to the main looper. There deliver sorts the outcome into a token
 * failure (401), a transport failure (-1), or a body whose result code, read by reflection, is
 * compared with SUCCESS_CODE. Named daemon Timers kept in pollers and one main-thread task-message
 * loop share the instance, and stopAllPolling ends both. Settlement paging remembers the last
 * loaded page per contract state.
 */
package com.telvalin.service.net;

import android.os.Handler;
import android.os.Looper;

import com.telvalin.service.net.api.RequestHelper;
import com.telvalin.service.net.callback.ListenerDispatcher;
import com.telvalin.service.net.callback.Request;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.callback.RequestResult;
import com.telvalin.service.net.callback.ResultStatus;
import com.telvalin.service.bean.EarningsSettlementInfo;
import com.telvalin.service.bean.MyWalletInfo;
import com.telvalin.service.callback.ChangeReturnTaskStatusCallback;
import com.telvalin.service.callback.DeleteBankCardListener;
import com.telvalin.service.callback.EarningsSettlementCallback;
import com.telvalin.service.callback.HeadSculptureListener;
import com.telvalin.service.callback.ParkingSpotCallback;
import com.telvalin.service.callback.RequestCallback;
import com.telvalin.service.callback.TaskDetailsCallback;
import com.telvalin.service.callback.VerificationCallback;
import com.telvalin.service.callback.WalletInfoListener;
import com.telvalin.service.listener.ArrangeVehicleListener;
import com.telvalin.service.listener.BindBankCardListener;
import com.telvalin.service.listener.ConfirmDealListener;
import com.telvalin.service.listener.DeleteVehicleCallback;
import com.telvalin.service.listener.ExpireDateCallback;
import com.telvalin.service.listener.GetSupportBankCardListener;
import com.telvalin.service.listener.LoginListener;
import com.telvalin.service.listener.QueryBasicVehicleInfoCallback;
import com.telvalin.service.listener.RequestCallback2;
import com.telvalin.service.listener.SendCodeCallback;
import com.telvalin.service.listener.ShelfStatusCallback;
import com.telvalin.service.net.api.AddBusinessPointRequest;
import com.telvalin.service.net.api.ApplyDrawRequest;
import com.telvalin.service.net.api.ApproveReturnApplicationRequest;
import com.telvalin.service.net.api.ArrangeVehicleRequest;
import com.telvalin.service.net.api.BindBankCardRequest;
import com.telvalin.service.net.api.ChangeReturnTaskStatusRequest;
import com.telvalin.service.net.api.ConfirmDealRequest;
import com.telvalin.service.net.api.DeleteBankCardRequest;
import com.telvalin.service.net.api.DeleteVehicleRequest;
import com.telvalin.service.net.api.GetReturnTaskDetailsRequest;
import com.telvalin.service.net.api.GetSettlementInfoRequest;
import com.telvalin.service.net.api.GetSupportBankCardRequest;
import com.telvalin.service.net.api.GetVehicleListRequest;
import com.telvalin.service.net.api.GetVerificationCodeRequest;
import com.telvalin.service.net.api.IndividualAuthenticationRequest;
import com.telvalin.service.net.api.ModifyHeadSculptureRequest;
import com.telvalin.service.net.api.MyWalletRequest;
import com.telvalin.service.net.api.QueryBasicVehicleInfoRequest;
import com.telvalin.service.net.api.RegisterOrLoginRequest;
import com.telvalin.service.net.api.UpdateLiteVehicleTimeRequest;
import com.telvalin.service.net.api.UpdateVehicleBusinessStatusRequest;
import com.telvalin.service.net.api.VerificationReturnTaskRequest;
import com.telvalin.service.net.result.AccountResult;
import com.telvalin.service.net.result.ApiResult;
import com.telvalin.service.net.result.CommonResult;
import com.telvalin.service.net.result.ConfirmResult;
import com.telvalin.service.net.result.ContractDetailResult;
import com.telvalin.service.net.result.ContractResult;
import com.telvalin.service.net.result.CountedResult;
import com.telvalin.service.net.result.DataResult;
import com.telvalin.service.net.result.EarningsSettlementResult;
import com.telvalin.service.net.result.NoticeResult;
import com.telvalin.service.net.result.OrderResult;
import com.telvalin.service.net.result.PagedCountResult;
import com.telvalin.service.net.result.PaymentResult;
import com.telvalin.service.net.result.RefundResult;
import com.telvalin.service.net.result.ReturnTaskDetailResult;
import com.telvalin.service.net.result.SimpleStatusResult;
import com.telvalin.service.net.result.StatusResult;
import com.telvalin.service.net.result.StringListResult;
import com.telvalin.service.net.result.VerifyResult;
import com.telvalin.service.net.ys.model.LoginResponse;
import com.telvalin.service.net.yz.callback.GetVehicleListCallback;
import com.telvalin.service.net.yz.model.GetVehicleListResponse;
import com.telvalin.service.bean.ContractListSettlementInfo;
import com.telvalin.service.callback.ContractListCallback;
import com.telvalin.service.callback.SettleAccountsBasicCallback;
import com.telvalin.service.listener.AddVehicleConfigListener;
import com.telvalin.service.listener.FeedbackListener;
import com.telvalin.service.listener.RefuseDealListener;
import com.telvalin.service.net.yz.callback.AddLiteBasicVehicleInfoCallback;
import com.telvalin.service.net.yz.callback.AddLiteVehicleInsuranceInfoCallback;
import com.telvalin.service.net.yz.callback.AddLiteVehiclePriceInfoCallback;
import com.telvalin.service.net.yz.callback.ChangeDeliveryTaskStatusCallback;
import com.telvalin.service.net.yz.callback.CompleteDeliveryTaskCallback;
import com.telvalin.service.net.yz.callback.CountQueriesCallback;
import com.telvalin.service.net.yz.callback.GetBillInfoCallback;
import com.telvalin.service.net.yz.callback.GetContractArrangementVehicleListCallback;
import com.telvalin.service.net.yz.callback.GetContractInfoCallback;
import com.telvalin.service.net.yz.callback.GetContractManagementListCallback;
import com.telvalin.service.net.yz.callback.GetContractManagementOverviewCallback;
import com.telvalin.service.net.yz.callback.GetContractVehicleDeliveryOverviewCallback;
import com.telvalin.service.net.yz.callback.GetDeliveryTaskAndReportsCallback;
import com.telvalin.service.net.yz.callback.GetDeliveryTaskBasicInfoCallback;
import com.telvalin.service.net.yz.callback.GetLiteBasicVehicleInfoCallback;
import com.telvalin.service.net.yz.callback.GetLiteVehicleConfigurationCallback;
import com.telvalin.service.net.yz.callback.GetLiteVehicleInsuranceInfoCallback;
import com.telvalin.service.net.yz.callback.GetLiteVehiclePriceInfoCallback;
import com.telvalin.service.net.yz.callback.GetReturnApplicationInfoCallback;
import com.telvalin.service.net.yz.callback.GetVehicleDeliveryContractListCallback;
import com.telvalin.service.net.yz.callback.GetVehicleOverviewCallback;
import com.telvalin.service.net.yz.callback.ListBillsCallback;
import com.telvalin.service.net.yz.callback.ListSettledCarsCallback;
import com.telvalin.service.net.yz.callback.ModifyVehicleBasicInfoCallback;
import com.telvalin.service.net.yz.callback.ModifyVehicleConfigurationCallback;
import com.telvalin.service.net.yz.callback.ModifyVehicleInsuranceInfoCallback;
import com.telvalin.service.net.yz.callback.ModifyVehicleSetMealCallback;
import com.telvalin.service.net.yz.callback.QueryBusinessPointCallback;
import com.telvalin.service.net.yz.callback.QueryRentLiteTaskListCallback;
import com.telvalin.service.net.yz.callback.SubmitCarInspectionExceptionDetailCallback;
import com.telvalin.service.net.yz.callback.SubmitSettlementBillCallback;
import com.telvalin.service.net.yz.callback.VehicleInspectionCallback;
import com.telvalin.service.net.yz.model.AddLiteBasicVehicleInfoResponse;
import com.telvalin.service.net.yz.model.AddLiteVehicleConfigurationResponse;
import com.telvalin.service.net.yz.model.AddLiteVehicleInsuranceInfoResponse;
import com.telvalin.service.net.yz.model.AddLiteVehiclePriceInfoResponse;
import com.telvalin.service.net.yz.model.ChangeDeliveryTaskStatusResponse;
import com.telvalin.service.net.yz.model.CompleteDeliveryTaskResponse;
import com.telvalin.service.net.yz.model.CountQueriesResponse;
import com.telvalin.service.net.yz.model.GetBillInfoResponse;
import com.telvalin.service.net.yz.model.GetContractArrangementVehicleListResponse;
import com.telvalin.service.net.yz.model.GetContractInfoResponse;
import com.telvalin.service.net.yz.model.GetContractManagementListResponse;
import com.telvalin.service.net.yz.model.GetContractManagementOverviewResponse;
import com.telvalin.service.net.yz.model.GetContractVehicleDeliveryOverviewResponse;
import com.telvalin.service.net.yz.model.GetDeliveryTaskAndReportsResponse;
import com.telvalin.service.net.yz.model.GetDeliveryTaskBasicInfoResponse;
import com.telvalin.service.net.yz.model.GetLiteBasicVehicleInfoResponse;
import com.telvalin.service.net.yz.model.GetLiteVehicleConfigurationResponse;
import com.telvalin.service.net.yz.model.GetLiteVehicleInsuranceInfoResponse;
import com.telvalin.service.net.yz.model.GetLiteVehiclePriceInfoResponse;
import com.telvalin.service.net.yz.model.GetReturnApplicationInfoResponse;
import com.telvalin.service.net.yz.model.GetSettleAccountsBasicInfoResponse;
import com.telvalin.service.net.yz.model.GetSettlementListResponse;
import com.telvalin.service.net.yz.model.GetVehicleDeliveryContractListResponse;
import com.telvalin.service.net.yz.model.GetVehicleOverviewResponse;
import com.telvalin.service.net.yz.model.ListBillsResponse;
import com.telvalin.service.net.yz.model.ListSettledCarsResponse;
import com.telvalin.service.net.yz.model.ModifyVehicleBasicInfoResponse;
import com.telvalin.service.net.yz.model.ModifyVehicleConfigurationResponse;
import com.telvalin.service.net.yz.model.ModifyVehicleInsuranceInfoResponse;
import com.telvalin.service.net.yz.model.ModifyVehicleSetMealResponse;
import com.telvalin.service.net.yz.model.QueryBusinessPointResponse;
import com.telvalin.service.net.yz.model.QueryRentLiteTaskListResponse;
import com.telvalin.service.net.api.QueryRentLiteTaskListRequest;
import com.telvalin.service.net.yz.model.RefuseDealResponse;
import com.telvalin.service.net.yz.model.SaveProductRecommendationsResponse;
import com.telvalin.service.net.yz.model.SubmitCarInspectionExceptionDetailResponse;
import com.telvalin.service.net.yz.model.SubmitSettlementBillResponse;
import com.telvalin.service.net.yz.model.VehicleInspectionResponse;
import com.telvalin.service.net.yz.request.AddLiteBasicVehicleInfoRequest;
import com.telvalin.service.net.yz.request.AddLiteVehicleConfigurationRequest;
import com.telvalin.service.net.yz.request.AddLiteVehicleInsuranceInfoRequest;
import com.telvalin.service.net.yz.request.AddLiteVehiclePriceInfoRequest;
import com.telvalin.service.net.yz.request.ChangeDeliveryTaskStatusRequest;
import com.telvalin.service.net.yz.request.CompleteDeliveryTaskRequest;
import com.telvalin.service.net.yz.request.CountQueriesRequest;
import com.telvalin.service.net.yz.request.DeliveryTaskAndReportsRequest;
import com.telvalin.service.net.yz.request.DeliveryTaskBasicInfoRequest;
import com.telvalin.service.net.yz.request.GetBillInfoRequest;
import com.telvalin.service.net.yz.request.GetContractArrangementVehicleListRequest;
import com.telvalin.service.net.yz.request.GetContractInfoRequest;
import com.telvalin.service.net.yz.request.GetContractManagementListRequest;
import com.telvalin.service.net.yz.request.GetContractManagementOverviewRequest;
import com.telvalin.service.net.yz.request.GetContractVehicleDeliveryOverviewRequest;
import com.telvalin.service.net.yz.request.GetReturnTaskBasicInfoRequest;
import com.telvalin.service.net.yz.request.GetSettleAccountsBasicInfoRequest;
import com.telvalin.service.net.yz.request.GetSettlementListRequest;
import com.telvalin.service.net.yz.request.GetVehicleDeliveryContractListRequest;
import com.telvalin.service.net.yz.request.GetVehicleOverviewRequest;
import com.telvalin.service.net.yz.request.ListBillsRequest;
import com.telvalin.service.net.yz.request.ListSettledCarsRequest;
import com.telvalin.service.net.yz.request.LiteBasicVehicleInfoRequest;
import com.telvalin.service.net.yz.request.LiteVehicleConfigurationRequest;
import com.telvalin.service.net.yz.request.LiteVehicleInsuranceInfoRequest;
import com.telvalin.service.net.yz.request.LiteVehiclePriceInfoRequest;
import com.telvalin.service.net.yz.request.ModifyVehicleBasicInfoRequest;
import com.telvalin.service.net.yz.request.ModifyVehicleConfigurationRequest;
import com.telvalin.service.net.yz.request.ModifyVehicleInsuranceInfoRequest;
import com.telvalin.service.net.yz.request.ModifyVehicleSetMealRequest;
import com.telvalin.service.net.yz.request.QueryBusinessPointRequest;
import com.telvalin.service.net.yz.request.RefuseDealRequest;
import com.telvalin.service.net.yz.request.ReturnApplicationInfoRequest;
import com.telvalin.service.net.yz.request.ReturnTaskAndReportRequest;
import com.telvalin.service.net.yz.request.SaveProductRecommendationsRequest;
import com.telvalin.service.net.yz.request.SubmitCarInspectionExceptionDetailRequest;
import com.telvalin.service.net.yz.request.SubmitSettlementBillRequest;
import com.telvalin.service.net.yz.request.VehicleInspectionRequest;
import com.telvalin.service.im.callback.ChatStatusCallback;
import com.telvalin.service.im.model.GetChatStatusResponse;
import com.telvalin.service.net.yg.callback.DeleteCommodityCallback;
import com.telvalin.service.net.yg.callback.ListBroadCastsCallback;
import com.telvalin.service.net.yg.callback.ListCitysCallback;
import com.telvalin.service.net.yg.callback.ListContractsCallback;
import com.telvalin.service.net.yg.callback.QueryCityDetailCallback;
import com.telvalin.service.net.yg.callback.QueryShopCallback;
import com.telvalin.service.net.yg.callback.SubmitPlateCommodityCallback;
import com.telvalin.service.net.yg.callback.SubmitVehicleCommodityCallback;
import com.telvalin.service.net.yg.callback.VehicleTypeDetailCallback;
import com.telvalin.service.net.yg.model.DeleteCommodityResponse;
import com.telvalin.service.net.yg.model.GetVehicleTypeDetailResponse;
import com.telvalin.service.net.yg.model.ListBroadCastsResponse;
import com.telvalin.service.net.yg.model.ListCitysResponse;
import com.telvalin.service.net.yg.model.ListContractsResponse;
import com.telvalin.service.net.yg.model.QueryCityDetailResponse;
import com.telvalin.service.net.yg.model.QueryShopResponse;
import com.telvalin.service.net.yg.model.SubmitPlateCommodityResponse;
import com.telvalin.service.net.yg.model.SubmitVehicleCommodityResponse;
import com.telvalin.service.net.yg.request.DeleteCommodityRequest;
import com.telvalin.service.net.yg.request.ListBroadCastsRequest;
import com.telvalin.service.net.yg.request.ListCitysRequest;
import com.telvalin.service.net.yg.request.ListContractsRequest;
import com.telvalin.service.net.yg.request.QueryCityDetailRequest;
import com.telvalin.service.net.yg.request.QueryShopRequest;
import com.telvalin.service.net.yg.request.SubmitPlateCommodityRequest;
import com.telvalin.service.net.yg.request.SubmitVehicleCommodityRequest;
import com.telvalin.service.net.yg.request.VehicleTypeDetailRequest;
import com.telvalin.service.net.ys.callback.AcceptInvitationCallback;
import com.telvalin.service.net.ys.callback.CancelOrderCallback;
import com.telvalin.service.net.ys.callback.CancelItineraryCallback;
import com.telvalin.service.net.ys.callback.GetDeliveryPopularDestinationCallback;
import com.telvalin.service.net.ys.callback.GetDriverLatelyItineraryCallback;
import com.telvalin.service.net.ys.callback.GetDriverUnexpiredItineraryCallback;
import com.telvalin.service.net.ys.callback.GetLiftAuthenticationStatusCallback;
import com.telvalin.service.net.ys.callback.GetUserInfoCallback;
import com.telvalin.service.net.ys.callback.LiftApplyDrawCallback;
import com.telvalin.service.net.ys.callback.LiftyOrderInfoCallback;
import com.telvalin.service.net.ys.callback.ListFellowOrdersCallback;
import com.telvalin.service.net.ys.callback.ListMyOrdersCallback;
import com.telvalin.service.net.ys.callback.ListOrderInvitationsCallback;
import com.telvalin.service.net.ys.callback.ListUnreceivedOrdersCallback;
import com.telvalin.service.net.ys.callback.ModifyOrderStatusCallback;
import com.telvalin.service.net.ys.callback.QueryBrandListCallback;
import com.telvalin.service.net.ys.callback.QueryCapitalFlowCallback;
import com.telvalin.service.net.ys.callback.QueryDrawRateCallback;
import com.telvalin.service.net.ys.callback.QueryDrawRoleCallback;
import com.telvalin.service.net.ys.callback.QueryLiftOrderEvaluateOptionCallback;
import com.telvalin.service.net.ys.callback.QueryOrderStatusCallback;
import com.telvalin.service.net.ys.callback.QuerySeriesListCallback;
import com.telvalin.service.net.ys.callback.ReleaseItineraryCallback;
import com.telvalin.service.net.ys.callback.SaveLiftOrderEvaluateCallback;
import com.telvalin.service.net.ys.callback.SubmitBindingCarCallback;
import com.telvalin.service.net.ys.callback.SubmitDrivingLicenseCallback;
import com.telvalin.service.net.ys.callback.UpdateHearingStatusCallback;
import com.telvalin.service.net.ys.callback.UpdateVossUserContactNumberCallback;
import com.telvalin.service.net.ys.model.AcceptInvitationResponse;
import com.telvalin.service.net.ys.model.CancelItineraryResponse;
import com.telvalin.service.net.ys.model.CancelOrderResponse;
import com.telvalin.service.net.ys.model.GetDeliveryPopularDestinationResponse;
import com.telvalin.service.net.ys.model.GetDriverLatelyItineraryResponse;
import com.telvalin.service.net.ys.model.GetDriverUnexpiredItineraryResponse;
import com.telvalin.service.net.ys.model.GetLiftAuthenticationStatusResponse;
import com.telvalin.service.net.ys.model.GetUserInfoResponse;
import com.telvalin.service.net.ys.model.LiftApplyDrawResponse;
import com.telvalin.service.net.ys.model.LiftyOrderInfoResponse;
import com.telvalin.service.net.ys.model.ListFellowOrdersResponse;
import com.telvalin.service.net.ys.model.ListMyOrdersResponse;
import com.telvalin.service.net.ys.model.ListOrderInvitationsResponse;
import com.telvalin.service.net.ys.model.ListUnreceivedOrdersResponse;
import com.telvalin.service.net.ys.model.ModifyOrderStatusResponse;
import com.telvalin.service.net.ys.model.QueryBrandListResponse;
import com.telvalin.service.net.ys.model.QueryCapitalFlowResponse;
import com.telvalin.service.net.ys.model.QueryDrawRateResponse;
import com.telvalin.service.net.ys.model.QueryDrawRoleResponse;
import com.telvalin.service.net.ys.model.QueryLiftOrderEvaluateOptionResponse;
import com.telvalin.service.net.ys.model.QueryOrderStatusResponse;
import com.telvalin.service.net.ys.model.QuerySeriesListResponse;
import com.telvalin.service.net.ys.model.ReleaseItineraryResponse;
import com.telvalin.service.net.ys.model.SaveLiftOrderEvaluateModel;
import com.telvalin.service.net.ys.model.SaveLiftOrderEvaluateResponse;
import com.telvalin.service.net.ys.model.SubmitBindingCarResponse;
import com.telvalin.service.net.ys.model.SubmitDrivingLicenseResponse;
import com.telvalin.service.net.ys.model.UpdateHearingStatusResponse;
import com.telvalin.service.net.ys.model.UpdateVossUserContactNumberResponse;
import com.telvalin.service.net.ys.request.AcceptInvitationRequest;
import com.telvalin.service.net.ys.request.CancelItineraryRequest;
import com.telvalin.service.net.ys.request.CancelOrderRequest;
import com.telvalin.service.net.ys.request.GetChatStatusRequest;
import com.telvalin.service.net.ys.request.GetDeliveryPopularDestinationRequest;
import com.telvalin.service.net.ys.request.GetDriverLatelyItineraryRequest;
import com.telvalin.service.net.ys.request.GetDriverUnexpiredItineraryRequest;
import com.telvalin.service.net.ys.request.GetLiftAuthenticationStatusRequest;
import com.telvalin.service.net.ys.request.GetUserInfoRequest;
import com.telvalin.service.net.ys.request.LiftApplyDrawRequest;
import com.telvalin.service.net.ys.request.ListFellowOrdersRequest;
import com.telvalin.service.net.ys.request.ListMyOrdersRequest;
import com.telvalin.service.net.ys.request.ListOrderInvitationsRequest;
import com.telvalin.service.net.ys.request.ListUnreceivedOrdersRequest;
import com.telvalin.service.net.ys.request.ModifyOrderStatusRequest;
import com.telvalin.service.net.ys.request.QueryBrandListRequest;
import com.telvalin.service.net.ys.request.QueryCapitalFlowRequest;
import com.telvalin.service.net.ys.request.QueryDrawRateRequest;
import com.telvalin.service.net.ys.request.QueryDrawRoleRequest;
import com.telvalin.service.net.ys.request.QueryLiftOrderEvaluateOptionRequest;
import com.telvalin.service.net.ys.request.QueryLiftOrderInfoRequest;
import com.telvalin.service.net.ys.request.QueryOrderStatusRequest;
import com.telvalin.service.net.ys.request.QuerySeriesListRequest;
import com.telvalin.service.net.ys.request.ReleaseItineraryRequest;
import com.telvalin.service.net.ys.request.SaveLiftOrderEvaluateRequest;
import com.telvalin.service.net.ys.request.SubmitBindingCarRequest;
import com.telvalin.service.net.ys.request.SubmitDrivingLicenseRequest;
import com.telvalin.service.net.ys.request.UpdateHearingStatusRequest;
import com.telvalin.service.net.ys.request.UpdateVossUserContactNumberRequest;
import com.telvalin.service.net.ys.callback.GetTaskMessageCallback;
import com.telvalin.service.net.ys.callback.RefuseInvitationCallback;
import com.telvalin.service.net.ys.model.GetTaskMessageResponse;
import com.telvalin.service.net.ys.model.RefuseInvitationResponse;
import com.telvalin.service.net.ys.request.GetTaskMessageRequest;
import com.telvalin.service.net.ys.request.RefuseInvitationRequest;
import com.telvalin.service.utils.UserSession;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 界面调用的接口入口：每个方法构造同名的请求，交给 RequestHelper 排队，
 * 再把结果在主线程转成回调的成功或失败。
 */
public class ServiceApiClient {
    /**
     * 后台应答 {resultCode, message, data} 中表示成功的 resultCode
     */
    public static final int SUCCESS_CODE = 200;

    /**
     * Created lazily by getInstance under the class lock and shared by all screens, so pollers and
     * settlement page state are process-wide.
     */
    private static ServiceApiClient instance;

    /**
     * Bound to the main looper, so every callback and the task-message loop run on the UI thread,
     * whatever thread completes the request.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps a polling key to its running Timer. It is only touched inside synchronized methods, and
     * it holds at most one Timer per key because startPolling stops the old one first.
     */
    private final Map<String, Timer> pollers = new HashMap<>();
    /** 主线程上的新行程提醒查询（startTaskMessagePolling） */
    private volatile Runnable taskMessagePolling;

    /**
     * Synchronized so that two threads racing on the first call cannot create two clients with
     * separate pollers.
     */
    public static synchronized ServiceApiClient getInstance() {
        if (instance == null) {
            instance = new ServiceApiClient();
        }
        return instance;
    }

    /**
     * 一次请求的结果：resultCode 为 SUCCESS_CODE 时 success，否则 failure（网络失败时 code 为 -1）。
     */
    abstract static class Reply<T> {
        /**
         * Called only after deliver has read SUCCESS_CODE from a non-null response, so response is
         * never null here.
         */
        abstract void success(T response);

        /**
         * Receives 401 on a token error, and -1 for a transport failure or a body without a
         * numeric code. Otherwise it gets the server's own code with its message, or an empty
         * string when there is none.
         */
        abstract void failure(int code, String message);
    }

    /**
     * 排队发送请求
     */
    void send(Request request) {
        // Only enqueues. The request object carries its listener, so the outcome arrives later
        // through the listener built by reply, not as a return value.
        RequestHelper.enqueue(request);
    }

    /**
     * 把请求监听转成 Reply，在主线程回调
     */
    <T> RequestListener<T> reply(final Reply<T> reply) {
        // Adapts a Reply to the request layer's listener type, so every request follows the same
        // outcome rules in deliver.
        return new RequestListener<T>() {
            @Override
            public void onComplete(ListenerDispatcher dispatcher, final T response, final RequestResult requestResult) {
                // onComplete may run on a worker thread. Posting moves deliver, and with it every
                // success or failure callback, onto the main thread where screens may touch views.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(reply, response, requestResult);
                    }
                });
            }
        };
    }

    private static <T> void deliver(Reply<T> reply, T response, RequestResult requestResult) {
        // Checked first, so an expired login reports 401 with a fixed prompt even when the
        // transport also failed or a body was parsed.
        if (requestResult.getStatus() == ResultStatus.TOKEN_ERROR) {
            reply.failure(401, "登录已失效，请重新登录");
        } else if (requestResult.getStatus() != ResultStatus.SUCCESS || response == null) {
            reply.failure(-1, "网络异常：" + requestResult.getMessage());
        } else {
            // Example: a body whose getResultCode returns 200 goes to success; one returning 500
            // goes to failure(500, its message).
            int code = codeOf(response);
            if (code == SUCCESS_CODE) {
                reply.success(response);
            } else {
                // messageOf falls back to an empty string, so failure never receives a null
                // message on this path.
                reply.failure(code, messageOf(response));
            }
        }
    }

    /**
     * 应答模型用 getResultCode()，net.result 中的结果类用 getCode()
     */
    private static int codeOf(Object response) {
        // getResultCode is tried first, so a class with both getters is judged by getResultCode.
        // getCode is asked only when the first getter is missing, throws, or returns null.
        Object code = invoke(response, "getResultCode");
        if (code == null) {
            code = invoke(response, "getCode");
        }
        // Anything that is not a Number maps to -1, including null when neither getter exists.
        // deliver then reports it as a failure with the same code as a network error.
        return code instanceof Number ? ((Number) code).intValue() : -1;
    }

    private static String messageOf(Object response) {
        // toString is applied to whatever getMessage returns, so a non-String message still
        // arrives as text.
        Object message = invoke(response, "getMessage");
        return message == null ? "" : message.toString();
    }

    private static Object invoke(Object target, String name) {
        try {
            // getMethod finds only public no-argument methods, inherited ones included; a private
            // or parameterised getter counts as absent.
            Method method = target.getClass().getMethod(name);
            return method.invoke(target);
        } catch (Exception e) {
            // Every exception, including one thrown inside the getter itself, turns into null,
            // which callers read as the getter being absent.
            return null;
        }
    }

    /**
     * 按固定间隔轮询，直到 stopPolling(key) 或 stopAllPolling()
     */
    private synchronized void startPolling(String key, long periodMillis, final Runnable task) {
        // Stopping first keeps one Timer per key, so restarting a poll with new arguments replaces
        // the old task instead of running both.
        stopPolling(key);
        // Named after the key and made a daemon, so the timer thread never keeps the process alive
        // on its own.
        Timer timer = new Timer(key, true);
        // A delay of 0 runs the task at once. Timer.schedule with a period is fixed-delay, so each
        // next run is timed from when the previous one actually started.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread, not the main thread; the polled requests in this class
                // still report on the main thread through reply.
                task.run();
            }
        }, 0, periodMillis);
        // Scheduling and registering happen under the same lock, so stopPolling cannot find the
        // key without its Timer.
        pollers.put(key, timer);
    }

    /**
     * 新行程提醒：立即并每隔 periodMillis 在主线程上执行一次 query，直到 stopAllPolling
     */
    public synchronized void startTaskMessagePolling(final long periodMillis, final Runnable query) {
        // Drops any pending run of the previous loop before replacing it, so a second start does
        // not leave two loops posting.
        mainHandler.removeCallbacks(taskMessagePolling);
        // A fresh Runnable per start gives each loop its own identity for the check below.
        taskMessagePolling = new Runnable() {
            @Override
            public void run() {
                // Identity check: once the field is replaced, or set to null by stopAllPolling, an
                // older loop that still gets to run returns without querying or rescheduling.
                if (taskMessagePolling == this) {
                    query.run();
                    // Rescheduled only after query.run returns, so the interval counts from the
                    // end of one run. Example: with periodMillis 10000, the query runs at about 0
                    // s, then about 10 s after each previous run finishes.
                    mainHandler.postDelayed(this, periodMillis);
                }
            }
        };
        // Uses post rather than a direct call, so the first query also runs on the main thread
        // when start is called from another thread.
        mainHandler.post(taskMessagePolling);
    }

    private synchronized void stopPolling(String key) {
        // Removes and cancels together, so a stopped key leaves no entry; an unknown key does
        // nothing.
        Timer timer = pollers.remove(key);
        if (timer != null) {
            // Cancelling stops further runs, but a request already enqueued by an earlier run can
            // still call back afterwards.
            timer.cancel();
        }
    }

    /**
     * 停止全部轮询（退出登录、token 失效、主界面销毁时）
     */
    public synchronized void stopAllPolling() {
        // Stops the main-thread loop first, then the Timers. Clearing the field makes any run
        // already posted fail the identity check.
        mainHandler.removeCallbacks(taskMessagePolling);
        taskMessagePolling = null;
        for (Timer timer : pollers.values()) {
            timer.cancel();
        }
        // Leaves the map empty, so any later start creates a fresh Timer for its key.
        pollers.clear();
    }

    // ---- net/api ----

    /**
     * 注册或登录（RegisterOrLoginRequest 把 token 和 userId 存入 UserSession）
     */
    public void login(String phoneNumber, String verificationCode, String pushRegistrationId, final LoginListener listener) {
        // The session writes happen inside RegisterOrLoginRequest. This wrapper drops the
        // LoginResponse and gives the listener only the outcome.
        send(new RegisterOrLoginRequest(phoneNumber, verificationCode, pushRegistrationId, reply(new Reply<LoginResponse>() {
            @Override
            void success(LoginResponse response) {
                listener.onSuccess();
            }

            @Override
            void failure(int code, String message) {
                // Codes follow deliver: 401 for a token error, -1 for the network, otherwise the
                // server's resultCode.
                listener.onFailure(code, message);
            }
        })));
    }

    /**
     * 发送短信验证码；scene 1 为登录，0 为交车/还车时客户确认
     */
    public void getVerificationCode(String phoneNumber, int scene, final SendCodeCallback callback) {
        // The OrderResult body is discarded; success only means the server answered with
        // SUCCESS_CODE.
        send(new GetVerificationCodeRequest(phoneNumber, scene, reply(new Reply<OrderResult>() {
            @Override
            void success(OrderResult response) {
                callback.onSuccess();
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 我的钱包
     */
    public void queryWallet(final WalletInfoListener listener) {
        // MyWalletInfo is itself the response. Its code is read from it by reflection, and the
        // same object is then passed to onWalletInfo.
        send(new MyWalletRequest(reply(new Reply<MyWalletInfo>() {
            @Override
            void success(MyWalletInfo response) {
                listener.onWalletInfo(response);
            }

            @Override
            void failure(int code, String message) {
                listener.onWalletError(code, message);
            }
        })));
    }

    /**
     * 删除已绑定的银行卡
     */
    public void deleteBankCard(final DeleteBankCardListener listener) {
        // The request takes nothing but the listener, and the VerifyResult body is dropped on
        // success.
        send(new DeleteBankCardRequest(reply(new Reply<VerifyResult>() {
            @Override
            void success(VerifyResult response) {
                listener.onBankCardDeleted();
            }

            @Override
            void failure(int code, String message) {
                listener.onBankCardDeleteError(code, message);
            }
        })));
    }

    /**
     * 绑定银行卡（BindBankCardRequest）；flagCard 0 个人，1 企业（企业卡另带支行和城市编码）
     */
    public void bindBankCard(int flagCard, String branchBankName, String cityCode, String accountName, String cardNumber, String bankName, final BindBankCardListener listener) {
        // Arguments pass through unchanged in constructor order. The CommonResult body is dropped,
        // so the listener sees only success or the failure code.
        send(new BindBankCardRequest(flagCard, branchBankName, cityCode, accountName, cardNumber, bankName, reply(new Reply<CommonResult>() {
            @Override
            void success(CommonResult response) {
                listener.onSuccess();
            }

            @Override
            void failure(int code, String message) {
                listener.onFailure(code, message);
            }
        })));
    }

    /**
     * 支持绑定的银行（GetSupportBankCardRequest）
     */
    public void queryDrawRole(final GetSupportBankCardListener listener) {
        // Shares its name with the balance-rules query further down. Java picks the overload from
        // the callback type, so the listener class decides which request is sent.
        send(new GetSupportBankCardRequest(reply(new Reply<StringListResult>() {
            @Override
            void success(StringListResult response) {
                // Forwarded without a null check, so the listener must accept a null list, as its
                // interface states.
                listener.onSuccess(response.getItems());
            }

            @Override
            void failure(int code, String message) {
                listener.onFailure(code, message);
            }
        })));
    }

    /**
     * 修改头像（ModifyHeadSculptureRequest）；headSculptureImage 为已上传图片的地址
     */
    public void modifyHeadSculpture(String headSculptureImage, final HeadSculptureListener listener) {
        // The NoticeResult body is dropped after its code is checked; the listener hears only
        // success or failure.
        send(new ModifyHeadSculptureRequest(headSculptureImage, reply(new Reply<NoticeResult>() {
            @Override
            void success(NoticeResult response) {
                listener.onSuccess();
            }

            @Override
            void failure(int code, String message) {
                listener.onFailure(code, message);
            }
        })));
    }

    /**
     * 个人实名认证（IndividualAuthenticationRequest）
     */
    public void submitAuthentication(int sex, String identityMainCardPhoto, String identityViceCardPhoto, String userName, String identityNumber, final RequestCallback callback) {
        // Photos go over as strings, main card before vice card. The ContractResult is dropped
        // once its code is 200, so RequestCallback receives no body.
        send(new IndividualAuthenticationRequest(sex, identityMainCardPhoto, identityViceCardPhoto, userName, identityNumber, reply(new Reply<ContractResult>() {
            @Override
            void success(ContractResult response) {
                callback.onSuccess();
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 修改车辆营业状态（UpdateVehicleBusinessStatusRequest）：录入或编辑后申请上架
     */
    public void updateVehicleBusinessStatus(int carId, int businessStatus, int scene, final RequestCallback2 callback) {
        // Overloaded on the callback type. Both public forms build the same request through the
        // private helper and differ only in which interface they call.
        updateVehicleBusinessStatus(carId, businessStatus, scene, new Reply<ConfirmResult>() {
            @Override
            void success(ConfirmResult response) {
                callback.onSuccess();
            }

            @Override
            void failure(int code, String message) {
                // For a RequestCallback2 that overrides only onError, the default onFailure
                // forwards the code and message there.
                callback.onFailure(code, message);
            }
        });
    }

    /**
     * 修改车辆营业状态（UpdateVehicleBusinessStatusRequest）：在库车辆上架/下架
     */
    public void updateVehicleBusinessStatus(int carId, int businessStatus, int scene, final ShelfStatusCallback callback) {
        // Sends the same request as the RequestCallback2 form; ShelfStatusCallback gets success or
        // a failure with deliver's codes.
        updateVehicleBusinessStatus(carId, businessStatus, scene, new Reply<ConfirmResult>() {
            @Override
            void success(ConfirmResult response) {
                callback.onSuccess();
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    private void updateVehicleBusinessStatus(int carId, int businessStatus, int scene, Reply<ConfirmResult> reply) {
        // The only place this request is built, so both public forms share the order carId,
        // businessStatus, scene.
        send(new UpdateVehicleBusinessStatusRequest(carId, businessStatus, scene, reply(reply)));
    }

    /**
     * 修改车辆预计出库时间（UpdateLiteVehicleTimeRequest）
     */
    public void updateLiteVehicleTime(int carId, String estimateExitTime, final ExpireDateCallback callback) {
        // estimateExitTime goes over as the caller's string with no parsing here, and the
        // AccountResult body is dropped.
        send(new UpdateLiteVehicleTimeRequest(carId, estimateExitTime, reply(new Reply<AccountResult>() {
            @Override
            void success(AccountResult response) {
                callback.onSuccess();
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 新增营业网点（AddBusinessPointRequest）；成功时给出网点 id
     */
    public void addBusinessPoint(String businessPointName, String businessPointAddress, double longitude, double latitude, String cityName, String cityCode, final ParkingSpotCallback callback) {
        // Coordinates pass longitude first, then latitude, matching the request's constructor
        // order.
        send(new AddBusinessPointRequest(businessPointName, businessPointAddress, longitude, latitude, cityName, cityCode, reply(new Reply<PagedCountResult>() {
            @Override
            void success(PagedCountResult response) {
                // The new point's id is taken from the count field of PagedCountResult.
                callback.onSuccess(response.getCount());
            }

            @Override
            void failure(int code, String message) {
                // This callback takes failures through onError, not onFailure.
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 删除车辆（DeleteVehicleRequest）
     */
    public void deleteVehicle(int carId, final DeleteVehicleCallback callback) {
        // CountedResult is checked for its code, then dropped; the callback learns only success or
        // the failure code.
        send(new DeleteVehicleRequest(carId, reply(new Reply<CountedResult>() {
            @Override
            void success(CountedResult response) {
                callback.onSuccess();
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 按车架号查询车型库（QueryBasicVehicleInfoRequest）
     */
    public void queryBasicVehicleInfo(String vin, final QueryBasicVehicleInfoCallback callback) {
        // The whole ContractDetailResult is forwarded. codeOf tries getResultCode on it first and
        // falls back to getCode.
        send(new QueryBasicVehicleInfoRequest(vin, reply(new Reply<ContractDetailResult>() {
            @Override
            void success(ContractDetailResult response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 确认合同成交价（ConfirmDealRequest）
     */
    public void confirmDeal(int contractId, String transactionPrice, final ConfirmDealListener listener) {
        // transactionPrice is passed as the caller's string, with no conversion in this method.
        send(new ConfirmDealRequest(contractId, transactionPrice, reply(new Reply<PaymentResult>() {
            @Override
            void success(PaymentResult response) {
                listener.onSuccess();
            }

            @Override
            void failure(int code, String message) {
                listener.onFailure(code, message);
            }
        })));
    }

    /**
     * 修改还车任务状态（ChangeReturnTaskStatusRequest）
     */
    public void changeReturnTaskStatus(int taskId, int status, final ChangeReturnTaskStatusCallback callback) {
        // Failures go to onError on this callback, and RefundResult is dropped on success.
        send(new ChangeReturnTaskStatusRequest(taskId, status, reply(new Reply<RefundResult>() {
            @Override
            void success(RefundResult response) {
                callback.onSuccess();
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 门店核验还车（VerificationReturnTaskRequest）：客户的验证码与证件照
     */
    public void verificationReturnTask(int taskId, int businessStatus, int returnType, String phoneNumber, String verificationCode, String idCardFrontPhoto, String idCardHandheldPhoto, final VerificationCallback callback) {
        // Seven values pass straight through in constructor order, and SimpleStatusResult is
        // dropped on success.
        send(new VerificationReturnTaskRequest(taskId, businessStatus, returnType, phoneNumber, verificationCode, idCardFrontPhoto, idCardHandheldPhoto, reply(new Reply<SimpleStatusResult>() {
            @Override
            void success(SimpleStatusResult response) {
                callback.onSuccess();
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 审核返厂还车申请（ApproveReturnApplicationRequest），还车任务详情页
     */
    public void approveReturnApplication(int taskId, int status, int returningWarehouse, String address, double longitude, double latitude, String note, final com.telvalin.service.callback.ApproveReturnCallback callback) {
        // Two public overloads take callbacks with the same simple name from different packages,
        // so the fully qualified parameter type picks one. Both end in the private helper.
        approveReturnApplication(taskId, status, returningWarehouse, address, longitude, latitude, note, new Reply<ApiResult>() {
            @Override
            void success(ApiResult response) {
                // This detail-page variant reports through approveReturnSuccess and
                // approveReturnFailed.
                callback.approveReturnSuccess();
            }

            @Override
            void failure(int code, String message) {
                callback.approveReturnFailed(code, message);
            }
        });
    }

    /**
     * 审核返厂还车申请（ApproveReturnApplicationRequest），还车申请列表
     */
    public void approveReturnApplication(int taskId, int status, int returningWarehouse, String address, double longitude, double latitude, String note, final com.telvalin.service.listener.ApproveReturnCallback callback) {
        // The list-page variant reports through onSuccess and onFailure.
        approveReturnApplication(taskId, status, returningWarehouse, address, longitude, latitude, note, new Reply<ApiResult>() {
            @Override
            void success(ApiResult response) {
                callback.onSuccess();
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    private void approveReturnApplication(int taskId, int status, int returningWarehouse, String address, double longitude, double latitude, String note, Reply<ApiResult> reply) {
        // The only place this request is built, keeping the argument order the same for both
        // callers.
        send(new ApproveReturnApplicationRequest(taskId, status, returningWarehouse, address, longitude, latitude, note, reply(reply)));
    }

    /**
     * 返厂还车任务详情（GetReturnTaskDetailsRequest）
     */
    public void getTaskDetail(int taskId, final TaskDetailsCallback callback) {
        // Only the task detail inside the result reaches the callback.
        send(new GetReturnTaskDetailsRequest(taskId, reply(new Reply<ReturnTaskDetailResult>() {
            @Override
            void success(ReturnTaskDetailResult response) {
                callback.getTaskDetailSuccess(response.getTaskDetail());
            }

            @Override
            void failure(int code, String message) {
                callback.getTaskDetailFailed(code, message);
            }
        })));
    }

    /**
     * 合同结算信息（GetSettlementInfoRequest）
     */
    public void queryDeliveryTaskBasicInfo(int contractId, final EarningsSettlementCallback callback) {
        // Shares its name with the delivery-task query that takes a
        // GetDeliveryTaskBasicInfoCallback. The callback type alone decides whether this
        // settlement request or the delivery-task request is sent; here the int is a contract id.
        send(new GetSettlementInfoRequest(contractId, reply(new Reply<EarningsSettlementResult>() {
            @Override
            void success(EarningsSettlementResult response) {
                // Unwraps getSettlement before calling back.
                callback.onSuccess(response.getSettlement());
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 合同结算提现（ApplyDrawRequest），收入明细页
     */
    public void applyDraw(int contractId, int cashOutType, int orderId, int installmentId, final com.telvalin.service.listener.WithdrawCallback callback) {
        // There are three applyDraw overloads. The two int forms differ only in which
        // WithdrawCallback package they take and share the private helper. The BigDecimal form
        // sends a different request.
        applyDraw(contractId, cashOutType, orderId, installmentId, new Reply<StatusResult>() {
            @Override
            void success(StatusResult response) {
                callback.onSuccess();
            }

            @Override
            void failure(int code, String message) {
                // The income-detail callback receives failures through onFailure.
                callback.onFailure(code, message);
            }
        });
    }

    /**
     * 合同结算提现（ApplyDrawRequest），结算单页
     */
    public void applyDraw(int contractId, int cashOutType, int orderId, int installmentId, final com.telvalin.service.callback.WithdrawCallback callback) {
        // The settlement-sheet callback receives failures through onError instead.
        applyDraw(contractId, cashOutType, orderId, installmentId, new Reply<StatusResult>() {
            @Override
            void success(StatusResult response) {
                callback.onSuccess();
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        });
    }

    private void applyDraw(int contractId, int cashOutType, int orderId, int installmentId, Reply<StatusResult> reply) {
        // Builds the request once for both int overloads, so cashOutType, orderId and
        // installmentId keep a single order.
        send(new ApplyDrawRequest(contractId, cashOutType, orderId, installmentId, reply(reply)));
    }

    /**
     * 为合同排车（ArrangeVehicleRequest）
     */
    public void arrangeVehicle(int carId, int contractId, int orderId, final ArrangeVehicleListener listener) {
        // Arguments go over as carId, contractId, orderId, and DataResult is dropped on success.
        send(new ArrangeVehicleRequest(carId, contractId, orderId, reply(new Reply<DataResult>() {
            @Override
            void success(DataResult response) {
                listener.onSuccess();
            }

            @Override
            void failure(int code, String message) {
                listener.onFailure(code, message);
            }
        })));
    }

    /**
     * 在库车辆列表（GetVehicleListRequest）
     */
    public void queryVehicleList(final GetVehicleListCallback callback) {
        // The whole GetVehicleListResponse is forwarded, and its code is read by reflection like
        // every other reply.
        send(new GetVehicleListRequest(reply(new Reply<GetVehicleListResponse>() {
            @Override
            void success(GetVehicleListResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    // ---- ys / yg ----

    private static final String FELLOW_ORDERS = "fellowOrders";
    /**
     * Fellow orders are polled every 5000 ms, so a new request is enqueued about every 5 s.
     */
    private static final long FELLOW_ORDERS_PERIOD = 5000;
    /**
     * A distinct key, so the order-status poll runs alongside the fellow-orders poll and
     * restarting one leaves the other alone.
     */
    private static final String ORDER_STATUS = "orderStatus";
    /**
     * Order status is polled every 3000 ms, about every 3 s.
     */
    private static final long ORDER_STATUS_PERIOD = 3000;

    /**
     * 用户信息（GetUserInfoRequest 同时把资料写入 UserSession）
     */
    public void queryUserInfo(final GetUserInfoCallback callback) {
        // The full response is forwarded after the request's own session writes. Failures in this
        // section go to onError.
        send(new GetUserInfoRequest(reply(new Reply<GetUserInfoResponse>() {
            @Override
            void success(GetUserInfoResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 车主认证状态
     */
    public void queryLiftAuthenticationStatus(final GetLiftAuthenticationStatusCallback callback) {
        // Forwards the full status response; failures reach onError.
        send(new GetLiftAuthenticationStatusRequest(reply(new Reply<GetLiftAuthenticationStatusResponse>() {
            @Override
            void success(GetLiftAuthenticationStatusResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 车主认证第一步：提交驾驶证
     */
    public void submitDrivingLicense(String photo, String nationality, int sex, String birthday, String issueDate, String validFrom, int validFor, String validTo, String licenseNo, String drivingClass, String name, String address, final SubmitDrivingLicenseCallback callback) {
        // Twelve values pass through in constructor order. validFor is an int next to the
        // validFrom and validTo strings, and nothing is reformatted here.
        send(new SubmitDrivingLicenseRequest(photo, nationality, sex, birthday, issueDate, validFrom, validFor, validTo, licenseNo, drivingClass, name, address, reply(new Reply<SubmitDrivingLicenseResponse>() {
            @Override
            void success(SubmitDrivingLicenseResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 车主认证第二步：提交车辆（行驶证）信息
     */
    public void bindCar(int plateType, String plateNo, String originalWordPhoto, String originalVehiclePhoto, String copyPhoto, String vehiclePhoto, String vehicleColour, String vehicleType, String owner, String model, String useCharacter, String engineNo, String vin, String registerDate, String issueDate, String address, String annualInspectExpirationDate, int seatNumber, int vehicleTypeId, final SubmitBindingCarCallback callback) {
        // Nineteen values pass through in constructor order. Many neighbours are Strings, so
        // swapping two of them still compiles but fills the wrong request fields.
        send(new SubmitBindingCarRequest(plateType, plateNo, originalWordPhoto, originalVehiclePhoto, copyPhoto, vehiclePhoto, vehicleColour, vehicleType, owner, model, useCharacter, engineNo, vin, registerDate, issueDate, address, annualInspectExpirationDate, seatNumber, vehicleTypeId, reply(new Reply<SubmitBindingCarResponse>() {
            @Override
            void success(SubmitBindingCarResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 车辆品牌列表；state 为 2 时不筛选
     */
    public void queryBrandList(int state, final QueryBrandListCallback callback) {
        // Shares its name with the delivery-overview method that takes a
        // GetContractVehicleDeliveryOverviewCallback. With a QueryBrandListCallback the int is the
        // brand filter state.
        send(new QueryBrandListRequest(state, reply(new Reply<QueryBrandListResponse>() {
            @Override
            void success(QueryBrandListResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 某品牌的车系及车型
     */
    public void querySeriesList(int brandId, final QuerySeriesListCallback callback) {
        // brandId is the only argument, and the full series response is forwarded.
        send(new QuerySeriesListRequest(brandId, reply(new Reply<QuerySeriesListResponse>() {
            @Override
            void success(QuerySeriesListResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 同城与城际热门目的地
     */
    public void queryDeliveryPopularDestination(final GetDeliveryPopularDestinationCallback callback) {
        // Takes no arguments and forwards the whole destinations response; failures go to onError.
        send(new GetDeliveryPopularDestinationRequest(reply(new Reply<GetDeliveryPopularDestinationResponse>() {
            @Override
            void success(GetDeliveryPopularDestinationResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 车主当前未过期的行程
     */
    public void queryDriverUnexpiredItinerary(final GetDriverUnexpiredItineraryCallback callback) {
        // Sends a request with no arguments and forwards the full response.
        send(new GetDriverUnexpiredItineraryRequest(reply(new Reply<GetDriverUnexpiredItineraryResponse>() {
            @Override
            void success(GetDriverUnexpiredItineraryResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 同 queryDriverUnexpiredItinerary（寻找顺路乘客页用这个名字）
     */
    public void queryUnexpiredItinerary(GetDriverUnexpiredItineraryCallback callback) {
        // A plain alias: the same request and the same callback, with no extra work.
        queryDriverUnexpiredItinerary(callback);
    }

    /**
     * 待处理行程：乘客的邀请与已接未完成的订单
     */
    public void queryListOrderInvitations(final ListOrderInvitationsCallback callback) {
        // One request per call, with the full response forwarded.
        send(new ListOrderInvitationsRequest(reply(new Reply<ListOrderInvitationsResponse>() {
            @Override
            void success(ListOrderInvitationsResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 听单时的新行程邀请：每个邀请提醒一次，没有新邀请时 data 为空
     */
    public void getTaskMessage(final GetTaskMessageCallback callback) {
        // Sends once per call and does not poll by itself.
        send(new GetTaskMessageRequest(reply(new Reply<GetTaskMessageResponse>() {
            @Override
            void success(GetTaskMessageResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 拒绝行程邀请
     */
    public void refuseInvitation(int orderId, final RefuseInvitationCallback callback) {
        // Only orderId is sent; the response is forwarded whole to onSuccess.
        send(new RefuseInvitationRequest(orderId, reply(new Reply<RefuseInvitationResponse>() {
            @Override
            void success(RefuseInvitationResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 开始（status 1）或停止（status 0）听单；时间为 -1、坐标为 0、字符串为空的项不发送
     */
    public void updateHearing(int status, long departureStartTime, long departureOverTime, String departureAlias, String destinationAlias, String departureAddress, double departureLng, double departureLat, String destinationAddress, double destinationLng, double destinationLat, int matchingRange, int seatNumber, final UpdateHearingStatusCallback callback) {
        // Thirteen values pass through unchanged, with longitude before latitude. Dropping the
        // placeholder values happens in the request, not in this method.
        send(new UpdateHearingStatusRequest(status, departureStartTime, departureOverTime, departureAlias, destinationAlias, departureAddress, departureLng, departureLat, destinationAddress, destinationLng, destinationLat, matchingRange, seatNumber, reply(new Reply<UpdateHearingStatusResponse>() {
            @Override
            void success(UpdateHearingStatusResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 最近用过的出发地与目的地
     */
    public void queryLatelyItinerary(final GetDriverLatelyItineraryCallback callback) {
        // No arguments; the full response is forwarded, and failures reach onError.
        send(new GetDriverLatelyItineraryRequest(reply(new Reply<GetDriverLatelyItineraryResponse>() {
            @Override
            void success(GetDriverLatelyItineraryResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 发布行程
     */
    public void releaseItinerary(String departureCity, String destinationCity, String departureCityCode, String destinationCityCode, String departureAlias, String destinationAlias, int routeType, String departureAddress, double departureLng, double departureLat, String destinationAddress, double destinationLng, double destinationLat, long departureTime, int departureType, int isIntercity, final ReleaseItineraryCallback callback) {
        // Sixteen values pass in constructor order. Coordinates go longitude before latitude, and
        // departureTime is a long.
        send(new ReleaseItineraryRequest(departureCity, destinationCity, departureCityCode, destinationCityCode, departureAlias, destinationAlias, routeType, departureAddress, departureLng, departureLat, destinationAddress, destinationLng, destinationLat, departureTime, departureType, isIntercity, reply(new Reply<ReleaseItineraryResponse>() {
            @Override
            void success(ReleaseItineraryResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 寻找顺路乘客：立即并每隔 FELLOW_ORDERS_PERIOD 查询一次行程 id 的顺路订单，直到 stopFellowOrdersPolling。
     * 车主即登录用户（driverId），服务端按 token 识别；城市取当前定位城市
     */
    public void startFellowOrdersPolling(final int id, final int routeType, int driverId, final ListFellowOrdersCallback callback) {
        // Uses the shared FELLOW_ORDERS key, so starting again for another itinerary replaces the
        // first poll rather than adding one.
        startPolling(FELLOW_ORDERS, FELLOW_ORDERS_PERIOD, new Runnable() {
            @Override
            public void run() {
                // The city code is read from UserSession on every tick, so a location change
                // reaches the next request without a restart; id and routeType stay fixed from the
                // start call.
                send(new ListFellowOrdersRequest(id, routeType, UserSession.getInstance().getCityCode(), reply(new Reply<ListFellowOrdersResponse>() {
                    @Override
                    void success(ListFellowOrdersResponse response) {
                        // Every tick calls back on the main thread. Ticks continue after a
                        // failure, so onError may be called repeatedly.
                        callback.onSuccess(response);
                    }

                    @Override
                    void failure(int code, String message) {
                        callback.onError(code, message);
                    }
                })));
            }
        });
    }

    public void stopFellowOrdersPolling() {
        // Stops only this key; the order-status poll and the task-message loop keep running.
        stopPolling(FELLOW_ORDERS);
    }

    /**
     * 取消行程（/lift/cancelRoute）
     */
    public void cancelItinerary(int itineraryId, final CancelItineraryCallback callback) {
        // The itinerary id is the only value sent, and the full response is forwarded.
        send(new CancelItineraryRequest(itineraryId, reply(new Reply<CancelItineraryResponse>() {
            @Override
            void success(CancelItineraryResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 订单大厅（orderType 1 同城、2 城际），按当前定位城市筛选；pageNumber 从 0 起。
     * token 为调用方的会话 token，请求头里发送的也是它（由请求从 UserSession 读取）
     */
    public void queryUnreceivedOrders(int orderType, int pageNumber, int pageSize, String token, final ListUnreceivedOrdersCallback callback) {
        // pageNumber and pageSize pass unchanged, so the first page is 0. The city code is read
        // once, when this is called.
        send(new ListUnreceivedOrdersRequest(orderType, pageNumber, pageSize, UserSession.getInstance().getCityCode(), reply(new Reply<ListUnreceivedOrdersResponse>() {
            @Override
            void success(ListUnreceivedOrdersResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 订单详情（/lift/queryOrderInfo）
     */
    public void queryBillInfo(int orderId, final LiftyOrderInfoCallback callback) {
        // Shares its name with the settlement-bill query that takes a GetBillInfoCallback. With
        // this callback the int is an order id; with that one it is a contract id.
        send(new QueryLiftOrderInfoRequest(orderId, reply(new Reply<LiftyOrderInfoResponse>() {
            @Override
            void success(LiftyOrderInfoResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 立即并每隔 ORDER_STATUS_PERIOD 查询一次订单状态，直到 stopOrderStatusPolling
     */
    public void fetchOrderStatus(final int orderId, final QueryOrderStatusCallback callback) {
        // Uses the single ORDER_STATUS key, so calling again for another orderId stops the
        // previous order's poll first.
        startPolling(ORDER_STATUS, ORDER_STATUS_PERIOD, new Runnable() {
            @Override
            public void run() {
                // orderId is fixed for the life of this poll. Each tick enqueues a fresh request
                // even if the previous one has not answered yet.
                send(new QueryOrderStatusRequest(orderId, reply(new Reply<QueryOrderStatusResponse>() {
                    @Override
                    void success(QueryOrderStatusResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    void failure(int code, String message) {
                        callback.onError(code, message);
                    }
                })));
            }
        });
    }

    public void stopOrderStatusPolling() {
        // Ends only the order-status Timer and leaves any other poll running.
        stopPolling(ORDER_STATUS);
    }

    /**
     * 接受邀请或确认同行（/lift/acceptInvitation）
     */
    public void acceptInvitation(int orderId, final AcceptInvitationCallback callback) {
        // Only orderId is sent; the full response is forwarded, and failures go to onError.
        send(new AcceptInvitationRequest(orderId, reply(new Reply<AcceptInvitationResponse>() {
            @Override
            void success(AcceptInvitationResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 把订单从 currentStatus 推进到 targetStatus
     */
    public void modifyOrderStatus(int currentStatus, int targetStatus, int orderId, final ModifyOrderStatusCallback callback) {
        // Argument order is currentStatus, targetStatus, orderId, matching the request
        // constructor. No transition rules are checked in this method.
        send(new ModifyOrderStatusRequest(currentStatus, targetStatus, orderId, reply(new Reply<ModifyOrderStatusResponse>() {
            @Override
            void success(ModifyOrderStatusResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 取消订单（/lift/cancelOrder）；id 为订单 id 或其所属行程 id
     */
    public void cancelOrder(int orderId, final CancelOrderCallback callback) {
        // The single id goes to the request as given, and the response is forwarded whole.
        send(new CancelOrderRequest(orderId, reply(new Reply<CancelOrderResponse>() {
            @Override
            void success(CancelOrderResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 评价乘客的可选标签（evaluateType 1 满意、2 不满意）
     */
    public void getLiteVehicleConfiguration(int evaluateType, final QueryLiftOrderEvaluateOptionCallback callback) {
        // The overload with a GetLiteVehicleConfigurationCallback sends a vehicle-configuration
        // request instead. The callback type picks the request, and here the int is an evaluation
        // type.
        send(new QueryLiftOrderEvaluateOptionRequest(evaluateType, reply(new Reply<QueryLiftOrderEvaluateOptionResponse>() {
            @Override
            void success(QueryLiftOrderEvaluateOptionResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 保存对乘客的评价
     */
    public void saveLiftOrderEvaluation(int orderId, float score, int evaluateType, List<SaveLiftOrderEvaluateModel> evaluateList, final SaveLiftOrderEvaluateCallback callback) {
        // score travels as a float, and the evaluation list is handed to the request as given.
        send(new SaveLiftOrderEvaluateRequest(orderId, score, evaluateType, evaluateList, reply(new Reply<SaveLiftOrderEvaluateResponse>() {
            @Override
            void success(SaveLiftOrderEvaluateResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 修改通知手机号
     */
    public void updateContactNumber(String contactNumber, final UpdateVossUserContactNumberCallback callback) {
        // The new number is the only value sent, and the response is forwarded.
        send(new UpdateVossUserContactNumberRequest(contactNumber, reply(new Reply<UpdateVossUserContactNumberResponse>() {
            @Override
            void success(UpdateVossUserContactNumberResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 打开聊天前查询能否与该 IM 账号聊天
     */
    public void queryChatStatus(String imUsername, final ChatStatusCallback callback) {
        // Success passes the whole reply, including the quick-reply messages under data. Failures
        // reach getChatStatusFailed with the usual codes.
        send(new GetChatStatusRequest(imUsername, reply(new Reply<GetChatStatusResponse>() {
            @Override
            void success(GetChatStatusResponse response) {
                callback.getChatStatusSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.getChatStatusFailed(code, message);
            }
        })));
    }

    /**
     * 我的顺风车订单（/lift/listMyOrders）；pageNumber 从 0 起
     */
    public void queryContractArrangementVehicles(int pageNumber, int pageSize, final ListMyOrdersCallback callback) {
        // Two overloads share this name, and both start with two ints. With a ListMyOrdersCallback
        // they are pageNumber and pageSize; with a GetContractArrangementVehicleListCallback they
        // are carId and setMealType.
        send(new ListMyOrdersRequest(pageNumber, pageSize, reply(new Reply<ListMyOrdersResponse>() {
            @Override
            void success(ListMyOrdersResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 车主余额与提现规则
     */
    public void queryDrawRole(final QueryDrawRoleCallback callback) {
        // With this callback type the balance-rules request is sent; the
        // GetSupportBankCardListener overload sends the supported-banks request.
        send(new QueryDrawRoleRequest(reply(new Reply<QueryDrawRoleResponse>() {
            @Override
            void success(QueryDrawRoleResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 提现进度
     */
    public void queryDrawRate(final QueryDrawRateCallback callback) {
        // No arguments; the full progress response is forwarded, and failures go to onError.
        send(new QueryDrawRateRequest(reply(new Reply<QueryDrawRateResponse>() {
            @Override
            void success(QueryDrawRateResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 车主余额提现
     */
    public void applyDraw(BigDecimal amount, final LiftApplyDrawCallback callback) {
        // BigDecimal keeps the amount exact on its way to the request. This overload is separate
        // from the contract-settlement applyDraw forms above.
        send(new LiftApplyDrawRequest(amount, reply(new Reply<LiftApplyDrawResponse>() {
            @Override
            void success(LiftApplyDrawResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 某月的收支流水；pageNumber 从 0 起
     */
    public void queryCapitalFlow(String year, String month, int pageNumber, int pageSize, final QueryCapitalFlowCallback callback) {
        // year and month are strings and go over unchanged, with paging starting at 0.
        send(new QueryCapitalFlowRequest(year, month, pageNumber, pageSize, reply(new Reply<QueryCapitalFlowResponse>() {
            @Override
            void success(QueryCapitalFlowResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onError(code, message);
            }
        })));
    }

    /**
     * 城市列表
     */
    public void queryCities(final ListCitysCallback callback) {
        // From here on the callbacks take failures through onFailure rather than onError.
        send(new ListCitysRequest(reply(new Reply<ListCitysResponse>() {
            @Override
            void success(ListCitysResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 城市详情：车牌前缀、是否限牌
     */
    public void queryCityDetail(String cityId, final QueryCityDetailCallback callback) {
        // cityId is a string argument here, while the commodity submits below read the city id
        // from UserSession instead.
        send(new QueryCityDetailRequest(cityId, reply(new Reply<QueryCityDetailResponse>() {
            @Override
            void success(QueryCityDetailResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 车型详情；vehicleTypeId 为 -1 时取推荐车型
     */
    public void getVehicleTypeDetail(int vehicleTypeId, final VehicleTypeDetailCallback callback) {
        // The id is passed through untouched, including -1.
        send(new VehicleTypeDetailRequest(vehicleTypeId, reply(new Reply<GetVehicleTypeDetailResponse>() {
            @Override
            void success(GetVehicleTypeDetailResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 发布车辆月供商品，城市为“赚钱”页选定的城市（UserSession 的 cityId）。
     * token 为调用方的会话 token，请求头里发送的也是它（由请求从 UserSession 读取）
     */
    public void submitVehicleCommodity(int conditionType, int vehicleTypeId, String downPayment, String twoYearsPricing, int twoYearsStatus, String threeYearsPricing, int threeYearsStatus, String finalPayment, String token, final SubmitVehicleCommodityCallback callback) {
        // The city comes from UserSession when this is called, not from a parameter, so the chosen
        // city must be stored there before publishing.
        send(new SubmitVehicleCommodityRequest(conditionType, vehicleTypeId, downPayment, twoYearsPricing, twoYearsStatus, threeYearsPricing, threeYearsStatus, finalPayment, UserSession.getInstance().getCityId(), reply(new Reply<SubmitVehicleCommodityResponse>() {
            @Override
            void success(SubmitVehicleCommodityResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 发布保牌商品，城市为“赚钱”页选定的城市（UserSession 的 cityId）。
     * token 为调用方的会话 token，请求头里发送的也是它（由请求从 UserSession 读取）
     */
    public void submitPlateCommodity(int energyType, String downPayment, String oneYearPricing, int oneYearStatus, String threeYearsPricing, int threeYearsStatus, String fiveYearsPricing, int fiveYearsStatus, String tenYearsPricing, int tenYearsStatus, String token, final SubmitPlateCommodityCallback callback) {
        // Follows the same city rule as the vehicle commodity. The price strings go over unparsed,
        // each followed by its status int.
        send(new SubmitPlateCommodityRequest(energyType, downPayment, oneYearPricing, oneYearStatus, threeYearsPricing, threeYearsStatus, fiveYearsPricing, fiveYearsStatus, tenYearsPricing, tenYearsStatus, UserSession.getInstance().getCityId(), reply(new Reply<SubmitPlateCommodityResponse>() {
            @Override
            void success(SubmitPlateCommodityResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 店铺：各类商品已有数量与可添加数量
     */
    public void queryShop(final QueryShopCallback callback) {
        // No arguments; the whole shop response is forwarded.
        send(new QueryShopRequest(reply(new Reply<QueryShopResponse>() {
            @Override
            void success(QueryShopResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 最近发布的商品播报
     */
    public void queryBroadcasts(final ListBroadCastsCallback callback) {
        // Sends one request with no arguments and forwards the full response.
        send(new ListBroadCastsRequest(reply(new Reply<ListBroadCastsResponse>() {
            @Override
            void success(ListBroadCastsResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 删除一件商品（commodityType 1 车辆、2 保牌）
     */
    public void deleteCommodity(int commodityType, final DeleteCommodityCallback callback) {
        // The commodity type is the only value sent with the request.
        send(new DeleteCommodityRequest(commodityType, reply(new Reply<DeleteCommodityResponse>() {
            @Override
            void success(DeleteCommodityResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 店铺的租售合同
     */
    public void fetchContracts(final ListContractsCallback callback) {
        // No arguments; the contracts response goes whole to onSuccess.
        send(new ListContractsRequest(reply(new Reply<ListContractsResponse>() {
            @Override
            void success(ListContractsResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    // ---- yz ----

    /**
     * 添加车辆第一页：基本信息，应答带回新车辆的 id
     */
    public void addLiteBasicVehicleInfo(String vin, int energyType, int plateType, String plateNumber, String recommendVehicleType, int vehicleBrandId, int vehicleTypeId, long estimateExitTime, final AddLiteBasicVehicleInfoCallback callback) {
        // estimateExitTime is a long here, unlike the string taken by the edit methods. The
        // response goes whole to the callback.
        send(new AddLiteBasicVehicleInfoRequest(vin, energyType, plateType, plateNumber, recommendVehicleType, vehicleBrandId, vehicleTypeId, estimateExitTime, reply(new Reply<AddLiteBasicVehicleInfoResponse>() {
            @Override
            void success(AddLiteBasicVehicleInfoResponse response) {
                // The later add pages all take carId, which the caller reads from this response.
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 添加车辆第二页：套餐价格与保养规则
     */
    public void addLiteVehiclePriceInfo(String cityCode, BigDecimal guidingSalesPriceForSingleDay, int statusForSingleDay, BigDecimal guidingSalesPriceForThreeDays, int statusForThreeDays, BigDecimal guidingSalesPriceForSevenDays, int statusForSevenDays, BigDecimal guidingSalesPriceForMonth, int statusForMonth, BigDecimal guidingSalesPriceForQuarter, int statusForQuarter, BigDecimal guidingSalesPriceForHalfYear, int statusForHalfYear, BigDecimal vehicleDepositAmount, BigDecimal violationDepositAmount, BigDecimal minimumFloatOfInsurancePremium, BigDecimal excessFloatRatioOfInsurancePremium, BigDecimal minimumCompensationOfVehicleDamage, BigDecimal excessCompensationRatioOfVehicleDamage, int dailyMileageLimitation, BigDecimal dailyMileages, BigDecimal pricePerKilometre, BigDecimal overdueReturnPrice, BigDecimal advanceReturnRatio, BigDecimal overduePaymentOfRentRatio, int deliveryStatus, BigDecimal deliveryPrice, int cleaningServiceStatus, BigDecimal cleaningServicePrice, int childSeatStatus, BigDecimal childSeatPrice, int comfortPackageStatus, BigDecimal comfortPackagePrice, int emergencyPackageStatus, BigDecimal emergencyPackagePrice, int maintenanceStatus, int brakeLining, int brakeFluid, int engineAirFilter, int engineOil, int enginesOilFilter, int engineCoolant, int airConditioningFilter, int vehicleBattery, int wiper, int wire, int tyre, int carId, final AddLiteVehiclePriceInfoCallback callback) {
        // A long list of values in constructor order, mixing BigDecimal prices with int on/off
        // statuses. Many neighbours share a type, so a swap compiles and fills the wrong fields.
        // carId comes last here.
        send(new AddLiteVehiclePriceInfoRequest(cityCode, guidingSalesPriceForSingleDay, statusForSingleDay, guidingSalesPriceForThreeDays, statusForThreeDays, guidingSalesPriceForSevenDays, statusForSevenDays, guidingSalesPriceForMonth, statusForMonth, guidingSalesPriceForQuarter, statusForQuarter, guidingSalesPriceForHalfYear, statusForHalfYear, vehicleDepositAmount, violationDepositAmount, minimumFloatOfInsurancePremium, excessFloatRatioOfInsurancePremium, minimumCompensationOfVehicleDamage, excessCompensationRatioOfVehicleDamage, dailyMileageLimitation, dailyMileages, pricePerKilometre, overdueReturnPrice, advanceReturnRatio, overduePaymentOfRentRatio, deliveryStatus, deliveryPrice, cleaningServiceStatus, cleaningServicePrice, childSeatStatus, childSeatPrice, comfortPackageStatus, comfortPackagePrice, emergencyPackageStatus, emergencyPackagePrice, maintenanceStatus, brakeLining, brakeFluid, engineAirFilter, engineOil, enginesOilFilter, engineCoolant, airConditioningFilter, vehicleBattery, wiper, wire, tyre, carId, reply(new Reply<AddLiteVehiclePriceInfoResponse>() {
            @Override
            void success(AddLiteVehiclePriceInfoResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 添加车辆第三页：行驶证、配置与照片
     */
    public void addLiteVehicleConfiguration(int carId, String originalPhoto, String vehiclePhoto, String copyPhoto, int plateType, String plateNumber, String vehicleType, String owner, String brandModel, String useNature, String engineNumber, String vin, String address, String brandName, String vehicleColor, String yearPattern, int importFlag, int seatNumber, int usedYears, int chargingType, int mileage, String displacement, int drivingMileage, long registrationDate, long issueDate, long annualInspectExpirationDate, int hasNavigator, int hasTravelRecorder, int hasExternalSource, int hasSpareKey, int hasSkylight, int hasBackingAssist, int hasLeatherSeat, int hasLocator, String mainDriverFrontPhoto, String frontPhoto, String backPhoto, String centerConsolePhoto, String rearTrimPhoto, final AddVehicleConfigListener callback) {
        // carId comes first here but last on the price page. The three dates are longs, while
        // displacement is a string.
        send(new AddLiteVehicleConfigurationRequest(carId, originalPhoto, vehiclePhoto, copyPhoto, plateType, plateNumber, vehicleType, owner, brandModel, useNature, engineNumber, vin, address, brandName, vehicleColor, yearPattern, importFlag, seatNumber, usedYears, chargingType, mileage, displacement, drivingMileage, registrationDate, issueDate, annualInspectExpirationDate, hasNavigator, hasTravelRecorder, hasExternalSource, hasSpareKey, hasSkylight, hasBackingAssist, hasLeatherSeat, hasLocator, mainDriverFrontPhoto, frontPhoto, backPhoto, centerConsolePhoto, rearTrimPhoto, reply(new Reply<AddLiteVehicleConfigurationResponse>() {
            @Override
            void success(AddLiteVehicleConfigurationResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 添加车辆第四页：保险
     */
    public void addLiteVehicleInsuranceInfo(int carId, String compulsoryInsuranceNo, String compulsoryInsuranceEffectiveDate, String compulsoryInsuranceCompany, String compulsoryInsurancePhoto, String commercialInsuranceNo, String commercialInsuranceEffectiveDate, String commercialInsuranceCompany, String commercialInsurancePhoto, int thirdPartyInsuranceAmount, int vehicleDamageInsuranceAmount, final AddLiteVehicleInsuranceInfoCallback callback) {
        // Insurance dates are strings here, while the configuration page uses longs; the two
        // amounts are ints.
        send(new AddLiteVehicleInsuranceInfoRequest(carId, compulsoryInsuranceNo, compulsoryInsuranceEffectiveDate, compulsoryInsuranceCompany, compulsoryInsurancePhoto, commercialInsuranceNo, commercialInsuranceEffectiveDate, commercialInsuranceCompany, commercialInsurancePhoto, thirdPartyInsuranceAmount, vehicleDamageInsuranceAmount, reply(new Reply<AddLiteVehicleInsuranceInfoResponse>() {
            @Override
            void success(AddLiteVehicleInsuranceInfoResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 车辆基本信息
     */
    public void getLiteBasicVehicleInfo(int carId, final GetLiteBasicVehicleInfoCallback callback) {
        // The read side of the add pages takes only carId, and each response is forwarded whole.
        send(new LiteBasicVehicleInfoRequest(carId, reply(new Reply<GetLiteBasicVehicleInfoResponse>() {
            @Override
            void success(GetLiteBasicVehicleInfoResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 车辆套餐价格
     */
    public void getLiteVehiclePriceInfo(int carId, final GetLiteVehiclePriceInfoCallback callback) {
        // carId is the only argument, and the price response is forwarded unchanged.
        send(new LiteVehiclePriceInfoRequest(carId, reply(new Reply<GetLiteVehiclePriceInfoResponse>() {
            @Override
            void success(GetLiteVehiclePriceInfoResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 车辆配置
     */
    public void getLiteVehicleConfiguration(int carId, final GetLiteVehicleConfigurationCallback callback) {
        // With this callback the int is a carId. The evaluation-option overload with the same name
        // and shape is chosen by a QueryLiftOrderEvaluateOptionCallback.
        send(new LiteVehicleConfigurationRequest(carId, reply(new Reply<GetLiteVehicleConfigurationResponse>() {
            @Override
            void success(GetLiteVehicleConfigurationResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 车辆保险
     */
    public void getLiteVehicleInsuranceInfo(int carId, final GetLiteVehicleInsuranceInfoCallback callback) {
        // carId is the only argument, and failures go to onFailure.
        send(new LiteVehicleInsuranceInfoRequest(carId, reply(new Reply<GetLiteVehicleInsuranceInfoResponse>() {
            @Override
            void success(GetLiteVehicleInsuranceInfoResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 修改车辆基本信息（预计退产日）
     */
    public void modifyVehicleBasicInfo(int carId, String estimateExitTime, final ModifyVehicleBasicInfoCallback callback) {
        // The exit time is a string here, whereas addLiteBasicVehicleInfo takes a long.
        send(new ModifyVehicleBasicInfoRequest(carId, estimateExitTime, reply(new Reply<ModifyVehicleBasicInfoResponse>() {
            @Override
            void success(ModifyVehicleBasicInfoResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 修改车辆套餐价格
     */
    public void modifyVehicleSetMeal(String cityCode, BigDecimal guidingSalesPriceForSingleDay, int statusForSingleDay, BigDecimal guidingSalesPriceForThreeDays, int statusForThreeDays, BigDecimal guidingSalesPriceForSevenDays, int statusForSevenDays, BigDecimal guidingSalesPriceForMonth, int statusForMonth, BigDecimal guidingSalesPriceForQuarter, int statusForQuarter, BigDecimal guidingSalesPriceForHalfYear, int statusForHalfYear, BigDecimal vehicleDepositAmount, BigDecimal violationDepositAmount, BigDecimal minimumFloatOfInsurancePremium, BigDecimal excessFloatRatioOfInsurancePremium, BigDecimal minimumCompensationOfVehicleDamage, BigDecimal excessCompensationRatioOfVehicleDamage, int dailyMileageLimitation, BigDecimal dailyMileages, BigDecimal pricePerKilometre, BigDecimal overdueReturnPrice, BigDecimal advanceReturnRatio, BigDecimal overduePaymentOfRentRatio, int deliveryStatus, BigDecimal deliveryPrice, int cleaningServiceStatus, BigDecimal cleaningServicePrice, int childSeatStatus, BigDecimal childSeatPrice, int comfortPackageStatus, BigDecimal comfortPackagePrice, int emergencyPackageStatus, BigDecimal emergencyPackagePrice, int maintenanceStatus, int brakeLiningStatus, int brakeFluidStatus, int engineAirFilterStatus, int engineOilStatus, int enginesOilFilterStatus, int engineCoolantStatus, int airConditioningFilterStatus, int vehicleBatteryStatus, int wiperStatus, int wireStatus, int tyreStatus, int carId, final ModifyVehicleSetMealCallback callback) {
        // Takes the same fields in the same order as addLiteVehiclePriceInfo; only the maintenance
        // parameters carry a Status suffix. Keep the two in step when the price page changes.
        send(new ModifyVehicleSetMealRequest(cityCode, guidingSalesPriceForSingleDay, statusForSingleDay, guidingSalesPriceForThreeDays, statusForThreeDays, guidingSalesPriceForSevenDays, statusForSevenDays, guidingSalesPriceForMonth, statusForMonth, guidingSalesPriceForQuarter, statusForQuarter, guidingSalesPriceForHalfYear, statusForHalfYear, vehicleDepositAmount, violationDepositAmount, minimumFloatOfInsurancePremium, excessFloatRatioOfInsurancePremium, minimumCompensationOfVehicleDamage, excessCompensationRatioOfVehicleDamage, dailyMileageLimitation, dailyMileages, pricePerKilometre, overdueReturnPrice, advanceReturnRatio, overduePaymentOfRentRatio, deliveryStatus, deliveryPrice, cleaningServiceStatus, cleaningServicePrice, childSeatStatus, childSeatPrice, comfortPackageStatus, comfortPackagePrice, emergencyPackageStatus, emergencyPackagePrice, maintenanceStatus, brakeLiningStatus, brakeFluidStatus, engineAirFilterStatus, engineOilStatus, enginesOilFilterStatus, engineCoolantStatus, airConditioningFilterStatus, vehicleBatteryStatus, wiperStatus, wireStatus, tyreStatus, carId, reply(new Reply<ModifyVehicleSetMealResponse>() {
            @Override
            void success(ModifyVehicleSetMealResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 修改车辆配置
     */
    public void modifyVehicleConfiguration(int carId, long annualInspectExpirationDate, int hasNavigator, int hasTravelRecorder, int hasExternalSource, int hasSpareKey, int hasSkylight, int hasBackingAssist, int hasLeatherSeat, String mainDriverFrontPhoto, String frontPhoto, String backPhoto, String centerConsolePhoto, String rearTrimPhoto, final ModifyVehicleConfigurationCallback callback) {
        // A subset of the configuration page: the inspection date, seven feature flags and the
        // five interior and exterior photos. hasLocator and the licence fields are not in this
        // request.
        send(new ModifyVehicleConfigurationRequest(carId, annualInspectExpirationDate, hasNavigator, hasTravelRecorder, hasExternalSource, hasSpareKey, hasSkylight, hasBackingAssist, hasLeatherSeat, mainDriverFrontPhoto, frontPhoto, backPhoto, centerConsolePhoto, rearTrimPhoto, reply(new Reply<ModifyVehicleConfigurationResponse>() {
            @Override
            void success(ModifyVehicleConfigurationResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 修改车辆保险
     */
    public void modifyVehicleInsuranceInfo(int carId, String compulsoryInsuranceNo, String compulsoryInsuranceEffectiveDate, String compulsoryInsuranceCompany, String compulsoryInsurancePhoto, String commercialInsuranceNo, String commercialInsuranceEffectiveDate, String commercialInsuranceCompany, String commercialInsurancePhoto, int thirdPartyInsuranceAmount, int vehicleDamageInsuranceAmount, final ModifyVehicleInsuranceInfoCallback callback) {
        // Mirrors addLiteVehicleInsuranceInfo argument for argument.
        send(new ModifyVehicleInsuranceInfoRequest(carId, compulsoryInsuranceNo, compulsoryInsuranceEffectiveDate, compulsoryInsuranceCompany, compulsoryInsurancePhoto, commercialInsuranceNo, commercialInsuranceEffectiveDate, commercialInsuranceCompany, commercialInsurancePhoto, thirdPartyInsuranceAmount, vehicleDamageInsuranceAmount, reply(new Reply<ModifyVehicleInsuranceInfoResponse>() {
            @Override
            void success(ModifyVehicleInsuranceInfoResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 车辆总览：已有、可添加、待出租、出租中
     */
    public void queryVehicleOverview(final GetVehicleOverviewCallback callback) {
        // No arguments; the overview response is forwarded whole.
        send(new GetVehicleOverviewRequest(reply(new Reply<GetVehicleOverviewResponse>() {
            @Override
            void success(GetVehicleOverviewResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 云租待办任务列表（YZShopsFragment 定时查询）
     */
    public void queryRentLiteTaskList(final QueryRentLiteTaskListCallback callback) {
        // A single request per call; repeating it is up to the caller, and it does not use the
        // pollers here.
        send(new QueryRentLiteTaskListRequest(reply(new Reply<QueryRentLiteTaskListResponse>() {
            @Override
            void success(QueryRentLiteTaskListResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 营业网点（停车场）
     */
    public void queryBusinessPoints(final QueryBusinessPointCallback callback) {
        // No arguments; the full business-point response is forwarded.
        send(new QueryBusinessPointRequest(reply(new Reply<QueryBusinessPointResponse>() {
            @Override
            void success(QueryBusinessPointResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 合同交车总览（排车页用 1）
     */
    public void getContractVehicleDeliveryOverview(int vehicleDeliveryType, final GetContractVehicleDeliveryOverviewCallback callback) {
        // This method, queryContractVehicleDeliveryOverview and the queryBrandList overload with
        // the same callback type all build an identical request; only the method name differs.
        send(new GetContractVehicleDeliveryOverviewRequest(vehicleDeliveryType, reply(new Reply<GetContractVehicleDeliveryOverviewResponse>() {
            @Override
            void success(GetContractVehicleDeliveryOverviewResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 合同交车总览（用车管理 3、结算 6）
     */
    public void queryContractVehicleDeliveryOverview(int vehicleDeliveryType, final GetContractVehicleDeliveryOverviewCallback callback) {
        // Identical to getContractVehicleDeliveryOverview; the type value alone selects the data.
        send(new GetContractVehicleDeliveryOverviewRequest(vehicleDeliveryType, reply(new Reply<GetContractVehicleDeliveryOverviewResponse>() {
            @Override
            void success(GetContractVehicleDeliveryOverviewResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 合同交车总览（还车申请页用 4）
     */
    public void queryBrandList(int vehicleDeliveryType, final GetContractVehicleDeliveryOverviewCallback callback) {
        // A third name for the same delivery-overview request. It is chosen over the brand-list
        // query only because the callback is a GetContractVehicleDeliveryOverviewCallback.
        send(new GetContractVehicleDeliveryOverviewRequest(vehicleDeliveryType, reply(new Reply<GetContractVehicleDeliveryOverviewResponse>() {
            @Override
            void success(GetContractVehicleDeliveryOverviewResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 可排车的库存车辆
     */
    public void queryContractArrangementVehicles(int carId, int setMealType, final GetContractArrangementVehicleListCallback callback) {
        // Here the two ints are carId, then setMealType; queryVehicleDeliveryContracts takes them
        // in the other order.
        send(new GetContractArrangementVehicleListRequest(carId, setMealType, reply(new Reply<GetContractArrangementVehicleListResponse>() {
            @Override
            void success(GetContractArrangementVehicleListResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 交车类型下的合约列表
     */
    public void queryVehicleDeliveryContracts(int setMealType, int carId, int vehicleDeliveryType, final GetVehicleDeliveryContractListCallback callback) {
        // The order is setMealType, carId, then the delivery type.
        send(new GetVehicleDeliveryContractListRequest(setMealType, carId, vehicleDeliveryType, reply(new Reply<GetVehicleDeliveryContractListResponse>() {
            @Override
            void success(GetVehicleDeliveryContractListResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 还车申请信息
     */
    public void queryReturnApplicationInfo(int taskId, final GetReturnApplicationInfoCallback callback) {
        // taskId is the only argument, and the full response is forwarded.
        send(new ReturnApplicationInfoRequest(taskId, reply(new Reply<GetReturnApplicationInfoResponse>() {
            @Override
            void success(GetReturnApplicationInfoResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 交车任务基本信息
     */
    public void queryDeliveryTaskBasicInfo(int taskId, final GetDeliveryTaskBasicInfoCallback callback) {
        // The delivery-task form of a name shared with the settlement query. A
        // GetDeliveryTaskBasicInfoCallback selects this one, and the int is a task id.
        send(new DeliveryTaskBasicInfoRequest(taskId, reply(new Reply<GetDeliveryTaskBasicInfoResponse>() {
            @Override
            void success(GetDeliveryTaskBasicInfoResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 收车任务基本信息
     */
    public void queryDeliveryTaskBasic(int taskId, final GetDeliveryTaskBasicInfoCallback callback) {
        // Sends the return-task request but parses into the delivery-task response type, so both
        // task kinds reach the same callback interface.
        send(new GetReturnTaskBasicInfoRequest(taskId, reply(new Reply<GetDeliveryTaskBasicInfoResponse>() {
            @Override
            void success(GetDeliveryTaskBasicInfoResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 交车任务进到下一步（1到店、4保险已确认）
     */
    public void changeDeliveryTaskStatus(int taskId, int status, final ChangeDeliveryTaskStatusCallback callback) {
        // The task id and target status go over as given, and the response is forwarded.
        send(new ChangeDeliveryTaskStatusRequest(taskId, status, reply(new Reply<ChangeDeliveryTaskStatusResponse>() {
            @Override
            void success(ChangeDeliveryTaskStatusResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 交车任务及这一步的验车报告
     */
    public void queryDeliveryTaskAndReports(int taskId, int status, final GetDeliveryTaskAndReportsCallback callback) {
        // This three-argument form sends the delivery-task request; adding scene switches to the
        // return-task request below.
        send(new DeliveryTaskAndReportsRequest(taskId, status, reply(new Reply<GetDeliveryTaskAndReportsResponse>() {
            @Override
            void success(GetDeliveryTaskAndReportsResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 收车任务及这一步的验车报告
     */
    public void queryDeliveryTaskAndReports(int taskId, int status, int scene, final GetDeliveryTaskAndReportsCallback callback) {
        // Sends the same request as queryDeliveryReports, and both parse into the delivery
        // response type.
        send(new ReturnTaskAndReportRequest(taskId, status, scene, reply(new Reply<GetDeliveryTaskAndReportsResponse>() {
            @Override
            void success(GetDeliveryTaskAndReportsResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 收车任务及这一步的验车报告
     */
    public void queryDeliveryReports(int taskId, int status, int scene, final GetDeliveryTaskAndReportsCallback callback) {
        // Identical to the four-argument queryDeliveryTaskAndReports, so either name gives the
        // same result.
        send(new ReturnTaskAndReportRequest(taskId, status, scene, reply(new Reply<GetDeliveryTaskAndReportsResponse>() {
            @Override
            void success(GetDeliveryTaskAndReportsResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 提交验车（status 0保存 1下一步；taskType 1交车 2收车）
     */
    public void submitVehicleInspection(int taskId, int taskType, int status, String vehicleLicensePhoto, int drivingMileage, int remainingMileage, int remainingOilTableNumber, String dashboardPhoto, String keyPhoto, int multimediaStatus, String multimediaPhoto, int airConditioningStatus, String airConditioningPhoto, int cigaretteLighterStatus, String cigaretteLighterPhoto, int frontSeatsStatus, String frontSeatsPhoto, int rearSeatsStatus, String rearSeatsPhoto, int headlightsStatus, String headlightsPhoto, int backlightsStatus, String backlightsPhoto, String wheelLeftFrontPhoto, String wheelLeftRearPhoto, String wheelRightRearPhoto, String wheelRightFrontPhoto, String appearanceLeftFrontPhoto, String appearanceLeftRearPhoto, String appearanceRightRearPhoto, String appearanceRightFrontPhoto, List<GetDeliveryTaskAndReportsResponse.DataBean.carInspectionAccessoryListBean> carInspectionAccessoryList, final VehicleInspectionCallback callback) {
        // Each checked part is a status int followed by its photo string. Wheel and appearance
        // photos then go in left-front, left-rear, right-rear, right-front order, and the
        // accessory list goes as given.
        send(new VehicleInspectionRequest(taskId, taskType, status, vehicleLicensePhoto, drivingMileage, remainingMileage, remainingOilTableNumber, dashboardPhoto, keyPhoto, multimediaStatus, multimediaPhoto, airConditioningStatus, airConditioningPhoto, cigaretteLighterStatus, cigaretteLighterPhoto, frontSeatsStatus, frontSeatsPhoto, rearSeatsStatus, rearSeatsPhoto, headlightsStatus, headlightsPhoto, backlightsStatus, backlightsPhoto, wheelLeftFrontPhoto, wheelLeftRearPhoto, wheelRightRearPhoto, wheelRightFrontPhoto, appearanceLeftFrontPhoto, appearanceLeftRearPhoto, appearanceRightRearPhoto, appearanceRightFrontPhoto, carInspectionAccessoryList, reply(new Reply<VehicleInspectionResponse>() {
            @Override
            void success(VehicleInspectionResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 提交验车异常（定损）
     */
    public void submitInspectionException(int taskId, int taskType, int status, List<GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean> carInspectionExceptionList, final SubmitCarInspectionExceptionDetailCallback callback) {
        // The exception list travels as given, together with the task id, type and status, and the
        // response goes whole to the callback.
        send(new SubmitCarInspectionExceptionDetailRequest(taskId, taskType, status, carInspectionExceptionList, reply(new Reply<SubmitCarInspectionExceptionDetailResponse>() {
            @Override
            void success(SubmitCarInspectionExceptionDetailResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 客户确认，完成交车（验证码是发给客户手机的那一个）
     */
    public void completeDeliveryTask(int taskId, int taskType, int status, String verificationCode, GetDeliveryTaskAndReportsResponse.DataBean.UserInfoBean userInfo, List<GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean> carInspectionExceptions, final CompleteDeliveryTaskCallback callback) {
        // Carries the customer's code, the user info bean and the exception list in one request,
        // and forwards the full response.
        send(new CompleteDeliveryTaskRequest(taskId, taskType, status, verificationCode, userInfo, carInspectionExceptions, reply(new Reply<CompleteDeliveryTaskResponse>() {
            @Override
            void success(CompleteDeliveryTaskResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 合约结算账单信息
     */
    public void queryBillInfo(int contractId, final GetBillInfoCallback callback) {
        // With a GetBillInfoCallback the int is a contract id; the LiftyOrderInfoCallback overload
        // takes an order id instead.
        send(new GetBillInfoRequest(contractId, reply(new Reply<GetBillInfoResponse>() {
            @Override
            void success(GetBillInfoResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 提交结算账单
     */
    public void submitSettlementBill(int contractId, BigDecimal manualSettlementAmount, BigDecimal insuranceAmount, List<GetBillInfoResponse.DataBean.CompensationBillBean.InsuranceBillsBean> insuranceBills, BigDecimal repairAmount, BigDecimal otherCompensationAmount, BigDecimal violationAmount, GetBillInfoResponse.DataBean.TotalBillBean totalBill, final SubmitSettlementBillCallback callback) {
        // Amounts go as BigDecimal, and totalBill as the bean from GetBillInfoResponse, so the
        // sheet is sent back in the shape it was loaded.
        send(new SubmitSettlementBillRequest(contractId, manualSettlementAmount, insuranceAmount, insuranceBills, repairAmount, otherCompensationAmount, violationAmount, totalBill, reply(new Reply<SubmitSettlementBillResponse>() {
            @Override
            void success(SubmitSettlementBillResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 出过结算账单的车辆
     */
    public void querySettledCars(final ListSettledCarsCallback callback) {
        // No arguments; the full list response is forwarded.
        send(new ListSettledCarsRequest(reply(new Reply<ListSettledCarsResponse>() {
            @Override
            void success(ListSettledCarsResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 账单列表
     */
    public void queryBills(int status, int carId, String confirmMonth, final ListBillsCallback callback) {
        // confirmMonth is passed as a string with no formatting here, after status and carId.
        send(new ListBillsRequest(status, carId, confirmMonth, reply(new Reply<ListBillsResponse>() {
            @Override
            void success(ListBillsResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 合同详情
     */
    public void queryContractInfo(int contractType, int contractId, final GetContractInfoCallback callback) {
        // contractType comes before contractId, and the response is forwarded whole.
        send(new GetContractInfoRequest(contractType, contractId, reply(new Reply<GetContractInfoResponse>() {
            @Override
            void success(GetContractInfoResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 拒绝合约成交（审核新合约或续约时），带拒绝原因
     */
    public void refuseDeal(int contractId, String refuseReason, final RefuseDealListener callback) {
        // RefuseDealResponse is dropped, so the listener hears only success or failure.
        send(new RefuseDealRequest(contractId, refuseReason, reply(new Reply<RefuseDealResponse>() {
            @Override
            void success(RefuseDealResponse response) {
                callback.onSuccess();
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 合同管理总览
     */
    public void queryContractManagementOverview(int contractType, int year, int month, final GetContractManagementOverviewCallback callback) {
        // year and month are ints here, unlike the string pair taken by queryCapitalFlow.
        send(new GetContractManagementOverviewRequest(contractType, year, month, reply(new Reply<GetContractManagementOverviewResponse>() {
            @Override
            void success(GetContractManagementOverviewResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 合同管理列表
     */
    public void queryContractManagementList(int contractType, int year, int month, final GetContractManagementListCallback callback) {
        // Takes the same three filters as the overview, so both views can be requested with
        // identical arguments.
        send(new GetContractManagementListRequest(contractType, year, month, reply(new Reply<GetContractManagementListResponse>() {
            @Override
            void success(GetContractManagementListResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 征信剩余查询次数
     */
    public void countQueries(final CountQueriesCallback callback) {
        // No arguments; the count response is forwarded whole.
        send(new CountQueriesRequest(reply(new Reply<CountQueriesResponse>() {
            @Override
            void success(CountQueriesResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 结算单基本信息
     */
    public void querySettleAccount(int contractId, final SettleAccountsBasicCallback callback) {
        send(new GetSettleAccountsBasicInfoRequest(contractId, reply(new Reply<GetSettleAccountsBasicInfoResponse>() {
            @Override
            void success(GetSettleAccountsBasicInfoResponse response) {
                // Only getData is passed on.
                callback.onSuccess(response.getData());
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 提交意见反馈（标题、内容、可选的截图地址）
     */
    public void saveProductRecommendations(String title, String content, String photo, final FeedbackListener callback) {
        // Sends title, content and photo in that order; the response is dropped before onSuccess.
        send(new SaveProductRecommendationsRequest(title, content, photo, reply(new Reply<SaveProductRecommendationsResponse>() {
            @Override
            void success(SaveProductRecommendationsResponse response) {
                callback.onSuccess();
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 结算合约列表已取到的页（按 contractState：0已结算 1待结算）
     */
    private final Map<Integer, Integer> settlementPages = new HashMap<>();
    /**
     * A fixed page size of 10 for every settlement page request.
     */
    private static final int SETTLEMENT_PAGE_SIZE = 10;

    /**
     * 结算合约列表的第一页
     */
    public void querySettlementList(int contractState, final ContractListCallback callback) {
        // Removing first makes a refresh forget the old position. If this first page then fails,
        // the entry stays absent and fetchSettlementList also asks for page 1.
        settlementPages.remove(contractState);
        querySettlementPage(contractState, 1, callback);
    }

    /**
     * 结算合约列表的下一页
     */
    public void fetchSettlementList(int contractState, final ContractListCallback callback) {
        Integer page = settlementPages.get(contractState);
        // Example: after pages 1 and 2 succeed the map holds 2, so this requests page 3; with no
        // entry it requests page 1.
        querySettlementPage(contractState, page == null ? 1 : page + 1, callback);
    }

    private void querySettlementPage(final int contractState, final int page, final ContractListCallback callback) {
        // Page numbers here start at 1, unlike the lists above that count from 0.
        send(new GetSettlementListRequest(contractState, page, SETTLEMENT_PAGE_SIZE, reply(new Reply<GetSettlementListResponse>() {
            @Override
            void success(GetSettlementListResponse response) {
                // Recorded only on success, so the next fetch asks for a failed page again rather
                // than skipping it.
                settlementPages.put(contractState, page);
                GetSettlementListResponse.DataBean data = response.getData();
                // A new list each time, left empty when data or its contract list is null, so the
                // callback never receives null.
                ArrayList<ContractListSettlementInfo> contracts = new ArrayList<>();
                if (data != null && data.getContractList() != null) {
                    contracts.addAll(data.getContractList());
                }
                // hasMore is false when data is missing. The code passed is the one deliver
                // already found equal to SUCCESS_CODE.
                callback.onSuccess(response.getResultCode(), data != null && data.isHasMore(), contracts);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }
}
