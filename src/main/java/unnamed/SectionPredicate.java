/*
 * AllowedCheck that calls owner.U0 with the Interval in reference.i and a fixed index. reference.i
 * is read again on each isAllowed call rather than captured at construction, and the cast throws
 * if it holds anything other than an Interval.
 */
package unnamed;

public final class SectionPredicate implements AllowedCheck {
    public final IntervalOwner owner;
    public final ItemsHolder reference;
    public final int index;

    public SectionPredicate(IntervalOwner owner, ItemsHolder reference, int index) {
        this.owner = owner;
        this.reference = reference;
        this.index = index;
    }

    @Override // unnamed.AllowedCheck
    public final boolean isAllowed() {
        return this.owner.U0((Interval) this.reference.i, this.index);
    }
}
