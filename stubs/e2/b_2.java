// Plain stand-in for the media player's caption SEI reader (outside code): it hands the bytes on
// whole, as one sample, without parsing captions.
package e2;

public final class b_2 {
  public static void f(long timeUs, c1.w_2 data, l0_2[] outputs) {
    for (l0_2 output : outputs) {
      output.b(data, data.a.length);
      output.c(timeUs, 1, data.a.length, 0, null);
    }
  }
}
