/*
 * Checks whether an SSL socket is supported and resolves a SocketMethod for it, possibly throwing
 * NoSuchMethodException.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SslSocketChecker {
    public boolean isSupported(SSLSocket socket);

    public SocketMethod lookupMethod(SSLSocket socket) throws NoSuchMethodException;
}
