/*
 * Carries a profession's id and name and can be passed between components as a Parcelable.
 */
package com.jaldalia.jbw.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 职业（数据字典）
 */
public class BusinessInfo implements Parcelable {
    private String id;
    private String name;

    public String getId() { return id; }
    public String getName() { return name; }

    public BusinessInfo() {
    }

    @Override
    public int describeContents() {
        // Zero: the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the Parcel constructor must read id then name in this same sequence.
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected BusinessInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<BusinessInfo> CREATOR = new Parcelable.Creator<BusinessInfo>() {
        @Override
        public BusinessInfo createFromParcel(Parcel source) {
            return new BusinessInfo(source);
        }

        @Override
        public BusinessInfo[] newArray(int size) {
            return new BusinessInfo[size];
        }
    };
}
