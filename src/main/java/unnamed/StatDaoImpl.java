/*
 * Stores and reads Stat records through a Room database for StatEventDao. The constructor builds
 * one insertion adapter and two shared statements tied to the database. Write methods run these,
 * or statements compiled per call, inside a transaction that is marked successful only after the
 * statement finishes, so an exception ends it without a commit. Read methods run a query with no
 * arguments through DBUtil, then close the cursor and release the pooled query in finally. SQL
 * text and column names come from StringDecoder at run time, and every method times itself,
 * printing the elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class StatDaoImpl implements StatEventDao {
    /**
     * Database that every statement compiles against; it also supplies the transaction each write
     * method opens.
     */
    private final RoomDatabase database;

    /**
     * Writes Stat rows using the SQL from createQuery and the bindings in bindStat; both insert
     * and insertAll use it.
     */
    private final EntityInsertionAdapter<Stat> insertionAdapter;

    /**
     * Shared statement run only by deleteUploaded; Room reuses the compiled statement between
     * acquire and release.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Shared statement run only by resetUploadFlag, reused between acquire and release in the same
     * way as deleteAllStatement.
     */
    private final SharedSQLiteStatement deleteExpiredStatement;

    /**
     * Builds the adapter and shared statements without running anything; each createQuery is
     * called only when its statement is first needed.
     */
    @SuppressWarnings("unchecked")
    public StatDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            // Supplies the insert SQL, whose placeholders must match the seven positions bound in
            // bindStat.
            @Override
            public String createQuery() {
                // Start time for the elapsed-time check below, which prints only when the measured
                // milliseconds pass the fixed threshold; the other methods follow the same
                // pattern.
                final long j = System.currentTimeMillis();
                final String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1708940597804L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return s;
            }

            // Binds one entity to placeholders 1 to 7 in a fixed order: id, sessionId, eventName,
            // content, statCacheTime, uploadEnable, uploadSuccess. Null strings are bound as SQL
            // NULL because bindString does not accept null. Booleans are stored as 1 or 0, and
            // getNotUploaded turns them back into booleans with a non-zero test.
            public void bindStat(final SupportSQLiteStatement statement, final Stat value) {
                final long j = System.currentTimeMillis();
                statement.bindLong(1, value.id);
                if (value.sessionId == null) {
                    statement.bindNull(2);
                }else {
                    statement.bindString(2, value.sessionId);
                }
                if (value.eventName == null) {
                    statement.bindNull(3);
                }else {
                    statement.bindString(3, value.eventName);
                }
                if (value.content == null) {
                    statement.bindNull(4);
                }else {
                    statement.bindString(4, value.content);
                }
                statement.bindLong(5, value.statCacheTime);
                statement.bindLong(6, value.uploadEnable ? 1 : 0);
                statement.bindLong(7, value.uploadSuccess ? 1 : 0);
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1708940597804L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Room calls this untyped hook once per entity; the cast means any value that is not a
            // Stat fails with ClassCastException.
            @Override
            public void bind(final SupportSQLiteStatement statement, final Object value) {
                final long j = System.currentTimeMillis();
                bindStat(statement, (Stat) value);
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1708940597804L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };


        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            // Returns the SQL that deleteUploaded executes through the shared statement.
            @Override
            public String createQuery() {
                final long j = System.currentTimeMillis();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                final String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1708940597805L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return s;
            }
        };
        this.deleteExpiredStatement = new SharedSQLiteStatement(database) {
            // Returns the SQL that resetUploadFlag executes through the shared statement.
            @Override
            public String createQuery() {
                final long j = System.currentTimeMillis();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                final String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1708940597805L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return s;
            }
        };
    }

    /**
     * Room DAO implementations report the type converters they depend on; this one needs none, so
     * it returns an empty immutable list.
     */
    public static List<Class<?>> getRequiredConverters() {
        final long j = System.currentTimeMillis();
        final List<Class<?>> v1 = Collections.emptyList();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1708940597805L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v1;
    }

    /**
     * Refuses to run inside a suspending transaction, then inserts the single Stat in its own
     * transaction. If the adapter throws, setTransactionSuccessful is skipped and endTransaction
     * rolls the insert back.
     */
    @Override
    public void insert(final Stat stat) {
        final long j = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(stat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1708940597805L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds the SQL as a decoded prefix, one placeholder per id and a decoded suffix, then binds
     * each id by its 1-based position, with null ids bound as SQL NULL. The statement is compiled
     * and bound before the transaction begins, so a compile or bind error throws before any
     * transaction is opened.
     */
    @Override
    public void markUploaded(final List<String> id) {
        final long j = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
            final StringBuilder newStringBuilder = StringUtil.newStringBuilder();
            newStringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Writes id.size() question marks separated by commas, for example ?,?,? for three
            // ids; the loop below binds exactly that many because it walks the same list.
            StringUtil.appendPlaceholders(newStringBuilder, id.size());
        newStringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final SupportSQLiteStatement compileStatement = this.database.compileStatement(newStringBuilder.toString());
            int n = 1;
            for (final String next : id) {
                if (next == null) {
                    compileStatement.bindNull(n);
                } else {
                    compileStatement.bindString(n, next);
                }
                n++;
            }
        // Only the execution runs inside the transaction; the row count from executeUpdateDelete
        // is not used.
        this.database.beginTransaction();
        try {
                compileStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1708940597805L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Borrows the shared statement and executes it in a transaction. It is released in finally,
     * after the transaction ends, so the compiled statement is returned for reuse even when
     * execution throws.
     */
    @Override
    public void deleteUploaded() {
        final long j = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
            final SupportSQLiteStatement acquire = this.deleteAllStatement.acquire();

        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
                this.deleteAllStatement.release(acquire);
            final long j2 = System.currentTimeMillis() - j;
            if (j2 > 1708940597805L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs a query with no bind arguments and reads the first column of the first row as an int;
     * an empty result gives 0. The cursor is closed and the pooled query released in finally,
     * after the return value has been read.
     */
    @Override
    public int countNotUploaded() {
        final long j = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(s, 0);
        this.database.assertNotSuspendingTransaction();
        // Passing false means the cursor is not copied into memory first, so it must stay open
        // until the value is read.
        final Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int int1 = 0;
            if (query.moveToFirst()) {
                int1 = query.getInt(0);
            }
            return int1;
        } finally {
            query.close();
            acquire.release();
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1708940597805L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same acquire, execute and release pattern as deleteUploaded, but using
     * deleteExpiredStatement and its SQL.
     */
    @Override
    public void resetUploadFlag() {
        final long j = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
            final SupportSQLiteStatement acquire = this.deleteExpiredStatement.acquire();

        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
                this.deleteExpiredStatement.release(acquire);
            final long j2 = System.currentTimeMillis() - j;
            if (j2 > 1708940597805L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Built the same way as markUploaded: one placeholder per id, bound by 1-based position, with
     * null ids bound as NULL. Only the decoded SQL fragments differ.
     */
    @Override
    public void markUploading(final List<String> id) {
        final long j = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
            final StringBuilder newStringBuilder = StringUtil.newStringBuilder();
            newStringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            StringUtil.appendPlaceholders(newStringBuilder, id.size());
        newStringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final SupportSQLiteStatement compileStatement = this.database.compileStatement(newStringBuilder.toString());
            int i = 1;
            for (final String next : id) {
                if (next == null) {
                    compileStatement.bindNull(i);
                } else {
                    compileStatement.bindString(i, next);
                }
                i++;
            }
            this.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            final long j2 = System.currentTimeMillis() - j;
            if (j2 > 1708940597805L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Maps every row of a query with no arguments to a new Stat. Each column index is looked up by
     * name once, before the loop; a missing column throws IllegalArgumentException before any row
     * is read, and the cursor is still closed in finally.
     */
    @Override
    public List<Stat> getNotUploaded() {
        final long j = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(s, 0);
            this.database.assertNotSuspendingTransaction();
            final Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Sized to the row count so the list does not grow while filling; a query with no
                // rows returns an empty list, not null.
                final ArrayList list = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                final Stat e = new Stat();
                e.id = query.getInt(columnIndexOrThrow);
                // Nullable text columns are checked with isNull first, so a SQL NULL becomes a
                // null field instead of going through getString.
                if (query.isNull(columnIndexOrThrow2)) {
                    e.sessionId = null;
                } else {
                    e.sessionId = query.getString(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    e.eventName = null;
                } else {
                    e.eventName = query.getString(columnIndexOrThrow3);
                }
                if (query.isNull(columnIndexOrThrow4)) {
                    e.content = null;
                } else {
                    e.content = query.getString(columnIndexOrThrow4);
                }
                e.statCacheTime = query.getLong(columnIndexOrThrow5);
                // Any non-zero value reads as true, matching the 1 or 0 that bindStat writes.
                e.uploadEnable =  (query.getInt(columnIndexOrThrow6) != 0);
                e.uploadSuccess =  (query.getInt(columnIndexOrThrow7) != 0);
                list.add(e);
            }
                return (List<Stat>) list;
        } finally {
            query.close();
            acquire.release();
            final long j2 = System.currentTimeMillis() - j;
            if (j2 > 1708940597805L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Inserts the whole list in one transaction. Either every Stat is written, or, if any insert
     * throws, none are committed; an empty list commits an empty transaction.
     */
    @Override
    public void insertAll(final List<Stat> stats) {
        final long j = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(stats);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            final long j2 = System.currentTimeMillis() - j;
            if (j2 > 1708940597805L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
