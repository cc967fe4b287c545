// Stand-in for the Flutter engine's method channel (outside code): names a handler on the engine.
package k7;

import io.flutter.embedding.engine.FlutterEngine;

public final class MethodChannel {
  public final FlutterEngine engine;
  public final String name;

  public MethodChannel(FlutterEngine engine, String name) {
    this.engine = engine;
    this.name = name;
  }

  public void setMethodCallHandler(p handler) {
    engine.handlers.put(name, handler);
  }
}
