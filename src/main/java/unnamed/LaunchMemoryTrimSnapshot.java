/*
 * Immutable record of fourteen memory readings covering heap, native, system and cache figures. It
 * has value semantics: equals and hashCode use every field in declaration order, and toString
 * prints them all. Nothing here computes or checks the readings; the caller supplies each one, and
 * the getters return them unchanged.
 */
package unnamed;

public final class LaunchMemoryTrimSnapshot {
    /**
     * Raw readings kept exactly as passed; equality and hashing depend on every one of them.
     */
    public final long heapUsed;
    public final long heapFree;
    public final long heapMax;
    public final long heapHeadroom;
    public final long nativeAllocated;
    public final long nativeHeap;
    public final boolean systemLowMemory;
    public final long systemAvail;
    public final long systemThreshold;
    /**
     * The five cache figures are held as int, so their range is that of int, unlike the long heap,
     * native and system figures above.
     */
    public final int cacheBytes;
    public final int cacheIconBytes;
    public final int cacheMediaBytes;
    public final int cacheRetainedBytes;
    public final int cacheGeneration;

    /**
     * Stores each argument in the field of the same name without validation, so negative or
     * inconsistent readings, such as heapUsed above heapMax, are kept as given.
     */
    public LaunchMemoryTrimSnapshot(final long heapUsed, final long heapFree, final long heapMax, final long heapHeadroom, final long nativeAllocated, final long nativeHeap, final boolean systemLowMemory, final long systemAvail, final long systemThreshold, final int cacheBytes, final int cacheIconBytes, final int cacheMediaBytes, final int cacheRetainedBytes, final int cacheGeneration) {
        this.heapUsed = heapUsed;
        this.heapFree = heapFree;
        this.heapMax = heapMax;
        this.heapHeadroom = heapHeadroom;
        this.nativeAllocated = nativeAllocated;
        this.nativeHeap = nativeHeap;
        this.systemLowMemory = systemLowMemory;
        this.systemAvail = systemAvail;
        this.systemThreshold = systemThreshold;
        this.cacheBytes = cacheBytes;
        this.cacheIconBytes = cacheIconBytes;
        this.cacheMediaBytes = cacheMediaBytes;
        this.cacheRetainedBytes = cacheRetainedBytes;
        this.cacheGeneration = cacheGeneration;
    }

    /**
     * Each getter returns its stored field unchanged; only the boolean uses the is prefix, and the
     * rest use get.
     */
    public final int getCacheBytes() {
        return cacheBytes;
    }

    public final int getCacheGeneration() {
        return cacheGeneration;
    }

    public final int getCacheIconBytes() {
        return cacheIconBytes;
    }

    public final int getCacheMediaBytes() {
        return cacheMediaBytes;
    }

    public final int getCacheRetainedBytes() {
        return cacheRetainedBytes;
    }

    public final long getHeapFree() {
        return heapFree;
    }

    public final long getHeapHeadroom() {
        return heapHeadroom;
    }

    public final long getHeapMax() {
        return heapMax;
    }

    public final long getHeapUsed() {
        return heapUsed;
    }

    public final long getNativeAllocated() {
        return nativeAllocated;
    }

    public final long getNativeHeap() {
        return nativeHeap;
    }

    public final long getSystemAvail() {
        return systemAvail;
    }

    public final boolean isSystemLowMemory() {
        return systemLowMemory;
    }

    public final long getSystemThreshold() {
        return systemThreshold;
    }

    /**
     * Two snapshots are equal only when all fourteen fields match exactly, compared with ==, so a
     * single differing reading such as heapFree off by one gives false. A null or non-snapshot
     * argument fails the instanceof check and also gives false.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LaunchMemoryTrimSnapshot)) {
            return false;
        }
        final LaunchMemoryTrimSnapshot that = (LaunchMemoryTrimSnapshot) other;
        if (this.heapUsed != that.heapUsed) {
            return false;
        }
        if (this.heapFree != that.heapFree) {
            return false;
        }
        if (this.heapMax != that.heapMax) {
            return false;
        }
        if (this.heapHeadroom != that.heapHeadroom) {
            return false;
        }
        if (this.nativeAllocated != that.nativeAllocated) {
            return false;
        }
        if (this.nativeHeap != that.nativeHeap) {
            return false;
        }
        if (this.systemLowMemory != that.systemLowMemory) {
            return false;
        }
        if (this.systemAvail != that.systemAvail) {
            return false;
        }
        if (this.systemThreshold != that.systemThreshold) {
            return false;
        }
        if (this.cacheBytes != that.cacheBytes) {
            return false;
        }
        if (this.cacheIconBytes != that.cacheIconBytes) {
            return false;
        }
        if (this.cacheMediaBytes != that.cacheMediaBytes) {
            return false;
        }
        if (this.cacheRetainedBytes != that.cacheRetainedBytes) {
            return false;
        }
        return cacheGeneration == that.cacheGeneration;
    }

    /**
     * Folds each field in declaration order with the multiply-by-31 scheme, so reordering these
     * lines changes every hash. Long.hashCode xors the two 32-bit halves: 5_000_000_000L has upper
     * half 1 and lower half 705_032_704, giving 705_032_705. Boolean.hashCode yields 1231 for true
     * and 1237 for false.
     */
    @Override
    public int hashCode() {
        var result = java.lang.Long.hashCode(this.heapUsed);
        result = result * 31 + java.lang.Long.hashCode(this.heapFree);
        result = result * 31 + java.lang.Long.hashCode(this.heapMax);
        result = result * 31 + java.lang.Long.hashCode(this.heapHeadroom);
        result = result * 31 + java.lang.Long.hashCode(this.nativeAllocated);
        result = result * 31 + java.lang.Long.hashCode(this.nativeHeap);
        result = result * 31 + java.lang.Boolean.hashCode(this.systemLowMemory);
        result = result * 31 + java.lang.Long.hashCode(this.systemAvail);
        result = result * 31 + java.lang.Long.hashCode(this.systemThreshold);
        result = result * 31 + Integer.hashCode(this.cacheBytes);
        result = result * 31 + Integer.hashCode(this.cacheIconBytes);
        result = result * 31 + Integer.hashCode(this.cacheMediaBytes);
        result = result * 31 + Integer.hashCode(this.cacheRetainedBytes);
        result = result * 31 + Integer.hashCode(this.cacheGeneration);
        return result;
    }

    /**
     * Builds text such as LaunchMemoryTrimSnapshot(heapUsed=..., cacheGeneration=...), listing
     * every field in declaration order and separated by a comma and a space.
     */
    @Override
    public String toString() {
        final var sb = new StringBuilder();
        sb.append("LaunchMemoryTrimSnapshot(");
        sb.append("heapUsed=").append(this.heapUsed).append(", ");
        sb.append("heapFree=").append(this.heapFree).append(", ");
        sb.append("heapMax=").append(this.heapMax).append(", ");
        sb.append("heapHeadroom=").append(this.heapHeadroom).append(", ");
        sb.append("nativeAllocated=").append(this.nativeAllocated).append(", ");
        sb.append("nativeHeap=").append(this.nativeHeap).append(", ");
        sb.append("systemLowMemory=").append(this.systemLowMemory).append(", ");
        sb.append("systemAvail=").append(this.systemAvail).append(", ");
        sb.append("systemThreshold=").append(this.systemThreshold).append(", ");
        sb.append("cacheBytes=").append(this.cacheBytes).append(", ");
        sb.append("cacheIconBytes=").append(this.cacheIconBytes).append(", ");
        sb.append("cacheMediaBytes=").append(this.cacheMediaBytes).append(", ");
        sb.append("cacheRetainedBytes=").append(this.cacheRetainedBytes).append(", ");
        sb.append("cacheGeneration=").append(this.cacheGeneration).append(")");
        return sb.toString();
    }
}
