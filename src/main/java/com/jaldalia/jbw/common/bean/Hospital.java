/*
 * Holds a hospital's id, name, images, description, address and phone, all as strings, and passes
 * between components as a Parcelable.
 */
package com.jaldalia.jbw.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 医院
 */
public class Hospital implements Parcelable {
    private String id;
    private String name;
    private String images;
    private String context;
    private String address;
    private String phone;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getImages() { return images; }
    public String getContext() { return context; }
    public String getAddress() { return address; }
    public String getPhone() { return phone; }

    public Hospital() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six strings in a fixed order; the Parcel constructor must read them in exactly this
        // sequence, or values land in the wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.images);
        dest.writeString(this.context);
        dest.writeString(this.address);
        dest.writeString(this.phone);
    }

    /**
     * Mirrors writeToParcel field by field; add or move a field in both places together.
     */
    protected Hospital(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.images = in.readString();
        this.context = in.readString();
        this.address = in.readString();
        this.phone = in.readString();
    }

    /**
     * Android rebuilds instances and arrays from a Parcel through this static CREATOR.
     */
    public static final Parcelable.Creator<Hospital> CREATOR = new Parcelable.Creator<Hospital>() {
        @Override
        public Hospital createFromParcel(Parcel source) {
            return new Hospital(source);
        }

        @Override
        public Hospital[] newArray(int size) {
            return new Hospital[size];
        }
    };
}
