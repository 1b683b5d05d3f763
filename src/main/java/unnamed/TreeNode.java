/*
 * Map.Entry node that sits both in a balanced tree (parent, left, right, height) and in a circular
 * doubly linked list (next, prev). A header node made by the one-argument constructor links to
 * itself with a null key. Every other node splices itself between the prev and next it is given.
 * setValue enforces the null-value rule, and equals and hashCode follow the Map.Entry contract of
 * comparing keys and values and XOR-ing their hashes.
 */
package unnamed;

import java.util.Map;

public final class TreeNode implements Map.Entry {
    public final Object key;
    public TreeNode left;
    public TreeNode right;
    /**
     * When false, setValue rejects null with a NullPointerException; values start as null
     * regardless.
     */
    public final boolean allowNullValue;
    public TreeNode next;
    public TreeNode prev;
    public TreeNode parent;
    public Object value;
    /**
     * 0 for the header node and 1 for a newly created node.
     */
    public int height;

    /**
     * Header node: null key, and next and prev point to itself so an empty list is a one-node
     * loop.
     */
    public TreeNode(boolean allowNullValue) {
        this.key = null;
        this.allowNullValue = allowNullValue;
        this.prev = this;
        this.next = this;
    }

    /**
     * Splices the new node between prev and next, which the caller must pass as adjacent nodes;
     * afterward prev.next and next.prev both point to this node. The new node starts with height 1
     * and no children.
     */
    public TreeNode(boolean allowNullValue, TreeNode parent, Object key, TreeNode next, TreeNode prev) {
        this.parent = parent;
        this.key = key;
        this.allowNullValue = allowNullValue;
        this.height = 1;
        this.next = next;
        this.prev = prev;
        prev.next = this;
        next.prev = this;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object value) {
        // Only null is checked; any non-null value replaces the old one, and the previous value is
        // returned.
        if (value == null && !this.allowNullValue) {
            throw new NullPointerException("value == null");
        }
        Object obj = this.value;
        this.value = value;
        return obj;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = this.key;
            // Keys are matched first, with null equal only to null; a mismatch returns false
            // without reading either value.
            if (!(key == null ? entry.getKey() == null : key.equals(entry.getKey()))) {
                return false;
            }
            Object entryValue = this.value;
            Object value = entry.getValue();
            if ((entryValue == null ? value == null : entryValue.equals(value))) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        Object obj = this.key;
        int iHashCode = 0;
        int iHashCode2 = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.value;
        if (obj2 != null) {
            iHashCode = obj2.hashCode();
        }
        // XOR of key and value hashes, null counting as 0. For example, key "a" (hash 97) with a
        // null value gives 97.
        return iHashCode2 ^ iHashCode;
    }

    public final String toString() {
        // Renders as key=value, printing null for a missing key or value.
        return this.key + "=" + this.value;
    }
}
