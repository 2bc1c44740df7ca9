/*
 * Fetches banners and posts them, so the call may run off the main thread.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import app.model.BannerEntity
import net.AppNet

suspend fun loadBanner(banners: MutableLiveData<List<BannerEntity>>) {
    val list = AppNet.instance.loadBanner()
    banners.postValue(list)
}
