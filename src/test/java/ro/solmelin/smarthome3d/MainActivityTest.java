/*
 * Starts MainActivity under Robolectric and picks out its host view and the FlutterJNI held by the
 * engine's renderer. It then flips the shadow accessibility manager's state to see what the
 * activity's AccessibilityBridge does. Enabling accessibility turns semantics on. Disabling turns
 * them off, clears accessible navigation and stops the view drawing, unless touch exploration or
 * software rendering is on. A released bridge ignores later changes.
 */
package ro.solmelin.smarthome3d;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.AccessibilityBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAccessibilityManager;

import unnamed.FlutterHostView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
   private MainActivity activity;
   private FlutterHostView view;
   private FlutterJNI flutterJNI;
   private ShadowAccessibilityManager accessibility;

   @Before
   public void start() {
      activity = Robolectric.buildActivity(MainActivity.class).setup().get();
      // The host view is expected as the first child of the content frame, where setContentView
      // places it.
      view = (FlutterHostView)((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
      flutterJNI = view.engine.renderer.flutterJNI;
      accessibility = shadowOf((AccessibilityManager)activity.getSystemService(Context.ACCESSIBILITY_SERVICE));
   }

   private void setAccessibility(boolean enabled) {
      accessibility.setEnabled(enabled);
      // Idling the main looper runs the queued listener callbacks, so the assertions see the new
      // state.
      shadowOf(Looper.getMainLooper()).idle();
   }

   @Test
   public void startShowsHostViewWhoseBridgeListensToTheSystem() {
      AccessibilityBridge bridge = activity.accessibilityBridge;
      // The bridge must be wired to the same view and JNI that the activity created, not to new
      // ones.
      assertSame(view, bridge.accessibilityChangeListener.view);
      assertSame(flutterJNI, bridge.semanticsChannel.flutterJNI);
      setAccessibility(true);
      assertTrue(flutterJNI.semanticsEnabled);
   }

   @Test
   public void accessibilitySwitchesSemanticsAndDrawing() {
      setAccessibility(true);
      assertTrue(flutterJNI.semanticsEnabled);
      assertFalse(view.willNotDraw());
      // Set by hand so the next disable can be seen clearing it.
      activity.accessibilityBridge.accessibleNavigation = true;
      setAccessibility(false);
      assertFalse(activity.accessibilityBridge.accessibleNavigation);
      assertFalse(flutterJNI.semanticsEnabled);
      assertTrue(view.willNotDraw());
   }

   @Test
   public void touchExplorationOrSoftwareRenderingKeepDrawingAndReleasedBridgeIgnores() {
      accessibility.setTouchExplorationEnabled(true);
      setAccessibility(true);
      setAccessibility(false);
      // Touch exploration keeps the view drawing after accessibility turns off.
      assertFalse(view.willNotDraw());
      accessibility.setTouchExplorationEnabled(false);
      flutterJNI.softwareRenderingEnabled = true;
      setAccessibility(true);
      setAccessibility(false);
      assertFalse(view.willNotDraw());
      // After release, enabling accessibility no longer turns semantics on.
      activity.accessibilityBridge.released = true;
      setAccessibility(true);
      assertFalse(flutterJNI.semanticsEnabled);
   }
}
