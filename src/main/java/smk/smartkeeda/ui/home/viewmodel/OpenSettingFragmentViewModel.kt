/*
 * Holds a shared Boolean flag in LiveData: open() sets true and isNotOpen() sets false. setOpen
 * replaces the LiveData itself, so observers of the old instance stop receiving updates.
 */
package smk.smartkeeda.ui.home.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class OpenSettingFragmentViewModel (application: Application) : AndroidViewModel(application) {

    private var isOpen  = MutableLiveData<Boolean>()

    fun isOpen(): MutableLiveData<Boolean> {
        return isOpen
    }

    fun setOpen(isOpen: MutableLiveData<Boolean>) {
        this.isOpen = isOpen
    }
    fun open(){
        isOpen.value = true
    }
    fun isNotOpen(){
        isOpen.value = false
    }
}
