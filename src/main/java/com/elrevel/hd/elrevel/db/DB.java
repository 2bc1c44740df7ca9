/*
 * Room database with one DAO for MediaEntity. The instance is built lazily by DatabaseBuilder on
 * the first getDatabase call, which reads the static app field, so that field must be set before
 * then.
 */
package com.elrevel.hd.elrevel.db;

import android.app.Application;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;

import db.media.MediaDao;

public abstract class DB extends RoomDatabase {
    public static final DB instance = null;
    public static Application app;
    public static final Lazy<DB> databaseLazy = LazyKt.lazy(DatabaseBuilder.INSTANCE);

    public static final DB getDatabase() {
        return databaseLazy.getValue();
    }

    public abstract MediaDao mediaDao();

    /**
     * Adds needReward with default 0, so rows written under version 1 read as 0.
     */
    public static final Migration migration1to2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE MediaEntity ADD COLUMN needReward INTEGER NOT NULL DEFAULT 0");
        }
    };

}
