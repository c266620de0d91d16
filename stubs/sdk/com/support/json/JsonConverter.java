// Stand-in for com.support.json.JsonConverter, a JSON-to-object helper. Hands on to Gson.
package com.support.json;

import com.google.gson.Gson;

public class JsonConverter {

    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
