/*
 * Suspends while the categories for the view model's style load, then posts the list to types.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import app.model.TypeEntity
import net.AppNet

/**
 * postValue lets this be called from any thread or dispatcher.
 */
suspend fun loadTypes(
    viewModel: WallpaperViewModel, types: MutableLiveData<List<TypeEntity>>
) {
    // If the load throws, the exception propagates and nothing is posted.
    val list = AppNet.instance.loadTypes(viewModel.style)
    types.postValue(list)
}
