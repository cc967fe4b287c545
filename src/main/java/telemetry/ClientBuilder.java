/*
 * Passes each argument unchanged to a new TelemetryServiceClient, except that options is cast to
 * TelemetryOptions. A non-null options object of any other type therefore throws
 * ClassCastException.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import b6.ConnectionCallbacks;

import v4.ConnectionFailedListener;

import w4.TelemetryOptions;

/** Builds the service client of an API. */
public final class ClientBuilder {
  public final int type;

  public ClientBuilder(int type) {
    this.type = type;
  }

  public TelemetryServiceClient build(Context context, Looper looper, ConnectionCallbacks callbacks,
      Object options, ConnectionFailedListener connListener, ConnectionFailedListener failListener) {
    return new TelemetryServiceClient(
        context, looper, callbacks, (TelemetryOptions) options, connListener, failListener);
  }
}
