/*
 * Exposes a payment-failed flag that starts false; PaymentFailedFinish sets it true, and this
 * class never resets it.
 */
package smk.smartkeeda.ui.testzone.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PaymentFailedViewModel : ViewModel() {
    val isPaymentFailed = MutableLiveData(false)

    fun PaymentFailedFinish() {
        isPaymentFailed.value = true
    }
}
