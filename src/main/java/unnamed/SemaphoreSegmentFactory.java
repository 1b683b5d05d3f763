/*
 * Exposes a two-argument function reference, held in one static instance, that builds a
 * SemaphoreSegment from an id and its predecessor.
 */
package unnamed;

public final class SemaphoreSegmentFactory extends FunctionReferenceBase2 implements Invokable {
    public static final SemaphoreSegmentFactory createSegmentRef = new SemaphoreSegmentFactory(2, SemaphoreSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The id may arrive as any boxed Number and is read with longValue; the previous segment
        // is passed straight to the new one along with 0.
        long id = ((Number) p0).longValue();
        SemaphoreSegment previous = (SemaphoreSegment) p1;
        int segmentSize = SemaphoreSegments.segmentSize;
        return new SemaphoreSegment(id, previous, 0);
    }

    public SemaphoreSegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
