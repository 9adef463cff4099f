package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.distinctUntilChanged
import smk.smartkeeda.ui.theme.bodyTextSize
import smk.smartkeeda.ui.theme.halfGeneralPadding

@Composable
internal fun ExamBasedPlanCategory(modifier: Modifier = Modifier,
                          isExpanded:Boolean,
                                   category: List<Triple<String,String,Boolean>>, selectedCategory: MutableState<String>,
                                   lazyState: LazyListState
) {
    // Starts true, so the tabs are visible before any scroll happens.
    val showCategoryLayout = remember {
        mutableStateOf(true)
    }
    // Keyed only on the selected key. A new category list with the same selection keeps the old
    // index.
    val selectedIndex = remember(selectedCategory.value) {
        category.indexOfFirst { it.first == selectedCategory.value }
    }

    // Show the category tabs while scrolling back or when the list is at its top
    LaunchedEffect(key1 = lazyState) {
        // True while the last scroll went backward or the first item is at the top.
        // distinctUntilChanged lets the state be written only when this flips.
        snapshotFlow { lazyState.lastScrolledBackward ||  lazyState.firstVisibleItemIndex == 0 }
            .distinctUntilChanged()
            .collect { scrollingUp ->
                showCategoryLayout.value = scrollingUp
            }
    }
    // The row shows only when the caller has it expanded and the scroll rule allows it. Both
    // conditions are needed.
    AnimatedVisibility(
        visible = showCategoryLayout.value && isExpanded, modifier = modifier,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        ScrollableTabRow(
            selectedTabIndex = selectedIndex,
            modifier = Modifier,
            backgroundColor = Color.Transparent,
            contentColor=Color.Unspecified,
            indicator = {
                    tabPositions: List<TabPosition> ->
                Box(
                    Modifier
                        .tabIndicatorOffset(tabPositions[selectedIndex])
                        .fillMaxSize()
                        .wrapContentSize()
                        .clip(CircleShape)
                        .background(smk.smartkeeda.ui.theme.darkPurple)
                )

            },
            divider = {},
            edgePadding = halfGeneralPadding
        ) {

            // Each Triple's first is the key stored in selectedCategory, and second is the tab
            // label. A click writes the key, which recomputes selectedIndex.
            category.forEach { category ->
                Tab(selected = selectedCategory.value == category.first, onClick = {
                    selectedCategory.value = category.first

                }, modifier = Modifier, selectedContentColor = Color.White,
                    content = {
                        Text(text = category.second, modifier = Modifier.padding(
                            halfGeneralPadding), fontSize = bodyTextSize)
                    },
                )
            }
        }
    }
}
