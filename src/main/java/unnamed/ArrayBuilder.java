/*
 * Collects elements through addCopy and hands them to an immutable list; build marks the backing
 * array as shared before passing it on.
 */
package unnamed;

public final class ArrayBuilder extends ArrayCollectionBuilder {

    @Override
    public final ArrayCollectionBuilder add(Object obj) {
        addCopy(obj);
        return this;
    }

    public final ImmutableSnapshot build() {
        this.arrayShared = true;
        return ImmutableList.createFrom(this.size, this.elements);
    }
}
