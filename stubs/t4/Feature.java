// Plain stand-in for Play services' feature descriptor (outside code).
package t4;

public final class Feature {
  public final String name;
  public final long version;

  public Feature(String name, long version) {
    this.name = name;
    this.version = version;
  }
}
