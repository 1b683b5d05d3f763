package unnamed;

/**
 * Holds resumption state for CacheMap.resolveDreamcastArcadeFallback across suspension.
 */
public final class ResumeContinuation7 extends Continuation2 {
    public Object savedValue;
    public GameRequest sourceRef;
    public Game targetRef;
    public DreamcastArcadeResolution helperRef;
    public int resultFlags;
    public long savedLong;

    public final CacheMap owner;

    public ResumeContinuation7(CacheMap cacheMap, Continuation2 continuation) {
        super(continuation);
        owner = cacheMap;
    }

    @Override
    public final Object resumeWithValue(Object result) {
        // The result is stored before re-entry so the resumed call can read it.
        savedValue = result;
        // Set the sign bit to mark this continuation as resumed before re-entering the suspend function.
        int flags = resultFlags | Integer.MIN_VALUE;
        resultFlags = flags;
        return owner.resolveDreamcastArcadeFallback(null, null, null, this);
    }
}
