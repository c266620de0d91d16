// Stand-in for NetEase IM SDK's com.netease.nimlib.sdk.NIMClient, the entry point to NetEase's
// remote IM service. No IM server is reachable here: getService hands out in-memory services (one
// instance per service class) that keep the observers they are given and the messages delivered
// to them (see MsgServiceObserve).
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        MsgService msgService = new MsgService();
        SERVICES.put(MsgService.class, msgService);
        SERVICES.put(MsgServiceObserve.class, new MsgServiceObserve(msgService));
        SERVICES.put(AuthServiceObserver.class, new AuthServiceObserver());
        SERVICES.put(MixPushService.class, new MixPushService());
    }

    private NIMClient() {
    }

    public static <T> T getService(Class<T> clazz) {
        synchronized (SERVICES) {
            Object service = SERVICES.get(clazz);
            if (service == null) {
                throw new IllegalArgumentException("No IM service " + clazz.getName());
            }
            return clazz.cast(service);
        }
    }
}
