/*
 * Converts a legacy envelope into Response, copying status, message and data while ban fields keep
 * their defaults.
 */
package smk.smartkeeda.shared.data

fun <T>LegacyResponse<T>.toResponse() : Response<T> {
    return Response(
        status = status,
        msg = message,
        data = data
    )
}
