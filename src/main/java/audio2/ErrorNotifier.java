package audio2;

import j7.n_2;

/** 在主线程上回复 prepare：音频输出失败。 */
public final class ErrorNotifier implements Runnable {
  public final int type;
  public final SynthPlayer player;

  public ErrorNotifier(int type, SynthPlayer player) {
    this.type = type;
    this.player = player;
  }

  @Override
  public void run() {
    // Does nothing once the reply was given, such as after the track started playing.
    n_2 reply = player.sampleLoader;
    if (reply != null) {
      player.sampleLoader = null;
      reply.error("prepare", "Piano output failed", null);
    }
  }
}
