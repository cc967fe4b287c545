// Stand-in for Flutter's method call (outside code): a method name and its arguments.
package io.flutter.plugin.common;

import java.util.Map;

import org.json.JSONObject;

public final class MethodCall {
  public final String method;
  public final Object arguments;

  public MethodCall(String method, Object arguments) {
    this.method = method;
    this.arguments = arguments;
  }

  /** The argument under key, or null; arguments are a Map or a JSON object. */
  @SuppressWarnings("unchecked")
  public <T> T argument(String key) {
    if (arguments == null) {
      return null;
    }
    return (T) (arguments instanceof Map ? ((Map<?, ?>) arguments).get(key) : ((JSONObject) arguments).opt(key));
  }
}
