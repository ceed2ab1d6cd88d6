/*
 * Checks how an offer stored under the remote-config key n_hack_data is handled when
 * TransparentActivity starts. A show_time in the past posts the notification at once, a future one
 * schedules an alarm, and a malformed or incomplete value does neither. fetch sets the server
 * value and then starts the activity; the assertions read the shadow notification and alarm
 * managers of the application.
 */
package com.freeit.java.modules.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * %d receives show_time in milliseconds; title and body are what assertPosted expects.
     */
    private static final String OFFER = "{\"type\":\"offer\",\"data\":{\"message\":{\"offer\":"
            + "{\"show_time\":%d,\"title\":\"Sale\",\"body\":\"Half price\"}}}}";
    private final Context app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    /**
     * The value is put in place before the activity is built, because the test expects the
     * activity's startup to fetch and read it.
     */
    private static void fetch(String value) {
        FirebaseRemoteConfig.getInstance().serverValues.put("n_hack_data", value);
        Robolectric.buildActivity(TransparentActivity.class).setup();
    }

    private void assertPosted() {
        // Reads the first posted notification, so it throws if nothing was posted.
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Half price", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void pastShowTimeIsPostedAndFutureOneScheduled() {
        // A show_time one second in the past must post immediately and schedule nothing.
        fetch(String.format(OFFER, System.currentTimeMillis() - 1000));
        assertPosted();
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // Cancelling here means the size check below counts only what the second fetch posts.
        app.getSystemService(NotificationManager.class).cancelAll();
        long later = System.currentTimeMillis() + 3_600_000;
        fetch(String.format(OFFER, later));
        // The alarm must trigger at exactly the show_time value given.
        assertEquals(later, alarms.peekNextScheduledAlarm().getTriggerAtMs());
        assertEquals(0, notifications.size());
    }

    @Test
    public void firedAlarmPostsTheNotification() {
        fetch(String.format(OFFER, System.currentTimeMillis() + 60_000));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // Idling the main looper runs work that the fired alarm queued, before the notification is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertPosted();
    }

    @Test
    public void malformedOrIncompleteValuePostsAndSchedulesNothing() {
        // Four bad values: not JSON, no offer object, no show_time or body, and no body; the last
        // has show_time 1, which is in the past, so only the missing body stops it from posting at
        // once.
        fetch("not json");
        fetch("{\"type\":\"offer\",\"data\":{\"message\":{\"sale\":{\"show_time\":1}}}}");
        fetch("{\"type\":\"offer\",\"data\":{\"message\":{\"offer\":{\"title\":\"Sale\"}}}}");
        fetch(String.format(OFFER, 1).replace(",\"body\":\"Half price\"", ""));
        assertEquals(0, notifications.size());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
