/*
 * Parcelable profile record holding a name, a date, a drawable resource id for the photo and a
 * description, so it can be passed between screens in an Intent.
 */
package com.drarevo.vedroid.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.annotations.Expose;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Tinder implements Parcelable {

    @Expose
    private String name;
    @Expose
    private Date date;
    @Expose
    private int photo;
    @Expose
    private String des;

    /**
     * Parses the date as day-month-year, so "05-03-1990" becomes 5 March 1990. Any parse failure,
     * including null input, falls back to the current moment.
     */
    public Tinder(String name, String date, int photo, String des) {
        this.name = name;
        this.photo = photo;
        this.des = des;
        try {
            this.date = new SimpleDateFormat("dd-MM-yyyy").parse(date);
        } catch (Exception e) {
            this.date = new Date();
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored date reformatted as month/day/year, not a number of years. For example, 5
     * March 1990 gives "03/05/1990". A null date, which can come from a parcel, makes format
     * throw, and "" is returned.
     */
    public String getAge() {
        try {
            return new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(date);
        } catch (Exception e) {
            Log.i("DEV", e.getMessage());
            return "";
        }
    }

    public int getPhoto() {
        return photo;
    }

    public String getDes() {
        return des;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // A null date is written as -1, because a long cannot hold null.
        dest.writeLong(this.date != null ? this.date.getTime() : -1);
        dest.writeInt(this.photo);
        dest.writeString(this.des);
    }

    /**
     * Fields must be read in the same order writeToParcel writes them. The -1 sentinel is turned
     * back into null.
     */
    protected Tinder(Parcel in) {
        this.name = in.readString();
        long tmpDate = in.readLong();
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.photo = in.readInt();
        this.des = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<Tinder> CREATOR = new Creator<Tinder>() {
        @Override
        public Tinder createFromParcel(Parcel source) {
            return new Tinder(source);
        }

        @Override
        public Tinder[] newArray(int size) {
            return new Tinder[size];
        }
    };
}
