/*
 * Domain pair of user id and token that VerificationMapper produces.
 */
package smk.smartkeeda.shared.data

data class VerificationAuth(
    val userId: String,
    val token: String
)
