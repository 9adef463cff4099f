/*
 * Holds composable lambdas for the lite vocabulary quiz: two icons, a title for animated content,
 * and the quiz screen built from demo data inside a Scaffold. Only the scaffold reads another
 * member, the content lambda.
 */
package com.quararo.smartread.presentation.ui.lite

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.quararo.smartread.demoUserTestDataDto
import com.quararo.smartread.presentation.ui.drill.DrillMainOneOffEvent
import com.quararo.smartread.presentation.ui.drill.DrillSection
import com.quararo.smartread.utils.VocabQuesStatus
import kotlinx.coroutines.flow.flowOf
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.theme.secondaryTextColor

private object LiteVocabQuizLayoutSingletons {

    /**
     * This is the same yellow triangle as the passage quiz warning icon, and it is decorative
     * because it has no content description.
     */
    val vocabWarningIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.exclamation_mark_triangle_f_svgrepo_com),
            contentDescription = null,
            tint = Color(0XFFf6d114),
        )
    }

    /**
     * The tint is read from the current MaterialTheme colors, so it follows whichever theme
     * encloses the caller.
     */
    val vocabLanguageIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_language_new),
            contentDescription = null,
            tint = MaterialTheme.colors.secondaryTextColor,
        )
    }

    /**
     * The AnimatedContentScope receiver lets this serve as the per-state content of animated
     * content keyed by a VocabQuesStatus; it shows that status's title in white.
     */
    val vocabAnimatedTitle: @Composable AnimatedContentScope.(VocabQuesStatus) -> Unit = { status ->
        Text(
            text = status.title,
            color = Color.White,
        )
    }

    /**
     * The current question pairs 0 with the id of the first vocab question from the demo data.
     * Calling first() throws NoSuchElementException if that list is empty.
     */
    val vocabContent: @Composable (PaddingValues) -> Unit = {
        LiteVocabularyQuizScreen(
            uiState = LiteDrillQuizUiState(
                vocabCurrentQuesId = Pair(0, demoUserTestDataDto().vocabQues.first().quesId),
                currentSection = DrillSection.VocabQuiz,
            ),
            event = flowOf<DrillMainOneOffEvent>(),
            onEvent = {},
        )
    }

    /**
     * The Scaffold hands its inner padding to the content lambda, which does not apply it.
     */
    val vocabScaffold: @Composable () -> Unit = { Scaffold(content = LiteVocabQuizLayoutSingletons.vocabContent) }
}
