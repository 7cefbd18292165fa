/*
 * AES-CMAC settings given as sizes in bytes plus a variant. ConversionFunction maps them to and
 * from the AesCmacKeyFormat proto.
 */
package unnamed;

public final class AesCmacParameters {
   public final int keySizeBytes;
   public final int tagSizeBytes;
   public final AesCmacVariant variant;

   public AesCmacParameters(int keySizeBytes, int tagSizeBytes, AesCmacVariant variant) {
      this.keySizeBytes = keySizeBytes;
      this.tagSizeBytes = tagSizeBytes;
      this.variant = variant;
   }
}
