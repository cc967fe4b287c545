// Stand-in for the Flutter engine's method-call handler type (outside code).
package k7;

public interface p {
  void onMethodCall(o_2 call, q_2 result);
}
