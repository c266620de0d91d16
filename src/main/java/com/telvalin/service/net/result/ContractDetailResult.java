/*
 * Holds six text fields and one int status on top of ApiResult's code and message, each behind a
 * plain getter and setter with no checks or conversion. The names are generic and get reused for
 * other data, so the meaning of each field comes from whoever fills it, not from its name.
 */
package com.telvalin.service.net.result;

/**
 * 按车架号查询车型库的结果。QueryBasicVehicleInfoRequest 借用这些字段：title 为推荐车型，
 * address 为品牌，contact 为变速箱，remark 为是否进口，name 为座位数，phone 为年款；
 * status 为推荐车型的动力类型（请求不填时为 0）。
 */
public class ContractDetailResult extends ApiResult {
    /**
     * Every String field starts null and stays null until its setter runs; nothing here
     * substitutes an empty value.
     */
    private String title;
    private String address;
    private String contact;
    private String remark;
    private String name;
    private String phone;
    private int status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
