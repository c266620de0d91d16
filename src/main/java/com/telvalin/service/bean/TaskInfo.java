/*
 * Describes one task record. Task kinds include charging, car finding, recharge, official purchase
 * and rental delivery or pickup, and alarms. Each record holds its status and type codes, seller
 * contact, pickup coordinates and addresses, cost-submission flags, times, cancel details and H5
 * page links. All members are plain fields behind accessors. Nothing is computed, and the address
 * lists and single address are stored and returned by reference. Several int flags have both an
 * is-prefixed and a get-prefixed getter reading the same field, and isSubmitCost has two setters
 * writing it.
 */
package com.telvalin.service.bean;

import java.util.List;

/**
 * 购车任务详情信息
 */

public class TaskInfo {

    /**
     * 存储车辆的标识,规定值为1：公务租车待交付  2：公务租车待收车 3：公务购车待交付 4：公务购车待收车 5：充值待收车 6：找车任务 7.续充任务
     */
    private int taskStatus;
    /**
     * 任务ID
     */
    private int taskId;

    /**
     * 任务状态描述
     */
    private String taskStatusDesc;

    /**
     * 车辆充值时间
     */
    private String rechargedTime;

    /**
     * 卖方姓名
     */
    private String userName;

    /**
     * 卖方手机号
     */
    private String userPhone;

    /**
     * 是否提交找车费用，1表示已提交，0表示未提交
     */
    private int isSubmitFoundCarCost;

    /**
     * 是否是充值收车费用，1表示已提交，0表示未提交
     */
    private int isSubmitRechargingCost;


    /**
     * 放车地址
     */
    private String pickupAddress;


    /**
     * 车辆的剩余电量续航
     */
    private String remainderRange;


    /**
     * 充值费用或续充费用
     */
    private String estimateIncome;

    /**
     * 任务的标题
     */
    private String taskTitle;
    /**
     * Numeric car key, 0 until set.
     */
    private int carId;

    /**
     * Time fields do not share one type: this, createTime, endTime and useCarTime are longs,
     * deliverTime is an int, and rechargedTime and reserveTime are Strings.
     */
    private long sendOrderTime;

    private long endTime;

    /**
     * 放车的纬度
     */
    private double pickupLatitude;
    /**
     * 放车的经度
     */
    private double pickupLongitude;

    /**
     * 收车地址
     */
    private List<AddressInfo> takebackAddress;
    /**
     * 充值或续充的地址列表
     */
    private List<AddressInfo> energyAddress;
    /**
     * 任务创建时间
     */
    private long createTime;

    /**
     * The order id is a String here, while RentDeliverContractInfo keeps its orderId as an int, so
     * values passed between the two need conversion.
     */
    private String orderId;

    /**
     * 是否提交费用
     */
    private int isSubmitCost;

    /**
     * 提交费用h5地址
     */
    private String submitCostUrl;
    /**
     * 任务类型1.充值任务；2.找车任务；3.续充任务 4.公务购车交付 5.公务购车待收车 6.公务租车待交付 7.公务租车待收车 8.异常警报
     */
    private int taskType;

    /**
     * 购车定制-任务生成时间：委托时间，审核后的发车时间
     * 异常告警-发布时间
     * 租车-创建时间（即合同创建时间）
     */
    private long useCarTime;

    /**
     * 任务取消时的取消类型
     */
    private String cancelType;

    /**
     * 任务取消时的原因
     */
    private String cancelReason;

    /**
     * 发车时返回的车所在地址
     */
    private AddressInfo sendOrderAddressInfo;

    /**
     * H5详情页地址
     */
    private String detailWebUrl;

    /**
     * 是否延迟：0-未延迟，1-离回传还差30分钟 2-已经延迟
     */
    private int isDelay;

    /**
     * 是否失败：0-未失败，1-已失败
     */
    private int isFailure;

    /**
     * 延迟提醒
     */
    private String delayNotice;

    /**
     * 租车的公里数
     */
    private double pickupKilometres;

    /**
     * 收车的公里数
     */
    private double deliverKilometres;

    /**
     * 收车地址
     */
    private String deliverAddress;

    /**
     * 交付时的车辆里程
     */
    private String mileage;

    /**
     * 收车的时间
     */
    private int deliverTime;

    /**
     * 预计用车时间
     */
    private String reserveTime;

    /**
     * 车牌号
     */
    private String plateNumber;

    /**
     * Status codes and taskType codes number the same work differently. Official rental pending
     * delivery is status 1 but type 6, and 6 as a status means a car-finding task, so check which
     * field is being read.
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

    public String getTaskStatusDesc() {
        return taskStatusDesc;
    }

    public void setTaskStatusDesc(String taskStatusDesc) {
        this.taskStatusDesc = taskStatusDesc;
    }

    /**
     * A fresh object reads 0, which matches none of the documented types 1 to 8.
     */
    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * Returns an int despite the is prefix. JavaBeans introspection treats is-prefixed methods as
     * getters only when they return boolean, so getIsSubmitFoundCarCost, which reads the same
     * field, is the one bean tools see.
     */
    public int isSubmitFoundCarCost() {
        return isSubmitFoundCarCost;
    }

    /**
     * A fresh object reads 0, which the field documents as not submitted. Any int is stored, not
     * only 0 or 1.
     */
    public void setIsSubmitFoundCarCost(int isSubmitFoundCarCost) {
        this.isSubmitFoundCarCost = isSubmitFoundCarCost;
    }

    public int isSubmitRechargingCost() {
        return isSubmitRechargingCost;
    }

    public void setIsSubmitRechargingCost(int isSubmitRechargingCost) {
        this.isSubmitRechargingCost = isSubmitRechargingCost;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    /**
     * Coordinates are doubles defaulting to 0.0, which is itself a valid position, so an unset
     * point cannot be told from a real zero coordinate.
     */
    public double getPickupLongitude() {
        return pickupLongitude;
    }

    public void setPickupLongitude(double pickupLongitude) {
        this.pickupLongitude = pickupLongitude;
    }

    public double getPickupLatitude() {
        return pickupLatitude;
    }

    public void setPickupLatitude(double pickupLatitude) {
        this.pickupLatitude = pickupLatitude;
    }

    /**
     * Returns the stored list itself, or null if never set, so changes made through the returned
     * list show up in this object.
     */
    public List<AddressInfo> getTakebackAddress() {
        return takebackAddress;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes by the caller are
     * visible here.
     */
    public void setTakebackAddress(List<AddressInfo> takebackAddress) {
        this.takebackAddress = takebackAddress;
    }

    public List<AddressInfo> getEnergyAddress() {
        return energyAddress;
    }

    public void setEnergyAddress(List<AddressInfo> energyAddress) {
        this.energyAddress = energyAddress;
    }

    public String getRemainderRange() {
        return remainderRange;
    }

    public void setRemainderRange(String remainderRange) {
        this.remainderRange = remainderRange;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getSendOrderTime() {
        return sendOrderTime;
    }

    public void setSendOrderTime(long sendOrderTime) {
        this.sendOrderTime = sendOrderTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getEstimateIncome() {
        return estimateIncome;
    }

    public void setEstimateIncome(String estimateIncome) {
        this.estimateIncome = estimateIncome;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public String getRechargedTime() {
        return rechargedTime;
    }

    public void setRechargedTime(String rechargedTime) {
        this.rechargedTime = rechargedTime;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * This and getIsSubmitCost read the same field and always return the same value.
     */
    public int isSubmitCost() {
        return isSubmitCost;
    }

    /**
     * This and setIsSubmitCost both write isSubmitCost, so whichever is called last decides the
     * value.
     */
    public void setSubmitCost(int submitCost) {
        isSubmitCost = submitCost;
    }

    public String getSubmitCostUrl() {
        return submitCostUrl;
    }

    public void setSubmitCostUrl(String submitCostUrl) {
        this.submitCostUrl = submitCostUrl;
    }

    public String getCancelType() {
        return cancelType;
    }

    public void setCancelType(String cancelType) {
        this.cancelType = cancelType;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    /**
     * A single address, unlike the takeback and energy lists. It is stored by reference and is
     * null until set.
     */
    public AddressInfo getSendOrderAddressInfo() {
        return sendOrderAddressInfo;
    }

    public void setSendOrderAddressInfo(AddressInfo sendOrderAddressInfo) {
        this.sendOrderAddressInfo = sendOrderAddressInfo;
    }

    /**
     * Its meaning varies by kind of task, so read it together with getTaskType.
     */
    public long getUseCarTime() {
        return useCarTime;
    }

    public void setUseCarTime(long useCarTime) {
        this.useCarTime = useCarTime;
    }

    public String getDetailWebUrl() {
        return detailWebUrl;
    }

    public void setDetailWebUrl(String detailWebUrl) {
        this.detailWebUrl = detailWebUrl;
    }

    /**
     * A fresh object reads 0, meaning not delayed. 1 is the near-deadline warning and 2 is
     * actually delayed, so a simple non-zero test merges the two.
     */
    public int isDelay() {
        return isDelay;
    }

    public void setIsDelay(int delay) {
        isDelay = delay;
    }

    public String getDelayNotice() {
        return delayNotice;
    }

    public void setDelayNotice(String delayNotice) {
        this.delayNotice = delayNotice;
    }

    public int getIsSubmitFoundCarCost() {
        return isSubmitFoundCarCost;
    }

    public int getIsSubmitRechargingCost() {
        return isSubmitRechargingCost;
    }

    public int getIsSubmitCost() {
        return isSubmitCost;
    }

    public void setIsSubmitCost(int isSubmitCost) {
        this.isSubmitCost = isSubmitCost;
    }

    public int getIsDelay() {
        return isDelay;
    }

    public double getPickupKilometres() {
        return pickupKilometres;
    }

    public void setPickupKilometres(double pickupKilometres) {
        this.pickupKilometres = pickupKilometres;
    }

    /**
     * The pickup and deliver kilometre readings are separate doubles, and mileage is a String.
     * Nothing computes distance: readings of 12000.5 and 12350.5 give 350 only if a caller
     * subtracts them.
     */
    public double getDeliverKilometres() {
        return deliverKilometres;
    }

    public void setDeliverKilometres(double deliverKilometres) {
        this.deliverKilometres = deliverKilometres;
    }

    public String getDeliverAddress() {
        return deliverAddress;
    }

    public void setDeliverAddress(String deliverAddress) {
        this.deliverAddress = deliverAddress;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    /**
     * Unlike the long time fields, this is an int, so it cannot hold values past the int range.
     */
    public int getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(int deliverTime) {
        this.deliverTime = deliverTime;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    /**
     * A fresh object reads 0, meaning not failed. Unlike isDelay, this flag has no get-prefixed
     * twin, only this is-prefixed int getter.
     */
    public int isFailure() {
        return isFailure;
    }

    public void setIsFailure(int failure) {
        isFailure = failure;
    }
}
