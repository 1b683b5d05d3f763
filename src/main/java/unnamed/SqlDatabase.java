/*
 * A closeable database handle that exposes its connection pool and toggles write-ahead logging.
 */
package unnamed;

import java.io.Closeable;

public interface SqlDatabase extends Closeable {
    ConnectionPool getConnectionPool();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
