/*
 * Defers one call on a DispatchTarget until the Runnable is run, passing the two values from args,
 * the callback and the token unchanged; mode picks the call.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final int mode;

    public final DispatchArgs args;
    public final DispatchTarget target;
    public final DispatchCallback callback;
    public final DispatchToken token;

    public DispatchRunnable(DispatchArgs args, DispatchTarget target, DispatchCallback callback, DispatchToken token, int mode) {
        this.mode = mode;
        this.args = args;
        this.target = target;
        this.callback = callback;
        this.token = token;
    }


    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 calls onStarted and 1 calls onCompleted; any other value, negative ones included,
        // calls onCanceled.
        switch (this.mode) {
            case 0:
                this.target.onStarted(this.args.first, this.args.second, this.callback, this.token);
                return;
            case 1:
                this.target.onCompleted(this.args.first, this.args.second, this.callback, this.token);
                return;
            default:
                this.target.onCanceled(this.args.first, this.args.second, this.callback, this.token);
                return;
        }
    }
}
