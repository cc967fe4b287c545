/*
 * Immutable held-key bitmask with a millisecond offset, queued for the synthesizer.
 */
package audio2;

/** 带时间偏移的音频事件。 */
public final class ScheduledEvent {
  public final int mask;
  public final int offset;

  public ScheduledEvent(int mask, int offset) {
    this.mask = mask;
    this.offset = offset;
  }
}
