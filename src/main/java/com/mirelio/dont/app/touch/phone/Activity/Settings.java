/*
 * Settings screen for picking and previewing one of eight tones, turning a stored switch on or
 * off, reopening the intro, and creating or changing a 4-digit PIN; a native ad is also requested
 * when online. Choices are kept through YourPreference: the spinner saves the tone index, and the
 * preview reads it back each time play is pressed. The PIN pad is a full-screen popup whose mode
 * lives in pass_match. In mode 1 it creates a PIN, in mode 2 it checks the stored PIN, and in mode
 * 3 it stores a new PIN after a match. process_code collects the pressed keys in arrayList and
 * mirrors them into four TextViews. The switch stays disabled until a PIN has been stored.
 */
package com.mirelio.dont.app.touch.phone.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.mirelio.dont.app.touch.phone.Modal.IntroActivity;
import com.mirelio.dont.app.touch.phone.Modal.YourPreference;
import com.mirelio.dont.app.touch.phone.R;
import com.mirelio.dont.app.touch.phone.Rest.GetAdsId;

import java.util.ArrayList;
import java.util.List;

public class Settings extends AppCompatActivity {
MediaPlayer mediaPlayer;
TextView tv, d1, d2, d3, d4;
CardView intro_btn;
private CardView adView;
private com.google.android.gms.ads.InterstitialAd mInterstitialAd1, mInterstitialAd2, mInterstitialAd3;
ImageView play_icon, pass_bk;
Switch sw_btn;
LinearLayout llSecurity;
ImageView one, two, three, four, five, six, seven, eight, nine, zero, tick, cross, dot_one, dot_two,
        dot_three, dot_four;
private Spinner spinner;
YourPreference yourPreference;
/**
 * True while the preview tone is looping; decides whether the next tap on the play icon starts or
 * stops playback.
 */
boolean check_play_icon = false;
ImageView bk_btn;
Button pin_btn;
/**
 * Digits entered so far, at most four; a new list is created each time the PIN popup is shown.
 */
ArrayList<String> arrayList;
/**
 * PIN popup mode: 1 creates the first PIN, 2 checks the stored PIN, 3 takes the replacement. It is
 * read by init_pass_ui for the prompt text and by process_code when tick is pressed.
 */
int pass_match = 0;
PopupWindow enter_pin_window;
/**
 * Indexed directly by the saved spinner position, so the order must match the labels Tone 1 to
 * Tone 8.
 */
int tones[] = {R.raw.tone1, R.raw.tone2, R.raw.tone3, R.raw.tone4, R.raw.tone5, R.raw.tone6, R.raw.tone7, R.raw.tone8};

private NativeAd nativeAd;
private NativeAdLayout nativeAdLayout;
private String FBNative;
private String  FBInterstitial1;
private String GoogleInterstitial1;
private InterstitialAd interstitialAd1, interstitialAd2, interstitialAd3;

@SuppressLint("ResourceType")
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.new_settings_layout);


GetAdsId getAdsId = new GetAdsId(Settings.this);
FBInterstitial1 = getAdsId.mPrefFBInterstitial1();
FBNative = getAdsId.mPrefFBNative();


// The native ad is requested once, and only if the device reports itself online at creation.
if (isOnline()) {
    showFBNative();
}



yourPreference = YourPreference.getInstance(Settings.this);
sw_btn = findViewById(R.id.sw_btn);
spinner = findViewById(R.id.spinner1);
play_icon = findViewById(R.id.play_btn);
intro_btn = findViewById(R.id.intro_btn);
llSecurity = findViewById(R.id.llSecurity);


llSecurity.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {

// An empty stored PIN means none exists yet, so the popup opens in create mode; otherwise it first
// asks for the current PIN.
if (yourPreference.get_pass("pass").equals("")) {
pass_match = 1;
show_pass_layout();
} else {
pass_match = 2;
show_pass_layout();
}
}
});


intro_btn.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {

Bundle bundle = new Bundle();
bundle.putString("frm_set", "hello_st");
Intent intent = new Intent(Settings.this, IntroActivity.class);
intent.putExtras(bundle);
startActivity(intent);

}
});


// Spinner element
List<String> categories = new ArrayList<String>();
categories.add("Tone 1");
categories.add("Tone 2");
categories.add("Tone 3");
categories.add("Tone 4");
categories.add("Tone 5");
categories.add("Tone 6");
categories.add("Tone 7");
categories.add("Tone 8");

ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Settings.this, R.layout.spinner_txt, categories);
dataAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
spinner.setAdapter(dataAdapter);
// Restores the saved index before the listener is attached; if the spinner later reports this
// selection, the same index is simply saved again.
spinner.setSelection(yourPreference.get_tone("tone"));

spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
@Override
public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
Log.d("asdada", String.valueOf(position));
// Saved at once; a tone change during playback is heard only on the next play press, because the
// running player keeps its file.
yourPreference.save_tone("tone", position);
}

@Override
public void onNothingSelected(AdapterView<?> arg0) {
}
});

play_icon.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
// The stop branch releases the player and clears the reference, so a later play press always
// builds a fresh player for the current tone.
if (check_play_icon) {
play_icon.setImageResource(R.drawable.play_thumb);
check_play_icon = false;
if (mediaPlayer != null) {
mediaPlayer.stop();
mediaPlayer.release();
mediaPlayer = null;
}
} else {
play_icon.setImageResource(R.drawable.stop_icon);
int pos = yourPreference.get_tone("tone");
check_play_icon = true;
mediaPlayer = MediaPlayer.create(Settings.this, tones[pos]);
// MediaPlayer.create returns null when the player cannot be built; in that case the icon still
// shows stop and nothing plays.
if (mediaPlayer != null) {
mediaPlayer.start();
mediaPlayer.setLooping(true);
}
}
}
});


// With no PIN the switch is forced off. The change listener is attached only later, so this does
// not alter the stored sw flag.
if (yourPreference.get_pass("pass").equals("")) {
sw_btn.setEnabled(false);
sw_btn.setChecked(false);
} else {
sw_btn.setEnabled(true);
if (yourPreference.get_sw("sw")) {
sw_btn.setChecked(true);
} else {
sw_btn.setChecked(false);
}
}

sw_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
// Each user toggle writes the new state straight to the sw key.
if (b) {
yourPreference.set_sw("sw", true);
} else {
yourPreference.set_sw("sw", false);
}
}
});


}

/**
 * Builds a new popup on every call, sized to the full display, then shows it centred with an entry
 * animation. pass_match must be set before the call, because init_pass_ui reads it to choose the
 * prompt. init_pass_ui must also run before init_clkListners, since the listeners attach to the
 * views it looks up.
 */
void show_pass_layout() {
DisplayMetrics dm = new DisplayMetrics();
getWindowManager().getDefaultDisplay().getMetrics(dm);
final int width = dm.widthPixels;
final int height = dm.heightPixels;

LayoutInflater layoutInflater
= (LayoutInflater) getBaseContext()
.getSystemService(LAYOUT_INFLATER_SERVICE);
final View popupView = layoutInflater.inflate(R.layout.activity_pass__code, null);
init_pass_ui(popupView);

init_clkListners();
// Starting with an empty list means each popup, including the one reopened after a PIN match,
// begins with no digits.
arrayList = new ArrayList();
enter_pin_window = new PopupWindow(popupView, width, height);
enter_pin_window.setBackgroundDrawable(new ColorDrawable());
enter_pin_window.setOutsideTouchable(false);
// A focusable popup takes touch and key input over the activity underneath.
enter_pin_window.setFocusable(true);

Animation animation = AnimationUtils.loadAnimation(Settings.this, R.anim.tone_anim);
animation.reset();
popupView.clearAnimation();
popupView.startAnimation(animation);

enter_pin_window.showAtLocation(popupView, Gravity.CENTER, 0, 0);
enter_pin_window.setOnDismissListener(new PopupWindow.OnDismissListener() {
@Override
public void onDismiss() {
}
});

// Closes the popup without saving anything; pass_bk comes from the view just bound in
// init_pass_ui.
pass_bk.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
enter_pin_window.dismiss();
}
});
}

/**
 * Binds the keypad, the back arrow and the four digit fields d1 to d4, and sets the prompt from
 * pass_match. With any other value, tv keeps its layout text.
 */
void init_pass_ui(View view) {
one = view.findViewById(R.id.one);
two = view.findViewById(R.id.two);
three = view.findViewById(R.id.three);
four = view.findViewById(R.id.four);
five = view.findViewById(R.id.five);
six = view.findViewById(R.id.six);
seven = view.findViewById(R.id.seven);
eight = view.findViewById(R.id.eight);
nine = view.findViewById(R.id.nine);
zero = view.findViewById(R.id.zero);
tick = view.findViewById(R.id.tick);
cross = view.findViewById(R.id.cross);
pass_bk = view.findViewById(R.id.pass_bk);
dot_one = view.findViewById(R.id.dot_one);
dot_two = view.findViewById(R.id.dot_two);
dot_three = view.findViewById(R.id.dot_three);
dot_four = view.findViewById(R.id.dot_four);
tv = view.findViewById(R.id.tv);
if (pass_match == 1) {
tv.setText("Enter 4 Digit PIN");
}
if (pass_match == 2) {
tv.setText("Enter Previous PIN");
}
if (pass_match == 3) {
tv.setText("Enter New PIN");

}
d1 = view.findViewById(R.id.d1);
d2 = view.findViewById(R.id.d2);
d3 = view.findViewById(R.id.d3);
d4 = view.findViewById(R.id.d4);

}

/**
 * Each key sends its view tag as a string to process_code. The tick and cross views therefore need
 * the tags tick and cross to confirm or delete, and the digit views need their digit as the tag.
 */
private void init_clkListners() {
one.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
play_press();
process_code(String.valueOf(one.getTag()));
}
});
two.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
play_press();
process_code(String.valueOf(two.getTag()));

}
});
three.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
play_press();
process_code(String.valueOf(three.getTag()));

}
});
four.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
play_press();
process_code(String.valueOf(four.getTag()));

}
});
five.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
play_press();
process_code(String.valueOf(five.getTag()));

}
});
six.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
play_press();
process_code(String.valueOf(six.getTag()));

}
});
seven.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
play_press();
process_code(String.valueOf(seven.getTag()));

}
});
eight.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
play_press();
process_code(String.valueOf(eight.getTag()));

}
});
nine.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
play_press();
process_code(String.valueOf(nine.getTag()));

}
});
nine.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
play_press();
process_code(String.valueOf(nine.getTag()));

}
});
zero.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
play_press();
process_code(String.valueOf(zero.getTag()));

}
});
cross.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
play_press();
process_code(String.valueOf(cross.getTag()));

}
});
tick.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
play_press();
process_code(String.valueOf(tick.getTag()));

}
});
}

/**
 * Plays the key sound once, then releases its player.
 */
private void play_press() {
// A new player per press, released when its sound completes, so quick presses can overlap.
MediaPlayer press = MediaPlayer.create(Settings.this, R.raw.press);
press.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
@Override
public void onCompletion(MediaPlayer mediaPlayer) {
mediaPlayer.release();
}
});
press.start();
}

@SuppressLint("WrongConstant")
private void process_code(String key) {
StringBuilder finalKey = new StringBuilder();

if (key.equals("tick")) {
// With fewer than four digits, the prompt shakes and the entered digits are kept.
if (arrayList.size() < 4) {
Animation shake = AnimationUtils.loadAnimation(Settings.this, R.anim.edit_txt);
shake.reset();
tv.clearAnimation();
tv.startAnimation(shake);
} else {
// Joins the entries in order, for example 1, 9, 0, 4 gives the PIN 1904.
for (int kk = 0; kk < arrayList.size(); kk++) {
finalKey.append(arrayList.get(kk));
}
String my_pass = finalKey.toString();
if (pass_match == 1) {
// The switch is enabled and checked only after the PIN is saved. Checking it fires the listener,
// which stores sw as true.
yourPreference.save_pass("pass", my_pass);
sw_btn.setEnabled(true);
sw_btn.setChecked(true);
enter_pin_window.dismiss();
} else if (pass_match == 2) {
if (yourPreference.get_pass("pass").equals(my_pass)) {
Log.d("bbbb", "matched");
tv.setText("Password Matched");
tv.setTextColor(Color.GREEN);
// On a match the mode moves to 3 and a new popup opens with cleared digits and the prompt Enter
// New PIN.
pass_match = 3;
enter_pin_window.dismiss();
show_pass_layout();
} else {
// On a mismatch the four digits stay in arrayList and on screen, so the user must delete with
// cross before trying again.
Log.d("bbbb", "not matched");
tv.setText("Password Not Matched");
tv.setTextColor(Color.RED);
Animation shake = AnimationUtils.loadAnimation(Settings.this, R.anim.edit_txt);
shake.reset();
tv.clearAnimation();
tv.startAnimation(shake);
}
} else if (pass_match == 3) {
// Overwrites the stored PIN; the next tap on the security row again asks for this PIN first.
yourPreference.save_pass("pass", my_pass);
pass_match = 2;
enter_pin_window.dismiss();
Toast.makeText(Settings.this, "New Password Added", Toast.LENGTH_SHORT).show();
Log.d("bbbb", "3");

}

Log.d("fffff", "Final Code entered");
}
} else if (key.equals("cross")) {
if (arrayList.size() > 0) {
arrayList.remove(arrayList.size() - 1);
}
Log.d("fffff", "Size 1 : " + String.valueOf(arrayList.size()));
} else {
// Digit presses beyond the fourth are ignored.
if (arrayList.size() < 4) {
arrayList.add(key);
}
}


// Redraw: the first n fields show the entries and the rest are blank. For example, after 7 and
// then 3, d1 shows 7, d2 shows 3, and d3 and d4 are empty.
if (arrayList.size() == 0) {
d1.setText("");
d2.setText("");
d3.setText("");
d4.setText("");
}

if (arrayList.size() == 1) {
d1.setText(arrayList.get(0));
d2.setText("");
d3.setText("");
d4.setText("");
} else if (arrayList.size() == 2) {
d1.setText(arrayList.get(0));
d2.setText(arrayList.get(1));
d3.setText("");
d4.setText("");

} else if (arrayList.size() == 3) {
d1.setText(arrayList.get(0));
d2.setText(arrayList.get(1));
d3.setText(arrayList.get(2));
d4.setText("");

} else if (arrayList.size() == 4) {
d1.setText(arrayList.get(0));
d2.setText(arrayList.get(1));
d3.setText(arrayList.get(2));
d4.setText(arrayList.get(3));
}
Log.d("fffff", "Size 2 : " + String.valueOf(arrayList.size()));
}

@Override
protected void onResume() {
super.onResume();
}

@Override
protected void onDestroy() {
super.onDestroy();
// Stops a preview that is still looping when the screen is destroyed.
if (mediaPlayer != null) {
mediaPlayer.stop();
mediaPlayer.release();
mediaPlayer = null;
}
}

public boolean isOnline() {
ConnectivityManager cm =
(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
NetworkInfo netInfo = cm.getActiveNetworkInfo();
// Counts a network that is still connecting as online.
return netInfo != null && netInfo.isConnectedOrConnecting();
}



/**
 * Creates a native ad for the placement id read from preferences, and inflates it only when the
 * loaded ad is the current one. Load errors and exceptions are swallowed, leaving the ad container
 * empty.
 */
private void showFBNative() {
try {


nativeAd = new NativeAd(Settings.this, FBNative);

nativeAd.setAdListener(new NativeAdListener() {
@Override
public void onMediaDownloaded(Ad ad) {
// Native ad finished downloading all assets
}

@Override
public void onError(Ad ad, AdError adError) {
// Native ad failed to load

}

@Override
public void onAdLoaded(Ad ad) {
// Native ad is loaded and ready to be displayed
if (nativeAd == null || nativeAd != ad) {
return;
}
// Inflate Native Ad into Container
inflateAd(nativeAd);
}

@Override
public void onAdClicked(Ad ad) {
// Native ad clicked
}

@Override
public void onLoggingImpression(Ad ad) {
// Native ad impression
}
});

// Request an ad
nativeAd.loadAd();

} catch (Exception e) {
// Ad errors are ignored
}
}


/**
 * Adds an ad card to native_ad_container, puts the ad options view in its container, and fills the
 * text fields from the ad. The title and call-to-action are then registered as the clickable
 * views.
 */
private void inflateAd(NativeAd nativeAd) {
try {
// Drops any earlier view registration before new views are registered.
nativeAd.unregisterView();

// Add the Ad view into the ad container.
nativeAdLayout = findViewById(R.id.native_ad_container);
LayoutInflater inflater = LayoutInflater.from(Settings.this);
// Inflate the Ad view.
adView = (CardView) inflater.inflate(R.layout.native_ad_unit, nativeAdLayout, false);
nativeAdLayout.addView(adView);

// Create native UI using the ad metadata.
LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
AdOptionsView adOptionsView = new AdOptionsView(Settings.this, nativeAd, nativeAdLayout);
// Cleared first so the options container holds only one options view.
adChoicesContainer.removeAllViews();
adChoicesContainer.addView(adOptionsView, 0);

// Set the Text.
AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
CardView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
TextView nativeAdCallToTXT = adView.findViewById(R.id.txt_demo);

nativeAdTitle.setText(nativeAd.getAdvertiserName());
nativeAdBody.setText(nativeAd.getAdBodyText());
nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
// INVISIBLE, rather than GONE, keeps the button's space in the layout when the ad has no call to
// action.
nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
nativeAdCallToTXT.setText(nativeAd.getAdCallToAction());

// Create a list of clickable views
List<View> clickableViews = new ArrayList<>();
clickableViews.add(nativeAdTitle);
clickableViews.add(nativeAdCallToAction);

// Register the Title and CTA button to listen for clicks.
nativeAd.registerViewForInteraction(
adView, nativeAdMedia, nativeAdIcon, clickableViews);
} catch (Exception e) {
// Ad errors are ignored
}
}

}
