/*
 * Plain data holder for one scenic spot, with five string fields and a getter for each; readCount
 * is kept as text, not a number.
 */
package com.jaldalia.jbw.common.bean;

/**
 * 景点，context 为 HTML
 */
public class ScenicSpotInfo {
    private String id;
    private String title;
    private String image;
    private String context;
    private String readCount;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getImage() { return image; }
    public String getContext() { return context; }
    public String getReadCount() { return readCount; }
}
