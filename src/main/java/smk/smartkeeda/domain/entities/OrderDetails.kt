/*
 * Holds an order's shipping address, tracking number, status and tracking entries, all with
 * defaults, and builds a one-line address from them.
 */
package smk.smartkeeda.domain.entities

data class OrderDetails(
    val country: String = "",
    val fullName: String = "",
    val mobileNo: String = "",
    val pinCode: Int = 0,
    val address1: String = "",
    val address2: String = "",
    val landmark: String = "",
    val city: String = "",
    val state: String = "",
    val awb: Long = 0,
    val currentStatus: String = "",
    val lastDetails: List<LastDetails> = emptyList()
) {

    /**
     * Joins address1, landmark, city, state and pin code, skipping blank text and pin codes of 0
     * or less; e.g. address1 "12 Main St", city "Pune", pinCode 0 gives "12 Main St, Pune, ".
     */
    val fullAddress: String get() {

        val cityS = if (city.isNotBlank()) "$city, " else ""
        val postalCode = if (pinCode > 0) "$pinCode" else ""
        val stateS = if (state.isNotBlank()) "$state, " else ""
        val address1S = if (address1.isNotBlank()) "$address1, " else ""
        val address2S = if (landmark.isNotBlank()) "$landmark, " else ""

        return "$address1S$address2S$cityS$stateS$postalCode"
    }
}
