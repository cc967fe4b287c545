// Stand-in for the media player's byte buffer (outside code).
package c1;

public final class w_2 {
  public final byte[] a;

  public w_2(byte[] data) {
    this.a = data;
  }
}
