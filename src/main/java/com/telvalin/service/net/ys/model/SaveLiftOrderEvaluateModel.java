/*
 * Carries one evaluation id, set at construction and changeable later, as an element of the list
 * sent when an order evaluation is saved.
 */
package com.telvalin.service.net.ys.model;

public class SaveLiftOrderEvaluateModel {

    private int evaluateId;

    public SaveLiftOrderEvaluateModel(int evaluateId) {
        this.evaluateId = evaluateId;
    }

    public int getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(int evaluateId) {
        this.evaluateId = evaluateId;
    }
}
