/*
 * Wraps a wallet's transaction list together with its point balance, as Gson reads them from JSON.
 */
package smk.smartkeeda.compose.data.response.home

import com.google.gson.annotations.SerializedName

data class WalletTransactionMainModel(
    @SerializedName("Data") var data: List<WalletTransactionModel> = arrayListOf(),
    @SerializedName("PointBalance") var pointBalance: Float = 0.0f
)
