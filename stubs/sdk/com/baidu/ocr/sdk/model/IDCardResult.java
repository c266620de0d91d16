// Stand-in for Baidu OCR SDK's com.baidu.ocr.sdk.model.IDCardResult: the ID-card recognition
// result, read by the app through getJsonRes().
package com.baidu.ocr.sdk.model;

public class IDCardResult extends ResponseResult {
}
