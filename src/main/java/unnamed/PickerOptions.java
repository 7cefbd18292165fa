package unnamed;

/**
 * Options of a media pick: limit is the most items to pick, null for no limit.
 */
public final class PickerOptions {
   public final Long limit;

   public PickerOptions(Long limit) {
      this.limit = limit;
   }
}
