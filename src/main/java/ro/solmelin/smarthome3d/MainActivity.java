/*
 * The app's Flutter activity, with no members beyond what FlutterHostActivity provides.
 */
package ro.solmelin.smarthome3d;

import unnamed.FlutterHostActivity;

public final class MainActivity extends FlutterHostActivity {
}
