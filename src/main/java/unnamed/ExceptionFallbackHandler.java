/*
 * Reports a coroutine failure through ComponentFactory.reportFailure, then hands the same
 * throwable to the handler stored under the same key in the parent context. When no such handler
 * exists, it rethrows the throwable.
 */
package unnamed;

public final class ExceptionFallbackHandler extends CoroutineBaseElement implements ExceptionHandler
{
    public final ErrorReporter owner;
    public final CachedContextProvider context;
    
    public ExceptionFallbackHandler(final ErrorReporter owner, final CachedContextProvider context) {
        super(AlignmentDefaults.exceptionHandlerKey);
        this.owner = owner;
        this.context = context;
    }
    
    @Override
    public final void handleException(final eb1 coroutineContext, final Throwable t) throws Throwable {
        ComponentFactory.reportFailure(t, new DecodeBlock(20, this.owner, this.context));
        // The lookup runs after the report, so the failure is reported even when it is then
        // rethrown.
        final ExceptionHandler exceptionHandler = (ExceptionHandler)this.context.parentContext.P(AlignmentDefaults.exceptionHandlerKey);
        if (exceptionHandler == null) {
            throw t;
        }
        exceptionHandler.handleException(coroutineContext, t);
    }
}
