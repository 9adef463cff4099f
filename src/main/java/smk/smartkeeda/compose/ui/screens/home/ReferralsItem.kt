/*
 * Presents the referrals section as a home list Item, keeping the app state, view model and
 * actions that ReffralsHome draws from.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import smk.smartkeeda.compose.ui.component.ReffralsHome
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.viewmodel.HomeViewModel

/*----------------------------ID(10) : Referrals Home --------------------------------------------------*/
internal class ReferralsItem(private val appState: SmartKeedaAppState,
                            private val viewModel: HomeViewModel,
                            private val actions: HomeScreenInterface
) : Item {

    /**
     * Forwards the three held values positionally to ReffralsHome each time the list composes this
     * entry. The lazy item scope is not passed on.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope) = ReffralsHome(appState,viewModel, actions)
}
