package unnamed;

/**
 * An AES-CMAC key: its parameters, key bytes and id requirement (null for RAW).
 */
public final class AesCmacKey {
   public final AesCmacParameters parameters;
   public final byte[] keyBytes;
   public final Integer idRequirement;

   public AesCmacKey(AesCmacParameters parameters, byte[] keyBytes, Integer idRequirement) {
      this.parameters = parameters;
      this.keyBytes = keyBytes;
      this.idRequirement = idRequirement;
   }
}
