// Stand-in for a WebView plugin host API (outside code) over the instance manager.
package w7;

public final class b_2 {
  public final u_2 a;

  public b_2(u_2 instanceManager) {
    this.a = instanceManager;
  }
}
