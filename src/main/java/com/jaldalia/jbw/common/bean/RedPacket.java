/*
 * Plain data holder for one red packet: seven string fields with getters only. Because type is a
 * String, its codes arrive as text such as "1" rather than as an int.
 */
package com.jaldalia.jbw.common.bean;

/**
 * 红包，type：1 现金，2 兑换码，3 优惠券；日期为显示文字
 */
public class RedPacket {
    private String type;
    private String money;
    private String codeName;
    private String title;
    private String remark;
    private String beginDate;
    private String endDate;

    public String getType() { return type; }
    public String getMoney() { return money; }
    public String getCodeName() { return codeName; }
    public String getTitle() { return title; }
    public String getRemark() { return remark; }
    public String getBeginDate() { return beginDate; }
    public String getEndDate() { return endDate; }
}
