/*
 * Shows achievements as a centred horizontal row inside an animated-visibility scope and closes it
 * on any tap. The caller owns both the visibility flag and the list. A tap anywhere on the row
 * writes false into that flag. Each list item becomes an AchievementCard, and its Content is
 * drawn.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quararo.speed_drills.domain.entities.Achievement

import smk.smartkeeda.ui.theme.generalPadding

/**
 * status is shared with the caller, and this class only ever sets it to false.
 */
internal class AchievementListContent(
    private val status: MutableState<Boolean>,
    private val items: List<Achievement>
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Remembering the interaction source keeps it across recompositions, and because the
        // indication is null, taps show no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // The lambda is rebuilt only when a different MutableState object is passed in, so the
        // clickable modifier keeps a stable callback.
        val onClick: () -> Unit = remember(status) { { status.value = false } }
        LazyRow(
            modifier = Modifier
                .fillMaxSize()
                .clickable(indication = null, interactionSource = interactionSource, onClick = onClick),
            horizontalArrangement = Arrangement.spacedBy(generalPadding, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
            contentPadding = PaddingValues(horizontal = generalPadding)
        ) {
            // With no key given, the row identifies items by their position in the list.
            items(items) {
                /**
                 * Pass current item into each card
                 */
                AchievementCard(achievement = it).Content()
            }
        }
    }
}
