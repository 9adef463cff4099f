/*
 * Renders an optional note as the footer of a lazy list, shown only while a caller-owned
 * MutableState flag is true, with the note text taken from string resources.
 */
package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import smk.smartkeeda.R
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor

// Footer item of the exam based plan list: a bold "Note:" prefix followed by the plan note.
@Composable
internal fun LazyItemScope.PlanNoteFooter(showFooter: MutableState<Boolean>) {
    // Reading the state's value during composition means Compose recomposes this item when the
    // caller flips the flag; when it is false, the item emits nothing and takes no space.
    if (showFooter.value) {
        val note = stringResource(R.string.plan_Note_new)
        val noteText = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = MaterialTheme.colors.primaryTextColor,
                    fontWeight = FontWeight.Bold
                )
            ) {
                // The prefix is a hard-coded literal, and nothing is appended between it and the
                // note.
                append("Note:")
            }
            // This span sets only the colour, so the note keeps the style's normal weight while
            // the prefix stays bold.
            withStyle(SpanStyle(color = MaterialTheme.colors.primaryTextColor)) {
                append(note)
            }
        }
        // The padding puts 16dp above the note and none below it.
        Box(
            modifier = Modifier.fillMaxWidth()
                .padding(start = halfGeneralPadding, top = 16.dp, end = halfGeneralPadding, bottom = 0.dp)
        ) {
            Text(
                text = noteText,
                modifier = Modifier,
                color = MaterialTheme.colors.primaryTextColor,
                style = MaterialTheme.typography.body2
            )
        }
    }
}
