/*
 * Read-only entry that links a contract, its customer and its vehicle to the current order, which
 * in turn links to the current sub-bill.
 */
package com.telvalin.service.bean;

/**
 * 结算列表里的一份合约
 */
public class ContractListSettlementInfo {

    /**
     * An int, so a missing id reads 0 rather than null.
     */
    private int contractId;
    private String contractNumber;
    private int contractStatus;  // 合约状态 0-13
    private String customerName;
    private String imUsername;
    private String vehicleName;
    private String plateNumber;
    /**
     * To reach the current bill, go from here to getContractListSubBillInfo(); either link may be
     * null, so guard both before reading amounts or states.
     */
    private ContractListOrderInfo contractListOrderInfo;  // 当前订单

    public int getContractId() {
        return contractId;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public int getContractStatus() {
        return contractStatus;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getImUsername() {
        return imUsername;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public ContractListOrderInfo getContractListOrderInfo() {
        return contractListOrderInfo;
    }
}
