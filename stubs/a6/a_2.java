// Stand-in for the WebView plugin's JavaScript-channel host API (outside code): instance manager n,
// registrar p, platform thread handler q.
package a6;

public final class a_2 {
  public final Object n;
  public final Object p;
  public final Object q;

  public a_2(Object n, Object p, Object q) {
    this.n = n;
    this.p = p;
    this.q = q;
  }
}
