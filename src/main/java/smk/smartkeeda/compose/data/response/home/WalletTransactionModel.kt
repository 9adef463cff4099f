package smk.smartkeeda.compose.data.response.home

/**
 * CR and DR are separate Float fields, each defaulting to 0.0f when not given.
 */
data class  WalletTransactionModel(
    var CR: Float = 0.0f,
    var DR: Float = 0.0f,
    var Description: String = "",
    var SrNo: Int = 0,
    var TransactionDate: String = "",
    var TrxNo: Int = 0,
    var TrxType: String = ""
)
