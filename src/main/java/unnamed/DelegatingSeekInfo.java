/*
 * Forwards duration, seekability and seek-point lookups to a wrapped SeekInfo; subclasses may
 * override getDurationUs and getSeekPoints, while isSeekable is final and always asks the
 * delegate.
 */
package unnamed;

public abstract class DelegatingSeekInfo implements SeekInfo {
    public final SeekInfo delegate;

    public DelegatingSeekInfo(SeekInfo seekInfo) {
        this.delegate = seekInfo;
    }

    @Override
    public long getDurationUs() {
        return this.delegate.getDurationUs();
    }

    @Override
    public final boolean isSeekable() {
        return this.delegate.isSeekable();
    }

    @Override
    public SeekPointPair getSeekPoints(long j) {
        return this.delegate.getSeekPoints(j);
    }
}
