/*
 * Carries one menu entry's title and url. Gson fills the two fields from the JSON keys title and
 * url, and the Parcelable methods copy them through a Parcel. writeToParcel and the Parcel
 * constructor must keep the same order, title then url, or the two values swap on reading.
 */
package com.ch7.bbtvlibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One menu entry of MenuCollectionDao.
 */
public class MenuItem implements Parcelable {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
    }

    protected MenuItem(Parcel in) {
        title = in.readString();
        url = in.readString();
    }

    public static final Parcelable.Creator<MenuItem> CREATOR = new Parcelable.Creator<MenuItem>() {
        @Override
        public MenuItem createFromParcel(Parcel source) {
            return new MenuItem(source);
        }

        @Override
        public MenuItem[] newArray(int size) {
            // Returns an array of nulls of the requested length, which Parcel fills when it reads
            // a typed array.
            return new MenuItem[size];
        }
    };
}
