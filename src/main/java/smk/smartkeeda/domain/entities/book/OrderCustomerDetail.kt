/*
 * Immutable customer contact record; every string field defaults to empty.
 */
package smk.smartkeeda.domain.entities.book

data class OrderCustomerDetail(
    val name: String = "",
    val email: String = "",
    val phone: String = "",
    val address: String = "",
)
