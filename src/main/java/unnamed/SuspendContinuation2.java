/*
 * Continuation used by UpdateRepository.verifyInstaller. On resume it stores the incoming value in
 * result, sets the top bit of label, and calls verifyInstaller again with itself, so that method
 * can continue from its saved label.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public final UpdateRepository repository;
    public UpdateAvailable update;
    public int label;
    public Object result;

    public SuspendContinuation2(UpdateRepository updateRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.repository = updateRepository;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.verifyInstaller(this);
    }
}
