// Stand-in for the WebView plugin's error wrapper (outside code).
package s8;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

public final class d_2 {
  /** The error reply for a throwable: its class name, message and stack trace. */
  public static ArrayList<Object> g(Throwable thrown) {
    return new ArrayList<>(Arrays.asList(
        thrown.getClass().getSimpleName(), thrown.getMessage(), Log.getStackTraceString(thrown)));
  }
}
