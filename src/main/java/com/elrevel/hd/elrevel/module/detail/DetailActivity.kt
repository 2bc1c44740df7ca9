/*
 * Shows a vertical pager of wallpapers, both images and videos, taken from a list stored under the
 * intent's key. It plays the video of the selected page, shows an interstitial on some page
 * changes, and fetches further pages from the repository when the user nears the end. The item's
 * button downloads the media, and settle then applies it either as a bitmap wallpaper or as a path
 * handed to LiveWallpaperService, followed by a set-complete screen. The fields playPosition,
 * mainHandler, resumeAction and the companion loadingSet carry state between page changes and
 * lifecycle callbacks.
 */
package com.elrevel.hd.elrevel.module.detail

import android.animation.ValueAnimator
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.common.ads.Ad
import com.elrevel.hd.elrevel.ExtKt
import com.elrevel.hd.elrevel.db.DB
import com.elrevel.hd.elrevel.wallpaper.LiveWallpaperService
import com.elrevel.hd.live.R
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

import action.ToastAction
import adapter.ItemAdapter
import app.home.BindingViewHolder
import app.ads.flow.CacheNativeSlot
import app.ads.manager.AdManager
import ads.InterAdStore
import app.ads.flow.AdCloseCallback
import common.DetailArgs
import app.ads.flow.DownloadClickListener
import common.LoadingDialog
import common.Messages
import app.ads.flow.Task
import com.elrevel.hd.live.databinding.DetailBinding
import com.elrevel.hd.live.databinding.DetailItemBinding
import download.Downloader
import app.model.MediaEntity
import repository.WallpaperRepository
import app.settings.UrlFileNameGenerator
import state.HeartState

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetailActivity : AppCompatActivity() {

    companion object {
        /**
         * Video paths whose ad overlay has already been shown. It lives in the companion, so it
         * outlasts this activity for the whole process, and nothing here removes entries.
         */
        val loadingSet = linkedSetOf<String>()

        /**
         * Runs after "set complete" once the picker set the live wallpaper; nothing is left to do.
         */
        @JvmStatic
        fun runScheduledTask() {
        }
    }

    /**
     * Serves as the log tag, the prefs file name and the video player's play tag.
     */
    private val TAG = "wallpaper"

    /**
     * Holds only the delayed callback that hides the ad overlay. It is cleared whenever a new
     * video starts and again on destroy, so a pending resume never reaches a stale page.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Set after the live wallpaper picker is launched and run at the next onResume.
     */
    private var resumeAction: Runnable? = null

    /**
     * Its ids fill on an IO coroutine, so pages bound before that finishes see null ids and show
     * an inactive heart.
     */
    lateinit var heart: HeartState

    val prefs: SharedPreferences by lazy { ExtKt.getPrefs(this, TAG) }

    var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned to the field at once so binding and collect can use it while the IO load still
        // runs.
        val heart = HeartState()
        lifecycleScope.launch(Dispatchers.IO) {
            heart.initHeartState()
        }
        this.heart = heart
        // A new interstitial is created only when the shared one is neither loading nor loaded, so
        // an ad in flight is not replaced.
        if (InterAdStore.interAd?.isLoading != true && InterAdStore.interAd?.isLoaded != true) {
            val interAd = Ad.INSTANCE.getInterAd(this, Ad.INSTANCE.homeInter)
            interAd?.loadAd()
            InterAdStore.interAd = interAd
        }
        val binding = DetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false, 0.2f)
        immersionBar.init()
        binding.back.setOnClickListener { finish() }
        // Without args or the stored list, the activity stays open with only the back button
        // working.
        val args = ExtKt.getParcelableData<DetailArgs>(this) ?: return
        @Suppress("UNCHECKED_CAST")
        val data = ExtKt.pendingValues[args.key] as MutableList<MediaEntity>? ?: return
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)

        val adapter = initAdapter(data)

        // Assumes pages of 20 items. With 40 items page is 1 and the next request asks for page 2;
        // with 10 items page is -1 and the next request asks for page 0.
        var page = (data.size / 20) - 1

        var isLoading = false
        var noMore = false

        binding.pager.adapter = adapter
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                playOnPosition(binding, adapter, position, data)
                // The ad check fires on positions 4, 8, 12 and so on, except on the page the user
                // opened, so landing directly on position 8 shows no ad.
                if (position > 0 && position % 4 == 0 && args.position != position) {
                    val runnable = ToastAction.afterPageAd
                    if (InterAdStore.interAd?.isLoading != true && InterAdStore.interAd?.isLoaded != true) {
                        val interAd = Ad.INSTANCE.getInterAd(this@DetailActivity, Ad.INSTANCE.homeInter)
                        interAd?.loadAd()
                        InterAdStore.interAd = interAd
                    }
                    val interAd = InterAdStore.interAd
                    // With no ad or an unloaded one, the after-page action runs at once; otherwise
                    // it is wrapped in AdCloseCallback and set as the ad's listener.
                    if (interAd == null) {
                        runnable.run()
                    } else if (!interAd.isLoaded) {
                        runnable.run()
                    } else {
                        interAd.show()
                        interAd.adListener = AdCloseCallback(
                            runnable,
                            this@DetailActivity
                        )
                    }
                }
                // Paging applies only to category lists. Near-end check: with 20 items, position
                // 18 passes (20 > 20 is false) and loads, while position 17 returns.
                args.category ?: return
                if (data.size > position + 2) {
                    return
                }
                // isLoading and noMore are locals captured by the callback and are only written on
                // the main thread, so only one request runs at a time.
                if (isLoading || noMore) {
                    return
                }
                isLoading = true
                // Load the next page and append it on the main thread
                lifecycleScope.launch(Dispatchers.IO) {
                    val list = WallpaperRepository.getList(
                        args.category!!.id,
                        args.category!!.isAll,
                        page + 1,
                        args.style
                    )
                    withContext(Dispatchers.Main) {
                        // The size is taken before appending so the inserted range starts at the
                        // old end.
                        val size = data.size
                        // A null list leaves page and noMore unchanged, so a later swipe retries;
                        // an empty list sets noMore and stops further requests.
                        if (list != null) {
                            data.addAll(list)
                            noMore = list.isEmpty()
                            page++
                            adapter.notifyItemRangeInserted(size, list.size)
                        }
                        isLoading = false
                    }
                }
            }
        }
        // Registered before setCurrentItem so the jump to args.position goes through
        // onPageSelected.
        binding.pager.registerOnPageChangeCallback(callback)
        binding.pager.setCurrentItem(args.position, false)
        // The view holder for args.position may not be bound yet, and playOnPosition returns early
        // without it. This delayed call retries for the page shown by then, and playPosition stops
        // a second start if the page callback already played it.
        Handler(Looper.getMainLooper()).postDelayed({ playOnPosition(binding, adapter, binding.pager.currentItem, data) }, 200)
    }

    /**
     * The returned runnable detaches this activity's observers from the result and cancels
     * whichever jobs are non-null.
     */
    fun cancelDialog(downloadResult: MutableLiveData<LoadResult?>, downloadJob: Job?, waitJob: Job?): Runnable {
        return Runnable {
            Log.e(TAG, "cancelDialog: ")
            downloadResult.removeObservers(this)
            downloadJob?.cancel()
            waitJob?.cancel()
        }
    }

    /**
     * Reads the activated state before flipping it; the view toggles at once while the database
     * write and the ids update run on IO.
     */
    fun collect(view: View, entity: MediaEntity) {
        val activated = view.isActivated
        lifecycleScope.launch(Dispatchers.IO) {
            if (activated) {
                DB.getDatabase().mediaDao().delete(entity)
                heart.ids?.remove(entity.id)
            } else {
                DB.getDatabase().mediaDao().insert(entity)
                heart.ids?.add(entity.id)
            }
        }
        view.isActivated = !activated
    }

    /**
     * Glide decodes the url into a bitmap, and the outcome reaches liveData as a LoadResult with
     * isVideo false, or as null on failure or clear. There is no job to cancel, so it returns
     * null.
     */
    fun downImage(url: String, liveData: MutableLiveData<LoadResult?>): Job? {
        Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {
                liveData.setValue(null)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                liveData.setValue(null)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                try {
                    liveData.setValue(LoadResult(null, resource, false))
                } catch (e: IOException) {
                    e.printStackTrace()
                    liveData.setValue(null)
                }
            }
        })
        return null
    }

    fun download(url: String, liveData: MutableLiveData<LoadResult?>): Job? {
        // For a url ending in "clip.mp4?t=1" this yields "clip.mp4", and the finished file is
        // "clip_complete.mp4".
        val fileName = url.substringAfterLast("/").substringBefore("?").substringBeforeLast(":")
        val file = File(externalCacheDir, fileName)
        val fileComplete = File(externalCacheDir, "${file.nameWithoutExtension}_complete.${file.extension}")
        // A finished file from an earlier download is reused: the result is posted synchronously
        // and no job starts.
        if (fileComplete.exists()) {
            liveData.setValue(LoadResult(fileComplete.absolutePath, null, true))
            return null
        }
        val downloader = Downloader(url, FileOutputStream(file))
        // The observer is bound to this activity's lifecycle. On success any old complete file is
        // deleted and the fresh download renamed over it; on failure null is posted.
        downloader.result.observe(this, Observer { success ->
            if (fileComplete.exists()) {
                fileComplete.delete()
            }
            if (success) {
                file.renameTo(fileComplete)
            }
            liveData.setValue(if (success) LoadResult(fileComplete.absolutePath, null, true) else null)
        })
        // Runs in GlobalScope, so leaving the activity does not stop it; only the returned job, as
        // passed to cancelDialog, cancels it.
        return GlobalScope.launch(Dispatchers.IO) {
            downloader.start()
        }
    }

    private fun initAdapter(data: MutableList<MediaEntity>): ItemAdapter<DetailItemBinding> {
        // The count lambda reads data.size live, so items appended by paging appear once
        // notifyItemRangeInserted is called.
        return ItemAdapter<DetailItemBinding>({ data.size }, { parent ->
            DetailItemBinding.inflate(layoutInflater, parent, false)
        }, { binding, position ->
            val entity = data[position]
            binding.userCount.text = entity.useNumFake
            val isImage = entity.isImage()
            binding.image.isVisible = isImage
            binding.video.isVisible = !isImage
            val heartView = binding.heart
            // Null ids count as not collected.
            heartView.isActivated = this.heart.ids?.contains(entity.id) == true
            heartView.setOnClickListener {
                this@DetailActivity.collect(heartView, entity)
            }
            when {
                isImage -> {
                    setImageView(entity, binding)
                }
                else -> {
                    // Binding loads only the cover; playback starts only from playOnPosition.
                    setVideoView(entity, position, binding)
                }
            }
            val url = if (isImage) {
                entity.imgUrl
            } else {
                entity.videoPath
            }
            binding.button.setOnClickListener(
                DownloadClickListener(
                    this@DetailActivity,
                    isImage,
                    url,
                    entity,
                    binding,
                    data
                )
            )
        })
    }

    /**
     * A null result dismisses the progress dialog and toasts a failure. Otherwise, after the
     * loading-complete message, a video path goes to setVideoWallpaper and a bitmap is set through
     * WallpaperManager. A video result with no path does nothing.
     */
    fun settle(binding: DetailItemBinding, url: String, result: LoadResult?, isImage: Boolean, data: List<MediaEntity>) {
        if (result == null) {
            hideProgress(binding)
            Toast.makeText(this, "Download failed", Toast.LENGTH_SHORT).show()
            return
        }
        hideProgress(binding)
        Messages.show(this, R.string.loading_complete) {
            if (result.isVideo) {
                val path = result.path ?: return@show
                setVideoWallpaper(path, data)
                return@show
            }
            val wallpaperManager = WallpaperManager.getInstance(this@DetailActivity)
            wallpaperManager.setBitmap(result.bitmap)
            showSetComplete(ToastAction.afterImageSet, data)
        }
    }

    private fun setImageView(entity: MediaEntity, holder: DetailItemBinding) {
        val glide = Glide.with(this)
        // Clearing first cancels any request still loading into the recycled view.
        glide.clear(holder.image)
        Glide.with(this@DetailActivity).load(entity.imgUrl).into(holder.image)
    }

    private fun setVideoView(entity: MediaEntity, position: Int, holder: DetailItemBinding) {
        holder.video.loadCoverImage(entity.videoCover, 0)
    }

    fun showProgress(binding: DetailItemBinding) {
        // Each call makes a new dialog and keeps only the latest in loadingDialog, which is the
        // one hideProgress dismisses.
        val dialog = LoadingDialog()
        dialog.show(supportFragmentManager, "anim")
        loadingDialog = dialog
    }

    private fun hideProgress(binding: DetailItemBinding) {
        // Dismissing with state loss allowed keeps this working even after the activity's state
        // was saved.
        loadingDialog?.dismissAllowingStateLoss()
    }

    /**
     * path is set for video downloads and bitmap for image downloads; isVideo picks the branch in
     * settle.
     */
    inner class LoadResult(
        val path: String?,
        val bitmap: Bitmap?,
        val isVideo: Boolean
    )

    /**
     * The "set complete" message; once it is dismissed, action runs and the set-complete screen
     * opens over the list this page came from, with its style and category.
     */
    private fun showSetComplete(action: Runnable, data: List<MediaEntity>) {
        Messages.show(this, R.string.set_complete) {
            action.run()
            // The original intent's style and category are passed on, with 0 and null when no args
            // exist; the new screen gets position 0 and the current list.
            val args = ExtKt.getParcelableData<DetailArgs>(this)
            ExtKt.launchActivityWithData(
                this, SetCompleteActivity::class.java,
                DetailArgs(0, ExtKt.storeForActivity(this, data), args?.style ?: 0, args?.category)
            )
        }
    }

    /**
     * The path is stored under "path" in the prefs named by TAG. If LiveWallpaperService is
     * already the active wallpaper, a local "wallpaper" broadcast is sent and completion shows at
     * once. Otherwise the system picker opens with the service preselected.
     */
    private fun setVideoWallpaper(path: String, data: List<MediaEntity>) {
        val wallpaperManager = WallpaperManager.getInstance(this)
        prefs.edit().putString("path", path).apply()
        val wallpaperInfo = wallpaperManager.wallpaperInfo
        if (wallpaperInfo?.serviceName == LiveWallpaperService::class.java.name) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("wallpaper"))
            showSetComplete(ToastAction.afterWallpaperReload, data)
            return
        }
        val componentName = ComponentName(this, LiveWallpaperService::class.java)
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName)
            .putExtra("test", 1)
        startActivity(intent)
        // Runs once in onResume after the system picker returns
        resumeAction = Runnable {
            if (resumeAction == null) {
                return@Runnable
            }
            resumeAction = null
            val info = wallpaperManager.wallpaperInfo
            if (info?.serviceName == LiveWallpaperService::class.java.name) {
                showSetComplete(Task.detailTask, data)
            }
        }
    }

    /**
     * The page whose video was last started, so repeated calls for the same page do not restart
     * it.
     */
    private var playPosition = -1

    private fun playOnPosition(
        binding: DetailBinding,
        adapter: ItemAdapter<DetailItemBinding>,
        position: Int,
        data: MutableList<MediaEntity>
    ) {
        val entity = data[position]
        if (entity.isImage()) {
            return
        }
        val viewHolder =
            adapter.recyclerView?.findViewHolderForLayoutPosition(position) as BindingViewHolder<*>?
        val videoPath = entity.videoPath
        // Returns when the page is not bound yet; the delayed call in onCreate retries it.
        val itemBinding = viewHolder?.binding as DetailItemBinding? ?: return
        val video = itemBinding.video
        if (playPosition == position) {
            return
        }
        playPosition = position
        // Drops the previous page's pending overlay hide before stopping its video.
        mainHandler.removeCallbacksAndMessages(null)
        video.gsyVideoManager.stop()
        GSYVideoOptionBuilder().setUrl(videoPath)
            .setLooping(true)
            .setPlayTag(TAG)
            .setCacheWithPlay(true)
            .setPlayPosition(position)
            .build(video)
        video.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(url: String?, vararg objects: Any?) {
                AdManager.getInstance().setNeedMute(true)
            }

            override fun onPlayError(url: String?, vararg objects: Any?) {
                Toast.makeText(this@DetailActivity, "play error", Toast.LENGTH_SHORT).show()
            }

        })
        video.startPlayLogic()
        itemBinding.anim.cancelAnimation()
        // The overlay is skipped only when the video is cached and its path is already in
        // loadingSet. A first visit shows it, and so does any visit where the file is not cached.
        var isLoaded = video.gsyVideoManager.isCacheFile
        if (isLoaded) {
            isLoaded = loadingSet.contains(videoPath)
        }
        itemBinding.adContainer.isVisible = !isLoaded
        itemBinding.anim.isVisible = !isLoaded
        if (isLoaded) {
            return
        }
        loadingSet.add(videoPath)
        val adSeconds = UrlFileNameGenerator.videoAdSeconds
        // With zero or negative seconds no ad loads and playback is not paused.
        if (adSeconds <= 0) {
            return
        }
        itemBinding.adContainer.removeAllViews()
        CacheNativeSlot.lazyInstance.value.loadAd(this)
        CacheNativeSlot.lazyInstance.value.showAd(itemBinding.adContainer)
        // Playback pauses behind the ad. With 5 seconds, the delayed hide below resumes it after
        // 5000 ms.
        video.onVideoPause()
        itemBinding.anim.let { anim ->
            anim.setAnimation("reward/data.json")
            anim.repeatCount = ValueAnimator.INFINITE
            anim.repeatMode = ValueAnimator.RESTART
            anim.playAnimation()
        }
        // Hide the ad overlay and resume playback after the configured delay
        mainHandler.postDelayed({
            itemBinding.anim.cancelAnimation()
            itemBinding.anim.isVisible = false
            itemBinding.adContainer.isVisible = false
            video.onVideoResume()
        }, adSeconds * 1000L)
    }

    override fun onResume() {
        super.onResume()
        // Runs the picker follow-up first, so completion is handled on return from the picker.
        resumeAction?.run()
        AdManager.getInstance().initContext(applicationContext)
        AdManager.getInstance().start()
    }

    override fun onPause() {
        super.onPause()
        AdManager.getInstance().pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any pending overlay hide so it cannot touch views after destroy.
        mainHandler.removeCallbacksAndMessages(null)
        AdManager.getInstance().releaseMediaPlayer()
    }
}
