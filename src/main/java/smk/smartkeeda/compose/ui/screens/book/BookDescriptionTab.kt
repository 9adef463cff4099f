/*
 * Draws a rounded, bordered text tab that, when tapped, animates a shared pager to the page at its
 * own index. The pager state and coroutine scope come from the caller, so several tabs built with
 * different indexes can drive one pager. Content is an extension on ColumnScope, so it can only be
 * called inside a Column.
 */
package smk.smartkeeda.compose.ui.screens.book

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.theme.cardBorderColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner

internal class BookDescriptionTab(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int,
    private val backgroundColor: Color,
    private val text: String,
    private val contentColor: Color
) {
    @Composable
    fun ColumnScope.Content() {
        // Clip comes first so the click ripple and the background stay inside the rounded shape;
        // the border reuses the same shape so its outline matches.
        val tabModifier = Modifier.clip(MaterialTheme.shapes.roundedCorner)

        // Scrolls the pager to this tab's page when tapped
        val onClick: () -> Unit = remember(scope, pagerState, index) {
            {
                // animateScrollToPage suspends, so each tap starts a new coroutine on the caller's
                // scope instead of running inside the click handler.
                scope.launch {
                    pagerState.animateScrollToPage(index)
                }
            }
        }

        Box(
            modifier = tabModifier
                .clickable(
                    onClick = onClick
                )
                .background(backgroundColor)
                .border(1.dp, MaterialTheme.colors.cardBorderColor, MaterialTheme.shapes.roundedCorner),
            contentAlignment = Alignment.TopStart
        ) {
            // The text is padded inside the box, so the tab's size follows the length of the text.
            Text(
                modifier = Modifier.padding(
                    horizontal = halfGeneralPadding,
                    vertical = quarterGeneralPadding
                ),
                text = text,
                color = contentColor,
                style = MaterialTheme.typography.body1
            )
        }
    }
}
