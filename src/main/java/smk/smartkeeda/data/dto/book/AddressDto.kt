/*
 * Holds one user's address record, with contact name, mobile number and an integer pin code.
 */
package smk.smartkeeda.data.dto.book

data class AddressDto(
    val id: String,
    val userId: String,
    val fullName: String,
    val mobileNo: String,
    val pinCode: Int,
    val address1: String,
    val landmark: String,
    val city: String,
    val state: String
)
