/*
 * Immutable holder for one download attempt: a batch download result plus an optional integer
 * failure code. Attempts are compared, hashed and printed by value, so two attempts with equal
 * parts are interchangeable.
 */
package unnamed;

public final class AttemptResult {
    public final BatchDownloadResult result;
    public final Integer failureCode;

    /**
     * The mask marks arguments to drop: bit 1 forces result to null and bit 2 forces failureCode
     * to null, so mask 3 yields an attempt with both fields null whatever was passed.
     */
    public AttemptResult(BatchDownloadResult batchDownloadResult, Integer failureCode, int mask) {
        this.result = (mask & 1) != 0 ? null : batchDownloadResult;
        this.failureCode = (mask & 2) != 0 ? null : failureCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttemptResult)) {
            return false;
        }
        AttemptResult attemptResult = (AttemptResult) obj;
        if (!Intrinsics.areEqual(this.result, attemptResult.result)) {
            return false;
        }
        return Intrinsics.areEqual(this.failureCode, attemptResult.failureCode);
    }

    @Override
    public final int hashCode() {
        BatchDownloadResult batchDownloadResult = this.result;
        int codeHash = 0;
        // Result hash times 31 plus code hash, with each null counting as 0; a null result with
        // code 7 hashes to 7.
        int hashCode = (batchDownloadResult == null ? 0 : batchDownloadResult.hashCode()) * 31;
        Integer code = this.failureCode;
        if (code != null) {
            codeHash = code.hashCode();
        }
        return hashCode + codeHash;
    }

    @Override
    public final String toString() {
        return "TargetedAssetDownloadAttempt(result=" + this.result + ", failureCode=" + this.failureCode + ")";
    }
}
