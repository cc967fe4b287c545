// Plain stand-in for Play services' connection callbacks type (outside code).
package b6;

public interface ConnectionCallbacks {}
