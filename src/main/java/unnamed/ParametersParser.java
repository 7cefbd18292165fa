/*
 * Pairs a type URL with a conversion. parseParameters forwards to it; with conversion 7, a
 * ProtoParametersSerialization becomes AesCmacParameters.
 */
package unnamed;

import com.google.crypto.tink.util.Bytes;

import java.security.GeneralSecurityException;

public final class ParametersParser {
   public final Bytes typeUrl;
   public final ConversionFunction function;

   public ParametersParser(Bytes typeUrl, ConversionFunction function) {
      this.typeUrl = typeUrl;
      this.function = function;
   }

   public Object parseParameters(Object serialization) throws GeneralSecurityException {
      return function.apply(serialization);
   }
}
