package smk.smartkeeda.ui.review.model

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * data stays null when absent. Status defaults to false.
 */
data class OfferListResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("Data") var data: List<Offers>? = null,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null
)
