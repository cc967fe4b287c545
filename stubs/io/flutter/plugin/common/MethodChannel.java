// Stand-in for Flutter's method channel (outside code): names a handler on the engine.
package io.flutter.plugin.common;

import io.flutter.embedding.engine.FlutterEngine;

public final class MethodChannel {
  public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
  }

  public interface Result {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
  }

  public final FlutterEngine engine;
  public final String name;

  public MethodChannel(FlutterEngine engine, String name) {
    this.engine = engine;
    this.name = name;
  }

  /**
   * Stores the handler as-is in the engine's map, whereas Flutter's wraps it with a codec on a
   * messenger.
   */
  public void setMethodCallHandler(MethodCallHandler handler) {
    engine.handlers.put(name, handler);
  }
}
