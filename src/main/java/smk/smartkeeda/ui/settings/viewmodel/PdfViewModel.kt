/*
 * Holds one integer in LiveData, starting at 0, which pdfPage overwrites for observers.
 */
package smk.smartkeeda.ui.settings.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class PdfViewModel(application: Application) : AndroidViewModel(application) {
    var isPaymentFailed: MutableLiveData<Int> = MutableLiveData(0)

    fun pdfPage(value: Int) {
        isPaymentFailed.value = value
    }
}
