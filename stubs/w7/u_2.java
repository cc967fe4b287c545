// Stand-in for the WebView plugin's instance manager (outside code): keeps instances by id, held
// strongly until removed and weakly after that.
package w7;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.WeakHashMap;

public final class u_2 {
  /** Instance to id. */
  public final WeakHashMap<Object, Long> a = new WeakHashMap<>();
  /** Id to weak instance. */
  public final HashMap<Long, WeakReference<Object>> b = new HashMap<>();
  /** Id to strong instance; removing an id here lets its instance be collected. */
  public final HashMap<Long, Object> c = new HashMap<>();
  public final ReferenceQueue<Object> d = new ReferenceQueue<>();
  /** Weak instance to id. */
  public final HashMap<WeakReference<Object>, Long> e = new HashMap<>();

  public void a(Long identifier, Object instance) {
    WeakReference<Object> reference = new WeakReference<>(instance, d);
    a.put(instance, identifier);
    b.put(identifier, reference);
    c.put(identifier, instance);
    e.put(reference, identifier);
  }

  /** The instance under identifier, or null. */
  public Object f(Long identifier) {
    WeakReference<Object> reference = b.get(identifier);
    return reference == null ? null : reference.get();
  }

  /** Drops the ids of instances already collected. */
  public void g() {
    for (Reference<?> reference = d.poll(); reference != null; reference = d.poll()) {
      Long identifier = e.remove(reference);
      if (identifier != null) {
        b.remove(identifier);
      }
    }
  }
}
