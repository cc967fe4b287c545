// Plain stand-in for Play services' API client (outside code).
package u4;

import android.content.Context;

import j7.Api;

public class ApiClient {
  public ApiClient(Context context, Api api, ApiOptions options, Settings settings) {}
}
