// Stand-in for the media player's pair of seek points (outside code).
package e2;

public final class c0_2 {
  public final e0_2 first;
  public final e0_2 second;

  public c0_2(e0_2 first, e0_2 second) {
    this.first = first;
    this.second = second;
  }
}
