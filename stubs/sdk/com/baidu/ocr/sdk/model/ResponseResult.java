// Stand-in for Baidu OCR SDK's com.baidu.ocr.sdk.model.ResponseResult: base of every OCR result,
// holding the service's raw JSON reply.
package com.baidu.ocr.sdk.model;

public class ResponseResult {

    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }

    public void setJsonRes(String jsonRes) {
        this.jsonRes = jsonRes;
    }
}
