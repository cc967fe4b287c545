// Stand-in for the WebView plugin's JavaScript channel (outside code).
package w7;

import android.os.Handler;

public final class v_2 {
  public final c_2 api;
  public final String name;
  public final Handler handler;

  public v_2(c_2 api, String name, Handler handler) {
    this.api = api;
    this.name = name;
    this.handler = handler;
  }
}
