// Stand-in for the WebView plugin's instance manager host API (outside code).
package w7;

public final class g0_2 {
  public final u_2 m;

  public g0_2(u_2 instanceManager) {
    this.m = instanceManager;
  }
}
