// Stand-in for the WebView plugin's value callback (outside code).
package w7;

public interface b0_2 {
  void a(Object value);
}
