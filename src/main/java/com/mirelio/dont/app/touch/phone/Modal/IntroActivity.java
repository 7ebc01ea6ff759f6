/*
 * Shows the intro layout with a single start button whose action depends on the "frm_set" extra of
 * the intent that opened it. Without the "hello_st" value, it clears the first-launch flag and
 * then opens the main screen, so SplashActivity goes straight to the main screen next time. In
 * every case the intro finishes.
 */
package com.mirelio.dont.app.touch.phone.Modal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.mirelio.dont.app.touch.phone.Activity.New_Sensor_Activity;
import com.mirelio.dont.app.touch.phone.R;

/**
 * The intro. Opened from Settings (extra "frm_set" is "hello_st") it only closes; on the first
 * launch it records that the first launch is over and opens the main screen.
 */
public class IntroActivity extends AppCompatActivity {
    Button btn_start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        btn_start = findViewById(R.id.btn_start);
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Comparing from the literal's side makes a missing extra (null) count as a first
                // launch rather than throw.
                if (!"hello_st".equals(getIntent().getStringExtra("frm_set"))) {
                    YourPreference.getInstance(IntroActivity.this).setFirstTimeLaunch(false);
                    startActivity(new Intent(IntroActivity.this, New_Sensor_Activity.class));
                }
                finish();
            }
        });
    }
}
