package com.yao.guang.statistics.cache.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.StatEventDao;

/**
 * The statistics queue database ({@link StatDatabase_Impl} is its implementation).
 */
@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {

    // Room implements this in StatDatabase_Impl; it is the one DAO for the single table.
    public abstract StatEventDao statDao();
}
