/*
 * Robolectric tests of New_Sensor_Activity, the main screen. They cover its three protection
 * tiles, the PIN pad that guards stopping protection, the toolbar menu and the proximity listener.
 * Every test starts from Host.freshInstall and reads the same private "myPref" file that the app
 * writes, so assertions check both the views and the stored flags. TILES and FLAGS are parallel
 * arrays walked by index. assertShown checks a pair of views in which one must be visible and the
 * other gone.
 */
package com.mirelio.dont.app.touch.phone.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirelio.dont.app.touch.phone.Host;
import com.mirelio.dont.app.touch.phone.Modal.Tips;
import com.mirelio.dont.app.touch.phone.Modal.YourPreference;
import com.mirelio.dont.app.touch.phone.R;
import com.mirelio.dont.app.touch.phone.Service.MyService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Column 0 is the view to click, column 1 must show while protection is on, and column 2 while
     * it is off. Row order must match FLAGS.
     */
    static final int[][] TILES = {
            {R.id.llMotion, R.id.llMotionactivatedView, R.id.llMotionUnactivatedView},
            {R.id.llCharger, R.id.llChargeractivatedView, R.id.llChargerUnactivatedView},
            {R.id.llProximity, R.id.llProximityactivatedView, R.id.llProximityUnactivatedView}};
    /**
     * Preference keys exactly as the app stores them, spelling included; FLAGS[i] belongs to
     * TILES[i].
     */
    static final String[] FLAGS = {"MOTION", "CHARGER", "PROXIMTY"};

    /**
     * The application shadow records service starts and stops, and can make unresolvable activity
     * starts throw.
     */
    ShadowApplication app;
    SharedPreferences myPref;

    @Before
    public void setUp() throws Exception {
        Host.freshInstall();
        app = shadowOf(RuntimeEnvironment.getApplication());
        myPref = Host.context().getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }


    @Test
    public void tilesShowTheStoredFlags() throws Exception {
        // With nothing stored, every tile shows its unactivated view, and the ad container holds
        // exactly one child.
        Activity fresh = Host.start(New_Sensor_Activity.class, null);
        for (int[] tile : TILES) {
            assertShown(fresh, tile[2], tile[1]);
        }
        assertEquals(1, ((ViewGroup) fresh.findViewById(R.id.native_ad_container)).getChildCount());

        // Written before the second start so the new activity sees it. Motion staying off checks
        // that each tile reads only its own key.
        myPref.edit().putBoolean("CHARGER", true).commit();
        Activity stored = Host.start(New_Sensor_Activity.class, null);
        assertShown(stored, R.id.llChargeractivatedView, R.id.llChargerUnactivatedView);
        assertShown(stored, R.id.llMotionUnactivatedView, R.id.llMotionactivatedView);
    }

    @Test
    public void eachTileStartsThenStopsProtection() throws Exception {
        Activity activity = Host.start(New_Sensor_Activity.class, null);
        // Each tile toggles: the first click starts MyService and sets its flag, and the second
        // click stops the service and clears the flag.
        for (int i = 0; i < TILES.length; i++) {
            activity.findViewById(TILES[i][0]).performClick();
            // getNextStartedService consumes the recorded start, so each iteration inspects its
            // own.
            Intent started = app.getNextStartedService();
            assertEquals(MyService.class.getName(), started.getComponent().getClassName());
            // Robolectric records the start but does not run the service, so it is run by hand
            // with the started intent. The notification title then proves the start reached
            // onStartCommand.
            Notification notification = shadowOf(Host.startService(MyService.class, started)).getLastForegroundNotification();
            assertEquals("Protection Activated", notification.extras.getString(Notification.EXTRA_TITLE));
            assertTrue(myPref.getBoolean(FLAGS[i], false));
            assertShown(activity, TILES[i][1], TILES[i][2]);

            activity.findViewById(TILES[i][0]).performClick();
            assertEquals(MyService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
            // The default is true here, so the assertion fails if the key were removed instead of
            // written as false.
            assertFalse(myPref.getBoolean(FLAGS[i], true));
            assertShown(activity, TILES[i][2], TILES[i][1]);
        }
    }

    @Test
    public void pinPadStopsProtectionOnlyWithTheStoredPin() throws Exception {
        // With a stored PIN and the "sw" switch on, stopping protection must go through the PIN
        // pad.
        YourPreference.getInstance(Host.context()).save_pass("pass", "1234");
        YourPreference.getInstance(Host.context()).set_sw("sw", true);
        New_Sensor_Activity activity = Host.start(New_Sensor_Activity.class, null);
        for (int[] tile : TILES) {
            activity.findViewById(tile[0]).performClick();
            activity.findViewById(tile[0]).performClick();
            // No stop is recorded after the second click; the pad has to accept the PIN first.
            assertNull(app.getNextStoppedService());
            assertTrue(activity.enter_pin_window.isShowing());
            assertShown(activity, tile[2], tile[1]);
            View pad = activity.enter_pin_window.getContentView();
            // Only the first tile also walks through a wrong PIN and a dismissal before the right
            // PIN; the other tiles enter 1234 directly.
            if (tile == TILES[0]) {
                // Two digits, then cross: cross removes one digit, which leaves "1" and one filled
                // dot out of four.
                press(pad, R.id.one, R.id.two, R.id.cross);
                assertDots(pad, R.drawable.filled_ring_small, R.drawable.circular_ring, R.drawable.circular_ring, R.drawable.circular_ring);
                // Three more digits make four, "1999". That does not match 1234, so the pad shows
                // the red prompt and empties all dots without stopping anything.
                press(pad, R.id.nine, R.id.nine, R.id.nine);
                TextView prompt = pad.findViewById(R.id.tv);
                assertEquals("Wrong PIN", prompt.getText().toString());
                assertEquals(Color.RED, prompt.getCurrentTextColor());
                assertDots(pad, R.drawable.circular_ring, R.drawable.circular_ring, R.drawable.circular_ring, R.drawable.circular_ring);
                assertNull(app.getNextStoppedService());

                // pass_bk closes the pad and sets enter_pin_window to null. The next tile click
                // therefore opens a new pad, whose view must be fetched again.
                pad.findViewById(R.id.pass_bk).performClick();
                assertNull(activity.enter_pin_window);
                activity.findViewById(tile[0]).performClick();
                pad = activity.enter_pin_window.getContentView();
            }
            press(pad, R.id.one, R.id.two, R.id.three, R.id.four);
            assertEquals(MyService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
            assertNull(activity.enter_pin_window);
            assertFalse(MyService.IS_SERVICE_RUNNING);
            // Drops the start recorded by the first click, so the next tile begins with an empty
            // start queue.
            app.getNextStartedService();
        }
    }

    @Test
    public void menuRatesSharesAndOpensTips() throws Exception {
        // Written before the start so that the share text begins with it.
        myPref.edit().putString("SHARECONTENT", "Guard your phone").commit();
        Activity activity = Host.start(New_Sensor_Activity.class, null);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.action_share));
        // Both the rating link and the share link end with this path; only the part before it
        // differs.
        String store = "details?id=" + activity.getPackageName();

        shadowOf(activity).clickMenuItem(R.id.action_Retting);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://" + store, rate.getDataString());
        // checkActivities(true) makes startActivity throw when no activity resolves the intent.
        // The app answers that with the " Something happened" toast, leading space included.
        // Setting it back to false restores the default for the rest of the test.
        app.checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.action_Retting);
        assertEquals(" Something happened", ShadowToast.getTextOfLatestToast());
        app.checkActivities(false);

        // Registers DeviceMediaStore under the "media" authority, so the app's image insert and
        // the later read both go through its single cache file.
        Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Guard your phone https://play.google.com/store/apps/" + store, share.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading the stream back and decoding it proves the app wrote a real bitmap into the
        // shared image.
        try (InputStream stored = activity.getContentResolver().openInputStream(image)) {
            assertNotNull(BitmapFactory.decodeStream(stored));
        }

        shadowOf(activity).clickMenuItem(R.id.action_tips);
        // Host.next starts the recorded Tips intent, because Robolectric does not start it by
        // itself.
        Activity tips = Host.next(activity);
        assertTrue(tips instanceof Tips);
        assertTrue(Host.shownText(tips.getWindow().getDecorView()).contains(tips.getString(R.string.tips)));

        // cv_setting is a view on the screen, not a menu item.
        activity.findViewById(R.id.cv_setting).performClick();
        assertEquals(Settings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void proximityListensOnlyWhileShownAndRelaunchesWhenSomethingMovesAway() {
        // Added before the activity is built, so the activity finds a proximity sensor when it
        // registers.
        Sensor proximity = Host.addSensor(Sensor.TYPE_PROXIMITY);
        // A static switch set before building the activity; freshInstall puts it back to 0 for
        // other tests.
        New_Sensor_Activity.pSwitchSet = 1;
        ActivityController<New_Sensor_Activity> controller = Robolectric.buildActivity(New_Sensor_Activity.class).setup();
        New_Sensor_Activity activity = controller.get();
        // After pause the activity must no longer be a registered listener, so it listens only
        // while it is in the foreground.
        controller.pause();
        assertFalse(Host.sensors().getListeners().contains(activity));
        controller.resume();
        // A reading of 5 on its own changes nothing. The relaunch needs a 0 reading followed by a
        // non-zero one.
        Host.read(proximity, 5);
        assertFalse(activity.isFinishing());

        Host.read(proximity, 0);
        Host.read(proximity, 5);
        assertTrue(activity.isFinishing());
        // The activity restarts itself: the next started activity is New_Sensor_Activity again.
        assertEquals(New_Sensor_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Clicks the keys in order, then advances the main looper by 500 ms, so work that the pad
     * posts with a delay has run before the caller's asserts.
     */
    static void press(View pad, int... keys) {
        for (int key : keys) {
            pad.findViewById(key).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Compares each dot's drawable with the expected resource id, in dot order. Exactly four
     * expected ids are needed; fewer make the array access throw.
     */
    static void assertDots(View pad, int... drawables) {
        int[] dots = {R.id.dot_one, R.id.dot_two, R.id.dot_three, R.id.dot_four};
        for (int i = 0; i < dots.length; i++) {
            ImageView dot = pad.findViewById(dots[i]);
            assertEquals(drawables[i], shadowOf(dot.getDrawable()).getCreatedFromResId());
        }
    }

    static void assertShown(Activity activity, int shown, int hidden) {
        assertEquals(View.VISIBLE, activity.findViewById(shown).getVisibility());
        assertEquals(View.GONE, activity.findViewById(hidden).getVisibility());
    }

    /** The device's media store, as the host gives it: each inserted image is kept in one file. */
    public static class DeviceMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert returns the same child uri ending in "1", whatever the values, so all
            // images share one entry.
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Every uri opens the same cache file, created if it is missing and opened for reading
            // and writing, so the app can write it and the test can read it.
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), "image"),
                    ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Reports one row changed, so a caller that checks the count goes on.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
