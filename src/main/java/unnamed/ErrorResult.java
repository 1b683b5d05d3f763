/*
 * Value-style failure outcome holding a message and an optional throwable, with equality, hash and
 * text built from both fields.
 */
package unnamed;

public final class ErrorResult extends SyncOutcome
{
    public final String message;
    public final Throwable throwable;

    public ErrorResult(final Exception throwable, final String message) {
        this.message = message;
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(final Object o) {
        // Equal when it is the same instance, or another ErrorResult with an equal message and a
        // throwable equal by Intrinsics.areEqual, which also matches two nulls.
        if (this != o && (!(o instanceof ErrorResult) || !this.message.equals(((ErrorResult) o).message) || !Intrinsics.areEqual(this.throwable, ((ErrorResult) o).throwable))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.message.hashCode();
        final Throwable throwable = this.throwable;
        int hashCode2;
        if (throwable == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = throwable.hashCode();
        }
        // A null throwable contributes 0 to the hash.
        return hashCode * 31 + hashCode2;
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ", throwable=" + this.throwable + ")";
    }
}
