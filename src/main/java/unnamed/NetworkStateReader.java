/*
 * Reads a snapshot of connectivity from a ConnectivityManager into a NetworkState of four flags:
 * connected, validated, metered and not roaming.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public abstract class NetworkStateReader {

    public static final String TAG = Logger
            .tagWithPrefix("NetworkStateTracker");

    public static final NetworkState readNetworkState(ConnectivityManager cm) {
        cm.getClass();

        boolean isConnected;
        boolean isValidated = false;

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // A null active NetworkInfo counts as disconnected and also makes the final not-roaming
        // flag false.
        isConnected = networkInfo != null && networkInfo.isConnected();
        // A SecurityException while reading capabilities is logged and leaves isValidated false;
        // null capabilities also leave it false.
        try {
            Network activeNetwork = NetworkApi23.getActiveNetworkCompat(cm);
            NetworkCapabilities networkCapabilities = NetworkApi21.getNetworkCapabilitiesCompat(cm, activeNetwork);
            if (networkCapabilities != null) {
                isValidated = NetworkApi21.hasCapabilityCompat(networkCapabilities, 16);
            }

        } catch (SecurityException e) {
            Logger.get().error(
                    TAG,
                    "Unable to validate active network",
                    e
            );
        }

        return new NetworkState(isConnected,
                isValidated,
                cm.isActiveNetworkMetered(),
                networkInfo != null && !networkInfo.isRoaming());
    }
}
