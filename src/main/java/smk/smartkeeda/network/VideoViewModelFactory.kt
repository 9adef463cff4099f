/*
 * Builds a PaginatedVideoViewModel bound to the given API and sub-category, whatever ViewModel
 * class the provider requests.
 */
package smk.smartkeeda.network

import androidx.lifecycle.ViewModelProvider

class VideoViewModelFactory(private val api: API, private val subCategory: Int) :
    ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
        return PaginatedVideoViewModel(api, subCategory) as T
    }

}
