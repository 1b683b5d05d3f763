/*
 * A property reference whose identity is its owner, name, signature and receiver. The reflected
 * form is created by computeReflected on first use and cached in the reflected field. equals and
 * toString use that form when they need it.
 */
package unnamed;

public abstract class PropertyReference2 extends PropertyReferenceBase implements HomeQuickAccessMenuRouting {
    public final boolean isRoot;

    public PropertyReference2(Object receiver, Class owner, String name, String signature, int flags) {
        // Only bit 0 of flags reaches the base, as a boolean.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        // isRoot is always false here, so getReflected always goes through the cache rather than
        // returning this.
        this.isRoot = false;
    }

    @Override
    public final int hashCode() {
        // The hash leaves out the receiver, so two equal references still hash alike.
        return this.signature.hashCode() + HashUtil.combine(getOwner().hashCode() * 31, 31, this.name);
    }

    public final ReflectedProperty getReflected() {
        if (this.isRoot) {
            return this;
        }
        ReflectedProperty refl = this.reflected;
        if (refl == null) {
            refl = computeReflected();
            this.reflected = refl;
        }
        return refl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PropertyReference2) {
            PropertyReference2 other = (PropertyReference2) obj;
            if (getOwner().equals(other.getOwner()) && this.name.equals(other.name) && this.signature.equals(other.signature) && ObjectEquality.areEqual(this.receiver, other.receiver)) {
                return true;
            }
            return false;
        } else if (!(obj instanceof HomeQuickAccessMenuRouting)) {
            return false;
        } else {
            return obj.equals(getReflected());
        }
    }

    @Override
    public final String toString() {
        ReflectedProperty refl = getReflected();
        // The fixed text appears only when the reflected form is this object itself.
        if (refl != this) {
            return refl.toString();
        }
        return CommonUtils.appendTwoAndGet(new StringBuilder("property "), this.name, " (Kotlin reflection is not available)");
    }
}
