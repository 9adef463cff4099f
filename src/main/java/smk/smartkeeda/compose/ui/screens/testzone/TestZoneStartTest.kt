package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope

import smk.smartkeeda.compose.data.response.testzone.start.QuestionData
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.button
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.topBarHeight
import smk.smartkeeda.compose.ui.theme.xSmallNormal
import smk.smartkeeda.compose.util.StartTestInterface
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel
import smk.smartkeeda.ui.theme.bluePrimary
import smk.smartkeeda.ui.theme.colorLightTextSecondary

@Composable
fun StartTestContent(
    viewModel: TestZoneViewModel,
    action: StartTestInterface,
    appState: SmartKeedaAppState,
    horizontalPagerState: PagerState,
    scope: CoroutineScope,
    drawerState: DrawerState,
    uiState: TestZoneStartTestScreenUiState
) {
    // Pins left-to-right layout so the bars, pager and bottom buttons keep the same order in
    // right-to-left locales.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column(modifier = Modifier.fillMaxSize()) {
            TopBar1(viewModel = viewModel, action)
            ElevationLayout(isTopBar = true)
            TopBar2(viewModel = viewModel, action) {
                // Messages that TopBar2 sends back are shown through the app-wide snack message
                // state.
                appState.snackMessage.value = Pair(true, it)
            }
            TopBar3(
                pagerState = horizontalPagerState,
                testZoneViewModel = viewModel,
                testZoneStartTest = action
            )
            ElevationLayout(isTopBar = true)
            QuestionLayout(
                pagerState = horizontalPagerState,
                scope = scope,
                viewModel = viewModel,
                drawerState = drawerState,
                testZoneStartTest = action
            )
            ElevationLayout(isTopBar = false)
            Row(
                modifier = Modifier
                    .height(topBarHeight)
                    .padding(
                        horizontal = legacyGeneralPadding,
                        vertical = 0.dp
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The vertical padding comes before the border, so the button sits inside the
                // bar's height. Clipping before clickable keeps the touch ripple inside the
                // rounded shape.
                Text(
                    text = "Mark & Next",
                    modifier = Modifier
                        .padding(
                            horizontal = 0.dp,
                            vertical = legacyGeneralPadding / 2
                        )
                        .fillMaxHeight()
                        .border(1.dp, MaterialTheme.colors.colorLightTextSecondary, button)
                        .clip(button)
                        .clickable {
                            // The cast throws if currentQuestion holds null or anything other than
                            // a QuestionData.
                            val question =
                                uiState.currentQuestion.value as QuestionData
                            // Toggles the mark flag, so pressing this twice on the same question
                            // unmarks it. Any value other than "Y" becomes "Y".
                            if (question.m == "Y") question.m = "N" else question.m = "Y"
                            // Moves on the same way as Save & Next. This button differs only in
                            // flipping the mark flag first.
                            onNextPage(viewModel, action)
                        }
                        .background(Color.White)
                        .wrapContentSize(Alignment.Center)
                        .padding(horizontal = 10.dp, vertical = 0.dp),
                    color = bluePrimary,
                    style = MaterialTheme.typography.xSmallNormal
                )
                Text(
                    text = "Clear Response",
                    modifier = Modifier
                        .padding(start = legacyGeneralPadding)
                        .padding(
                            horizontal = 0.dp,
                            vertical = legacyGeneralPadding / 2
                        )
                        .fillMaxHeight()
                        .border(1.dp, MaterialTheme.colors.colorLightTextSecondary, button)
                        .clip(button)
                        .clickableSingle {
                            val question =
                                uiState.currentQuestion.value as QuestionData

                            // The question is changed in place. selOpt is emptied and the a, s and
                            // u flags are set to fixed values.
                            question.selOpt = ""
                            question.a = "N"
                            question.s = "Y"
                            question.u = "Y"
                            // selectedOption is held apart from question.selOpt, so both must be
                            // emptied for the cleared state to match.
                            uiState.selectedOption.value = ""
                        }
                        .background(Color.White)
                        .wrapContentSize(Alignment.Center)
                        .padding(horizontal = 10.dp, vertical = 0.dp),
                    color = bluePrimary,
                    style = MaterialTheme.typography.xSmallNormal
                )
                // The weighted spacer takes the leftover width and pushes Save & Next to the far
                // end of the row.
                Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
                Text(
                    text = "Save & Next",
                    modifier = Modifier
                        .padding(start = legacyGeneralPadding)
                        .padding(
                            horizontal = 0.dp,
                            vertical = legacyGeneralPadding / 2
                        )
                        .fillMaxHeight()
                        .clip(button)
                        .background(bluePrimary)
                        .clickable {
                            // Moves to the next page without changing any flags on the current
                            // question.
                            onNextPage(viewModel, action)
                        }
                        .wrapContentSize(Alignment.Center)
                        .padding(horizontal = 10.dp, vertical = 0.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.xSmallNormal
                )
            }
        }
    }
}
