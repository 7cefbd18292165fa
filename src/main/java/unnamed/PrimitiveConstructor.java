/*
 * Pairs a key class and a primitive class with a conversion. constructPrimitive forwards the key
 * to it; with conversion 15, an AesEaxKey yields an AES-EAX primitive.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class PrimitiveConstructor {
   public final Class<?> keyClass;
   public final Class<?> primitiveClass;
   public final ConversionFunction function;

   public PrimitiveConstructor(Class<?> keyClass, Class<?> primitiveClass, ConversionFunction function) {
      this.keyClass = keyClass;
      this.primitiveClass = primitiveClass;
      this.function = function;
   }

   public Object constructPrimitive(Object key) throws GeneralSecurityException {
      return function.apply(key);
   }
}
