/*
 * Holds one earnings entry's amount, title and display date as strings for listing.
 */
package com.jaldalia.jbw.common.bean;

/**
 * 收益记录，createDate 为显示文字
 */
public class GainRecord {
    private String id;
    private String money;
    private String title;
    private String createDate;

    public String getMoney() { return money; }
    public String getTitle() { return title; }
    public String getCreateDate() { return createDate; }
}
