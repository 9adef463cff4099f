package com.quararo.smartread.presentation.ui.myTests

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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
import smk.smartkeeda.ui.debug.FontScalePreviews
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.halfGeneralPadding

// Row with an icon, a label and the count pushed to the end.
@Composable
private fun VocabRevisionItem(text: String, count: Int, @DrawableRes iconRes: Int) {

    // Horizontal padding only; vertical height comes from the tallest child.
    Row(
        modifier = Modifier.padding(horizontal = halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {

        // A null description marks the icon as decorative, so screen readers skip it and rely on
        // the label.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )

        Text(
            text = text,
            style = MaterialTheme.typography.body1
        )

        // The weight makes this spacer absorb all width left after the icon and both texts, so the
        // count sits at the row's end. The spacedBy gap still appears on both sides of it.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = "$count",
            style = MaterialTheme.typography.body1
        )
    }
}

@FontScalePreviews
@Composable
fun VocabRevisionPreview(modifier: Modifier = Modifier) {
    SmartReadTheme {

    }
}
