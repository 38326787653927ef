/*
 * Holds a SQL string and its positional arguments in parallel typed arrays, and acts as a query
 * that replays those arguments onto a real program through bindTo. Instances are pooled by slot
 * capacity. obtain reuses the smallest pooled statement with enough slots or allocates a new one,
 * and release puts a statement back and trims the pool. Slots are 1-based to match SQLite
 * parameter indexes.
 */
package db.stmt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class SqlStatement implements SupportSQLiteQuery, SupportSQLiteProgram {
  // Type codes in types[]: 1 null, 2 long, 3 double, 4 string, 5 blob; any other value leaves the slot unbound.
  @Override
  public final void bindTo(SupportSQLiteProgram statement) {

    // Only indexes 1..argCount are replayed, so extra slots in a larger reused statement are never
    // bound.
    for (int index = 1; index <= argCount; index += 1) {
      int type = types[index];
      if (types[index] == 2) {
        ((SupportSQLiteProgram) statement).bindLong(index, longValues[index]);

      } else if (type == 3) {
        ((SupportSQLiteProgram) statement).bindDouble(index, doubleValues[index]);

      } else if (type == 4) {
        ((SupportSQLiteProgram) statement).bindString(index, stringValues[index]);

      } else if (type == 5) {
        ((SupportSQLiteProgram) statement).bindBlob(index, blobValues[index]);

      } else if (type == 1) {
        ((SupportSQLiteProgram) statement).bindNull(index);
      }
    }
  }

  public static final TreeMap<Integer, SqlStatement> pool = new TreeMap<>();
  /**
   * ceilingEntry picks the smallest capacity not below argCount. With pooled capacities 2, 5 and
   * 8, obtain(sql, 3) removes the 5-slot statement from the pool and sets its argCount to 3.
   */
  public static SqlStatement obtain(String sql, int argCount) {
    synchronized (pool) {
      Map.Entry<Integer, SqlStatement> entry = pool.ceilingEntry(argCount);
      if (entry != null) {
        pool.remove(entry.getKey());

        SqlStatement statement = entry.getValue();
        statement.sql = sql;
        statement.argCount = argCount;

        return statement;
      }
    }
    // No pooled statement is large enough, so a new one is allocated outside the lock with exactly
    // argCount slots.
    SqlStatement statement = new SqlStatement(argCount);
    statement.sql = sql;
    statement.argCount = argCount;

    return statement;
  }

  /**
   * Each array gets slots + 1 elements because the 1-based bind methods never use index 0.
   */
  public SqlStatement(int slots) {
    this.slots = slots;
    this.types = new int[slots + 1];
    this.longValues = new long[slots + 1];
    this.doubleValues = new double[slots + 1];
    this.stringValues = new String[slots + 1];
    this.blobValues = new byte[slots + 1][];
  }

  @Override
  public final String getSql() {
    return sql;
  }

  @Override
  public final void close() {
  }

  // Returns this statement to the pool; once the pool holds more than 15, the largest entries are dropped down to 10.
  public final void release() {
    synchronized (pool) {
      // The pool is keyed by capacity, so releasing a second statement of the same size replaces
      // the first one.
      pool.put(slots, this);

      if (pool.size() > 15) {
        // With 16 entries, over is 6, and the six largest capacities are removed, leaving 10.
        int over = pool.size() - 10;

        Iterator<Integer> iter = pool.descendingKeySet().iterator();
        while (over-- > 0) {
          iter.next();
          iter.remove();
        }
      }
    }
  }

  /**
   * Capacity is fixed at construction. It serves as the pool key and may exceed argCount.
   */
  public final int slots;
  public final int[] types;
  public final long[] longValues;
  public final double[] doubleValues;
  public final String[] stringValues;
  public final byte[][] blobValues;

  public volatile String sql;
  public int argCount;

  /**
   * Bind methods only record the value and its type code for a later bindTo; an index outside
   * 0..slots makes the array access throw.
   */
  public final void bindLong(int index, long value) {
    types[index] = 2;
    longValues[index] = value;
  }

  public final void bindNull(int index) {
    types[index] = 1;
  }

  public final void bindString(int index, String value) {
    types[index] = 4;
    stringValues[index] = value;
  }

  public final void bindDouble(int index, double value) {
    types[index] = 3;
    doubleValues[index] = value;
  }

  public final void bindBlob(int index, byte[] value) {
    types[index] = 5;
    blobValues[index] = value;
  }

  // Unbinds every slot (all null).
  public final void clearBindings() {
    // Index 0 is filled too. Old long and double values stay in their arrays, but bindTo ignores
    // them because their type code now says null.
    Arrays.fill(types, 1);
    Arrays.fill(stringValues, null);
    Arrays.fill(blobValues, null);
  }

  @Override
  public final int getArgCount() {
    return argCount;
  }
}
