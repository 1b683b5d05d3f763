/*
 * Holds a single result object and bases equality, hash code and string form on that object, so
 * two wrappers with equal results are equal.
 */
package unnamed;

public final class AsyncTypefaceResult {
    public final Object result;

    public AsyncTypefaceResult(Object result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof AsyncTypefaceResult) {
            Object other = ((AsyncTypefaceResult) o).result;
            if (Intrinsics.areEqual(this.result, other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object result = this.result;
        // A null result hashes as 0, so every wrapper around null gets the same hash.
        if (result == null) {
            return 0;
        }
        return result.hashCode();
    }

    @Override
    public final String toString() {
        return "AsyncTypefaceResult(result=" + result + ")";
    }
}
