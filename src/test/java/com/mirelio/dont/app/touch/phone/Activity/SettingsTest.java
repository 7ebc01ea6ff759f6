/*
 * Tests Settings against YourPreference. It covers the tone spinner and play button, the PIN pad
 * behind llSecurity with its lock switch, the intro button and the key sounds. setUp gives each
 * test a fresh install and a started Settings, so the PIN starts empty and the lock switch starts
 * disabled. The press helper here only clicks; unlike MainScreenTest's helper, it does not advance
 * the looper.
 */
package com.mirelio.dont.app.touch.phone.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.mirelio.dont.app.touch.phone.Host;
import com.mirelio.dont.app.touch.phone.Modal.IntroActivity;
import com.mirelio.dont.app.touch.phone.Modal.YourPreference;
import com.mirelio.dont.app.touch.phone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    YourPreference yourPreference;
    Settings settings;

    @Before
    public void setUp() throws Exception {
        Host.freshInstall();
        yourPreference = YourPreference.getInstance(Host.context());
        settings = Host.start(Settings.class, null);
    }

    @Test
    public void chosenTonePlaysLoopingUntilStopped() {
        ((Spinner) settings.findViewById(R.id.spinner1)).setSelection(2);
        // The selection reaches the spinner's listener only when the main looper runs, hence the
        // idle before reading the stored tone.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 is stored, and playing it uses tone3, so positions map to tone files counting
        // from zero.
        assertEquals(2, yourPreference.get_tone("tone"));

        settings.findViewById(R.id.play_btn).performClick();
        MediaPlayer player = settings.mediaPlayer;
        assertEquals(R.raw.tone3, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());

        // A second click stops and releases the player: the field is cleared and the old player
        // reaches END.
        settings.findViewById(R.id.play_btn).performClick();
        assertNull(settings.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void securitySetsThenChangesThePinAndTheLockSwitchFollows() {
        Switch lock = settings.findViewById(R.id.sw_btn);
        assertFalse(lock.isEnabled());
        assertFalse(lock.isChecked());

        View pad = openSecurity();
        assertEquals("Enter 4 Digit PIN", prompt(pad));
        // Three digits and then tick saves nothing; a PIN needs four digits.
        press(pad, R.id.five, R.id.six, R.id.seven, R.id.tick);
        assertEquals("", yourPreference.get_pass("pass"));
        // The fourth digit joins the three already typed, so 5678 is saved. A first PIN also
        // enables the lock switch, turns it on and closes the pad.
        press(pad, R.id.eight, R.id.tick);
        assertEquals("5678", yourPreference.get_pass("pass"));
        assertTrue(lock.isEnabled());
        assertTrue(lock.isChecked());
        assertTrue(yourPreference.get_sw("sw"));
        assertFalse(settings.enter_pin_window.isShowing());

        pad = openSecurity();
        // With a PIN stored, the pad first asks for the previous one.
        assertEquals("Enter Previous PIN", prompt(pad));
        press(pad, R.id.one, R.id.one, R.id.one, R.id.one, R.id.tick);
        assertEquals("Password Not Matched", prompt(pad));
        // Four crosses clear the wrong 1111, then the stored 5678 is entered. The pad's view is
        // fetched again from enter_pin_window for the new-PIN step.
        press(pad, R.id.cross, R.id.cross, R.id.cross, R.id.cross, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.tick);
        pad = settings.enter_pin_window.getContentView();
        assertEquals("Enter New PIN", prompt(pad));
        press(pad, R.id.one, R.id.two, R.id.three, R.id.four, R.id.tick);
        assertEquals("1234", yourPreference.get_pass("pass"));
        assertEquals("New Password Added", ShadowToast.getTextOfLatestToast());

        // Turning the switch off writes false to "sw" right away.
        lock.performClick();
        assertFalse(yourPreference.get_sw("sw"));
    }

    @Test
    public void introButtonOpensTheIntroFromSettings() {
        settings.findViewById(R.id.intro_btn).performClick();
        Intent intro = shadowOf(settings).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("hello_st", intro.getStringExtra("frm_set"));
    }

    @Test
    public void eachKeySoundIsReleasedOncePlayed() {
        List<MediaPlayer> sounds = new ArrayList<>();
        // Collects every MediaPlayer created from here on; each key press creates one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(player));
        press(openSecurity(), R.id.five, R.id.cross);
        // One second lets both sounds finish, since freshInstall gives every source a 600 ms
        // duration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, sounds.size());
        for (MediaPlayer sound : sounds) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
        }
    }

    @Test
    public void aStoredTextSizeReadsBack() {
        // Stored as an int and read back as the string "18".
        yourPreference.put_text_size("size", 18);
        assertEquals("18", yourPreference.get_text_size("size"));
    }

    /**
     * Opens the pad and returns its content view. enter_pin_window is the field in which the
     * activity keeps the open pad.
     */
    View openSecurity() {
        settings.findViewById(R.id.llSecurity).performClick();
        return settings.enter_pin_window.getContentView();
    }

    static String prompt(View pad) {
        return ((TextView) pad.findViewById(R.id.tv)).getText().toString();
    }

    static void press(View pad, int... keys) {
        for (int key : keys) {
            pad.findViewById(key).performClick();
        }
    }
}
