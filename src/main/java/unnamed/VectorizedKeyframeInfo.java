/*
 * Pairs a FloatBuffer value with a FloatTransform easing, and compares and hashes by both fields.
 */
package unnamed;

public final class VectorizedKeyframeInfo {
    public final FloatTransform easing;
    public final FloatBuffer vectorValue;

    public VectorizedKeyframeInfo(FloatBuffer floatBuffer, FloatTransform easing) {
        this.vectorValue = floatBuffer;
        this.easing = easing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof VectorizedKeyframeInfo) {
            VectorizedKeyframeInfo vectorizedKeyframeInfo = (VectorizedKeyframeInfo) obj;
            if (Intrinsics.areEqual(this.vectorValue, vectorizedKeyframeInfo.vectorValue) && Intrinsics.areEqual(this.easing, vectorizedKeyframeInfo.easing)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(0) adds 0, so the result equals (easing.hashCode() +
        // vectorValue.hashCode() * 31) * 31. Both fields are dereferenced directly here, so both
        // must be non-null, unlike in equals.
        return Integer.hashCode(0) + ((this.easing.hashCode() + (this.vectorValue.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The arcMode part is fixed text and has no matching field. The name printed also differs
        // from the class name.
        return "VectorizedKeyframeSpecElementInfo(vectorValue=" + this.vectorValue + ", easing=" + this.easing + ", arcMode=ArcMode(value=0))";
    }
}
