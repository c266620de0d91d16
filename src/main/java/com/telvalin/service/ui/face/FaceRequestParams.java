/*
 * Collects string parameters under fixed keys and exposes them through FaceRequest, together with
 * a file map. Both maps are returned directly, so callers that change them change this request.
 */
package com.telvalin.service.ui.face;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数
 */

public class FaceRequestParams implements FaceRequest {
    private Map<String, String> params = new HashMap<>();
    private Map<String, File> files = new HashMap<>();
    private String apiType;

    @Override
    public Map<String, File> getFiles() {
        return files;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String getApiType() {
        return apiType;
    }

    /**
     * Null values are skipped rather than stored, so a later null call keeps an earlier value:
     * setImage("a") followed by setImage(null) leaves image as "a".
     */
    public void putParam(String key, String value) {
        if (null != value) {
            params.put(key, value);
        }
    }

    public void setImage(String image) {
        putParam("image", image);
    }

    public void setImageType(String imageType) {
        putParam("image_type", imageType);
    }

    public void setQualityControl(String qualityControl) {
        putParam("quality_control", qualityControl);
    }

    public void setLivenessControl(String livenessControl) {
        putParam("liveness_control", livenessControl);
    }
}
