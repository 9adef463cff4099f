package smk.smartkeeda.domain.entities.plans

/**
 * A confirmed order as the payment gateways take it.
 */
data class ConfirmOrderDetails(
    val currency: String,
    val orderId: String,
    val amount: Float,
    val paymentHash: String,
    val merchantKey: String,
    val merchantId: String,
    val paymentGateway: String,
    val name: String,
    val email: String,
    val mobile: String,
    val productInfo: String,
    val surl: String,
    val furl: String,
    val udf1: String,
    val udf2: String,
    val udf3: String,
    val udf4: String,
    val udf5: String,
    val udf6: String,
    val udf7: String,
    val udf8: String,
    val udf9: String,
    val udf10: String,
    val paymentSessionId: String = ""
)
