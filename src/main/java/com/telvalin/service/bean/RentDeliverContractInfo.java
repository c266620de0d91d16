/*
 * Carries one rental contract awaiting delivery or pickup in a single mutable bean. It joins the
 * contract's identity and term, the linked order, customer contact, vehicle, money figures and two
 * task ids. Every setter stores its argument as given and every getter returns it. Date and time
 * strings are not parsed, and related fields are not checked against each other. Unset ints and
 * doubles read as 0, and unset strings read as null.
 */
package com.telvalin.service.bean;

/**
 * 租车类新的待交付合同详情信息
 */

public class RentDeliverContractInfo {

    /**
     * Numeric contract key, kept apart from the text contractNumber. It reads 0 until set, so an
     * unset id cannot be told apart from a stored 0.
     */
    private int contractId;

    /**
     * 合同编号
     */
    private String contractNumber;

    /**
     * 交车时间 类型String:注:该时间是月份,例如:2020-06
     */
    private String deliveryDate;

    /**
     * 预计交付还车时间
     */
    private String expectedEndCarTime;

    /**
     * 预计用车时间
     */
    private String expectedUseCarTime;

    /**
     * 租车时,需要保存的订单id
     */
    private int orderId;

    /**
     * 订单id类型 1、实体 2、虚拟 3、预约
     */
    private int orderType;
    /**
     * 订单编号
     */
    private String orderNumber;

    /**
     * 客户电话
     */
    private String phoneNumber;

    /**
     *  车牌号
     */
    private String plateNumber;

    /**
     * 剩余时间
     */
    private String remainingTime;

    /**
     * 预计交付/预计还车时间
     */
    private String returnTime;

    /**
     * 客户名字
     */
    private String userName;

    /**
     * 存储车辆的标识,规定值为1：待交付  2：待收车 3：已交付
     */
    private int status;

    /**
     * 车型类型名称
     */
    private String vehicleTypeName;

    /**
     * im账号
     */
    private String imUsername;

    /**
     * 汽赔金额
     */
    private double compensateAmount;

    /**
     * 应减免的金额
     */
    private double shouldReductionAmount;

    /**
     * 合同开始时间
     */
    private String termBeginTime;

    /**
     * 租期天数
     */
    private int termDays;

    /**
     * 合同结束时间
     */
    private String termEndTime;

    /**
     * 任务状态
     */
    private int taskStatus;

    /**
     * 待交付taskId
     */
    private int deliveryTaskId;

    /**
     * 根据订单Id查询对应的待收车任务ID
     */
    private int taskId;

    /**
     * Task id for the delivery step, stored apart from taskId. Both are plain ints, each
     * defaulting to 0, and they may differ for the same contract.
     */
    public int getDeliveryTaskId() {
        return deliveryTaskId;
    }

    public void setDeliveryTaskId(int deliveryTaskId) {
        this.deliveryTaskId = deliveryTaskId;
    }

    /**
     * No codes are documented for this status, unlike status. It is an independent int and is not
     * derived from status.
     */
    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    /**
     * Kept apart from shouldReductionAmount, and no net figure is computed. Amounts of 800 and 200
     * stay as two values rather than becoming 600.
     */
    public double getCompensateAmount() {
        return compensateAmount;
    }

    public void setCompensateAmount(double compensateAmount) {
        this.compensateAmount = compensateAmount;
    }

    public int getContractId() {
        return contractId;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    /**
     * Returns the month text exactly as stored. Nothing here checks its shape, so a full date
     * string would pass through unchanged.
     */
    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getExpectedEndCarTime() {
        return expectedEndCarTime;
    }

    public void setExpectedEndCarTime(String expectedEndCarTime) {
        this.expectedEndCarTime = expectedEndCarTime;
    }

    public String getExpectedUseCarTime() {
        return expectedUseCarTime;
    }

    public void setExpectedUseCarTime(String expectedUseCarTime) {
        this.expectedUseCarTime = expectedUseCarTime;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * This code qualifies orderId using the documented values 1, 2 and 3. A fresh object reads 0,
     * which matches none of them.
     */
    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    /**
     * A stored String, not computed from termEndTime or the current time, so it only changes when
     * the setter is called again.
     */
    public String getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public double getShouldReductionAmount() {
        return shouldReductionAmount;
    }

    public void setShouldReductionAmount(double shouldReductionAmount) {
        this.shouldReductionAmount = shouldReductionAmount;
    }

    /**
     * Returns 1, 2 or 3 only if a caller stored one of them; the value is 0 before set, and any
     * int is accepted.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTermBeginTime() {
        return termBeginTime;
    }

    public void setTermBeginTime(String termBeginTime) {
        this.termBeginTime = termBeginTime;
    }

    public int getTermDays() {
        return termDays;
    }

    /**
     * Term length in days, kept apart from termBeginTime and termEndTime. Nothing keeps them
     * consistent, so a 31 stored here beside begin and end strings 30 days apart is accepted as
     * is.
     */
    public void setTermDays(int termDays) {
        this.termDays = termDays;
    }

    public String getTermEndTime() {
        return termEndTime;
    }

    public void setTermEndTime(String termEndTime) {
        this.termEndTime = termEndTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public String getImUsername() {
        return imUsername;
    }

    /**
     * Stored alongside userName and phoneNumber with no link enforced between them.
     */
    public void setImUsername(String imUsername) {
        this.imUsername = imUsername;
    }
}
