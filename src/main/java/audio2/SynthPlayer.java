/*
 * Runs on its own thread. It loads the 21 piano samples from assets, builds a Synthesizer and
 * streams its output to an AudioTrack until running is cleared. Output setup is tried at most
 * twice. A second failure, or any exception while still running, sets failed and posts an error
 * notifier to the config handler. Once another thread clears running, loading, rendering and
 * writing stop at their next check, and any exception after that is dropped.
 */
package audio2;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import c2.AssetPathResolver;

import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import z6.ServiceLocator;

/** 音频线程：加载钢琴采样，并通过 AudioTrack 输出合成结果。 */
public final class SynthPlayer implements Runnable {
  public final AudioConfig config;
  public final int bufferFrames;
  public MethodChannel.Result prepareReply;

  public volatile boolean running;
  public volatile boolean failed;
  public volatile Synthesizer synth;
  /** 合成器的初始音量。 */
  public volatile float gain;

  public SynthPlayer(AudioConfig config, int bufferFrames, float gain, MethodChannel.Result prepareReply) {
    this.config = config;
    this.bufferFrames = bufferFrames;
    this.gain = gain;
    this.prepareReply = prepareReply;
    this.running = true;
  }

  @Override
  public void run() {
    try {
      AssetPathResolver pathResolver = ServiceLocator.instance().pathResolver;
      // Index i holds the decoded PCM of assets/piano/i.wav, and the synthesizer looks up the same
      // array by key number.
      short[][] samples = new short[21][];
      for (int i = 0; i < samples.length; i++) {
        String path = pathResolver.resolve("assets/piano/" + i + ".wav");
        try (InputStream is = config.assets.open(path)) {
          ByteArrayOutputStream bytesOut = new ByteArrayOutputStream(Math.max(8192, is.available()));
          byte[] chunk = new byte[8192];
          for (int read = is.read(chunk); read >= 0; read = is.read(chunk)) {
            bytesOut.write(chunk, 0, read);
          }
          byte[] bytes = bytesOut.toByteArray();
          samples[i] = AudioConfig.decodeWav(config, bytes);
        }
      }

      // A stop during the slow asset load skips building the synthesizer and playing.
      if (!running) return;
      Synthesizer synthesizer = new Synthesizer(samples, config.bufferFrames, gain);
      this.synth = synthesizer;

      Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);

      // A false result means a bad minimum buffer size or a dead track. It gets one retry with a
      // fresh track, and a second false becomes an exception that takes the error path below.
      if (running && !playSynth(synthesizer)) {
        if (running && !playSynth(synthesizer)) {
          throw new IllegalStateException("Check failed.");
        }
      }
    } catch (Exception t) {
      if (running) {
        failed = true;
        Log.e("RoomPiano", "Audio output failed", t);
        config.handler.post(new ErrorNotifier(2, this));
      }
    }
  }

  /**
   * 返回：true 正常结束；false 表示最小缓冲区大小无效，或 write 返回 ERROR_DEAD_OBJECT，
   * 由 run 再尝试一次。
   */
  public boolean playSynth(Synthesizer synthesizer) {
    AudioFormat format =
        new AudioFormat.Builder()
            .setSampleRate(48000)
            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
            .build();

    int min =
        AudioTrack.getMinBufferSize(
            48000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
    // A non-positive minimum means the platform rejected this format, and returning false lets run
    // retry once.
    if (min <= 0) {
      Logger.warn("Check failed.");
      return false;
    }

    // The capacity is at least eight render buffers, because 16 bytes is eight 2-byte mono frames.
    // For example, 256 frames gives 4096 bytes unless the minimum is larger.
    AudioTrack.Builder builder =
        new AudioTrack.Builder()
            .setAudioFormat(format)
            .setAudioAttributes(
                new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build())
            .setTransferMode(AudioTrack.MODE_STREAM)
            .setBufferSizeInBytes(Math.max(min, config.bufferFrames * 16));
    // API 26 及以上的额外构建设置。
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      AudioTrackCompat.setLowLatency(builder);
    }
    AudioTrack track = builder.build();

    try {
      if (track.getState() != AudioTrack.STATE_INITIALIZED) {
        throw new IllegalStateException("Check failed.");
      }

      // Playback starts with a threshold of three render buffers inside the larger capacity, for
      // example 768 frames for 256, which keeps latency low. The underrun check below grows it.
      track.setBufferSizeInFrames(config.bufferFrames * 3);
      short[] out = new short[config.bufferFrames];
      track.play();
      config.handler.post(new StartNotifier(10, config, this));
      // 每 100 次写入检测一次 underrun，有增长则扩一步缓冲区。
      int tick = 0;
      int lastUnderruns = 0;
      while (running) {
        synthesizer.render(out);
        int written = 0;
        while (written < out.length && running) {
          // Even blocking writes can be partial, so the rest is written again until the block is
          // done or running is cleared.
          int n = track.write(out, written, out.length - written, AudioTrack.WRITE_BLOCKING);
          // A dead track cannot recover. Returning false releases it in finally and lets run build
          // a new one.
          if (n == AudioTrack.ERROR_DEAD_OBJECT) return false;
          if (n <= 0) throw new IllegalStateException("AudioTrack.write: " + n);
          written += n;
        }
        tick++;
        if (tick % 100 == 0) {
          int underruns = track.getUnderrunCount();
          if (underruns > lastUnderruns) {
            // Each increase adds one render buffer, capped at capacity. With 256 frames, 768
            // becomes 1024, then 1280.
            track.setBufferSizeInFrames(Math.min(track.getBufferCapacityInFrames(), track.getBufferSizeInFrames() + config.bufferFrames));
            lastUnderruns = underruns;
          }
        }
      }
      return true;
    } finally {
      // The track is released on every exit, including the dead-object return and exceptions, so a
      // retry never holds two tracks.
      track.release();
    }
  }
}
