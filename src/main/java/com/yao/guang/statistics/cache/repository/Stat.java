package com.yao.guang.statistics.cache.repository;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One queued statistics event, a row of {@code table_stat_event}.
 */
@Entity(tableName = "table_stat_event")
public class Stat {
    /**
     * Room fills the id on insert; leave it 0 for a new row.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "session_id")
    public String sessionId;

    @ColumnInfo(name = "event_name")
    public String eventName;

    @ColumnInfo(name = "content")
    public String content;

    @ColumnInfo(name = "stat_cache_time")
    public long statCacheTime;

    /** Taken for an upload. */
    @ColumnInfo(name = "is_upload")
    public boolean uploadEnable;

    /** Uploaded; the row may go. */
    @ColumnInfo(name = "uploaded")
    public boolean uploadSuccess;
}
