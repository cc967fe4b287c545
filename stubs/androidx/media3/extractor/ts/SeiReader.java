// Stand-in for the media player's caption track holder (outside code).
package androidx.media3.extractor.ts;

import e2.l0_2;

public final class SeiReader {
  public final l0_2[] outputs;

  public SeiReader(l0_2[] outputs) {
    this.outputs = outputs;
  }
}
