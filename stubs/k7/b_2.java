// Stand-in for the WebView plugin's message handler type (outside code).
package k7;

public interface b_2 {
  void d(Object message, j7.p reply);
}
