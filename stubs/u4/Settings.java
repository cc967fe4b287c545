// Plain stand-in for Play services' client settings (outside code).
package u4;

public class Settings {}
