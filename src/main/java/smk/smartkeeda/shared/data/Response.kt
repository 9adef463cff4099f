/*
 * Common response envelope: ban flags default to false, and unban time defaults to null.
 */
package smk.smartkeeda.shared.data

data class Response<T>(
    var status: Boolean,
    var banned: Boolean? = false,
    var tempBan: Boolean? = false,
    val unBannedAt: String? = null,
    var msg: String?,
    var data: T
)
