/*
 * Carries four string values that Gson parses from the JSON keys lw, sd, hq and hd, with a getter
 * and a setter for each. It implements Parcelable so the object can pass through an Android
 * Parcel, which writes the fields in the order lw, sd, hq, hd and rebuilds them in that same
 * order.
 */
package com.ch7.bbtvlibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Files implements Parcelable {
    @SerializedName("lw")
    @Expose
    private String lw;
    @SerializedName("sd")
    @Expose
    private String sd;
    @SerializedName("hq")
    @Expose
    private String hq;
    @SerializedName("hd")
    @Expose
    private String hd;

    public String getLw() {
        return lw;
    }

    public void setLw(String lw) {
        this.lw = lw;
    }

    public String getSd() {
        return sd;
    }

    public void setSd(String sd) {
        this.sd = sd;
    }

    public String getHq() {
        return hq;
    }

    public void setHq(String hq) {
        this.hq = hq;
    }

    public String getHd() {
        return hd;
    }

    public void setHd(String hd) {
        this.hd = hd;
    }

    /*Parcelable interface*/
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor below, so a new field must
        // be added at the same position in both.
        dest.writeString(this.lw);
        dest.writeString(this.sd);
        dest.writeString(this.hq);
        dest.writeString(this.hd);
    }

    /**
     * A null field is written and read back as null, since writeString and readString both accept
     * it.
     */
    protected Files(Parcel in) {
        lw = in.readString();
        sd = in.readString();
        hq = in.readString();
        hd = in.readString();
    }

    public static final Parcelable.Creator<Files> CREATOR = new Parcelable.Creator<Files>() {
        @Override
        public Files createFromParcel(Parcel source) {
            return new Files(source);
        }

        @Override
        public Files[] newArray(int size) {
            return new Files[size];
        }
    };
}
