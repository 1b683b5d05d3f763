/*
 * Holds the throwable a future failed with; FAILURE is a shared instance for a failure while
 * finishing a future.
 */
package unnamed;

public final class FutureFailure
{

    public static final FutureFailure FAILURE = new FutureFailure(new TaggedThrowable("Failure occurred while trying to finish a future.", 1));
    public final Throwable exception;

    public FutureFailure(Throwable throwable)
    {
        super();
        boolean flag = FutureBase.generateCancellationCauses;
        // getClass() throws NullPointerException for a null throwable, so exception is non-null.
        throwable.getClass();
        exception = throwable;
    }
}
