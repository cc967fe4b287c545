/*
 * Exercises PluginHandler with several type codes and targets under Robolectric: messages carrying
 * an id and arguments, replies passed to a file chooser or a JavaScript prompt, and the failure,
 * view-matching and SEI paths. onMessage returns the latest reply as a list: one element holding
 * null on success, three elements on failure.
 */
package plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ts.SeiReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import w7.u_2;

@RunWith(RobolectricTestRunner.class)
public class PluginHandlerTest {
  private final u_2 manager = new u_2();
  private final List<Object> replies = new ArrayList<>();

  private List<?> onMessage(int type, Object target, Object... args) {
    new PluginHandler(type, target).onMessage(new ArrayList<>(Arrays.asList(args)), replies::add);
    return (List<?>) replies.get(replies.size() - 1);
  }

  @Test
  public void hostCallsRunAgainstTheInstanceManager() {
    boolean[] hidden = {false};
    // Id 1 holds a CustomViewCallback that sets the flag when called, so type 7 on id 1 is
    // expected to call it.
    manager.a(1L, (WebChromeClient.CustomViewCallback) () -> hidden[0] = true);
    assertEquals(Arrays.asList((Object) null), onMessage(7, new w7.b_2(manager), 1));
    assertTrue(hidden[0]);
    // Nothing is stored under id 99, and the failure comes back as a NullPointerException error
    // reply, not as a thrown exception.
    List<?> error = onMessage(7, new w7.b_2(manager), 99);
    assertEquals(3, error.size());
    assertEquals("NullPointerException", error.get(0));

    List<Object> invoked = new ArrayList<>();
    manager.a(2L, (GeolocationPermissions.Callback) (origin, allow, retain) -> invoked.addAll(Arrays.asList(origin, allow, retain)));
    assertEquals(Arrays.asList((Object) null), onMessage(9, new w7.b_2(manager), 2, "https://a.test", true, false));
    assertEquals(Arrays.asList("https://a.test", true, false), invoked);
    // A null in place of the allow flag is expected to give a three-element error reply.
    assertEquals(3, onMessage(9, new w7.b_2(manager), 2, "https://a.test", null, false).size());

    w7.c_2 api = new w7.c_2();
    // Type 8 is expected to store, under id 3, a w7.d_2 that carries the given api.
    onMessage(8, new v4.v_2(manager, api), 3);
    assertEquals(api, ((w7.d_2) manager.f(3L)).api);
    Handler handler = new Handler(Looper.getMainLooper());
    // Type 0 with an a6.a_2 target is expected to store a w7.v_2 named bridge under id 4.
    onMessage(0, new a6.a_2(manager, api, handler), 4, "bridge");
    assertEquals("bridge", ((w7.v_2) manager.f(4L)).name);

    w7.h0_2 webView = new w7.h0_2(RuntimeEnvironment.getApplication());
    manager.a(5L, webView);
    // Type 11 on id 5 is expected to destroy the web view and drop it from manager.c.
    assertEquals(Arrays.asList((Object) null), onMessage(11, new w7.b_2(manager), 5));
    assertTrue(shadowOf(webView).wasDestroyCalled());
    assertFalse(manager.c.containsKey(5L));

    // Type 10 wraps a nested PluginHandler; afterwards all four maps are expected to be empty.
    onMessage(10, new PluginHandler(0, new w7.g0_2(manager)));
    assertTrue(manager.a.isEmpty() && manager.b.isEmpty() && manager.c.isEmpty() && manager.e.isEmpty());
  }

  @Test
  public void repliesReachTheChooserAndThePrompt() {
    List<Uri[]> chosen = new ArrayList<>();
    // Only the chooser built with true is expected to deliver, so exactly one array of URIs
    // arrives.
    new PluginHandler(13, new w7.c0_2(true, chosen::add)).reply(Arrays.asList("file:///a.png"));
    new PluginHandler(13, new w7.c0_2(false, chosen::add)).reply(Arrays.asList("file:///b.png"));
    assertEquals(1, chosen.size());
    assertArrayEquals(new Uri[] {Uri.parse("file:///a.png")}, chosen.get(0));

    JsPromptResult confirmed = new JsPromptResult(result -> {});
    // A non-null reply confirms the prompt with that text; null cancels it.
    new PluginHandler(0, confirmed).reply("text");
    assertEquals("text", confirmed.getStringResult());
    assertTrue(confirmed.getResult());
    JsPromptResult cancelled = new JsPromptResult(result -> {});
    new PluginHandler(0, cancelled).reply(null);
    assertFalse(cancelled.getResult());
  }

  @Test
  public void geolocationViewMatchAndCaptions() {
    int[] errorCode = {0};
    // A failure of any kind is expected to reach the callback as code 2.
    new PluginHandler(0, (j7.k_2) code -> errorCode[0] = code).onFailure(new Exception());
    assertEquals(2, errorCode[0]);

    // The handler matches a view against the given classes, so a TextView matches and a plain View
    // does not.
    PluginHandler matcher = new PluginHandler(0, new Class[] {TextView.class});
    assertTrue(matcher.run(new TextView(RuntimeEnvironment.getApplication())));
    assertFalse(matcher.run(new View(RuntimeEnvironment.getApplication())));

    List<String> got = new ArrayList<>();
    e2.l0_2 output = new e2.l0_2() {
      @Override public void a(z0.p format) {}
      @Override public void b(ParsableByteArray data, int length) { got.add(new String(data.data, 0, length)); }
      @Override public void c(long timeUs, int flags, int size, int offset, Object cryptoData) { got.add(timeUs + ":" + size); }
      @Override public int d(e2.r_2 input, int length, boolean allowEndOfInput) { return 0; }
      @Override public void e(long durationUs) {}
    };
    // SeiReader with two outputs is expected to give each output in turn the bytes and then a
    // sample of 3 bytes at time 77.
    new PluginHandler(0, new SeiReader(new e2.l0_2[] {output, output})).consume(77, new ParsableByteArray("sei".getBytes()));
    assertEquals(Arrays.asList("sei", "77:3", "sei", "77:3"), got);
  }
}
