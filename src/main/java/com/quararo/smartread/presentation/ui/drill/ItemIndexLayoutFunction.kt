/*
 * Draws one numbered circular badge for a list position, styled by the current page and, for
 * Question items, by answer status and time spent. The invoke operator forwards to draw, so an
 * instance can be called like a composable item function with a scope and an index. Taps go
 * through a remembered ItemIndexClickAction that hands the index to onClick, and the badge is
 * clickable only when onClick is non-null.
 */
package com.quararo.smartread.presentation.ui.drill

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.quararo.smartread.domain.entities.Question

import smk.smartkeeda.ui.component.scaledSp
import smk.smartkeeda.ui.theme.ColorThemeRed
import smk.smartkeeda.ui.theme.SrBlueColor

internal class ItemIndexLayoutFunction(val items: List<Any?>, val currentPage: Int, val onClick: ((Int) -> Unit)?) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) = draw(scope, i)

    @Composable
    fun draw(scope: LazyItemScope, i: Int) {
        // Items that are not a Question count as unanswered with zero time spent, so they get a
        // transparent fill and border unless they are on the current page.
        val item = items[i]
        val isSpecificQueAttempted = if (item is Question) item.isQuestionAnswered() else false
        val spentTime = if (item is Question) item.spentTime else 0L
        // Fill and border follow the same priority: current page first, then answered, then
        // spentTime above zero, then transparent. For example, i = 3 with currentPage = 3 is blue
        // even if that question was answered.
        Box(
            modifier = Modifier.size(30.dp).aspectRatio(1F).clip(CircleShape)
                .background(color = if (currentPage == i) SrBlueColor.copy(alpha = 0.8F) else if (item is Question) {
                    if (isSpecificQueAttempted) Color(0xFF4CAF50).copy(alpha = 0.1F) else if (spentTime > 0) ColorThemeRed.copy(
                        alpha = 0.1F
                    ) else Color.Transparent
                } else Color.Transparent)
                .border(width = 1.dp, color = if (currentPage == i) SrBlueColor else if (item is Question) {
                    if (isSpecificQueAttempted) Color(0xFF4CAF50) else if (spentTime > 0) ColorThemeRed else Color.Transparent
                } else Color.Transparent, shape = CircleShape)
                .clickable(onClick != null, onClick = remember(onClick, i) { ItemIndexClickAction(onClick, i) }),
            contentAlignment = Alignment.Center
        ) {
            // Labels are one-based, so index 0 shows 1, and the text is white only on the current
            // page.
            Text(
                text = (i + 1).toString(),
                color = if (currentPage == i) Color.White else MaterialTheme.colors.onBackground,
                fontSize = scaledSp(16)
            )
        }
    }
}
