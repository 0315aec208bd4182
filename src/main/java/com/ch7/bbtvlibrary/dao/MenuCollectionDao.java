/*
 * Wraps the list of MenuItem objects found under the JSON key data, as parsed by Gson, and makes
 * the whole list Parcelable.
 */
package com.ch7.bbtvlibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MenuCollectionDao implements android.os.Parcelable {
    /**
     * Starts as an empty list, but the Parcel constructor replaces it with the list it reads back,
     * and setData may replace it with null.
     */
    @SerializedName("data")
    @Expose
    private List<MenuItem> data = new ArrayList<MenuItem>();

    /**
     * 
     * @return
     *     The data
     */
    public List<MenuItem> getData() {
        return data;
    }

    /**
     * 
     * @param data
     *     The data
     */
    public void setData(List<MenuItem> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }

    protected MenuCollectionDao(Parcel in) {
        // Rebuilds the list with MenuItem.CREATOR, so it reads exactly what writeTypedList wrote
        // above; both sides must use the same element type.
        data = in.createTypedArrayList(MenuItem.CREATOR);
    }

    public static final Parcelable.Creator<MenuCollectionDao> CREATOR = new Parcelable.Creator<MenuCollectionDao>() {
        @Override
        public MenuCollectionDao createFromParcel(Parcel source) {
            return new MenuCollectionDao(source);
        }

        @Override
        public MenuCollectionDao[] newArray(int size) {
            return new MenuCollectionDao[size];
        }
    };
}
