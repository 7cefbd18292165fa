/*
 * The four AES-CMAC variants, converted to and from Tink output prefix types.
 */
package unnamed;

public enum AesCmacVariant {
   TINK,
   CRUNCHY,
   RAW,
   LEGACY
}
