/*
 * Read-only settlement header that joins contract, customer and vehicle details with the
 * contract's list of orders.
 */
package com.telvalin.service.bean;

import java.util.List;

/**
 * 结算单基本信息
 */
public class SettleAccountsBasicInfo {

    private String contractNumber;
    private int contractState;  // 合约状态 0-13
    private String userName;
    /**
     * Kept as a plain string; no format check or masking is done here.
     */
    private String identityCard;
    private String vehicleBrandName;
    private YCZCarInfo carInfo;
    /**
     * Null, not empty, when never filled, so guard before iterating or calling size().
     */
    private List<OrderDetailInfo> orderDetailInfos;

    public String getContractNumber() {
        return contractNumber;
    }

    public int getContractState() {
        return contractState;
    }

    public String getUserName() {
        return userName;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getVehicleBrandName() {
        return vehicleBrandName;
    }

    public YCZCarInfo getCarInfo() {
        return carInfo;
    }

    public List<OrderDetailInfo> getOrderDetailInfos() {
        return orderDetailInfos;
    }
}
