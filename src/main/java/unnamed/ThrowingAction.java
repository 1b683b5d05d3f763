package unnamed;

/**
 * Runs the delegate task and then always throws.
 */
public final class ThrowingAction extends BaseAction {
    public final Task delegate;

    public ThrowingAction(Task delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void execute() {
        // The exception raised by the delegate is rethrown unchanged, checked or not; if the
        // delegate returns, UnreachableException is thrown instead.
        try {
            delegate.run();
            throw new UnreachableException();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
