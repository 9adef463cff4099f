/*
 * Builds the body of a bottom sheet for the exam test screen from a view model, app state, UI
 * state, coroutine scope, shared buy flag and user id. A plans list takes the top and opens a web
 * route with whatever string it passes back. A Buy Now button below it sets the buy flag and opens
 * the buy screen. A proceed-to-pay button slides in from below only while uiState.seclectedPlans
 * has entries, and it gets the same flag object as Buy Now.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel

/**
 * Its collaborators are fixed constructor values, so BottomSheetContent always reads this
 * instance's uiState and buyPlanState; pointing it at other states needs a new instance.
 */
internal class ExamsTestScreenBottomSheet(
    private val viewModel: TestZoneViewModel,
    private val appState: SmartKeedaAppState,
    private val uiState: ExamsTestScreenUiState,
    private val scope: CoroutineScope,
    private val buyPlanState: MutableState<Boolean>,
    private val userId: Int
) {
    @Composable
    fun ColumnScope.BottomSheetContent() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Turns the string a plan passes into Screen.WebScreen's route and pushes it on the
            // nav back stack, so the web screen opens above this one.
            val navigateToBuyClick: (String) -> Unit = {
                appState.navController.navigate(
                    route = Screen.WebScreen.getRoute(it)
                )
            }

            //Which has plans
            Planss(
                modifier = Modifier.weight(1f),
                viewModel = viewModel,
                navigateToBuyClick
            )

            val gradientColors = listOf(
                Color.Transparent,
                MaterialTheme.colors.surface
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                TextButton(
                    onClick = {
                        scope.launch { ExamsTestScreenBuyNowClick(buyPlanState)() }
                        appState.navController.navigate(Screen.BuyWOBottomBar.getRoute())
                    },
                    modifier = Modifier.padding(vertical = 5.dp),
                    content = { Text("Buy Now", textAlign = TextAlign.Center) }
                )
            }

            // zIndex(2f) draws this area above siblings at the default 0; the gradient runs from
            // clear at its top to the surface colour at 230 pixels and stays surface below that.
            AnimatedVisibility(
                modifier = Modifier
                    .zIndex(2f)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = gradientColors,
                            endY = 230f
                        ),
                    ),
                visible = uiState.seclectedPlans.isNotEmpty(),
                enter = slideInVertically {
                    // The lambda gets the content's full height, so the button starts one full
                    // height below its place and slides up.
                    it
                } + expandVertically(),
                exit = slideOutVertically {
                    // On exit it moves down by its own full height while shrinking.
                    it
                } + shrinkVertically(),
            ) {
                ProceedToPayButton(
                    uiState,
                    viewModel,
                    userId,
                    buyPlanState
                )
            }
        }
    }
}
