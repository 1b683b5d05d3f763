/*
 * Builds the static providers list once, at class load, from a single PlatformExceptionHandler
 * passed through wk7.i0 and wk7.E0; a failure creating it becomes a ServiceConfigurationError.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ProviderRegistry {
   public static final List providers;

   static {
      Iterator iterator;
      try {
         iterator = Arrays.asList(new ExceptionHandler[]{new PlatformExceptionHandler()}).iterator();
      } catch (Throwable error) {
         throw new ServiceConfigurationError(error.getMessage(), error);
      }

      providers = wk7.E0(wk7.i0(iterator));
   }
}
