/*
 * Mixes up to 64 pooled voices from the 21 key samples into 16-bit mono blocks at 48 kHz. Each
 * queued event is a full snapshot of the held keys. render polls events one at a time, schedules
 * each relative to the previous one, and splits the block at that frame so key changes land on the
 * exact sample. Only volume and queue are thread-safe, so render belongs to one thread.
 */
package audio2;

import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class Synthesizer {
  public final Voice[] voices = new Voice[64];
  public final ConcurrentLinkedQueue<ScheduledEvent> queue = new ConcurrentLinkedQueue<>();
  /**
   * Maps each key to the voice now sounding it, or null once the key is released or its voice is
   * stolen.
   */
  public final Voice[] voicesByKey = new Voice[21];

  public final short[][] samples;
  public final float[] buffer;

  public long frame;
  public ScheduledEvent currentEvent;
  /**
   * Stays -1 until the first event, which then plays at once.
   */
  public long nextEventFrame = -1;
  public int activeMask;

  public volatile float volume;

  public Synthesizer(short[][] samples, int bufferFrames, float volume) {
    this.samples = samples;
    this.volume = volume;
    this.buffer = new float[bufferFrames];
    for (int i = 0; i < voices.length; i++) {
      voices[i] = new Voice();
    }
  }

  public void render(short[] output) {
    Arrays.fill(buffer, 0f);
    int offset = 0;
    while (offset < output.length) {
      long base = frame + offset;
      if (currentEvent == null) {
        currentEvent = queue.poll();
        if (currentEvent != null) {
          // Offsets are milliseconds of 48 frames each, counted after the previous event's frame.
          // For example, a previous event at 1000 with offset 10 and base 1200 gives 1480. A first
          // event, or an offset of 250 or more, plays at base.
          nextEventFrame =
              nextEventFrame >= 0 && currentEvent.offset < 250
                  // 不早于当前帧，最多延后 0.1s（4800 帧）。
                  ? Math.max(base, Math.min(base + 4800, nextEventFrame + currentEvent.offset * 48))
                  : base;
        }
      }

      ScheduledEvent event = currentEvent;
      if (event != null && nextEventFrame == base) {
        int mask = event.mask;
        // The XOR yields the changed keys, which are handled lowest bit first and cleared one at a
        // time.
        int changedKeys = activeMask ^ mask;
        activeMask = mask;
        while (changedKeys != 0) {
          int key = Integer.numberOfTrailingZeros(changedKeys);
          changedKeys &= changedKeys - 1;
          if ((mask & (1 << key)) == 0) {
            Voice voice = voicesByKey[key];
            if (voice != null) {
              // A release keeps at least 45 ms (2160 frames) of sound before the fade.
              voice.releaseAt = Math.max(45 * 48, voice.playhead);
            }
            voicesByKey[key] = null;
          } else {
            Voice voice = voices[0];
            // Takes the first idle voice, or if none is idle, steals the one that has played
            // longest.
            for (Voice candidate : voices) {
              if (!candidate.active) {
                voice = candidate;
                break;
              }
              if (candidate.playhead > voice.playhead) {
                voice = candidate;
              }
            }
            int existingKey = voice.sampleIndex;
            // The old key mapping is cleared only if it still points to this voice, so another
            // voice holding that key is left alone.
            if (voicesByKey[existingKey] == voice) {
              voicesByKey[existingKey] = null;
            }
            voice.active = true;
            voice.sampleIndex = key;
            voice.playhead = 0;
            voice.releaseAt = -1;
            voicesByKey[key] = voice;
          }
        }
        currentEvent = null;
        // Processing restarts at the same offset and may pick up another event due at this frame.
        continue;
      }

      int partitionEnd =
          event == null ? output.length : (int) Math.min(output.length, nextEventFrame - frame);
      for (Voice voice : voices) {
        if (!voice.active) continue;
        short[] sample = samples[voice.sampleIndex];
        int sampleEnd =
            voice.releaseAt < 0 ? sample.length : Math.min(sample.length, voice.releaseAt + 60 * 48);
        int available = Math.min(partitionEnd - offset, sampleEnd - voice.playhead);
        for (int i = 0; i < available; i++) {
          float gain = 1f;
          if (voice.releaseAt >= 0 && voice.playhead > voice.releaseAt) {
            // Linear fade from 1 down to 0 across those 60 ms.
            gain = (voice.releaseAt + 60 * 48 - voice.playhead) / (60f * 48);
          }
          buffer[offset + i] += sample[voice.playhead++] * gain;
        }
        if (voice.playhead >= sampleEnd) {
          voice.active = false;
        }
      }
      offset = partitionEnd;
    }

    float gain = this.volume;
    for (int i = 0; i < output.length; i++) {
      // Volume is applied after mixing, and sums outside the 16-bit range are clipped.
      output[i] = (short) Math.max(-32768, Math.min(32767, Math.round(buffer[i] * gain)));
    }
    frame += output.length;
  }
}
