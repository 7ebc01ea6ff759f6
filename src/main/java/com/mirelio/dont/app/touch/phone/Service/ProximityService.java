/*
 * Runs as a started service that listens to the proximity sensor and reports its readings with
 * toast messages. onCreate looks up the proximity sensor and an accelerometer but registers only
 * for proximity readings. It stops the service at once when the device has no proximity sensor.
 * onStartCommand enters the foreground or stops according to its own pair of action strings, using
 * the same notification and channel as MyService. onSensorChanged skips the first three readings
 * after each start and then pushes the music stream volume to maximum every third reading. It also
 * shows a toast that depends on whether the distance reading is zero.
 */
package com.mirelio.dont.app.touch.phone.Service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.mirelio.dont.app.touch.phone.Activity.New_Sensor_Activity;
import com.mirelio.dont.app.touch.phone.R;

public class ProximityService extends Service implements SensorEventListener {
    public static boolean IS_SERVICE_RUNNING = false;
    SensorManager sensorManager;
    Sensor proximitySensor;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    private int field = PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK;


    @Override
    public void onCreate() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

        // The accelerometer is looked up, but no listener is registered for it, so onSensorChanged
        // receives only proximity events.
        sensorMan = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorMan.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        // Without a proximity sensor the service asks to stop itself, and the creation toast below
        // still shows.
        if (proximitySensor == null) {
            stopSelf();
        } else {
            // SENSOR_DELAY_NORMAL sets the delivery rate, and onDestroy removes this registration.
            sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        Toast.makeText(this, "Service Created", Toast.LENGTH_LONG).show();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    int PROXIMITY_WAKE_LOCK = PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK;
    int volume_counter = 0;

    @Override
    @SuppressLint("InvalidWakeLockTag")
    public void onSensorChanged(SensorEvent event) {
        // The first few readings after a start are ignored
        if (counter >= 3) {
            // This follows the same cycle as MyService: the fourth gated reading sets the music
            // stream to maximum, then every third reading after it does too.
            if (volume_counter >= 3) {
                AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
                volume_counter = 0;
            }
            volume_counter++;
            if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                // A reading of exactly 0 shows one toast. Any other value shows two toasts in a
                // row, because the inner type check repeats the outer one.
                if (event.values[0] == 0) {
                    Toast.makeText(this, "TYPE_PROXIMITY" + 0, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "TYPE_PROXIMITY" + 123, Toast.LENGTH_SHORT).show();
                    if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {

                        Toast.makeText(this, "TYPE_PROXIMITY" + 1111123, Toast.LENGTH_SHORT).show();

                    }
                }
            }
        }
        // counter counts every reading, including the first three that are skipped.
        counter = counter + 1;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onDestroy() {
        Toast.makeText(this, "Service Stopped", Toast.LENGTH_LONG).show();
        // Only the proximity listener was registered, so this removes the single registration.
        sensorManager.unregisterListener(this);
    }

    int counter = 0;

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Resetting here makes each start command skip its first three readings again.
        counter = 0;
        // A sticky restart delivers a null intent
        if (intent == null || intent.getAction() == null) {
            return START_STICKY;
        }

        // These action strings differ from MyService's, so each service acts only on its own start
        // and stop intents.
        if (intent.getAction().equals("Proximitystartforeground")) {
            startInForeground();
            Log.d("sssss", "Service Started");
        } else if (intent.getAction().equals("Proximitystopforeground")) {
            stopForeground(true);
            stopSelf();
        }
        return START_STICKY;
    }

    @SuppressLint("WrongConstant")
    private void startInForeground() {

        Intent notificationIntent = new Intent(this, New_Sensor_Activity.class);
        // Tapping the notification opens New_Sensor_Activity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        Notification notification = new NotificationCompat.Builder(this, "2")
                .setSmallIcon(R.drawable.buzzer_icon)
                .setContentTitle("Protection Activated")
                .setContentText("Tap to stop the service")
                .setContentIntent(pendingIntent)
                .build();
        // Channel "2" must exist on Android 8.0 and later before the notification can be shown.
        // MyService creates the same channel id, and creating an existing id again does not add a
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "2";
            CharSequence name = "Phone Protected";
            String descp = "descp";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription(descp);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }
        // Both services use id 101, so when both are in the foreground they post under the same
        // notification id.
        startForeground(101, notification);
    }

    private static final int SHAKE_THRESHOLD = 100;
    public static boolean check_ser;

    private SensorManager sensorMan;
    private Sensor accelerometer;
}
