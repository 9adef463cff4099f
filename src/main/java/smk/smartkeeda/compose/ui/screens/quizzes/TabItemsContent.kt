/*
 * Emits one Tab per title in list, where the list position doubles as the pager page number. A tab
 * counts as selected when its index equals the pager's current page, and its title then turns
 * white. Tapping a tab calls pagerTabState.scrollPage with that index.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.zIndex
import smk.smartkeeda.presentation.state.PagerTabState
import smk.smartkeeda.ui.theme.getColorTextSecondary

class TabItemsContent(
    private val list: List<String> ,
    private val pagerTabState: PagerTabState,
){
    @Composable
    operator fun invoke(){
      // zIndex(4f) draws each tab above sibling elements that have a lower z-index.
      list.forEachIndexed { index, title ->
            Tab(
                modifier = Modifier
                    .fillMaxHeight()
                    .zIndex(4f),
                text = {
                      Text(
                      text = title, color = if (pagerTabState.pagerState.currentPage == index){
                      // The selected title is drawn white because it sits on the coloured
                      // indicator, while unselected titles use the theme's secondary text colour.
                      Color.White
                      } else{
                          getColorTextSecondary(MaterialTheme.colors)
                      }, textAlign = TextAlign.Center, style = MaterialTheme.typography.h4)
                },
                selected = pagerTabState.pagerState.currentPage == index,
                onClick = { pagerTabState.scrollPage(index) }
            )
        }
    }

}
