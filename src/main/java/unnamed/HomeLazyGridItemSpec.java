/*
 * Describes one item of a lazy home grid by its key, GridSpan and optional content type, with
 * value equality over all three.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HomeLazyGridItemSpec {
    /**
     * Typed Object even though the constructor only accepts a String. It may be null, and equals
     * and hashCode both allow that.
     */
    public final Object contentType;
    public final String key;
    public final GridSpan span;

    public HomeLazyGridItemSpec(String key, GridSpan span, String contentType) {
        this.key = key;
        this.span = span;
        this.contentType = contentType;
    }

    public final String getKey() {
        return this.key;
    }

    public final GridSpan getSpan() {
        return this.span;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeLazyGridItemSpec)) {
            return false;
        }
        HomeLazyGridItemSpec homeLazyGridItemSpec = (HomeLazyGridItemSpec) obj;
        // key and contentType go through the null-tolerant areEqual, while span uses its own
        // equals.
        return Intrinsics.areEqual(this.key, homeLazyGridItemSpec.key) && this.span.equals(homeLazyGridItemSpec.span) && Intrinsics.areEqual(this.contentType, homeLazyGridItemSpec.contentType);
    }

    public final int hashCode() {
        // Computes (key.hashCode()*31 + span.hashCode())*31, then adds contentType's hash, or 0
        // when it is null.
        int iHashCode = (this.span.hashCode() + (this.key.hashCode() * 31)) * 31;
        Object obj = this.contentType;
        return iHashCode + (obj == null ? 0 : obj.hashCode());
    }

    public final String toString() {
        return "HomeLazyGridItemSpec(key=" + this.key + ", span=" + this.span + ", contentType=" + this.contentType + ")";
    }
}
