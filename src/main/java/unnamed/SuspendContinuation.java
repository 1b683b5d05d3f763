/*
 * Continuation frame used by TaskRunner. Its mutable fields carry state across suspensions. z
 * stores the resumed value and re-enters TaskRunner.execute with this frame.
 */
package unnamed;

public final class SuspendContinuation extends q91 {
    public TaskRunner target;
    public Object result;
    public int suspendFlags;
    public ScraperMenu menu;
    public TaskHandler handler;
    public BootstrapConfig config;
    public final TaskRunner owner;

    public SuspendContinuation(final TaskRunner owner, final p91 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object z(final Object o) {
        this.result = o;
        // sign bit marks the continuation as resumed
        this.suspendFlags |= Integer.MIN_VALUE;
        TaskRunner.execute(this.owner, null, this);
        // Always returns COROUTINE_SUSPENDED. Any further result is delivered through the execute
        // call above.
        return ob1.COROUTINE_SUSPENDED;
    }
}
