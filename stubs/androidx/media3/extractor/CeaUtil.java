// Plain stand-in for the media player's caption SEI reader (outside code): it hands the bytes on
// whole, as one sample, without parsing captions.
package androidx.media3.extractor;

import androidx.media3.common.util.ParsableByteArray;

import e2.l0_2;

public final class CeaUtil {
  public static void consume(long presentationTimeUs, ParsableByteArray seiBuffer, l0_2[] outputs) {
    for (l0_2 output : outputs) {
      output.b(seiBuffer, seiBuffer.data.length);
      output.c(presentationTimeUs, 1, seiBuffer.data.length, 0, null);
    }
  }
}
