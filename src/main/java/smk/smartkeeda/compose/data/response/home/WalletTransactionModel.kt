/*
 * One wallet transaction as read by Gson, defaulting to zero or empty text.
 */
package smk.smartkeeda.compose.data.response.home

import com.google.gson.annotations.SerializedName

data class  WalletTransactionModel(
    var CR: Float = 0.0f,
    var DR: Float = 0.0f,
    @SerializedName("Description") var description: String = "",
    @SerializedName("SrNo") var srNo: Int = 0,
    @SerializedName("TransactionDate") var transactionDate: String = "",
    @SerializedName("TrxNo") var trxNo: Int = 0,
    @SerializedName("TrxType") var trxType: String = ""
)
