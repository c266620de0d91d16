/*
 * Sends the order-taking status and an optional route window to /lift/updateAcceptanceStatus with
 * the session token, then maps the reply onto UpdateHearingStatusResponse. buildParams leaves out
 * each optional value that holds its "not set" marker. Callers can therefore send only status,
 * matchingRange and seatNumber by passing -1 for both times, empty strings for the texts and 0 for
 * the coordinates.
 */
package com.telvalin.service.net.ys.request;

import android.text.TextUtils;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.ys.model.UpdateHearingStatusResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UpdateHearingStatusRequest extends BaseRequest<UpdateHearingStatusResponse> {
    /**
     * These three are always sent, whatever their value.
     */
    private int status, matchingRange, seatNumber;  // 接单状态、接单范围、座位数
    /**
     * -1 marks an unset time; any other value, including 0, is sent.
     */
    private long departureStartTime,        // 开始时间
            departureOverTime;              // 截止时间
    private String departureAlias,          // 出发别名
            destinationAlias,               // 目的别名
            departureAddress,               // 出发点地址
            destinationAddress;             // 目的地地址
    /**
     * 0 marks an unset coordinate, so an exact 0.0 is never sent. Each of the four is tested on
     * its own, so a longitude can go out without its latitude.
     */
    private double departureLng,            // 出发经度
            departureLat,                   // 出发纬度
            destinationLng,                 // 目的经度
            destinationLat;                 // 目的纬度

    /**
     * For both points longitude comes before latitude as two adjacent doubles, so a swapped pair
     * compiles without complaint.
     */
    public UpdateHearingStatusRequest(
            int status,
            long departureStartTime,
            long departureOverTime,
            String departureAlias,
            String destinationAlias,
            String departureAddress,
            double departureLng,
            double departureLat,
            String destinationAddress,
            double destinationLng,
            double destinationLat,
            int matchingRange,
            int seatNumber,
            RequestListener<UpdateHearingStatusResponse> listener) {
        super(listener);

        this.status = status;
        this.departureStartTime = departureStartTime;
        this.departureOverTime = departureOverTime;
        this.departureAlias = departureAlias;
        this.destinationAlias = destinationAlias;
        this.departureAddress = departureAddress;
        this.departureLng = departureLng;
        this.departureLat = departureLat;
        this.destinationAddress = destinationAddress;
        this.destinationLng = destinationLng;
        this.destinationLat = destinationLat;
        this.matchingRange = matchingRange;
        this.seatNumber = seatNumber;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject json = new JSONObject();

        json.put("status", status);
        // Example: departureStartTime 5000 with departureOverTime -1 yields
        // "departureStartTime":5000 and no departureOverTime key.
        if (departureStartTime != -1) json.put("departureStartTime", departureStartTime);
        if (departureOverTime != -1) json.put("departureOverTime", departureOverTime);
        if (!TextUtils.isEmpty(departureAddress)) json.put("departureAddress", departureAddress);
        // JSONObject.put rejects NaN and infinite doubles with a JSONException, which leaves
        // buildParams through its throws clause.
        if (departureLng != 0) json.put("departureLng", departureLng);
        if (departureLat != 0) json.put("departureLat", departureLat);
        if (!TextUtils.isEmpty(departureAlias)) json.put("departureAlias", departureAlias);
        if (!TextUtils.isEmpty(destinationAlias)) json.put("destinationAlias", destinationAlias);
        if (!TextUtils.isEmpty(destinationAddress))
            json.put("destinationAddress", destinationAddress);
        if (destinationLng != 0) json.put("destinationLng", destinationLng);
        if (destinationLat != 0) json.put("destinationLat", destinationLat);

        json.put("matchingRange", matchingRange);
        json.put("seatNumber", seatNumber);

        return json;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", UserSession.getInstance().getToken());
        return map;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/lift/updateAcceptanceStatus";
    }

    @Override
    protected void handleResponse(JSONObject response) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        result = (UpdateHearingStatusResponse) gson.fromJson(response.toString(), UpdateHearingStatusResponse.class);
    }
}
