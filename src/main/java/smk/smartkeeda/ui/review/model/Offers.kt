/*
 * Gson fills one offer from its keyed JSON fields. A missing key keeps the empty-string default,
 * and prices stay strings that need parsing before arithmetic.
 */
package smk.smartkeeda.ui.review.model

import com.google.gson.annotations.SerializedName
data class Offers(
    @SerializedName("OfferName") var offerName: String = "",
    @SerializedName("OfferPrice") var offerPrice: String = "",
    @SerializedName("Price") var price: String = "",
    @SerializedName("OfferDetail") var offerDetail: String = "",
    @SerializedName("OfferURL") var offerURL: String = "",
    @SerializedName("Image") var image: String = ""
)
