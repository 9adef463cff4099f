/*
 * Builds the lambda a lazy list calls for each index to draw one leaderboard row.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import smk.smartkeeda.domain.entities.LiveLeaderboard
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * Each entry is cast to LiveLeaderboard, so any other type throws ClassCastException. The padding
 * before the border leaves a quarter gap outside the outline, and the padding after it sets a half
 * inset inside.
 */
fun leaderBoardItemContent(items: List<Any?>): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val leaderboard = items[index] as LiveLeaderboard
    LeaderBoardItem(
        modifier = Modifier
            .animateItem()
            .padding(horizontal = quarterGeneralPadding)
            .border(
                1.dp, color = MaterialTheme.colors.dividerColor,
                shape = MaterialTheme.shapes.medium
            )
            .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
        item = leaderboard
    )
}
