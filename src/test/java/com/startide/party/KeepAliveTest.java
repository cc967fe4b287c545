/*
 * Starts MainActivity under Robolectric and sends keep-alive calls through PartyHost.send.
 * Robolectric only records started services. startedNotification therefore builds
 * VoiceRoomForegroundService from the recorded intent and runs its start command to read the
 * foreground notification.
 */
package com.startide.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {
  private final ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());

  private Notification startedNotification() {
    // Each start call is expected to record one started-service intent carrying the START action.
    Intent intent = application.getNextStartedService();
    assertEquals("com.example.party.voiceroom.START", intent.getAction());
    ShadowService service = shadowOf(
        Robolectric.buildService(VoiceRoomForegroundService.class, intent).create().startCommand(0, 1).get());
    assertEquals(9310, service.getLastForegroundNotificationId());
    return service.getLastForegroundNotification();
  }

  @Test
  public void startShowsTheNotificationAndStopStopsTheService() throws Exception {
    FlutterEngine engine = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine();
    String channel = MainActivity.KEEP_ALIVE_CHANNEL;
    // A success reply arrives as a one-element list holding null, the form that PartyHost.describe
    // prints as success.
    Object success = Collections.singletonList(null);

    assertEquals(success, PartyHost.send(engine, channel, "start", Map.of("title", "Party", "text", "Live")));
    Notification notification = startedNotification();
    assertEquals("voice_room_keepalive", notification.getChannelId());
    assertEquals("Party", notification.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Live", notification.extras.getString(Notification.EXTRA_TEXT));
    assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    assertEquals(MainActivity.class.getName(),
        shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

    // With null arguments the notification is expected to show a default title and text.
    assertEquals(success, PartyHost.send(engine, channel, "start", null));
    notification = startedNotification();
    assertEquals("示例语音房", notification.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("语音房进行中,点击返回", notification.extras.getString(Notification.EXTRA_TEXT));

    // stop is expected to reply success and to stop the service, which the application records as
    // a stopped service.
    assertEquals(success, PartyHost.send(engine, channel, "stop", null));
    assertEquals(VoiceRoomForegroundService.class.getName(),
        application.getNextStoppedService().getComponent().getClassName());

    // An unhandled method such as pause gets a null reply, which PartyHost.describe prints as
    // notImplemented.
    assertNull(PartyHost.send(engine, channel, "pause", null));
  }
}
