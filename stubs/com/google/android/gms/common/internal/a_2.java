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

public abstract class a_2 {
  public a_2(Context context, Looper looper, int serviceId, ConnectionCallbacks callbacks,
      ConnectionFailedListener connListener, ConnectionFailedListener failListener) {}

  /** Least Play services version the client needs. */
  public abstract int e();

  /** The service interface over a connected binder. */
  public abstract IInterface m(IBinder binder);

  public abstract Feature[] o();

  /** Extras sent with the service request. */
  public abstract Bundle p();

  /** The service's interface descriptor. */
  public abstract String r();

  /** The action that starts the service. */
  public abstract String s();

  public abstract boolean t();
}
