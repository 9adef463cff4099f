/*
 * Shares one AddToCartResponseModel through LiveData; it is empty until a caller sets a value.
 */
package smk.smartkeeda.ui.testzone.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import smk.smartkeeda.ui.testzone.model.plan.AddToCartResponseModel

class ConfirmOrderViewModel : ViewModel() {
    val addToCartResponseModel = MutableLiveData<AddToCartResponseModel>()
}
