// Stand-in for the Flutter engine's view visitor type (outside code).
package io.flutter.util;

import android.view.View;

public final class ViewUtils {
  public interface ViewVisitor {
    boolean run(View view);
  }
}
