/*
 * Shared reference object whose get reads the key field of a KeyedItem2; any other argument type
 * throws ClassCastException.
 */
package unnamed;

public final class KeyPropertyReference2 extends dg6 {
    public static final KeyPropertyReference2 keyProperty;
    
    static {
        // The descriptor names a getKey that returns a String.
        keyProperty = new KeyPropertyReference2(KeyedItem2.class, "key", "getKey()Ljava/lang/String;", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        return ((KeyedItem2)o).key;
    }
    
    public KeyPropertyReference2(final Class clazz, final String s, final String s2, final int n) {
        super(clazz, s, s2, n);
    }
}
