// Stand-in for Baidu OCR SDK's com.baidu.ocr.sdk.model.OcrResponseResult: the result of the
// driving-licence and vehicle-licence recognitions, read through getJsonRes().
package com.baidu.ocr.sdk.model;

public class OcrResponseResult extends ResponseResult {
}
