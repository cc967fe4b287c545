// Stand-in for the WebView plugin's reply callback type (outside code).
package io.flutter.plugins.webviewflutter;

public final class GeneratedAndroidWebView {
  public interface Reply {
    void reply(Object value);
  }
}
