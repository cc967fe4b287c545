// Plain stand-in for Play services' client key (outside code).
package r0;

public final class ClientKey {}
