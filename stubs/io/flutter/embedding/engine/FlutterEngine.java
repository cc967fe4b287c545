// Stand-in for the Flutter engine (outside code, not to be had): keeps the method channels
// registered on it and delivers the Dart side's calls to them.
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

public class FlutterEngine {
  public final Map<String, k7.p> handlers = new HashMap<>();

  /** Sends one call as the Dart side would; a channel without a handler replies null. */
  public void send(String channel, String method, Object arguments, j7.p reply) {
    k7.p handler = handlers.get(channel);
    if (handler == null) {
      reply.F(null);
      return;
    }
    handler.onMethodCall(new k7.o_2(method, arguments), new j7.n_2(reply));
  }
}
