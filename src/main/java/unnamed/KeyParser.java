/*
 * Pairs a type URL with a conversion. parseKey just forwards to that conversion, so the function's
 * number decides what comes back.
 */
package unnamed;

import com.google.crypto.tink.util.Bytes;

import java.security.GeneralSecurityException;

public final class KeyParser {
   public final Bytes typeUrl;
   public final ConversionFunction function;

   public KeyParser(Bytes typeUrl, ConversionFunction function) {
      this.typeUrl = typeUrl;
      this.function = function;
   }

   public Object parseKey(Object serialization) throws GeneralSecurityException {
      return function.apply(serialization);
   }
}
