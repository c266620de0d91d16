/*
 * Turns a JSON token response into an AccessToken2 that holds the token, its expires_in value and
 * the raw text. parse meets the raw ResponseParser contract by delegating to parseToken, so
 * callers get the same object typed as Object.
 */
package com.telvalin.service.ui.face;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析Token数据
 */

public class TokenParser implements ResponseParser {

    @Override
    public Object parse(String response) throws FaceException {
        return parseToken(response);
    }

    public AccessToken2 parseToken(String response) throws FaceException {
        try {
            JSONObject jsonObject = null;
            AccessToken2 token = new AccessToken2();
            token.setRawResponse(response);
            // Malformed JSON, or a missing or wrongly typed access_token or expires_in, throws
            // JSONException. That becomes FaceException 11000 with the message "Json parse error",
            // so no partly filled token is returned.
            jsonObject = new JSONObject(response);
            if (jsonObject != null) {
                token.setAccessToken(jsonObject.getString("access_token"));
                token.setExpiresIn(jsonObject.getInt("expires_in"));
            } else {
                token = null;
            }
            return token;
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
            throw new FaceException(11000, "Json parse error", e);
        }
    }
}
