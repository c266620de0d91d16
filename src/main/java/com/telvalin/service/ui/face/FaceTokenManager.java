/*
 * A single shared instance talks to the face service in two steps. requestAccessToken posts a
 * URL-encoded form to TOKEN_PATH and caches the returned token in accessToken. verify then reads
 * that cached token into the VERIFY_PATH query and posts a JSON body with the image, name and ID
 * number. Both calls go through send, which runs post and a ResponseParser on a new thread and
 * hands the result or a FaceException to the callback on the main thread. verify therefore needs a
 * token to have arrived first.
 */
package com.telvalin.service.ui.face;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.telvalin.service.config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 在线人脸核身：向人脸服务（地址见 AppConfig.getFaceUrl()）取 access token，再用 token、姓名、身份证号和
 * 活体检测的最佳人脸图做公安验证，结果（分值）交给 ResultCallback，回调在主线程。请求在自己的线程上发送。
 */
public class FaceTokenManager {
    /**
     * 取 token 的路径（表单参数 grant_type、client_id、client_secret）
     */
    public static final String TOKEN_PATH = "/oauth/2.0/token";
    /**
     * 公安验证的路径（查询参数 access_token，JSON 请求体）
     */
    public static final String VERIFY_PATH = "/rest/2.0/face/v3/person/verify";
    /**
     * 服务不可用
     */
    public static final int ERROR_SERVICE_UNAVAILABLE = 283501;

    private static FaceTokenManager instance;

    /**
     * Bound to the main looper so that every success and error callback runs on the UI thread,
     * whichever thread posted it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    /**
     * Volatile because it is written on the request thread inside the token parser and read on the
     * caller's thread in verify.
     */
    private volatile String accessToken;

    private FaceTokenManager() {
    }

    public static synchronized FaceTokenManager getInstance() {
        if (instance == null) {
            instance = new FaceTokenManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 用 API Key 和 Secret Key 取 access token，取到的 token 留给 verify 用
     */
    public void requestAccessToken(final ResultCallback<? super FaceAccessToken> callback, String apiKey, String secretKey) {
        FaceRequestParams params = new FaceRequestParams();
        params.putParam("grant_type", "client_credentials");
        params.putParam("client_id", apiKey);
        params.putParam("client_secret", secretKey);
        StringBuilder form = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.getParams().entrySet()) {
                // Only values are URL-encoded, and keys are appended as written. The separator
                // goes before every entry except the first, so two entries give a=1&b=2.
                form.append(form.length() == 0 ? "" : "&").append(param.getKey()).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        } catch (IOException e) {
            // URLEncoder.encode declares UnsupportedEncodingException, which is an IOException. It
            // is reported through the callback instead of being thrown to the caller.
            fail(callback, new FaceException(ERROR_SERVICE_UNAVAILABLE, e.getMessage(), e));
            return;
        }
        send(TOKEN_PATH, "application/x-www-form-urlencoded", form.toString(), new ResponseParser<FaceAccessToken>() {
            @Override
            public FaceAccessToken parse(String response) throws FaceException {
                FaceAccessToken token = new FaceAccessToken();
                token.setAccessToken(new TokenParser().parseToken(response).getAccessToken());
                token.setRawResponse(response);
                // The token is cached on the worker thread before onSuccess is posted, so a verify
                // started from the success callback already finds it.
                accessToken = token.getAccessToken();
                return token;
            }
        }, callback);
    }

    /**
     * 公安验证：姓名、身份证号与人脸图是否为同一人
     */
    public void verify(String name, String idNumber, String imagePath, final ResultCallback<FaceScoreResult> callback) {
        FaceRequestParams params = new FaceRequestParams();
        try {
            // The whole file is read into memory and Base64-encoded without line breaks. A missing
            // or unreadable file reaches onError with ERROR_SERVICE_UNAVAILABLE and sends nothing.
            params.setImage(Base64.encodeToString(read(imagePath), Base64.NO_WRAP));
        } catch (IOException e) {
            fail(callback, new FaceException(ERROR_SERVICE_UNAVAILABLE, "人脸图读取失败", e));
            return;
        }
        params.setImageType("BASE64");
        params.putParam("name", name);
        params.putParam("id_card_number", idNumber);
        params.setQualityControl("NORMAL");
        params.setLivenessControl("NONE");
        // With no cached token the query becomes access_token= with an empty value.
        String path = VERIFY_PATH + "?access_token=" + (accessToken == null ? "" : accessToken);
        // Every parameter, including the image, is serialised from the params map into one JSON
        // object.
        send(path, "application/json", new JSONObject(params.getParams()).toString(), new ResponseParser<FaceScoreResult>() {
            @Override
            public FaceScoreResult parse(String response) throws FaceException {
                try {
                    JSONObject json = new JSONObject(response);
                    // optInt returns 0 when error_code is absent, so a reply without that key is
                    // treated as success and goes on to read result.score.
                    if (json.optInt("error_code") != 0) {
                        throw new FaceException(json.optInt("error_code"), json.optString("error_msg"));
                    }
                    FaceScoreResult result = new FaceScoreResult();
                    result.setJsonRes(response);
                    // If result or score is missing, the get calls throw JSONException, which
                    // becomes FaceException code 11000.
                    result.setScore(json.getJSONObject("result").getDouble("score"));
                    return result;
                } catch (JSONException e) {
                    throw new FaceException(11000, "Json parse error", e);
                }
            }
        }, callback);
    }

    private <T> void send(final String path, final String contentType, final String body,
                          final ResponseParser<T> parser, final ResultCallback<? super T> callback) {
        // Each call starts a fresh thread; nothing limits how many run at once or cancels one
        // already started.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = parser.parse(post(AppConfig.getFaceUrl() + path, contentType, body));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (FaceException e) {
                    fail(callback, e);
                } catch (IOException e) {
                    // Network and HTTP failures all become ERROR_SERVICE_UNAVAILABLE, while parser
                    // failures keep the code they were thrown with.
                    fail(callback, new FaceException(ERROR_SERVICE_UNAVAILABLE, "人脸服务不可用", e));
                }
            }
        }, "face-request").start();
    }

    private static String post(String url, String contentType, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // A connect timeout of 15 s and a read timeout of 30 s; hitting either throws an
            // IOException, which is reported as the service being unavailable.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", contentType + "; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body.getBytes("UTF-8"));
            } finally {
                out.close();
            }
            // Codes of 400 and above read the error stream, so the service's JSON error body still
            // reaches the parser. Only a null stream fails with the status code alone.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            return new String(readAll(in), "UTF-8");
        } finally {
            // Disconnecting in finally releases the connection whether reading succeeded or threw.
            connection.disconnect();
        }
    }

    private static byte[] read(String path) throws IOException {
        return readAll(new FileInputStream(path));
    }

    /**
     * Copies the stream in 8 KB chunks until read returns -1 and always closes it, including the
     * file stream opened by read.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * A null callback means the error is dropped without notice; otherwise onError is posted to
     * the main thread, like a success.
     */
    private void fail(final ResultCallback<?> callback, final FaceException exception) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(exception);
            }
        });
    }
}
