// Stand-in for the Flutter engine (outside code, not to be had): keeps the method channels
// registered on it and delivers the Dart side's calls to them.
package io.flutter.embedding.engine;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FlutterEngine {
  public final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

  /** Sends one call as the Dart side would; a channel without a handler replies null. */
  public void send(String channel, String method, Object arguments, BasicMessageChannel.Reply reply) {
    MethodChannel.MethodCallHandler handler = handlers.get(channel);
    if (handler == null) {
      reply.reply(null);
      return;
    }
    handler.onMethodCall(new MethodCall(method, arguments), new CallResult(reply));
  }

  /**
   * The reply to one call: it hands [value] on success, [code, message, details] on error and null
   * for notImplemented, and only once.
   */
  private static final class CallResult implements MethodChannel.Result {
    private final BasicMessageChannel.Reply reply;
    private boolean replied;

    CallResult(BasicMessageChannel.Reply reply) {
      this.reply = reply;
    }

    private void send(Object message) {
      if (replied) {
        throw new IllegalStateException("Reply already submitted");
      }
      replied = true;
      reply.reply(message);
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
}
