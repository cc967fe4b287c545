// Plain stand-in for Play services' base service client (outside code): the constructor and the
// members that its subclasses override.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import b6.ConnectionCallbacks;

import t4.Feature;

import v4.ConnectionFailedListener;

public abstract class GmsClient {
  public GmsClient(Context context, Looper looper, int serviceId, ConnectionCallbacks callbacks,
      ConnectionFailedListener connListener, ConnectionFailedListener failListener) {}

  /** Least Play services version the client needs. */
  public abstract int getMinApkVersion();

  /** The service interface over a connected binder. */
  public abstract IInterface createServiceInterface(IBinder binder);

  public abstract Feature[] getApiFeatures();

  /** Extras sent with the service request. */
  public abstract Bundle getGetServiceRequestExtraArgs();

  /** The service's interface descriptor. */
  public abstract String getServiceDescriptor();

  /** The action that starts the service. */
  public abstract String getStartServiceAction();

  public abstract boolean getUseDynamicLookup();
}
