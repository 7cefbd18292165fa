package unnamed;

/**
 * A target with the id supplied for it; 0 means none.
 */
public final class IdentifiedReference {
   public final long id;
   public final Object target;

   public IdentifiedReference(long id, Object target) {
      this.id = id;
      this.target = target;
   }
}
