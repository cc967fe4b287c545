// Stand-in for the Flutter engine's binary reply type (outside code).
package j7;

public interface p {
  void F(Object reply);
}
