/*
 * Holds an activity's details and answers questions about it: its type, whether the user has
 * registered, whether it is running now and whether sign-up is open. Times arrive as millisecond
 * strings, and toMillis turns each into a long, with 0 for anything unparseable, before comparing
 * it with the current clock. It passes between components as a Parcelable.
 */
package com.jaldalia.jbw.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 活动。type：1 健步走，2 减重，3 其他；日期为毫秒时间戳；userRegister 为 "1" 表示当前用户已报名
 */
public class MotionInfo implements Parcelable {
    private String id;
    private String title;
    private String image;
    private String context;
    private String type;
    private String beginDate;
    private String endDate;
    private String signEndDate;
    /**
     * The only numeric field; it is parcelled with writeInt and readInt.
     */
    private int signUserCount;
    private String readCount;
    private String userRegister;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getImage() { return image; }
    public String getContext() { return context; }
    public String getBeginDate() { return beginDate; }
    public String getEndDate() { return endDate; }
    public String getSignEndDate() { return signEndDate; }

    public String getSignUserCountStr() {
        return String.valueOf(signUserCount);
    }

    public boolean isStepType() {
        return "1".equals(type);
    }

    public boolean isWeightType() {
        return "2".equals(type);
    }

    public boolean isUserRegister() {
        return "1".equals(userRegister);
    }

    /**
     * 进行中：开始时间已到且未过结束时间
     */
    public boolean isConduct() {
        long now = System.currentTimeMillis();
        // Both bounds are inclusive; a missing or unparseable endDate becomes 0 and makes this
        // false, while a bad beginDate lets the start check pass.
        return toMillis(beginDate) <= now && now <= toMillis(endDate);
    }

    /**
     * 报名未截止
     */
    public boolean checkSign() {
        // A signEndDate that fails to parse becomes 0, so sign-up counts as closed.
        return System.currentTimeMillis() <= toMillis(signEndDate);
    }

    private static long toMillis(String timestamp) {
        try {
            // Long.parseLong throws NumberFormatException on null as well as on bad text, so a
            // null date also yields 0.
            return Long.parseLong(timestamp);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public MotionInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten fields in a fixed order, readCount not among them; the Parcel constructor must read
        // signUserCount with readInt at the same ninth position.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.image);
        dest.writeString(this.context);
        dest.writeString(this.type);
        dest.writeString(this.beginDate);
        dest.writeString(this.endDate);
        dest.writeString(this.signEndDate);
        dest.writeInt(this.signUserCount);
        dest.writeString(this.userRegister);
    }

    protected MotionInfo(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.image = in.readString();
        this.context = in.readString();
        this.type = in.readString();
        this.beginDate = in.readString();
        this.endDate = in.readString();
        this.signEndDate = in.readString();
        this.signUserCount = in.readInt();
        this.userRegister = in.readString();
    }

    public static final Parcelable.Creator<MotionInfo> CREATOR = new Parcelable.Creator<MotionInfo>() {
        @Override
        public MotionInfo createFromParcel(Parcel source) {
            return new MotionInfo(source);
        }

        @Override
        public MotionInfo[] newArray(int size) {
            return new MotionInfo[size];
        }
    };
}
