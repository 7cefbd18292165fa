/*
 * Dispatches, on a number fixed at construction, to one conversion between Tink key objects, their
 * proto serialisations and an AES-EAX primitive. The parse cases check the AES-CMAC type URL
 * before reading the proto bytes, and a protobuf parse failure surfaces as a
 * GeneralSecurityException. Each case casts its input, so an input of the wrong type gives a
 * ClassCastException.
 */
package unnamed;

import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.proto.AesCmacKeyFormat;
import com.google.crypto.tink.proto.AesCmacParams;
import com.google.crypto.tink.proto.KeyData.KeyMaterialType;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.subtle.AesEaxJce;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

/**
 * A conversion picked by its number: 15 builds the AES-EAX Aead of an AesEaxKey; 6 and 7 serialise
 * AesCmacParameters and parse them back; 8 and 9 do the same for an AesCmacKey.
 */
public final class ConversionFunction {
   static final String AES_CMAC_TYPE_URL = "type.googleapis.com/google.crypto.tink.AesCmacKey";
   public final int number;

   public ConversionFunction(int number) {
      this.number = number;
   }

   public Object apply(Object input) throws GeneralSecurityException {
      try {
         switch (number) {
            case 15:
               return AesEaxJce.create((AesEaxKey)input);
            case 6: {
               AesCmacParameters parameters = (AesCmacParameters)input;
               // The key size goes into the format and the tag size into its nested params. The
               // variant becomes the output prefix type rather than a proto field.
               AesCmacKeyFormat format = AesCmacKeyFormat.newBuilder().setKeySize(parameters.keySizeBytes).setParams(toParams(parameters)).build();
               return ProtoParametersSerialization.create(AES_CMAC_TYPE_URL, TinkOutputPrefixes.toOutputPrefixType(parameters.variant), format);
            }
            case 7: {
               KeyTemplate template = ((ProtoParametersSerialization)input).getKeyTemplate();
               // Checked before parsing, so a template for another key type fails with a
               // GeneralSecurityException rather than being misread as this proto.
               checkTypeUrl(template.getTypeUrl());
               AesCmacKeyFormat format = AesCmacKeyFormat.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry());
               return new AesCmacParameters(format.getKeySize(), format.getParams().getTagSize(), TinkOutputPrefixes.toVariant(template.getOutputPrefixType()));
            }
            case 8: {
               AesCmacKey key = (AesCmacKey)input;
               // ByteString.copyFrom copies the key bytes, so later changes to keyBytes don't
               // reach the proto.
               com.google.crypto.tink.proto.AesCmacKey proto = com.google.crypto.tink.proto.AesCmacKey.newBuilder().setKeyValue(ByteString.copyFrom(key.keyBytes)).setParams(toParams(key.parameters)).build();
               // The id requirement passes through unchanged, null included.
               return ProtoKeySerialization.create(AES_CMAC_TYPE_URL, proto.toByteString(), KeyMaterialType.SYMMETRIC, TinkOutputPrefixes.toOutputPrefixType(key.parameters.variant), key.idRequirement);
            }
            case 9: {
               ProtoKeySerialization serialization = (ProtoKeySerialization)input;
               checkTypeUrl(serialization.getTypeUrl());
               com.google.crypto.tink.proto.AesCmacKey proto = com.google.crypto.tink.proto.AesCmacKey.parseFrom(serialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
               // The key size comes from the stored key value's length, so a 32-byte key value
               // yields keySizeBytes 32.
               AesCmacParameters parameters = new AesCmacParameters(proto.getKeyValue().size(), proto.getParams().getTagSize(), TinkOutputPrefixes.toVariant(serialization.getOutputPrefixType()));
               return new AesCmacKey(parameters, proto.getKeyValue().toByteArray(), serialization.getIdRequirementOrNull());
            }
            default:
               // Thrown as is, because only the protobuf parse exception is caught below.
               throw new IllegalArgumentException("Unknown conversion " + number);
         }
      } catch (InvalidProtocolBufferException e) {
         // Wraps the parse failure so that bad input reaches callers as one checked exception
         // type.
         throw new GeneralSecurityException("Unable to parse the AES-CMAC proto", e);
      }
   }

   /**
    * Shared by cases 6 and 8, so parameter and key serialisations carry the same tag-size params.
    */
   private static AesCmacParams toParams(AesCmacParameters parameters) {
      return AesCmacParams.newBuilder().setTagSize(parameters.tagSizeBytes).build();
   }

   private static void checkTypeUrl(String typeUrl) throws GeneralSecurityException {
      if (!AES_CMAC_TYPE_URL.equals(typeUrl)) {
         SecurityErrors.raise("Wrong type URL for AES-CMAC: ", typeUrl);
      }
   }
}
