/*
 * Named task that runs one of three HTTP/2 connection jobs, chosen by the getAndSetV code set at
 * construction. The iterator and thread fields hold that job's two inputs. Code 0 reports merged
 * settings to the connection listener, and code 1 hands a new stream to the listener. Any other
 * code handles settings received from the peer. It merges them with the current peer settings
 * under the writer and connection locks, schedules a code 0 task to report the result, and passes
 * the settings to the writer. It then adjusts the write windows of the open streams. Every branch
 * returns -1 from execute.
 */
package unnamed;

import java.io.IOException;

public final class Http2SettingsTask extends NamedTask {
    public final int getAndSetV;
    public final Object iterator;
    public final Object thread;

    public Http2SettingsTask(String str, Object obj, Object obj2, int i) {
        super(str, true);
        this.getAndSetV = i;
        this.iterator = obj;
        this.thread = obj2;
    }

    @Override
    public final long execute() {
        switch (this.getAndSetV) {
            case 0: {
                H2Connection connection = (H2Connection) this.iterator;
                // The merged settings come inside the ByteStream's value field, which the default
                // branch filled before scheduling this task.
                connection.listener.onSettings(connection, (H2Settings) ((ByteStream) this.thread).value);
                return -1L;
            }
            case 1:
                try {
                    ((H2Connection) this.iterator).listener.onStream((H2Stream) this.thread);
                    return -1L;
                } catch (IOException e2) {
                    LogPlatform platform = LogPlatform.INSTANCE;
                    LogPlatform platform2 = LogPlatform.INSTANCE;
                    String str = "Http2Connection.Listener failure for " + ((H2Connection) this.iterator).connectionName;
                    platform2.getClass();
                    LogPlatform.log(str, 4, e2);
                    try {
                        ((H2Stream) this.thread).closeWithError(2, e2);
                    } catch (IOException unused) {
                    }
                    return -1L;
                }
            default: {
                ConnectionSettingsHolder connectionSettingsHolder = (ConnectionSettingsHolder) this.iterator;
                H2Settings http2Settings = (H2Settings) this.thread;
                ByteStream byteStream = new ByteStream(0);
                H2Connection http2Connection = (H2Connection) connectionSettingsHolder.connection;
                int index;
                long delta;
                H2Stream[] streams;
                // The writer lock is taken before the connection lock. It is held until the writer
                // has applied the settings, so no other write through this writer can come between
                // storing the new peer settings and applying them.
                synchronized (http2Connection.writer) {
                    synchronized (http2Connection) {
                        H2Settings http2Settings2 = http2Connection.peerSettings;
                        H2Settings http2Settings3 = new H2Settings();
                        http2Settings2.getClass();
                        index = 0;
                        // Merge the previous peer settings with the newly received ones.
                        for (int i2 = 0; i2 < 10; i2++) {
                            if (((1 << i2) & http2Settings2.mask) != 0) {
                                http2Settings3.set(i2, http2Settings2.values[i2]);
                            }
                        }
                        for (int i3 = 0; i3 < 10; i3++) {
                            if (((1 << i3) & http2Settings.mask) != 0) {
                                http2Settings3.set(i3, http2Settings.values[i3]);
                            }
                        }
                        byteStream.value = http2Settings3;
                        // The delta is the change in the initial window size (setting 7, 65535
                        // when unset). When it is nonzero, open streams are snapshotted so their
                        // write windows can be adjusted outside the locks.
                        delta = (long) ((http2Settings3.mask & 128) != 0 ? http2Settings3.values[7] : 65535)
                            - ((http2Settings2.mask & 128) != 0 ? http2Settings2.values[7] : 65535);
                        // Example: the old initial window was unset (65535) and the peer sends
                        // 32768, giving a delta of -32767. Every stream in the snapshot then has
                        // its write window reduced by 32767.
                        if (delta != 0L && !http2Connection.streamsById.isEmpty()) {
                            streams = (H2Stream[]) http2Connection.streamsById.values().toArray(new H2Stream[0]);
                        } else {
                            streams = null;
                        }
                        H2Settings http2Settings4 = (H2Settings) byteStream.value;
                        http2Settings4.getClass();
                        // The connection switches to the merged settings here. The listener learns
                        // of them later, through a code 0 task scheduled with zero delay.
                        http2Connection.peerSettings = http2Settings4;
                        TaskQueue taskRunner = http2Connection.taskRunner;
                        String str2 = http2Connection.connectionName + " onSettings";
                        taskRunner.schedule(new Http2SettingsTask(str2, http2Connection, byteStream, 0), 0L);
                    }
                    try {
                        http2Connection.writer.applySettings((H2Settings) byteStream.value);
                    } catch (IOException e3) {
                        // If the writer fails to apply the settings, closeConnection is called
                        // with code 2 twice and the exception.
                        http2Connection.closeConnection(2, 2, e3);
                    }
                }
                if (streams != null) {
                    int length = streams.length;
                    while (index < length) {
                        H2Stream http2Stream = streams[index];
                        // Each stream is locked on its own while its window changes. Waiting
                        // threads are woken only when the window grows, because a shrink cannot
                        // let a blocked writer go on.
                        synchronized (http2Stream) {
                            http2Stream.writeWindow += delta;
                            if (delta > 0L) {
                                http2Stream.notifyAll();
                            }
                            index++;
                        }
                    }
                }
                return -1L;
            }
        }
    }
}
