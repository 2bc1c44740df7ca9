/*
 * Shows the settle native ad at once, then reads DetailArgs through ExtKt and takes the list
 * stored in pendingValues under the args' key. The list fills a two-column grid through
 * ItemAdapter. Each cell loads a thumbnail with Glide and hands taps to SetCompleteClickListener
 * with its position, the list, and the args' style and category.
 */
package com.elrevel.hd.elrevel.module.detail

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import adapter.ItemAdapter
import app.ads.flow.SetCompleteClickListener
import app.ads.flow.SettleNativeSlot
import app.model.MediaEntity
import com.bumptech.glide.Glide
import com.elrevel.hd.elrevel.ExtKt
import com.elrevel.hd.live.databinding.ItemWallpaperBinding
import com.elrevel.hd.live.databinding.SetCompleteBinding
import common.DetailArgs

/**
 * Shown once a wallpaper is set: the settle native ad and the list the wallpaper came from. A tap
 * opens that wallpaper's detail page, behind the home interstitial.
 */
class SetCompleteActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SetCompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back works whether or not the list below is found.
        binding.back.setOnClickListener { finish() }
        SettleNativeSlot.getInstance().showAd(binding.adContainer)
        // Missing args or a missing list returns early, leaving the back button and the ad but no
        // grid.
        val args = ExtKt.getParcelableData<DetailArgs>(this) ?: return
        @Suppress("UNCHECKED_CAST")
        val list = ExtKt.pendingValues[args.key] as List<MediaEntity>? ?: return
        binding.list.layoutManager = GridLayoutManager(this, 2)
        binding.list.adapter = ItemAdapter({ list.size }, { parent ->
            ItemWallpaperBinding.inflate(layoutInflater, parent, false)
        }, { item, position ->
            val entity = list[position]
            item.useNum.text = entity.useNumFake
            // Progress is made visible on every bind, since a recycled cell may have had it hidden
            // by an earlier load.
            item.progress.visibility = View.VISIBLE
            // Image entries use thumbUrl; the others use videoCoverThumb.
            val thumb = if (entity.isImage()) entity.thumbUrl else entity.videoCoverThumb
            // The block hides this cell's progress. Glide's into replaces any earlier request on
            // the same image view, so a recycled cell does not show a stale thumbnail.
            ExtKt.addLoadCallback(Glide.with(this).load(thumb)) {
                item.progress.visibility = View.GONE
            }.into(item.image)
            // A new listener on each bind carries this cell's position and the shared list.
            item.root.setOnClickListener(SetCompleteClickListener(this, position, list, args.style, args.category))
        })
    }
}
