/*
 * Holds one video source entry that Gson reads from JSON: its src, its type and its data-res
 * value, all kept as strings. Gson fills the fields through their SerializedName keys. The
 * Parcelable methods let an instance pass between Android components by writing the three strings
 * in a fixed order and reading them back in that same order.
 */
package com.ch7.bbtvlibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bitrate implements Parcelable {
    @SerializedName("src")
    @Expose
    private String src;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * The JSON key contains a hyphen, so it cannot match a Java field name and needs this explicit
     * SerializedName.
     */
    @SerializedName("data-res")
    @Expose
    private String dataRes;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDataRes() {
        return dataRes;
    }

    public void setDataRes(String dataRes) {
        this.dataRes = dataRes;
    }

    /*Parcelable interface*/
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.src);
        dest.writeString(this.type);
        dest.writeString(this.dataRes);
    }

    /**
     * Reads the strings in the order writeToParcel wrote them; changing either order would
     * silently swap fields.
     */
    protected Bitrate(Parcel in) {
        src = in.readString();
        type = in.readString();
        dataRes = in.readString();
    }

    public static final Parcelable.Creator<Bitrate> CREATOR = new Parcelable.Creator<Bitrate>() {
        @Override
        public Bitrate createFromParcel(Parcel source) {
            return new Bitrate(source);
        }

        @Override
        public Bitrate[] newArray(int size) {
            return new Bitrate[size];
        }
    };
}
