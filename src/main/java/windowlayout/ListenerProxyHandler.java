/*
 * Acts as the InvocationHandler of a dynamic proxy. Each accept call hands a task to the executor,
 * and the task later passes the value to the callback. equals, hashCode and toString use the
 * proxy's identity. Any other method throws UnsupportedOperationException.
 */
package windowlayout;

import e4.LayoutExecutor;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import l8.LayoutCallback;

/** 布局监听代理：把每次 accept 的值经执行器交给回调。 */
public final class ListenerProxyHandler implements InvocationHandler {
    public final LayoutCallback callback;
    public final LayoutExecutor executor;

    public ListenerProxyHandler(LayoutCallback callback, LayoutExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "accept":
                // The value is captured here, so the callback gets this call's argument even if
                // the executor runs the task later; accept returns void, hence null.
                Object value = args[0];
                executor.execute(() -> callback.accept(value));
                return null;
            // The proxy is equal only to itself, so the tracker can find it to remove it.
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "ListenerProxy@" + Integer.toHexString(System.identityHashCode(proxy));
            default:
                throw new UnsupportedOperationException(method.toString());
        }
    }
}
