/*
 * Immutable description of a committed target: a raw target object, a surface kind, a reset key
 * taken from a list, a motion-active flag and a settle delay in milliseconds. equals compares all
 * five fields, the nullable ones through ObjectEquality.areEqual and surfaceKind by reference.
 * hashCode folds the same five fields in declaration order. As a result, equal instances hash the
 * same and can serve as keys or in change checks.
 */
package unnamed;

import java.util.List;

public final class HeroCommittedTargetSpec {
    public final Object rawTarget;
    public final SurfaceKind surfaceKind;
    public final Object resetKey;
    public final boolean isMotionActive;
    public final long settleDelayMs;

    public HeroCommittedTargetSpec(Object obj, SurfaceKind surfaceKind, List list, boolean z, long j) {
        // Calling getClass on a null surfaceKind throws NullPointerException, so surfaceKind is
        // required while the target and the list may be null.
        surfaceKind.getClass();
        this.rawTarget = obj;
        this.surfaceKind = surfaceKind;
        // The list is stored as passed, not copied, so later changes the caller makes to it show
        // up in equals and hashCode.
        this.resetKey = list;
        this.isMotionActive = z;
        this.settleDelayMs = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!( obj instanceof HeroCommittedTargetSpec)) {
            return false;
        }
        HeroCommittedTargetSpec heroCommittedTargetSpec = (HeroCommittedTargetSpec) obj;
        if (!ObjectEquality.areEqual(this.rawTarget, heroCommittedTargetSpec.rawTarget) || this.surfaceKind != heroCommittedTargetSpec.surfaceKind || !ObjectEquality.areEqual(this.resetKey, heroCommittedTargetSpec.resetKey) || this.isMotionActive != heroCommittedTargetSpec.isMotionActive || this.settleDelayMs != heroCommittedTargetSpec.settleDelayMs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int mixInt;
        Object obj = this.rawTarget;
        // Null fields hash to 0. Each step multiplies the running total by 31 before adding the
        // next field. HashUtil.mixBoolean mixes in the flag, and the delay's Long.hashCode is
        // added last.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        int hashCode2 = (this.surfaceKind.hashCode() + hashCode) * 31;
        Object obj2 = this.resetKey;
        if (obj2 != null) {
            mixInt = obj2.hashCode();
        } else {
            mixInt = 0;
        }
        return Long.hashCode(this.settleDelayMs) + HashUtil.mixBoolean((hashCode2 + mixInt) * 31, 31, this.isMotionActive);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HeroCommittedTargetSpec(rawTarget=");
        sb.append(this.rawTarget);
        sb.append(", surfaceKind=");
        sb.append(this.surfaceKind);
        sb.append(", resetKey=");
        sb.append(this.resetKey);
        sb.append(", isMotionActive=");
        sb.append(this.isMotionActive);
        sb.append(", settleDelayMs=");
        // appendLong adds the delay and the closing parenthesis, and its String result is the
        // finished text.
        return StringFormat.appendLong(this.settleDelayMs, ")", sb);
    }
}
