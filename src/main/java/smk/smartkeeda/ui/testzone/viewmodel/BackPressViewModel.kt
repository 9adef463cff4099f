/*
 * Shares one Boolean, false at first: isBackPress sets it true and isNotBackPress sets it false,
 * and observers read it through the similarly named isBackpress.
 */
package smk.smartkeeda.ui.testzone.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BackPressViewModel : ViewModel() {
    private val backPress = MutableLiveData(false)

    fun isBackpress(): LiveData<Boolean> = backPress

    fun isBackPress() {
        backPress.value = true
    }

    fun isNotBackPress() {
        backPress.value = false
    }
}
