package com.telvalin.service.listener;

/**
 * 结算页保险理赔单列表的行操作
 */
public interface BillItemActionListener {

    /**
     * 点击输入项
     *
     * @param position 行位置
     * @param type     0 报案号，1 本车理赔金额，2 三者车理赔金额
     * @param text     输入项当前文字
     */
    void inputOnClick(int position, int type, String text);

    /**
     * 删除该行
     */
    void delete(int position);
}
