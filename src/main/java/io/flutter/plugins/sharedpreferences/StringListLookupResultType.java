package io.flutter.plugins.sharedpreferences;

/**
 * How a stored string list was found: its raw value is what goes on the wire.
 */
public enum StringListLookupResultType {
   PLATFORM_ENCODED(0),
   JSON_ENCODED(1),
   UNEXPECTED_STRING(2);

   public static final Companion Companion = new Companion();
   private final int raw;

   StringListLookupResultType(int raw) {
      this.raw = raw;
   }

   public final int getRaw() {
      return raw;
   }

   public static final class Companion {
      /** The constant with this raw value, or null for none. */
      public final StringListLookupResultType ofRaw(int raw) {
         for (StringListLookupResultType type : values()) {
            if (type.raw == raw) {
               return type;
            }
         }
         return null;
      }
   }
}
