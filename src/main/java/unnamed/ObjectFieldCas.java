/*
 * Compare-and-set helper for an object field of a FutureBase located by its Unsafe offset.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class ObjectFieldCas {

    public static boolean compareAndSetField(Unsafe unsafe, FutureBase object, long offset, ListenerEntry expected, ListenerEntry update) {
        while (!unsafe.compareAndSwapObject(object, offset, expected, update)) {
            // A failure while the field still holds expected is retried; a different value means
            // another writer won, so false.
            if (unsafe.getObject(object, offset) != expected) {
                return false;
            }
        }
        return true;
    }

}
