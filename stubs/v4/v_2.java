// Stand-in for the WebView plugin's WebChromeClient host API (outside code): instance manager n,
// registrar o.
package v4;

public final class v_2 {
  public final Object n;
  public final Object o;

  public v_2(Object n, Object o) {
    this.n = n;
    this.o = o;
  }
}
