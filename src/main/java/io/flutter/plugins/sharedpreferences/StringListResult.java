/*
 * A looked-up string list, as its JSON text plus how it was found. toList gives [jsonEncodedValue,
 * type], the order the codec reads back.
 */
package io.flutter.plugins.sharedpreferences;

import java.util.Arrays;
import java.util.List;

public final class StringListResult {
   public final String jsonEncodedValue;
   public final StringListLookupResultType type;

   public StringListResult(String jsonEncodedValue, StringListLookupResultType type) {
      this.jsonEncodedValue = jsonEncodedValue;
      this.type = type;
   }

   public List<Object> toList() {
      return Arrays.asList(jsonEncodedValue, type);
   }
}
