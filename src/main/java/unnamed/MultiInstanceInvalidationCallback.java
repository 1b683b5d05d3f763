package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback interface; the descriptor must match the remote side exactly or the transaction
 * will not be accepted.
 */
public interface MultiInstanceInvalidationCallback extends IInterface {
    /**
     * The '$' characters are replaced to form the dotted descriptor at runtime.
     */
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidation(String[] tables) throws RemoteException;
}
