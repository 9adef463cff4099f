/*
 * Keeps composable lambdas as vals of a single object, so each caller reuses the same lambda
 * instance instead of a new one on every recomposition. Callers pass them to slot parameters such
 * as button content and icon slots. scaffoldContent builds on mainScreenContent.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.quararo.speed_drills.presentation.ui.drills.QuizEvent
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.theme.submitTextColor

// Extracted lambdas to stable references
object SoloQuizScreenLambdas {
    /**
     * The AnimatedVisibilityScope receiver fits animated visibility content slots. The spacer
     * fills the width but sets no height of its own.
     */
    val spacerContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(
            modifier = Modifier.fillMaxWidth()
        )
    }

    /**
     * The RowScope receiver matches a button's content slot. The label is fixed English text and
     * does not change with the language setting.
     */
    val submitButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Submit",
            style = MaterialTheme.typography.h6,
            color = submitTextColor,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * contentDescription is null, so accessibility services get no label for this icon.
     */
    val languageIcon: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_language_new),
            contentDescription = null
        )
    }

    /**
     * The auto-mirrored arrow flips in right-to-left layouts. It is 32 dp and tinted with the
     * theme's onBackground color.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = MaterialTheme.colors.onBackground
        )
    }

    /**
     * mainScreenContent is declared below, but it is read only when this lambda runs, which is
     * after the object has been initialized.
     */
    val scaffoldContent: @Composable () -> Unit = {
        Scaffold(content = mainScreenContent)

    }

    /**
     * The Scaffold's paddingValues are ignored, and the event handler and both callbacks do
     * nothing. The content therefore shows demoUiState without reacting to input.
     */
    val mainScreenContent: @Composable (paddingValues: PaddingValues) -> Unit = { paddingValues ->
        MainContent(
            demoUiState,
            { _: QuizEvent -> },
            {},
            {}
        )
    }
}
