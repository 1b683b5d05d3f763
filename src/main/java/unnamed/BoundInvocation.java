/*
 * Captures nine values at construction, and on q forwards them with the ky0 input to
 * HashUtils.renderControl. The stored changed value is OR'd with 1 before ok2.R, and the Integer
 * passed to q is only cast.
 */
package unnamed;

public final class BoundInvocation implements ks2 {

   public final int flags;
   public final ThemeCreationState host;
   public final boolean isEnabled;
   public final boolean isVisible;

   public final int minValue;
   public final int changed;
   public final ur2 callback;
   public final ud5 chain;

   public final int maxValue;


   public BoundInvocation(ThemeCreationState host, boolean isEnabled, int flags, boolean isVisible, int minValue, int maxValue, ur2 callback, ud5 chain, int changed) {
      this.host = host;
      this.isEnabled = isEnabled;
      this.flags = flags;
      this.isVisible = isVisible;
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.callback = callback;
      this.chain = chain;
      this.changed = changed;
   }

   @Override
   public final Object q(Object input, Object changedInput) {
      ky0 composer = (ky0)input;
      ((Integer)changedInput).getClass();
      int changedFlags = ok2.R(this.changed | 1);
      HashUtils.renderControl(this.host, this.isEnabled, this.flags, this.isVisible, this.minValue, this.maxValue, this.callback, this.chain, composer, changedFlags);
      return gq8.a;
   }
}
