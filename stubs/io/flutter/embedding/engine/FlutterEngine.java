package io.flutter.embedding.engine;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

/**
 * Stand-in for the Flutter engine: holds the renderer that draws through the engine's FlutterJNI.
 */
public class FlutterEngine {
   public final FlutterRenderer renderer;

   public FlutterEngine(FlutterJNI flutterJNI) {
      renderer = new FlutterRenderer(flutterJNI);
   }
}
