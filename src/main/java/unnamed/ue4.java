/*
 * Creates we4 nodes with x set to se4.Max and y set to true, and resets existing nodes to those
 * same values. Every ue4 equals every other, and hashCode is built from the same constants.
 */
package unnamed;

final class ue4 extends yd5 {

    public ue4() {}

    @Override
    public final td5 f() {
        we4 node = new we4(0);
        node.x = se4.Max;
        node.y = true;
        return node;
    }

    @Override
    public final void h(td5 target) {
        we4 node = (we4) target;
        // h writes the same two values as f, so an updated node ends up matching a freshly created
        // one.
        node.x = se4.Max;
        node.y = true;
    }

    @Override
    public final int hashCode() {
        int hash = se4.Max.hashCode();
        return Boolean.hashCode(true) + hash * 31;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any other ue4 compares equal, which matches the constant hashCode above.
        return (other instanceof ue4 ? (ue4) other : null) != null;
    }
}
