/*
 * Runs the app from a fresh install, with the network reported as available. It follows
 * Host.launch through Host.land to the activity the app settles on. It then prints that activity's
 * class name, its shown text and everything stored under myPref.
 */
package com.mirelio.dont.app.touch.phone;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, as a tap on its icon does, and prints the
 * screen it lands on: `mvn -q test -Dtest=Start` (README). Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Host.freshInstall();
        Host.network(true);
        Activity screen = Host.land(Host.launch());
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.print(Host.shownText(screen.getWindow().getDecorView()));
        System.out.println("Stored in myPref: " + screen.getSharedPreferences("myPref", Context.MODE_PRIVATE).getAll());
    }
}
