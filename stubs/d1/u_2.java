// Stand-in for the media player's caption SEI consumer type (outside code).
package d1;

public interface u_2 {
  void c(long timeUs, c1.w_2 data);
}
