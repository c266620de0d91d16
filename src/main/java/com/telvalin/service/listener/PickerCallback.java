package com.telvalin.service.listener;

import java.util.Date;

/**
 * 选择器结果（CommonUtils.showOptionsPicker / showDatePicker… 弹出的选择器）
 */
public interface PickerCallback {

    /**
     * 选了日期
     *
     * @param type 弹出时给的类型，区分是哪一个选择器
     */
    void getDate(Date date, int type);

    /**
     * 选了一项，body 为选中的文字
     */
    void getPickViewBackBody(String body, int type);
}
