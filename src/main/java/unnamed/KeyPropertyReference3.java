/*
 * Shared property reference to the key of KeyedItem2; get casts the receiver and reads its key
 * field directly.
 */
package unnamed;

// Property reference to KeyedItem2.key
public final class KeyPropertyReference3 extends PropertyReference {

    public final static KeyPropertyReference3 INSTANCE
            = new KeyPropertyReference3(KeyedItem2.class, "key", "getKey()Ljava/lang/String;", 0);

    public KeyPropertyReference3(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((KeyedItem2) receiver).key;
    }
}
