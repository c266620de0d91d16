// Stand-in for JPush's cn.jpush.android.api.CustomPushNotificationBuilder: a notification look
// built from the app's own layout, naming the layout's icon, title and text views.
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder extends BasicPushNotificationBuilder {

    public int layoutIconDrawable;
    public String developerArg0;

    private final int layoutId;
    private final int layoutIconId;
    private final int layoutTitleId;
    private final int layoutContentId;

    public CustomPushNotificationBuilder(Context context, int layoutId, int layoutIconId,
                                         int layoutTitleId, int layoutContentId) {
        super(context);
        this.layoutId = layoutId;
        this.layoutIconId = layoutIconId;
        this.layoutTitleId = layoutTitleId;
        this.layoutContentId = layoutContentId;
    }
}
