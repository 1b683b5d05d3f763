/*
 * Receives UDP datagrams on the host and port taken from a data spec's URI and serves them as a
 * byte stream. e resolves the host and binds a socket there with an 8000 ms receive timeout,
 * joining the group first when the address is multicast. read drains one buffered packet before
 * receiving the next, and close releases the socket and resets state. e must succeed before read
 * is called, because read requires a non-null socket.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

import kotlin.jvm.internal.Intrinsics;

public final class kp8 extends lx {
    public final int timeoutMs;
    public final DatagramPacket packet;
    /**
     * One 2000-byte buffer is reused for every packet, and DatagramSocket.receive truncates longer
     * datagrams to fit it.
     */
    public final byte[] packetBuffer;
    public Uri uri;
    public InetAddress address;
    public MulticastSocket multicastSocket;
    public DatagramSocket socket;
    public boolean opened;
    /**
     * Counts the bytes of the current packet that read has not yet returned; 0 means the next read
     * receives a new packet.
     */
    public int remaining;

    public kp8() {
        super(true);
        this.timeoutMs = 8000;
        byte[] bArr = new byte[2000];
        this.packetBuffer = bArr;
        this.packet = new DatagramPacket(bArr, 0, 2000);
    }

    @Override
    public final void close() {
        this.uri = null;
        MulticastSocket multicastSocket = this.multicastSocket;
        if (multicastSocket != null) {
            try {
                InetAddress address = this.address;
                Intrinsics.checkNotNull(address);
                // e sets address before multicastSocket, so address is present whenever a
                // multicast socket exists. A failed leave is ignored so that cleanup continues.
                multicastSocket.leaveGroup(address);
            } catch (IOException unused) {
            }
            this.multicastSocket = null;
        }
        DatagramSocket datagramSocket = this.socket;
        if (datagramSocket != null) {
            // In the multicast case this is the same object as multicastSocket, so this single
            // close releases it.
            datagramSocket.close();
            this.socket = null;
        }
        this.address = null;
        this.remaining = 0;
        // Because opened is reset here, b() runs once per successful open even if close is called
        // several times.
        if (this.opened) {
            this.opened = false;
            b();
        }
    }

    @Override
    public final long e(de1 dataSpec) throws CodedException {
        this.uri = dataSpec.a;
        String host = dataSpec.a.getHost();
        Intrinsics.checkNotNull(host);
        int port = this.uri.getPort();
        c();
        try {
            InetAddress byName = InetAddress.getByName(host);
            this.address = byName;
            InetSocketAddress inetSocketAddress = new InetSocketAddress(byName, port);
            if (byName.isMulticastAddress()) {
                this.multicastSocket = new MulticastSocket(inetSocketAddress);
                MulticastSocket multicastSocket = this.multicastSocket;
                multicastSocket.joinGroup(byName);
                this.socket = this.multicastSocket;
            } else {
                this.socket = new DatagramSocket(inetSocketAddress);
            }
            DatagramSocket datagramSocket = this.socket;
            datagramSocket.setSoTimeout(this.timeoutMs);
        } catch (SecurityException e) {
            // Security failures map to code 2006 and other I/O failures to 2001, and opened is not
            // set.
            throw new CodedException(e, 2006);
        } catch (IOException e2) {
            throw new CodedException(e2, 2001);
        }
        this.opened = true;
        f(dataSpec);
        return -1L;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws CodedException {
        if (length == 0) {
            return 0;
        }
        if (this.remaining == 0) {
            try {
                DatagramSocket socket = this.socket;
                Intrinsics.checkNotNull(socket);
                socket.receive(this.packet);
            } catch (SocketTimeoutException e) {
                throw new CodedException(e, 2002);
            } catch (IOException e2) {
                throw new CodedException(e2, 2001);
            }
            this.remaining = this.packet.getLength();
            a(this.remaining);
        }
        // The offset into the packet is its length minus the bytes remaining. For example, a
        // 1500-byte packet read with length 1000 copies bytes 0 to 999 and leaves 500; the next
        // read starts at offset 1000 and copies the last 500.
        int length2 = this.packet.getLength() - this.remaining;
        int copyLength = Math.min(this.remaining, length);
        System.arraycopy(this.packetBuffer, length2, buffer, offset, copyLength);
        this.remaining -= copyLength;
        return copyLength;
    }

    @Override
    public final Uri x() {
        return this.uri;
    }
}
