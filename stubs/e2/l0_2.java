// Stand-in for the media player's track output type (outside code), handed in by the caller.
package e2;

import androidx.media3.common.util.ParsableByteArray;

import java.io.IOException;

public interface l0_2 {
  /** Publishes the track's format. */
  void a(z0.p format);

  /** Appends length bytes of sample data from a buffer. */
  void b(ParsableByteArray data, int length);

  /** Commits the sample whose last size bytes, offset bytes before the end, were appended. */
  void c(long timeUs, int flags, int size, int offset, Object cryptoData);

  /** Appends up to length bytes of sample data read from input; -1 once it has ended. */
  int d(r_2 input, int length, boolean allowEndOfInput) throws IOException;

  void e(long durationUs);
}
