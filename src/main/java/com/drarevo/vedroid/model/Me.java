/*
 * Holds the user's profile as a cached static instance. getInstance loads it through
 * DataManager.getMe on first use, and clearInstance drops the cache so the next call reads the
 * stored copy again, which the tests rely on between cases. The @Expose fields are the ones
 * DataManager's Gson writes and reads, and Serializable lets a profile travel in an Intent extra.
 */
package com.drarevo.vedroid.model;

import android.content.Context;

import com.drarevo.vedroid.util.DataManager;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

public class Me implements Serializable {

    private static Me instance;

    @Expose
    private String name;
    @Expose
    private Date date;
    @Expose
    private String photo;

    public static Me getInstance(Context context) {
        // While no profile is stored the loaded value is null, so every call retries the read
        // until one exists.
        if (instance == null) instance = DataManager.getMe(context);
        return instance;
    }

    public static void clearInstance() {
        instance = null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
