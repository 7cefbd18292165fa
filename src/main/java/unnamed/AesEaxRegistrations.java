/*
 * Builds three AES-EAX registration objects once, at class load. They are a legacy key manager for
 * the AesEaxKey type URL that yields Aead primitives from symmetric key material, a constructor
 * from AesEaxKey to Aead, and a key creator.
 */
package unnamed;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.proto.KeyData.KeyMaterialType;

public abstract class AesEaxRegistrations {
    public static final LegacyKeyManager aesEaxKeyManager;
    public static final PrimitiveConstructor aesEaxPrimitiveConstructor;
    public static final KeyFunction aesEaxKeyCreator;

    static {
        aesEaxPrimitiveConstructor = new PrimitiveConstructor(AesEaxKey.class, Aead.class, new ConversionFunction(15));
        aesEaxKeyManager = new LegacyKeyManager("type.googleapis.com/google.crypto.tink.AesEaxKey", Aead.class, KeyMaterialType.SYMMETRIC);
        aesEaxKeyCreator = new KeyFunction(2);
    }
}
