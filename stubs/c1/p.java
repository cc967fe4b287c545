// Stand-in for the media player's WAV format header (outside code).
package c1;

public final class p {
  /** Channels. */
  public final int a;
  /** Sample rate in Hz. */
  public final int b;
  /** Block size in bytes. */
  public final int c;
  /** Bits per sample. */
  public final int d;

  public p(int a, int b, int c, int d) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }
}
