package com.elrevel.hd.elrevel.db

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.room.Room
import app.model.MediaEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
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
    private fun <T> off(block: () -> T): T = io.submit(Callable(block)).get()
    private fun entity(id: Int, name: String) =
        MediaEntity(id, "i$id", 2, "t", 1, name, 0, "1", "2", "c", "ct", "v", "p", 1)

    private fun open(name: String): DB =
        Room.databaseBuilder(app, DB::class.java, name).addMigrations(DB.migration1to2).build()

    /** A version-1 file: MediaEntity without needReward. */
    private fun versionOne(name: String, columns: String) {
        val file = app.getDatabasePath(name).apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE MediaEntity ($columns)")
            it.execSQL("INSERT INTO MediaEntity VALUES (7,'i',2,'t',1,'old',0,'1','2','c','ct','v','p')")
            it.version = 1
        }
    }

    private val v1Columns = "`id` INTEGER NOT NULL, `imgUrl` TEXT NOT NULL, `style` INTEGER NOT NULL, " +
        "`thumbUrl` TEXT NOT NULL, `typeId` INTEGER NOT NULL, `typeName` TEXT NOT NULL, `useLimit` INTEGER NOT NULL, " +
        "`useNum` TEXT NOT NULL, `useNumFake` TEXT NOT NULL, `videoCover` TEXT NOT NULL, `videoCoverThumb` TEXT NOT NULL, " +
        "`videoIntroduce` TEXT NOT NULL, `videoPath` TEXT NOT NULL, PRIMARY KEY(`id`)"

    @Test
    fun daoInsertsReplacesObservesAndDeletes() {
        val dao = open("dao.db").mediaDao()
        val seen = mutableListOf<List<MediaEntity>>()
        dao.observeAll().observeForever { seen += it }
        off { dao.insert(entity(1, "a")); dao.insert(entity(2, "b")); dao.insert(entity(1, "a2")) }
        assertEquals(listOf(entity(1, "a2"), entity(2, "b")), off { dao.all })
        off { dao.delete(entity(2, "other fields")) }
        assertEquals(listOf(entity(1, "a2")), off { dao.all })
        val end = System.currentTimeMillis() + 5000
        while (seen.lastOrNull() != listOf(entity(1, "a2")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf(entity(1, "a2")), seen.last())
        assertThrows(IllegalStateException::class.java) { dao.all }
    }

    @Test
    fun migratesAVersionOneFileAndRejectsAWrongSchema() {
        versionOne("v1.db", v1Columns)
        val dao = open("v1.db").mediaDao()
        assertEquals(listOf(MediaEntity(7, "i", 2, "t", 1, "old", 0, "1", "2", "c", "ct", "v", "p", 0)), off { dao.all })

        versionOne("bad.db", "`id` INTEGER NOT NULL, `imgUrl` TEXT, `style` INTEGER NOT NULL, " + v1Columns.substringAfter("`style` INTEGER NOT NULL, "))
        val bad = open("bad.db")
        val e = assertThrows(ExecutionException::class.java) { off { bad.openHelper.writableDatabase } }
        assertTrue(e.cause is IllegalStateException && e.cause!!.message!!.contains("Migration didn't properly handle"))
    }
}
