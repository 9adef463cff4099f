package com.quararo.smartread.presentation.ui.myTests

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.theme.halfGeneralPadding

// Rows of the mastery test card: an icon with a title and a value pushed to the end,
// and a variant with an icon and a single-line title that fills the free width of the parent row.
@Composable
private fun MasteryTestCardItem(title: String, value: String, iconRes: Int) {
    Row(
        modifier = Modifier.padding(horizontal = halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        // A null description marks the icon as decorative, since the title text carries the
        // meaning.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )

        Text(
            text = title,
            style = MaterialTheme.typography.body1
        )

        // The weighted Spacer takes all width left after icon and title, pushing the value to the
        // end edge; spacedBy still adds a gap on each side of it.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = value,
            style = MaterialTheme.typography.body1
        )
    }
}

@Composable
private fun MasteryTestCardItemSecondUi(
    rowScope: RowScope,
    title: String,
    iconRes: Int,
) {
    // Modifier.weight exists only in RowScope, so the caller's scope is brought in to let this Row
    // take the parent row's free width, shared with any other weighted siblings.
    with(rowScope) {
        Row(
            modifier = Modifier
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)

        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )

            // maxLines = 1 keeps the row one line high; a title wider than its share is cut
            // instead of wrapping.
            Text(
                text = title,
                style = MaterialTheme.typography.body1,
                maxLines = 1
            )
        }
    }
}
