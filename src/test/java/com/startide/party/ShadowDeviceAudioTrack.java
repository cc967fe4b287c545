// Device stand-in: the phone's audio output. It takes AudioTrack's 16-bit writes, which
// Robolectric leaves unimplemented, paces them like a 48 kHz mono device and keeps how much was
// written and how loud the latest write was.
package com.startide.party;

import android.media.AudioTrack;

import java.util.concurrent.locks.LockSupport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

@Implements(AudioTrack.class)
public class ShadowDeviceAudioTrack extends ShadowAudioTrack {
  public static volatile long framesWritten;
  /** Largest absolute sample of the latest write; 0 is silence. */
  public static volatile int peak;

  @Implementation
  protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
    int level = 0;
    for (int i = offset; i < offset + size; i++) {
      level = Math.max(level, Math.abs(data[i]));
    }
    peak = level;
    framesWritten += size;
    LockSupport.parkNanos(size * 1_000_000_000L / 48000);
    return size;
  }
}
