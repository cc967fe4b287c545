// The host part: Robolectric starts MainActivity, and this plays the Dart side. It reads calls
// from a file, one a line (<channel> <method> <JSON arguments>), sends each on the engine,
// waits for the reply and prints it, starts the service that "start" asked for as Android would
// and prints its notification, and after each piano call prints what the device stand-in heard.
// Run: mvn -q test -Dtest=PartyHost -Dcalls=<file>
package com.startide.party;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import io.flutter.embedding.engine.FlutterEngine;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class PartyHost {
  private ServiceController<VoiceRoomForegroundService> service;

  /** Sends one call and runs the main looper until its reply comes, for up to five seconds. */
  public static Object send(FlutterEngine engine, String channel, String method, Object arguments)
      throws InterruptedException {
    List<Object> replies = new ArrayList<>();
    engine.send(channel, method, arguments, replies::add);
    for (long end = System.currentTimeMillis() + 5000; replies.isEmpty(); Thread.sleep(5)) {
      shadowOf(Looper.getMainLooper()).idle();
      if (System.currentTimeMillis() > end) {
        return "no reply";
      }
    }
    return replies.get(0);
  }

  /** Runs the main looper for millis while the audio thread plays. */
  public static void play(long millis) throws InterruptedException {
    for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(5)) {
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @Test
  public void run() throws Exception {
    FlutterEngine engine = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine();
    Application application = RuntimeEnvironment.getApplication();
    for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example.calls")))) {
      String[] call = line.trim().split("\\s+", 3);
      if (call.length < 2 || call[0].startsWith("#")) {
        continue;
      }
      Object reply = send(engine, call[0], call[1], call.length > 2 ? new JSONObject(call[2]) : null);
      System.out.println("> " + line.trim() + "\n  reply: " + describe(reply));
      Intent started = shadowOf(application).getNextStartedService();
      if (started != null) {
        service = Robolectric.buildService(VoiceRoomForegroundService.class, started).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        System.out.println("  foreground notification " + shadowOf(service.get()).getLastForegroundNotificationId()
            + " on " + notification.getChannelId() + ": " + notification.extras.getString(Notification.EXTRA_TITLE)
            + " / " + notification.extras.getString(Notification.EXTRA_TEXT));
      }
      if (shadowOf(application).getNextStoppedService() != null && service != null) {
        service.destroy();
        System.out.println("  service stopped, notification removed: " + shadowOf(service.get()).getNotificationShouldRemoved());
        service = null;
      }
      if (call[0].equals(MainActivity.PIANO_CHANNEL)) {
        play(300);
        System.out.println("  audio: " + ShadowDeviceAudioTrack.framesWritten + " frames written, peak "
            + ShadowDeviceAudioTrack.peak);
      }
    }
  }

  private static String describe(Object reply) {
    if (!(reply instanceof List)) {
      return reply == null ? "notImplemented" : reply.toString();
    }
    List<?> list = (List<?>) reply;
    return list.size() == 1 ? "success " + list.get(0) : "error " + list.get(0) + ": " + list.get(1);
  }
}
