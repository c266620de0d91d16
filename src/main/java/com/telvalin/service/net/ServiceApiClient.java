package com.telvalin.service.net;

import android.os.Handler;
import android.os.Looper;

import com.telvalin.service.net.api.RequestHelper;
import com.telvalin.service.net.callback.ListenerDispatcher;
import com.telvalin.service.net.callback.Request;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.callback.RequestResult;
import com.telvalin.service.net.callback.ResultStatus;

import java.lang.reflect.Method;
import java.util.HashMap;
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

    private static ServiceApiClient instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Timer> pollers = new HashMap<>();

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
        abstract void success(T response);

        abstract void failure(int code, String message);
    }

    /**
     * 排队发送请求
     */
    private void send(Request request) {
        RequestHelper.enqueue(request);
    }

    /**
     * 把请求监听转成 Reply，在主线程回调
     */
    private <T> RequestListener<T> reply(final Reply<T> reply) {
        return new RequestListener<T>() {
            @Override
            public void onComplete(ListenerDispatcher dispatcher, final T response, final RequestResult requestResult) {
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
        if (requestResult.getStatus() == ResultStatus.TOKEN_ERROR) {
            reply.failure(401, "登录已失效，请重新登录");
        } else if (requestResult.getStatus() != ResultStatus.SUCCESS || response == null) {
            reply.failure(-1, "网络异常：" + requestResult.getMessage());
        } else {
            int code = codeOf(response);
            if (code == SUCCESS_CODE) {
                reply.success(response);
            } else {
                reply.failure(code, messageOf(response));
            }
        }
    }

    /**
     * 应答模型用 getResultCode()，net.result 中的结果类用 getCode()
     */
    private static int codeOf(Object response) {
        Object code = invoke(response, "getResultCode");
        if (code == null) {
            code = invoke(response, "getCode");
        }
        return code instanceof Number ? ((Number) code).intValue() : -1;
    }

    private static String messageOf(Object response) {
        Object message = invoke(response, "getMessage");
        return message == null ? "" : message.toString();
    }

    private static Object invoke(Object target, String name) {
        try {
            Method method = target.getClass().getMethod(name);
            return method.invoke(target);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 按固定间隔轮询，直到 stopPolling(key) 或 stopAllPolling()
     */
    private synchronized void startPolling(String key, long periodMillis, final Runnable task) {
        stopPolling(key);
        Timer timer = new Timer(key, true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                task.run();
            }
        }, 0, periodMillis);
        pollers.put(key, timer);
    }

    private synchronized void stopPolling(String key) {
        Timer timer = pollers.remove(key);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 停止全部轮询（退出登录、token 失效、主界面销毁时）
     */
    public synchronized void stopAllPolling() {
        for (Timer timer : pollers.values()) {
            timer.cancel();
        }
        pollers.clear();
    }

    // ---- net/api ----

    // ---- ys / yg ----

    // ---- yz ----
}
