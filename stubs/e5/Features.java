// Plain stand-in for Play services' feature table (outside code).
package e5;

import t4.Feature;

public final class Features {
  public static final Feature[] TELEMETRY_FEATURES = {new Feature("client_telemetry", 1)};
}
