/*
 * Walks a flat buffer that holds each key at an even index and its value right after it, returning
 * one BuilderEntry per pair.
 */
package unnamed;

public final class PairEntryIterator extends BaseIterator {

    public final EntryIterator mapper;

    public PairEntryIterator(EntryIterator lastEntryMapper) {
        this.mapper = lastEntryMapper;
    }

    @Override
    public final Object next() {
        int last = this.index;
        // Steps over both slots, e.g. index 4 reads buffer[4] and buffer[5] and leaves index at 6.
        this.index = last + 2;
        Object key = this.buffer[last];
        Object value = this.buffer[last + 1];
        return new BuilderEntry(this.mapper, key, value);
    }
}
