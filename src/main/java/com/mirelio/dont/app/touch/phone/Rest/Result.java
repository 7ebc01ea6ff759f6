/*
 * Gson model for one JSON object whose values are all strings. Each field is bound to a JSON key
 * by @SerializedName, so the Java field name does not matter for parsing, but the JSON key case
 * must match exactly. Keys absent from the JSON leave their field null, and every getter returns
 * the field as stored with no checks. Several JSON names match keys that GetAdsId reads, e.g.
 * GoogleBanner and GOOGLEBANNER.
 */
package com.mirelio.dont.app.touch.phone.Rest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("AppName")
    @Expose
    private String appName;
    /**
     * The field starts with a lowercase a, yet the accessors are getAPIKey and setAPIKey; the JSON
     * key is APIKey.
     */
    @SerializedName("APIKey")
    @Expose
    private String aPIKey;
    @SerializedName("PackageName")
    @Expose
    private String packageName;
    @SerializedName("MoreAppLink")
    @Expose
    private String moreAppLink;
    @SerializedName("ShareContent")
    @Expose
    private String shareContent;
    @SerializedName("PrivacyLink")
    @Expose
    private String privacyLink;
    @SerializedName("GoogleNative")
    @Expose
    private String googleNative;
    @SerializedName("GoogleBanner")
    @Expose
    private String googleBanner;
    @SerializedName("GoogleInterstitial1")
    @Expose
    private String googleInterstitial1;
    @SerializedName("GoogleInterstitial2")
    @Expose
    private String googleInterstitial2;
    @SerializedName("GoogleInterstitial3")
    @Expose
    private String googleInterstitial3;
    @SerializedName("FBNativeBanner")
    @Expose
    private String fBNativeBanner;
    @SerializedName("FBNative")
    @Expose
    private String fBNative;
    @SerializedName("FBInterstitial1")
    @Expose
    private String fBInterstitial1;
    @SerializedName("FBInterstitial2")
    @Expose
    private String fBInterstitial2;
    @SerializedName("FBInterstitial3")
    @Expose
    private String fBInterstitial3;
    /**
     * Interstitial, Native and Banner are separate keys from the Google- and FB-prefixed ones and
     * fill different fields.
     */
    @SerializedName("Interstitial")
    @Expose
    private String interstitial;
    /**
     * Named with a leading underscore because native is a Java keyword; the JSON key Native still
     * maps here through the annotation.
     */
    @SerializedName("Native")
    @Expose
    private String _native;
    @SerializedName("Banner")
    @Expose
    private String banner;
    @SerializedName("IconLink")
    @Expose
    private String iconLink;
    /**
     * OneSignalAppId is read like every other key; no default is filled in if it is absent.
     */
    @SerializedName("OneSignalAppId")
    @Expose
    private String oneSignalAppId;

    public String getMoreAppLink() {
        return moreAppLink;
    }

    public void setMoreAppLink(String moreAppLink) {
        this.moreAppLink = moreAppLink;
    }

    public String getAPIKey() {
        return aPIKey;
    }

    public void setAPIKey(String aPIKey) {
        this.aPIKey = aPIKey;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getFBInterstitial1() {
        return fBInterstitial1;
    }

    public void setFBInterstitial1(String fBInterstitial1) {
        this.fBInterstitial1 = fBInterstitial1;
    }

    public String getFBInterstitial2() {
        return fBInterstitial2;
    }

    public void setFBInterstitial2(String fBInterstitial2) {
        this.fBInterstitial2 = fBInterstitial2;
    }

    public String getFBInterstitial3() {
        return fBInterstitial3;
    }

    public void setFBInterstitial3(String fBInterstitial3) {
        this.fBInterstitial3 = fBInterstitial3;
    }

    public String getFBNative() {
        return fBNative;
    }

    public void setFBNative(String fBNative) {
        this.fBNative = fBNative;
    }

    public String getFBNativeBanner() {
        return fBNativeBanner;
    }

    public void setFBNativeBanner(String fBNativeBanner) {
        this.fBNativeBanner = fBNativeBanner;
    }

    public String getGoogleBanner() {
        return googleBanner;
    }

    public void setGoogleBanner(String googleBanner) {
        this.googleBanner = googleBanner;
    }

    public String getGoogleInterstitial1() {
        return googleInterstitial1;
    }

    public void setGoogleInterstitial1(String googleInterstitial1) {
        this.googleInterstitial1 = googleInterstitial1;
    }

    public String getGoogleInterstitial2() {
        return googleInterstitial2;
    }

    public void setGoogleInterstitial2(String googleInterstitial2) {
        this.googleInterstitial2 = googleInterstitial2;
    }

    public String getGoogleInterstitial3() {
        return googleInterstitial3;
    }

    public void setGoogleInterstitial3(String googleInterstitial3) {
        this.googleInterstitial3 = googleInterstitial3;
    }

    public String getGoogleNative() {
        return googleNative;
    }

    public void setGoogleNative(String googleNative) {
        this.googleNative = googleNative;
    }

    public String getIconLink() {
        return iconLink;
    }

    public void setIconLink(String iconLink) {
        this.iconLink = iconLink;
    }

    public String getInterstitial() {
        return interstitial;
    }

    public void setInterstitial(String interstitial) {
        this.interstitial = interstitial;
    }

    /**
     * Exposes _native under the conventional name; Gson reads and writes the field, not this
     * getter, when parsing.
     */
    public String getNative() {
        return _native;
    }

    public void setNative(String _native) {
        this._native = _native;
    }

    public String getOneSignalAppId() {
        return oneSignalAppId;
    }

    public void setOneSignalAppId(String oneSignalAppId) {
        this.oneSignalAppId = oneSignalAppId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPrivacyLink() {
        return privacyLink;
    }

    public void setPrivacyLink(String privacyLink) {
        this.privacyLink = privacyLink;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }
}
