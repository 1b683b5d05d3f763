/*
 * Turns a pair of Long progress counts into a backup progress update. Mode 0 reports the
 * ENCRYPTING phase and any other mode the DECRYPTING phase, with the same counts and trailing
 * arguments in both cases.
 */
package unnamed;

public final class CryptoOperationAction implements Invokable {
    public final int mode;
    public final Callback callback;

    public CryptoOperationAction(final Callback callback, final int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        switch (this.mode) {
            case 0:
                // Both arguments must be Long. A null or any other type fails here, before the
                // callback is reached.
                long progress = ((Long) obj).longValue();
                long total = ((Long) obj2).longValue();
                this.callback.update(new BackupProgressState(BackupPhase.ENCRYPTING, null, null, null, progress, total, 14), false);
                return Unit.INSTANCE;
            default:
                long decryptProgress = ((Long) obj).longValue();
                long decryptTotal = ((Long) obj2).longValue();
                this.callback.update(new BackupProgressState(BackupPhase.DECRYPTING, null, null, null, decryptProgress, decryptTotal, 14), false);
                return Unit.INSTANCE;
        }
    }
}
