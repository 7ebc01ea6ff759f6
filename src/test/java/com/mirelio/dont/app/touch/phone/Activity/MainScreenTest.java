package com.mirelio.dont.app.touch.phone.Activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.mirelio.dont.app.touch.phone.Host;
import com.mirelio.dont.app.touch.phone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        Host.freshInstall();
    }

    @Test
    public void tilesShowTheStoredFlags() throws Exception {
        Activity fresh = Host.start(New_Sensor_Activity.class, null);
        assertShown(fresh, R.id.llMotionUnactivatedView, R.id.llMotionactivatedView);
        assertShown(fresh, R.id.llChargerUnactivatedView, R.id.llChargeractivatedView);
        assertShown(fresh, R.id.llProximityUnactivatedView, R.id.llProximityactivatedView);

        Host.context().getSharedPreferences("myPref", Context.MODE_PRIVATE).edit().putBoolean("CHARGER", true).commit();
        Activity stored = Host.start(New_Sensor_Activity.class, null);
        assertShown(stored, R.id.llChargeractivatedView, R.id.llChargerUnactivatedView);
        assertShown(stored, R.id.llMotionUnactivatedView, R.id.llMotionactivatedView);
    }

    static void assertShown(Activity activity, int shown, int hidden) {
        assertEquals(View.VISIBLE, activity.findViewById(shown).getVisibility());
        assertEquals(View.GONE, activity.findViewById(hidden).getVisibility());
    }
}
