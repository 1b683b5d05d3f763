/*
 * Records SQL arguments into arrays split by type so they can later be replayed onto another
 * statement through bindAll. Instances are pooled by capacity in one shared TreeMap: obtain takes
 * the smallest pooled instance that fits and release puts one back, both while holding the map's
 * lock. Argument indices are 1-based; each array has capacity + 1 slots and slot 0 is never
 * written.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class PooledStatement implements SqlStatementSource, SqlBinder {
    /**
     * Keyed by capacity, so putting back an instance whose capacity is already present replaces
     * the pooled one.
     */
    public static final TreeMap<Integer, PooledStatement> POOL = new TreeMap<>();
    public int argCount;
    public final int capacity;
    public final byte[][] blobs;
    public final double[] doubles;
    public final long[] longs;
    public volatile String sql;
    public final String[] strings;
    /**
     * Type code per index: 1 null, 2 long, 3 double, 4 string, 5 blob. A 0 marks an index never
     * bound, which bindAll skips.
     */
    public final int[] types;

    public PooledStatement(int i) {
        this.capacity = i;
        int i2 = i + 1;
        this.types = new int[i2];
        this.longs = new long[i2];
        this.doubles = new double[i2];
        this.strings = new String[i2];
        this.blobs = new byte[i2][];
    }

    /** Reuses the smallest pooled statement that can hold {@code argCount} arguments, or creates a new one. */
    public static final PooledStatement obtain(int argCount, String sql) {
        TreeMap<Integer, PooledStatement> treeMap = POOL;
        synchronized (treeMap) {
            // Smallest capacity that is at least argCount. For example, with 4 and 8 pooled, a
            // request for 5 reuses the 8, sets argCount to 5 and leaves capacity at 8.
            Map.Entry<Integer, PooledStatement> entryCeilingEntry = treeMap.ceilingEntry(argCount);
            if (entryCeilingEntry != null) {
                treeMap.remove(entryCeilingEntry.getKey());
                PooledStatement pooledStatement = entryCeilingEntry.getValue();
                pooledStatement.sql = sql;
                pooledStatement.argCount = argCount;
                return pooledStatement;
            }
        }
        // Built outside the lock when no pooled instance is large enough, with capacity equal to
        // argCount.
        PooledStatement pooledStatement2 = new PooledStatement(argCount);
        pooledStatement2.sql = sql;
        pooledStatement2.argCount = argCount;
        return pooledStatement2;
    }

    @Override
    public final String getSql() {
        String value = this.sql;
        if (value != null) {
            return value;
        }
        // getSql before any obtain call has set sql reports failure through Logs.failState.
        Logs.failState("Required value was null.");
        return null;
    }

    @Override
    public final void bindString(int index, String value) {
        this.types[index] = 4;
        this.strings[index] = value;
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        this.types[index] = 5;
        this.blobs[index] = value;
    }

    @Override
    public final void bindAll(SqlStatementSource binder) {
        // Replays indices 1 through argCount in order; an argCount of 0 binds nothing.
        int i = this.argCount;
        if (1 <= i) {
            int i2 = 1;
            while (true) {
                int i3 = this.types[i2];
                if (i3 == 1) {
                    binder.bindNull(i2);
                } else if (i3 == 2) {
                    binder.bindLong(this.longs[i2], i2);
                } else if (i3 == 3) {
                    binder.bindDouble(i2, this.doubles[i2]);
                } else if (i3 == 4) {
                    String str = this.strings[i2];
                    // A string or blob slot marked bound but holding null reports failure and
                    // stops, leaving every later index unbound.
                    if (str == null) {
                        Logs.fail("Required value was null.");
                        return;
                    }
                    binder.bindString(i2, str);
                } else if (i3 == 5) {
                    byte[] bArr = this.blobs[i2];
                    if (bArr == null) {
                        Logs.fail("Required value was null.");
                        return;
                    }
                    binder.bindBlob(i2, bArr);
                }
                if (i2 == i) {
                    return;
                } else {
                    i2++;
                }
            }
        }
    }

    @Override
    public final void close() {
    }

    @Override
    public final void bindLong(long value, int index) {
        this.types[index] = 2;
        this.longs[index] = value;
    }

    @Override
    public final void bindDouble(int index, double value) {
        this.types[index] = 3;
        this.doubles[index] = value;
    }

    @Override
    public final void bindNull(int index) {
        // Changes only the type code; any earlier value stays in its array but is not read.
        this.types[index] = 1;
    }

    /** Returns this statement to the pool; once the pool holds more than 15, the largest are dropped until 10 remain. */
    public final void release() {
        // Once the pool exceeds 15 entries the largest capacities are dropped until 10 remain. For
        // example, 16 entries lose their 6 largest.
        TreeMap<Integer, PooledStatement> treeMap = POOL;
        synchronized (treeMap) {
            treeMap.put(this.capacity, this);
            if (treeMap.size() > 15) {
                int size = treeMap.size() - 10;
                Iterator<Integer> it = treeMap.descendingKeySet().iterator();
                while (true) {
                    int i = size - 1;
                    if (size <= 0) {
                        break;
                    }
                    it.next();
                    it.remove();
                    size = i;
                }
            }
        }
    }
}
