/*
 * Implements a suspending lambda on CoroutineScope whose only effect is setting the shared
 * redeemed flag to true.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class OpenWithdrawSheet(private val redeemed: MutableState<Boolean>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        redeemed.value = true
    }
}
