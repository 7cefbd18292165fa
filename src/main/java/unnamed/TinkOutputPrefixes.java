package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.util.Bytes;

import java.security.GeneralSecurityException;

/**
 * Converts between AesCmacVariant and OutputPrefixType, and holds the AesCmacKey parsers and
 * serializers.
 */
public abstract class TinkOutputPrefixes {
   public static final KeySerializer hmacKeyManager;

   public static final KeyParser hmacKeySerializer;

   public static final ParametersSerializer aesCmacKeyManager;

   public static final ParametersParser aesCmacKeySerializer;

   public static final OutputPrefixType toOutputPrefixType(AesCmacVariant prefixType) throws GeneralSecurityException {
      OutputPrefixType result;
      // The four variants map one to one. Anything else is reported through SecurityErrors.raise.
      if (AesCmacVariant.TINK == prefixType) {
         result = OutputPrefixType.TINK;
      } else if (AesCmacVariant.CRUNCHY == prefixType) {
         result = OutputPrefixType.CRUNCHY;
      } else if (AesCmacVariant.RAW == prefixType) {
         result = OutputPrefixType.RAW;
      } else if (AesCmacVariant.LEGACY == prefixType) {
         result = OutputPrefixType.LEGACY;
      } else {
         SecurityErrors.raise("Unable to serialize variant: ", prefixType);
         result = null;
      }

      return result;
   }

   public static final AesCmacVariant toVariant(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
      // Matching is by ordinal: 1 TINK, 2 LEGACY, 3 RAW, 4 CRUNCHY. Any other ordinal throws, and
      // reordering the enum changes the mapping.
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
      // Parsers are keyed by this type URL and serializers by the Java class, so both sides must
      // name the same key type.
      Bytes typeUrl = ByteUtil.fromPrintableAscii("type.googleapis.com/google.crypto.tink.AesCmacKey");
      aesCmacKeyManager = new ParametersSerializer(AesCmacParameters.class, new ConversionFunction(6));
      aesCmacKeySerializer = new ParametersParser(typeUrl, new ConversionFunction(7));
      hmacKeyManager = new KeySerializer(AesCmacKey.class, new ConversionFunction(8));
      hmacKeySerializer = new KeyParser(typeUrl, new ConversionFunction(9));
   }
}
