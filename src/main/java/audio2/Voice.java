/*
 * Mutable state of one pooled voice, reused by the synthesizer.
 */
package audio2;

/** 对象池中的播放通道。 */
public final class Voice {
  public int sampleIndex;
  public int playhead;
  /** -1 表示尚未发布松手事件。 */
  public int releaseAt;

  public boolean active;
}
