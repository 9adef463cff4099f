/*
 * One shipment tracking event; its tracking code defaults to null when absent.
 */
package smk.smartkeeda.data.dto.book

data class LastDetailsDto(
    val currenT_STATUS: String,
    val currenT_CITY: String,
    val eventdate: String,
    val eventtime: String,
    val trackinG_CODE :String? = null
)
