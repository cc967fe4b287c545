// Stand-in for the window-layout extension's callback executor (outside code), handed in by the
// registrar's caller.
package e4;

import java.util.concurrent.Executor;

public interface LayoutExecutor extends Executor {}
