/*
 * Service client for the client telemetry service. It binds through the start action and
 * descriptor below and wraps the returned binder in a ClientTelemetryProxy. It also reports the
 * features, minimum service version and dynamic lookup that the base client uses when connecting.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import b6.ConnectionCallbacks;

import com.google.android.gms.common.internal.GmsClient;

import e5.Features;

import w4.TelemetryOptions;

import v4.ConnectionFailedListener;

import t4.Feature;

public final class TelemetryServiceClient extends GmsClient {

  public final TelemetryOptions options;

  public TelemetryServiceClient(
      Context context,
      Looper looper,
      ConnectionCallbacks callbacks,
      TelemetryOptions options,
      ConnectionFailedListener connListener,
      ConnectionFailedListener failListener) {
    super(context, looper, 270, callbacks, connListener, failListener);
    this.options = options;
  }

  @Override
  public final int getMinApkVersion() {
    return 203400000;
  }

  @Override
  public final IInterface createServiceInterface(IBinder iBinder) {
    // A null binder yields no interface rather than a proxy.
    if (iBinder == null) {
      return null;
    }
    // A binder in this process may already be a ClientTelemetryProxy and is reused; otherwise a
    // proxy wraps the remote binder under the same descriptor that getServiceDescriptor()
    // returns.
    IInterface queryLocalInterface =
        iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
    return queryLocalInterface instanceof ClientTelemetryProxy
        ? (ClientTelemetryProxy) queryLocalInterface
        : new ClientTelemetryProxy(
            iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
  }

  @Override
  public final Feature[] getApiFeatures() {
    return Features.TELEMETRY_FEATURES;
  }

  @Override
  public final Bundle getGetServiceRequestExtraArgs() {
    // getClass() throws NullPointerException when options is null. Otherwise options add nothing,
    // and the request extras are always empty.
    options.getClass();
    return new Bundle();
  }

  @Override
  public final String getServiceDescriptor() {
    // Must stay equal to the descriptor used in createServiceInterface() for the binder lookup.
    return "com.google.android.gms.common.internal.service.IClientTelemetryService";
  }

  @Override
  public final String getStartServiceAction() {
    return "com.google.android.gms.common.telemetry.service.START";
  }

  @Override
  public final boolean getUseDynamicLookup() {
    return true;
  }
}
