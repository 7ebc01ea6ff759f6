/*
 * Checks ProximityService under Robolectric through the start and stop actions it is given.
 * Started with a proximity sensor present, it toasts on creation and posts a foreground
 * notification titled Protection Activated. From the fourth reading on, it toasts the readings;
 * the stop action takes it out of the foreground and stops it. Without that sensor it stops itself
 * and leaves no listener. Readings go in through Host.read, and the results are read back as toast
 * texts and counts from ShadowToast.
 */
package com.mirelio.dont.app.touch.phone.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.hardware.Sensor;

import com.mirelio.dont.app.touch.phone.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProximityServiceTest {
    @Before
    public void setUp() throws Exception {
        Host.freshInstall();
    }

    @Test
    public void startsInTheForegroundAndToastsEachReadingAfterTheWarmUpUntilStopped() {
        Sensor proximity = Host.addSensor(Sensor.TYPE_PROXIMITY);
        ServiceController<ProximityService> controller = startCommand("Proximitystartforeground");
        ShadowService service = shadowOf(controller.get());
        assertEquals("Service Created", ShadowToast.getTextOfLatestToast());
        assertEquals("Protection Activated",
                service.getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));

        // The first three readings add no toast, so the count stays at the single creation toast.
        for (int i = 0; i < 3; i++) {
            Host.read(proximity, 0);
        }
        assertEquals(1, ShadowToast.shownToastCount());
        // The fourth reading is the first one toasted, which brings the count to 2.
        Host.read(proximity, 0);
        assertEquals("TYPE_PROXIMITY0", ShadowToast.getTextOfLatestToast());
        Host.read(proximity, 5);
        // The reading of 5 adds two toasts, 2 becoming 4, and the later of them carries the text
        // checked next.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("TYPE_PROXIMITY1111123", ShadowToast.getTextOfLatestToast());

        // withIntent changes the intent on the same controller, so the stop action reaches the
        // running instance; start id 2 follows the first command's 1.
        controller.withIntent(new Intent(Host.context(), ProximityService.class).setAction("Proximitystopforeground"))
                .startCommand(0, 2);
        assertTrue(service.isForegroundStopped());
        assertTrue(service.isStoppedBySelf());
    }

    @Test
    public void withNoProximitySensorItStopsItself() {
        // No sensor was added through Host here, so the service finds no proximity sensor.
        ProximityService service = startCommand("Proximitystartforeground").get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The listeners come from Host.sensors; a service that stopped itself must not be among
        // them.
        assertFalse(Host.sensors().getListeners().contains(service));
    }

    /**
     * Builds, creates and sends one start command with the given action, using no flags and start
     * id 1.
     */
    ServiceController<ProximityService> startCommand(String action) {
        Intent intent = new Intent(Host.context(), ProximityService.class).setAction(action);
        return Robolectric.buildService(ProximityService.class, intent).create().startCommand(0, 1);
    }
}
