// Stand-in for the WebView plugin's file-chooser request (outside code).
package w7;

import android.net.Uri;
import android.webkit.ValueCallback;

public final class c0_2 {
  /** Whether the chosen files are handed on. */
  public final boolean a;
  public final ValueCallback<Uri[]> b;

  public c0_2(boolean handOn, ValueCallback<Uri[]> callback) {
    this.a = handOn;
    this.b = callback;
  }
}
