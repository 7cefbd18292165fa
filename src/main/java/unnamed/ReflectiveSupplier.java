package unnamed;

import java.util.function.Supplier;

/**
 * A numbered supplier. The one in use, 1, finds ReflectiveReference's id method, or gives null.
 */
public final class ReflectiveSupplier implements Supplier<Object> {
   public final int number;

   public ReflectiveSupplier(int number) {
      this.number = number;
   }

   public Object get() {
      try {
         return ReflectiveReference.class.getMethod("getId");
      } catch (NoSuchMethodException e) {
         return null;
      }
   }
}
