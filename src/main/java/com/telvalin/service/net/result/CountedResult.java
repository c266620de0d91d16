/*
 * Adds one int count to ApiResult's code and message; it reads 0 until a setter runs.
 */
package com.telvalin.service.net.result;

/**
 * 删除车辆的结果；count 为应答 data 中的 carId
 */
public class CountedResult extends ApiResult {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
