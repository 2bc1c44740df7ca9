/*
 * Hosts the wallpaper screen. It inflates the binding, shows or hides the banner, and hands
 * categories, banners and item pages to observers bound to the view lifecycle. observeItems
 * fetches the first page of a category and passes the result, with a shared page counter, to an
 * ItemsObserver.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.flow.ItemsObserver
import app.model.MediaEntity
import app.model.TypeEntity
import app.settings.UrlFileNameGenerator
import app.ui.observers.ObserverDispatcher
import com.elrevel.hd.live.databinding.FragmentWallpaperBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import net.AppNet

open class WallpaperFragment() : Fragment() {
    lateinit var binding: FragmentWallpaperBinding
    open val viewModel: WallpaperViewModel by activityViewModels()

    fun observeItems(binding: FragmentWallpaperBinding, type: TypeEntity) {
        val page = Ref.IntRef()
        val liveDataItems = MutableLiveData<List<MediaEntity>?>()

        val categoryId = type.id
        val categoryIsAll = type.isAll
        // Read from a fresh IntRef, so this first request always asks for page 0.
        val currentPage = page.element
        // Runs in the activity-scoped view model's scope, so the request is not cancelled when
        // this view goes away. postValue hands the result to the observer.
        viewModel.viewModelScope.launch {
            val list = AppNet.instance.loadItems(
                categoryId, categoryIsAll, currentPage, viewModel.style
            )
            liveDataItems.postValue(list)
        }

        val observer = ItemsObserver(
            binding,
            this,
            type,
            page,
            1
        )
        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        liveDataItems.observe(viewLifecycleOwner, observer)
    }

    open fun setupBanner() {
        // Visibility is set before the early return, so the banner is hidden whenever vpnShow is
        // off.
        binding.banner2.visibility = if (UrlFileNameGenerator.vpnShow) View.VISIBLE else View.GONE
        if (!UrlFileNameGenerator.vpnShow) return


        viewModel.bannersLiveData.observe(
            viewLifecycleOwner,
            ObserverDispatcher(this, 1)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned before setupBanner, which reads binding.
        binding = FragmentWallpaperBinding.inflate(inflater, container, false)
        setupBanner()
        // The tab list must use a LinearLayoutManager or a subclass, or this cast throws.
        val layoutManager = binding.tabList.layoutManager as LinearLayoutManager
        // Selected-tab holder shared with the categories observer.
        val selectedTab = Ref.IntRef()

        // The refresh indicator starts on, and nothing in this file turns it off.
        binding.refresh.setRefreshing(true)

        viewModel.categoriesLiveData.observe(
            viewLifecycleOwner,
            HomeListObserver(binding, this, selectedTab, layoutManager)
        )

        return binding.root
    }
}
