/*
 * Holds a health article's id, title, image, HTML body and timestamp, and passes between
 * components as a Parcelable.
 */
package com.jaldalia.jbw.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 健康知识，context 为 HTML，createDate 为毫秒时间戳
 */
public class FitnessInfo implements Parcelable {
    private String id;
    private String title;
    private String image;
    private String context;
    private String createDate;
    private String readCount;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getContext() { return context; }
    public String getCreateDate() { return createDate; }

    public FitnessInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes five fields, readCount not among them; the Parcel constructor reads the same five
        // in the same order, so both lists must change together.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.image);
        dest.writeString(this.context);
        dest.writeString(this.createDate);
    }

    /**
     * Restores the fields in write order; a field read out of order would receive a neighbour's
     * value.
     */
    protected FitnessInfo(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.image = in.readString();
        this.context = in.readString();
        this.createDate = in.readString();
    }

    /**
     * Android rebuilds instances and arrays from a Parcel through this static CREATOR.
     */
    public static final Parcelable.Creator<FitnessInfo> CREATOR = new Parcelable.Creator<FitnessInfo>() {
        @Override
        public FitnessInfo createFromParcel(Parcel source) {
            return new FitnessInfo(source);
        }

        @Override
        public FitnessInfo[] newArray(int size) {
            return new FitnessInfo[size];
        }
    };
}
