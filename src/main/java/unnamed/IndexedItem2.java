/*
 * Plain holder of a name with an index, a span and an optional offset.
 */
package unnamed;

public final class IndexedItem2 {
    public final int span;
    public final int index;
    public final int offset;
    public final String name;

    /**
     * Without an offset argument, offset is set to -1.
     */
    public IndexedItem2(String name, int index, int span) {
        this.name = name;
        this.index = index;
        this.span = span;
        this.offset = -1;
    }

    public IndexedItem2(String name, int index, int span, int offset) {
        this.name = name;
        this.index = index;
        this.span = span;
        this.offset = offset;
    }
}
