/*
 * Immutable holder for one order's currency, amount, payment hash, merchant and gateway
 * identifiers and buyer contact details; every property defaults to empty or zero.
 */
package smk.smartkeeda.domain.entities

data class ConfirmOrderModel(
    val currency: String = "",
    val orderId: String= "",
    val amount: Int = 0,
    val paymentHash: String = "",
    val merchantKey: String= "",
    val merchantId: String= "",
    val paymentGateway: String = "",
    val name: String = "",
    val email: String = "",
    val mobile: String = "",
    val productInfo: String = "",
)
