/*
 * Tests PcmSampleReader and PcmSeekMap with a Track that records the output: the format and
 * duration set by startOutput, samples cut into whole four-byte blocks with any leftover bytes
 * carried over, sample times after a seek, and seek points that bracket a time and stop at the
 * last block.
 */
package audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.media3.extractor.SeekMap;

import c1.p;

import e2.l0_2;
import e2.r_2;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PcmSampleReaderTest {
  /** A track output that keeps what it gets: each sample as {time, size, offset}. */
  static final class Track implements l0_2 {
    z0.p format;
    long durationUs;
    final List<long[]> samples = new ArrayList<>();

    @Override public void a(z0.p format) { this.format = format; }
    @Override public void b(androidx.media3.common.util.ParsableByteArray data, int length) {}
    @Override public void c(long timeUs, int flags, int size, int offset, Object cryptoData) {
      samples.add(new long[] {timeUs, size, offset});
    }
    @Override public int d(r_2 input, int length, boolean allowEndOfInput) throws java.io.IOException {
      return input.read(new byte[length], 0, length);
    }
    @Override public void e(long durationUs) { this.durationUs = durationUs; }
  }

  private static final p STEREO = new p(2, 44100, 4, 16);

  @Test
  public void readsWholeBlocksAndSeeks() throws Exception {
    Track track = new Track();
    SeekMap[] seekMap = new SeekMap[1];
    PcmSampleReader reader = new PcmSampleReader(map -> seekMap[0] = map, track, STEREO, "audio/raw", 2);
    // The data spans 4 × 44100 bytes after offset 44, which the test expects to last exactly one
    // second.
    reader.startOutput(44, 44 + 4 * 44100);
    assertEquals(1_000_000, seekMap[0].getDurationUs());
    assertEquals(1_000_000, track.durationUs);
    assertEquals(44100, track.format.F);
    assertEquals(2, track.format.E);
    // 1,411,200 equals 44100 × 2 × 16.
    assertEquals(1_411_200, track.format.h);

    // The method reference gives a source of 40000 zero bytes, so only sizes and times are
    // checked.
    r_2 input = new ByteArrayInputStream(new byte[40000])::read;
    assertTrue(reader.readSamples(input, 10));
    assertTrue(reader.readSamples(input, 6));
    // 10 bytes give two blocks and keep 2; the next 6 complete two more, 2 frames (45 µs) later.
    assertArrayEquals(new long[] {0, 8, 2}, track.samples.get(0));
    assertArrayEquals(new long[] {45, 8, 0}, track.samples.get(1));

    // 17640 bytes is 4410 four-byte blocks, a tenth of a second at 44100 blocks per second; the
    // test expects this read to return false.
    assertFalse(reader.readSamples(input, 20000));
    assertEquals(17640, track.samples.get(2)[1]);

    reader.seek(1000);
    reader.readSamples(input, 4);
    assertEquals(1000, track.samples.get(3)[0]);

    // Changing STEREO's third argument from 4 to 3 is expected to make the constructor throw
    // z0.f0_2.
    assertThrows(z0.f0_2.class, () -> new PcmSampleReader(map -> {}, track, new p(2, 44100, 3, 16), "audio/raw", 2));
  }

  @Test
  public void seekMapBracketsTimesAndStopsAtTheLastBlock() {
    PcmSeekMap map = new PcmSeekMap(STEREO, 1, 44, 44 + 4 * 100);
    // 30 µs falls between block 1, at 22 µs (1,000,000 / 44100 rounded down), and block 2, at 45
    // µs, which lie 4 and 8 bytes past the start.
    SeekMap.SeekPoints between = map.getSeekPoints(30);
    assertEquals(22, between.first.timeUs);
    assertEquals(44 + 4, between.first.position);
    assertEquals(45, between.second.timeUs);
    assertEquals(44 + 8, between.second.position);

    SeekMap.SeekPoints exact = map.getSeekPoints(0);
    assertSame(exact.first, exact.second);

    // A time far past the end gives a single point: the last of the 100 blocks, 99 × 4 bytes past
    // the start.
    SeekMap.SeekPoints pastEnd = map.getSeekPoints(10_000_000);
    assertSame(pastEnd.first, pastEnd.second);
    assertEquals(44 + 4 * 99, pastEnd.first.position);
  }
}
