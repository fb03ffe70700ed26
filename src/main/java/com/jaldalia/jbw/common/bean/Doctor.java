/*
 * Holds a doctor's name, image, title and remark for display; the id is kept but has no getter.
 */
package com.jaldalia.jbw.common.bean;

/**
 * 医生，position 为职称
 */
public class Doctor {
    private String id;
    private String name;
    private String image;
    private String position;
    private String remark;

    public String getName() { return name; }
    public String getImage() { return image; }
    public String getPosition() { return position; }
    public String getRemark() { return remark; }
}
