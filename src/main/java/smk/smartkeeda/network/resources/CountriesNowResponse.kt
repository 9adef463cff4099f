/*
 * Generic response envelope: error flag, message and a typed data payload.
 */
package smk.smartkeeda.network.resources

data class CountriesNowResponse<out T>(
    val error: Boolean,
    val message: String,
    val data: T
)
