/*
 * Holds the telemetry API definition, built with a client builder and key, and a constructor that
 * passes everything to the base client.
 */
package telemetry;

import android.content.Context;

import j7.Api;

import r0.ClientKey;

import u4.ApiClient;
import u4.ApiOptions;
import u4.Settings;

public final class TelemetryClient extends ApiClient {
  public static final Api API = new Api("ClientTelemetry.API", new ClientBuilder(3), new ClientKey());

  public TelemetryClient(Context context, Api api, ApiOptions options, Settings settings) {
    super(context, api, options, settings);
  }
}
