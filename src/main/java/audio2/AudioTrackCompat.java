/*
 * Puts an AudioTrack builder into the low-latency performance mode before the track is built.
 */
package audio2;

import android.media.AudioTrack;

/** API 26 及以上的 AudioTrack 构建设置。 */
public final class AudioTrackCompat {
  public static void setLowLatency(AudioTrack.Builder builder) {
    builder.setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY);
  }
}
