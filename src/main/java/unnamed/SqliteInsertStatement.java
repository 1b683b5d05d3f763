/*
 * Wraps an Android SQLiteStatement: insertAndGetId returns the new row ID from executeInsert, and
 * executeUpdate returns the number of affected rows.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteInsertStatement extends SqliteProgramWrapper implements SqlStatement {
   public final SQLiteStatement statement;

   public SqliteInsertStatement(SQLiteStatement statement) {
      super(statement);
      this.statement = statement;
   }

   public final long insertAndGetId() {
      return this.statement.executeInsert();
   }

   public final int executeUpdate() {
      return this.statement.executeUpdateDelete();
   }
}
