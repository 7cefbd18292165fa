package io.flutter.view;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import unnamed.AccessibilityChangeListener;
import unnamed.FlutterAccessibilityListener;
import unnamed.SemanticsChannel;

/**
 * Stand-in for Flutter's accessibility bridge between a host view and the engine's semantics. It
 * registers the app's FlutterAccessibilityListener and keeps what that listener reads: b the
 * semantics channel, c the AccessibilityManager, r the listener for the view, t set once released,
 * and k(boolean) the accessible-navigation state.
 */
public class AccessibilityBridge {
   public final SemanticsChannel b;
   public final AccessibilityManager c;
   public AccessibilityChangeListener r;
   public boolean t;
   public boolean accessibleNavigation;

   public AccessibilityBridge(View rootView, AccessibilityManager accessibilityManager, SemanticsChannel semanticsChannel) {
      b = semanticsChannel;
      c = accessibilityManager;
      accessibilityManager.addAccessibilityStateChangeListener(new FlutterAccessibilityListener(this));
      r = new AccessibilityChangeListener(rootView);
   }

   public void k(boolean accessibleNavigation) {
      this.accessibleNavigation = accessibleNavigation;
   }
}
