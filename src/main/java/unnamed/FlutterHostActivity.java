package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.accessibility.AccessibilityManager;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.AccessibilityBridge;

/**
 * Hosts the Flutter view: one engine drawing into a FlutterHostView, with an accessibility bridge
 * that follows the system's accessibility state.
 */
public class FlutterHostActivity extends Activity {
   public AccessibilityBridge accessibilityBridge;

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      FlutterJNI flutterJNI = new FlutterJNI();
      FlutterHostView view = new FlutterHostView(this, new FlutterEngine(flutterJNI));
      setContentView(view);
      AccessibilityManager accessibilityManager = (AccessibilityManager)getSystemService(Context.ACCESSIBILITY_SERVICE);
      accessibilityBridge = new AccessibilityBridge(view, accessibilityManager, new SemanticsChannel(flutterJNI));
   }
}
