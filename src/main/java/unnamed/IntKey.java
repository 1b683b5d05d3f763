/*
 * An int-valued key that equals any other IntKey with the same value. Its hash is key times 31, so
 * key 3 hashes to 93.
 */
package unnamed;

public final class IntKey extends ConnectedFriendsIcons {

    public final int key;

    public IntKey(final int key) {
        this.key = key;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof IntKey && ((IntKey)o).key == this.key;
    }

    @Override
    public final int hashCode() {
        return this.key * 31;
    }
}
