package unnamed;

import com.google.crypto.tink.proto.KeyData.KeyMaterialType;

/**
 * Names a key type for the legacy key manager registry: its type URL, primitive and key material.
 */
public final class LegacyKeyManager {
   public final String typeUrl;
   public final Class<?> primitiveClass;
   public final KeyMaterialType keyMaterialType;

   public LegacyKeyManager(String typeUrl, Class<?> primitiveClass, KeyMaterialType keyMaterialType) {
      this.typeUrl = typeUrl;
      this.primitiveClass = primitiveClass;
      this.keyMaterialType = keyMaterialType;
   }
}
