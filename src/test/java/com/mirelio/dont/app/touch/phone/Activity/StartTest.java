/*
 * Runs the app from its launcher activity through the splash's network call, with MockWebServer on
 * port 8631 answering from a data file. The first test checks the stored values against that same
 * file. It also checks that the first-launch flag picks the intro and then, once cleared, the main
 * screen. The second test runs without a server and checks that the app still reaches the intro
 * with nothing stored.
 */
package com.mirelio.dont.app.touch.phone.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirelio.dont.app.touch.phone.Host;
import com.mirelio.dont.app.touch.phone.Modal.IntroActivity;
import com.mirelio.dont.app.touch.phone.Modal.YourPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** The configuration stand-in's data file, served on the setting's port as the stand-in does. */
    static final String CONFIGURATION = "stubs/server/api/applications/OPAS_WTM_58";

    @Before
    public void setUp() throws Exception {
        Host.freshInstall();
    }

    @Test
    public void storesTheConfigurationThenOpensTheIntroOnTheFirstLaunchOnly() throws Exception {
        // The same body is parsed here for the expected values, so the test never copies them by
        // hand.
        String body = new String(Files.readAllBytes(Paths.get(CONFIGURATION)), "UTF-8");
        JsonObject result = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("Result").get(0).getAsJsonObject();
        try (MockWebServer server = new MockWebServer()) {
            // Two replies are queued, one for each launch below.
            server.enqueue(new MockResponse().setBody(body));
            server.enqueue(new MockResponse().setBody(body));
            // Started after the replies are queued. The splash's request is expected on this port,
            // and a busy port fails the test here.
            server.start(8631);

            // land waits through the blank splash until the reply is handled and the intro has
            // opened.
            assertTrue(Host.land(Host.launch()) instanceof IntroActivity);
            // takeRequest returns the first launch's request, which checks the path the client
            // asks for.
            assertEquals("/api/applications/OPAS_WTM_58", server.takeRequest().getPath());
            SharedPreferences myPref = Host.context().getSharedPreferences("myPref", Context.MODE_PRIVATE);
            assertEquals(result.get("PrivacyLink").getAsString(), myPref.getString("PRIVACYLINK", null));
            assertEquals(result.get("ShareContent").getAsString(), myPref.getString("SHARECONTENT", null));
            assertEquals(result.get("MoreAppLink").getAsString(), myPref.getString("APPMOREURL", null));
            assertEquals(result.get("FBInterstitial3").getAsString(), myPref.getString("FBINTERSTITIAL3", null));

            // Clearing the flag as the intro's button does makes the second launch skip the intro.
            YourPreference.getInstance(Host.context()).setFirstTimeLaunch(false);
            assertTrue(Host.land(Host.launch()) instanceof New_Sensor_Activity);
        }
    }

    @Test
    public void withNoServerItGoesOnAndStoresNothing() throws Exception {
        // With nothing listening on port 8631 the call fails, onFailure opens the intro, and no
        // key is written.
        Activity screen = Host.land(Host.launch());
        assertTrue(screen instanceof IntroActivity);
        assertFalse(Host.context().getSharedPreferences("myPref", Context.MODE_PRIVATE).contains("PRIVACYLINK"));
    }
}
