/*
 * Converts between AesCmacVariant and Tink's OutputPrefixType proto enum in both directions. At
 * class load it builds the serializer and parser for AES-CMAC parameters and for keys. The
 * serializers are keyed by class, and the parsers by the AES-CMAC type URL in byte form. Both
 * converters throw GeneralSecurityException for values they cannot map.
 */
package unnamed;

import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.util.Bytes;

import java.security.GeneralSecurityException;

public abstract class TinkOutputPrefixes {
   public static final KeySerializer keySerializer;

   public static final KeyParser keyParser;

   public static final ParametersSerializer parametersSerializer;

   public static final ParametersParser parametersParser;

   public static final OutputPrefixType toOutputPrefixType(AesCmacVariant variant) throws GeneralSecurityException {
      OutputPrefixType result;
      if (AesCmacVariant.TINK == variant) {
         result = OutputPrefixType.TINK;
      } else if (AesCmacVariant.CRUNCHY == variant) {
         result = OutputPrefixType.CRUNCHY;
      } else if (AesCmacVariant.RAW == variant) {
         result = OutputPrefixType.RAW;
      } else if (AesCmacVariant.LEGACY == variant) {
         result = OutputPrefixType.LEGACY;
      } else {
         // Any variant not matched above, including null, is passed to SecurityErrors.raise
         // together with the variant.
         SecurityErrors.raise("Unable to serialize variant: ", variant);
         result = null;
      }

      return result;
   }

   public static final AesCmacVariant toVariant(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
      // Maps by declaration order: ordinal 1 is TINK, 2 is LEGACY, 3 is RAW and 4 is CRUNCHY. Any
      // other ordinal, such as 0, throws with the proto number, and reordering the enum's
      // constants would change this mapping.
      int ordinal = outputPrefixType.ordinal();
      AesCmacVariant result;
      if (ordinal != 1) {
         if (ordinal != 2) {
            if (ordinal != 3) {
               if (ordinal != 4) {
                  throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
               } else {
                  result = AesCmacVariant.CRUNCHY;
               }
            } else {
               result = AesCmacVariant.RAW;
            }
         } else {
            result = AesCmacVariant.LEGACY;
         }
      } else {
         result = AesCmacVariant.TINK;
      }

      return result;
   }

   static {
      // The type URL is converted once and shared by both parsers.
      Bytes typeUrl = Util.toBytesFromPrintableAscii(ConversionFunction.AES_CMAC_TYPE_URL);
      parametersSerializer = new ParametersSerializer(AesCmacParameters.class, new ConversionFunction(6));
      parametersParser = new ParametersParser(typeUrl, new ConversionFunction(7));
      keySerializer = new KeySerializer(AesCmacKey.class, new ConversionFunction(8));
      keyParser = new KeyParser(typeUrl, new ConversionFunction(9));
   }
}
