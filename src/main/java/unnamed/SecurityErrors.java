package unnamed;

import java.security.GeneralSecurityException;

public final class SecurityErrors {
   /** Always throws, with the message followed by the value. */
   public static void raise(String message, Object value) throws GeneralSecurityException {
      throw new GeneralSecurityException(message + value);
   }
}
