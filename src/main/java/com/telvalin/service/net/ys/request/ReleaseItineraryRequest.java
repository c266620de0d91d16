/*
 * Publishes a trip by sending sixteen route values to /lift/releaseRoute. The constructor copies
 * every argument into a matching field, and buildParams writes each field under a key identical to
 * its field name. The session token is sent as Authorization, and the server reply is parsed by
 * Gson into ReleaseItineraryResponse and stored in result.
 */
package com.telvalin.service.net.ys.request;

import com.google.gson.Gson;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.ys.model.ReleaseItineraryResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 发布行程
 */
public class ReleaseItineraryRequest extends BaseRequest<ReleaseItineraryResponse> {
    //始发城市
    private String departureCity;
    //目的地城市
    private String destinationCity;
    //始发城市编码
    private String departureCityCode;
    //目的地城市编码
    private String destinationCityCode;
    //始发地别名
    private String departureAlias;
    //目的地别名
    private String destinationAlias;
    //行程类型
    private int routeType;
    //始发地地址
    private String departureAddress;
    //始发地经度
    private double departureLng;
    //始发地纬度
    private double departureLat;
    //目的地地址
    private String destinationAddress;
    //目的地经度
    private double destinationLng;
    //目的地纬度
    private double destinationLat;
    //出发时间
    private long departureTime;
    //出发时间类型
    private int departureType;
    //是否跨城
    private int isIntercity;


    /**
     * Parameter order matches the field declarations: departure and destination city, their codes,
     * their aliases, routeType, then departure address with lng before lat, destination address
     * with lng before lat, departureTime, departureType and isIntercity. Many neighbouring
     * parameters share a type, so a swap compiles silently.
     */
    public ReleaseItineraryRequest(String departureCity,String destinationCity,String departureCityCode,String destinationCityCode,
                                   String departureAlias,String destinationAlias,int routeType,String departureAddress,double departureLng,double departureLat,
                                   String destinationAddress,double destinationLng,double destinationLat,long departureTime,
                                   int departureType,int isIntercity, RequestListener<ReleaseItineraryResponse> listener) {
        super(listener);
        this.departureCity=departureCity;
        this.destinationCity=destinationCity;
        this.departureCityCode=departureCityCode;
        this.destinationCityCode=destinationCityCode;
        this.departureAlias=departureAlias;
        this.destinationAlias=destinationAlias;
        this.routeType=routeType;
        this.departureAddress=departureAddress;
        this.departureLng=departureLng;
        this.departureLat=departureLat;
        this.destinationAddress=destinationAddress;
        this.destinationLng=destinationLng;
        this.destinationLat=destinationLat;
        this.departureTime=departureTime;
        this.departureType=departureType;
        this.isIntercity=isIntercity;
    }

    @Override
    public String getUrl() {
        return super.getUrl()+"/lift/releaseRoute";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", UserSession.getInstance().getToken());
        return params;
    }


    /**
     * Keys equal the field names exactly, so renaming a field without changing its key keeps the
     * wire format, while changing a key changes what the server receives.
     */
    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject params = new JSONObject();
        // Any String field that is null is removed by org.json's put, so that key is missing from
        // the body rather than sent as null.
        params.put("departureCity",departureCity);
        params.put("destinationCity",destinationCity);
        params.put("departureCityCode",departureCityCode);
        params.put("destinationCityCode",destinationCityCode);
        params.put("departureAlias",departureAlias);
        params.put("destinationAlias",destinationAlias);
        params.put("routeType",routeType);
        params.put("departureAddress",departureAddress);
        // org.json rejects NaN and infinite doubles with a JSONException, which propagates out
        // through the throws clause; all four coordinates must be finite.
        params.put("departureLng",departureLng);
        params.put("departureLat",departureLat);
        params.put("destinationAddress",destinationAddress);
        params.put("destinationLng",destinationLng);
        params.put("destinationLat",destinationLat);
        // Sent as a long exactly as passed; the unit and time zone are whatever the caller
        // supplied.
        params.put("departureTime",departureTime);
        params.put("departureType",departureType);
        // Sent as an int, not a boolean, so the server receives a number such as 0 or 1.
        params.put("isIntercity",isIntercity);
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        // The reply is mapped as a whole onto ReleaseItineraryResponse; the body values sent are
        // not echoed into result by this class.
        this.result = new Gson().fromJson(response.toString(),ReleaseItineraryResponse.class);

    }
}
