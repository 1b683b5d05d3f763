/*
 * Shared dg6 describing the key property of KeyedItem2, whose get casts its argument and reads
 * that object's key field.
 */
package unnamed;

public final class EntryKeyProperty extends dg6 {

    public static final EntryKeyProperty keyProperty = new EntryKeyProperty(KeyedItem2.class, "key", "getKey()Ljava/lang/String;", 0);

    @Override
    public final Object get(Object obj) {
        return ((KeyedItem2) obj).key;
    }

    public EntryKeyProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
