/*
 * Puts a lazily built DatabaseHelper behind the SqlDatabase interface. The constructor only stores
 * its arguments and wraps a SwitchTask, given this holder, in a LazyValue, so no helper exists
 * until getConnectionPool first asks for one. close and setWriteAheadLoggingEnabled check whether
 * the lazy value is still UNINITIALIZED and reach the helper only once it exists. The
 * write-ahead-logging flag is kept in a field in both cases.
 */
package unnamed;

import android.content.Context;

public final class DatabaseHolder implements SqlDatabase {
    public final Context context;
    public final String databaseName;
    public final SettingsTarget config;
    public final boolean readOnly;
    public final boolean ephemeral;
    public final LazyValue lazyHelper;
    /**
     * Holds the last value passed to setWriteAheadLoggingEnabled, including values set before the
     * helper was created.
     */
    public boolean writeAheadLoggingEnabled;

    public DatabaseHolder(
            Context context,
            String databaseName,
            SettingsTarget config,
            boolean readOnly,
            boolean ephemeral) {
        // Throws a NullPointerException when config is null, before any field is assigned.
        config.getClass();
        this.context = context;
        this.databaseName = databaseName;
        this.config = config;
        this.readOnly = readOnly;
        this.ephemeral = ephemeral;
        SwitchTask task = new SwitchTask(6, this);
        this.lazyHelper = new LazyValue(task);
    }

    @Override
    public final ConnectionPool getConnectionPool() {
        // The first call to getValue creates the helper, so the first getConnectionPool call is
        // where the database helper comes into being.
        DatabaseHelper databaseHelper = (DatabaseHelper)lazyHelper.getValue();
        ConnectionPool pool = databaseHelper.openConnection(true);
        return pool;
    }

    @Override
    public final void close() {
        // Only touch the helper if it has already been created.
        if (lazyHelper.currentValue != EmptyMarker.UNINITIALIZED) {
            DatabaseHelper databaseHelper = (DatabaseHelper) lazyHelper.getValue();
            databaseHelper.close();
        }
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        // Skipping an uncreated helper means a flag change never builds one; the field below still
        // records the value.
        if (lazyHelper.currentValue != EmptyMarker.UNINITIALIZED) {
            DatabaseHelper databaseHelper = (DatabaseHelper)lazyHelper.getValue();
            databaseHelper.getClass();
            databaseHelper.setWriteAheadLoggingEnabled(enabled);
        }
        writeAheadLoggingEnabled = enabled;
    }
}
