package io.flutter.plugins.sharedpreferences;

/**
 * The codec that the plugin's message channel uses.
 */
public final class SharedPreferencesCodec extends MessagesPigeonCodec {
   public static final SharedPreferencesCodec INSTANCE = new SharedPreferencesCodec();
}
