/*
 * Receives Firebase Cloud Messaging data messages and turns each one passed to onMessageReceived
 * into a system notification that opens QueueScreen. The data payload is logged and then handed to
 * displayNotification, which reads the title, message, domainId and callId keys, builds the tap
 * intent and, on Android 8.0 and later, registers the notification channel before posting. New
 * registration tokens are only logged, not stored or sent anywhere.
 */
package com.lanvaza.Notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lanvaza.QueueScreen;
import com.lanvaza.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "tag";
    /**
     * The builder and the channel share this ID; it must match in both places, or on Android 8.0
     * and later the notification is not shown.
     */
    public static final String ANDROID_CHANNEL_ID = "Ensele";
    public static final String ANDROID_CHANNEL_NAME = "ANDROID CHANNEL";

    private NotificationManager mManager;
    NotificationManager notificationManager;

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Log.e(TAG, "NEW_TOKEN received");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(TAG, "the data is "+remoteMessage.getData());
        Log.e(TAG, "the title is "+remoteMessage.getData().get("title"));
        Log.e(TAG, "the message is : "+remoteMessage.getData().get("message"));
        displayNotification(remoteMessage);
    }

    private void displayNotification(RemoteMessage remoteMessage) {
        Intent intent = new Intent(this, QueueScreen.class);
        // A missing key in the data map puts a null extra into the intent.
        intent.putExtra("domainId", remoteMessage.getData().get("domainId"));
        intent.putExtra("callId", remoteMessage.getData().get("callId"));
        // Request code 0 is reused for every notification, so FLAG_UPDATE_CURRENT replaces the
        // extras of any earlier pending intent with these, and FLAG_ONE_SHOT lets it fire only
        // once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, ANDROID_CHANNEL_ID)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(remoteMessage.getData().get("title"))
                .setContentText(remoteMessage.getData().get("message"))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(remoteMessage.getData().get("message")))
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        //Notifications of OREO & above...
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every message; re-creating an existing channel leaves its sound, light
            // and vibration settings unchanged, so edits here reach only a fresh install or a
            // deleted channel.
            NotificationChannel notificationChannel = new NotificationChannel(ANDROID_CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(soundUri, audioAttributes);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The fixed ID 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0, notificationBuilder.build());

    }

    private int getNotificationIcon() {
        return R.drawable.ic_launcher_foreground;
    }}
