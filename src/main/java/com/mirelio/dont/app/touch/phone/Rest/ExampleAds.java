/*
 * Gson fills the private list from the JSON key "Result". getResult returns that list as it is,
 * which is null when the key is absent.
 */
package com.mirelio.dont.app.touch.phone.Rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The body of ApiService.GetAdvertisement(): the app's configuration, one Result per entry.
 */
public class ExampleAds {

    @SerializedName("Result")
    @Expose
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }
}
