// Stand-in for Flutter's message channel types (outside code): a handler of one message and the
// reply it sends back.
package io.flutter.plugin.common;

public final class BasicMessageChannel {
  public interface MessageHandler {
    void onMessage(Object message, Reply reply);
  }

  public interface Reply {
    void reply(Object reply);
  }
}
