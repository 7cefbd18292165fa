/*
 * Carries the FlutterJNI handle that the accessibility bridge is given alongside the view.
 */
package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

public final class SemanticsChannel {
   public final FlutterJNI flutterJNI;

   public SemanticsChannel(FlutterJNI flutterJNI) {
      this.flutterJNI = flutterJNI;
   }
}
