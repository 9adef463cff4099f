/*
 * Returns a ViewModel wrapping the given Repo for any requested class, using an unchecked cast.
 */
package smk.smartkeeda.network

import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val repo: Repo) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
        return ViewModel(repo) as T
    }

}
