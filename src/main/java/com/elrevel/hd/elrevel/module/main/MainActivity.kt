/*
 * Hosts three tab fragments in one container. It adds them once, tagged tab0 to tab2, and switches
 * between them with show and hide, so none is destroyed. onCreate also makes sure the native ad
 * list exists. When selectAd yields a main native placement, it loads one native ad whose callback
 * holds that ad.
 */
package com.elrevel.hd.elrevel.module.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.home.FavoritesFragment
import app.home.HomeFragment2
import app.home.NativeAdCallback
import app.home.NativeAdStore
import app.home.WallpaperFragment
import com.common.ads.Ad
import com.common.ads.WallNativeAdFactory
import com.elrevel.hd.live.R

/**
 * The main screen: HD wallpapers (style 2), live wallpapers (style 1) and favourites, one tab
 * each, in one activity so their activity-scoped view models live side by side. It also starts
 * the native ad pool of the grids.
 */
class MainActivity : AppCompatActivity() {
    /**
     * The order matches the fragments added in onCreate: index i pairs this view with tag tab$i.
     */
    private val tabs = intArrayOf(R.id.tab_hd, R.id.tab_live, R.id.tab_favorites)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Created once per process; a later MainActivity keeps the list already filled.
        if (NativeAdStore.ads == null) NativeAdStore.ads = ArrayList()
        // A null placement skips loading; no native ad is requested.
        Ad.INSTANCE.selectAd(Ad.INSTANCE.mainNativeAd)?.let {
            val ad = WallNativeAdFactory.INSTANCE.invoke(this, it.pos_id, it.code, it.limit_click_count)
            ad.adCallback = NativeAdCallback(ad)
            ad.load()
        }
        // After recreation, the fragment manager restores the tagged fragments itself, so adding
        // them again would duplicate them.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            listOf<Fragment>(WallpaperFragment(), HomeFragment2(), FavoritesFragment())
                .forEachIndexed { i, fragment -> transaction.add(R.id.container, fragment, "tab$i") }
            // commitNow makes the fragments findable by tag in select right away.
            transaction.commitNow()
        }
        tabs.forEachIndexed { i, id -> findViewById<View>(id)!!.setOnClickListener { select(i) } }
        // Always starts on tab 0, also after recreation.
        select(0)
    }

    private fun select(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        tabs.indices.forEach { i ->
            findViewById<View>(tabs[i])!!.isActivated = i == index
            // The !! holds only if onCreate added all three tags, as it does on a first create.
            val fragment = supportFragmentManager.findFragmentByTag("tab$i")!!
            if (i == index) transaction.show(fragment) else transaction.hide(fragment)
        }
        // commitNow applies show and hide before the click handler returns.
        transaction.commitNow()
    }
}
