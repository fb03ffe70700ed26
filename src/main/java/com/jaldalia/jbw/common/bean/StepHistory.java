/*
 * Holds one step history record (id, competition and week dates, km, step number and calorie) as
 * plain strings and makes it a Parcelable. Values are kept exactly as set, with no parsing or
 * conversion here. writeToParcel and the Parcel constructor both walk the six fields in
 * declaration order, and that shared order is the only contract between them.
 */
package com.jaldalia.jbw.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StepHistory implements Parcelable {

    /**
     * All six fields are strings, so callers must parse numeric values such as km or stepNumber
     * themselves, and any field may be null.
     */
    private String id;
    private String competitionDate;
    private String km;
    private String weekDate;
    private String stepNumber;
    private String calorie;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompetitionDate() {
        return competitionDate;
    }

    public void setCompetitionDate(String competitionDate) {
        this.competitionDate = competitionDate;
    }

    public String getKm() {
        return km;
    }

    public void setKm(String km) {
        this.km = km;
    }

    public String getWeekDate() {
        return weekDate;
    }

    public void setWeekDate(String weekDate) {
        this.weekDate = weekDate;
    }

    public String getStepNumber() {
        return stepNumber;
    }

    public void setStepNumber(String stepNumber) {
        this.stepNumber = stepNumber;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, competitionDate, km, weekDate, stepNumber and calorie in that order. A new field
     * must be added at the same position here and in the Parcel constructor; otherwise every later
     * field is read shifted by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.competitionDate);
        dest.writeString(this.km);
        dest.writeString(this.weekDate);
        dest.writeString(this.stepNumber);
        dest.writeString(this.calorie);
    }

    public StepHistory() {
    }

    protected StepHistory(Parcel in) {
        this.id = in.readString();
        this.competitionDate = in.readString();
        this.km = in.readString();
        this.weekDate = in.readString();
        this.stepNumber = in.readString();
        this.calorie = in.readString();
    }

    public static final Parcelable.Creator<StepHistory> CREATOR = new Parcelable.Creator<StepHistory>() {
        @Override
        public StepHistory createFromParcel(Parcel source) {
            return new StepHistory(source);
        }

        @Override
        public StepHistory[] newArray(int size) {
            return new StepHistory[size];
        }
    };
}
