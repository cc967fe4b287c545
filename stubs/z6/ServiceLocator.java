// Stand-in for the Flutter injector (outside code): one shared instance holding the path resolver.
package z6;

import c2.AssetPathResolver;

public final class ServiceLocator {
  private static final ServiceLocator INSTANCE = new ServiceLocator();

  public final AssetPathResolver pathResolver = new AssetPathResolver();

  public static ServiceLocator instance() {
    return INSTANCE;
  }
}
