/*
 * Static wrappers for calls added in API 26. They cover the voice-room keep-alive notification
 * channel and builder, starting a foreground service, autofill importance and the sRGB color
 * space.
 */
package audio2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorSpace;
import android.view.View;

import com.startide.party.VoiceRoomForegroundService;

import z6.AutofillTarget;

/** 依赖较新系统版本的 API 调用集中在此。 */
public abstract class SystemCompat {

  public static void setKeepAliveDescription(NotificationChannel channel) {
    channel.setDescription("在语音房期间保持连接不被系统休眠");
  }

  /**
   * Uses the same channel id as getKeepAliveChannel, and both must match the channel registered
   * with the notification manager.
   */
  public static Notification.Builder createKeepAliveBuilder(VoiceRoomForegroundService service) {
    return new Notification.Builder(service, "voice_room_keepalive");
  }

  public static NotificationChannel getKeepAliveChannel(NotificationManager manager) {
    return manager.getNotificationChannel("voice_room_keepalive");
  }

  public static void startForegroundServiceIntent(Context context, Intent intent) {
    context.startForegroundService(intent);
  }

  public static void setAutofillImportant(AutofillTarget target) {
    target.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
  }

  public static ColorSpace getSrgbColorSpace() {
    return ColorSpace.get(ColorSpace.Named.SRGB);
  }
}
