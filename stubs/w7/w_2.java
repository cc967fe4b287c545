// Stand-in for a WebView plugin callback holder (outside code).
package w7;

public final class w_2 {
  public final int m;

  public w_2(int kind) {
    this.m = kind;
  }
}
