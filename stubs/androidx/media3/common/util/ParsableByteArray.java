// Stand-in for the media player's byte buffer (outside code).
package androidx.media3.common.util;

public final class ParsableByteArray {
  public final byte[] data;

  public ParsableByteArray(byte[] data) {
    this.data = data;
  }
}
