/*
 * Test helpers that act as the device and the system for the app under Robolectric. They reset
 * static state, set the network, provide sensors, and start activities and services the way the
 * system would. Robolectric records startActivity and startService calls but does not run them, so
 * next, startService and land build the recorded targets themselves. Together, launch and land
 * reproduce a tap on the icon through the splash to the first real screen.
 */
package com.mirelio.dont.app.touch.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirelio.dont.app.touch.phone.Activity.New_Sensor_Activity;
import com.mirelio.dont.app.touch.phone.Modal.YourPreference;
import com.mirelio.dont.app.touch.phone.Service.Fix_Val;
import com.mirelio.dont.app.touch.phone.Service.MyService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.lang.reflect.Field;

/**
 * The host's part (the phone): what the device gives the app, and a fresh install for each test.
 */
public class Host {

    /** A fresh install: the app's static state as at a cold start, and media info for every raw tone. */
    public static void freshInstall() throws Exception {
        // Clears the YourPreference singleton by reflection, so the next getInstance builds a new
        // instance instead of reusing the previous test's.
        Field instance = YourPreference.class.getDeclaredField("yourPreference");
        instance.setAccessible(true);
        instance.set(null, null);
        // Static fields keep their values from test to test, so each one is assigned here instead
        // of relying on its initializer.
        MyService.IS_SERVICE_RUNNING = false;
        MyService.check_ser = false;
        New_Sensor_Activity.pSwitchSet = 0;
        Fix_Val.ad_counter = 1;
        // Every data source reports a 600 ms duration with no preparation delay, so MediaPlayer
        // calls on raw tones succeed and finish quickly.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600, 0));
    }

    /** A connected network, or none. */
    public static void network(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // null leaves the device with no active network at all.
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Adds the device's sensor of the given type. */
    public static Sensor addSensor(int type) {
        // Registered with the shadow sensor manager, so getDefaultSensor for this type can return
        // it.
        Sensor sensor = ShadowSensor.newInstance(type);
        sensors().addSensor(sensor);
        return sensor;
    }

    /** Delivers one reading of the sensor to the listeners that the app registered. */
    public static void read(Sensor sensor, float... values) {
        // Builds one event for the sensor with the given values; for example, read(proximity, 0)
        // gives values[0] = 0.
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
    }

    public static ShadowSensorManager sensors() {
        return shadowOf((SensorManager) context().getSystemService(Context.SENSOR_SERVICE));
    }

    /** The texts that the screen shows, one a line. */
    public static String shownText(View view) {
        StringBuilder text = new StringBuilder();
        // Only shown, non-empty TextViews add a line, so hidden or blank views add nothing.
        // Buttons are TextViews and count as well.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        // The ViewGroup test in the loop condition makes leaves skip the loop; children are read
        // depth first, in child order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(shownText(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the manifest names as the launcher, as a tap on the app icon does. */
    public static Activity launch() throws Exception {
        // Asks the package manager for the manifest's launcher intent, so the test follows the
        // manifest instead of naming a start class.
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return start(launcher, intent);
    }

    public static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setup runs create, start, post-create, resume and visible, so the returned activity is
        // on screen with its listeners registered.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Runs a service for a start that the app asked for, as the system does. */
    public static <T extends Service> T startService(Class<T> service, Intent intent) {
        // startCommand(0, 1) passes flags 0 and start id 1, as for a first start.
        return Robolectric.buildService(service, intent).create().startCommand(0, 1).get();
    }

    /** Starts the activity that the given one asked the system to open, as the system does. */
    public static Activity next(Activity from) throws Exception {
        // getNextStartedActivity consumes the recorded intent, so each call follows exactly one
        // start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> target = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return start(target, intent);
    }

    /**
     * Runs the app from the given activity until it lands on a screen: an activity with content.
     * One without content, such as the start, is waiting on the network or opening the next one.
     */
    public static Activity land(Activity screen) throws Exception {
        // Twenty seconds caps the wait for the network reply. On timeout the current activity is
        // returned, and the caller's type check fails.
        long end = System.currentTimeMillis() + 20000;
        // android.R.id.content has no children until a layout is set, which is how the splash is
        // told apart from a screen.
        while (((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount() == 0
                && System.currentTimeMillis() < end) {
            // Idling runs work posted to the main looper, including Retrofit's callback once the
            // reply arrives from its worker thread.
            shadowOf(Looper.getMainLooper()).idle();
            // peek leaves the intent recorded, so next can still take it.
            if (shadowOf(screen).peekNextStartedActivity() != null) {
                screen = next(screen);
            } else {
                // The reply comes from another thread, so the loop sleeps briefly instead of
                // spinning.
                Thread.sleep(20);
            }
        }
        return screen;
    }
}
