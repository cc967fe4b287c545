package io.flutter.view;

import android.media.AudioTrack;

/** API 26 及以上的 AudioTrack 构建设置。 */
public final class n_2 {
  public static void r(AudioTrack.Builder builder) {
    builder.setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY);
  }
}
