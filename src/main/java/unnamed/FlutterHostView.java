/*
 * A View that only keeps the FlutterEngine it was constructed with, so code holding the view can
 * reach the engine.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterHostView extends View {
   public final FlutterEngine engine;

   public FlutterHostView(Context context, FlutterEngine engine) {
      super(context);
      this.engine = engine;
   }
}
