/*
 * Passes its arguments straight to AppNet.instance.loadItems in the same order, so paging and null
 * results follow that call.
 */
package repository

import app.model.MediaEntity
import net.AppNet

/**
 * The wallpaper pages of a category, from the same backend client as the grid. Null on failure.
 */
object WallpaperRepository {
    suspend fun getList(id: Int, isAll: Int, page: Int, style: Int): List<MediaEntity>? =
        AppNet.instance.loadItems(id, isAll, page, style)
}
