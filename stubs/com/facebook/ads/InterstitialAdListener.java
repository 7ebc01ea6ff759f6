/*
 * Stand-in for the ad service's SDK, which this build cannot have: only the members that the
 * app calls. A load reports loaded to its listener at once, and a show reports shown, then closed.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
