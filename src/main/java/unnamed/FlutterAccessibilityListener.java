package unnamed;

import android.view.accessibility.AccessibilityManager;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.AccessibilityBridge;

/**
 * Switches semantics in the engine and adjusts view drawing when the system accessibility state
 * changes.
 */
public final class FlutterAccessibilityListener implements AccessibilityManager.AccessibilityStateChangeListener {
   public FlutterAccessibilityListener(final AccessibilityBridge accessibilityViewEmbedder) {
      this.owner = accessibilityViewEmbedder;
   }

   public final void onAccessibilityStateChanged(boolean enabled) {
      AccessibilityBridge bridge = this.owner;
      SemanticsChannel engine = bridge.b;
      // Nothing happens while bridge.t is set.
      if (!bridge.t) {
         boolean notDrawn = true;

         if (enabled) {
            ((FlutterJNI)engine.flutterJNI).setSemanticsEnabled(true);
         } else {
            // When disabling, bridge.k(false) runs before semantics are turned off in the engine.
            bridge.k(false);
            ((FlutterJNI)engine.flutterJNI).setSemanticsEnabled(false);
         }

         AccessibilityChangeListener listener = bridge.r;
         if (listener != null) {
            boolean touchExplorationEnabled = bridge.c.isTouchExplorationEnabled();
            FlutterHostView view = (FlutterHostView)listener.view;
            // Under software rendering the view always draws. Otherwise it skips drawing only when
            // both accessibility and touch exploration are off.
            if (!view.engine.renderer.flutterJNI.getIsSoftwareRenderingEnabled()) {
               view.setWillNotDraw(enabled || touchExplorationEnabled ? false : notDrawn);
            } else {
               view.setWillNotDraw(false);
            }
         }

      }
   }

   public final AccessibilityBridge owner;
}
