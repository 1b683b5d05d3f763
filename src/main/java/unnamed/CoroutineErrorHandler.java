/*
 * Exception handler element that stores a retry attempt number. Its handle method only reads that
 * number, and logFailure and reportFailure have empty bodies, so no action is taken on the
 * exception.
 */
package unnamed;

public final class CoroutineErrorHandler extends CoroutineBaseElement implements ExceptionHandler {
    public final int attempt;

    public CoroutineErrorHandler(ExceptionHandlerContext context, int attempt) {
        super(context);
        this.attempt = attempt;
    }

    private final void logFailure(Transformer transformer, Throwable exception) {
    }

    private final void reportFailure(Transformer transformer, Throwable exception) {
    }

    @Override
    public final void handle(Transformer transformer, Throwable exception) {
        int attempt = this.attempt;
    }
}
