// Stand-in for the media player's parser exception (outside code).
package z0;

import java.io.IOException;

public final class f0_2 extends IOException {
  public f0_2(String message, Throwable cause) {
    super(message, cause);
  }

  /** A malformed-content error. */
  public static f0_2 a(Throwable cause, String message) {
    return new f0_2(message, cause);
  }
}
