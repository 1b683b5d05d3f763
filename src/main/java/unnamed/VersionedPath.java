/*
 * Supplies a path string by joining current and total with "/" through StringFormat.join.
 */
package unnamed;

public final class VersionedPath implements PathSupplier {
    public final int current;
    public final int total;

    public VersionedPath(int current, int total) {
        this.current = current;
        this.total = total;
    }

    @Override
    public final Object asPath() {
        return StringFormat.join(this.current, this.total, "/");
    }
}
