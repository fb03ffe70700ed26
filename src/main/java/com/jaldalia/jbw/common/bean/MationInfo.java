/*
 * Holds a news item's id, title, image, HTML body, timestamp and read count, all as strings, and
 * passes between components as a Parcelable.
 */
package com.jaldalia.jbw.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 资讯，context 为 HTML，createDate 为毫秒时间戳
 */
public class MationInfo implements Parcelable {
    private String id;
    private String title;
    private String image;
    private String context;
    private String createDate;
    private String readCount;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getImage() { return image; }
    public String getContext() { return context; }
    public String getCreateDate() { return createDate; }
    public String getReadCount() { return readCount; }

    public MationInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All six fields are written, readCount included; the Parcel constructor must read them in
        // this order.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.image);
        dest.writeString(this.context);
        dest.writeString(this.createDate);
        dest.writeString(this.readCount);
    }

    /**
     * Reads in write order; any field added to one side must be added to the other at the same
     * position.
     */
    protected MationInfo(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.image = in.readString();
        this.context = in.readString();
        this.createDate = in.readString();
        this.readCount = in.readString();
    }

    /**
     * Android rebuilds instances and arrays from a Parcel through this static CREATOR.
     */
    public static final Parcelable.Creator<MationInfo> CREATOR = new Parcelable.Creator<MationInfo>() {
        @Override
        public MationInfo createFromParcel(Parcel source) {
            return new MationInfo(source);
        }

        @Override
        public MationInfo[] newArray(int size) {
            return new MationInfo[size];
        }
    };
}
