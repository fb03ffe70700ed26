/*
 * Holds a coupon's amount, title, validity dates, remark and code for display, all as strings
 * including the amount; the id has no getter.
 */
package com.jaldalia.jbw.common.bean;

/**
 * 优惠券，日期为显示文字
 */
public class Coupon {
    private String id;
    private String money;
    private String title;
    private String beginDate;
    private String endDate;
    private String remark;
    private String generatedCode;

    public String getMoney() { return money; }
    public String getTitle() { return title; }
    public String getBeginDate() { return beginDate; }
    public String getEndDate() { return endDate; }
    public String getRemark() { return remark; }
    public String getGeneratedCode() { return generatedCode; }
}
