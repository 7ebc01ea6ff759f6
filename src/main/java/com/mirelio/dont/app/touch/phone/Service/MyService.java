/*
 * Runs as a started service that watches the accelerometer. When the summed axis readings change
 * fast enough, it plays a looping alarm tone chosen from stored preferences. onCreate builds the
 * player and registers the listener. onStartCommand moves the service into the foreground or stops
 * it, depending on the intent action. onSensorChanged does the detection on every reading, and
 * while armed it pushes the music stream volume to maximum every third reading. onDestroy stops
 * and releases the player and unregisters the listener.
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
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.mirelio.dont.app.touch.phone.Activity.New_Sensor_Activity;
import com.mirelio.dont.app.touch.phone.Modal.YourPreference;
import com.mirelio.dont.app.touch.phone.R;

public class MyService extends Service  implements SensorEventListener {
     private static final int SHAKE_THRESHOLD = 100;
     public static boolean IS_SERVICE_RUNNING = false;
     public static boolean check_ser;
     MediaPlayer mediaPlayer;
    YourPreference yourPreference ;
      private SensorManager sensorManager;
    private Sensor mysensor;
    int counter=0;
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate() {
        super.onCreate();
    counter=0;
         yourPreference = YourPreference.getInstance(this);
        // The stored tone value indexes tones, so it must lie from 0 to 7. tones is a field
        // initializer, so it is already filled when onCreate runs.
        mediaPlayer = MediaPlayer.create(this, tones[yourPreference.get_tone("tone")]);
        sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
        mysensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // SENSOR_DELAY_UI sets how often readings arrive, and the listener stays registered until
        // onDestroy.
        sensorManager.registerListener(this, mysensor, SensorManager.SENSOR_DELAY_UI);

    }
    int lastShownNotificationId = 1;
    
    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Resetting here makes every start command, not only the first creation, skip its first
        // three readings.
        counter=0;
        // A sticky restart delivers a null intent
        if (intent == null || intent.getAction() == null) {
            return START_STICKY;
        }
        // Any other non-null action falls through both branches and only returns START_STICKY.
        if(intent.getAction().equals("com.marothiatechs.foregroundservice.action.startforeground")){
            startInForeground();
            Log.d("sssss", "Service Started");
        }
        else if(intent.getAction().equals("com.marothiatechs.foregroundservice.action.stopforeground")){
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

            Notification notification = new NotificationCompat.Builder(this , "2")
                    .setSmallIcon(R.drawable.buzzer_icon)
                    .setContentTitle("Protection Activated")
                    .setContentText("Tap to stop the service")
                    .setContentIntent(pendingIntent)
                    .build();
            // On Android 8.0 and later a notification is shown only on an existing channel, so
            // channel "2", the id given to the builder, is created before startForeground posts
            // it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ID ="2";
                CharSequence name="Phone Protected";
                String descp="descp";
                int importance= NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID,name,importance);
                mChannel.setDescription(descp);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(mChannel);
            }
            // Id 101 is also used by ProximityService for its foreground notification.
            startForeground(101, notification);


    }
    int[] tones={R.raw.tone1,R.raw.tone2,R.raw.tone3,R.raw.tone4,R.raw.tone5,R.raw.tone6,R.raw.tone7,R.raw.tone8};


    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
         // The player is stopped before it is released and set to null, and the sensor listener is
         // removed so no later reading reaches it.
         mediaPlayer.stop();
         speed=0;
        sensorManager.unregisterListener(this);
        mediaPlayer.release();
        mediaPlayer = null;
        lastUpdate=0;
        speed=0;
        stopForeground(true);
        stopSelf();
        Log.d("sssss", "Service stoped");

    }
    private long lastUpdate=0;
    float last_x, last_y, last_z;
    float speed;
    int volume_counter=0;
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // The first few readings after a start are ignored
        if (counter>=3) {
            long curTime;
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];
            // volume_counter goes 1, 2, 3 over the first three gated readings. The fourth sets the
            // music stream to maximum, and every third reading after that does the same.
            if (volume_counter >= 3) {
                AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
                volume_counter = 0;
            }
            volume_counter++;
            Log.d("aaa", String.valueOf(x));

            // Only readings more than 100 ms after the last measured one are measured; the others
            // just advance the counters.
            if ((curTime = System.currentTimeMillis()) - lastUpdate > 100) {
                long diffTime = curTime - lastUpdate;
                lastUpdate = curTime;

                // Speed is the change in x+y+z per millisecond, times 10000. A change of 2 over
                // 150 ms gives 2/150*10000 ≈ 133, which is above the threshold of 100. On the
                // first measured reading lastUpdate is 0, so diffTime is the whole epoch time and
                // speed comes out near zero.
                speed = Math.abs(x + y + z - last_x - last_y - last_z) / diffTime * 10000;
                Log.d("nnnkkll", String.valueOf(speed));

                if (speed > SHAKE_THRESHOLD) {
                    if (mediaPlayer != null) {

                        // Once started, the tone keeps looping; nothing in this listener stops it,
                        // only onDestroy does.
                        mediaPlayer.start();
                        mediaPlayer.setLooping(true);
                    }
                    speed = 0;
                }

                // The axis values are stored only on measured readings, so each difference spans
                // more than 100 ms.
                last_x = x;
                last_y = y;
                last_z = z;
            }
        }
        // counter counts every reading, including the skipped ones.
        counter=counter+1;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
