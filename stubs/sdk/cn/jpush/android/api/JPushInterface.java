// Stand-in for JPush's cn.jpush.android.api.JPushInterface, the client of JPush's remote push
// service. No push server is reachable here: the notification builders and whether pushes are
// stopped are kept in memory, and no push ever arrives.
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class JPushInterface {

    private static final Map<Integer, BasicPushNotificationBuilder> BUILDERS = new HashMap<>();
    private static boolean pushStopped;

    private JPushInterface() {
    }

    public static synchronized void setPushNotificationBuilder(Integer builderId, BasicPushNotificationBuilder builder) {
        BUILDERS.put(builderId, builder);
    }

    public static synchronized void resumePush(Context context) {
        pushStopped = false;
    }

    /** Empty until the push service has registered this device, which it never does here. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /**
     * Setting an alias registers it with the push service, which isn't reachable here: the result
     * is 6002 (timed out), as the SDK reports it without a network.
     */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(6002, alias, null);
        }
    }
}
