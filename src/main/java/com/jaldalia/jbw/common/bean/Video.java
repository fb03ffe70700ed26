/*
 * Plain data holder for one video; every field is a string, and readCount has no getter, so only
 * four fields can be read.
 */
package com.jaldalia.jbw.common.bean;

/**
 * 视频
 */
public class Video {
    private String id;
    private String title;
    private String image;
    private String videoUrl;
    private String readCount;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getImage() { return image; }
    public String getVideoUrl() { return videoUrl; }
}
