/*
 * Passes a Share's isBuyPlan flag straight to the supplied onSuccess callback.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.setting.myplans.Share

class CheckPurchaseStatusHandler(
    private val onSuccess: (Boolean) -> Unit
) {

    operator fun invoke(share: Share) {
        onSuccess(share.isBuyPlan)
    }
}
