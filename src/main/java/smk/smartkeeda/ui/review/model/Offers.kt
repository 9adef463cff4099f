package smk.smartkeeda.ui.review.model

/**
 * Prices are kept as strings. Every field defaults to empty.
 */
data class Offers(
    var OfferName: String = "",
    var OfferPrice: String = "",
    var Price: String = "",
    var OfferDetail: String = "",
    var OfferURL: String = "",
    var Image: String = ""
)
