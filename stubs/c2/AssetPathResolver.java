// Stand-in for the Flutter loader's asset path lookup (outside code).
package c2;

public final class AssetPathResolver {
  /** Flutter packs the app's assets under flutter_assets/. */
  public String resolve(String path) {
    return "flutter_assets/" + path;
  }
}
