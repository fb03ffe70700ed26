/*
 * Holds one ranking entry as two strings, order and sysCount, and passes it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the two fields
 * in the same order.
 */
package com.jaldalia.jbw.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NowMationRanking implements Parcelable{

    private String order;
    private String sysCount;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getSysCount() {
        return sysCount;
    }

    public void setSysCount(String sysCount) {
        this.sysCount = sysCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes order, then sysCount. The Parcel constructor reads them back by position, so
     * reordering either side would swap the two values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order);
        dest.writeString(this.sysCount);
    }

    public NowMationRanking() {
    }

    protected NowMationRanking(Parcel in) {
        this.order = in.readString();
        this.sysCount = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<NowMationRanking> CREATOR = new Parcelable.Creator<NowMationRanking>() {
        @Override
        public NowMationRanking createFromParcel(Parcel source) {
            return new NowMationRanking(source);
        }

        @Override
        public NowMationRanking[] newArray(int size) {
            return new NowMationRanking[size];
        }
    };
}
