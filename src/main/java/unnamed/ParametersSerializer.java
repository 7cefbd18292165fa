/*
 * Pairs a parameters class with a conversion. serializeParameters forwards to it; with conversion
 * 6, AesCmacParameters become a ProtoParametersSerialization.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class ParametersSerializer {
   public final Class<?> parametersClass;
   public final ConversionFunction function;

   public ParametersSerializer(Class<?> parametersClass, ConversionFunction function) {
      this.parametersClass = parametersClass;
      this.function = function;
   }

   public Object serializeParameters(Object parameters) throws GeneralSecurityException {
      return function.apply(parameters);
   }
}
