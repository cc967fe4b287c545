// Stand-in for the Flutter engine's text view that takes part in autofill (outside code).
package z6;

import android.content.Context;
import android.view.View;

public class AutofillTarget extends View {
  public AutofillTarget(Context context) {
    super(context);
  }
}
