// Stand-in for the Flutter engine's method-call result type (outside code).
package k7;

public interface q_2 {
  void success(Object result);

  void error(String code, String message, Object details);

  void notImplemented();
}
