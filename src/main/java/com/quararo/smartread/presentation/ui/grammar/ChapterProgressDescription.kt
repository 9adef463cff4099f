/*
 * Renders a nullable list of HTML strings through ParseHtml with horizontal generalPadding, as a
 * composable called with an AnimatedVisibilityScope.
 */
package com.quararo.smartread.presentation.ui.grammar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import smk.smartkeeda.ui.component.ParseHtml
import smk.smartkeeda.ui.theme.generalPadding

/** Content shown inside the chapter progress AnimatedVisibility: the HTML description. */
class ChapterProgressDescription(private val description: ArrayList<String>?) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        // A null description becomes an empty list, so ParseHtml never receives null.
        ParseHtml(
            modifier = Modifier.padding(horizontal = generalPadding),
            data = description ?: arrayListOf(),
        )
    }
}
