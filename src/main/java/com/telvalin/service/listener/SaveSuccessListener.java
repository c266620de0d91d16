package com.telvalin.service.listener;

/**
 * 查看/编辑车辆信息：某一页保存成功（EditViewVehicleInformationActivity 退出编辑状态）
 */
public interface SaveSuccessListener {

    /**
     * @param tabPosition 保存的那一页（0 基本信息，1 套餐价格，2 配置，3 保险）
     */
    void saveSuccess(int tabPosition);
}
