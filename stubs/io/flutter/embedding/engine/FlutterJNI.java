package io.flutter.embedding.engine;

/**
 * Stand-in for the Flutter engine's JNI bridge: no engine runs here, so it only keeps the flags that
 * the app sets and reads.
 */
public class FlutterJNI {
   public boolean semanticsEnabled;
   public boolean softwareRenderingEnabled;

   public void setSemanticsEnabled(boolean enabled) {
      semanticsEnabled = enabled;
   }

   public boolean getIsSoftwareRenderingEnabled() {
      return softwareRenderingEnabled;
   }
}
