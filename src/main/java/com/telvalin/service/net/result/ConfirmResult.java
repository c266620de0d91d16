/*
 * Adds one int count to the code and message inherited from ApiResult; it reads 0 until set.
 */
package com.telvalin.service.net.result;

/**
 * 修改车辆营业状态的结果；count 为应答 data 中的 carId
 */
public class ConfirmResult extends ApiResult {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
