/*
 * Plain holder that pairs a map of entries with its ProviderScope.
 */
package unnamed;

import java.util.Map;

public final class ProviderRegistry2 {
   public final Map entries;
   public final ProviderScope scope;

   public ProviderRegistry2(Map entries, ProviderScope scope) {
      this.entries = entries;
      this.scope = scope;
   }
}
