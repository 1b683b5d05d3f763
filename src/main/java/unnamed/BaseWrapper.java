package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Base type holding the Function2 it wraps.
 */
public abstract class BaseWrapper {
   public final Function2 source;

   public BaseWrapper(Function2 source) {
      this.source = source;
   }
}
