/*
 * Drives Synthesizer with scheduled key masks and reads the mixed output. Bit n of a mask holds
 * key n. The frame counts assume 48 kHz, so 1 ms is 48 frames. The tests cover event timing, voice
 * stealing when every voice is busy, the release fade, saturation of loud mixes and WAV decoding.
 */
package audio2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.Test;

public class SynthesizerTest {
  /** Key n plays a steady level of 1000 × (n + 1) for one second. */
  private static Synthesizer synthesizer(int bufferFrames) {
    // Every frame of a sounding key has a known constant level, so mixed outputs can be checked
    // exactly.
    short[][] samples = new short[21][48000];
    for (int key = 0; key < samples.length; key++) {
      Arrays.fill(samples[key], (short) (1000 * (key + 1)));
    }
    return new Synthesizer(samples, bufferFrames, 1f);
  }

  private static short[] render(Synthesizer synthesizer, int frames) {
    short[] out = new short[frames];
    synthesizer.render(out);
    return out;
  }

  @Test
  public void eventsApplyAtTheirDelayWithinTheNextTenthOfASecond() {
    Synthesizer synthesizer = synthesizer(8192);
    synthesizer.queue.add(new ScheduledEvent(1, 0));
    synthesizer.queue.add(new ScheduledEvent(3, 20));
    synthesizer.queue.add(new ScheduledEvent(7, 200));
    short[] out = render(synthesizer, 8192);
    // Key 0 at once, key 1 from 20 ms later, key 2 capped at 4800 frames after the second event.
    assertEquals(1000, out[959]);
    assertEquals(3000, out[960]);
    assertEquals(3000, out[5759]);
    assertEquals(6000, out[5760]);

    // An event whose time has passed applies at the current frame.
    synthesizer.queue.add(new ScheduledEvent(15, 1));
    // Mask 15 sounds keys 0 to 3: 1000 + 2000 + 3000 + 4000.
    assertEquals(10000, render(synthesizer, 2048)[0]);
  }

  @Test
  public void aBusyPoolStealsTheVoiceFurthestAlong() {
    Synthesizer synthesizer = synthesizer(256);
    // Marking all 64 voices active, with playhead i, leaves no free voice, so the next key must
    // take an active one.
    for (int i = 0; i < 64; i++) {
      synthesizer.voices[i].active = true;
      synthesizer.voices[i].playhead = i;
    }
    Voice furthest = synthesizer.voices[10];
    furthest.playhead = 1000;
    synthesizer.voicesByKey[0] = furthest;
    synthesizer.queue.add(new ScheduledEvent(1 << 5, 0));
    render(synthesizer, 256);
    assertSame(furthest, synthesizer.voicesByKey[5]);
    assertEquals(5, furthest.sampleIndex);
    // Playhead 256 shows that the stolen voice restarted from 0 and then played one 256-frame
    // buffer.
    assertEquals(256, furthest.playhead);
    assertEquals(null, synthesizer.voicesByKey[0]);
  }

  @Test
  public void aReleasedKeyFadesOutOverSixtyMilliseconds() {
    Synthesizer synthesizer = synthesizer(8192);
    synthesizer.queue.add(new ScheduledEvent(1, 0));
    synthesizer.queue.add(new ScheduledEvent(0, 1));
    short[] out = render(synthesizer, 8192);
    // The fade starts no earlier than 45 ms into the sample.
    assertEquals(1000, out[2160]);
    // 1440 frames is 30 ms, half of the 60 ms fade, so the level drops by half.
    assertEquals(500, out[2160 + 1440]);
    assertEquals(0, out[2160 + 2880]);
    assertFalse(synthesizer.voices[0].active);
  }

  @Test
  public void loudMixesSaturate() {
    Synthesizer synthesizer = synthesizer(256);
    // Keys 18, 19 and 20 add up to 19000 + 20000 + 21000 = 60000, above the 16-bit maximum of
    // 32767.
    synthesizer.queue.add(new ScheduledEvent(0b111 << 18, 0));
    assertEquals(Short.MAX_VALUE, render(synthesizer, 256)[0]);
  }

  @Test
  public void decodeWavReadsTheDataChunkAfterOthers() {
    ByteArrayOutputStream wav = new ByteArrayOutputStream();
    ByteBuffer header = ByteBuffer.allocate(36).order(ByteOrder.LITTLE_ENDIAN);
    // 28 counts the bytes after the size field: WAVE, then 12 bytes of LIST and 12 bytes of data.
    header.put("RIFF".getBytes()).putInt(28).put("WAVE".getBytes());
    // LIST declares 3 bytes but carries a fourth pad byte, which decodeWav steps over through size
    // + (size & 1).
    header.put("LIST".getBytes()).putInt(3).put(new byte[] {1, 2, 3, 0});
    header.put("data".getBytes()).putInt(4).putShort((short) 1).putShort((short) -2);
    wav.write(header.array(), 0, header.position());
    // decodeWav never reads its config argument, so null is enough here.
    assertArrayEquals(new short[] {1, -2}, AudioConfig.decodeWav(null, wav.toByteArray()));
  }
}
