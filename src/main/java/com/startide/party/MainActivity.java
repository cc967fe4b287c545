/*
 * Registers two method channels on the Flutter engine, each served by a PluginHandler. Handler
 * type 23 wraps this activity for the keep-alive channel. Type 0 wraps a piano AudioConfig that
 * holds the assets, a Handler on the main looper and 256 frames per render buffer.
 */
package com.startide.party;

import android.os.Handler;
import android.os.Looper;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import audio2.AudioConfig;

import plugin.PluginHandler;

public class MainActivity extends FlutterActivity {
  public static final String KEEP_ALIVE_CHANNEL = "com.example.party/voice_room_keepalive";
  public static final String PIANO_CHANNEL = "com.example.party/room_piano";

  @Override
  public void configureFlutterEngine(FlutterEngine flutterEngine) {
    super.configureFlutterEngine(flutterEngine);
    new MethodChannel(flutterEngine, KEEP_ALIVE_CHANNEL)
        .setMethodCallHandler(new PluginHandler(23, this));
    new MethodChannel(flutterEngine, PIANO_CHANNEL)
        .setMethodCallHandler(new PluginHandler(0,
            new AudioConfig(getAssets(), new Handler(Looper.getMainLooper()), 256)));
  }
}
