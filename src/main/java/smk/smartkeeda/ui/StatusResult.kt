/*
 * Yes/no state queries, which GenericStatus answers by checking its own case.
 */
package smk.smartkeeda.ui

sealed interface StatusResult {
     fun isLoading(): Boolean
     fun isSuccess(): Boolean
     fun isFailure(): Boolean
}
