// Stand-in for the media player's extractor output type (outside code), handed in by the caller.
package e2;

import androidx.media3.extractor.SeekMap;

public interface s_2 {
  void z(SeekMap seekMap);
}
