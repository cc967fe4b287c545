// Stand-in for the media player's caption track holder (outside code).
package y2;

import e2.l0_2;

public final class h_2 {
  public final l0_2[] L;

  public h_2(l0_2[] outputs) {
    this.L = outputs;
  }
}
