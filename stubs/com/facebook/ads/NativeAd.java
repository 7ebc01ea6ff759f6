/*
 * Stand-in for the ad service's SDK, which this build cannot have: only the members that the
 * app calls. A load reports loaded to its listener at once, and a show reports shown, then closed.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoaded(this);
    }

    /**
     * Fixed text; the real getter gives the loaded ad's advertiser name.
     */
    public String getAdvertiserName() {
        return "Ad placeholder";
    }

    public String getAdBodyText() {
        return "Placement " + placementId;
    }

    public String getAdSocialContext() {
        return "";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    /**
     * Empty; the real call sets up clicks and impression tracking.
     */
    public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }
}
