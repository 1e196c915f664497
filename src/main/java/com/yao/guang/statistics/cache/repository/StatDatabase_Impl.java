/*
 * Implements the Room database for the statistics queue by hand. It creates the one event table
 * and Room's master table, records an identity hash, and wires the invalidation tracker when the
 * file opens. Room calls createOpenHelper and createInvalidationTracker while building the
 * database; statDao then hands out one lazily made DAO, and clearAllTables empties the queue
 * inside a transaction. The SQL here has to stay in step with Stat's columns and with version 1 in
 * StatDatabase.
 */
package com.yao.guang.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.StatDaoImpl;
import unnamed.StatEventDao;

/**
 * The implementation Room finds for {@link StatDatabase} (by the "_Impl" name); its DAO is {@link StatDaoImpl}.
 */
public final class StatDatabase_Impl extends StatDatabase {
    private static final String TABLE = "table_stat_event";
    /**
     * This hash is written into room_master_table at creation and given to RoomOpenHelper as both
     * the current and legacy hash. RoomOpenHelper compares it with the stored one when an existing
     * file opens, so changing it without a migration makes an old file fail that check.
     */
    private static final String IDENTITY_HASH = "stat_event_v1";
    private volatile StatEventDao statDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // 1 is the schema version, matching the @Database version.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Column names match Stat's @ColumnInfo names. The two booleans and the cache time
                // are INTEGER NOT NULL, while the three strings may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `" + TABLE + "` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                        + " `session_id` TEXT, `event_name` TEXT, `content` TEXT, `stat_cache_time` INTEGER NOT NULL,"
                        + " `is_upload` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL)");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `" + TABLE + "`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The tracker needs the opened database to set up its tracking of the table, so
                // both steps happen here rather than at construction.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Reports the schema as valid without comparing it to Stat's fields.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only table_stat_event is tracked; the two empty maps mean no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLE);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless main-thread queries were allowed when the
        // database was built.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // DELETE leaves the AUTOINCREMENT counter in sqlite_sequence, so new rows continue
            // after the highest id ever used. For example, after rows up to id 40 are cleared, the
            // next row gets 41.
            db.execSQL("DELETE FROM `" + TABLE + "`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction ends either way; if the delete throws before
            // setTransactionSuccessful, the rows stay.
            super.endTransaction();
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // The converters listed are whatever StatDaoImpl reports for its DAO.
        converters.put(StatEventDao.class, StatDaoImpl.getRequiredConverters());
        return converters;
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public StatEventDao statDao() {
        // Double-checked locking on the volatile field: the lock is taken only while the DAO is
        // missing, and the second check stops two threads from each making one.
        if (statDao == null) {
            synchronized (this) {
                if (statDao == null) {
                    statDao = new StatDaoImpl(this);
                }
            }
        }
        return statDao;
    }
}
