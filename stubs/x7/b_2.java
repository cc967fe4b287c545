// Stand-in for the WebView plugin's reply callback type (outside code).
package x7;

public interface b_2 {
  void F(Object value);
}
