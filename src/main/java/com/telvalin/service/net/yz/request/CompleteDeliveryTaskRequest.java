/*
 * Reports a finished delivery task to the completeDeliveryTask path and parses the reply into
 * CompleteDeliveryTaskResponse. The request sends the task id, type, status and verification code,
 * the customer's identity and licence details, and every car inspection exception. The customer
 * and exception data arrive as beans from GetDeliveryTaskAndReportsResponse and are copied field
 * by field into JSON in buildParams, so the body's key names are set there, not by the bean
 * classes.
 */
package com.telvalin.service.net.yz.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.CompleteDeliveryTaskResponse;
import com.telvalin.service.net.yz.model.GetDeliveryTaskAndReportsResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 完成配送任务
 */
public class CompleteDeliveryTaskRequest extends BaseRequest<CompleteDeliveryTaskResponse> {
    private int taskId;
    private int taskType;
    private int status;
    private String verificationCode;
    /**
     * Must be non-null when buildParams runs, because each of its getters is called there.
     */
    private GetDeliveryTaskAndReportsResponse.DataBean.UserInfoBean userInfo;
    /**
     * Must also be non-null, since buildParams calls size on it; an empty list still sends an
     * empty "carInspectionExceptionList" array.
     */
    private List<GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean> carInspectionExceptions;

    public CompleteDeliveryTaskRequest(int taskId, int taskType, int status, String verificationCode,
                                       GetDeliveryTaskAndReportsResponse.DataBean.UserInfoBean userInfo,
                                       List<GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean> carInspectionExceptions,
                                       RequestListener<CompleteDeliveryTaskResponse> listener) {

        super(listener);
        this.taskId = taskId;
        this.taskType = taskType;
        this.status = status;
        this.verificationCode = verificationCode;
        this.userInfo = userInfo;
        this.carInspectionExceptions = carInspectionExceptions;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/completeDeliveryTask";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", UserSession.getInstance().getToken());

        return map;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("taskId", taskId);
        jsonObject.put("taskType", taskType);
        jsonObject.put("status", status);
        // org.json removes a key when put is given null, so a null verification code is left out
        // of the body.
        jsonObject.put("verificationCode",verificationCode);

        // Only six of the bean's values are copied, and they go under the nested key
        // "rentUserInfo".
        JSONObject userInfoJson = new JSONObject();
        userInfoJson.put("customerIdCardPositivePhoto", userInfo.getCustomerIdCardPositivePhoto());
        userInfoJson.put("customerIdCardHandheldPhoto", userInfo.getCustomerIdCardHandheldPhoto());
        userInfoJson.put("customerDrivingLicensePhoto", userInfo.getCustomerDrivingLicensePhoto());
        userInfoJson.put("customerName", userInfo.getCustomerName());
        userInfoJson.put("customerIdNumber", userInfo.getCustomerIdNumber());
        userInfoJson.put("phoneNumber", userInfo.getPhoneNumber());

        jsonObject.put("rentUserInfo", userInfoJson);

        JSONArray exceptionList = new JSONArray();
        // Each exception becomes one object holding componentId, description, componentName and
        // photo, added to the array in list order.
        for (int i=0; i<carInspectionExceptions.size(); i++){
            JSONObject exceptionJson = new JSONObject();
            exceptionJson.put("componentId",carInspectionExceptions.get(i).getComponentId());
            exceptionJson.put("description",carInspectionExceptions.get(i).getDescription());
            exceptionJson.put("componentName",carInspectionExceptions.get(i).getComponentName());
            exceptionJson.put("photo",carInspectionExceptions.get(i).getPhoto());

            exceptionList.put(exceptionJson);
        }
        jsonObject.put("carInspectionExceptionList",exceptionList);

        return jsonObject;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        result = new Gson().fromJson(response.toString(), CompleteDeliveryTaskResponse.class);
    }
}
