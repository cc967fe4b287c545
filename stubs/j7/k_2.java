// Stand-in for the geolocation plugin's error callback type (outside code).
package j7;

public interface k_2 {
  void onError(int errorCode);
}
