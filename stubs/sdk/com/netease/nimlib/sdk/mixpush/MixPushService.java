// Stand-in for NetEase IM SDK's com.netease.nimlib.sdk.mixpush.MixPushService, which tells
// whether the launching intent came from a tap on an FCM push notification and gives its payload.
// An FCM notification delivers its data keys as the intent's string extras; the IM pushes carry
// the chat's "sessionID" and "sessionType".
package com.netease.nimlib.sdk.mixpush;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class MixPushService {

    private static final String KEY_SESSION_ID = "sessionID";
    private static final String KEY_SESSION_TYPE = "sessionType";

    public boolean isFCMIntent(Intent intent) {
        return intent != null && (intent.hasExtra(KEY_SESSION_ID) || intent.hasExtra(KEY_SESSION_TYPE));
    }

    /** The push's data: the intent's string extras as a JSON object. */
    public String parseFCMPayload(Intent intent) {
        JSONObject payload = new JSONObject();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    try {
                        payload.put(key, value);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return payload.toString();
    }
}
