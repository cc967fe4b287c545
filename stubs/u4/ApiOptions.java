// Plain stand-in for Play services' API options type (outside code).
package u4;

public interface ApiOptions {}
