/*
 * Keeps the search query in LiveData for observers; setSearchQuery assigns value directly, so call
 * it on the main thread.
 */
package smk.smartkeeda.ui.bookmark.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class PdfSearchViewModel(application: Application) : AndroidViewModel(application) {
    val searchQuery = MutableLiveData<String>()

    fun setSearchQuery(query: String) {
        searchQuery.value = query
    }
}
