package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.testzone.start.TestSection
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.StartTestInterface
import smk.smartkeeda.compose.util.consume
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel
import smk.smartkeeda.ui.theme.bluePrimary

@Composable
private fun ColumnScope.QuestionLayout(
    pagerState: PagerState,
    drawerScope: CoroutineScope,
    model: TestZoneViewModel,
    drawerState: DrawerState,
    startTestInterface: StartTestInterface
) {
    val data = model.testZoneStartTestScreenUiState
    var offsetX by remember { mutableStateOf(0f) }
    // Records a horizontal drag on the first or last page so a fling can move to the neighbouring section.
    val test0 = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (available.x != 0f && source == NestedScrollSource.UserInput) {
                    // Both checks hold at once in a one-question section. The edge test uses
                    // noOfQuestion, while onNextPage uses questionData.size.
                    if (pagerState.currentPage == data.currentSection.value.noOfQuestion - 1 || pagerState.currentPage == 0) {
                        // Only the latest delta is kept. Its sign decides the direction: negative
                        // x (finger moving left) means next, positive means previous.
                        offsetX = available.x
                    }
                }
                // Nothing is consumed, so the pager still receives every drag.
                return Offset.Zero
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                // Runs only when the pager rests exactly on a page. A fling during a partial swipe
                // gets Velocity.Zero and is left to the pager's own snapping.
                if (pagerState.currentPageOffsetFraction == 0f) {
                    if (pagerState.currentPage == data.currentSection.value.noOfQuestion - 1 || pagerState.currentPage == 0) {
                        if (offsetX != 0f) {
                            when {
                                (offsetX < 0f) -> {
                                    onNextPage(model, startTestInterface)
                                }

                                (offsetX > 0f) -> {
                                    onPreviousPage(model, startTestInterface)
                                }
                            }
                        }
                    }
                    // Reset even when no section change happens, so a later fling cannot reuse a
                    // stale direction.
                    offsetX = 0f
                    return available.consume(true, false)
                }
                return Velocity.Zero
            }
        }
    }

    // Swallows horizontal scroll while dragging is active.
    val test1 = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = available.copy(x = 0f)
        }
    }
    // weight(1f) needs the ColumnScope receiver; the box takes the column's remaining height.
    Box(modifier = Modifier.fillMaxSize().weight(1f)) {
        // Page keys are built from the index alone, so a page's key does not change when the
        // question at that index changes.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize().nestedScroll(if (data.isDrag.value) test1 else test0),
            beyondViewportPageCount = 2,
            pageSpacing = 0.dp,
            userScrollEnabled = !data.isDrag.value,
            flingBehavior = PagerDefaults.flingBehavior(
                state = pagerState,
                snapAnimationSpec = spring(
                    stiffness = Spring.StiffnessMedium
                )
            ),
            key = { "KAAXA${it}" }
        ) { page ->
            data.currentSection.value.questionData.getOrNull(page)?.let { q ->
                QuestionColum(model, { q })
            }
        }

        FloatingActionButton(
            onClick = { drawerScope.launch { drawerState.open() } },
            modifier = Modifier.align(Alignment.BottomEnd)
                .padding(legacyGeneralPadding),
            backgroundColor = bluePrimary,
            contentColor = Color.White,
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.educations),
                    contentDescription = stringResource(id = R.string.question_drawer)
                )
            }
        )
    }
}

private fun onNextPage(model: TestZoneViewModel, startTestInterface: StartTestInterface) {
    val data = model.testZoneStartTestScreenUiState
    val currentSection = data.currentSectionPosition.value
    // At the last question, a forward swipe can only change section; otherwise it steps within the
    // section.
    if (data.currentSection.value.questionData.size - 1 == data.currentQuestionPosition.value) {
        if (currentSection < data.sectionList.size - 1) {
            // Indexed by the next section's position. In a section-wise test the move needs
            // catIds[next] to equal the current section's non-zero connectedCategoryId. For
            // example, 5 and 5 moves; 0 and 0 or 5 and 6 stays.
            val nextSection = data.catIds[data.currentSectionPosition.value.plus(1)]
            val categoryId = data.sectionList[data.currentSectionPosition.value].connectedCategoryId
            if (data.testData.value.isSectionWise) {
                if (nextSection != categoryId
                    || categoryId == 0) {
                    return
                }
            }
            startTestInterface.onChangeSection(data.currentSectionPosition.value.plus(1))
        }
    } else {
        ChangeQuestion(data.currentSection, data.currentQuestionPosition.value.plus(1)) {
            startTestInterface.onPageScroll(it)
        }
    }
}

private fun onPreviousPage(model: TestZoneViewModel, startTestInterface: StartTestInterface) {
    val data = model.testZoneStartTestScreenUiState
    val currentSection = data.currentSectionPosition.value
    if (data.currentQuestionPosition.value == 0) {
        if (currentSection > 0) {
            // Also compared against the current section's connectedCategoryId, not the previous
            // section's.
            val previousCategoryId = data.catIds[currentSection.minus(1)]
            val categoryId = data.sectionList[currentSection].connectedCategoryId
            if (data.testData.value.isSectionWise) {
                if (previousCategoryId != categoryId
                    || categoryId == 0) {
                    return
                }
            }
            startTestInterface.onChangeSection(data.currentSectionPosition.value.minus(1))
        }
    } else {
        // onPageScroll fires only if the target index exists in questionData.
        ChangeQuestion(data.currentSection, data.currentQuestionPosition.value.minus(1))
        {
            startTestInterface.onPageScroll(it)
        }
    }
}

// Reports the switch only when the target question exists in the section.
private fun ChangeQuestion(
    currentSection: MutableState<TestSection>,
    switchTo: Int,
    questionSwitched: (Int) -> (Unit) = {}
) {
    currentSection.value.questionData.getOrNull(switchTo)?.let { questionSwitched(switchTo) }
}
