// Stand-in for the media player's seek map type (outside code).
package androidx.media3.extractor;

public interface SeekMap {
  /** The seek points around a time: two that bracket it, or the same one twice. */
  final class SeekPoints {
    public final SeekPoint first;
    public final SeekPoint second;

    public SeekPoints(SeekPoint first, SeekPoint second) {
      this.first = first;
      this.second = second;
    }
  }

  /** Whether seeking is supported. */
  boolean isSeekable();

  SeekPoints getSeekPoints(long timeUs);

  /** Duration in microseconds. */
  long getDurationUs();
}
