package db.media;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import l1.EntityDeletionOrUpdateAdapter;
import l1.EntityInsertionAdapter;
import l1.InvalidationTracker;
import l1.RoomDatabase;
import l1.RoomSQLiteQuery;
import l1.RoomTrackingLiveData;

import n1.CursorUtil;
import n1.DBUtil;

import p1.SupportSQLiteStatement;

import d3.b_2;

import util.StringUtil;

import app.model.MediaEntity;

/**
 * Room-style DAO over the MediaEntity table. Each write runs between g() and h(), and each read
 * maps rows by column name.
 */
public final class MediaDaoImpl implements MediaDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<MediaEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<MediaEntity> deletionAdapter;

    public MediaDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            public String c() {
                // OR REPLACE means an insert whose id already exists overwrites that row instead
                // of failing. The column order here fixes the 1-based parameter indexes bound in
                // e(), so both must change together.
                return "INSERT OR REPLACE INTO `MediaEntity` (`id`,`imgUrl`,`style`,`thumbUrl`,`typeId`,`typeName`,`useLimit`,`useNum`,`useNumFake`,`videoCover`,`videoCoverThumb`,`videoIntroduce`,`videoPath`,`needReward`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Parameters 1 to 14 follow the column list above. Nullable string fields go through
            // i(n) when null and through e(n, value) otherwise. Numeric fields are always bound
            // with Q.
            public void e(SupportSQLiteStatement statement, Object object) {
                MediaEntity media = (MediaEntity) object;
                statement.Q(1, media.getId());
                if (media.getImgUrl() == null) {
                    statement.i(2);
                } else {
                    statement.e(2, media.getImgUrl());
                }

                statement.Q(3, media.getStyle());
                if (media.getThumbUrl() == null) {
                    statement.i(4);
                } else {
                    statement.e(4, media.getThumbUrl());
                }

                statement.Q(5, media.getTypeId());
                if (media.getTypeName() == null) {
                    statement.i(6);
                } else {
                    statement.e(6, media.getTypeName());
                }

                statement.Q(7, media.getUseLimit());
                // useNum and useNumFake are strings, not numbers, and they are read back with
                // getString.
                if (media.getUseNum() == null) {
                    statement.i(8);
                } else {
                    statement.e(8, media.getUseNum());
                }

                if (media.getUseNumFake() == null) {
                    statement.i(9);
                } else {
                    statement.e(9, media.getUseNumFake());
                }

                if (media.getVideoCover() == null) {
                    statement.i(10);
                } else {
                    statement.e(10, media.getVideoCover());
                }

                if (media.getVideoCoverThumb() == null) {
                    statement.i(11);
                } else {
                    statement.e(11, media.getVideoCoverThumb());
                }

                if (media.getVideoIntroduce() == null) {
                    statement.i(12);
                } else {
                    statement.e(12, media.getVideoIntroduce());
                }

                if (media.getVideoPath() == null) {
                    statement.i(13);
                } else {
                    statement.e(13, media.getVideoPath());
                }

                statement.Q(14, media.getNeedReward());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<MediaEntity>(database) {
            public String c() {
                // Only id is matched, so the entity's other fields have no effect on which row is
                // removed.
                return "DELETE FROM `MediaEntity` WHERE `id` = ?";
            }
        };
    }

    /**
     * Reads every row in table order. An empty table gives an empty list, never null.
     */
    public List<MediaEntity> getAll() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.d("SELECT * FROM MediaEntity", 0);
        this.database.b();
        Cursor cursor = DBUtil.b(this.database, statement, false, null);

        try {
            // Indexes are looked up once by column name, so the column order that SELECT * returns
            // does not matter to the mapping.
            int idIndex = CursorUtil.a(cursor, "id");
            int imgUrlIndex = CursorUtil.a(cursor, "imgUrl");
            int styleIndex = CursorUtil.a(cursor, "style");
            int thumbUrlIndex = CursorUtil.a(cursor, "thumbUrl");
            int typeIdIndex = CursorUtil.a(cursor, "typeId");
            int typeNameIndex = CursorUtil.a(cursor, "typeName");
            int useLimitIndex = CursorUtil.a(cursor, "useLimit");
            int useNumIndex = CursorUtil.a(cursor, "useNum");
            int useNumFakeIndex = CursorUtil.a(cursor, "useNumFake");
            int videoCoverIndex = CursorUtil.a(cursor, "videoCover");
            int videoCoverThumbIndex = CursorUtil.a(cursor, "videoCoverThumb");
            int videoIntroduceIndex = CursorUtil.a(cursor, "videoIntroduce");
            int videoPathIndex = CursorUtil.a(cursor, "videoPath");
            int needRewardIndex = CursorUtil.a(cursor, "needReward");
            // The list is presized from the row count, so it does not grow while rows are added.
            List<MediaEntity> list = new ArrayList<>(cursor.getCount());

            while(cursor.moveToNext()) {
                // The argument order must match MediaEntity's constructor. Nullable string columns
                // map SQL NULL to null, not to an empty string.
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
            // Runs even when mapping throws, so neither the cursor nor the query is left open.
            cursor.close();
            statement.release();
        }
    }


    public void delete(MediaEntity mediaEntity) {
        this.database.b();
        RoomDatabase db = this.database;
        db.a();
        // Everything up to h() happens inside the g()/h() bracket. l() is reached only after the
        // statement has run without throwing.
        db.g();

        try {
            EntityDeletionOrUpdateAdapter<MediaEntity> adapter = this.deletionAdapter;
            SupportSQLiteStatement stmt = adapter.a();

            try {
                stmt.Q(1, mediaEntity.getId());
                stmt.y();
            } catch (Throwable e) {
                // A failed statement is handed back through d() before the error is rethrown, so
                // the adapter is not left holding it.
                adapter.d(stmt);
                throw e;
            }
            // release the shared statement
            if (stmt == adapter.c) {
                adapter.a.set(false);
            }

            this.database.l();
        } finally {
            this.database.h();
        }

    }

    /**
     * Returns the value c0() gives for the executed insert. If the insert throws, nothing is
     * returned and h() still runs.
     */
    public long insert(MediaEntity mediaEntity) {
        this.database.b();
        RoomDatabase db = this.database;
        db.a();
        db.g();

        long rowId;
        try {
            EntityInsertionAdapter<MediaEntity> adapter = this.insertionAdapter;
            SupportSQLiteStatement stmt = adapter.a();

            try {
                adapter.e(stmt, mediaEntity);
                // rowId is assigned only on this path, so it is always set when the method reaches
                // its return.
                rowId = stmt.c0();
            } catch (Throwable e) {
                adapter.d(stmt);
                throw e;
            }
            // release the shared statement
            if (stmt == adapter.c) {
                adapter.a.set(false);
            }

            this.database.l();
        } finally {
            this.database.h();
        }

        return rowId;
    }

    @Override
    public LiveData<List<MediaEntity>> observeAll() {
        // The callable re-runs this query each time, so it is released only in finalize and not
        // after each run.
        RoomSQLiteQuery query = RoomSQLiteQuery.d("SELECT * FROM MediaEntity", 0);

        InvalidationTracker tracker = this.database.e;
        String[] tableNames = new String[]{"MediaEntity"};

        Callable<List<MediaEntity>> callable = new Callable<List<MediaEntity>>() {
            @Override
            public List<MediaEntity> call() throws Exception {
                // Only the cursor is closed per run. The query object stays alive for later runs.
                Cursor cursor = DBUtil.b(MediaDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.a(cursor, "id");
                    int imgUrlIndex = CursorUtil.a(cursor, "imgUrl");
                    int styleIndex = CursorUtil.a(cursor, "style");
                    int thumbUrlIndex = CursorUtil.a(cursor, "thumbUrl");
                    int typeIdIndex = CursorUtil.a(cursor, "typeId");
                    int typeNameIndex = CursorUtil.a(cursor, "typeName");
                    int useLimitIndex = CursorUtil.a(cursor, "useLimit");
                    int useNumIndex = CursorUtil.a(cursor, "useNum");
                    int useNumFakeIndex = CursorUtil.a(cursor, "useNumFake");
                    int videoCoverIndex = CursorUtil.a(cursor, "videoCover");
                    int videoCoverThumbIndex = CursorUtil.a(cursor, "videoCoverThumb");
                    int videoIntroduceIndex = CursorUtil.a(cursor, "videoIntroduce");
                    int videoPathIndex = CursorUtil.a(cursor, "videoPath");
                    int needRewardIndex = CursorUtil.a(cursor, "needReward");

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
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        };

        b_2 container = tracker.i;
        // The names are resolved by the tracker first, and each result must be a table it knows.
        String[] resolvedNames = tracker.d(tableNames);
        // every observed table must be known to the invalidation tracker
        for (String name : resolvedNames) {
            // Locale.US keeps the lowercasing independent of the device locale, so names with "I"
            // still match their lowercase keys.
            if (!tracker.a.containsKey(name.toLowerCase(Locale.US))) {
                // An unknown table fails here, before any LiveData is built.
                throw new IllegalArgumentException(StringUtil.concat("There is no table with name ", name));
            }
        }
        // The resolved names are the tables this LiveData tracks, and its value comes from the
        // callable above.
        return new RoomTrackingLiveData<>((RoomDatabase) container.b, container, false, callable, resolvedNames);
    }


}
