/*
 * Implements DB for schema version 2 with the single table MediaEntity. createOpenHelper wraps a
 * delegate whose callbacks create, drop, open and validate the schema, and hands it to the open
 * helper factory from the configuration. onValidateSchema compares the expected fourteen-column
 * layout with the table read from the file. clearAllTables empties the table, and mediaDao lazily
 * creates one MediaDaoImpl that all callers share.
 */
package com.elrevel.hd.elrevel.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import db.media.MediaDao;
import db.media.MediaDaoImpl;

public final class DB_Impl extends DB {
    /**
     * volatile so a DAO created under the lock in mediaDao is seen fully built by threads that
     * read it without locking.
     */
    public volatile MediaDao mediaDao;
    public static final int VERSION = 0;

    /**
     * Watches only MediaEntity for changes; the two empty maps mean no shadow tables and no views.
     */
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "MediaEntity");
    }

    public SupportSQLiteOpenHelper createOpenHelper(
            DatabaseConfiguration config
    ) {
        // RoomOpenHelper accepts a file whose stored hash equals either of the two strings passed
        // last; the first is the identity hash that createAllTables writes into room_master_table.
        RoomOpenHelper _openCallback = new RoomOpenHelper(
                config,
                new RoomOpenHelper.Delegate(2) {
                    public void createAllTables(
                            SupportSQLiteDatabase db
                    ) {
                        // All fourteen columns are NOT NULL and id alone is the primary key,
                        // matching the layout checked in onValidateSchema.
                        db.execSQL(
                                "CREATE TABLE IF NOT EXISTS `MediaEntity` (`id` INTEGER NOT NULL, `imgUrl` TEXT NOT NULL, `style` INTEGER NOT NULL, `thumbUrl` TEXT NOT NULL, `typeId` INTEGER NOT NULL, `typeName` TEXT NOT NULL, `useLimit` INTEGER NOT NULL, `useNum` TEXT NOT NULL, `useNumFake` TEXT NOT NULL, `videoCover` TEXT NOT NULL, `videoCoverThumb` TEXT NOT NULL, `videoIntroduce` TEXT NOT NULL, `videoPath` TEXT NOT NULL, `needReward` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                        );
                        db.execSQL(
                                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                        );
                        db.execSQL(
                                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c25ef7fe9cf095ec8ff096dc741fe974')"
                        );
                    }

                    public void dropAllTables(
                            SupportSQLiteDatabase db
                    ) {
                        // Drops MediaEntity, then walks the registered callbacks, requiring each
                        // to be non-null.
                        db.execSQL("DROP TABLE IF EXISTS `MediaEntity`");
                        List<? extends RoomDatabase.Callback> callbacks = DB_Impl.this.mCallbacks;
                        if (callbacks != null) {
                            int i = 0;

                            for (int size = callbacks.size(); i < size; ++i) {
                                RoomDatabase.Callback callback = DB_Impl.this.mCallbacks.get(i);
                                Objects.requireNonNull(callback);
                            }
                        }

                    }

                    public void onCreate(
                            SupportSQLiteDatabase db
                    ) {
                        List<? extends RoomDatabase.Callback> callbacks = DB_Impl.this.mCallbacks;
                        if (callbacks != null) {
                            int i = 0;

                            for (int size = callbacks.size(); i < size; ++i) {
                                RoomDatabase.Callback callback = DB_Impl.this.mCallbacks.get(i);
                                // Runs each registered callback's onCreate after the tables exist,
                                // in registration order.
                                callback.onCreate(db);
                            }
                        }

                    }

                    public void onOpen(
                            SupportSQLiteDatabase db
                    ) {
                        // Stores the open database and starts the invalidation tracker before user
                        // callbacks run, so callbacks that query or observe see a working
                        // database.
                        DB_Impl.this.mDatabase = db;
                        DB_Impl.this.internalInitInvalidationTracker(db);
                        List<? extends RoomDatabase.Callback> callbacks = DB_Impl.this.mCallbacks;
                        if (callbacks != null) {
                            int i = 0;

                            for (int size = callbacks.size(); i < size; ++i) {
                                DB_Impl.this.mCallbacks.get(i).onOpen(db);
                            }
                        }
                    }

                    public void onPreMigrate(
                            SupportSQLiteDatabase db
                    ) {
                        // Removes Room's FTS content-sync triggers before any migration runs.
                        DBUtil.dropFtsSyncTriggers(db);
                    }

                    public void onPostMigrate(
                            SupportSQLiteDatabase db) {
                    }

                    public RoomOpenHelper.ValidationResult onValidateSchema(
                            SupportSQLiteDatabase db
                    ) {
                        // Builds the expected layout: every column is NOT NULL with no default
                        // value, id has primary key position 1 and the others 0.
                        HashMap<String, TableInfo.Column> _columnsMediaEntity = new HashMap<>(14);
                        _columnsMediaEntity.put(
                                "id",
                                new TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                        );
                        _columnsMediaEntity.put(
                                "imgUrl",
                                new TableInfo.Column("imgUrl", "TEXT", true, 0, null, 1)
                        );
                        _columnsMediaEntity.put(
                                "style", new TableInfo.Column(
                                        "style", "INTEGER", true, 0, null, 1
                                )
                        );
                        _columnsMediaEntity.put(
                                "thumbUrl",
                                new TableInfo.Column("thumbUrl", "TEXT", true, 0, null, 1)
                        );
                        _columnsMediaEntity.put(
                                "typeId",
                                new TableInfo.Column("typeId", "INTEGER", true, 0, null, 1)
                        );
                        _columnsMediaEntity.put(
                                "typeName",
                                new TableInfo.Column("typeName", "TEXT", true, 0, null, 1)
                        );
                        _columnsMediaEntity.put(
                                "useLimit",
                                new TableInfo.Column("useLimit", "INTEGER", true, 0, null, 1)
                        );
                        _columnsMediaEntity.put(
                                "useNum",
                                new TableInfo.Column("useNum", "TEXT", true, 0, null, 1)
                        );
                        _columnsMediaEntity.put(
                                "useNumFake",
                                new TableInfo.Column("useNumFake", "TEXT", true, 0, null, 1)
                        );
                        _columnsMediaEntity.put(
                                "videoCover",
                                new TableInfo.Column("videoCover", "TEXT", true, 0, null, 1)
                        );
                        _columnsMediaEntity.put(
                                "videoCoverThumb",
                                new TableInfo.Column("videoCoverThumb", "TEXT", true, 0, null, 1)
                        );
                        _columnsMediaEntity.put(
                                "videoIntroduce",
                                new TableInfo.Column("videoIntroduce", "TEXT", true, 0, null, 1)
                        );
                        _columnsMediaEntity.put(
                                "videoPath",
                                new TableInfo.Column("videoPath", "TEXT", true, 0, null, 1)
                        );
                        _columnsMediaEntity.put(
                                "needReward",
                                new TableInfo.Column("needReward", "INTEGER", true, 0, null, 1)
                        );
                        HashSet<TableInfo.ForeignKey> _foreignKeysMediaEntity = new HashSet<>(0);
                        HashSet<TableInfo.Index> _indicesMediaEntity = new HashSet<>(0);
                        TableInfo _infoMediaEntity = new TableInfo(
                                "MediaEntity",
                                _columnsMediaEntity,
                                _foreignKeysMediaEntity,
                                _indicesMediaEntity
                        );
                        TableInfo _existingMediaEntity = TableInfo.read(
                                db,
                                "MediaEntity"
                        );
                        // Any difference between the expected and found layouts yields an invalid
                        // result whose message shows both, which makes Room fail the open instead
                        // of using a mismatched table.
                        return !_infoMediaEntity.equals(_existingMediaEntity) ? new RoomOpenHelper.ValidationResult(
                                false,
                                "MediaEntity(com.elrevel.hd.elrevel.entity.MediaEntity).\n Expected:\n" + _infoMediaEntity + "\n Found:\n" + _existingMediaEntity
                        ) : new RoomOpenHelper.ValidationResult(true, null);
                    }
                },
                "c25ef7fe9cf095ec8ff096dc741fe974",
                "9932500f6e6315c8a03ffac78a943302"
        );
        Context context = config.context;
        String name = config.name;
        // A configuration without a context cannot build an open helper, so it is rejected with an
        // exception.
        if (context == null) {

            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            // The callback reaches SQLite only through the factory chosen in the configuration, so
            // a custom factory still gets the same create, open and migrate steps.
            SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, name, _openCallback, false, false);
            return config.sqliteOpenHelperFactory.create(configuration);
        }
    }

    /**
     * Empties MediaEntity in one transaction, then checkpoints the log and, outside a transaction,
     * compacts the file.
     */
    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed; deleting and
        // vacuuming can block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete commits only after setTransactionSuccessful; if execSQL throws,
            // endTransaction rolls it back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `MediaEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint sits in finally, so it runs even after a failed delete and writes the
            // log back into the main file.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * MediaDao needs no type converters, so its entry maps to an empty list.
     */
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(MediaDao.class, Collections.emptyList());

        return map;
    }

    public MediaDao mediaDao() {
        // Fast path without locking once the DAO exists; the null check is repeated inside the
        // lock, so two threads racing here still create only one MediaDaoImpl.
        if (this.mediaDao != null) {
            return this.mediaDao;
        } else {
            MediaDao dao;
            synchronized (this) {
                if (this.mediaDao == null) {
                    this.mediaDao = new MediaDaoImpl(this);
                }

                dao = this.mediaDao;

            }

            return dao;
        }
    }
}
