/*
 * Exposes the rental income and damages withdrawal calls through one lazily created singleton that
 * forwards each call to the shared ServiceApiClient. Every public method has the same shape: it
 * wraps the caller's typed callback in an anonymous ServiceApiClient.Reply, passes that through
 * api.reply, and builds a request object from it and any arguments. It then queues the request
 * with api.send. The methods return at once, and the outcome reaches the caller later through
 * onSuccess or onFailure. The only state kept here is the singleton and the api reference, and
 * this class imposes no order between calls.
 */
package com.telvalin.service.net;

import com.telvalin.service.net.yz.callback.AbandonCompensateCallback;
import com.telvalin.service.net.yz.callback.ApplyDrawCompensateCallback;
import com.telvalin.service.net.yz.callback.ApplyDrawOrderInstallmentCallback;
import com.telvalin.service.net.yz.callback.ApplyDrawReductionCallback;
import com.telvalin.service.net.yz.callback.GetCapitalFlowHistoryOverviewCallback;
import com.telvalin.service.net.yz.callback.GetWithdrawableDamagesOverviewCallback;
import com.telvalin.service.net.yz.callback.GetWithdrawableIncomeOverviewCallback;
import com.telvalin.service.net.yz.callback.ListDamagesCallback;
import com.telvalin.service.net.yz.callback.ListIncomesCallback;
import com.telvalin.service.net.yz.model.AbandonCompensateResponse;
import com.telvalin.service.net.yz.model.ApplyDrawCompensateResponse;
import com.telvalin.service.net.yz.model.ApplyDrawOrderInstallmentResponse;
import com.telvalin.service.net.yz.model.ApplyDrawReductionResponse;
import com.telvalin.service.net.yz.model.GetCapitalFlowHistoryOverviewResponse;
import com.telvalin.service.net.yz.model.GetWithdrawableDamagesOverviewResponse;
import com.telvalin.service.net.yz.model.GetWithdrawableIncomeOverviewResponse;
import com.telvalin.service.net.yz.model.ListDamagesResponse;
import com.telvalin.service.net.yz.model.ListIncomesResponse;
import com.telvalin.service.net.yz.request.AbandonCompensateRequest;
import com.telvalin.service.net.yz.request.ApplyDrawCompensateRequest;
import com.telvalin.service.net.yz.request.ApplyDrawOrderInstallmentRequest;
import com.telvalin.service.net.yz.request.ApplyDrawReductionRequest;
import com.telvalin.service.net.yz.request.GetCapitalFlowHistoryOverviewRequest;
import com.telvalin.service.net.yz.request.GetWithdrawableDamagesOverviewRequest;
import com.telvalin.service.net.yz.request.GetWithdrawableIncomeOverviewRequest;
import com.telvalin.service.net.yz.request.ListDamagesRequest;
import com.telvalin.service.net.yz.request.ListIncomesRequest;

/**
 * 云租收益与赔偿提现的接口入口。请求的排队和结果回调（主线程、resultCode 200 为成功）与 ServiceApiClient 共用。
 */
public class YZServiceApiClient {

    /**
     * Set on the first getInstance call and never reset, so all callers share one object for as
     * long as the class stays loaded.
     */
    private static YZServiceApiClient instance;

    /**
     * Fetched once, when the singleton is built, and every method below routes its request through
     * this same ServiceApiClient instance.
     */
    private final ServiceApiClient api = ServiceApiClient.getInstance();

    /**
     * Synchronized so two threads arriving together cannot both see null and build two instances;
     * the lock is taken on every call, even after creation.
     */
    public static synchronized YZServiceApiClient getInstance() {
        if (instance == null) {
            instance = new YZServiceApiClient();
        }
        return instance;
    }

    /**
     * 可提现收益总览
     */
    public void queryWithdrawableIncomeOverview(final GetWithdrawableIncomeOverviewCallback callback) {
        // The Reply goes through api.reply before the request constructor receives it, so the
        // request carries this bridge object rather than the caller's callback itself.
        api.send(new GetWithdrawableIncomeOverviewRequest(api.reply(new ServiceApiClient.Reply<GetWithdrawableIncomeOverviewResponse>() {
            @Override
            void success(GetWithdrawableIncomeOverviewResponse response) {
                // callback is never null-checked and is first dereferenced here or in failure, so
                // a null callback throws at delivery time, not when the query is made.
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                // code and message are passed through untouched, and this class adds no
                // interpretation of failure codes.
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 可提现赔偿总览
     */
    public void queryWithdrawableDamagesOverview(final GetWithdrawableDamagesOverviewCallback callback) {
        // Follows the income overview pattern exactly; only the request and response types differ.
        api.send(new GetWithdrawableDamagesOverviewRequest(api.reply(new ServiceApiClient.Reply<GetWithdrawableDamagesOverviewResponse>() {
            @Override
            void success(GetWithdrawableDamagesOverviewResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 一个月的资金流水总览（month 形如 2024-5）
     */
    public void queryCapitalFlowHistoryOverview(String month, final GetCapitalFlowHistoryOverviewCallback callback) {
        // month is handed to the request as given, with no format check here, so a malformed value
        // is rejected only if the request or the server rejects it.
        api.send(new GetCapitalFlowHistoryOverviewRequest(month, api.reply(new ServiceApiClient.Reply<GetCapitalFlowHistoryOverviewResponse>() {
            @Override
            void success(GetCapitalFlowHistoryOverviewResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 一辆车的合约收益（scene 1可提现）
     */
    public void queryIncomes(int scene, int carId, String month, final ListIncomesCallback callback) {
        // The argument order scene, carId, month must match the ListIncomesRequest constructor,
        // and all three are passed on without validation.
        api.send(new ListIncomesRequest(scene, carId, month, api.reply(new ServiceApiClient.Reply<ListIncomesResponse>() {
            @Override
            void success(ListIncomesResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 一辆车的合约赔偿（scene 1可提现 2资金记录）
     */
    public void queryDamages(int scene, int carId, String month, final ListDamagesCallback callback) {
        // Uses the same argument order as queryIncomes, and scene is forwarded as an int with no
        // range check, so undocumented values reach the request unchanged.
        api.send(new ListDamagesRequest(scene, carId, month, api.reply(new ServiceApiClient.Reply<ListDamagesResponse>() {
            @Override
            void success(ListDamagesResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 提取一期租金收益
     */
    public void applyDrawOrderInstallment(int installmentId, final ApplyDrawOrderInstallmentCallback callback) {
        // This withdrawal is keyed by installmentId rather than contractId, and nothing here
        // refreshes any overview once it succeeds.
        api.send(new ApplyDrawOrderInstallmentRequest(installmentId, api.reply(new ServiceApiClient.Reply<ApplyDrawOrderInstallmentResponse>() {
            @Override
            void success(ApplyDrawOrderInstallmentResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 提取合约的核减金额
     */
    public void applyDrawReduction(int contractId, final ApplyDrawReductionCallback callback) {
        // contractId is forwarded as is, and repeated calls send repeated requests, since nothing
        // here tracks calls already in flight.
        api.send(new ApplyDrawReductionRequest(contractId, api.reply(new ServiceApiClient.Reply<ApplyDrawReductionResponse>() {
            @Override
            void success(ApplyDrawReductionResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 放弃合约的赔偿金
     */
    public void abandonCompensate(int contractId, final AbandonCompensateCallback callback) {
        // abandonCompensate and applyDrawCompensate both take one contractId and differ only in
        // request type, so a call to the wrong one still compiles.
        api.send(new AbandonCompensateRequest(contractId, api.reply(new ServiceApiClient.Reply<AbandonCompensateResponse>() {
            @Override
            void success(AbandonCompensateResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }

    /**
     * 提取合约的赔偿金
     */
    public void applyDrawCompensate(int contractId, final ApplyDrawCompensateCallback callback) {
        // Like the other actions, this returns before the request completes, so callers must wait
        // for onSuccess before treating the compensation as drawn.
        api.send(new ApplyDrawCompensateRequest(contractId, api.reply(new ServiceApiClient.Reply<ApplyDrawCompensateResponse>() {
            @Override
            void success(ApplyDrawCompensateResponse response) {
                callback.onSuccess(response);
            }

            @Override
            void failure(int code, String message) {
                callback.onFailure(code, message);
            }
        })));
    }
}
