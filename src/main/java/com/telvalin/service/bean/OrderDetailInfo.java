/*
 * Read-only order row that keeps the planned (estimate*) and actual begin and end dates side by
 * side as strings, together with the term length in days.
 */
package com.telvalin.service.bean;

/**
 * 结算单里的一个订单：status 0已取消 1已创建 2已生效 3已结束
 */
public class OrderDetailInfo {

    private String number;
    /**
     * An unset value reads 0, which the code table above reads as cancelled.
     */
    private int status;
    private String estimateBeginDate;
    private String estimateEndDate;
    private String beginDate;
    private String endDate;
    /**
     * An int; 0 when the order carries no term.
     */
    private int termDays;

    public String getNumber() {
        return number;
    }

    public int getStatus() {
        return status;
    }

    public String getEstimateBeginDate() {
        return estimateBeginDate;
    }

    public String getEstimateEndDate() {
        return estimateEndDate;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getTermDays() {
        return termDays;
    }
}
