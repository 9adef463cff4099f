/*
 * Always builds a UserViewModel from the held PreferenceManager, ignores modelClass, and casts the
 * result to the requested type T.
 */
package smk.smartkeeda.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import smk.smartkeeda.datastore.PreferenceManager

class UserViewModelFactory(private val preferenceManager: PreferenceManager) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return UserViewModel(preferenceManager) as T
    }
}
