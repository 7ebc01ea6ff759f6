/*
 * Checks under Robolectric what tapping the start button of IntroActivity does, depending on how
 * the screen was opened. Each test starts from Host.freshInstall, opens the activity through
 * Host.start with a chosen intent and clicks R.id.btn_start. It then reads three things: the
 * activity's finishing flag, the next activity that Robolectric's shadow recorded as started, and
 * the FirstLaunch flag kept by YourPreference.
 */
package com.mirelio.dont.app.touch.phone.Modal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mirelio.dont.app.touch.phone.Activity.New_Sensor_Activity;
import com.mirelio.dont.app.touch.phone.Host;
import com.mirelio.dont.app.touch.phone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.freshInstall();
    }

    @Test
    public void fromSettingsItOnlyCloses() {
        IntroActivity intro = Host.start(IntroActivity.class,
                new Intent(Host.context(), IntroActivity.class).putExtra("frm_set", "hello_st"));
        intro.findViewById(R.id.btn_start).performClick();
        assertTrue(intro.isFinishing());
        // Null means the click started no other activity at all.
        assertNull(shadowOf(intro).getNextStartedActivity());
        // The flag stays true on this path, unlike the plain start below, where the same click
        // turns it false.
        assertTrue(YourPreference.getInstance(Host.context()).FirstLaunch());
    }

    @Test
    public void onTheFirstLaunchItRecordsItAndOpensTheMainScreen() {
        IntroActivity intro = Host.start(IntroActivity.class, new Intent(Host.context(), IntroActivity.class));
        intro.findViewById(R.id.btn_start).performClick();
        assertTrue(intro.isFinishing());
        assertEquals(New_Sensor_Activity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertFalse(YourPreference.getInstance(Host.context()).FirstLaunch());
    }
}
