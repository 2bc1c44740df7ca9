/*
 * initHeartState does a blocking DAO read, fills a concurrent set and publishes it in one volatile
 * write, so readers see either null or the full set.
 */
package state

import com.elrevel.hd.elrevel.db.DB
import java.util.Collections

/**
 * The ids of the favourite wallpapers, loaded from the database. Changed on IO, read on Main.
 */
class HeartState {
    @Volatile
    var ids: MutableCollection<Int>? = null

    fun initHeartState() {
        val set = Collections.newSetFromMap(java.util.concurrent.ConcurrentHashMap<Int, Boolean>())
        DB.getDatabase().mediaDao().all.mapTo(set) { it.id }
        ids = set
    }
}
