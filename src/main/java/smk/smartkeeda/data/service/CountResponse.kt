/*
 * Reply that carries a single count; the count may be null.
 */
package smk.smartkeeda.data.service

data class CountResponse(
    val count: Int?
)
