package unnamed;

import java.util.function.Supplier;

/**
 * Computes its value once, on first use, and keeps it.
 */
public final class LazyValue {
   private Supplier<?> supplier;
   private Object value;

   public LazyValue(Supplier<?> supplier) {
      this.supplier = supplier;
   }

   public synchronized Object getValue() {
      if (supplier != null) {
         value = supplier.get();
         supplier = null;
      }
      return value;
   }
}
