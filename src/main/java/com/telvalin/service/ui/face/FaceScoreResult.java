/*
 * Extends the OCR SDK's ResponseResult with a numeric score parsed from a response.
 */
package com.telvalin.service.ui.face;

import com.baidu.ocr.sdk.model.ResponseResult;

/**
 * 解析分值结果
 */

public class FaceScoreResult extends ResponseResult {
    private double score;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
