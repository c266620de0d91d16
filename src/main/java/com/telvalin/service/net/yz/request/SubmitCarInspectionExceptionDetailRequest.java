/*
 * Reports the exception details found during a car inspection task: task ID, task type and result
 * status. It adds one entry per faulty component, taken from the inspection-exception beans of the
 * delivery-task reply. buildParams copies selected properties of each bean into a JSONArray in
 * list order. The reply is parsed with Gson into the inherited result field.
 */
package com.telvalin.service.net.yz.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.GetDeliveryTaskAndReportsResponse;
import com.telvalin.service.net.yz.model.SubmitCarInspectionExceptionDetailResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 提交车辆检验异常详情
public class SubmitCarInspectionExceptionDetailRequest extends BaseRequest<SubmitCarInspectionExceptionDetailResponse> {
    private int taskId; // 任务id
    private int taskType; // 任务的类型
    private int status;   // 检验结果状态

    // carInspectionExceptionList
    private List<GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean> carInspectionExceptionList;

    /**
     * The list is kept by reference, so changes made to it before the parameters are built show up
     * in the request; it must be non-null, because buildParams iterates it.
     */
    public SubmitCarInspectionExceptionDetailRequest(int taskId, int taskType, int status, List<GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean> carInspectionExceptionList, RequestListener<SubmitCarInspectionExceptionDetailResponse> listener) {
        super(listener);
        this.taskId = taskId;
        this.taskType = taskType;
        this.status = status;
        this.carInspectionExceptionList = carInspectionExceptionList;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/submitCarInspectionExceptionDetail";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The token is read from the session each time headers are built.
        headers.put("Authorization", UserSession.getInstance().getToken());
        return headers;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject json = new JSONObject();
        json.put("taskId", taskId);
        json.put("taskType", taskType);
        json.put("status", status);

        // carInspectionExceptionList
        JSONArray carInspectionExceptionList = new JSONArray();
        // this. is needed because the local JSONArray has the same name as the field; the loop
        // reads the input beans and fills the array. An empty list gives an empty array, still
        // sent under carInspectionExceptionList.
        for(GetDeliveryTaskAndReportsResponse.DataBean.carInspectionExceptionListBean item : this.carInspectionExceptionList) {
            JSONObject carInspectionExceptionJson = new JSONObject();
            // Only componentId, description, componentName and photo are copied; any other bean
            // data is not sent, and a getter that returns null leaves its key out of that entry.
            carInspectionExceptionJson.put("componentId", item.getComponentId());
            carInspectionExceptionJson.put("description", item.getDescription());
            carInspectionExceptionJson.put("componentName", item.getComponentName());
            carInspectionExceptionJson.put("photo", item.getPhoto());
            // Entries are appended in list order, so two beans give [{first},{second}].
            carInspectionExceptionList.put(carInspectionExceptionJson);
        }
        json.put("carInspectionExceptionList", carInspectionExceptionList);

        return json;
    }

    @Override
    protected void handleResponse(JSONObject json) {
        // Gson maps the reply onto SubmitCarInspectionExceptionDetailResponse by field name.
        result = new com.google.gson.Gson().fromJson(json.toString(), SubmitCarInspectionExceptionDetailResponse.class);
    }
}
