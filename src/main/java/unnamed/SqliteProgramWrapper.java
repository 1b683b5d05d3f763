/*
 * Implements ProgramBinder by passing each bind and close call straight to a wrapped Android
 * SQLiteProgram, which the constructor requires to be non-null.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SqliteProgramWrapper implements ProgramBinder {
    public final SQLiteProgram program;

    public SqliteProgramWrapper(SQLiteProgram program) {
        program.getClass();
        this.program = program;
    }

    @Override
    public final void bindNull(int index) {
        this.program.bindNull(index);
    }

    @Override
    public final void bindLong(long value, int index) {
        // ProgramBinder takes the value first, but SQLiteProgram expects the index first, so the
        // arguments are swapped here.
        this.program.bindLong(index, value);
    }

    @Override
    public final void bindDouble(int index, double value) {
        this.program.bindDouble(index, value);
    }

    @Override
    public final void bindString(int index, String value) {
        // A null string throws NullPointerException here, before it reaches the program.
        value.getClass();
        this.program.bindString(index, value);
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        this.program.bindBlob(index, value);
    }

    @Override
    public final void close() {
        this.program.close();
    }
}
