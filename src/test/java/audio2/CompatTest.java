/*
 * Runs each PlatformCompat and SystemCompat helper under Robolectric and checks its visible
 * effect. The effects covered are audio attribute flags, an image reader's format and capacity,
 * binding a service through an executor, a view's autofill flag, the sRGB color space and the
 * keep-alive channel description.
 */
package audio2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.ColorSpace;
import android.graphics.PixelFormat;
import android.media.AudioAttributes;
import android.media.ImageReader;
import android.os.Binder;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import w4.ServiceConnectionListener;

import z6.AutofillTarget;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {
  @Test
  public void eachHelperHasItsEffect() {
    AudioAttributes.Builder attributes = new AudioAttributes.Builder();
    PlatformCompat.muteHapticChannels(attributes);
    PlatformCompat.allowAudioCapture(attributes);
    assertTrue(attributes.build().areHapticChannelsMuted());
    assertEquals(AudioAttributes.ALLOW_CAPTURE_BY_ALL, attributes.build().getAllowedCapturePolicy());

    ImageReader reader = PlatformCompat.createImageReader(4, 2);
    assertEquals(PixelFormat.RGBA_8888, reader.getImageFormat());
    assertEquals(3, reader.getMaxImages());

    Application application = RuntimeEnvironment.getApplication();
    ComponentName component = new ComponentName(application, "Telemetry");
    Intent intent = new Intent().setComponent(component);
    // The shadow application hands this Binder to a bindService call for the component, so the
    // binding can succeed without a real service.
    shadowOf(application).setComponentNameAndServiceForBindService(component, new Binder());
    ComponentName[] connected = new ComponentName[1];
    ServiceConnectionListener connection = new ServiceConnectionListener() {
      @Override public void onServiceConnected(ComponentName name, android.os.IBinder service) { connected[0] = name; }
      @Override public void onServiceDisconnected(ComponentName name) {}
    };
    // Runnable::run runs each task on the calling thread.
    assertTrue(PlatformCompat.bindServiceWithExecutor(application, intent, Runnable::run, connection));
    // Idling the main looper lets any callback queued there run before the check.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertEquals(component, connected[0]);

    AutofillTarget target = new AutofillTarget(application);
    SystemCompat.setAutofillImportant(target);
    assertEquals(View.IMPORTANT_FOR_AUTOFILL_YES, target.getImportantForAutofill());

    // A named color space has its ordinal as its id, so this shows the helper returned the sRGB
    // space.
    assertEquals(ColorSpace.Named.SRGB.ordinal(), SystemCompat.getSrgbColorSpace().getId());

    NotificationChannel channel = new NotificationChannel("c", "c", NotificationManager.IMPORTANCE_LOW);
    SystemCompat.setKeepAliveDescription(channel);
    assertEquals("在语音房期间保持连接不被系统休眠", channel.getDescription());
  }
}
