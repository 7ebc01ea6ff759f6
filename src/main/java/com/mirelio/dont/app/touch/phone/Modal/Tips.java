/*
 * Shows the activity_tips layout and nothing else; it keeps no state and opens nothing, so Back
 * returns to the opener.
 */
package com.mirelio.dont.app.touch.phone.Modal;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.mirelio.dont.app.touch.phone.R;

/**
 * Tips on using the app, opened from the main screen's menu.
 */
public class Tips extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);
    }
}
