/*
 * Plain data holder for one ResentRecord; id has no getter, so only money, createDate and status
 * can be read.
 */
package com.jaldalia.jbw.common.bean;

/**
 * 提现记录，createDate 与 status 为显示文字
 */
public class ResentRecord {
    private String id;
    private String money;
    private String createDate;
    private String status;

    public String getMoney() { return money; }
    public String getCreateDate() { return createDate; }
    public String getStatus() { return status; }
}
