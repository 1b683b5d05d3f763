/*
 * A single shared property reference that reads the key field of a KeyedItem.
 */
package unnamed;

public final class KeyPropertyReference extends PropertyReference {
    public static final KeyPropertyReference INSTANCE = new KeyPropertyReference(KeyedItem.class, "key", "getKey()Ljava/lang/String;", 0);

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a KeyedItem, or the cast throws ClassCastException.
        return ((KeyedItem) receiver).key;
    }

    public KeyPropertyReference(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }
}
