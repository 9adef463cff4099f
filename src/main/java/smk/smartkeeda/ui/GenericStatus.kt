/*
 * Models an operation's state as idle, loading, success with data, or failure with a message and
 * Error; the StatusResult queries just test which case this is.
 */
package smk.smartkeeda.ui

import smk.smartkeeda.shared.util.Error

sealed class GenericStatus<out T> : StatusResult {
    data object Idle : GenericStatus<Nothing>()
    data object Loading : GenericStatus<Nothing>()
    data class Success<T>(val data: T) : GenericStatus<T>()
    data class Failure(val message: String, val error: Error) : GenericStatus<Nothing>()


    override fun isLoading(): Boolean = this is Loading
    override fun isSuccess(): Boolean = this is Success
    override fun isFailure(): Boolean = this is Failure

    fun getOrNull(): T? = if (this is Success) data else null

    fun getOrDefault(defaultValue: @UnsafeVariance T): T = if (this is Success) data else defaultValue

}
