/*
 * Pairs a key class with a conversion. serializeKey forwards to it; with conversion 8, an
 * AesCmacKey becomes a ProtoKeySerialization.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeySerializer {
   public final Class<?> keyClass;
   public final ConversionFunction function;

   public KeySerializer(Class<?> keyClass, ConversionFunction function) {
      this.keyClass = keyClass;
      this.function = function;
   }

   public Object serializeKey(Object key) throws GeneralSecurityException {
      return function.apply(key);
   }
}
