// Stand-in for JPush's cn.jpush.android.api.BasicPushNotificationBuilder: the look of the
// notifications a push shows (status-bar icon, Notification flags and defaults).
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    protected final Context context;

    public BasicPushNotificationBuilder(Context context) {
        this.context = context.getApplicationContext();
    }
}
