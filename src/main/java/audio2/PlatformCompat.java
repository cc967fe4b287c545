/*
 * Static wrappers for platform calls that exist only from API 29 on: audio attribute flags, a
 * foreground start with a service type, a GPU-usable image reader and service binding with an
 * executor. Calling any of them on an older device would fail.
 */
package audio2;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.HardwareBuffer;
import android.media.AudioAttributes;
import android.media.ImageReader;

import com.startide.party.VoiceRoomForegroundService;

import java.util.concurrent.Executor;

import w4.ServiceConnectionListener;

/** 依赖较新系统版本的 API 调用集中在此。 */
public abstract class PlatformCompat {

  public static void muteHapticChannels(AudioAttributes.Builder builder) {
    builder.setHapticChannelsMuted(true);
  }

  public static void allowAudioCapture(AudioAttributes.Builder builder) {
    builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
  }

  public static void startForegroundNotification(VoiceRoomForegroundService service, Notification notification, int serviceType) {
    // The notification id is fixed, so repeated calls replace the same foreground notification
    // instead of adding another.
    service.startForeground(9310, notification, serviceType);
  }

  public static ImageReader createImageReader(int width, int height) {
    // At most three images can be held at once, and the usage flags let the GPU both render into
    // and sample from each buffer.
    return ImageReader.newInstance(width, height,
        PixelFormat.RGBA_8888, 3, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE | HardwareBuffer.USAGE_GPU_COLOR_OUTPUT);
  }

  public static boolean bindServiceWithExecutor(Context context, Intent intent, Executor executor, ServiceConnectionListener connection) {
    return context.bindService(intent, 4225, executor, connection);
  }
}
