/*
 * Calls the given suspending lambda directly in the caller's coroutine and returns its result
 * unchanged.
 */
package smk.smartkeeda.compose.viewmodel

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.customCallThirdMethod(method3: suspend () -> Any?): Any? {

    // Null or any other value from method3 is passed back as is.
    return method3()
}
