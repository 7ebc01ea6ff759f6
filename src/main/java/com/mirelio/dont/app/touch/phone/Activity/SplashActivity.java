/*
 * Builds a Retrofit client from the api_base_url string and asks once for the app's configuration.
 * Both callbacks end in openNext, so the next screen opens only after the call has ended one way
 * or the other. On a usable reply, the first Result's fields are written to the private "myPref"
 * file before anything else opens, so the next screen can read them. The splash never sets a
 * layout, so it shows nothing while it waits.
 */
package com.mirelio.dont.app.touch.phone.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.mirelio.dont.app.touch.phone.Modal.IntroActivity;
import com.mirelio.dont.app.touch.phone.Modal.YourPreference;
import com.mirelio.dont.app.touch.phone.R;
import com.mirelio.dont.app.touch.phone.Rest.ApiService;
import com.mirelio.dont.app.touch.phone.Rest.ExampleAds;
import com.mirelio.dont.app.touch.phone.Rest.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's start: fetches the app's configuration and stores it under the "myPref" keys that
 * GetAdsId reads, then opens the intro on the first launch and the main screen after that.
 * Offline, or when the call fails, it goes on without the values.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A new client is built on each onCreate. Gson maps the JSON body onto ExampleAds, so the
        // expected field names come from its SerializedName annotations.
        ApiService apiService = new Retrofit.Builder()
                .baseUrl(getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);

        // enqueue runs the call off the main thread.
        apiService.GetAdvertisement().enqueue(new Callback<ExampleAds>() {
            // Retrofit calls onResponse for any HTTP reply, including error codes; for those,
            // body() is null, so nothing is stored.
            @Override
            public void onResponse(Call<ExampleAds> call, Response<ExampleAds> response) {
                ExampleAds ads = response.body();
                // Each level is checked: no body, a missing "Result" key (a null list) or an empty
                // list all skip the write, and earlier values in "myPref" stay as they were.
                if (ads != null && ads.getResult() != null && !ads.getResult().isEmpty()) {
                    // Only the first entry is used; any further entries are ignored.
                    Result result = ads.getResult().get(0);
                    // commit() writes synchronously, so every key is on disk before openNext
                    // starts a screen that reads them.
                    getSharedPreferences("myPref", Context.MODE_PRIVATE).edit()
                            .putString("FBINTERSTITIAL1", result.getFBInterstitial1())
                            .putString("FBINTERSTITIAL2", result.getFBInterstitial2())
                            .putString("FBINTERSTITIAL3", result.getFBInterstitial3())
                            .putString("FBNATIVE", result.getFBNative())
                            .putString("FBNATIVEBANNER", result.getFBNativeBanner())
                            .putString("GOOGLEBANNER", result.getGoogleBanner())
                            .putString("GOOGLEINTERSTITIAL1", result.getGoogleInterstitial1())
                            .putString("GOOGLEINTERSTITIAL2", result.getGoogleInterstitial2())
                            .putString("GOOGLEINTERSTITIAL3", result.getGoogleInterstitial3())
                            .putString("GOOGLENATIVE", result.getGoogleNative())
                            .putString("PRIVACYLINK", result.getPrivacyLink())
                            .putString("SHARECONTENT", result.getShareContent())
                            .putString("PACKAGENAME", result.getPackageName())
                            .putString("APPMOREURL", result.getMoreAppLink())
                            .putString("BANNER", result.getBanner())
                            .commit();
                }
                openNext();
            }

            @Override
            public void onFailure(Call<ExampleAds> call, Throwable t) {
                // Network errors and bodies that cannot be parsed end up here. Navigation still
                // goes on, using whatever "myPref" already holds.
                openNext();
            }
        });
    }

    /**
     * Chooses the screen by YourPreference's first-launch flag, which IntroActivity clears.
     * finish() removes the splash from the back stack, so Back never returns to the blank screen.
     */
    void openNext() {
        if (YourPreference.getInstance(SplashActivity.this).FirstLaunch()) {
            startActivity(new Intent(SplashActivity.this, IntroActivity.class));
        } else {
            startActivity(new Intent(SplashActivity.this, New_Sensor_Activity.class));
        }
        finish();
    }
}
