/*
 * Holds a remote binder together with a descriptor string and a type. asBinder returns that
 * binder, which is all that IInterface requires.
 */
package telemetry;

import android.os.IBinder;
import android.os.IInterface;

/** The telemetry service interface over a remote binder. */
public final class ClientTelemetryProxy implements IInterface {
  public final IBinder binder;
  public final String descriptor;
  public final int type;

  public ClientTelemetryProxy(IBinder binder, String descriptor, int type) {
    this.binder = binder;
    this.descriptor = descriptor;
    this.type = type;
  }

  @Override
  public IBinder asBinder() {
    return binder;
  }
}
