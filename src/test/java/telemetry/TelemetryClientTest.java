/*
 * Checks, under Robolectric, that the telemetry API's builder yields a client that reports the
 * telemetry service descriptor and start action. It then checks what createServiceInterface
 * returns: the binder's own attached interface when one is registered under that descriptor, and
 * otherwise a new ClientTelemetryProxy that wraps the binder and carries the descriptor.
 */
package telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import w4.TelemetryOptions;

@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {
  @Test
  public void theApiBuildsAClientThatWrapsTheServiceBinder() {
    TelemetryServiceClient client = TelemetryClient.API.builder.build(RuntimeEnvironment.getApplication(),
        Looper.getMainLooper(), null, new TelemetryOptions(), null, null);
    String descriptor = client.getServiceDescriptor();
    assertEquals("com.google.android.gms.common.internal.service.IClientTelemetryService", descriptor);
    assertEquals("com.google.android.gms.common.telemetry.service.START", client.getStartServiceAction());

    Binder local = new Binder();
    ClientTelemetryProxy attached = new ClientTelemetryProxy(local, descriptor, 0);
    // Registering attached under the descriptor lets the next assertion expect that very object
    // back, not a fresh wrapper.
    local.attachInterface(attached, descriptor);
    assertSame(attached, client.createServiceInterface(local));

    // A bare binder has no interface attached, so the client must build a new proxy around it.
    Binder remote = new Binder();
    ClientTelemetryProxy wrapped = (ClientTelemetryProxy) client.createServiceInterface(remote);
    assertSame(remote, wrapped.asBinder());
    assertEquals(descriptor, wrapped.descriptor);
  }
}
