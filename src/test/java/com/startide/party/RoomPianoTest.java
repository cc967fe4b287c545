/*
 * Drives the piano channel end to end under Robolectric. Calls go through PartyHost.send, and
 * ShadowDeviceAudioTrack acts as the device output, reporting frames written and the peak of the
 * latest write. The tests check prepare, sounding and releasing keys, muting through volume, that
 * close stops the writes, and that a failed output answers errors.
 */
package com.startide.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

@RunWith(RobolectricTestRunner.class)
public class RoomPianoTest {
  private static final Object SUCCESS = Collections.singletonList(null);
  private FlutterEngine engine;

  @Before
  public void start() {
    engine = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine();
  }

  private Object call(String method, Object... keysAndValues) throws Exception {
    Map<Object, Object> arguments = new HashMap<>();
    // Arguments alternate key and value, so an odd count throws ArrayIndexOutOfBoundsException.
    for (int i = 0; i < keysAndValues.length; i += 2) {
      arguments.put(keysAndValues[i], keysAndValues[i + 1]);
    }
    return PartyHost.send(engine, MainActivity.PIANO_CHANNEL, method, arguments);
  }

  /** Plays until the latest write is loud or silent, as asked; false after two seconds. */
  private static boolean hears(boolean sound) throws Exception {
    // 200 rounds of at least 10 ms each give the two-second limit.
    for (int i = 0; i < 200; i++) {
      if ((ShadowDeviceAudioTrack.peak > 0) == sound) {
        return true;
      }
      PartyHost.play(10);
    }
    return false;
  }

  @Test
  public void preparePlaysKeysAndCloses() throws Exception {
    assertEquals(SUCCESS, call("prepare", "id", 1, "volume", 0.8));

    // Id 2 was never prepared, so its keys are expected to produce no sound.
    assertEquals(SUCCESS, call("keys", "id", 2, "mask", 1, "delayMs", 0));
    PartyHost.play(100);
    assertEquals(0, ShadowDeviceAudioTrack.peak);

    // Mask 5 sounds keys 0 and 2.
    assertEquals(SUCCESS, call("keys", "id", 1, "mask", 5, "delayMs", 0));
    assertTrue(hears(true));
    assertEquals(SUCCESS, call("keys", "id", 1, "mask", 0, "delayMs", 20));
    assertTrue(hears(false));

    assertEquals(SUCCESS, call("volume", "id", 1, "volume", 0));
    assertEquals(SUCCESS, call("keys", "id", 1, "mask", 2, "delayMs", 0));
    long frames = ShadowDeviceAudioTrack.framesWritten;
    // 4800 frames is 100 ms at 48 kHz, long enough for the key to be heard if volume 0 did not
    // mute it.
    for (int i = 0; i < 200 && ShadowDeviceAudioTrack.framesWritten < frames + 4800; i++) {
      PartyHost.play(10);
    }
    assertTrue(ShadowDeviceAudioTrack.framesWritten >= frames + 4800);
    assertEquals(0, ShadowDeviceAudioTrack.peak);

    assertEquals(SUCCESS, call("close", "id", 1));
    // 50 ms lets the last write finish before the frame count is taken.
    PartyHost.play(50);
    frames = ShadowDeviceAudioTrack.framesWritten;
    PartyHost.play(100);
    assertEquals(frames, ShadowDeviceAudioTrack.framesWritten);
  }

  @Test
  public void failedOutputAnswersErrors() throws Exception {
    // A minimum buffer size of 0 is expected to make prepare fail, and keys then answers with an
    // error.
    ShadowAudioTrack.setMinBufferSize(0);
    List<?> prepared = (List<?>) call("prepare", "id", 1, "volume", 0.8);
    assertEquals("prepare", prepared.get(0));
    assertEquals(Arrays.asList("play", "Piano output unavailable", null), call("keys", "id", 1, "mask", 1, "delayMs", 0));
  }
}
