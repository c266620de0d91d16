package com.telvalin.service.listener;

/**
 * 退车申请弹窗（AlsoApplyPopuwindow）的操作：选还车地址、同意或拒绝申请
 */
public interface AlsoApplyListener {

    /**
     * 打开还车地址选择
     */
    void selectedAddress();

    /**
     * 处理退车申请
     *
     * @param taskId        退车任务 id
     * @param status        1 同意，2 拒绝
     * @param addressType   0 地址可编辑（用户另选的地址），1 原地址
     * @param address       还车地址
     * @param longitude     还车地址经度
     * @param latitude      还车地址纬度
     * @param note          备注
     */
    void approveReturnApplication(int taskId, int status, int addressType, String address, double longitude,
                                  double latitude, String note);
}
