/*
 * Immutable value combining an alignment, a size callback and an animation spec, with equality,
 * hashing and text output that also account for a clip flag that is always true.
 */
package unnamed;

public final class ChangeSizeTransition {
    public final AlignmentSpec alignment;
    public final UnaryCallback size;
    public final AppMarker animationSpec;

    public ChangeSizeTransition(AlignmentSpec alignment, UnaryCallback size, AppMarker animationSpec) {
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeSizeTransition)) {
            return false;
        }
        ChangeSizeTransition that = (ChangeSizeTransition) obj;
        // The three fields are compared with their own equals, so a null field on this instance
        // throws instead of returning false.
        return this.alignment.equals(that.alignment) && this.size.equals(that.size) && this.animationSpec.equals(that.animationSpec);
    }

    public int hashCode() {
        int result = GeneratedHelpers.hashStep(this.alignment.hashCode() * 31, this.size, 31);
        // The animationSpec hash is added to the running value and the sum is multiplied by 31
        // before the constant clip term is added, so the order of the fields changes the result.
        result = (this.animationSpec.hashCode() + result) * 31;
        // clip is always true
        return Boolean.hashCode(true) + result;
    }

    public String toString() {
        return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=true)";
    }
}
