package unnamed;

/**
 * A suspending action.
 */
public interface SuspendAction {
    /**
     * Execute this action.
     */
    Object execute(Continuation2 completion);
}
