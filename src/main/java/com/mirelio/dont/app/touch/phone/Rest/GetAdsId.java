/*
 * Reads fixed keys from the private "myPref" preferences file through the held activity, one key
 * per method. Each call looks the file up again instead of caching it, so it sees the latest
 * committed value. Missing keys give null for strings, false for booleans and 0 for the integer.
 * Nothing here writes, so values exist only once something stores these exact key names.
 */
package com.mirelio.dont.app.touch.phone.Rest;

import android.app.Activity;
import android.content.Context;

public class GetAdsId {

    /**
     * Used only as a Context to open the preferences file, and held for as long as this object
     * lives.
     */
    Activity activity;

    public GetAdsId(Activity activity) {
        this.activity = activity;
    }

    public String mPrefFBInterstitial1() {
        return activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("FBINTERSTITIAL1", null);
    }

    public String mPrefFBInterstitial2() {
        return activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("FBINTERSTITIAL2", null);
    }

    public String mPrefFBInterstitial3() {
        return activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("FBINTERSTITIAL3", null);
    }

    public String mPrefFBNative() {
        return activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("FBNATIVE", null);
    }

    public String mPrefFBNativeBanner() {
        return activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("FBNATIVEBANNER", null);
    }

    public String mPrefGoogleBanner() {
        return activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("GOOGLEBANNER", null);
    }

    public String mPrefGoogleInterstitial1() {
        return activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("GOOGLEINTERSTITIAL1", null);
    }

    public String mPrefGoogleInterstitial2() {
        return activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("GOOGLEINTERSTITIAL2", null);
    }

    public String mPrefGoogleInterstitial3() {
        return activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("GOOGLEINTERSTITIAL3", null);
    }

    public String mPrefGoogleNative() {
        return activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("GOOGLENATIVE", null);
    }

    public String mPrefPrivacyLink() {
        return activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("PRIVACYLINK", null);
    }

    public String mPrefShareContent() {
        return activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("SHARECONTENT", null);
    }

    public String mPrefPackageName() {
        return activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("PACKAGENAME", null);
    }

    /**
     * Reads the key APPMOREURL, and mPrefApplicastionBanner reads BANNER; the key names do not
     * follow the method names.
     */
    public String mPrefApplicastionUrl() {
        return activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("APPMOREURL", null);
    }

    public String mPrefApplicastionBanner() {
        return activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("BANNER", null);
    }

    /**
     * The boxed Boolean and Integer results are never null here, since each read supplies a
     * default.
     */
    public Boolean mPreCHARGER() {
        return activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).getBoolean("ISCHARGER", false);
    }

    public Integer mprechargerFlag2() {
        return activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).getInt("ISFLAG2", 0);
    }

    public Boolean vCHARGER() {
        return activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).getBoolean("CHARGER", false);
    }

    /**
     * The key is spelled PROXIMTY; any writer must use the same spelling or this returns false.
     */
    public Boolean vPROXIMTY() {
        return activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).getBoolean("PROXIMTY", false);
    }

    public Boolean vMOTION() {
        return activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).getBoolean("MOTION", false);
    }
}
