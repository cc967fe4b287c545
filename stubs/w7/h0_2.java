// Stand-in for the WebView plugin's WebView (outside code).
package w7;

import android.content.Context;
import android.webkit.WebView;

public class h0_2 extends WebView {
  public h0_2(Context context) {
    super(context);
  }
}
