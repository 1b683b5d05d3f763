/*
 * An SslProvider that builds TLS contexts and the default trust manager from its own OpenJSSE
 * provider instance, while protocol configuration does nothing and protocol selection returns
 * null. A static check records whether the OpenJSSE class can be found.
 */
package unnamed;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.openjsse.net.ssl.OpenJSSE;

public final class OpenJsseSslProvider extends SslProvider {
    public static final boolean openJsseAvailable;
    /**
     * Constructed with each instance, so creating this class requires the OpenJSSE class on the
     * class path.
     */
    public final Provider provider = new OpenJSSE();

    @Override
    public final void configureProtocols(SSLSocket socket, String hostUrl, List supportedProtocols) {
        // No protocol configuration is applied.
    }

    @Override
    public final String selectProtocol(SSLSocket socket) {
        return null;
    }

    @Override
    public final SSLContext createSslContext() throws NoSuchAlgorithmException {
        // Requests TLSv1.3 from this provider only; getInstance throws NoSuchAlgorithmException if
        // the provider lacks it.
        SSLContext sslContext = SSLContext.getInstance("TLSv1.3", this.provider);
        return sslContext;
    }

    @Override
    public final X509TrustManager getDefaultTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm(),
                    this.provider);
            // A null KeyStore makes the factory load the provider's default trust material.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Only a single X509TrustManager is accepted; any other result is reported with the
            // array's contents.
            if (trustManagers.length == 1) {
                TrustManager trustManager = trustManagers[0];
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            String string = Arrays.toString(trustManagers);
            ProviderFactory.throwIllegalState("Unexpected default trust managers: ".concat(string));
            return null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        boolean available = false;
        try {
            // initialize is false, so the class is only looked up through ValueUtils's loader and
            // not initialized.
            Class.forName("org.openjsse.net.ssl.OpenJSSE", false, ValueUtils.class.getClassLoader());
            available = true;
        } catch (ClassNotFoundException unused) {
        }
        openJsseAvailable = available;
    }
}
