/*
 * Immutable value holding eight integer counters of a cache: hit, miss and put counts, byte totals
 * split by kind, and a generation. It has one accessor per field, field-by-field equality and
 * hashing, and a readable toString.
 */
package unnamed;

public final class CacheStats {

    public final int hits;
    public final int misses;
    public final int puts;
    public final int bytes;
    public final int iconBytes;
    public final int mediaBytes;
    public final int retainedBytes;
    public final int generation;

    /**
     * Stores every value as given, with no range or consistency check between the byte totals.
     */
    public CacheStats(int hits, int misses, int puts, int bytes, int iconBytes, int mediaBytes, int retainedBytes, int generation) {
        this.hits = hits;
        this.misses = misses;
        this.puts = puts;
        this.bytes = bytes;
        this.iconBytes = iconBytes;
        this.mediaBytes = mediaBytes;
        this.retainedBytes = retainedBytes;
        this.generation = generation;
    }

    public final int getBytes() { return this.bytes; }
    public final int getGeneration() { return this.generation; }
    public final int getHits() { return this.hits; }
    public final int getIconBytes() { return this.iconBytes; }
    public final int getMediaBytes() { return this.mediaBytes; }
    public final int getMisses() { return this.misses; }
    public final int getPuts() { return this.puts; }
    public final int getRetainedBytes() { return this.retainedBytes; }

    /**
     * Compares every field in constructor order, and the first difference returns false.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CacheStats)) return false;
        CacheStats that = (CacheStats) obj;
        if (this.hits != that.hits) return false;
        if (this.misses != that.misses) return false;
        if (this.puts != that.puts) return false;
        if (this.bytes != that.bytes) return false;
        if (this.iconBytes != that.iconBytes) return false;
        if (this.mediaBytes != that.mediaBytes) return false;
        if (this.retainedBytes != that.retainedBytes) return false;
        if (this.generation != that.generation) return false;
        return true;
    }

    /**
     * Folds the fields with the usual multiply-by-31 chain in constructor order, and
     * Integer.hashCode returns its argument unchanged. For example, with everything zero except
     * retainedBytes 1 and generation 2, the result is 31 * 1 + 2 = 33. Large counts wrap silently
     * on int overflow.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.hits);
        result = 31 * result + this.misses;
        result = 31 * result + this.puts;
        result = 31 * result + this.bytes;
        result = 31 * result + this.iconBytes;
        result = 31 * result + this.mediaBytes;
        result = 31 * result + this.retainedBytes;
        result = 31 * result + Integer.hashCode(this.generation);
        return result;
    }

    /**
     * Prints every field as name=value in constructor order, under the label shown.
     */
    public String toString() {
        return "BrowserAssetCacheDiagnostics(hits=" + this.hits 
               + ", misses=" + this.misses 
               + ", puts=" + this.puts 
               + ", bytes=" + this.bytes 
               + ", iconBytes=" + this.iconBytes 
               + ", mediaBytes=" + this.mediaBytes 
               + ", retainedBytes=" + this.retainedBytes 
               + ", generation=" + this.generation 
               + ")";
    }
}
