/*
 * Holds one Int, totalTestComplete, in LiveData; it has no value until it is set.
 */
package smk.smartkeeda.ui.testzone.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TotalCountViewModel : ViewModel() {
    val totalTestComplete = MutableLiveData<Int>()
}
