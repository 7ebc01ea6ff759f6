/*
 * Tests PrivacyPolicy, which shows the link stored under "PRIVACYLINK" in a web view. setUp writes
 * a local address before each start. Online, the page is loaded and a wait dialog spans the load;
 * offline, a toast appears and nothing is loaded.
 */
package com.mirelio.dont.app.touch.phone.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mirelio.dont.app.touch.phone.Host;
import com.mirelio.dont.app.touch.phone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {
    /**
     * Uses the local port that StartTest serves on. No request is made here, because the shadow
     * WebView only records the URL it was asked to load.
     */
    static final String LINK = "http://127.0.0.1:8631/privacy.html";

    @Before
    public void setUp() throws Exception {
        Host.freshInstall();
        Host.context().getSharedPreferences("myPref", Context.MODE_PRIVATE).edit().putString("PRIVACYLINK", LINK).commit();
    }

    @Test
    public void onlineItLoadsTheStoredLinkWithAWaitDialog() {
        // Set before the start: the offline test's toast shows that the connection is checked
        // while the activity starts.
        Host.network(true);
        PrivacyPolicy privacy = Host.start(PrivacyPolicy.class, null);
        WebView page = privacy.findViewById(R.id.wvPrivacyPolicy);
        assertEquals(LINK, shadowOf(page).getLastLoadedUrl());

        WebViewClient client = shadowOf(page).getWebViewClient();
        // The shadow never calls the client itself, so the test drives onPageStarted and
        // onPageFinished to see the dialog shown and then dismissed.
        client.onPageStarted(page, LINK, null);
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertEquals("Please wait ...", shadowOf(wait).getMessage().toString());
        client.onPageFinished(page, LINK);
        assertFalse(wait.isShowing());

        privacy.findViewById(R.id.backWeb).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void offlineItToastsAndLoadsNothing() {
        Host.network(false);
        PrivacyPolicy privacy = Host.start(PrivacyPolicy.class, null);
        assertEquals("Please Check Internet Connection...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) privacy.findViewById(R.id.wvPrivacyPolicy)).getLastLoadedUrl());
    }
}
