/*
 * Holds pairs of body-check readings (height, weight, bmi, hipline, waistline, blood pressure and
 * blood glucose), each as a string with a 1 and a 2 variant, and makes the set a Parcelable.
 * Nothing here relates a 1 value to its 2 value or computes one value from another; bmi1 and bmi2
 * are stored as given, not derived from height and weight. Transfer through a Parcel depends on
 * writeToParcel and the Parcel constructor visiting all fourteen fields in one identical order.
 */
package com.jaldalia.jbw.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TiJian implements Parcelable {
    /**
     * Each measurement is a numbered pair. The class gives no meaning to 1 versus 2, so callers
     * decide which reading goes in which field.
     */
    private String height1;
    private String height2;
    private String weight1;
    private String weight2;
    private String bmi1;
    private String bmi2;
    private String hipline1;
    private String hipline2;
    private String waistline1;
    private String waistline2;
    private String bloodPressure1;
    private String bloodPressure2;
    private String bloodGlucose1;
    private String bloodGlucose2;

    /**
     * Getters and setters are pure field access with no validation, so null, empty or non-numeric
     * strings pass through unchanged.
     */
    public String getHeight1() { return height1; }
    public void setHeight1(String height1) { this.height1 = height1; }
    public String getHeight2() { return height2; }
    public void setHeight2(String height2) { this.height2 = height2; }

    public String getWeight1() { return weight1; }
    public void setWeight1(String weight1) { this.weight1 = weight1; }
    public String getWeight2() { return weight2; }
    public void setWeight2(String weight2) { this.weight2 = weight2; }

    public String getBmi1() { return bmi1; }
    public void setBmi1(String bmi1) { this.bmi1 = bmi1; }
    public String getBmi2() { return bmi2; }
    public void setBmi2(String bmi2) { this.bmi2 = bmi2; }

    public String getHipline1() { return hipline1; }
    public void setHipline1(String hipline1) { this.hipline1 = hipline1; }
    public String getHipline2() { return hipline2; }
    public void setHipline2(String hipline2) { this.hipline2 = hipline2; }

    public String getWaistline1() { return waistline1; }
    public void setWaistline1(String waistline1) { this.waistline1 = waistline1; }
    public String getWaistline2() { return waistline2; }
    public void setWaistline2(String waistline2) { this.waistline2 = waistline2; }

    public String getBloodPressure1() { return bloodPressure1; }
    public void setBloodPressure1(String bloodPressure1) { this.bloodPressure1 = bloodPressure1; }
    public String getBloodPressure2() { return bloodPressure2; }
    public void setBloodPressure2(String bloodPressure2) { this.bloodPressure2 = bloodPressure2; }

    public String getBloodGlucose1() { return bloodGlucose1; }
    public void setBloodGlucose1(String bloodGlucose1) { this.bloodGlucose1 = bloodGlucose1; }
    public String getBloodGlucose2() { return bloodGlucose2; }
    public void setBloodGlucose2(String bloodGlucose2) { this.bloodGlucose2 = bloodGlucose2; }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the pairs in declaration order, with the 1 field before the 2 field each time. Parcel
     * strings are read by position, so swapping two lines here without swapping them in the
     * constructor would silently exchange those values; for example, height1 would arrive in
     * height2.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.height1);
        dest.writeString(this.height2);
        dest.writeString(this.weight1);
        dest.writeString(this.weight2);
        dest.writeString(this.bmi1);
        dest.writeString(this.bmi2);
        dest.writeString(this.hipline1);
        dest.writeString(this.hipline2);
        dest.writeString(this.waistline1);
        dest.writeString(this.waistline2);
        dest.writeString(this.bloodPressure1);
        dest.writeString(this.bloodPressure2);
        dest.writeString(this.bloodGlucose1);
        dest.writeString(this.bloodGlucose2);
    }

    public TiJian() {
    }

    /**
     * Reads the fourteen strings back in the same order writeToParcel wrote them.
     */
    protected TiJian(Parcel in) {
        this.height1 = in.readString();
        this.height2 = in.readString();
        this.weight1 = in.readString();
        this.weight2 = in.readString();
        this.bmi1 = in.readString();
        this.bmi2 = in.readString();
        this.hipline1 = in.readString();
        this.hipline2 = in.readString();
        this.waistline1 = in.readString();
        this.waistline2 = in.readString();
        this.bloodPressure1 = in.readString();
        this.bloodPressure2 = in.readString();
        this.bloodGlucose1 = in.readString();
        this.bloodGlucose2 = in.readString();
    }

    /**
     * Android calls this to rebuild a TiJian or to allocate an array of them.
     */
    public static final Parcelable.Creator<TiJian> CREATOR = new Parcelable.Creator<TiJian>() {
        @Override
        public TiJian createFromParcel(Parcel source) {
            return new TiJian(source);
        }

        @Override
        public TiJian[] newArray(int size) {
            return new TiJian[size];
        }
    };
}
