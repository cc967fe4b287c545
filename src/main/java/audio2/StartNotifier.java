package audio2;

import j7.n_2;

/** 在主线程上回复 prepare：音轨已开始播放。 */
public final class StartNotifier implements Runnable {
  public final int type;
  public final AudioConfig config;
  public final SynthPlayer player;

  public StartNotifier(int type, AudioConfig config, SynthPlayer player) {
    this.type = type;
    this.config = config;
    this.player = player;
  }

  @Override
  public void run() {
    // The pending reply is answered once and then cleared.
    n_2 reply = player.sampleLoader;
    if (reply != null) {
      player.sampleLoader = null;
      reply.success(null);
    }
  }
}
