package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DrawerValue
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalDrawer
import androidx.compose.material.Text
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.Triple
import smk.smartkeeda.compose.util.QuizInterface
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.compose.viewmodel.QuizViewModel

// Numbered chip; colors holds background, border and text color in that order.
@Composable
private fun QuestionChip(
    number: Int,
    flag: Boolean,
    colors: Triple<Color, Color, Color>,
    onClick: () -> Unit
) {

    // Rounded square (10 percent corners) when flagged, circle otherwise
    val shape = if (flag) RoundedCornerShape(10) else CircleShape
    // Order matters: the 35dp size includes the 1dp border, and the padding after the border
    // insets the text by 4dp.
    Box(
        modifier = Modifier
            .clickableSingle(true, null, null, true) {
                onClick()
            }
            .size(35.dp)
            .background(colors.first, shape)
            .border(1.dp, colors.second, shape)
            .padding(4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // fillMaxSize then wrapContentSize centers the number in the padded box, overriding the
        // TopStart alignment.
        Text(
            text = number.toString(),
            color = colors.third,
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(align = Alignment.Center),
            style = MaterialTheme.typography.body2,
        )
    }
}

/**
 * Drawer and content share one drawer state, scope and pager state, so either side can open or
 * close the drawer and move the pager.
 */
@Composable
private fun MainUi(
    viewModel: QuizViewModel,
    horizontalPagerState: PagerState,
    actions: QuizInterface
) {

    val uiState = viewModel.attempQuizScreenUiState
    // Gives click handlers a scope for suspend calls such as opening or closing the drawer.
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(DrawerValue.Closed)


    // Rtl makes the drawer's start edge the right side, so it slides in from the right. Everything
    // inside, including the quiz content, inherits Rtl unless it resets the direction.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ModalDrawer(
            drawerState = drawerState,
            drawerContent = {
                attempQuizDrawerContent(viewModel, drawerState, scope, horizontalPagerState)
            },
            drawerShape = RectangleShape,
            modifier = Modifier.fillMaxWidth(),
        ) {

            attempQuizContent(
                uiState,
                actions,
                horizontalPagerState,
                viewModel,
                drawerState,
                scope
            )

        }
    }
}
