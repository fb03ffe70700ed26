/*
 * Holds a department's id, name, English name, image, HTML remark and phone, all as strings, and
 * passes between components as a Parcelable.
 */
package com.jaldalia.jbw.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 科室，remark 为 HTML
 */
public class HospitalSection implements Parcelable {
    private String id;
    private String name;
    private String englishName;
    private String image;
    private String remark;
    private String phone;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getEnglishName() { return englishName; }
    public String getImage() { return image; }
    public String getRemark() { return remark; }
    public String getPhone() { return phone; }

    public HospitalSection() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, name, englishName, image, remark, phone must match the read order in
        // the Parcel constructor.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.englishName);
        dest.writeString(this.image);
        dest.writeString(this.remark);
        dest.writeString(this.phone);
    }

    /**
     * Reads the six strings back in write order; a mismatch would shift values into neighbouring
     * fields.
     */
    protected HospitalSection(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.englishName = in.readString();
        this.image = in.readString();
        this.remark = in.readString();
        this.phone = in.readString();
    }

    /**
     * Android rebuilds instances and arrays from a Parcel through this static CREATOR.
     */
    public static final Parcelable.Creator<HospitalSection> CREATOR = new Parcelable.Creator<HospitalSection>() {
        @Override
        public HospitalSection createFromParcel(Parcel source) {
            return new HospitalSection(source);
        }

        @Override
        public HospitalSection[] newArray(int size) {
            return new HospitalSection[size];
        }
    };
}
