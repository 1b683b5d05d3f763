/*
 * Describes one managed media cache as an immutable value: an id, a label resource id, a directory
 * name, a byte budget and a maximum pixel side. equals, hashCode and toString each cover those
 * five fields in that order.
 */
package unnamed;

public final class ManagedMediaCacheSpec {
    /**
     * Must be non-null: equals calls cacheId.equals and hashCode calls cacheId.hashCode directly.
     */
    public final String cacheId;
    public final int labelResId;
    /**
     * Must be non-null whenever equals compares two different instances, because the comparison
     * calls directoryName.equals directly.
     */
    public final String directoryName;
    /**
     * A long, compared with == and mixed into the hash through HashMath.mixLong.
     */
    public final long budgetBytes;
    public final int maxSidePx;

    public ManagedMediaCacheSpec(String cacheId, int labelResId, String directoryName, long budgetBytes, int maxSidePx) {
        this.cacheId = cacheId;
        this.labelResId = labelResId;
        this.directoryName = directoryName;
        this.budgetBytes = budgetBytes;
        this.maxSidePx = maxSidePx;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // instanceof rejects null and other types before any field is read. The strings use
            // their own equals and the numbers use ==, and the chain stops at the first mismatch.
            return (other instanceof ManagedMediaCacheSpec) && this.cacheId.equals(((ManagedMediaCacheSpec) other).cacheId) && this.labelResId == ((ManagedMediaCacheSpec) other).labelResId && this.directoryName.equals(((ManagedMediaCacheSpec) other).directoryName) && this.budgetBytes == ((ManagedMediaCacheSpec) other).budgetBytes && this.maxSidePx == ((ManagedMediaCacheSpec) other).maxSidePx;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.cacheId.hashCode() * 31;
        result = HashCombiner.mixString(DataClassSupport.mixInt(this.labelResId, result, 31), 31, this.directoryName);
        result = HashMath.mixLong(this.budgetBytes, result, 31);
        // maxSidePx is added last, without a further multiply by 31.
        return Integer.hashCode(this.maxSidePx) + result;
    }

    @Override
    public final String toString() {
        // The prefix passed here labels the first value id= rather than cacheId=, so the printed
        // name differs from the field name.
        StringBuilder builder = CommonUtils.buildStringWithInt(this.labelResId, "ManagedMediaCacheSpec(id=", this.cacheId, ", labelResId=", ", directoryName=");
        DataClassSupport.appendStringAndLong(this.budgetBytes, this.directoryName, ", budgetBytes=", builder);
        builder.append(", maxSidePx=");
        builder.append(this.maxSidePx);
        builder.append(")");
        return builder.toString();
    }
}
