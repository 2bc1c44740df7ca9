/*
 * Runs a blocking OkHttp request on the calling thread, so start belongs on a worker thread, and
 * hands the outcome to observers through postValue from there.
 */
package download

import androidx.lifecycle.MutableLiveData
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.OutputStream

/**
 * Downloads url into out over HTTP. start() blocks; result then holds true when the whole body was
 * written, false on any failure. The stream is closed either way.
 */
class Downloader(private val url: String, private val out: OutputStream) {
    val result = MutableLiveData<Boolean>()

    fun start() {
        // An error code returns false from the inner use without writing, the outer use still
        // closes out, and any thrown exception becomes false.
        val success = try {
            out.use { stream ->
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) return@use false
                    response.body!!.byteStream().copyTo(stream)
                    true
                }
            }
        } catch (e: Exception) {
            false
        }
        result.postValue(success)
    }

    companion object {
        private val client = OkHttpClient()
    }
}
