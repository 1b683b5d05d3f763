/*
 * Adapts a plain Comparator to the BaseOrdering type. compare, equals, hashCode and toString all
 * go to the wrapped comparator, so two wrappers are equal exactly when their delegates are.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class ComparatorWrapper extends BaseOrdering implements Serializable {
   public final Comparator delegate;

   public ComparatorWrapper(Comparator comparator) {
      super(0);
      // getClass() throws NullPointerException for a null comparator, so the delegate is never
      // null.
      comparator.getClass();
      this.delegate = comparator;
   }

   public final int compare(Object left, Object right) {
      return this.delegate.compare(left, right);
   }

   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         return other instanceof ComparatorWrapper ? this.delegate.equals(((ComparatorWrapper)other).delegate) : false;
      }
   }

   public final int hashCode() {
      return this.delegate.hashCode();
   }

   public final String toString() {
      return this.delegate.toString();
   }
}
