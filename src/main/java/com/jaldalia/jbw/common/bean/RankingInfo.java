/*
 * Holds one ranking row as six strings and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens the fields, and CREATOR rebuilds them through the Parcel
 * constructor, which reads them back in the same sequence.
 */
package com.jaldalia.jbw.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 排行，order 为名次，walkNul 日均步数，wanbulv 万步率
 */
public class RankingInfo implements Parcelable {
    private String order;
    private String headImg;
    private String name;
    private String walkNul;
    private String wanbulv;
    private String bmi;

    public String getOrder() { return order; }
    public String getHeadImg() { return headImg; }
    public String getName() { return name; }
    public String getWalkNul() { return walkNul; }
    public String getWanbulv() { return wanbulv; }
    public String getBmi() { return bmi; }

    /**
     * Leaves every field null; in the shown code only the Parcel constructor assigns them.
     */
    public RankingInfo() {
    }

    @Override
    public int describeContents() {
        // Zero, because the object carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence must match the read sequence in the Parcel constructor field for
        // field, since strings are read back purely by position; swapping two lines here would put
        // one value into another field without any error.
        dest.writeString(this.order);
        dest.writeString(this.headImg);
        dest.writeString(this.name);
        dest.writeString(this.walkNul);
        dest.writeString(this.wanbulv);
        dest.writeString(this.bmi);
    }

    protected RankingInfo(Parcel in) {
        this.order = in.readString();
        this.headImg = in.readString();
        this.name = in.readString();
        this.walkNul = in.readString();
        this.wanbulv = in.readString();
        this.bmi = in.readString();
    }

    public static final Parcelable.Creator<RankingInfo> CREATOR = new Parcelable.Creator<RankingInfo>() {
        @Override
        public RankingInfo createFromParcel(Parcel source) {
            return new RankingInfo(source);
        }

        @Override
        public RankingInfo[] newArray(int size) {
            return new RankingInfo[size];
        }
    };
}
