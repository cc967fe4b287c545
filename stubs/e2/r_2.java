// Stand-in for the media player's extractor input type (outside code), handed in by the caller.
package e2;

import java.io.IOException;

public interface r_2 {
  /** Reads up to length bytes; -1 at the end of the input. */
  int read(byte[] buffer, int offset, int length) throws IOException;
}
