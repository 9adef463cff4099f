package com.quararo.speed_drills.presentation.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.domain.entities.DrillDetails
import com.quararo.speed_drills.domain.entities.OnGoingDrill
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.EquationsView

// Two-page sheet: the first page lists the main categories, the second the drills of the selected one.
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SoloCategorySelectionSheet(
    status: Status,
    ongoingStatus: Status,
    ongoingQuiz: OnGoingDrill?,
    mainCategory: List<Category>,
    subCategory: List<DrillDetails>,
    onRetry: () -> Unit,
    onResume: () -> Unit,
    navigate: (Category, DrillDetails) -> Unit
) {
    val categorySelected = remember { mutableStateOf<Category?>(null) }
    // There are two pages: index 0 shows the categories and index 1 shows the drills of the
    // selected category.
    val state = rememberPagerState { 2 }
    val coroutine = rememberCoroutineScope()
    // Going back to the first page clears the selected category.
    LaunchedEffect(state.targetPage) {
        // The selection is cleared only after the scroll back has finished. Clearing it while the
        // current page is still 1 would make the title's non-null assertion throw.
        if (state.targetPage == 0){
            state.animateScrollToPage(0, animationSpec = tween(300, easing = LinearEasing))
            categorySelected.value = null
        }
    }
    CrossFadeLayout(
        status = status,
        onFailureRetry = onRetry
    ) {
        var heightSize by remember {
            mutableIntStateOf(0)
        }
        Column(
            modifier = Modifier
                .onSizeChanged {
                    // The minimum height only ever grows, so the sheet keeps its tallest measured
                    // height and does not shrink when a shorter page is shown.
                    if (heightSize < it.height)
                        heightSize = EquationsView.toDp(it.height)
                }
                .heightIn(min = heightSize.dp)
        ){
            Row(modifier = Modifier
                .fillMaxWidth()
                .minimumInteractiveComponentSize(),
                verticalAlignment = Alignment.CenterVertically) {
                // The arrow slides in one direction when moving to page 1 and the opposite way
                // when returning to page 0.
                AnimatedContent(targetState = state.currentPage, transitionSpec = {
                    if (targetState == 0) {
                        slideInHorizontally { it } togetherWith slideOutHorizontally { -it }
                    } else {
                        slideInHorizontally { -it } togetherWith slideOutHorizontally { it }
                    }
                },
                    label = ""
                ){ page ->
                    if (page == 1) {
                        Icon(
                            modifier = Modifier
                                .clip(CircleShape)
                                .clickable {
                                    coroutine.launch {
                                        // This guard keeps repeated taps during or after the
                                        // scroll back from starting another scroll to page 0.
                                        if (state.currentPage == 1)
                                            state.animateScrollToPage(0)
                                    }
                                }
                                .padding(start = 16.dp)
                                .padding(8.dp),
                            imageVector = Icons.Rounded.ArrowBack,
                            contentDescription = ""
                        )
                    }
                }

                Text(
                    text = if (state.currentPage == 1) categorySelected.value!!.title else "Solo Drills",
                    fontSize = 20.sp,
                    style = MaterialTheme.typography.h2
                )
            }
            HorizontalPager(
                state = state,
                modifier = Modifier,
                pageSpacing = 0.dp,
                userScrollEnabled = state.currentPage != 0,
                verticalAlignment = Alignment.Top,
                beyondViewportPageCount = 3
            ) {
                if (it == 0){
                    // The resume card appears only when a drill exists and reports itself as still
                    // ongoing.
                    if (ongoingQuiz != null && ongoingQuiz.isOngoingDrill()){
                        CTAHolder(
                            modifier = Modifier.padding(16.dp),
                            leading = {
                                CTAImageHolder(imageUrl = ongoingQuiz.mainCategoryImage)
                                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                                    Text(text = ongoingQuiz.drillName, style = MaterialTheme.typography.h4)
                                    Text(text = ongoingQuiz.drillCategory, style = MaterialTheme.typography.body3)
                                }
                            },
                            trailing = {
                                Button(onClick = {
                                    onResume()
                                }) {
                                    Text(text = "Resume")
                                }
                            }
                        )
                    }
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(24.dp),
                        horizontalArrangement = Arrangement.spacedBy(24.dp),
                        contentPadding = PaddingValues(
                            start = 16.dp,
                            end = 16.dp,
                            top = 24.dp,
                            bottom = 16.dp
                        ),
                    ) {
                        items(count = mainCategory.size) { index ->
                            soloSellItem(mainCategory[index]) {
                                coroutine.launch {
                                    state.animateScrollToPage(1)
                                }
                                // This runs before the launched scroll starts, so the selection is
                                // set before the current page becomes 1.
                                categorySelected.value = it
                            }
                        }
                    }
                    // This ends page 0 here, so the grid below serves only the drill page.
                    return@HorizontalPager
                }
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        end = 16.dp,
                        top = 24.dp,
                        bottom = 16.dp
                    ),
                ) {
                    items(count = subCategory.size) { index ->
                        soloSellItem(subCategory[index]) {
                            // A selected category is assumed here. Page 1 is only reachable after
                            // a category tap stores it.
                            navigate(categorySelected.value!!, subCategory[index])
                        }
                    }
                }
            }
        }
    }
}
