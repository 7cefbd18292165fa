package unnamed;

import android.view.View;

/**
 * Names the host view whose drawing follows the accessibility state.
 */
public final class AccessibilityChangeListener {
   public final View view;

   public AccessibilityChangeListener(View view) {
      this.view = view;
   }
}
