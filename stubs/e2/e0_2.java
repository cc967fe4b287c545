// Stand-in for the media player's seek point (outside code).
package e2;

public final class e0_2 {
  public final long timeUs;
  public final long position;

  public e0_2(long timeUs, long position) {
    this.timeUs = timeUs;
    this.position = position;
  }
}
