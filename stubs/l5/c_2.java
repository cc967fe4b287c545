// Stand-in for the geolocation plugin's failure listener type (outside code).
package l5;

public interface c_2 {
  void a(Exception exception);
}
