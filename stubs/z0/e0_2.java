// Stand-in for the media player's MIME type helpers (outside code).
package z0;

import java.util.Locale;

public final class e0_2 {
  /** The MIME type trimmed and in lower case; null stays null. */
  public static String n(String mimeType) {
    return mimeType == null ? null : mimeType.trim().toLowerCase(Locale.ROOT);
  }
}
