package com.telvalin.service.listener;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrResponseResult;

/**
 * 录入车辆：输入框内容变化（CommonUtils.createTextWatcher）与行驶证识别结果
 * （CommonUtils.recognizeVehicleLicense）
 */
public interface BrandSelectListener {

    /**
     * @param type 创建 TextWatcher 时给的类型，区分是哪个输入框
     */
    void onTextChanged(int type);

    /**
     * @param filePath 识别的照片
     * @param type     识别时给的类型（哪一张照片）
     */
    void onResult(OcrResponseResult result, String filePath, int type);

    void onError(OCRError error, String filePath, int type);
}
