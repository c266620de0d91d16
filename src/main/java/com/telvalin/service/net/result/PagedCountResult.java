/*
 * Adds a single int count to ApiResult's code and message; left unset, it reads 0.
 */
package com.telvalin.service.net.result;

/**
 * 新增营业网点的结果；count 为应答 data 中的 businessPointId
 */
public class PagedCountResult extends ApiResult {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
