/*
 * Holds a withdrawal's id, amount and creation date as text.
 */
package com.jaldalia.jbw.common.bean;

/**
 * 提现结果
 */
public class Cash {
    private String id;
    private String money;
    private String createDate;
}
