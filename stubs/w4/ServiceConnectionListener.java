// Plain stand-in for Play services' service connection (outside code).
package w4;

import android.content.ServiceConnection;

public interface ServiceConnectionListener extends ServiceConnection {}
