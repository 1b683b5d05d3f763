/*
 * Represents a reflective wildcard type with exactly one upper bound and at most one lower bound,
 * and the constructor rejects any other shape. A lower bound is allowed only with Object as the
 * upper bound, which gives "? super X". Otherwise the type is "? extends X", or plain "?" when the
 * upper bound is Object.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType {
   public final Type upperBound;
   public final Type lowerBound;

   public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
      // Rejects more than one lower bound, or any upper-bound count other than one, for example
      // two upper bounds or none.
      if (lowerBounds.length > 1) {
         ThrowingStub.throwIllegalArgument();
         throw null;
      } else if (upperBounds.length != 1) {
         ThrowingStub.throwIllegalArgument();
         throw null;
      } else {
         if (lowerBounds.length == 1) {
            // getClass throws a NullPointerException for a null element before anything is stored.
            // The upper-bound branch below runs the same check.
            lowerBounds[0].getClass();
            Modifiers.checkNotNullType(lowerBounds[0]);
            // Any upper bound other than Object combined with a lower bound is rejected, so a
            // stored lower bound always pairs with Object.
            if (upperBounds[0] == Object.class) {
               this.lowerBound = lowerBounds[0];
               this.upperBound = Object.class;
            } else {
               ThrowingStub.throwIllegalArgument();
               throw null;
            }
         } else {
            upperBounds[0].getClass();
            Modifiers.checkNotNullType(upperBounds[0]);
            this.lowerBound = null;
            this.upperBound = upperBounds[0];
         }
      }
   }

   @Override
   public String toString() {
      Type lower = this.lowerBound;
      String result;
      if (lower != null) {
         result = "? super " + Modifiers.typeName(lower);
      } else {
         Type upper = this.upperBound;
         if (upper == Object.class) {
            result = "?";
         } else {
            result = "? extends " + Modifiers.typeName(upper);
         }
      }

      return result;
   }

   @Override
   public Type[] getLowerBounds() {
      Type lower = this.lowerBound;
      Type[] bounds;
      if (lower != null) {
         bounds = new Type[]{lower};
      } else {
         bounds = Modifiers.EMPTY_TYPES;
      }

      return bounds;
   }

   @Override
   public Type[] getUpperBounds() {
      return new Type[]{this.upperBound};
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof WildcardType && Modifiers.boundsEqual(this, (WildcardType) other);
   }

   @Override
   public int hashCode() {
      // Equals Arrays.hashCode of the upper bounds XOR Arrays.hashCode of the lower bounds, since
      // a one-element array hashes to 31 + h and an empty one to 1. For example, "?" with no lower
      // bound gives (Object.class.hashCode() + 31) ^ 1.
      Type lower = this.lowerBound;
      int lowerHash;
      if (lower != null) {
         lowerHash = lower.hashCode() + 31;
      } else {
         lowerHash = 1;
      }

      return (this.upperBound.hashCode() + 31) ^ lowerHash;
   }
}
