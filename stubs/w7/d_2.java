// Stand-in for the WebView plugin's WebChromeClient (outside code).
package w7;

public final class d_2 {
  public final c_2 api;

  public d_2(c_2 api) {
    this.api = api;
  }
}
