/*
 * Tests the AES-EAX registrations and the AES-CMAC helpers. An EAX key is built, then an Aead from
 * it that must decrypt its own output and reject tampered ciphertext. AES-CMAC variants must map
 * to output prefix types and back. AES-CMAC parameters and keys must survive serialization and
 * parsing. An unknown prefix or a foreign type URL must raise GeneralSecurityException.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.TinkOutputPrefixes.*;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

import org.junit.Test;

public class TinkTest {
   @Test
   public void aesEaxKeyBuildsAnAeadThatDecryptsWhatItEncrypted() throws Exception {
      // The key, IV and tag are each 16 bytes. The TINK variant needs a key ID, given as 42 when
      // the key is created.
      AesEaxParameters parameters = AesEaxParameters.builder().setKeySizeBytes(16).setIvSizeBytes(16).setTagSizeBytes(16)
            .setVariant(AesEaxParameters.Variant.TINK).build();
      AesEaxKey key = AesEaxRegistrations.aesEaxKeyCreator.createKey(parameters, 42);
      Aead aead = (Aead)AesEaxRegistrations.aesEaxPrimitiveConstructor.constructPrimitive(key);
      byte[] ciphertext = aead.encrypt("lights on".getBytes(), "home".getBytes());
      // Decryption needs the same associated data, "home", that encryption used.
      assertEquals("lights on", new String(aead.decrypt(ciphertext, "home".getBytes())));
      // Flipping the low bit of the last byte alters the authentication tag, which ends the EAX
      // output, so decrypt must throw.
      ciphertext[ciphertext.length - 1] ^= 1;
      assertThrows(GeneralSecurityException.class, () -> aead.decrypt(ciphertext, "home".getBytes()));
      assertEquals("type.googleapis.com/google.crypto.tink.AesEaxKey", AesEaxRegistrations.aesEaxKeyManager.typeUrl);
   }

   @Test
   public void aesCmacVariantsParametersAndKeysRoundTrip() throws Exception {
      // Each variant must map to a prefix type and back to the very same constant.
      for (AesCmacVariant variant : AesCmacVariant.values()) {
         assertSame(variant, toVariant(toOutputPrefixType(variant)));
      }
      // A 32-byte key, a 16-byte tag and the CRUNCHY variant; each field is checked after parsing.
      AesCmacParameters parameters = new AesCmacParameters(32, 16, AesCmacVariant.CRUNCHY);
      Object serialized = parametersSerializer.serializeParameters(parameters);
      AesCmacParameters parsed = (AesCmacParameters)parametersParser.parseParameters(serialized);
      assertEquals(32, parsed.keySizeBytes);
      assertEquals(16, parsed.tagSizeBytes);
      assertSame(AesCmacVariant.CRUNCHY, parsed.variant);
      byte[] keyBytes = new byte[32];
      keyBytes[3] = 9;
      Object serializedKey = keySerializer.serializeKey(new AesCmacKey(parameters, keyBytes, 77));
      AesCmacKey key = (AesCmacKey)keyParser.parseKey(serializedKey);
      assertArrayEquals(keyBytes, key.keyBytes);
      // The ID requirement is a boxed value, so it is cast to int for the comparison.
      assertEquals(77, (int)key.idRequirement);
      assertEquals(16, key.parameters.tagSizeBytes);
      assertSame(AesCmacVariant.CRUNCHY, key.parameters.variant);
   }

   @Test
   public void unknownPrefixesAndOtherTypeUrlsAreRefused() throws Exception {
      assertThrows(GeneralSecurityException.class, () -> toVariant(OutputPrefixType.UNKNOWN_PREFIX));
      // A valid AesCmacKeyFormat under another type URL must be refused on the URL alone.
      ProtoParametersSerialization parameters = ProtoParametersSerialization.create("type.googleapis.com/other", OutputPrefixType.RAW,
            com.google.crypto.tink.proto.AesCmacKeyFormat.getDefaultInstance());
      assertThrows(GeneralSecurityException.class, () -> parametersParser.parseParameters(parameters));
      // The key has empty bytes, the RAW prefix and no ID, so only the type URL can cause the
      // refusal.
      ProtoKeySerialization key = ProtoKeySerialization.create("type.googleapis.com/other", com.google.protobuf.ByteString.EMPTY,
            com.google.crypto.tink.proto.KeyData.KeyMaterialType.SYMMETRIC, OutputPrefixType.RAW, null);
      assertThrows(GeneralSecurityException.class, () -> keyParser.parseKey(key));
   }
}
