/*
 * Carries out playtime database work on one database object. Four methods run a statement acquired
 * from a shared statement and return the int it reports, and three methods write a list through an
 * insert adapter and return its row ids. Every method first calls assertNotMainThread and then
 * works inside a transaction that is marked successful only after the statement or adapter
 * returns, ending it in a finally block. The constructor creates the adapters and statements once,
 * and every call reuses them.
 */
package unnamed;

import com.calnovik.launcher.playtime.storage.PlaytimeDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

public final class PlaytimeDao_Impl extends PlaytimeDao {

    /**
     * Shared by every adapter and statement, and used for the thread check and transaction control
     * in each method.
     */
    public final PlaytimeDatabase_Impl database;
    public final InsertAdapter sessionInsertAdapter;
    public final InsertAdapter playtimeInsertAdapter;
    public final InsertAdapter entryInsertAdapter;
    public final InsertAdapter recordInsertAdapter;
    public final InsertAdapter statInsertAdapter;
    public final SharedDeleteStatement sessionDeleteStatement;
    public final SharedDeleteStatement playtimeDeleteStatement;
    public final SharedDeleteStatement entryDeleteStatement;
    public final SharedDeleteStatement recordDeleteStatement;

    /**
     * Creates each adapter and statement once, passing the same database and an int argument, so
     * the DAO methods only reuse them.
     */
    public PlaytimeDao_Impl(PlaytimeDatabase_Impl database) {

        this.database = database;

        sessionInsertAdapter = new InsertAdapter(database, 1);
        playtimeInsertAdapter = new InsertAdapter(database, 2);
        entryInsertAdapter = new InsertAdapter(database, 3);
        recordInsertAdapter = new InsertAdapter(database, 4);
        statInsertAdapter = new InsertAdapter(database, 5);

        new SharedDeleteStatement(database, 1);
        sessionDeleteStatement = new SharedDeleteStatement(database, 2);
        playtimeDeleteStatement = new SharedDeleteStatement(database, 3);
        entryDeleteStatement = new SharedDeleteStatement(database, 4);
        this.recordDeleteStatement = new SharedDeleteStatement(database, 0);
    }

    @Override
    public final int clearSessions() {

        Database database = this.database;
        // The thread check runs before a statement is acquired, so if it throws, nothing has been
        // taken yet.
        database.assertNotMainThread();

        SharedStatement sharedStatement = sessionDeleteStatement;
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it goes back even when beginTransaction or the update throws.
        SqliteInsertStatement sqliteInsertStatement = sharedStatement.acquire();
        try {

            database.beginTransaction();

            try {

                int generatedId = sqliteInsertStatement.executeUpdate();
                // Marked successful only after executeUpdate returns; if the update throws,
                // endTransaction still runs, but without the mark.
                database.setTransactionSuccessful();
                // The int that executeUpdate reports is passed back to the caller unchanged.
                return generatedId;
            } finally {

                database.endTransaction();
            }
        } finally {

            sharedStatement.release(sqliteInsertStatement);
        }
    }

    @Override
    public final int clearPlaytimes() {

        Database database = this.database;
        database.assertNotMainThread();

        // Uses the same acquire, transaction and release order as clearSessions; only the shared
        // statement differs.
        SharedStatement sharedStatement = playtimeDeleteStatement;
        SqliteInsertStatement sqliteInsertStatement = sharedStatement.acquire();
        try {

            database.beginTransaction();

            try {

                int generatedId = sqliteInsertStatement.executeUpdate();
                database.setTransactionSuccessful();
                return generatedId;
            } finally {

                database.endTransaction();
            }
        } finally {

            sharedStatement.release(sqliteInsertStatement);
        }
    }

    @Override
    public final int clearEntries() {

        Database database = this.database;
        database.assertNotMainThread();

        SharedStatement sharedStatement = entryDeleteStatement;
        SqliteInsertStatement sqliteInsertStatement = sharedStatement.acquire();
        try {

            database.beginTransaction();

            try {

                int generatedId = sqliteInsertStatement.executeUpdate();
                database.setTransactionSuccessful();
                return generatedId;
            } finally {

                database.endTransaction();
            }
        } finally {

            sharedStatement.release(sqliteInsertStatement);
        }
    }

    @Override
    public final int clearRecords() {

        Database database = this.database;
        database.assertNotMainThread();

        SharedStatement sharedStatement = recordDeleteStatement;
        SqliteInsertStatement sqliteInsertStatement = sharedStatement.acquire();
        try {

            database.beginTransaction();

            try {

                int generatedId = sqliteInsertStatement.executeUpdate();
                database.setTransactionSuccessful();
                return generatedId;
            } finally {

                database.endTransaction();
            }
        } finally {

            sharedStatement.release(sqliteInsertStatement);
        }
    }

    @Override
    public final RowIdList insertSessions(ArrayList list) {

        Database database = this.database;
        database.assertNotMainThread();
        // Inserts need no acquired statement, so the transaction opens right after the thread
        // check and a single finally ends it.
        database.beginTransaction();

        try {

            // The whole list is written under one transaction, so a failure partway ends it
            // without the success mark, and the row ids are returned only when every insert has
            // completed.
            RowIdList result = recordInsertAdapter.insertAndGetIds(list);
            database.setTransactionSuccessful();
            return result;
        } finally {

            database.endTransaction();
        }
    }

    @Override
    public final RowIdList insertEntries(List list) {

        Database database = this.database;
        database.assertNotMainThread();
        database.beginTransaction();

        try {

            // Same transaction shape as insertSessions, using a different adapter.
            RowIdList result = entryInsertAdapter.insertAndGetIds(list);
            database.setTransactionSuccessful();
            return result;
        } finally {

            database.endTransaction();
        }
    }

    @Override
    public final RowIdList insertRecords(List list) {

        Database database = this.database;
        database.assertNotMainThread();
        database.beginTransaction();

        try {

            RowIdList result = sessionInsertAdapter.insertAndGetIds(list);
            database.setTransactionSuccessful();
            return result;
        } finally {

            database.endTransaction();
        }
    }
}
