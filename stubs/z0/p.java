// Stand-in for the media player's format (outside code): keeps what the builder set.
package z0;

public final class p {
  public final String l;
  public final String m;
  public final int h;
  public final int i;
  public final int n;
  public final int E;
  public final int F;
  public final int G;

  public p(o_2 builder) {
    this.l = builder.l;
    this.m = builder.m;
    this.h = builder.h;
    this.i = builder.i;
    this.n = builder.n;
    this.E = builder.E;
    this.F = builder.F;
    this.G = builder.G;
  }
}
