package unnamed;

import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.util.Bytes;

public final class ByteUtil {
   public static Bytes fromPrintableAscii(String text) {
      return Util.toBytesFromPrintableAscii(text);
   }
}
