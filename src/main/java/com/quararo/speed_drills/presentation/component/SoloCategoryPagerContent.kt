/*
 * Renders one page of a two-page pager for starting a solo drill. Page 0 lists the main
 * categories, and tapping one stores it in the shared categorySelected state, then scrolls the
 * pager to page 1 in a coroutine on the given scope. Page 1 lists the drills, and tapping one
 * passes the stored category and that drill to navigate. So a category must be chosen on page 0
 * before any page 1 item is tapped, since those clicks read the state with !!.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.domain.entities.DrillDetails
import com.quararo.speed_drills.domain.entities.OnGoingDrill

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SoloCategoryPagerContent(
    private val mainCategory: List<Category>,
    private val subCategory: List<DrillDetails>,
    private val ongoingQuiz: OnGoingDrill?,
    private val onResume: () -> Unit,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val categorySelected: MutableState<Category?>,
    private val navigate: (Category, DrillDetails) -> Unit
) {

    @Composable
    operator fun PagerScope.invoke(page: Int) {
        Column(
            modifier = Modifier.fillMaxWidth().animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            // First page lists the main categories, the second the drills of the selected one
            if (page == 0) {
                mainCategory.forEach {
                    CategoryItem(
                        title = it.title,
                        onClick = {
                            scope.launch {
                                // The category is set before the scroll starts, so page 1 already
                                // has it when it appears.
                                categorySelected.value = it
                                pagerState.animateScrollToPage(1)
                            }
                        }
                    )
                }
            } else {
                subCategory.forEach {
                    // The title comes from the question count, so a drill with noOfQues of 10
                    // reads "10 Questions".
                    CategoryItem(
                        title = "${it.noOfQues} Questions",
                        onClick = {
                            navigate(categorySelected.value!!, it)
                        }
                    )
                }
            }

            // The sheet is composed on every page, but it is visible only on page 0 and only while
            // an ongoing drill exists.
            ActiveDrillSheetLayout(
                visible = page == 0 && ongoingQuiz != null,
                onResumeClick = onResume,
                content = {
                    SoloCategoryActiveDrillContent(
                        ongoingQuiz = ongoingQuiz
                    )
                }
            )
        }
    }
}
