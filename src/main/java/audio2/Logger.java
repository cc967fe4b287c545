/*
 * Writes warning messages to the Android log under the RoomPiano tag.
 */
package audio2;

import android.util.Log;

/** 钢琴通道的日志。 */
public final class Logger {
  public static void warn(String message) {
    Log.w("RoomPiano", message);
  }
}
