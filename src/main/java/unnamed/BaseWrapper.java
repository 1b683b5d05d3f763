package unnamed;

/**
 * Base type holding the Invokable it wraps.
 */
public abstract class BaseWrapper {
   public final Invokable source;

   public BaseWrapper(Invokable source) {
      this.source = source;
   }
}
