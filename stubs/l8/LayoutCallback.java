// Stand-in for the window-layout extension's layout callback (outside code), handed in by the
// registrar's caller.
package l8;

public interface LayoutCallback {
  void accept(Object layoutInfo);
}
