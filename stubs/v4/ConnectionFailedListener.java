// Plain stand-in for Play services' connection failure listener type (outside code).
package v4;

public interface ConnectionFailedListener {}
