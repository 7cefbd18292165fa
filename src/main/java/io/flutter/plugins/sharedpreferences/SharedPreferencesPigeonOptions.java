/*
 * The file name and storage-backend flag of a preferences call, which the codec sends as a
 * two-element list in that same order.
 */
package io.flutter.plugins.sharedpreferences;

import java.util.Arrays;
import java.util.List;

public final class SharedPreferencesPigeonOptions {
   public final String fileName;
   public final boolean useDataStore;

   public SharedPreferencesPigeonOptions(String fileName, boolean useDataStore) {
      this.fileName = fileName;
      this.useDataStore = useDataStore;
   }

   public List<Object> toList() {
      return Arrays.asList(fileName, useDataStore);
   }
}
