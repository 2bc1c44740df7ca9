/*
 * Tests the Room database DB: its dao's replace, delete and observe behaviour, the create callback
 * on a new file, and the migration from version 1, which adds needReward. Version-1 files are
 * written with plain SQLite at Room's path before Room opens them.
 */
package com.elrevel.hd.elrevel.db

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.model.MediaEntity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DBTest {
    private val app = RuntimeEnvironment.getApplication()
    private val io = Executors.newSingleThreadExecutor()
    /**
     * Room refuses queries on the main thread, so off runs each block on one background thread and
     * waits for its result.
     */
    private fun <T> off(block: () -> T): T = io.submit(Callable(block)).get()
    private fun entity(id: Int, name: String, reward: Int = 1) =
        MediaEntity(id, "i", 2, "t", 1, name, 0, "1", "2", "c", "ct", "v", "p", reward)

    private fun open(name: String): DB = Room.databaseBuilder(app, DB::class.java, name).addMigrations(DB.migration1to2).build()

    /** A version-1 file: MediaEntity without needReward, holding one row. */
    private fun versionOne(name: String, columns: String) {
        // The databases directory may not exist yet in a fresh app, hence mkdirs.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(name).apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE MediaEntity ($columns, PRIMARY KEY(`id`))")
            it.execSQL("INSERT INTO MediaEntity VALUES (7,'i',2,'t',1,'old',0,'1','2','c','ct','v','p')")
            // Version 1 makes Room run migration1to2 on opening.
            it.version = 1
        }
    }

    /**
     * Short forms expand to Room's column style, e.g. "id I" becomes "`id` INTEGER NOT NULL".
     */
    private val v1 = ("id I,imgUrl T,style I,thumbUrl T,typeId I,typeName T,useLimit I,useNum T,useNumFake T," +
        "videoCover T,videoCoverThumb T,videoIntroduce T,videoPath T").split(",")
        .joinToString { val (n, t) = it.split(" "); "`$n` ${if (t == "I") "INTEGER" else "TEXT"} NOT NULL" }

    @Test
    fun daoInsertsReplacesObservesAndDeletes() {
        val dao = open("dao.db").mediaDao()
        val seen = mutableListOf<List<MediaEntity>>()
        dao.observeAll().observeForever { seen += it }
        // A second insert with id 1 replaces the first row.
        off { dao.insert(entity(1, "a")); dao.insert(entity(2, "b")); dao.insert(entity(1, "a2")) }
        assertEquals(listOf(entity(1, "a2"), entity(2, "b")), off { dao.all })
        // Delete matches by primary key only, so the differing name still removes row 2.
        off { dao.delete(entity(2, "other fields")) }
        assertEquals(listOf(entity(1, "a2")), off { dao.all })
        val end = System.currentTimeMillis() + 5000
        // The LiveData delivers on the main looper after its own background query, so the test
        // polls for up to 5 seconds.
        while (seen.lastOrNull() != listOf(entity(1, "a2")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf(entity(1, "a2")), seen.last())
        assertThrows(IllegalStateException::class.java) { dao.all }
    }

    @Test
    fun aNewFileRunsTheCreateCallback() {
        var created = 0
        val db = Room.databaseBuilder(app, DB::class.java, "new.db").addCallback(object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                created++
            }
        }).build()
        // build opens nothing; the first query creates the file and runs onCreate once.
        off { db.mediaDao().all }
        assertEquals(1, created)
    }

    @Test
    fun migratesAVersionOneFileAndRejectsAWrongSchema() {
        versionOne("MediaDB", v1)
        // DatabaseBuilder opens the file written as "MediaDB", and the migrated row reads back
        // with 0 in needReward.
        assertEquals(listOf(entity(7, "old", 0)), off { DatabaseBuilder.INSTANCE.invoke().mediaDao().all })

        versionOne("bad.db", v1.replaceFirst("`imgUrl` TEXT NOT NULL", "`imgUrl` TEXT"))
        // A nullable imgUrl differs from the schema Room expects, so validation after the
        // migration fails, and the future wraps that error in ExecutionException.
        val e = assertThrows(ExecutionException::class.java) { off { open("bad.db").openHelper.writableDatabase } }
        assertTrue(e.cause!!.message!!.startsWith("Migration didn't properly handle"))
    }
}
