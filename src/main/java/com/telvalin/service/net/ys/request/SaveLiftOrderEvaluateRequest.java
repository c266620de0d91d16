/*
 * Sends an evaluation of an order. The constructor stores the order id, score, type and evaluation
 * list. The overrides then supply the endpoint URL, an Authorization header from the user session
 * and the JSON body, and they parse the reply into the inherited result field.
 */
package com.telvalin.service.net.ys.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.ys.model.SaveLiftOrderEvaluateModel;
import com.telvalin.service.net.ys.model.SaveLiftOrderEvaluateResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaveLiftOrderEvaluateRequest extends BaseRequest<SaveLiftOrderEvaluateResponse> {

    private int orderId;
    private float score;
    private int evaluateType;
    private List<SaveLiftOrderEvaluateModel> evaluateList;

    public SaveLiftOrderEvaluateRequest(int orderId, float score, int evaluateType, List<SaveLiftOrderEvaluateModel> evaluateList, RequestListener<SaveLiftOrderEvaluateResponse> requestListener) {
        super(requestListener);
        this.orderId = orderId;
        this.score = score;
        this.evaluateType = evaluateType;
        this.evaluateList = evaluateList;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/lift/saveLiftOrderEvaluate";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // HashMap accepts null values, so a missing token puts null under Authorization instead of
        // failing here.
        headers.put("Authorization", UserSession.getInstance().getToken());
        return headers;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject params = new JSONObject();
        params.put("orderId", orderId);
        // The float widens to double, so 4.5f is sent as 4.5, but 4.3f is sent as
        // 4.300000190734863.
        params.put("score", score);
        params.put("evaluateType", evaluateType);

        JSONArray evaluateArray = new JSONArray();
        // evaluateList must not be null, and an empty list sends "evaluateList":[]. With ids 3 and
        // 7 the array becomes [{"evaluateId":3},{"evaluateId":7}].
        for (int i = 0; i < evaluateList.size(); i++) {
            evaluateArray.put(new JSONObject()
                    .put("evaluateId", evaluateList.get(i).getEvaluateId()));
        }
        params.put("evaluateList", evaluateArray);
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        // Maps the whole reply JSON onto the response type and stores it in result.
        result = new Gson().fromJson(response.toString(), SaveLiftOrderEvaluateResponse.class);
    }
}
