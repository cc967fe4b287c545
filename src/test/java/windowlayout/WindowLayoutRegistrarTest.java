/*
 * Checks that WindowLayoutRegistrar adds exactly one listener to a tracker, and that a layout
 * fired on that listener reaches the callback only after the executor runs the posted task. It
 * also checks that unregistering the returned registration takes the listener off again. Tracker
 * mimics the extension's tracker with a plain list so the test can fire layouts by hand.
 */
package windowlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;

public class WindowLayoutRegistrarTest {
  /** A layout tracker as the window extension offers it. */
  public static final class Tracker {
    public final List<Consumer<Object>> listeners = new ArrayList<>();

    public void addWindowLayoutInfoListener(Activity activity, Consumer<Object> listener) {
      listeners.add(listener);
    }

    public void removeWindowLayoutInfoListener(Consumer<Object> listener) {
      listeners.remove(listener);
    }
  }

  @Test
  public void theListenerHearsLayoutsThroughTheExecutorUntilRemoved() throws Exception {
    Tracker tracker = new Tracker();
    List<Object> heard = new ArrayList<>();
    // Keeping posted tasks unrun shows that delivery waits for the executor rather than calling
    // the callback directly.
    List<Runnable> pending = new ArrayList<>();
    ListenerRegistration registration = new WindowLayoutRegistrar(getClass().getClassLoader())
        .registerLayoutListener(tracker, heard::add, null, pending::add);
    assertEquals(1, tracker.listeners.size());

    tracker.listeners.get(0).accept("folded");
    assertTrue(heard.isEmpty());
    pending.get(0).run();
    assertEquals(List.of("folded"), heard);

    // List.remove matches by equals, so the registrar must hand back the same listener object it
    // added for the list to empty.
    registration.unregister();
    assertTrue(tracker.listeners.isEmpty());
  }
}
