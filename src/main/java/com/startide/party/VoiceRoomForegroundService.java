/*
 * Foreground service that acts only on the voice-room START action and ignores a null or any other
 * intent. It builds an ongoing notification from the intent's title and text extras and promotes
 * itself to the foreground. On API 26 and later it first creates the keep-alive notification
 * channel if it is missing. On API 29 and later it declares the media-playback foreground type.
 * START_NOT_STICKY keeps the system from recreating the service after it is killed. onDestroy
 * takes the notification down again.
 */
package com.startide.party;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import audio2.PlatformCompat;
import audio2.SystemCompat;

/** 语音房期间的前台服务：显示常驻通知，避免进程被系统回收。 */
public class VoiceRoomForegroundService extends Service {

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent == null || !"com.example.party.voiceroom.START".equals(intent.getAction())) {
      return START_NOT_STICKY;
    }
    NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    Notification.Builder builder;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      if (SystemCompat.getKeepAliveChannel(manager) == null) {
        NotificationChannel channel = new NotificationChannel(
            "voice_room_keepalive", "语音房保活", NotificationManager.IMPORTANCE_LOW);
        SystemCompat.setKeepAliveDescription(channel);
        manager.createNotificationChannel(channel);
      }
      builder = SystemCompat.createKeepAliveBuilder(this);
    } else {
      // Before API 26 a notification has no channel, so the plain builder is used.
      builder = new Notification.Builder(this);
    }
    // Tapping the notification brings the running MainActivity back.
    PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
        new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    Notification notification = builder
        .setContentTitle(intent.getStringExtra("title"))
        .setContentText(intent.getStringExtra("text"))
        .setSmallIcon(android.R.drawable.ic_lock_silent_mode_off)
        .setOngoing(true)
        .setContentIntent(contentIntent)
        .build();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      PlatformCompat.startForegroundNotification(
          this, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
    } else {
      // KeepAliveTest expects the foreground notification id 9310.
      startForeground(9310, notification);
    }
    return START_NOT_STICKY;
  }

  @Override
  public void onDestroy() {
    // Passing true also removes the notification when the service leaves the foreground.
    stopForeground(true);
    super.onDestroy();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
