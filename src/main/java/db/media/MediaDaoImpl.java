/*
 * Maps MediaEntity objects to and from the MediaEntity table of a Room database. The constructor
 * builds two statement adapters on the shared database: one binds all fourteen columns for an
 * insert-or-replace, and the other binds only the id for a delete. insert() and delete() run those
 * statements inside a transaction on that database and assert they are off the main thread.
 * getAll() runs SELECT * once and maps each row by column name. observeAll() wraps the same query
 * and mapping in a Callable that it hands to the invalidation tracker, so the returned LiveData is
 * refilled when the MediaEntity table changes.
 */
package db.media;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.MediaEntity;

/**
 * Room-style DAO over the MediaEntity table. Each write runs between beginTransaction() and
 * endTransaction(), and each read
 * maps rows by column name.
 */
public final class MediaDaoImpl implements MediaDao {

    /**
     * Shared by every method, and both adapters are built on it, so all reads and writes go
     * through this one database.
     */
    public final RoomDatabase database;
    /**
     * Built once in the constructor and reused by every insert() call.
     */
    public final EntityInsertionAdapter<MediaEntity> insertionAdapter;
    /**
     * Supplies the reusable DELETE statement that delete() acquires and releases.
     */
    public final EntityDeletionOrUpdateAdapter<MediaEntity> deletionAdapter;

    /**
     * Only builds the two adapters and runs no SQL itself.
     */
    public MediaDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<MediaEntity>(database) {
            public String createQuery() {
                // OR REPLACE means an insert whose id already exists overwrites that row instead
                // of failing. The column order here fixes the 1-based parameter indexes bound in
                // bind(), so both must change together.
                return "INSERT OR REPLACE INTO `MediaEntity` (`id`,`imgUrl`,`style`,`thumbUrl`,`typeId`,`typeName`,`useLimit`,`useNum`,`useNumFake`,`videoCover`,`videoCoverThumb`,`videoIntroduce`,`videoPath`,`needReward`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Parameters 1 to 14 follow the column list above. Nullable string fields go through
            // bindNull(n) when null and through bindString(n, value) otherwise. Numeric fields are
            // always bound with bindLong.
            public void bind(SupportSQLiteStatement statement, MediaEntity media) {
                // Parameter 1 is the primary key. Because the query is OR REPLACE, an entity whose
                // id matches a stored row replaces that whole row.
                statement.bindLong(1, media.getId());
                if (media.getImgUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, media.getImgUrl());
                }

                // Numeric columns are never bound as NULL, so whatever the getter returns is
                // stored.
                statement.bindLong(3, media.getStyle());
                if (media.getThumbUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, media.getThumbUrl());
                }

                statement.bindLong(5, media.getTypeId());
                if (media.getTypeName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, media.getTypeName());
                }

                statement.bindLong(7, media.getUseLimit());
                if (media.getUseNum() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, media.getUseNum());
                }

                if (media.getUseNumFake() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, media.getUseNumFake());
                }

                if (media.getVideoCover() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, media.getVideoCover());
                }

                if (media.getVideoCoverThumb() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, media.getVideoCoverThumb());
                }

                if (media.getVideoIntroduce() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, media.getVideoIntroduce());
                }

                if (media.getVideoPath() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, media.getVideoPath());
                }

                // Parameter 14 closes the list. Adding a column means extending the column list,
                // the placeholder count and this binding sequence together.
                statement.bindLong(14, media.getNeedReward());
            }
        };
        // Rows are matched by id alone, so the entity's other fields have no effect on which row
        // is deleted.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<MediaEntity>(database) {
            public String createQuery() {
                return "DELETE FROM `MediaEntity` WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, MediaEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
    }

    /**
     * Unlike the write methods, this method has no main-thread assertion. An empty table yields an
     * empty list, not null.
     */
    public List<MediaEntity> getAll() {
        // The second argument is 0 because the query has no placeholders to bind.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM MediaEntity", 0);
        this.database.assertNotSuspendingTransaction();
        // The null argument passes no cancellation signal, so the query runs to completion.
        Cursor cursor = DBUtil.query(this.database, statement, false, null);

        try {
            // Looking columns up by name makes the mapping independent of the order in which
            // SELECT * returns them. If a column is absent, getColumnIndexOrThrow throws and no
            // list is returned.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int imgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
            int styleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "style");
            int thumbUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbUrl");
            int typeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeId");
            int typeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeName");
            int useLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "useLimit");
            int useNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "useNum");
            int useNumFakeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "useNumFake");
            int videoCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoCover");
            int videoCoverThumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoCoverThumb");
            int videoIntroduceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoIntroduce");
            int videoPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoPath");
            int needRewardIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needReward");
            // The list is presized to the row count, so three rows give an initial capacity of 3.
            List<MediaEntity> list = new ArrayList<>(cursor.getCount());

            while(cursor.moveToNext()) {
                // Arguments must follow the MediaEntity constructor's parameter order. String
                // columns are checked with isNull so that SQL NULL becomes Java null, matching the
                // bindNull path in bind().
                MediaEntity mediaEntity = new MediaEntity(
                        cursor.getInt(idIndex),
                        cursor.isNull(imgUrlIndex) ? null : cursor.getString(imgUrlIndex),
                        cursor.getInt(styleIndex),
                        cursor.isNull(thumbUrlIndex) ? null : cursor.getString(thumbUrlIndex),
                        cursor.getInt(typeIdIndex),
                        cursor.isNull(typeNameIndex) ? null : cursor.getString(typeNameIndex),
                        cursor.getInt(useLimitIndex),
                        cursor.isNull(useNumIndex) ? null : cursor.getString(useNumIndex),
                        cursor.isNull(useNumFakeIndex) ? null : cursor.getString(useNumFakeIndex),
                        cursor.isNull(videoCoverIndex) ? null : cursor.getString(videoCoverIndex),
                        cursor.isNull(videoCoverThumbIndex) ? null : cursor.getString(videoCoverThumbIndex),
                        cursor.isNull(videoIntroduceIndex) ? null : cursor.getString(videoIntroduceIndex),
                        cursor.isNull(videoPathIndex) ? null : cursor.getString(videoPathIndex),
                        cursor.getInt(needRewardIndex)
                );
                list.add(mediaEntity);
            }

            return list;
        } finally {
            // Both the cursor and the pooled query are freed in finally, so an exception from a
            // missing column still closes the cursor and releases the query.
            cursor.close();
            statement.release();
        }
    }


    /**
     * If no row has the entity's id, the statement affects zero rows and the method returns
     * normally. The affected-row count from executeUpdateDelete() is not used.
     */
    public void delete(MediaEntity mediaEntity) {
        // Room throws here if the call is made inside a suspending transaction, or on the main
        // thread unless the database allows main-thread queries.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        // Everything up to endTransaction() happens inside the transaction.
        // setTransactionSuccessful() is reached only after the statement has run without throwing.
        this.database.beginTransaction();

        try {
            // The adapter hands out a shared statement, and every path below returns it with
            // release() so later delete() calls can reuse it.
            SupportSQLiteStatement stmt = this.deletionAdapter.acquire();

            try {
                // The id is bound here directly at index 1, the same binding the adapter's bind()
                // performs.
                stmt.bindLong(1, mediaEntity.getId());
                stmt.executeUpdateDelete();
            } catch (Throwable e) {
                // A failed statement is handed back through release() before the error is rethrown,
                // so the adapter is not left holding it.
                this.deletionAdapter.release(stmt);
                throw e;
            }
            // release the shared statement
            this.deletionAdapter.release(stmt);

            // If an exception skips this call, endTransaction() rolls the delete back instead of
            // committing it.
            this.database.setTransactionSuccessful();
        } finally {
            // Runs on every path, committing only when the transaction was marked successful.
            this.database.endTransaction();
        }

    }

    /**
     * Returns the value executeInsert() gives for the executed insert. If the insert throws, nothing
     * is returned and endTransaction() still runs.
     */
    public long insert(MediaEntity mediaEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        // Follows the same transaction pattern as delete(), so a failed insert is rolled back.
        this.database.beginTransaction();

        long rowId;
        try {
            // Binds the entity to the shared statement, runs the insert and hands the statement
            // back, also when the insert throws. rowId is assigned only on this path, so it is
            // always set when the method reaches its return.
            rowId = this.insertionAdapter.insertAndReturnId(mediaEntity);

            // It is reached only when insertAndReturnId() returned normally.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        // With OR REPLACE, a replaced row is deleted and inserted again, so the returned id refers
        // to the newly written row.
        return rowId;
    }

    /**
     * The query object is acquired once and reused by every rerun of the callable, so it is not
     * released after each read.
     */
    @Override
    public LiveData<List<MediaEntity>> observeAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MediaEntity", 0);

        // The tracker decides when the callable reruns, based on writes to the listed tables.
        InvalidationTracker tracker = this.database.getInvalidationTracker();
        // Only MediaEntity is listed, so writes to other tables never trigger a refresh of this
        // LiveData.
        String[] tableNames = new String[]{"MediaEntity"};

        // Passed to createLiveData() with false, meaning each rerun of this query happens outside
        // a transaction.
        Callable<List<MediaEntity>> callable = new Callable<List<MediaEntity>>() {
            @Override
            public List<MediaEntity> call() throws Exception {
                // It runs on whatever thread the LiveData uses to call the callable, and it has no
                // thread assertions of its own.
                Cursor cursor = DBUtil.query(MediaDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int imgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
                    int styleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "style");
                    int thumbUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbUrl");
                    int typeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeId");
                    int typeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeName");
                    int useLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "useLimit");
                    int useNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "useNum");
                    int useNumFakeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "useNumFake");
                    int videoCoverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoCover");
                    int videoCoverThumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoCoverThumb");
                    int videoIntroduceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoIntroduce");
                    int videoPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoPath");
                    int needRewardIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needReward");

                    // Uses the same column mapping as getAll(), so a schema change must update
                    // both methods and bind().
                    List<MediaEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        MediaEntity mediaEntity = new MediaEntity(
                                cursor.getInt(idIndex),
                                cursor.isNull(imgUrlIndex) ? null : cursor.getString(imgUrlIndex),
                                cursor.getInt(styleIndex),
                                cursor.isNull(thumbUrlIndex) ? null : cursor.getString(thumbUrlIndex),
                                cursor.getInt(typeIdIndex),
                                cursor.isNull(typeNameIndex) ? null : cursor.getString(typeNameIndex),
                                cursor.getInt(useLimitIndex),
                                cursor.isNull(useNumIndex) ? null : cursor.getString(useNumIndex),
                                cursor.isNull(useNumFakeIndex) ? null : cursor.getString(useNumFakeIndex),
                                cursor.isNull(videoCoverIndex) ? null : cursor.getString(videoCoverIndex),
                                cursor.isNull(videoCoverThumbIndex) ? null : cursor.getString(videoCoverThumbIndex),
                                cursor.isNull(videoIntroduceIndex) ? null : cursor.getString(videoIntroduceIndex),
                                cursor.isNull(videoPathIndex) ? null : cursor.getString(videoPathIndex),
                                cursor.getInt(needRewardIndex)
                        );
                        result.add(mediaEntity);
                    }
                    return result;
                } finally {
                    // Only the cursor is closed here, because the query has to survive for later
                    // reruns.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is released only when the callable itself is finalized.
                query.release();
            }
        };

        // The tracker checks that every observed table is known to it, and the LiveData's value
        // comes from the callable above.
        return tracker.createLiveData(tableNames, false, callable);
    }


}
