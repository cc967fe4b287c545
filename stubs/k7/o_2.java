// Stand-in for the Flutter engine's method call (outside code): a method name and its arguments.
package k7;

import java.util.Map;

import org.json.JSONObject;

public final class o_2 {
  public final String a;
  public final Object b;

  public o_2(String method, Object arguments) {
    this.a = method;
    this.b = arguments;
  }

  /** The argument under key, or null; arguments are a Map or a JSON object. */
  public Object a(String key) {
    if (b == null) {
      return null;
    }
    return b instanceof Map ? ((Map<?, ?>) b).get(key) : ((JSONObject) b).opt(key);
  }
}
