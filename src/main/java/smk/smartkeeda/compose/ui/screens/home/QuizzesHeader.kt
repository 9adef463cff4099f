/*
 * Draws the "Quizzes" section title as a full-width h4 line; it extends LazyItemScope, so callers
 * must place it inside a lazy list item.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding

@Composable
fun LazyItemScope.QuizzesHeader() {
    // Because the background comes between the two paddings, the surface color leaves a gap at
    // each side but covers the vertical padding around the text.
    Text(
        text = "Quizzes",
        modifier = Modifier
            .padding(horizontal = legacyGeneralPadding)
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.surface)
            .padding(vertical = legacyGeneralPadding),
        style = MaterialTheme.typography.h4
    )
}
