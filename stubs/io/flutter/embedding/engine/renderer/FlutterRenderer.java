package io.flutter.embedding.engine.renderer;

import io.flutter.embedding.engine.FlutterJNI;

/**
 * Stand-in for the Flutter engine's renderer: holds the FlutterJNI that it draws through.
 */
public class FlutterRenderer {
   public final FlutterJNI flutterJNI;

   public FlutterRenderer(FlutterJNI flutterJNI) {
      this.flutterJNI = flutterJNI;
   }
}
