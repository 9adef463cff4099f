package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.domain.entities.LiveQuestion
import smk.smartkeeda.domain.entities.UserData
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.component.ParseHtml
import smk.smartkeeda.ui.theme.DangerColor
import smk.smartkeeda.ui.theme.SuccessColor
import smk.smartkeeda.ui.theme.cardBorderColor
import smk.smartkeeda.ui.theme.halfGeneralPadding

/**
 * Header row with an avatar and the user's name and phone. A null userData shows "Guest" and
 * "N/A".
 */
@Composable
fun LiveUserHeader(userData: UserData?, modifier: Modifier = Modifier, viewModel: LiveClassMainViewModel = hiltViewModel()) {
    Row(modifier = modifier.fillMaxWidth()) {
        // Box stacks its children, so the icon and the small dot are drawn over the avatar.
        Box {
            EmptyUserAvatar()
            Icon(imageVector = Icons.Default.VerifiedUser, contentDescription = "", modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight())
                Box(modifier = Modifier.size(8.dp).background(SuccessColor, CircleShape))
        }
         Column() {
            Text(text = userData?.name ?: "Guest", style = MaterialTheme.typography.subtitle1, color = Color.Black,)
            Text(text = "Phone Number : " + (userData?.phone ?: "N/A"), style= MaterialTheme.typography.subtitle1, color = Color.Black,)
        }
    }

}
/**
 * Shows a live question with its options. visible reveals the correct answer and the card below;
 * locked blocks new selections. values adds outer padding on top of the horizontal half padding.
 */
@Composable
fun LiveQuestionLayout(
        question: LiveQuestion,
        visible: Boolean,
        locked: Boolean,
        values: PaddingValues = PaddingValues(0.dp),
        onOptionSelected: ((OptionIndex) -> Unit)?
)
{
        // Remembered so the scroll position survives recomposition.
        val rememberScrollState = androidx.compose.foundation.rememberScrollState()
        Column(modifier = Modifier
            .fillMaxWidth()
                .verticalScroll(state = rememberScrollState)
                .padding(horizontal = halfGeneralPadding)
                .padding(values), verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)) {
                Column() {
                    ParseHtml(text = question.queInEnglish)
                    // Hindi text is optional; an empty string skips the second block.
                    if (question.queInHindi.isNotEmpty()) {
                        ParseHtml(text = question.queInHindi)
                    }
                }
                val correct = question.correctOption
                val selected = question.selectedOption
                // Options stay enabled only while nothing is selected and the question isn't
                // locked, so an answer can't be changed once chosen.
                val enabled  = question.selectedOption == OptionIndex.None && !locked
                val options = question.optionList
                // Keyed on onOptionSelected so the same lambda is reused across recompositions
                // until the callback changes. A null callback makes a tap do nothing.
                val callback: (OptionIndex) -> Unit = remember(onOptionSelected) {
                    {
                            op: OptionIndex ->
                        onOptionSelected?.invoke(op)
                    }
                }
                OptionLayout(
                        modifier = Modifier,
                        showAnswer = visible,
                        correctOption = correct,
                        selectedOption = selected,
                        optionList = options,
                        enabled = enabled,
                        onSelected = callback
                )
                // Uses the same visible flag as showAnswer, so the answer marking and this card
                // appear together.
                AnimatedVisibility(
                        visible = visible,
                        enter = expandVertically(),
                        exit = shrinkVertically()
                )
                {
                        Card(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = legacyGeneralPadding),
                                shape = MaterialTheme.shapes.medium,
                                backgroundColor = MaterialTheme.colors.secondaryVariant,
                                contentColor = Color.Unspecified,
                                border = BorderStroke(
                                        width = 1.dp,
                                        color = MaterialTheme.colors.cardBorderColor
                                ),
                                elevation = 1.dp
                        ) {
                                LiveQuestionCardContent(question)
                        }
                }
        }
}
