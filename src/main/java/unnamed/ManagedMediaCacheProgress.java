/*
 * Immutable progress snapshot for a media cache job, holding overall processed and total counts, a
 * running flag, and counts for the current batch. Instances compare by value over all five fields.
 */
package unnamed;

public final class ManagedMediaCacheProgress {

    public final int processed;

    public final int total;

    public final boolean isRunning;
    public final int batchProcessed;
    public final int batchTotal;

    /**
     * Parameter order differs from field order, with isRunning first. Values are stored unchecked,
     * so processed may exceed total or be negative.
     */
    public ManagedMediaCacheProgress(boolean isRunning, int processed, int total, int batchProcessed, int batchTotal) {
        this.processed = processed;
        this.total = total;
        this.isRunning = isRunning;
        this.batchProcessed = batchProcessed;
        this.batchTotal = batchTotal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManagedMediaCacheProgress)) {
            return false;
        }
        ManagedMediaCacheProgress managedMediaCacheProgress = (ManagedMediaCacheProgress) obj;
        return this.processed == managedMediaCacheProgress.processed && this.total == managedMediaCacheProgress.total && this.isRunning == managedMediaCacheProgress.isRunning && this.batchProcessed == managedMediaCacheProgress.batchProcessed && this.batchTotal == managedMediaCacheProgress.batchTotal;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order processed, total, isRunning, batchProcessed, batchTotal,
        // passing 31 as the multiplier each time, covering the same fields that equals compares.
        return Integer.hashCode(this.batchTotal) + IntHashHelper.hashInt(this.batchProcessed, HashHelper.hashBoolean(IntHashHelper.hashInt(this.total, Integer.hashCode(this.processed) * 31, 31), 31, this.isRunning), 31);
    }

    @Override
    public final String toString() {
        // Prints the fields in the same order as hashCode, not in constructor order.
        StringBuilder builder = DataClassHelper.builderWithInts("ManagedMediaCacheProgress(processed=", this.processed, ", total=", this.total, ", isRunning=");
        ArrayListFactory.appendFields(this.batchProcessed, ", batchProcessed=", ", batchTotal=", builder, this.isRunning);
        return StringBuilderHelper.appendIntAndClose(builder, this.batchTotal, ")");
    }
}
