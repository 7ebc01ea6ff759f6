/*
 * Runs the main screen, where three tiles (motion, charger, proximity) each start or stop the same
 * MyService foreground service and record their own on or off flag in the "myPref" shared
 * preferences. The tiles share the static MyService.check_ser and MyService.IS_SERVICE_RUNNING
 * flags, so a tap on one tile can stop a service that another tile started. When the "sw"
 * preference is on, turning off goes through a four-digit PIN popup: digit taps fill arrayList
 * through process_code, and a delayed runnable compares the joined digits with the stored "pass"
 * before it stops the service. Around this, the activity loads interstitial and native ads when
 * online, watches the battery plug state and the proximity sensor, and serves an options menu for
 * rating, sharing and tips.
 */
package com.mirelio.dont.app.touch.phone.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mirelio.dont.app.touch.phone.Modal.Tips;
import com.mirelio.dont.app.touch.phone.Modal.YourPreference;
import com.mirelio.dont.app.touch.phone.R;
import com.mirelio.dont.app.touch.phone.Rest.GetAdsId;
import com.mirelio.dont.app.touch.phone.Service.Fix_Val;
import com.mirelio.dont.app.touch.phone.Service.MyService;
import com.mirelio.dont.app.touch.phone.Service.ProximityService;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The activity registers itself as the listener for both the proximity sensor and the
 * accelerometer, so onSensorChanged receives events from both and must filter them by sensor type.
 */
public class New_Sensor_Activity extends AppCompatActivity implements SensorEventListener {

    /**
     * Created in onCreate from the tone1 raw resource. Because it is static, it can be reached as
     * New_Sensor_Activity.mPlayer without an activity instance, and each onCreate replaces it.
     */
    public static MediaPlayer mPlayer;

    /**
     * sensorMan/accelerometer and mSensorManager/mSensor both come from the same SENSOR_SERVICE.
     * onResume registers this activity on both pairs and onPause unregisters both.
     */
    private SensorManager sensorMan;
    private Sensor accelerometer;

    private SensorManager mSensorManager;
    private Sensor mSensor;
    BroadcastReceiver receiver;
    /**
     * Read in onSensorChanged, where the self-restart on a far proximity reading happens only
     * while this static value is 1.
     */
    public static int pSwitchSet;
    AlertDialog alertDialog;
    Intent Proximity;
    ImageView set_btn;
    public static int mSwitchSet;
    CountDownTimer cdt;

    boolean check_PIN = false, check_drwr = false;
    /**
     * Half-width of the band, in the sensor's units, that counts as near: readings from -4 to 4
     * inclusive set isProximity.
     */
    private static final int SENSOR_SENSITIVITY = 4;

    /**
     * Non-null only while the PIN popup is showing. Its dismiss listener sets it back to null, and
     * the tile handlers open a new popup only when it is null.
     */
    PopupWindow enter_pin_window;

    View pass_view;

    ImageView dot_one, dot_two, dot_three, dot_four, one, two, three, four, five, six, seven, eight, nine, zero, tick, cross, pass_bk;

    TextView tv;

    Toolbar toolbar;

    Dialog dialog;

    LinearLayout parent_bg;

    RelativeLayout about_btn, share_btn, help_btn, rate_btn;

    Intent service;
    DrawerLayout drawer;

    RelativeLayout drwr_setting, inst_btn;
    TextView d1, d2, d3, d4;

    YourPreference yourPreference;

    /**
     * Digits entered so far in the PIN popup, held as view tag strings, at most four. It is
     * replaced with a new empty list when a popup opens and after a wrong PIN.
     */
    ArrayList<String> arrayList;

    /**
     * handler posts runnable 500 ms after the fourth digit, and runnable performs the PIN check.
     */
    Handler handler;
    Runnable runnable;

    ImageView strt_btn;
    TextView inst_txt;

    LinearLayout llCharger, llMotion, llProximity, llProximityactivatedView, llChargeractivatedView, llMotionUnactivatedView, llProximityUnactivatedView, llChargerUnactivatedView, llMotionactivatedView;
    /**
     * Written by the battery receiver. chargerFlag is 1 while plugged and 0 after an unplugged
     * broadcast. chargerFlag1 becomes 1 at the first unplugged broadcast and is not reset here.
     * chargerFlag2 is only read, in func.
     */
    int chargerFlag, chargerFlag1;
    int chargerFlag2 = 0;
    boolean isllCharger = false;
    /**
     * Latched to true by the first near proximity reading and not reset in this instance, so one
     * near reading arms the restart for every later far reading.
     */
    boolean isProximity = false;

    /**
     * Ad unit ids and share text, read from GetAdsId in onCreate. The init methods choose at
     * random between the interstitial id slots of each network.
     */
    private String FBInterstitial1,FBInterstitial3,FBInterstitial2,GInterstitial2,GInterstitial1,GInterstitial3,Sharecontent,FBNative;
    GetAdsId getAdsId;
    /**
     * One interstitial per network. The init methods fill these only when the device is online
     * during onCreate, so they may stay null.
     */
    private com.facebook.ads.InterstitialAd interstitialAd1;
    int randomNumber ;
    private InterstitialAd GInterstitialAd1;
    private NativeAd nativeAd1;
    private CardView adView1;
    private NativeAdLayout nativeAdLayout1;
    CardView cv_setting;

    private NativeAd nativeAd;
    private CardView adView;
    private NativeAdLayout nativeAdLayout;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.before_new_sensor);

        // GetAdsId must exist before the ad ids are read below and before the bind methods read
        // the stored tile flags through vMOTION, vCHARGER and vPROXIMTY.
        getAdsId = new GetAdsId(New_Sensor_Activity.this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FBInterstitial2 = getAdsId.mPrefFBInterstitial2();
        FBInterstitial3 = getAdsId.mPrefFBInterstitial3();
        FBInterstitial1 = getAdsId.mPrefFBInterstitial1();

        GInterstitial1 = getAdsId.mPrefGoogleInterstitial1();
        GInterstitial2 = getAdsId.mPrefGoogleInterstitial2();
        GInterstitial3 = getAdsId.mPrefGoogleInterstitial3();

        Sharecontent = getAdsId.mPrefShareContent();
        FBNative = getAdsId.mPrefFBNative();

        // Ads are set up only when a network is active at creation. Otherwise the interstitial
        // fields stay null and the later load and show calls do nothing.
        if (isOnline()) {
            showFBNative();
            initFBInterstitial();

            loadFBInterstitial();

            initAdmobInterstitial();
            loadAdmobInterstitial();
        }
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

        sensorMan =
                (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer =
                sensorMan.getDefaultSensor(
                        Sensor.TYPE_ACCELEROMETER);

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 20, 0);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        alertDialog = new AlertDialog.Builder(New_Sensor_Activity.this).create();

        mPlayer = MediaPlayer.create(this, R.raw.tone1);

            // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
            // state at once and then each change. For EXTRA_PLUGGED, AC, wireless and USB all set
            // chargerFlag to 1, and 0 means the device runs on battery. A missing extra (-1) or
            // any other value leaves both flags unchanged.
            receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                if (plugged == BatteryManager.BATTERY_PLUGGED_AC || plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                    chargerFlag = 1;
                } else if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
                    chargerFlag = 1;
                } else if (plugged == 0) {
                    chargerFlag1 = 1;
                    chargerFlag = 0;
                }
            }
        };

        // A registration failure is swallowed here. The unregister in onDestroy is likewise
        // wrapped in a try.
        try {
            IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            registerReceiver(receiver, filter);

        } catch (Exception e) {
        }

        // Both bind methods read getAdsId, which is already assigned above. They use service and
        // yourPreference only inside click handlers, which run after onCreate has assigned those
        // fields further down.
        bindChargerview();

        bindProximityview();




        cv_setting = findViewById(R.id.cv_setting);

        // Opens Settings and at once asks for an interstitial, which appears only if one has
        // already loaded.
        cv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent settings = new Intent(New_Sensor_Activity.this, Settings.class);
                startActivity(settings);
                ShowAD();
            }
        });

        handler = new Handler();

        // Runs 500 ms after the fourth digit. It first drops any other pending posts of itself,
        // because each extra digit tap while four digits are held posts it again. The digits join
        // in entry order, so tags 1, 2, 3, 4 give 1234, and that string must equal the stored
        // "pass" exactly.
        runnable = new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacks(runnable);
                StringBuilder temp_str = new StringBuilder();

                for (int i = 0; i < arrayList.size(); i++) {
                    temp_str.append(arrayList.get(i));
                }

                if (yourPreference.get_pass("pass").equals(temp_str.toString())) {
                    // A correct PIN acts only when the service is marked running. Otherwise
                    // nothing happens, and the popup stays open with all four dots filled.
                    if (MyService.IS_SERVICE_RUNNING) {
                        service.setAction("com.marothiatechs.foregroundservice.action.stopforeground");
                        MyService.IS_SERVICE_RUNNING = false;
                        // With the service stopped no tile is on, so no stored flag stays set.
                        getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE).edit()
                                .putBoolean("MOTION", false).putBoolean("CHARGER", false).putBoolean("PROXIMTY", false).commit();
                        stopService(service);

                        // Shows an interstitial when the shared counter is a multiple of four
                        // before the increment, for example at counts 0, 4 and 8, so about one
                        // stop in four shows an ad. Each tile's stop path advances the same
                        // counter.
                        if (Fix_Val.ad_counter % 4 == 0) {
                            ShowAD();
                            Log.d("ad_hitting","ad_hitting");
                        }
                        Fix_Val.ad_counter++;

                        // Clearing check_ser makes the next tile tap take the start branch.
                        MyService.check_ser = false;

                        // The popup view slides up and is dismissed in the same step. Dismissing
                        // fires the listener that sets enter_pin_window to null.
                        Animation bottup = AnimationUtils.loadAnimation(New_Sensor_Activity.this, R.anim.slide_up);
                        bottup.reset();
                        pass_view.clearAnimation();
                        pass_view.startAnimation(bottup);
                        enter_pin_window.dismiss();
                    }

                } else {
                    tv.setText("Wrong PIN");
                    tv.setTextColor(Color.RED);

                    Animation shake_tone = AnimationUtils.loadAnimation(New_Sensor_Activity.this, R.anim.edit_txt);
                    shake_tone.reset();
                    tv.clearAnimation();
                    tv.startAnimation(shake_tone);

                    // A wrong PIN discards all four digits and empties every dot, so entry starts
                    // over while the popup stays open.
                    arrayList = new ArrayList<>();
                    dot_one.setImageResource(R.drawable.circular_ring);
                    dot_two.setImageResource(R.drawable.circular_ring);
                    dot_three.setImageResource(R.drawable.circular_ring);
                    dot_four.setImageResource(R.drawable.circular_ring);
                }

            }
        };

        // Sets the music stream to its maximum, which replaces the value of 20 set earlier in this
        // method. The flags value 0 shows no volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);

        yourPreference = YourPreference.getInstance(New_Sensor_Activity.this);

        // One Intent object serves all three tiles and the PIN check. Each path sets its start or
        // stop action on it just before use.
        service = new Intent(New_Sensor_Activity.this, MyService.class);
        Proximity = new Intent(New_Sensor_Activity.this, ProximityService.class);

//....................................dir view Motion start......................................................//

        llMotion = findViewById(R.id.llMotion);
        llMotionUnactivatedView = findViewById(R.id.llMotionUnactivatedView);
        llMotionactivatedView = findViewById(R.id.llMotionactivatedView);

        // The tile's starting look comes from the stored MOTION flag, not from whether the service
        // is running at this moment.
        if (!getAdsId.vMOTION()) {
            llMotionactivatedView.setVisibility(View.GONE);
            llMotionUnactivatedView.setVisibility(View.VISIBLE);

        } else {
            llMotionactivatedView.setVisibility(View.VISIBLE);
            llMotionUnactivatedView.setVisibility(View.GONE);
        }
        llMotion.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                // When check_ser is false, the tap starts the service if it is not marked running
                // and then sets check_ser. When check_ser is true and "sw" is off, the tap stops
                // the service and clears check_ser. When "sw" is on, the tap asks for the PIN
                // instead of stopping.
                if (!MyService.check_ser) {

                    if (!MyService.IS_SERVICE_RUNNING) {
                        service.setAction("com.marothiatechs.foregroundservice.action.startforeground");
                        MyService.IS_SERVICE_RUNNING = true;

                        // commit() writes synchronously, so the flag is stored before the service
                        // is started below.
                        getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE).edit()
                                .putBoolean("MOTION", true).commit();

                        startService(service);

                        llMotionactivatedView.setVisibility(View.VISIBLE);
                        llMotionUnactivatedView.setVisibility(View.GONE);


                    }
                    // check_ser is set even when the service was already marked running, so the
                    // next tap goes to the stop path.
                    MyService.check_ser = true;

                }

                else if (MyService.check_ser) {
                            if (!yourPreference.get_sw("sw")) {

                    if (MyService.IS_SERVICE_RUNNING) {
                                        service.setAction("com.marothiatechs.foregroundservice.action.stopforeground");
                        MyService.IS_SERVICE_RUNNING = false;


                        getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE).edit()
                                .putBoolean("MOTION", false).commit();


                        stopService(service);
                                          llMotionactivatedView.setVisibility(View.GONE);
                        llMotionUnactivatedView.setVisibility(View.VISIBLE);
                        if (Fix_Val.ad_counter % 4 == 0) {
                            ShowAD();
                        }
                        Fix_Val.ad_counter++;

                                    }
                                    MyService.check_ser = false;

                }
                        else  {
                            // Only one popup exists at a time: a tap while enter_pin_window is set
                            // does nothing. The tile switches to its unactivated look before the
                            // PIN is checked, and the service keeps running until a correct PIN is
                            // entered.
                            if (enter_pin_window == null) {
                                llMotionactivatedView.setVisibility(View.GONE);
                                llMotionUnactivatedView.setVisibility(View.VISIBLE);


                                show_pass_layout();
                            }
                }
            }
            }
        });

//....................................dir view end motion ...........................................................//

    }

    @SuppressLint("WrongConstant")
    void show_pass_layout() {

        // The popup is sized to the full display in pixels so that it covers the screen.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        LayoutInflater layoutInflater
                = (LayoutInflater) getBaseContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the view goes into a PopupWindow rather than into a
        // layout.
        pass_view = layoutInflater.inflate(R.layout.main_pass_layout, null);

        // The order matters. init_pass_ui fills the digit and dot fields that init_clkListners
        // attaches listeners to, and arrayList is reset before any tap can reach process_code.
        init_pass_ui(pass_view);
        init_clkListners();

        arrayList = new ArrayList<>();

        enter_pin_window = new PopupWindow(pass_view, width, height);
        enter_pin_window.setBackgroundDrawable(new ColorDrawable());
        enter_pin_window.setOutsideTouchable(false);

        // A focusable popup receives key events such as back, and outside touches are not set to
        // dismiss it.
        enter_pin_window.setFocusable(true);

        Animation slide_up = AnimationUtils.loadAnimation(New_Sensor_Activity.this, R.anim.tone_anim);
        slide_up.reset();
        pass_view.clearAnimation();
        pass_view.startAnimation(slide_up);

        enter_pin_window.showAtLocation(pass_view, Gravity.CENTER, 0, 0);

        // Every dismissal, whether from a correct PIN or from the back arrow, sets the field to
        // null, which lets the tile handlers open a popup again.
        enter_pin_window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                enter_pin_window = null;
            }
        });


        // The back arrow closes the popup without touching the service. Any digits entered so far
        // are dropped when the next popup resets arrayList.
        pass_bk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enter_pin_window.dismiss();
            }
        });


    }

    /**
     * All lookups run on the popup view, not on the activity layout, because these ids belong to
     * main_pass_layout.
     */
    void init_pass_ui(View pass_view) {

        one = pass_view.findViewById(R.id.one);
        two = pass_view.findViewById(R.id.two);
        three = pass_view.findViewById(R.id.three);
        four = pass_view.findViewById(R.id.four);
        five = pass_view.findViewById(R.id.five);
        six = pass_view.findViewById(R.id.six);
        seven = pass_view.findViewById(R.id.seven);
        eight = pass_view.findViewById(R.id.eight);
        nine = pass_view.findViewById(R.id.nine);
        zero = pass_view.findViewById(R.id.zero);
        tick = pass_view.findViewById(R.id.tick);
        cross = pass_view.findViewById(R.id.cross);

        dot_one = pass_view.findViewById(R.id.dot_one);
        dot_two = pass_view.findViewById(R.id.dot_two);
        dot_three = pass_view.findViewById(R.id.dot_three);
        dot_four = pass_view.findViewById(R.id.dot_four);

        pass_bk = pass_view.findViewById(R.id.pass_bk);

        tv = pass_view.findViewById(R.id.tv);

        d1 = pass_view.findViewById(R.id.d1);
        d2 = pass_view.findViewById(R.id.d2);
        d3 = pass_view.findViewById(R.id.d3);
        d4 = pass_view.findViewById(R.id.d4);

    }

    /**
     * Each key passes its view tag to process_code as a string, and process_code compares the
     * cross key's tag with "cross" to mean delete. String.valueOf turns a missing tag into the
     * text null rather than throwing.
     */
    private void init_clkListners() {

        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(one.getTag()));

            }
        });

        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(two.getTag()));

            }
        });

        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(three.getTag()));

            }
        });

        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(four.getTag()));

            }
        });

        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(five.getTag()));
            }
        });

        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(six.getTag()));

            }
        });

        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(seven.getTag()));

            }
        });

        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(eight.getTag()));

            }
        });

        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(nine.getTag()));
            }
        });

        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(nine.getTag()));

            }
        });

        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(zero.getTag()));

            }
        });

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                process_code(String.valueOf(cross.getTag()));
            }
        });

        tick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

    }

    /**
     * Edits the entry and then redraws the four dots from the list size. Cross removes the last
     * digit if there is one, and other tags are appended only while fewer than four are held. For
     * example, with 2 digits a cross leaves 1 and only dot_one stays filled. With 4 digits, a
     * fifth digit is dropped but still posts another check.
     */
    private void process_code(String tag) {

        if (tag.equals("cross")) {

            if (arrayList.size() > 0) {
                arrayList.remove(arrayList.size() - 1);
            }

            Log.d("fffff", "Size 1 : " + String.valueOf(arrayList.size()) + "\nString : " + arrayList.toString());

        } else {

            if (arrayList.size() < 4) {
                arrayList.add(tag);

            }

        }

        // With an empty list, all four dots show as rings.
        if (arrayList.size() == 0) {
            dot_one.setImageResource(R.drawable.circular_ring);
            dot_two.setImageResource(R.drawable.circular_ring);
            dot_three.setImageResource(R.drawable.circular_ring);
            dot_four.setImageResource(R.drawable.circular_ring);

        }


        if (arrayList.size() == 1) {
            dot_one.setImageResource(R.drawable.filled_ring_small);
            dot_two.setImageResource(R.drawable.circular_ring);
            dot_three.setImageResource(R.drawable.circular_ring);
            dot_four.setImageResource(R.drawable.circular_ring);

        } else if (arrayList.size() == 2) {
            dot_one.setImageResource(R.drawable.filled_ring_small);
            dot_two.setImageResource(R.drawable.filled_ring_small);
            dot_three.setImageResource(R.drawable.circular_ring);
            dot_four.setImageResource(R.drawable.circular_ring);

        } else if (arrayList.size() == 3) {
            dot_one.setImageResource(R.drawable.filled_ring_small);
            dot_two.setImageResource(R.drawable.filled_ring_small);
            dot_three.setImageResource(R.drawable.filled_ring_small);
            dot_four.setImageResource(R.drawable.circular_ring);

        } else if (arrayList.size() == 4) {
            dot_one.setImageResource(R.drawable.filled_ring_small);
            dot_two.setImageResource(R.drawable.filled_ring_small);
            dot_three.setImageResource(R.drawable.filled_ring_small);
            dot_four.setImageResource(R.drawable.filled_ring_small);

            // The half-second delay lets the fourth filled dot appear before the check runs.
            handler.postDelayed(runnable, 500);

        }

        Log.d("fffff", "Size 2 : " + String.valueOf(arrayList.size()) + "\nString : " + arrayList.toString());

    }

    //..............................Rate app................................//
    @SuppressLint("WrongConstant")
    private void launchMarket() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {

            Toast.makeText(New_Sensor_Activity.this, " Something happened", Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Chooses which network to show. When both third ids pass the != test, nextInt(2) gives 0 or
     * 1: a 1 tries the Facebook ad and a 0 the AdMob one, each half the time. Otherwise the
     * network whose id passes is used. The show methods do nothing unless an ad has loaded.
     */
    public void ShowAD() {
        if (FBInterstitial3 != "" && GInterstitial3 != "") {

            randomNumber = new Random().nextInt(2);
            if (randomNumber == 1) {

                showFBInterstitial();
            } else {
                showAdmobIntrestitial();
            }
        } else if (FBInterstitial3 != "") {
            showFBInterstitial();
        } else if (GInterstitial3 != "") {
            showAdmobIntrestitial();
        }
    }

    /**
     * Builds the AdMob interstitial with one of three unit ids. Any exception during setup is
     * swallowed, and the field keeps whatever was assigned before the failure.
     */
    public void initAdmobInterstitial() {
        try{
        GInterstitialAd1 = new InterstitialAd(this);
        // nextInt(3) yields 0, 1 or 2. A 1 picks GInterstitial2, a 2 picks GInterstitial1, and a 0
        // picks GInterstitial3, each with a one-in-three chance.
        randomNumber = new Random().nextInt(3);
        if (randomNumber == 1) {
            GInterstitialAd1.setAdUnitId(GInterstitial2);

        } else if (randomNumber == 2) {
            GInterstitialAd1.setAdUnitId(GInterstitial1);

        } else {

            GInterstitialAd1.setAdUnitId(GInterstitial3);
        }
        GInterstitialAd1.setAdListener(new AdListener() {

            // Reloading after each close keeps an ad ready for the next ShowAD. A failed load is
            // not retried here.
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                loadAdmobInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
//                            Do nothing
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
//                            Do nothing
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });

        } catch (Exception e){}
    }

    /**
     * The null check covers the offline case, where initAdmobInterstitial never ran.
     */
    public void loadAdmobInterstitial() {
        try {
            if (GInterstitialAd1 != null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                GInterstitialAd1.loadAd(adRequest);
            }
        }catch (Exception e){}

    }

    public void showAdmobIntrestitial() {
        try {
            if (GInterstitialAd1 != null) {
                // Because only a loaded ad is shown, any ShowAD call made before loading finishes
                // has no visible effect.
                if (GInterstitialAd1.isLoaded()) {

                    GInterstitialAd1.show();
                }
            }
        }catch (Exception e){}
    }

    /**
     * Creates the Facebook interstitial with one of two ids and attaches a listener that reloads
     * it after each dismissal. The ad is not fetched until loadFBInterstitial runs.
     */
    public void initFBInterstitial() {

        // nextInt(3) yields 0, 1 or 2. Only a 1 selects FBInterstitial2, while both 2 and 0 select
        // FBInterstitial1. FBInterstitial1 is therefore used two times in three.
        randomNumber = new Random().nextInt(3);
        if (randomNumber == 1) {
            interstitialAd1 = new com.facebook.ads.InterstitialAd(this, FBInterstitial2);


        } else if (randomNumber == 2) {
            interstitialAd1 = new com.facebook.ads.InterstitialAd(this, FBInterstitial1);


        } else {
            interstitialAd1 = new com.facebook.ads.InterstitialAd(this, FBInterstitial1);

        }

        interstitialAd1.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                loadFBInterstitial();
            }

            // Load errors are only logged. No retry follows, so showFBInterstitial does nothing
            // until a later load succeeds.
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("ONEROOR", "LORDONERROR" + adError);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("ONEROOR", "onAdLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    /**
     * Skips the load when an ad is already held, so calling this after each dismissal does not
     * replace an ad that is ready.
     */
    public void loadFBInterstitial() {
        if (interstitialAd1 != null) {

            if (!interstitialAd1.isAdLoaded()) {
                interstitialAd1.loadAd();

            }
        }
    }

    public void showFBInterstitial() {
        if (interstitialAd1 != null) {
            if (interstitialAd1.isAdLoaded()) {

                interstitialAd1.show();
            }
        }
    }
    //** Function to inflate a menu resource into the specified menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        //** Inflates the menu resource
        MenuInflater inflater = getMenuInflater();
        // Returning true makes the menu appear.
        inflater.inflate(R.menu.menu_splace_screen, menu);

        return true;

    }

    //** Function to report about an action for a menu item selected
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();

        // Rate opens the store. Share builds a text/plain intent holding the share text, the store
        // link and the logo as an image stream. Tips opens Tips and may show an interstitial.
        if (id == R.id.action_Retting) {
            launchMarket();
            return true;
        } else if (id == R.id.action_share) {
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, Sharecontent +
                        " https://play.google.com/store/apps/details?id=" + getPackageName());
                // insertImage writes the logo into the device's media store, and the URI string it
                // returns is attached. Any failure while building or launching the share is
                // swallowed.
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(),
                        BitmapFactory.decodeResource(getResources(), R.drawable.logo), null, null)));
                startActivity(Intent.createChooser(shareIntent, "Share using"));
            }catch (Exception e){}
            // Share and tips return false even though they handled the item, while rate returns
            // true.
            return false;
        } else if (id == R.id.action_tips) {
            Intent intent = new Intent(New_Sensor_Activity.this, Tips.class);
            startActivity(intent);
            ShowAD();
            return false;
        }

        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * Follows the same tile pattern as the motion tile in onCreate, using the CHARGER flag, and
     * its stop path clears only its own flag.
     */
    private void bindChargerview() {
        llCharger = findViewById(R.id.llCharger);
        llChargerUnactivatedView = findViewById(R.id.llChargerUnactivatedView);
        llChargeractivatedView = findViewById(R.id.llChargeractivatedView);
        if (!getAdsId.vCHARGER()) {
            llChargeractivatedView.setVisibility(View.GONE);
            llChargerUnactivatedView.setVisibility(View.VISIBLE);

        } else {
            llChargeractivatedView.setVisibility(View.VISIBLE);

            llChargerUnactivatedView.setVisibility(View.GONE);
        }
        llCharger.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {


                if (!MyService.check_ser) {

                    if (!MyService.IS_SERVICE_RUNNING) {
                        service.setAction("com.marothiatechs.foregroundservice.action.startforeground");
                        MyService.IS_SERVICE_RUNNING = true;


                        getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE).edit()
                                .putBoolean("CHARGER", true).commit();

                        startService(service);

                        llChargeractivatedView.setVisibility(View.VISIBLE);

                        llChargerUnactivatedView.setVisibility(View.GONE);


                    }
                    MyService.check_ser = true;

                }



                    else if (MyService.check_ser) {
                            if (!yourPreference.get_sw("sw")) {

                                if (MyService.IS_SERVICE_RUNNING) {
                                        service.setAction("com.marothiatechs.foregroundservice.action.stopforeground");
                                        MyService.IS_SERVICE_RUNNING = false;


                                        getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE).edit()
                                                .putBoolean("CHARGER", false).commit();


                                        stopService(service);
                                        llChargeractivatedView.setVisibility(View.GONE);
                                        llChargerUnactivatedView.setVisibility(View.VISIBLE);

                                        if (Fix_Val.ad_counter % 4 == 0) {
                                            ShowAD();
                                        }
                                        Fix_Val.ad_counter++;

                                    }
                                    MyService.check_ser = false;

                                }
                                    else  {
                                            if (enter_pin_window == null) {
                                                llChargeractivatedView.setVisibility(View.GONE);
                                                llChargerUnactivatedView.setVisibility(View.VISIBLE);

                                                show_pass_layout();
                                            }
                                }

                                }

                                }

                        });


                }

        /**
         * Opens the PIN popup and then finishes the activity, but only when the device is
         * unplugged now (chargerFlag 0), has seen an unplugged broadcast (chargerFlag1 1), and
         * chargerFlag2 is 1.
         */
        public void func () {
                if (chargerFlag == 0 && chargerFlag1 == 1 && chargerFlag2 == 1) {

                        show_pass_layout();
                    finish();

                        }
                        }


                        @Override
                public void onResume() {

                    super.onResume();

                // Unregistering first clears any earlier registration before both listeners are
                // added again: the accelerometer at UI rate and the proximity sensor at normal
                // rate.
                sensorMan.unregisterListener(this);
                mSensorManager.unregisterListener(this);
                sensorMan.
                registerListener(this, accelerometer,SensorManager.SENSOR_DELAY_UI);
                mSensorManager.registerListener(this,
                    mSensor, SensorManager.SENSOR_DELAY_NORMAL);
                        }

@Override
protected void onPause() {
                        super.onPause();
                        // The sensor listeners are released while the activity is paused;
                        // onResume registers them again. Any failure in this block is swallowed.
                        try {
                        sensorMan.unregisterListener(this);
                        mSensorManager.unregisterListener(this);
                        }catch (Exception e){}
                        }

@Override
protected void onDestroy() {
                        // unregisterReceiver throws IllegalArgumentException for a receiver that
                        // is not registered, and the try absorbs it.
                        super.onDestroy();
                        // The battery receiver registered in onCreate is released with the activity.
                        try {
                        unregisterReceiver(receiver);
                        }catch (Exception e){}
                        }

                    /**
                     * Follows the same tile pattern as the motion tile, using the PROXIMTY
                     * preference flag, and takes its initial look from getAdsId.vPROXIMTY().
                     */
                    private void bindProximityview() {
                        llProximity = findViewById(R.id.llProximity);
                        llProximityUnactivatedView = findViewById(R.id.llProximityUnactivatedView);
                        llProximityactivatedView = findViewById(R.id.llProximityactivatedView);

                        if (!getAdsId.vPROXIMTY()) {
                                llProximityactivatedView.setVisibility(View.GONE);
                                llProximityUnactivatedView.setVisibility(View.VISIBLE);


                        } else {
                                    llProximityactivatedView.setVisibility(View.VISIBLE);
                                    llProximityUnactivatedView.setVisibility(View.GONE);

                                }

                                                    llProximity.setOnClickListener(new View.OnClickListener() {
                                                        @SuppressLint("WrongConstant")
                                                        @Override
                            public void onClick(View v) {


                                if (!MyService.check_ser) {

                                    if (!MyService.IS_SERVICE_RUNNING) {
                                        service.setAction("com.marothiatechs.foregroundservice.action.startforeground");
                                        MyService.IS_SERVICE_RUNNING = true;


                                        getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE).edit()
                                                .putBoolean("PROXIMTY", true).commit();

                                        startService(service);

                                        llProximityactivatedView.setVisibility(View.VISIBLE);

                                        llProximityUnactivatedView.setVisibility(View.GONE);


                                    }
                                    MyService.check_ser = true;

                                }


                                else if (MyService.check_ser) {
                                    if (!yourPreference.get_sw("sw")) {

                                        if (MyService.IS_SERVICE_RUNNING) {
                                                service.setAction("com.marothiatechs.foregroundservice.action.stopforeground");
                                            MyService.IS_SERVICE_RUNNING = false;


                                            getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE).edit()
                                                    .putBoolean("PROXIMTY", false).commit();


                                                stopService(service);
                                                llProximityactivatedView.setVisibility(View.GONE);
                                                llProximityUnactivatedView.setVisibility(View.VISIBLE);

                                                if (Fix_Val.ad_counter % 4 == 0) {
                                                    ShowAD();
                                                        }
                                                    Fix_Val.ad_counter++;

                                                }
                                                    MyService.check_ser = false;

                                    }
                                    else  {

                                            if (enter_pin_window == null) {
                                                llProximityactivatedView.setVisibility(View.GONE);
                                                llProximityUnactivatedView.setVisibility(View.VISIBLE);
                                                show_pass_layout();
                            }
                            }

                            }

                            }
                        });
                                }

                /**
                 * Proximity readings of exactly 0 are skipped. Any other reading outside plus or
                 * minus SENSOR_SENSITIVITY counts as the object having moved away. For example, 5
                 * qualifies and 3 does not. The activity restarts itself only when pSwitchSet is
                 * 1 and this instance has seen a near reading first.
                 */
                @Override
                public void onSensorChanged(SensorEvent event) {

                    // Accelerometer events also arrive here, and this type test ignores them.
                    if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                        // A reading of 0 lies inside the band, so it still sets isProximity even
                        // though the block below skips it.
                        if (event.values[0] >= -SENSOR_SENSITIVITY && event.values[0] <= SENSOR_SENSITIVITY) {
                                isProximity = true;
                        }
                        if (event.values[0] != 0) {
                                if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                                        if (!(event.values[0] >= -SENSOR_SENSITIVITY && event.values[0] <= SENSOR_SENSITIVITY)) {
                                                // reading outside the sensitivity range after a near one: object moved away
                                                if (pSwitchSet == 1 && isProximity) {
                                                        // Starts a fresh copy of this activity and finishes
                                                        // this one, and the new instance begins with
                                                        // isProximity false. For example, readings of 0 and
                                                        // then 8 with pSwitchSet at 1 restart the screen.
                                                        startActivity(new Intent(New_Sensor_Activity.this, New_Sensor_Activity.class));
                                                        finish();
                            }
                            }
                            }
                            }
                            }
                            }

                @Override
                public void onAccuracyChanged(Sensor sensor, int i) {

                    }

                    //isonline method
                    public boolean isOnline() {
                        // getActiveNetworkInfo returns null when no network is active, which
                        // counts as offline. A network that is still connecting counts as online.
                        ConnectivityManager cm =
                                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo netInfo = cm.getActiveNetworkInfo();
                        return netInfo != null && netInfo.isConnectedOrConnecting();
                    }
                    //End of the isOnline Method

                    private void showFBNative() {


                        try {
                                // Any exception while creating or loading the native ad is
                                // swallowed, which leaves the ad container empty.
                                nativeAd = new NativeAd(this, FBNative);
                                nativeAd.setAdListener(new NativeAdListener() {
                                    @Override
                            public void onMediaDownloaded(Ad ad) {
                                        }

                        @Override
                            public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                            public void onAdLoaded(Ad ad) {
                                        // Ignores callbacks for any ad other than the current one,
                                        // so only the latest nativeAd is shown.
                                        if (nativeAd == null || nativeAd != ad) {
                                                return;
                                            }
                                        // Inflate Native Ad into Container
                                        inflateAd(nativeAd);
                }

                @Override
                            public void onAdClicked(Ad ad) {

                                        }

                                    @Override
                            public void onLoggingImpression(Ad ad) {
                                            }
                                });

                                    // Load ad into memory
                                    nativeAd.loadAd();
                        } catch (Exception e) {
                            }

                    }

                    /**
                     * Binds a loaded native ad to a CardView from native_ad_unit placed in
                     * native_ad_container, with the AdOptionsView first in ad_choices_container.
                     * The card is inflated with attachToRoot false and then added explicitly.
                     */
                    private void inflateAd(NativeAd nativead) {
                        // Clears any earlier view binding of this ad before it is registered again
                        // below.
                        nativead.unregisterView();
                                // Add the Ad view into the ad container.
                                                nativeAdLayout = findViewById(R.id.native_ad_container);
                        LayoutInflater inflater = LayoutInflater.from(this);
                        // Inflate the Ad view.
                                            adView = (CardView) inflater.inflate(R.layout.native_ad_unit, nativeAdLayout, false);
                        nativeAdLayout.addView(adView);

                        // Add the AdOptionsView
                        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                        AdOptionsView adOptionsView = new AdOptionsView(this, nativead, nativeAdLayout);
                        // Clearing first keeps a single AdOptionsView in the container.
                        adChoicesContainer.removeAllViews();
                        adChoicesContainer.addView(adOptionsView, 0);

                                // Create native UI using the ad metadata.
                                                    AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                        CardView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                        TextView txtDemo = adView.findViewById(R.id.txt_demo);
                        // Set the Text.
                                                        nativeAdTitle.setText(nativead.getAdvertiserName());
                        nativeAdBody.setText(nativead.getAdBodyText());
                        nativeAdSocialContext.setText(nativead.getAdSocialContext());
                                                                // INVISIBLE keeps the button's space in the layout
                                                                // when there is no call to action. The
                                                                // call-to-action text goes into txt_demo.
                                                                nativeAdCallToAction.setVisibility(nativead.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        sponsoredLabel.setText(nativead.getSponsoredTranslation());
                        txtDemo.setText(nativead.getAdCallToAction());
                        // Views that react to clicks on the ad.
                                                                    List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(nativeAdTitle);
                        clickableViews.add(nativeAdCallToAction);
                        // Only the title and the call-to-action card are passed as clickable,
                        // while the media and icon views are passed for rendering.
                        nativead.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
                    }



}
