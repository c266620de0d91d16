package com.telvalin.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * A plain stand-in for the remote face service behind the app's FaceTokenManager (an online
 * identity-verification service that can't be had here). It answers two paths on the stub
 * server's port, in the service's own reply form (not the back end's envelope):
 * <ul>
 * <li>{@value #TOKEN_PATH}: hands out an access token for whatever key and secret the app sends:
 * {access_token, expires_in}.</li>
 * <li>{@value #VERIFY_PATH}?access_token=...: JSON {image (Base64), image_type, name,
 * id_card_number, ...}. It can't compare a face with the register's ID photo; it checks what it
 * can (a token that it issued, a name, an 18-character ID number, an image that decodes) and
 * answers {error_code, error_msg} for the first failed check, else error_code 0 with
 * result.score = {@value #PASS_SCORE}, the pass mark the app uses.</li>
 * </ul>
 */
class FaceService {
    static final String TOKEN_PATH = "/oauth/2.0/token";
    static final String VERIFY_PATH = "/rest/2.0/face/v3/person/verify";
    static final double PASS_SCORE = 80;
    /** a token's lifetime in seconds, as the service reports it */
    static final int EXPIRES_IN = 2592000;

    private final Set<String> tokens = new HashSet<>();

    /** Serves the two paths on the given server. */
    void attach(HttpServer http) {
        http.createContext(TOKEN_PATH, this::token);
        http.createContext(VERIFY_PATH, this::verify);
    }

    private void token(HttpExchange exchange) throws IOException {
        StubServer.readAll(exchange.getRequestBody());
        String token = UUID.randomUUID().toString().replace("-", "");
        synchronized (tokens) {
            tokens.add(token);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", token);
        reply.addProperty("expires_in", EXPIRES_IN);
        answer(exchange, reply);
    }

    private void verify(HttpExchange exchange) throws IOException {
        String text = new String(StubServer.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
        JsonObject body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        boolean issued;
        synchronized (tokens) {
            issued = tokens.contains(query(exchange).get("access_token"));
        }
        JsonObject reply = new JsonObject();
        if (!issued) {
            error(reply, 110, "Access token invalid or no longer valid");
        } else if (str(body, "name").isEmpty()) {
            error(reply, 216100, "invalid param: name");
        } else if (str(body, "id_card_number").length() != 18) {
            error(reply, 216100, "invalid param: id_card_number");
        } else if (!decodes(body)) {
            error(reply, 222203, "image check fail");
        } else {
            error(reply, 0, "SUCCESS");
            JsonObject result = new JsonObject();
            result.addProperty("score", PASS_SCORE);
            reply.add("result", result);
        }
        answer(exchange, reply);
    }

    private static boolean decodes(JsonObject body) {
        if (!"BASE64".equals(str(body, "image_type"))) {
            return false;
        }
        try {
            byte[] image = Base64.getDecoder().decode(str(body, "image"));
            return ImageIO.read(new ByteArrayInputStream(image)) != null;
        } catch (IllegalArgumentException | IOException e) {
            return false;
        }
    }

    private static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    private static void error(JsonObject reply, int code, String message) {
        reply.addProperty("error_code", code);
        reply.addProperty("error_msg", message);
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    private static void answer(HttpExchange exchange, JsonObject reply) throws IOException {
        byte[] bytes = StubServer.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
