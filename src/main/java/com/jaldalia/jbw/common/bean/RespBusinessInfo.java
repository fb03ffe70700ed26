/*
 * A response wrapper that extends BaseResp<Object>, carries a list of BusinessInfo as codeData,
 * and can be sent through a Parcel.
 */
package com.jaldalia.jbw.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.bean.BaseResp;

import java.util.List;

public class RespBusinessInfo  extends BaseResp<Object> implements Parcelable {
    private List<BusinessInfo> codeData;

    public List<BusinessInfo> getCodeData() {
        return codeData;
    }

    public void setCodeData(List<BusinessInfo> codeData) {
        this.codeData = codeData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only codeData goes into the parcel, as a typed list. The protected constructor rebuilds it
     * with BusinessInfo.CREATOR, and a null list comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.codeData);
    }

    public RespBusinessInfo() {
    }

    protected RespBusinessInfo(Parcel in) {
        this.codeData = in.createTypedArrayList(BusinessInfo.CREATOR);
    }

    public static final Parcelable.Creator<RespBusinessInfo> CREATOR = new Parcelable.Creator<RespBusinessInfo>() {
        @Override
        public RespBusinessInfo createFromParcel(Parcel source) {
            return new RespBusinessInfo(source);
        }

        @Override
        public RespBusinessInfo[] newArray(int size) {
            return new RespBusinessInfo[size];
        }
    };
}
