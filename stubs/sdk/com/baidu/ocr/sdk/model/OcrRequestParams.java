// Stand-in for Baidu OCR SDK's com.baidu.ocr.sdk.model.OcrRequestParams: the image and options of
// a driving-licence or vehicle-licence recognition.
package com.baidu.ocr.sdk.model;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class OcrRequestParams {

    private File imageFile;
    private final Map<String, Object> params = new HashMap<>();

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    public void putParam(String key, boolean value) {
        params.put(key, value);
    }
}
