/*
 * Holds an ad's image and link URLs; nothing here assigns the fields.
 */
package com.jaldalia.jbw.common.bean;

/**
 * 广告
 */
public class AdvertisementInfo {
    private String id;
    private String imageUrl;
    private String linkUrl;

    public String getImageUrl() { return imageUrl; }
    public String getLinkUrl() { return linkUrl; }
}
