/*
 * Keeps a remove method, the object it is called on and the listener it takes. unregister calls
 * remove reflectively, so reflection failures reach the caller.
 */
package windowlayout;

import java.lang.reflect.Method;

/** 注册结果：unregister 时以反射移除同一个监听代理。 */
public final class ListenerRegistration {
    public final Method remove;
    public final Object tracker;
    public final Object listener;

    public ListenerRegistration(Method remove, Object tracker, Object listener) {
        this.remove = remove;
        this.tracker = tracker;
        this.listener = listener;
    }

    public void unregister() throws ReflectiveOperationException {
        remove.invoke(tracker, listener);
    }
}
