package io.flutter.view;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import unnamed.AccessibilityChangeListener;
import unnamed.FlutterAccessibilityListener;
import unnamed.SemanticsChannel;

/**
 * Stand-in for Flutter's accessibility bridge between a host view and the engine's semantics. It
 * registers the app's FlutterAccessibilityListener and keeps what that listener reads.
 */
public class AccessibilityBridge {
   public final SemanticsChannel semanticsChannel;
   public final AccessibilityManager accessibilityManager;
   public AccessibilityChangeListener accessibilityChangeListener;
   public boolean released;
   public boolean accessibleNavigation;

   public AccessibilityBridge(View rootView, AccessibilityManager accessibilityManager, SemanticsChannel semanticsChannel) {
      this.semanticsChannel = semanticsChannel;
      this.accessibilityManager = accessibilityManager;
      accessibilityManager.addAccessibilityStateChangeListener(new FlutterAccessibilityListener(this));
      accessibilityChangeListener = new AccessibilityChangeListener(rootView);
   }

   public void setAccessibleNavigation(boolean accessibleNavigation) {
      this.accessibleNavigation = accessibleNavigation;
   }
}
