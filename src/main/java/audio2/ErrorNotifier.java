package audio2;

import io.flutter.plugin.common.MethodChannel;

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
    MethodChannel.Result reply = player.prepareReply;
    if (reply != null) {
      player.prepareReply = null;
      reply.error("prepare", "Piano output failed", null);
    }
  }
}
