package unnamed;

/**
 * A target whose own id is found through reflection on getId; 0 means none.
 */
public final class ReflectiveReference {
   public final Object target;
   private final long id;

   public ReflectiveReference(Object target, long id) {
      this.target = target;
      this.id = id;
   }

   public long getId() {
      return id;
   }
}
