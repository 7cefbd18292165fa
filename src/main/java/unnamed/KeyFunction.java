package unnamed;

import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.util.SecretBytes;

import java.security.GeneralSecurityException;

/**
 * Creates new keys. The one function in use, 2, makes an AesEaxKey with fresh random key bytes.
 */
public final class KeyFunction {
   public final int number;

   public KeyFunction(int number) {
      this.number = number;
   }

   public AesEaxKey createKey(AesEaxParameters parameters, Integer idRequirement) throws GeneralSecurityException {
      return AesEaxKey.builder().setParameters(parameters).setKeyBytes(SecretBytes.randomBytes(parameters.getKeySizeBytes())).setIdRequirement(idRequirement).build();
   }
}
