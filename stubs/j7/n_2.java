// Stand-in for the Flutter engine's reply to one method call (outside code). It hands [value] on
// success, [code, message, details] on error and null for notImplemented, and only once.
package j7;

import java.util.Arrays;

import k7.q_2;

public final class n_2 implements q_2 {
  public final p reply;
  private boolean replied;

  public n_2(p reply) {
    this.reply = reply;
  }

  private void send(Object message) {
    if (replied) {
      throw new IllegalStateException("Reply already submitted");
    }
    replied = true;
    reply.F(message);
  }

  @Override
  public void success(Object result) {
    send(Arrays.asList(result));
  }

  @Override
  public void error(String code, String message, Object details) {
    send(Arrays.asList(code, message, details));
  }

  @Override
  public void notImplemented() {
    send(null);
  }
}
