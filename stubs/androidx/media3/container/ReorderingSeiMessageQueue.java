// Stand-in for the media player's caption SEI consumer type (outside code).
package androidx.media3.container;

import androidx.media3.common.util.ParsableByteArray;

public final class ReorderingSeiMessageQueue {
  public interface SeiConsumer {
    void consume(long presentationTimeUs, ParsableByteArray seiBuffer);
  }
}
