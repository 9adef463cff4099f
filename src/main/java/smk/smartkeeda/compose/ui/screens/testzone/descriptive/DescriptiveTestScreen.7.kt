package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quararo.smartread.utils.roundToMinutes
import kotlin.to
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newSecondaryTextColor

// A composable row item for a test card, with either a drawable icon or an
// image loaded from a URL, followed by a one-line label, and a helper that
// maps a card kind to its icon resource and label.

@Composable
private fun CardDetailedContainerItem(
    scope: RowScope,
    text: String,
    @DrawableRes iconRes: Int? = null,
    imageUrl: String = "",
) {
    // The item is not a RowScope extension, so the scope is passed in to reach weight; equal
    // weights split the parent row evenly between items.
    Row(
        modifier = with(scope) { Modifier.weight(1f) },
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A drawable icon wins over imageUrl; the URL is used only when iconRes is null.
        if (iconRes != null) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colors.newSecondaryTextColor
            )
        } else {
            ImageFromUrl(
                url = imageUrl,
                imageSize = 24.dp,
                shape = RoundedCornerShape(1.dp),
                contentScale = ContentScale.FillWidth,
                color = Color.Unspecified
            )
        }

        // Kept to one line so long labels cannot grow the card's height.
        Text(
            text = text,
            color = MaterialTheme.colors.newSecondaryTextColor,
            style = MaterialTheme.typography.body2,
            maxLines = 1
        )
    }
}

/**
 * type selects the icon and label; only the matching input is used.
 */
private fun getCardItem(
    questions: Int,
    marks: Double,
    completionPeriod: Long,
    type: Int,
): Pair<Int, String> = when (type) {
    0 -> {
        com.quararo.smartread.R.drawable.question_mark_circled_svgrepo_com to "$questions Ques"
    }

    1 -> {
        // marks is a Double, so a whole value still prints with a decimal, e.g. 2.0 gives "2.0
        // Marks".
        com.quararo.smartread.R.drawable.tick_circle_svgrepo_com to "$marks Marks"
    }

    2 -> {
        smk.smartkeeda.ui.R.drawable.ic_clock to "${roundToMinutes(completionPeriod)} Mins"
    }

    3 -> {
        // This label ignores all the numeric inputs.
        smk.smartkeeda.R.drawable.baseline_language_24 to "English"
    }

    else -> TODO()
}
