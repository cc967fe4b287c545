/*
 * One class serves many Flutter plugin callbacks. The int type chosen at construction picks the
 * branch in reply, onMessage and onMethodCall, and target is cast to whatever that branch expects,
 * so a type paired with the wrong target fails with ClassCastException. onFailure, run and consume
 * ignore type and cast target directly. Message-channel branches decode an argument list, act on
 * an object looked up by numeric id and answer through the reply. Method-channel branches start or
 * stop a voice-room foreground service, or drive a piano SynthPlayer stored on an AudioConfig.
 */
package plugin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingSeiMessageQueue;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.ts.SeiReader;

import audio2.AudioConfig;
import audio2.ScheduledEvent;
import audio2.SynthPlayer;
import audio2.SystemCompat;
import audio2.Synthesizer;

import com.google.android.gms.tasks.OnFailureListener;

import com.startide.party.MainActivity;
import com.startide.party.VoiceRoomForegroundService;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView;
import io.flutter.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import v4.v_2;

import w7.b0_2;
import w7.c0_2;
import w7.g0_2;
import w7.h0_2;
import w7.w_2;

public final class PluginHandler implements OnFailureListener, BasicMessageChannel.MessageHandler,
        ViewUtils.ViewVisitor, GeneratedAndroidWebView.Reply, ReorderingSeiMessageQueue.SeiConsumer,
        MethodChannel.MethodCallHandler {

    /**
     * Selects the branch in reply, onMessage and onMethodCall; values that no case lists fall to
     * each switch's default.
     */
    public final int type;

    /**
     * Its runtime class must match what the branch chosen by type casts it to.
     */
    public final Object target;

    public PluginHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void reply(Object obj) {
        // Type 13 hands chosen file paths to a file chooser, 14 and 16 forward to a b0_2, 15
        // delegates to another PluginHandler, and any unlisted type answers a JavaScript prompt.
        switch (this.type) {
            case 13:
                c0_2 fileChooser = (c0_2) target;
                List paths = (List) obj;
                // Paths are delivered only when fileChooser.a is true; otherwise the reply is
                // dropped. Each string is parsed into a Uri in list order, so an empty list yields
                // an empty array.
                if (fileChooser.a) {
                    Uri[] uriArr = new Uri[paths.size()];
                    for (int i = 0; i < paths.size(); i++) {
                        uriArr[i] = Uri.parse((String) paths.get(i));
                    }
                    fileChooser.b.onReceiveValue(uriArr);
                    return;
                }
                return;
            // The reply value is ignored and null is passed on.
            case 14:
                ((b0_2) target).a(null);
                return;
            // obj is cast to String, and the inner handler's own type decides what happens with
            // it.
            case 15:
                ((PluginHandler) target).reply((String) obj);
                return;
            case 16:
                ((b0_2) target).a((Boolean) obj);
                return;
            case 17:
                switch (((w_2) target).m) {
                    case 0:
                    default:
                        return;
                }
            default:
                // A non-null string confirms the prompt with that text, and null cancels it.
                JsPromptResult jsPromptResult = (JsPromptResult) target;
                String str = (String) obj;
                if (str != null) {
                    jsPromptResult.confirm(str);
                    return;
                } else {
                    jsPromptResult.cancel();
                    return;
                }
        }
    }

    @Override
    public void onFailure(Exception exc) {
        // The exception itself is discarded; after logging, the callback receives only error code
        // 2.
        j7.k_2 errorCallback = (j7.k_2) this.target;
        Log.e("Geolocator", "Error trying to get last the last known GPS location");
        errorCallback.onError(2);
    }

    @Override
    public boolean run(View view) {
        Class[] viewClasses = (Class[]) this.target;
        // Returns true at the first class the view is an instance of; an empty array gives false.
        for (Class cls : viewClasses) {
            if (cls.isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void consume(long presentationTimeUs, ParsableByteArray buffer) {
        // Parsed SEI payloads go to the outputs of the SeiReader held as target.
        CeaUtil.consume(presentationTimeUs, buffer, ((SeiReader) this.target).outputs);
    }

    /**
     * Every case replies exactly once through reply. Success gives a list holding null, and any
     * Throwable becomes the reply built by s8.d_2.g.
     */
    @Override
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        switch (this.type) {
            case 7:
                w7.b_2 viewCallbackApi = (w7.b_2) this.target;
                ArrayList hidden = new ArrayList();
                // Ids arrive as Number and are widened to Long, so an Integer-sized id works and
                // null stays null.
                Number callbackId = (Number) ((ArrayList) obj).get(0);
                try {
                    WebChromeClient.CustomViewCallback customViewCallback = (WebChromeClient.CustomViewCallback) viewCallbackApi.a.f(callbackId == null ? null : Long.valueOf(callbackId.longValue()));
                    // A missing callback throws here and becomes an error reply instead of a
                    // silent success.
                    Objects.requireNonNull(customViewCallback);
                    customViewCallback.onCustomViewHidden();
                    hidden.add(0, null);
                } catch (Throwable th) {
                    hidden = s8.d_2.g(th);
                }
                reply.reply(hidden);
                return;
            case 8:
                v_2 holder = (v_2) this.target;
                ArrayList created = new ArrayList();
                Number instanceId = (Number) ((ArrayList) obj).get(0);
                // The id and a new w7.d_2 built from holder.o go to holder.n's a; any failure
                // there becomes an error reply.
                try {
                    ((w7.u_2) holder.n).a(instanceId == null ? null : Long.valueOf(instanceId.longValue()), new w7.d_2((w7.c_2) holder.o));
                    created.add(0, null);
                } catch (Throwable th) {
                    created = s8.d_2.g(th);
                }
                reply.reply(created);
                return;
            case 9:
                w7.b_2 permissionsApi = (w7.b_2) this.target;
                ArrayList invoked = new ArrayList();
                List<Object> args = (ArrayList) obj;
                Number permissionsId = (Number) args.get(0);
                String origin = (String) args.get(1);
                Boolean allow = (Boolean) args.get(2);
                Boolean retain = (Boolean) args.get(3);
                try {
                    Object permissionsCallback = permissionsApi.a.f(permissionsId == null ? null : Long.valueOf(permissionsId.longValue()));
                    if (permissionsCallback == null) {
                        // throw null raises a NullPointerException, caught below, so an unknown id
                        // gives an error reply.
                        throw null;
                    }
                    GeolocationPermissions.Callback callback = (GeolocationPermissions.Callback) permissionsCallback;
                    // invoke takes primitive booleans, so a null allow or retain fails on unboxing
                    // and is reported as an error.
                    callback.invoke(origin, allow, retain);
                    invoked.add(0, null);
                } catch (Throwable th) {
                    invoked = s8.d_2.g(th);
                }
                reply.reply(invoked);
                return;
            case 10:
                PluginHandler pluginHandler = (PluginHandler) this.target;
                ArrayList cleared = new ArrayList();
                try {
                    // target is another PluginHandler whose target is a g0_2, and four collections
                    // of that g0_2's instance manager are emptied.
                    w7.u_2 instanceManager = ((g0_2) pluginHandler.target).m;
                    instanceManager.a.clear();
                    instanceManager.b.clear();
                    instanceManager.c.clear();
                    instanceManager.e.clear();
                    cleared.add(0, null);
                } catch (Throwable th) {
                    cleared = s8.d_2.g(th);
                }
                reply.reply(cleared);
                return;
            case 11:
                w7.b_2 instanceApi = (w7.b_2) this.target;
                ArrayList removed = new ArrayList();
                Number removedId = (Number) ((ArrayList) obj).get(0);
                try {
                    Long identifier = removedId == null ? null : Long.valueOf(removedId.longValue());
                    w7.u_2 removalManager = instanceApi.a;
                    // The instance is fetched before the id is removed so it can be destroyed
                    // first; only h0_2 instances get destroy().
                    Object instance = removalManager.f(identifier);
                    if (instance instanceof h0_2) {
                        ((h0_2) instance).destroy();
                    }
                    removalManager.g();
                    removalManager.c.remove(identifier);
                    removed.add(0, null);
                } catch (Throwable th) {
                    removed = s8.d_2.g(th);
                }
                reply.reply(removed);
                return;
            default:
                a6.a_2 handlerHolder = (a6.a_2) this.target;
                ArrayList attached = new ArrayList();
                List<Object> handlerArgs = (ArrayList) obj;
                Number handlerId = (Number) handlerArgs.get(0);
                String name = (String) handlerArgs.get(1);
                // A w7.v_2 is built from handlerHolder.p, the name and the Handler in
                // handlerHolder.q, then passed with the id to handlerHolder.n's a.
                try {
                    ((w7.u_2) handlerHolder.n).a(handlerId == null ? null : Long.valueOf(handlerId.longValue()), new w7.v_2((w7.c_2) handlerHolder.p, name, (Handler) handlerHolder.q));
                    attached.add(0, null);
                } catch (Throwable th) {
                    attached = s8.d_2.g(th);
                }
                reply.reply(attached);
                return;
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        String method;
        switch (this.type) {
            case 23:
                MainActivity mainActivity = (MainActivity) this.target;
                method = call.method;
                // Type 23 accepts only start and stop; any other method gets notImplemented.
                if (method.equals("start")) {
                    Context applicationContext = mainActivity.getApplicationContext();
                    // getClass() acts as a null check: a missing context throws
                    // NullPointerException, which escapes because it is outside the try.
                    applicationContext.getClass();
                    String title = call.argument("title");
                    String text = call.argument("text");
                    try {
                        Intent durable = new Intent(applicationContext, VoiceRoomForegroundService.class)
                                .setAction("com.example.party.voiceroom.START");
                        // A missing title or text falls back to fixed strings.
                        Intent titleIntent = durable.putExtra("title", title == null ? "示例语音房" : title);
                        Intent textIntent = titleIntent.putExtra("text", text == null ? "语音房进行中,点击返回" : text);
                        // Android 8.0 and later take the foreground-service path through
                        // SystemCompat, and older versions use startService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            SystemCompat.startForegroundServiceIntent(applicationContext, textIntent);
                        } else {
                            applicationContext.startService(textIntent);
                        }
                    } catch (Exception e) {
                        // Start failures are only logged and the call still succeeds, so the app
                        // carries on without the service.
                        Log.w("VoiceRoomFgs", "start keepalive failed (degrade to no-keepalive)", e);
                    }
                    result.success(null);
                    return;
                } else if (method.equals("stop")) {
                    Context applicationContext = mainActivity.getApplicationContext();
                    applicationContext.getClass();
                    try {
                        // The stop Intent has no action and names the service by class alone.
                        applicationContext.stopService(new Intent(applicationContext, VoiceRoomForegroundService.class));
                    } catch (Exception e) {
                        Log.w("VoiceRoomFgs", "stop keepalive failed", e);
                    }
                    result.success(null);
                    return;
                } else {
                    result.notImplemented();
                    return;
                }
            default:
                AudioConfig piano = (AudioConfig) this.target;
                // An id that is not an Integer fails on this assignment with ClassCastException.
                Integer id = call.argument("id");
                String pianoMethod = call.method;
                // Read before prepare can replace it. Later branches act only when this player's
                // bufferFrames equals id; for example, with bufferFrames 3, keys with id 2 gets
                // success(null) and does nothing.
                SynthPlayer synthPlayer = piano.player;
                // Prepare first closes any current player through piano.stopPlayer(). No reply is sent
                // here, because the result handler is given to the new player.
                if (pianoMethod.equals("prepare") && id != null) {
                    piano.stopPlayer();
                    Object volumeArg = call.argument("volume");
                    // volume must be present; if it is missing, getClass() throws after the old
                    // player has already been stopped.
                    volumeArg.getClass();
                    float volume = (float) ((Number) volumeArg).doubleValue();
                    SynthPlayer player = new SynthPlayer(piano, id, volume, result);
                    // The player is stored before its thread starts, so later calls can find it at
                    // once.
                    piano.player = player;
                    new Thread(player, "Room piano audio").start();
                } else if (synthPlayer != null && id != null && synthPlayer.bufferFrames == id.intValue()) {
                    method = call.method;
                    // close is checked before failed, so a failed player can still be closed.
                    if (method.equals("close")) {
                        piano.stopPlayer();
                        result.success(null);
                        return;
                    } else if (synthPlayer.failed) {
                        result.error("play", "Piano output unavailable", null);
                        return;
                    } else if (method.equals("keys")) {
                        Synthesizer synth = synthPlayer.synth;
                        // Without a synth the key event is dropped, yet the call still succeeds.
                        if (synth != null) {
                            Object mask = call.argument("mask");
                            mask.getClass();
                            // mask and delayMs must both be present; each is truncated to int and
                            // queued as one ScheduledEvent.
                            int maskValue = ((Number) mask).intValue();
                            Object delayMs = call.argument("delayMs");
                            delayMs.getClass();
                            synth.queue.add(new ScheduledEvent(maskValue, ((Number) delayMs).intValue()));
                        }
                        result.success(null);
                        return;
                    } else {
                        if (method.equals("volume")) {
                            Object volumeArg = call.argument("volume");
                            volumeArg.getClass();
                            // gain is kept on the player even when there is no synth yet, and is
                            // copied to the synth's volume when there is one.
                            synthPlayer.gain = (float) ((Number) volumeArg).doubleValue();
                            Synthesizer synth = synthPlayer.synth;
                            if (synth != null) {
                                synth.volume = synthPlayer.gain;
                            }
                            result.success(null);
                            return;
                        }
                        // Unknown methods get notImplemented only when the id matches; with no
                        // player or another id they fall to success below.
                        result.notImplemented();
                        return;
                    }
                } else {
                    result.success(null);
                    return;
                }
        }
    }
}
