/*
 * Holds the wallet balance as a string, read through getMoney.
 */
package com.jaldalia.jbw.common.bean;

/**
 * 钱包余额
 */
public class IncomeInfo {
    private String money;

    public String getMoney() { return money; }
}
