/*
 * Keeps two parallel lists, so position i in both refers to the same item; for example,
 * list1.get(2) is shown and list2.get(2) is its source index.
 */
package com.telvalin.service.bean;

import java.util.List;

/**
 * 两列对应的列表：list1 是显示的文字，list2 是每一项在原数据中的下标
 */
public class ListModel {
    private final List<String> list1;
    private final List<Integer> list2;

    public ListModel(List<String> list1, List<Integer> list2) {
        // Stores the references as given and never compares sizes, so the caller must keep the
        // lists the same length.
        this.list1 = list1;
        this.list2 = list2;
    }

    public List<String> getList1() {
        return list1;
    }

    public List<Integer> getList2() {
        return list2;
    }
}
