/*
 * Calls the given suspending lambda directly in the caller's coroutine and returns its result
 * unchanged.
 */
package smk.smartkeeda.compose.viewmodel

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.customCallSecondMethod(method2: suspend () -> Any?): Any? {

    // No new coroutine is launched, so exceptions from method2 reach the caller.
    return method2()
}
