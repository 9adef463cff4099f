/*
 * Delivery address, current status and tracking-event list of one order; every field except that
 * list is nullable.
 */
package smk.smartkeeda.data.dto.book

data class OrderDetailsDto(
    val country: String?,
    val fullName: String?,
    val mobileNo: String?,
    val pinCode: Int?,
    val address1: String?,
    val address2: String?,
    val landmark: String?,
    val city: String?,
    val state: String?,
    val awb: Long?,
    val currentStatus: String?,
    val lastDetails: List<LastDetailsDto>,
)
