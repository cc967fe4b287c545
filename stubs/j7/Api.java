// Plain stand-in for Play services' API descriptor (outside code): a name, the builder of its
// client and its key.
package j7;

import telemetry.ClientBuilder;

import r0.ClientKey;

public final class Api {
  public final String name;
  public final ClientBuilder builder;
  public final ClientKey key;

  public Api(String name, ClientBuilder builder, ClientKey key) {
    this.name = name;
    this.builder = builder;
    this.key = key;
  }
}
