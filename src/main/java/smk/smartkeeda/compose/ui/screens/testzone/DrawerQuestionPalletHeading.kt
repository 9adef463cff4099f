/*
 * Two small composables for the question drawer. The first is a full-width clickable section
 * heading whose arrow points up or down according to a predicate the caller supplies. The second
 * is a plain text label for sub-tab chips.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding

/** Heading of one section in the question drawer; the arrow shows whether its palette is open. */
@Composable
internal fun DrawerQuestionPalletHeading(title: String, isCurrentCategory: () -> Boolean, onClick: () -> Unit) {
    // clickable comes before padding in the modifier chain, so the touch area covers the padded
    // edges as well as the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(legacyGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted title takes all the spare width, so a long title wraps instead of pushing
        // the arrow out of the row.
        Text(text = title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.h5)
        // isCurrentCategory is called here, during composition: a true result draws the up arrow,
        // and false draws the down arrow.
        Icon(
            painter = painterResource(id = if (isCurrentCategory()) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
            contentDescription = null
        )
    }
}

/** Text of a sub-tab chip. */
@Composable
internal fun ChipLabel(title: String) {
    // The text takes body2 from the theme and has no other styling or modifier.
    Text(text = title, style = MaterialTheme.typography.body2)
}
