/*
 * Result of an operation: either a success value, or a failure with a message and an Error.
 */
package smk.smartkeeda.shared.data

import smk.smartkeeda.shared.util.Error

sealed class Resource<out T> {
    data class Success<T>(val value: T) : Resource<T>()
    /**
     * With Nothing as its type and T declared out, Failure fits any Resource<T>.
     */
    data class Failure(val message: String, val error: Error) : Resource<Nothing>()
}
