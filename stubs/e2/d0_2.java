// Stand-in for the media player's seek map type (outside code).
package e2;

public interface d0_2 {
  /** Whether seeking is supported. */
  boolean e();

  c0_2 f(long timeUs);

  /** Duration in microseconds. */
  long h();
}
