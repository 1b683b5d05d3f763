/*
 * Returns the Random held in randomStore on each call, and getClass() throws if the store yields
 * null.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider2 extends RandomProvider {
    public final ObjectPool randomStore = new ObjectPool(2);

    @Override
    public final Random random() {
        Object value = this.randomStore.get();
        value.getClass();
        return (Random) value;
    }
}
