/*
 * Abstract base whose subclasses supply a java.util.Random. It passes 0 to the BaseRandom
 * constructor.
 */
package unnamed;

import java.util.Random;

public abstract class RandomProvider extends BaseRandom {
   public abstract Random random();

   public RandomProvider() {
      super(0);
   }
}
