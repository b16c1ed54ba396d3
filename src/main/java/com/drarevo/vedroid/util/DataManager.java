/*
 * Persists the profile and the ranked list of entries as JSON in the private "data"
 * SharedPreferences. Gson is set to handle only @Expose fields, so a field without that mark is
 * neither stored nor restored. shuffle writes a new random order, getSuper reads it back or falls
 * back to the built-in order, and getTop takes its first three.
 */
package com.drarevo.vedroid.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.drarevo.vedroid.R;
import com.drarevo.vedroid.model.Me;
import com.drarevo.vedroid.model.Tinder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DataManager {

    private static final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new mutable list on every call, so shuffling it leaves later calls unaffected.
     */
    private static List<Tinder> catalogue() {
        return new ArrayList<>(Arrays.asList(
                new Tinder("Alice", "12-03-1990", R.drawable.tinder1, "Hikes."),
                new Tinder("Maria", "05-07-1993", R.drawable.tinder2, "Cooks."),
                new Tinder("Olga", "21-11-1988", R.drawable.tinder3, "Runs."),
                new Tinder("Irina", "30-01-1996", R.drawable.tinder4, "Reads."),
                new Tinder("Sofia", "17-09-1991", R.drawable.tinder5, "Sings."),
                new Tinder("Elena", "08-05-1994", R.drawable.tinder6, "Travels.")));
    }

    public static Me getMe(Context context) {
        // With no "me" key the string is null and Gson gives null, so no profile reads as null.
        return gson.fromJson(prefs(context).getString("me", null), Me.class);
    }

    public static void editMe(Context context, Me me) {
        prefs(context).edit().putString("me", gson.toJson(me)).apply();
    }

    /**
     * Overwrites the stored order; every later getSuper returns this order until the next shuffle.
     */
    public static void shuffle(Context context) {
        List<Tinder> list = catalogue();
        Collections.shuffle(list);
        prefs(context).edit().putString("tinders", gson.toJson(list)).apply();
    }

    public static List<Tinder> getSuper(Context context) {
        String json = prefs(context).getString("tinders", null);
        // Before any shuffle the six entries come back in catalogue order.
        return json == null ? catalogue() : gson.fromJson(json, new TypeToken<List<Tinder>>() {}.getType());
    }

    public static List<Tinder> getTop(Context context) {
        // A view of the first three entries of a fresh list; a list under three entries would
        // throw.
        return getSuper(context).subList(0, 3);
    }
}
