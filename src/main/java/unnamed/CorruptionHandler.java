/*
 * Handles SQLite corruption reports by wrapping the reported database, logging its path and
 * deleting its files. A FrameworkSQLiteDatabase cached on the DialogOwner is reused when it
 * already delegates to the same SQLiteDatabase; otherwise the cache is replaced. A closed database
 * has only its main path deleted. An open one has its attached list read and is then closed. Each
 * attached file is then deleted, or the main path if the list could not be read.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;

public final class CorruptionHandler implements DatabaseErrorHandler {

    public final SettingsTarget database;
    public final DialogOwner connection;

    public CorruptionHandler(SettingsTarget database, DialogOwner connection) {
        this.database = database;
        this.connection = connection;
    }

    @Override
    public final void onCorruption(SQLiteDatabase dbObj) {
        this.database.getClass();

        int i = SQLiteOpenHelperSupport.classInitToken;

        dbObj.getClass();
        DialogOwner wrapper = this.connection;

        FrameworkSQLiteDatabase dbInstance = (FrameworkSQLiteDatabase) wrapper.cachedDatabase;

        // A null cache, or one wrapping a different SQLiteDatabase object, is replaced, so later
        // reports for the same object reuse this wrapper.
        if (dbInstance == null || !dbInstance.delegate.equals(dbObj)) {
            dbInstance = new FrameworkSQLiteDatabase(dbObj);
            wrapper.cachedDatabase = dbInstance;
        }

        SQLiteDatabase sqLiteDb = dbInstance.delegate;

        Log.e("SupportSQLite",
                "Corruption reported by sqlite on database: " + sqLiteDb.getPath());

        // A closed database has no attached list to read and nothing to close; a null path means
        // nothing is deleted.
        if (!sqLiteDb.isOpen()) {
            String dbPath = sqLiteDb.getPath();
            if (dbPath != null) {
                SettingsTarget.deleteDatabaseFile(dbPath);
                return;
            }
            return;
        }

        Object attachedDbs = null;

        try {
            try {
                // The attached list is read while the connection is still open. A SQLiteException
                // leaves it null, which sends cleanup to the main-path fallback.
                attachedDbs = sqLiteDb.getAttachedDbs();
            } catch (SQLiteException unused) {
            }

            try {
                if (false) {
                    throw (IOException) null;
                }
                dbInstance.close();
            } catch (IOException unused2) {
            }
        } finally {
            // Deletion sits in finally, so it still runs if closing throws an unchecked error;
            // each Pair's second element is the file path deleted.
            if (attachedDbs != null) {

                for (Pair file : (Iterable<Pair>) attachedDbs) {
                    Object second = file.second;
                    second.getClass();
                    SettingsTarget.deleteDatabaseFile((String) second);
                }
            } else {
                String dbPath = sqLiteDb.getPath();
                if (dbPath != null) {
                    SettingsTarget.deleteDatabaseFile(dbPath);
                }
            }
        }
    }
}
