/*
 * Renders a bordered card that asks the learner to answer a scenario using a vocabulary word, and
 * shows the scenario, their response and feedback once the LinkWordToRealLife item has an answer.
 * VocabLinkWord draws the header and picks the body from items.answer. WordSentenceTextFieldLayout
 * keeps the typed text and a validation error locally, and hands the text to onSubmit only when
 * validateSentence returns null. Nothing here fills in the answer, so the card moves to the
 * feedback view only when the caller passes an item whose answer is non-empty. isEnglishSelected
 * picks between the English and Hindi question and feedback fields in both bodies.
 */
package com.quararo.smartread.presentation.ui.grammar.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NoteAlt
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quararo.smartread.domain.entities.LinkWordToRealLife

import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.colorBlue
import smk.smartkeeda.ui.theme.colorLightYellow
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.tertiaryTextColor

/**
 * Upper bound on the word count checked by validateSentence; the error message spells out the same
 * number as literal text, so changing this value does not change the message.
 */
private const val MAX_WORD_COUNT = 50

/**
 * word is used only in the input placeholder, and onSubmit receives the raw text typed into the
 * field, untrimmed.
 */
@Composable
fun VocabLinkWord(
    modifier: Modifier = Modifier,
    word: String,
    items: LinkWordToRealLife,
    isEnglishSelected: Boolean = true,
    onSubmit: (String) -> Unit
) {
    val border = BorderStroke(1.dp, dividerColor)
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        border = border
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = quarterGeneralPadding,
                vertical = halfGeneralPadding
            )
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    Icons.Default.NoteAlt,
                    "Note Icon",
                    Modifier.size(24.dp),
                    primaryTextColor
                )
                Text(
                    text = "Link the Word to Real Life",
                    modifier = Modifier.padding(start = 8.dp),
                    color = primaryTextColor,
                    style = MaterialTheme.typography.h4,
                )

                Spacer(Modifier.weight(1f))

                // The rating stars appear only once an answer exists, so an unanswered item shows
                // no rating at all.
                if (items.answer.isNotEmpty()) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Five stars are always drawn, and those whose index is below rating are
                        // yellow. For example, rating 3 fills indices 0, 1 and 2; a rating of 0 or
                        // less leaves all five gray, and 5 or more fills all of them.
                        for (i in 0 until 5) {
                            Icon(
                                Icons.Default.Star,
                                "Note Icon",
                                Modifier.size(16.dp),
                                if (i < items.rating)
                                    colorLightYellow
                                else
                                    Color.LightGray
                            )
                        }
                    }
                }
            }

            Divider(
                Modifier.padding(
                    horizontal = quarterGeneralPadding,
                    vertical = halfGeneralPadding
                ),
                color = dividerColor
            )

            // The transition keys on the whole items value, so any change to it animates, not only
            // the answer going from empty to filled. The body reads target rather than items so
            // that each frame of the animation renders its own state.
            AnimatedContent(items) { target ->
                // Show the input form until an answer exists, then the feedback
                if (target.answer.isEmpty()) {
                    // The form's remembered text and error live inside this branch, so they are
                    // discarded when the feedback branch replaces it.
                    WordSentenceTextFieldLayout(
                        word = word,
                        sentence = if (isEnglishSelected)
                            target.question else target.questionHindi,
                        onSubmit = onSubmit
                    )
                } else {
                    WordSentenceFeedbackLayout(
                        life = target,
                        isEnglishSelected = isEnglishSelected
                    )
                }
            }
        }
    }
}

/**
 * Returns an error message for the first failed rule, or null when the sentence is acceptable;
 * callers treat null as permission to submit.
 */
private fun validateSentence(sentence: String): String? {
    val wordCount = sentence.split(Regex("\\s+")).filter { it.isNotBlank() }.size
    return when {
        // Blankness is checked before the count, so whitespace-only input gets the empty message
        // rather than passing with a count of zero.
        sentence.isBlank() -> "Sentence cannot be empty."
        wordCount > MAX_WORD_COUNT -> "Sentence exceeds 50 words."

        else -> null
    }
}

@Composable
internal fun WordSentenceTextFieldLayout(
    modifier: Modifier = Modifier,
    word: String,
    sentence: String,
    onSubmit: (String) -> Unit
) {
    // textState holds the typed text across recompositions, and a null validationError means no
    // error is shown and the field is not marked as in error.
    val textState = rememberTextFieldState()
    var validationError by remember { mutableStateOf<String?>(null) }

    // Validate only when text changes
    LaunchedEffect(textState.text) {
        // Skipping empty text means a fresh field starts without an error message; empty input is
        // still caught when Submit is pressed.
        if(textState.text.isNotEmpty()) {
            validationError = validateSentence(textState.text.toString())
        }
    }

    Column(
        modifier = modifier.fillMaxWidth().imePadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(8.dp))
        Text(
            text = sentence,
            color = secondaryTextColor,
            style = MaterialTheme.typography.body1,
        )
        Spacer(Modifier.height(16.dp))
        // The field is driven by a string copy of textState. Each edit replaces the whole contents
        // and moves the cursor to the end, even when typing in the middle.
        OutlinedTextField(
            value = textState.text.toString(),
            onValueChange = { textState.setTextAndPlaceCursorAtEnd(it) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = {
                Text(
                    text = "Write your response using \"${word}\" either in English or in Hindi (Roman).",
                    color = secondaryTextColor,
                    style = MaterialTheme.typography.h4,
                )
            },
            minLines = 2,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = primaryTextColor,
                disabledTextColor = tertiaryTextColor,
                cursorColor = primaryTextColor,
                focusedBorderColor = primaryTextColor,
                unfocusedBorderColor = primaryTextColor,
                errorBorderColor = MaterialTheme.colors.error,
            ),
            isError = validationError != null
        )

        Spacer(Modifier.height(8.dp))

        // The message shows only while an error exists; orEmpty keeps the text non-null while the
        // exit animation runs after the error becomes null.
        AnimatedVisibility(validationError != null) {
            Text(
                text = validationError.orEmpty(),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption,
            )
        }

        Spacer(Modifier.height(8.dp))

        // The click validates again instead of trusting validationError, because the effect above
        // never runs for empty text, so submitting an untouched field would otherwise go through.
        Button(
            onClick = {
                validationError = validateSentence(textState.text.toString())
                if (validationError == null) {
                    onSubmit(textState.text.toString())
                }
            },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorBlue,
                contentColor = Color.White
            ),
        ) {
            Text(text = "Submit")
        }
    }
}

/**
 * Shows three sections separated by dividers. The scenario and the feedback follow
 * isEnglishSelected, while the response is shown as stored whatever the language.
 */
@Composable
internal fun WordSentenceFeedbackLayout(
    modifier: Modifier = Modifier,
    life: LinkWordToRealLife,
    isEnglishSelected: Boolean,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.Start
        ) {
            FeedbackContainer(
                title = "\uD83D\uDCDD Scenario",
                text = if (isEnglishSelected)
                    life.question else life.questionHindi,
            )
            Divider(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = generalPadding),
                color = dividerColor
            )
            FeedbackContainer(
                title = "\uD83D\uDCDD Your Response",
                text = life.answer,
            )
            Divider(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = generalPadding),
                color = dividerColor
            )
            FeedbackContainer(
                title = "\uD83D\uDCA1 Feedback",
                text = if (isEnglishSelected)
                    life.feedback else life.feedbackHindi,
                trailing = {
                    Icon(
                        Icons.Default.Star,
                        null,
                        Modifier.size(16.dp),
                        colorLightYellow
                    )
                }
            )
        }
    }
}

/**
 * Lays out a title row 32dp high, with the trailing content pushed to the far end by a weighted
 * spacer, above the body text in italics.
 */
@Composable
private fun FeedbackContainer(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    trailing: @Composable RowScope.() -> Unit = {}
) {
    Column(
        modifier = Modifier
            .padding(horizontal = halfGeneralPadding)
            .padding(bottom = 4.dp),
        verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
    ) {
        Row(
            modifier = Modifier.height(32.dp),
            horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                color = primaryTextColor,
                style = MaterialTheme.typography.h4,
            )

            Spacer(Modifier.weight(1f))

            // trailing defaults to an empty lambda, so among the sections above only Feedback
            // shows an extra icon.
            trailing()
        }
        Text(
            text = text,
            color = primaryTextColor,
            fontStyle = FontStyle.Italic,
            style = MaterialTheme.typography.body1,
        )
    }
}

/**
 * Previews the full card inside a Scaffold, passing the Scaffold's content padding through
 * modifier, with sample arguments given positionally to LinkWordToRealLife.
 */
@Preview
@Composable
fun VocabLinkWordPreview() {
    val items = LinkWordToRealLife(
        "vocabId",
        0,
        "betterVersion",
        "feedbackEnglish",
        "feedbackHindi",
        "Can you recall a time when something you did accidentally aggravated a situation?",
        "",
        ""
    )

    SmartReadTheme {
        Scaffold {
            VocabLinkWord(
                modifier = Modifier.padding(it),
                word = "aggravate",
                items = items,
                onSubmit = {}
            )
        }
    }
}

/**
 * Previews the input form alone with placeholder word and sentence values and a no-op submit.
 */
@Preview
@Composable
private fun WordSentenceTextFieldLayoutPreview() {
    SmartReadTheme {
        WordSentenceTextFieldLayout(
            word = "word",
            sentence = "sentence",
            onSubmit = {}
        )
    }
}

/**
 * Previews the feedback layout alone in its English form, with the Scaffold padding applied
 * through modifier.
 */
@Preview
@Composable
private fun WordSentenceFeedbackLayoutPreview() {
    val items = LinkWordToRealLife(
        "vocabId",
        0,
        "betterVersion",
        "feedbackEnglish",
        "feedbackHindi",
        "sentence",
        "",
        ""
    )

    SmartReadTheme {
        Scaffold {
            WordSentenceFeedbackLayout(
                modifier = Modifier.padding(it),
                life = items,
                isEnglishSelected = true
            )
        }
    }
}
