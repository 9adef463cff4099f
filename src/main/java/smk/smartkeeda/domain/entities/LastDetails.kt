/*
 * Holds a latest tracking event and formats its date and time for display.
 */
package smk.smartkeeda.domain.entities

import smk.smartkeeda.shared.util.TimeHelper

data class LastDetails(
    val currentStatus: String,
    val currentCity: String,
    val eventDate: String,
    val eventTime: String,
    val trackingCode: String
) {
    fun getDateTime(isLong: Boolean = false): String {
        return try {
            val format = if (isLong) "EEEE, dd MMM yyyy hh:mm a" else "dd MMM yyyy hh:mm a"
            // Appends ":00" seconds before formatting; any exception falls back to the raw date
            // and time joined by a comma.
            TimeHelper.deliveryTimeFormat("$eventDate $eventTime:00", format)
        } catch (exp: Exception) {
            "$eventDate, $eventTime"
        }
    }
}
