/*
 * Passes two data messages to MyFirebaseMessagingService and checks what it posts: one
 * notification with the second message's title, text and channel, whose tap opens QueueScreen with
 * that message's domainId and callId.
 */
package com.lanvaza;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.lanvaza.Notifications.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NotificationTest extends AppTestBase {

    @Test
    public void dataMessageBecomesANotificationThatOpensTheTicket() {
        // the host's part: it creates the service and hands it the messages; the tap opens the latest
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // This first message carries only a callId; after both messages, exactly one notification
        // remains and it holds the second message's data.
        service.onMessageReceived(new RemoteMessage.Builder("x").addData("callId", "2").build());
        service.onMessageReceived(new RemoteMessage.Builder("x")
                .addData("title", "Your turn").addData("message", "Token 3 is called")
                .addData("domainId", "1").addData("callId", "3").build());

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals(MyFirebaseMessagingService.ANDROID_CHANNEL_ID, notification.getChannelId());
        assertEquals("Your turn", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Token 3 is called", notification.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent reads the intent wrapped in the PendingIntent, so the tap target can be
        // checked without tapping.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(QueueScreen.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("domainId"));
        assertEquals("3", intent.getStringExtra("callId"));
    }
}
