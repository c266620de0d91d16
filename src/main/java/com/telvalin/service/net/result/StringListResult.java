/*
 * Holds an ArrayList of strings next to ApiResult's code and message; the getter returns the
 * stored list itself, so changes to it change this result.
 */
package com.telvalin.service.net.result;

import java.util.ArrayList;

/**
 * 文字列表的结果（支持的银行名称）；应答中没有列表或列表为空时 items 为 null。
 */
public class StringListResult extends ApiResult {
    private ArrayList<String> items;

    public ArrayList<String> getItems() {
        return items;
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }
}
