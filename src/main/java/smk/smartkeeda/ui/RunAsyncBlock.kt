package smk.smartkeeda.ui

import kotlinx.coroutines.CoroutineScope

/*
 * Runs the given block in the scope and hands back its result.
 */
internal suspend fun <T> runAsyncBlock(
  scope: CoroutineScope,
  block: suspend CoroutineScope.() -> T
): T {
  // The block runs in the caller's coroutine; nothing new is launched here.
  return scope.block()
}
