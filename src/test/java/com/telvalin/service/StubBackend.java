package com.telvalin.service;

import android.os.Looper;

import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.utils.UserSession;
import com.telvalin.stub.StubServer;

import org.junit.rules.ExternalResource;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test rule: starts the stub back end on a free port and points the app's base URL (and the face
 * service's, which the stub server also answers) at it.
 */
public class StubBackend extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = new StubServer().start();
        System.setProperty("telvalin.baseUrl", server.url());
        System.setProperty("telvalin.messageUrl", server.url());
        System.setProperty("telvalin.faceUrl", server.url());
    }

    @Override
    protected void after() {
        // The app's request pool and pollers live on across tests: stop the pollers (as closing
        // the main screen does) and let the requests under way end here, so none of them reaches
        // the next test's server with this test's session (a 401 there clears that test's token).
        ServiceApiClient.getInstance().stopAllPolling();
        long end = System.currentTimeMillis() + 10000;
        while (requestUnderWay() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        }
        server.stop();
        System.clearProperty("telvalin.baseUrl");
        System.clearProperty("telvalin.messageUrl");
        System.clearProperty("telvalin.faceUrl");
    }

    private static boolean requestUnderWay() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith("com.telvalin.service.net.callback.RequestPool")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs the main looper until the condition holds (requests finish on worker threads and post
     * their callbacks to the main thread), failing after ten seconds.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs a phone number in through the stub server's SMS code; returns the session token. */
    public String login(String phone) throws Exception {
        // The requests of the login itself go through the app's own classes in the tests that
        // test logging in; other tests start from a logged-in session made here.
        java.net.HttpURLConnection c = post("/getVerificationCode", "{\"phoneNumber\":\"" + phone + "\",\"scene\":1}");
        c.getResponseCode();
        String code = server.sms(phone).get(server.sms(phone).size() - 1);
        c = post("/registerOrLogin", "{\"phoneNumber\":\"" + phone + "\",\"verificationCode\":\"" + code + "\"}");
        String body = new String(readAll(c.getInputStream()), "UTF-8");
        com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
        UserSession.getInstance().setUserId(data.get("userId").getAsInt());
        UserSession.getInstance().setToken(data.get("token").getAsString());
        UserSession.getInstance().setPhoneNumber(phone);
        return data.get("token").getAsString();
    }

    private java.net.HttpURLConnection post(String path, String json) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes("UTF-8"));
        return c;
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
