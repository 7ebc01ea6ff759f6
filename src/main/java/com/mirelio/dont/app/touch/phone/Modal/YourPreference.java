/*
 * Keeps small app settings in one SharedPreferences file and hands out one lazily built shared
 * instance through getInstance. Each setter writes one key and commits at once. Each getter reads
 * one key and falls back to a fixed default when it is missing: true for the first-launch flag, 0
 * for ints, an empty string for strings and false for booleans. The caller picks every key except
 * the first-launch one, so all these methods share one key space.
 */
package com.mirelio.dont.app.touch.phone.Modal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the private preferences file "YourCustomNamedPreference". Every
 * setter uses commit(), which blocks the calling thread until the write finishes.
 */
public class YourPreference {

    /**
     * Built once in the constructor and reused only by setFirstTimeLaunch; the other setters open
     * a fresh editor on each call.
     */
    SharedPreferences.Editor spEditor;
    private SharedPreferences sharedPreferences;
    private boolean isFirstTime;
    private static final String FIRST_LAUNCH = "firstLaunch";


    /**
     * Holds the shared instance; once it is set, later getInstance calls ignore their context
     * argument and return it.
     */
    private static YourPreference yourPreference;

    public static YourPreference getInstance(Context context) {
        if (yourPreference == null) {
            yourPreference = new YourPreference(context);

        }
        return yourPreference;
    }

    /**
     * Public, so code may build its own instance; it still opens the same named file, so values
     * written through either instance are seen by both.
     */
    public  YourPreference(Context context)
    {
        sharedPreferences = context.getSharedPreferences("YourCustomNamedPreference", Context.MODE_PRIVATE);
        spEditor = sharedPreferences.edit();
    }


    public void setFirstTimeLaunch(boolean isFirstTime) {
        spEditor.putBoolean(FIRST_LAUNCH, isFirstTime);
        spEditor.commit();
    }

    /**
     * Returns true until setFirstTimeLaunch(false) has been committed, so a fresh install counts
     * as a first launch.
     */
    public boolean FirstLaunch() {
        return sharedPreferences.getBoolean(FIRST_LAUNCH, true);
    }

    public void saveData(String key, int value){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public int getData(String key){
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(key, 0);
        }
        return 0;
    }

    /**
     * Stores the int as its decimal text, e.g. 18 becomes "18"; get_text_size hands back that
     * string, or "" if the key was never set, so callers must parse it.
     */
    public void put_text_size(String post_key, int key){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(post_key, String.valueOf(key));
        editor.commit();
    }

    public String get_text_size(String post_key){
        if (sharedPreferences != null) {
            return sharedPreferences.getString(post_key, "");
        }
        return "";
    }

    public void save_tone(String key, int tone){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, tone);
        editor.commit();
    }

    public int get_tone(String post_key){
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(post_key, 0);
        }
        return 0;
    }

    public void save_vol(String key, boolean vol){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, vol);
        editor.commit();
    }

    public boolean get_vol(String post_key){
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean(post_key, false);
        }
        return false;
    }

    /**
     * Same boolean write as save_vol and set_inst; because the key space is shared, the same key
     * passed to two of these methods overwrites one stored value.
     */
    public void set_sw(String key, boolean bol){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, bol);
        editor.commit();
    }

    public boolean get_sw(String post_key){
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean(post_key, false);
        }
        return false;
    }

    public void set_inst(String key, boolean bol){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, bol);
        editor.commit();
    }

    public boolean get_inst(String post_key){
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean(post_key, false);
        }
        return false;
    }

    public void save_pass(String key, String pass){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, pass);
        editor.commit();
    }

    public String get_pass(String post_key){
        if (sharedPreferences != null) {
            return sharedPreferences.getString(post_key, "");
        }
        return "";
    }
}
