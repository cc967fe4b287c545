// Stand-in for the media player's extractor output type (outside code), handed in by the caller.
package e2;

public interface s_2 {
  void z(d0_2 seekMap);
}
