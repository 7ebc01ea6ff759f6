/*
 * Stand-in for the ad service's SDK, which this build cannot have: only the members that the
 * app calls. A load reports loaded to its listener at once, and a show reports shown, then closed.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
