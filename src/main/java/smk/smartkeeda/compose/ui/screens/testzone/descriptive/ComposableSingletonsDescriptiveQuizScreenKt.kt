/*
 * Builds fixed composable lambdas for the descriptive quiz: a slide-panel icon, a "Submit Test"
 * label, and a Scaffold that shows DescriptiveQuizScreen with a hard-coded state. Data takes one
 * path: sampleQuizScaffold hands sampleQuizContent to Scaffold, and sampleQuizContent builds a
 * DescriptiveQuizUiState and passes it, an empty event flow and an empty callback to the screen.
 * The sections in sectionData carry the same id and title pairs ("1" to "3") as the
 * availableSection list, in the same order. Each question sets maxWordCount to 250, and each
 * section reuses the same two question texts.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.flow.flowOf
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuesData
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuesSection
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveSection
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.theme.clickableBlue

/**
 * Each property is a val assigned once when the object first initializes. Every caller therefore
 * receives the same lambda instance rather than a new one built on each recomposition. The lambdas
 * hold no state of their own and read nothing from each other, apart from the scaffold reading the
 * content lambda.
 */
object ComposableSingletonsDescriptiveQuizScreenKt {

    /**
     * Passes null as the content description, so Compose treats the icon as decorative and
     * accessibility services announce no label for it. The image comes from the drawable resource
     * ic_slide_panel through painterResource.
     */
    internal val slidePanelIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_slide_panel), null)
    }

    /**
     * The text colour is set to clickableBlue, which overrides whatever content colour the
     * enclosing component supplies. Font size and weight still come from
     * MaterialTheme.typography.button. The RowScope receiver means the lambda can only be invoked
     * where a RowScope is available, such as a button's content slot. The label string is a
     * literal in the lambda rather than a string resource, so it does not change with the device
     * locale.
     */
    internal val submitTestText: @Composable RowScope.() -> Unit = {
        Text(
            "Submit Test",
            color = clickableBlue,
            style = MaterialTheme.typography.button
        )
    }

    // Scaffold content: quiz screen filled with three sample sections of two questions each
    internal val sampleQuizContent: @Composable (PaddingValues) -> Unit = { _: PaddingValues ->
        DescriptiveQuizScreen(
            DescriptiveQuizUiState(
                status = Status.Success,
                sectionData = listOf(
                    DescriptiveQuesSection(
                        0,
                        DescriptiveSection("1", "Essay Writing"),
                        ques = listOf(
                            DescriptiveQuesData(
                                ques = arrayListOf("Technology has revolutionized the way we live, but has it truly improved the quality of human life? Discuss."),
                                maxWordCount = 250
                            ),
                            DescriptiveQuesData(
                                ques = arrayListOf("Imagine you are the branch manager of a rural bank. Describe the challenges you face and outline your strategies to enhance financial inclusion in your region."),
                                maxWordCount = 250
                            )
                        )
                    ),
                    DescriptiveQuesSection(
                        0,
                        DescriptiveSection("2", "Letter Writing"),
                        ques = listOf(
                            DescriptiveQuesData(
                                ques = arrayListOf("Technology has revolutionized the way we live, but has it truly improved the quality of human life? Discuss."),
                                maxWordCount = 250
                            ),
                            DescriptiveQuesData(
                                ques = arrayListOf("Imagine you are the branch manager of a rural bank. Describe the challenges you face and outline your strategies to enhance financial inclusion in your region."),
                                maxWordCount = 250
                            )
                        )
                    ),
                    DescriptiveQuesSection(
                        0,
                        DescriptiveSection("3", "Precise Writing"),
                        ques = listOf(
                            DescriptiveQuesData(
                                ques = arrayListOf("Technology has revolutionized the way we live, but has it truly improved the quality of human life? Discuss."),
                                maxWordCount = 250
                            ),
                            DescriptiveQuesData(
                                ques = arrayListOf("Imagine you are the branch manager of a rural bank. Describe the challenges you face and outline your strategies to enhance financial inclusion in your region."),
                                maxWordCount = 250
                            )
                        )
                    )
                ),
                availableSection = listOf(
                    DescriptiveSection("1", "Essay Writing"),
                    DescriptiveSection("2", "Letter Writing"),
                    DescriptiveSection("3", "Precise Writing")
                ),
                quesStates = emptyMap()
            ),
            flowOf<DescriptiveQuizUiOneOffEvent>(),
            {}
        )
    }

    /**
     * The quiz content ignores the Scaffold padding. The sample state passes 0 as the first
     * argument of all three sections and an empty quesStates, so no question starts as
     * attempted. The event flow has no elements, so it completes at once and no one-off event ever
     * fires.
     */
    internal val sampleQuizScaffold: @Composable () -> Unit = {
        Scaffold(content = sampleQuizContent)
    }
}
