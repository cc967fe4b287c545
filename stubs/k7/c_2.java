// Stand-in for the Flutter engine's view matcher type (outside code).
package k7;

import android.view.View;

public interface c_2 {
  boolean b(View view);
}
