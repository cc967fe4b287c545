// Plain stand-in for Play services' telemetry options (outside code).
package w4;

import u4.ApiOptions;

public final class TelemetryOptions implements ApiOptions {}
