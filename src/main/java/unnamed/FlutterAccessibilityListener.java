/*
 * Reacts to the system turning accessibility on or off for one AccessibilityBridge. It switches
 * semantics in the engine through JNI. When a change listener is attached, it also updates whether
 * the host view draws.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

import io.flutter.view.AccessibilityBridge;

public final class FlutterAccessibilityListener implements AccessibilityManager.AccessibilityStateChangeListener {
   public FlutterAccessibilityListener(final AccessibilityBridge accessibilityBridge) {
      this.owner = accessibilityBridge;
   }

   public final void onAccessibilityStateChanged(boolean enabled) {
      AccessibilityBridge bridge = this.owner;
      SemanticsChannel channel = bridge.semanticsChannel;
      // Nothing happens once the bridge is released.
      if (!bridge.released) {
         if (enabled) {
            channel.flutterJNI.setSemanticsEnabled(true);
         } else {
            // When disabling, accessible navigation is turned off before semantics are turned off in
            // the engine.
            bridge.setAccessibleNavigation(false);
            channel.flutterJNI.setSemanticsEnabled(false);
         }

         AccessibilityChangeListener listener = bridge.accessibilityChangeListener;
         if (listener != null) {
            boolean touchExplorationEnabled = bridge.accessibilityManager.isTouchExplorationEnabled();
            FlutterHostView view = (FlutterHostView)listener.view;
            // With hardware rendering, the view skips drawing only while both accessibility and
            // touch exploration are off. With software rendering it always draws.
            if (!view.engine.renderer.flutterJNI.getIsSoftwareRenderingEnabled()) {
               view.setWillNotDraw(!enabled && !touchExplorationEnabled);
            } else {
               view.setWillNotDraw(false);
            }
         }

      }
   }

   /**
    * The bridge whose state is read on every callback.
    */
   public final AccessibilityBridge owner;
}
