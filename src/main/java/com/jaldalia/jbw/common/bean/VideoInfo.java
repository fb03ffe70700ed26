/*
 * Groups a list of Video objects under one title; id has no getter.
 */
package com.jaldalia.jbw.common.bean;

import java.util.List;

/**
 * 视频分组，title 为分组名
 */
public class VideoInfo {
    private String id;
    private String title;
    private List<Video> list;

    public String getTitle() { return title; }
    public List<Video> getList() { return list; }
}
