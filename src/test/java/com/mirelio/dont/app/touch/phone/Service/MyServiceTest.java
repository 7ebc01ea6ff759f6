/*
 * Drives MyService with accelerometer readings under Robolectric and checks the player it creates.
 * The test saves a tone index, adds an accelerometer through Host and starts the service. It then
 * feeds readings through read, which waits between them so that each one counts. It inspects the
 * service's mediaPlayer field directly, and its lifecycle state through ShadowMediaPlayer.
 */
package com.mirelio.dont.app.touch.phone.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.media.MediaPlayer;

import com.mirelio.dont.app.touch.phone.Host;
import com.mirelio.dont.app.touch.phone.Modal.YourPreference;
import com.mirelio.dont.app.touch.phone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {
    @Before
    public void setUp() throws Exception {
        Host.freshInstall();
    }

    @Test
    public void shakeAfterTheWarmUpLoopsTheChosenToneUntilTheServiceStops() throws Exception {
        // Index 2 must come back as R.raw.tone3 in the assertion below, so the saved preference
        // decides the player's source.
        YourPreference.getInstance(Host.context()).save_tone("tone", 2);
        // Added before the service is built, so the sensor already exists when the service is
        // created and started.
        Sensor accelerometer = Host.addSensor(Sensor.TYPE_ACCELEROMETER);
        Intent start = new Intent(Host.context(), MyService.class)
                .setAction("com.marothiatechs.foregroundservice.action.startforeground");
        ServiceController<MyService> service = Robolectric.buildService(MyService.class, start).create().startCommand(0, 1);
        MediaPlayer player = service.get().mediaPlayer;
        assertEquals(R.raw.tone3, shadowOf(player).getSourceResId());

        // None of the first five readings starts playback, not even 30 on every axis; only the
        // sixth, 110 on z, does.
        read(accelerometer, 0, 0, 0);
        read(accelerometer, 30, 30, 30);
        read(accelerometer, 0, 0, 0);
        assertFalse(player.isPlaying());

        // Values near 9.8 on z, about gravity at rest, must leave the player stopped.
        read(accelerometer, 0, 0, 9.8f);
        read(accelerometer, 0, 0, 10f);
        assertFalse(player.isPlaying());
        read(accelerometer, 0, 0, 110f);
        assertTrue(player.isPlaying());
        // Looping keeps the tone repeating until the service itself ends it.
        assertTrue(player.isLooping());

        // Destroying the service must release the player, which leaves ShadowMediaPlayer in END.
        service.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    /** One accelerometer reading, more than the service's 100 ms after the last one. */
    void read(Sensor sensor, float... values) throws InterruptedException {
        // A 120 ms pause leaves a 20 ms margin over the 100 ms gap. A shorter pause could make the
        // service drop a reading, and the playback assertions would then fail.
        Thread.sleep(120);
        Host.read(sensor, values);
    }
}
