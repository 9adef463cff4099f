/*
 * Generic socket reply: a status flag, a message and an optional payload of type T.
 */
package smk.smartkeeda.data.service

data class SocketDefaultResponse<T>(
    val status: Boolean = false,
    val msg: String = "",
    val data: T? = null
)
