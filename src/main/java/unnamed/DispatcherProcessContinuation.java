/*
 * Holds the suspended state of a call to dependencies.process and re-enters that call when
 * resumed.
 */
package unnamed;

public final class DispatcherProcessContinuation extends ContinuationBase {
    public boolean isDirectory;
    public boolean result;
    public FileSource source;
    public Object label;
    public int state;
    public final DispatcherDependencies dependencies;

    public DispatcherProcessContinuation(DispatcherDependencies dispatcherDependencies, ContinuationBase continuationBase) {
        super(continuationBase);
        this.dependencies = dispatcherDependencies;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.label = result;
        // Sets only the top bit of state (0x80000000), keeping the lower bits, so process can test
        // it as a flag.
        this.state |= -2147483648;
        // Passes false and this object, so process can read the saved fields back.
        return this.dependencies.process(false, this);
    }
}
