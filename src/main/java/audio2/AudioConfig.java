package audio2;

import android.content.res.AssetManager;
import android.os.Handler;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** 钢琴通道的配置，并持有当前的音频线程。 */
public final class AudioConfig {
  public final AssetManager assets;
  /** Main-thread handler that replies are posted to. */
  public final Handler handler;
  /** Frames per render buffer. */
  public final int bufferFrames;
  /** The current player, or null. */
  public SynthPlayer player;

  public AudioConfig(AssetManager assets, Handler handler, int bufferFrames) {
    this.assets = assets;
    this.handler = handler;
    this.bufferFrames = bufferFrames;
  }

  /** Stops the current player, if any, and forgets it. */
  public void stopPlayer() {
    SynthPlayer current = player;
    if (current != null) {
      current.running = false;
      player = null;
    }
  }

  /**
   * Returns the 16-bit little-endian mono samples of the data chunk. Chunks before it, such as
   * LIST, are skipped; each chunk is padded to an even size.
   */
  public static short[] decodeWav(AudioConfig config, byte[] bytes) {
    ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    // Skips "RIFF", the size and "WAVE".
    buffer.position(12);
    while (buffer.remaining() >= 8) {
      int id = buffer.getInt();
      int size = buffer.getInt();
      if (id == 0x61746164) { // "data"
        short[] samples = new short[Math.min(size, buffer.remaining()) / 2];
        buffer.asShortBuffer().get(samples);
        return samples;
      }
      buffer.position(Math.min(buffer.limit(), buffer.position() + size + (size & 1)));
    }
    throw new IllegalArgumentException("WAV has no data chunk");
  }
}
