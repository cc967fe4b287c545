// Stand-in for the media player's format builder (outside code).
package z0;

public final class o_2 {
  /** Container and sample MIME types. */
  public String l;
  public String m;
  /** Average and peak bitrate. */
  public int h;
  public int i;
  /** Largest input size. */
  public int n;
  /** Channels, sample rate, PCM encoding. */
  public int E;
  public int F;
  public int G;
}
