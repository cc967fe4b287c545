/*
 * Registers a layout callback on a tracker that is only known at runtime. It builds a Consumer
 * proxy backed by a handler made from the callback and executor, and adds it with the activity
 * through reflection. It returns a ListenerRegistration that holds the remove method and the same
 * proxy for later removal.
 */
package windowlayout;

import android.app.Activity;

import e4.LayoutExecutor;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import l8.LayoutCallback;

/** 以反射方式调用 addWindowLayoutInfoListener / removeWindowLayoutInfoListener。 */
public final class WindowLayoutRegistrar {
    public final ClassLoader classLoader;

    public WindowLayoutRegistrar(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public ListenerRegistration registerLayoutListener(
            Object tracker, LayoutCallback callback, Activity activity, LayoutExecutor executor) {
        try {
            ListenerProxyHandler handler = new ListenerProxyHandler(callback, executor);
            // Consumer is loaded through the given class loader, so the proxy type matches the
            // parameter type of the tracker's methods.
            Object listener = Proxy.newProxyInstance(
                    classLoader,
                    new Class[] {classLoader.loadClass("java.util.function.Consumer")},
                    handler);
            tracker.getClass()
                    .getMethod(
                            "addWindowLayoutInfoListener",
                            Activity.class,
                            classLoader.loadClass("java.util.function.Consumer"))
                    .invoke(tracker, activity, listener);
            // Looking up the remove method here makes a missing method fail at registration rather
            // than at removal.
            Method removeMethod = tracker.getClass()
                    .getMethod(
                            "removeWindowLayoutInfoListener",
                            classLoader.loadClass("java.util.function.Consumer"));
            return new ListenerRegistration(removeMethod, tracker, listener);
        } catch (Throwable thrown) {
            // Reflection failures, including an InvocationTargetException from the tracker,
            // propagate unchanged and unchecked.
            throw sneakyThrow(thrown);
        }
    }

    // 不声明受检异常，原样重新抛出。
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
