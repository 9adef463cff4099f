/*
 * Holds fixed composable pieces for the descriptive-test summary screen as lambda values on one
 * object: a back-arrow icon, sample-data preview content and the scaffold that hosts it, and two
 * `LazyItemScope` lambdas meant to be passed as item content in a lazy list. The preview pair work
 * together: `previewScaffold` hands `Scaffold`'s inner padding to `previewContent`, which builds a
 * `DescriptiveSummaryUiState` with `Status.Success` and renders `DescriptiveSummaryScreen` with
 * no-op navigation callbacks. The two lazy-item lambdas share the `halfGeneralPadding` and
 * `legacyGeneralPadding` theme spacings. They keep no state of their own and need no call order
 * beyond normal composition.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.DividerWithText
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newColorSurfaceColor
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescAnalysisData
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescAnalysisSection
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescResult
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuesData
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveSection

/**
 * Lambdas stored as properties of an object are created once, so callers pass the same instance on
 * every recomposition instead of allocating a new composable lambda each time.
 */
internal object DescriptiveSummaryScreenSingletons {
    /**
     * Draws a 32dp left arrow tinted with the theme's `onBackground` colour. Because it comes from
     * the auto-mirrored icon set, it flips to point right in right-to-left layouts.
     * `contentDescription` is null, so accessibility services do not announce it. Any label for
     * the back action has to come from the element that wraps it.
     */
    val backIcon = @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = MaterialTheme.colors.onBackground,
        )
    }

    // Summary screen filled with sample data, shown inside a scaffold for previewing.
    val previewContent =
        @Composable { paddingValues: PaddingValues ->
            DescriptiveSummaryScreen(
                uiState =
                    DescriptiveSummaryUiState(
                        status =
                            Status.Success,
                        analysis =
                            DescAnalysisData(
                                totalTime = 5000L,
                                scoreObtained = 10.0,
                                maxScore = 5.0,
                                name = "Descriptive Test no 1",
                                sections =
                                    listOf(
                                        DescAnalysisSection(
                                            section = DescriptiveSection("1", "Email Writing"),
                                            maxScore = 10.0,
                                            scoreObtained = 5.25,
                                            questions =
                                                listOf(
                                                    DescriptiveQuesData(
                                                        ques = arrayListOf("Technology has revolutionized the way we live, but has it truly improved the quality of human life? Discuss."),
                                                        currentSpentTime = 300000,
                                                        maxWordCount = 100,
                                                        currentWordCount = 25,
                                                        scoreObtained = 10.0,
                                                        maxScore = 5.0,
                                                        results =
                                                            listOf(
                                                                DescResult(
                                                                    score = 3.0,
                                                                    maxScore = 10.0,
                                                                    name = "Format",
                                                                    suggestions = listOf("Clear salutation and closing", "Logical structure with introduction, body, and conclusion"),
                                                                    issues = listOf("Relevant request for leave extension", "Clear explanation of the reason for the request"),
                                                                ),
                                                                DescResult(
                                                                    score = 3.0,
                                                                    maxScore = 10.0,
                                                                    name = "Content",
                                                                    suggestions = listOf("Clear salutation and closing", "Logical structure with introduction, body, and conclusion"),
                                                                ),
                                                                DescResult(
                                                                    score = 3.0,
                                                                    maxScore = 10.0,
                                                                    name = "Language",
                                                                    issues = listOf("Relevant request for leave extension", "Clear explanation of the reason for the request"),
                                                                ),
                                                            ),
                                                    ),
                                                ),
                                        ),
                                        DescAnalysisSection(
                                            section = DescriptiveSection("1", "Precise Writing"),
                                            maxScore = 10.0,
                                            scoreObtained = 10.25,
                                            questions = emptyList(),
                                        ),
                                        DescAnalysisSection(
                                            section = DescriptiveSection("1", "Letter Writing"),
                                            maxScore = 10.0,
                                            scoreObtained = 3.0,
                                            questions = emptyList(),
                                        ),
                                        DescAnalysisSection(
                                            section = DescriptiveSection("1", "email Writing"),
                                            maxScore = 10.0,
                                            scoreObtained = 4.2,
                                            questions = emptyList(),
                                        ),
                                    ),
                            ),
                        userName = "Jordan Avery",
                    ),
                navigateUp = remember { {} },
                navigateToHome = remember { {} },
            )
        }

    /**
     * Wraps the sample screen in a `Scaffold`. The sample data gives the first section one
     * question with three results: one with both suggestions and issues, one with only suggestions
     * and one with only issues. The other three sections have empty question lists, so a single
     * render shows both the filled and the empty case.
     */
    val previewScaffold =
        @Composable {
            // `Scaffold`'s content slot receives the inner `PaddingValues`, and `previewContent`
            // takes exactly that parameter. The property can therefore be passed directly without
            // an adapting lambda.
            Scaffold(
                content = previewContent,
            )
        }

    /**
     * Typed with a `LazyItemScope` receiver so it can be given straight to a lazy list as item
     * content. The padding calls add up around the divider: half padding above,
     * `legacyGeneralPadding` on each side and `legacyGeneralPadding` below.
     */
    val detailedAnalysisDivider: @Composable LazyItemScope.() -> Unit =
        {
            DividerWithText(
                text = "Detailed Analysis",
                modifier =
                    Modifier
                        .padding(top = halfGeneralPadding)
                        .padding(horizontal = legacyGeneralPadding)
                        .padding(bottom = legacyGeneralPadding),
            )
        }

    /**
     * Modifier order shapes the drawing. The outer bottom padding is applied before `height`, so
     * the item takes `halfGeneralPadding` of drawn height plus the same amount of empty space
     * below it. The first background fills the drawn area with the divider colour. The 1dp inset
     * on the start, end and bottom sides then shrinks the area for the second, surface-coloured
     * background. The result is a 1dp outline along the sides and the rounded bottom, with no top
     * edge. For example, if `halfGeneralPadding` were 8dp, the item would be 16dp tall: an 8dp bar
     * whose surface fill is 7dp tall and 2dp narrower, above an 8dp gap.
     */
    val sectionBottomSpacer: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = halfGeneralPadding)
                        .height(halfGeneralPadding)
                        .background(
                            color = MaterialTheme.colors.dividerColor,
                            shape = RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp),
                        )
                        .padding(start = 1.dp, end = 1.dp, bottom = 1.dp)
                        .background(
                            color = MaterialTheme.colors.newColorSurfaceColor,
                            shape = RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp),
                        ),
            )
        }
}
