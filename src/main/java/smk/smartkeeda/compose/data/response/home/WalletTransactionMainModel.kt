package smk.smartkeeda.compose.data.response.home

/**
 * Data defaults to an empty list, so an instance may carry a balance without transactions.
 */
data class WalletTransactionMainModel(
    var Data: List<WalletTransactionModel> = arrayListOf(),
    var PointBalance: Float = 0.0f
)
