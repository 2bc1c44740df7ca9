/*
 * One client per process, reached through instance, turns each load call into a path under baseUrl
 * plus the Gson type of the expected result. fetch runs the blocking call on IO, reads the body as
 * an Entity of that type and returns its result field.
 */
package net

import app.ad.config.AdConfigEntity
import app.ad.config.AdConfigEntity2
import app.model.BannerEntity
import app.model.Entity
import app.model.MediaEntity
import app.model.TypeEntity
import app.settings.UrlFileNameGenerator
import com.common.ads.entity.AdHolderEntity
import com.elrevel.hd.live.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.lang.reflect.Type

/**
 * The app's client of its backend: GET requests on OkHttp, answers unwrapped from the
 * [Entity] envelope with Gson. Every call runs on the IO dispatcher and gives null on any failure.
 */
class AppNet {
    private val client = OkHttpClient()
    private val gson = Gson()

    /** The backend's address, from the `base_url` setting. */
    private val baseUrl: String by lazy { UrlFileNameGenerator.application.getString(R.string.base_url) }

    suspend fun loadTypes(style: Int): List<TypeEntity>? =
        fetch("types?style=$style", listOf(TypeEntity::class.java))

    /**
     * Id 3, isAll 0, page 2 and style 1 give the path items?id=3&isAll=0&page=2&style=1.
     */
    suspend fun loadItems(id: Int, isAll: Int, page: Int, style: Int): List<MediaEntity>? =
        fetch("items?id=$id&isAll=$isAll&page=$page&style=$style", listOf(MediaEntity::class.java))

    suspend fun loadBanner(): List<BannerEntity>? = fetch("banners", listOf(BannerEntity::class.java))

    suspend fun loadAdHolder(): AdHolderEntity? = fetch("ad/holder", AdHolderEntity::class.java)

    /** The configuration comes as strings and is converted with [AdConfigEntity2.toInt]. */
    suspend fun loadAdConfig(): AdConfigEntity? =
        fetch<AdConfigEntity2>("ad/config", AdConfigEntity2::class.java)?.let { runCatching { it.toInt() }.getOrNull() }

    suspend fun <T> fetch(path: String, type: Type): T? = withContext(Dispatchers.IO) {
        try {
            // baseUrl and path are joined by plain concatenation, so baseUrl must end with a slash
            // for paths such as banners to resolve.
            client.newCall(Request.Builder().url(baseUrl + path).build()).execute().use { response ->
                if (!response.isSuccessful) return@use null
                // The type is built at run time, e.g. Entity<List<TypeEntity>> for loadTypes,
                // since T itself is erased.
                val entity: Entity<T>? = gson.fromJson(response.body!!.charStream(),
                    TypeToken.getParameterized(Entity::class.java, type).type)
                // An empty body makes fromJson return null, which also ends as null.
                entity?.result
            }
        } catch (e: Exception) {
            // Network, HTTP and parse errors all collapse to null, so callers cannot tell them
            // apart.
            null
        }
    }

    private fun listOf(element: Class<*>): Type = TypeToken.getParameterized(List::class.java, element).type

    companion object {
        @JvmStatic
        val instance: AppNet by lazy { AppNet() }
    }
}
