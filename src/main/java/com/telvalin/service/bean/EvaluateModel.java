/*
 * Option whose id and text are set only in the constructor; there are no setters, so an option
 * can't be changed after it is created.
 */
package com.telvalin.service.bean;

/**
 * 顺风行程评价的一个选项（好评或差评标签）：id 与文字
 */
public class EvaluateModel {

    private int evaluateId;
    private String evaluateContent;

    public EvaluateModel(int evaluateId, String evaluateContent) {
        this.evaluateId = evaluateId;
        this.evaluateContent = evaluateContent;
    }

    public int getEvaluateId() {
        return evaluateId;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }
}
