package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.runtime.Composable
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState

internal const val DefaultQues = 20
internal const val DefaultDuration = 60000L
const val ACTUAL_ITEM_COUNT_HOURS = 24
internal const val ACTUAL_ITEM_COUNT_QUESTION = 200
internal const val ACTUAL_ITEM_COUNT_MIN_SEC = 60
internal const val VIRTUAL_ITEM_COUNT = Int.MAX_VALUE

@Composable
fun SmartTimerSetScreen(appState: SmartKeedaAppState) {

    // Starting the timer replaces this setup screen in the back stack.
    TimerPagerSelection({
        appState.navigateUp()
    }) { ques, durationInMills ->
        appState.navController.navigate(Screen.SmartTimerScreen.getRoute(SmartTimerArgs(ques,durationInMills))) {
            // Because inclusive is true, back from the timer returns past this screen to whatever
            // opened it, not to the setup pager.
            popUpTo(Screen.SmartTimerSetScreen.getRoute()) { inclusive = true }
        }
    }

}
