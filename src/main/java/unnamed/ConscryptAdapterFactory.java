/*
 * Provides a Conscrypt-specific TLS adapter. isSupported requires both the
 * ConscryptSupport.available flag and Conscrypt.isConscrypt on the socket. newPlatform returns a
 * new ConscryptTlsAdapter whatever socket it is given.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptAdapterFactory implements SocketAdapterFactory {
    @Override
    public final SocketPlatform newPlatform(SSLSocket sSLSocket) {
        return new ConscryptTlsAdapter();
    }

    @Override
    public final boolean isSupported(SSLSocket sSLSocket) {
        if (!ConscryptSupport.available || !Conscrypt.isConscrypt(sSLSocket)) {
            return false;
        }
        return true;
    }
}
