/*
 * A ranking response that extends BaseListResp of RankingInfo, adds one separate entry, myData,
 * and can travel through a Parcel.
 */
package com.jaldalia.jbw.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.bean.BaseListResp;

/**
 *@explain 排行
 */

public class RespRankingInfo  extends BaseListResp<RankingInfo> implements Parcelable {
    /**
     * A single RankingInfo kept apart from the inherited list.
     */
    private RankingInfo myData;

    public RankingInfo getMyData() {
        return myData;
    }

    public void setMyData(RankingInfo myData) {
        this.myData = myData;
    }

    public RespRankingInfo() {
    }

    /**
     * Compares the inherited error_code with 50001 and returns true only on that exact value.
     */
    public boolean isShowMessage(){
        return 50001==this.error_code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel carries myData alone; the protected constructor reads it back with RankingInfo's
     * class loader.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.myData, flags);
    }

    protected RespRankingInfo(Parcel in) {
        this.myData = in.readParcelable(RankingInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<RespRankingInfo> CREATOR = new Parcelable.Creator<RespRankingInfo>() {
        @Override
        public RespRankingInfo createFromParcel(Parcel source) {
            return new RespRankingInfo(source);
        }

        @Override
        public RespRankingInfo[] newArray(int size) {
            return new RespRankingInfo[size];
        }
    };
}
