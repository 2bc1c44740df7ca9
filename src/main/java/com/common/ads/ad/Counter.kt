/*
 * Keeps ad statistics in memory, keyed "position:platform", and saves them with Java serialization
 * to a file in the external cache directory. create hands out a StatisticListener tied to one map
 * entry, which the ad classes call as requests, loads, shows and clicks happen. isFbAdAvailable
 * and isGgAdAvailable sum those entries per platform and compare them with configurable caps. load
 * replaces the whole map, so it has to run before create; listeners created earlier keep updating
 * entries that are no longer in the map.
 */
package com.common.ads.ad

import android.content.Context
import okhttp3.OkHttpClient
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.ObjectStreamClass
import java.security.KeyStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object Counter {

    const val Facebook = "FB"
    const val Google = "GG"

    /**
     * The unsuffixed pair caps Google and the _fb pair caps Facebook. At Int.MAX_VALUE the
     * availability checks cannot fail until a caller lowers these values.
     */
    var show_count_max = Int.MAX_VALUE
    var click_count_max = Int.MAX_VALUE
    var show_count_max_fb = Int.MAX_VALUE
    var click_count_max_fb = Int.MAX_VALUE

    var counter = mutableMapOf<String, AdData>()
    var date: Int = now()



    /**
     * Initializing with a null KeyStore makes the factory use the platform's default trust store.
     * Its first trust manager is then paired with SSL.INSTANCE's socket factory for the client.
     */
    val trustManagerFactory: TrustManagerFactory =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }


    val trustManager: X509TrustManager =
        trustManagerFactory.trustManagers[0] as X509TrustManager

    val hostnameVerifier: HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()

    val client: OkHttpClient = OkHttpClient.Builder().apply {
        sslSocketFactory(SSL.INSTANCE.sslSocketFactory, trustManager)
        hostnameVerifier(this@Counter.hostnameVerifier)
    }.build()

    fun create(position: String, platform: String): StatisticListener {
        var data = counter["$position:$platform"]
        if (data == null) {
            data = AdData(
                position,
                platform,
                0, 0, 0, 0
            )
            counter["$position:$platform"] = data
        }
        return object : StatisticListener {
            /**
             * The flag is kept per listener, so repeated onRequest calls count a single request;
             * for example, an ad that calls load three times adds 1 to request.
             */
            private var isOnRequest = false

            override fun onRequest() {
                if (isOnRequest) return
                data.request++;isOnRequest = true
            }

            override fun onLoad() {
                data.load++
            }

            override fun onShow() {
                data.show++
            }

            override fun onClick() {
                data.click++
            }
        }
    }

    fun isFbAdAvailable(): Boolean {
        // Sums show and click over every key containing "FB". For example, shows of 3 and 4 at two
        // positions give 7, which turns Facebook ads off once show_count_max_fb is 7 or less.
        val show =
            counter.filter { it.key.contains(Facebook) }.toList().sumOf { it.second.show }
        if (show >= show_count_max_fb) return false
        val click =
            counter.filter { it.key.contains(Facebook) }.toList().sumOf { it.second.click }
        if (click >= click_count_max_fb) return false
        return true
    }

    fun isGgAdAvailable(): Boolean {
        val show =
            counter.filter { it.key.contains(Google) }.toList().sumOf { it.second.show }
        if (show >= show_count_max) return false
        val click =
            counter.filter { it.key.contains(Google) }.toList().sumOf { it.second.click }
        if (click >= click_count_max) return false
        return true
    }

    /**
     * Formats the current time as yyyyMMdd and parses it, giving an eight-digit number that grows
     * from day to day.
     */
    fun now(): Int {
        val time = Calendar.getInstance().timeInMillis
        val format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val date = format.format(time)
        return date.toInt()
    }

    fun save(context: Context) {
        val file = File(context.externalCacheDir, "AdData")
        ObjectOutputStream(FileOutputStream(file)).use {
            it.writeObject(Pair(date, counter))
        }
    }

    fun load(context: Context) {
        val file = File(context.externalCacheDir, "AdData")
        if (!file.exists()) return
        val input = object : ObjectInputStream(FileInputStream(file)) {
            override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                // Only the listed classes may be deserialized. Any other class aborts load with
                // InvalidClassException, and date and counter stay as they were.
                if (desc.name !in storedClassNames) {
                    throw InvalidClassException(desc.name, "Unexpected class in AdData")
                }
                return super.resolveClass(desc)
            }
        }
        val pair = input.use { it.readObject() } as Pair<Int, Map<String, AdData>>?
        if (pair != null) {
            date = pair.first
            @Suppress("UNCHECKED_CAST")
            counter = pair.second as MutableMap<String, AdData>
        }
    }

    private val storedClassNames = setOf(
        Pair::class.java.name,
        LinkedHashMap::class.java.name,
        HashMap::class.java.name,
        Int::class.javaObjectType.name,
        Number::class.java.name,
        String::class.java.name,
        AdData::class.java.name
    )

    fun reset(context: Context) {
        counter = mutableMapOf()
        date = now()
        save(context)
    }
}
