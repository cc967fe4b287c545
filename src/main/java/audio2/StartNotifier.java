/*
 * Runnable that answers a pending prepare call with success, once, by reading and then clearing
 * the player's prepareReply.
 */
package audio2;

import io.flutter.plugin.common.MethodChannel;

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
    MethodChannel.Result reply = player.prepareReply;
    if (reply != null) {
      // Clearing the reply before answering means an ErrorNotifier that runs later finds nothing
      // and cannot answer the same call again.
      player.prepareReply = null;
      reply.success(null);
    }
  }
}
