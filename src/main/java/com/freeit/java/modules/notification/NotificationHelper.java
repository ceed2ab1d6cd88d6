/*
 * Turns a JSON message into a notification, using the message's type field to choose the entry
 * inside it. showNotification posts the entry at once. scheduleNotification sets an alarm at the
 * entry's show_time that delivers the same JSON to AlarmReceiver, which then calls
 * showNotification. Both paths read the entry through typeEntry.
 */
package com.freeit.java.modules.notification;

import ab.java.programming.R;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationHelper {
    private static final String CHANNEL_ID = "offers";

    public static void showNotification(Context context, String json) throws JSONException {
        JSONObject entry = typeEntry(json);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Created on every call; creating a channel whose id already exists does not add a second
        // one.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        // The fixed id 1 makes each notification replace the previous one.
        manager.notify(1, new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(entry.getString("title"))
                .setContentText(entry.getString("body"))
                .setAutoCancel(true)
                .build());
    }

    public static void scheduleNotification(Context context, String json) throws JSONException {
        long showTime = typeEntry(json).getLong("show_time");
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra("json", json);
        // Request code 0 with FLAG_UPDATE_CURRENT gives one pending intent, so a later schedule
        // replaces the earlier alarm and its JSON.
        context.getSystemService(AlarmManager.class).set(AlarmManager.RTC_WAKEUP, showTime,
                PendingIntent.getBroadcast(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    private static JSONObject typeEntry(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        // Example: type offer with data.message.offer holding title, body and show_time returns
        // that offer object; any missing key throws JSONException.
        return root.getJSONObject("data").getJSONObject("message").getJSONObject(root.getString("type"));
    }

    public static class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                showNotification(context, intent.getStringExtra("json"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
