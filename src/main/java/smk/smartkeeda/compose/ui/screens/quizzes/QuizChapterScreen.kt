/*
 * Shows a quiz category's sub-categories as an accordion list, with the chapters of an expanded
 * sub-category shown beneath it. QuizChapterScreen stores the navigation argument in the view
 * model's quizChapterScreenUiState and starts the first load. MainUi reads the list, the load
 * status and the expanded index from that shared state and renders through CrossFadeLayout.
 * ShowItems draws one sub-category card and its chapter rows. A chapter tap navigates to the Exams
 * route built from that chapter, and a header tap updates the shared expanded index.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.layoutId
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.quizzes.ChapterModel
import smk.smartkeeda.compose.data.response.quizzes.QuizzesCategory
import smk.smartkeeda.compose.data.response.quizzes.SubCategoryModel
import smk.smartkeeda.compose.ui.component.CrossFadeLayout
import smk.smartkeeda.compose.ui.component.SubCategorySKMotionLayout
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.viewmodel.QuizViewModel
import smk.smartkeeda.ui.theme.colorBackground

@Composable
fun QuizChapterScreen(
    appState: SmartKeedaAppState,
    viewModel: QuizViewModel,
    quizChapterArgs: QuizzesCategory
) {
    val uiState = viewModel.quizChapterScreenUiState
    // This runs on every recomposition, so the state always holds the latest argument before the
    // title, icon and catId below are read.
    uiState.quizzesCategory.value = quizChapterArgs
    // With a Unit key the block runs once each time the screen enters composition. The IDLE check
    // stops a second fetch when the state already holds a status from an earlier load, for example
    // after coming back from the Exams screen.
    LaunchedEffect(key1 = Unit) {
        if (uiState.status.value.progress == Progress.IDLE)
            viewModel.getChapterLists(uiState.quizzesCategory.value.catId)
    }
    // The title, icon and icon colour all come from the category just stored in the shared state,
    // not straight from quizChapterArgs.
    SubCategorySKMotionLayout(
        appState = appState,
        title = uiState.quizzesCategory.value.categoryName,
        icon = uiState.quizzesCategory.value.imageIcon,
        iconBackColor = uiState.quizzesCategory.value.iconBackColor
    ) {
        Box(
            modifier = Modifier
                .layoutId("contentRef")
                .fillMaxSize()
        ) {
            // Content sits in a box whose layout id is "contentRef", which the motion layout can
            // match by that id.
            MainUi(viewModel, appState)
        }
    }
}

@Composable
private fun MainUi(
    model: QuizViewModel,
    appState: SmartKeedaAppState
) {
    val scope = rememberCoroutineScope()
    val uiState = model.quizChapterScreenUiState
    // The retry action requests chapter lists again with the same catId that the initial load
    // used.
    CrossFadeLayout(
        status = uiState.status,
        onRetryClick = {
            model.getChapterLists(uiState.quizzesCategory.value.catId)
        },
        onLoading = {}
    ) {
        // The list state is kept here so the header click handler below can scroll the list
        // programmatically.
        val state = rememberLazyListState()
        val values = PaddingValues(
            start = legacyGeneralPadding,
            top = 24.dp,
            end = legacyGeneralPadding,
            bottom = 100.dp
        )
        // The outer 62 dp bottom padding shrinks the list viewport. The separate 100 dp content
        // padding lets the last card scroll clear of that edge.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 0.dp, bottom = 62.dp),
            contentPadding = values,
            state = state
        ) {
            // The item count comes from the list size. getOrNull skips an index that is no longer
            // valid if the list shrinks before an item is composed.
            items(
                uiState.subCategoryList.size
            ) { index ->
                uiState.subCategoryList.getOrNull(index)?.let {
                    // isExpand holds the index of the one open card, or -1 when none is open, so
                    // at most one card is expanded. For example, tapping card 3 while card 1 is
                    // open sets the value to 3, which closes card 1 and opens card 3.
                    val isExpanded = uiState.isExpand.value == index
                    ShowItems(
                        item = it,
                        isExpanded = isExpanded,
                        onClick = {
                            if (isExpanded) {
                                uiState.isExpand.value = -1
                            } else {
                                uiState.isExpand.value = index
                                // The code waits 500 ms so the expand animation has time to run,
                                // then scrolls the newly opened card to the top of the viewport.
                                scope.launch {
                                    delay(500)
                                    state.animateScrollToItem(index)
                                }
                            }
                        },
                        onItemClick = {
                            appState.navController.navigate(
                                Screen.Exams.getRoute(it)
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws one sub-category header card. Tapping the header calls onClick, and the arrow icon
 * reflects isExpanded. When expanded, a chapter panel appears below the header, and each chapter
 * row passes its ChapterModel to onItemClick.
 */
@Composable
private fun ShowItems(
    item: SubCategoryModel,
    isExpanded: Boolean,
    onClick: () -> Unit,
    onItemClick: (ChapterModel) -> Unit,
) {
    Column(
        Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth()
    ) {
        // Modifier order matters here: the shadow and background are applied before clickable, so
        // the ripple and touch area cover the whole card, and the inner 16 dp padding falls inside
        // the tappable area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 4.dp)
                .shadow(
                    elevation = 5.dp,
                    shape = RoundedCornerShape(10.dp)
                )
                .background(
                    color = MaterialTheme.colors.colorBackground
                )
                .clickable(onClick = onClick)
                .padding(16.dp)
            ,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = item.subCategoryName,
                Modifier
                    .fillMaxHeight()
                    .wrapContentHeight(Alignment.CenterVertically),
                style = MaterialTheme.typography.h5.copy(fontSize = 16.sp)
            )
            // The weighted spacer takes up the remaining row width, which pushes the arrow icon to
            // the far end.
            Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
            Icon(
                painter = painterResource(id = if (isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
                contentDescription = null
            )
        }
        // The chapter panel is composed and animated in only while this card is the expanded one.
        AnimatedVisibility(visible = isExpanded) {
            Column(
                Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 4.dp)
                    .shadow(
                        elevation = 5.dp,
                        shape = RoundedCornerShape(10.dp)
                    )
                    .background(
                        color = MaterialTheme.colors.colorBackground
                    )
            ) {
                // One row is drawn per chapter, in list order. An empty chapterList gives an empty
                // panel that still shows its shadow and background.
                item.chapterList.forEach {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clickableSingle {
                                // The tapped chapter is passed up to the caller, which builds the
                                // Exams route from it.
                                onItemClick.invoke(it)
                            }
                            .padding(16.dp)
                        ,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = it.chapterName,
                            Modifier
                                .fillMaxHeight()
                                .wrapContentHeight(Alignment.CenterVertically),
                            style = MaterialTheme.typography.h6.copy(fontSize = 16.sp)
                        )
                        Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_right),
                            contentDescription = null
                        )
                    }
                }
            }
        }
    }
}
