/*
 * Holds one user's ranking entry. Every field has a default, so an empty instance can be built.
 */
package smk.smartkeeda.data.service

data class UserRank(
    val userId: String = "",
    val marks: Double = 0.0,
    val accuracy: Double = 0.0,
    val rank: Int = 0,
    val name: String = "",
    val profilePic: String? = "",
    val spendTime: Long = 0,
)
