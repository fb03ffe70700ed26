/*
 * Plain data holder for a teacher; id has no getter, so only name, image and remark are readable.
 */
package com.jaldalia.jbw.common.bean;

/**
 * 老师
 */
public class Teacher {
    private String id;
    private String name;
    private String image;
    private String remark;

    public String getName() { return name; }
    public String getImage() { return image; }
    public String getRemark() { return remark; }
}
