/*
 * Builds the Compose section where a learner writes a sentence using a vocabulary word and later
 * reads the graded result. VocabMakeSentenceLayouts draws the ENG/HIN chips and stacks an optional
 * VocabLinkWord above VocabWordSentence, passing the chosen language down as a Boolean.
 * VocabWordSentence picks its body by whether a UserWordSentence exists yet. With none,
 * WordSentenceTextFieldLayout checks the input through validateSentence before calling onSubmit;
 * with one, WordSentenceFeedbackLayout lays out FeedbackContainer blocks. Callers own selectedLang
 * and sentence and must pass in new values after the callbacks fire; only the typed text and its
 * error are held locally.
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
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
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
import com.quararo.smartread.domain.entities.UserWordSentence
import com.quararo.smartread.utils.AvailableLanguage

import kotlin.text.isBlank

import smk.smartkeeda.ui.theme.colorBlue
import smk.smartkeeda.ui.theme.colorLightYellow
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.tertiaryTextColor
import smk.smartkeeda.ui.theme.SmartReadTheme

/**
 * Stateless parent of the section: it never changes selectedLang itself, so the chips stay on the
 * old language until the caller passes the new value back in. Both children get the same language
 * test, so the link-word block and the feedback block always agree on ENG or HIN.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VocabMakeSentenceLayouts(
    modifier: Modifier = Modifier,
    word: String,
    sentence: UserWordSentence?,
    selectedLang: AvailableLanguage,
    life: LinkWordToRealLife?,
    onLangUpdate: (AvailableLanguage) -> Unit,
    onMakeSentence: (String) -> Unit,
    onLinkWord: (String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {

        // Alignment.End inside spacedBy pushes both chips to the right edge and keeps them
        // quarterGeneralPadding apart.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                quarterGeneralPadding,
                Alignment.End
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A chip counts as selected only by comparing against selectedLang. Tapping the chip
            // that is already selected still calls onLangUpdate with the same language.
            FilterChip(
                modifier = Modifier,
                selected = selectedLang == AvailableLanguage.English,
                onClick = { onLangUpdate(AvailableLanguage.English) },
                colors = ChipDefaults.filterChipColors(
                    backgroundColor = Color.Transparent,
                    contentColor = Color.White,
                    selectedBackgroundColor = colorThemeRed
                )
            ) {
                Text(text = "ENG")
            }
            FilterChip(
                modifier = Modifier,
                selected = selectedLang == AvailableLanguage.Hindi,
                onClick = { onLangUpdate(AvailableLanguage.Hindi) },
                colors = ChipDefaults.filterChipColors(
                    backgroundColor = Color.Transparent,
                    contentColor = Color.White,
                    selectedBackgroundColor = colorThemeRed
                )
            ) {
                Text(text = "HIN")
            }
        }


        // The link-word card is left out entirely while life is null, so the sentence card then
        // sits directly under the chips.
        if (life != null) {
            VocabLinkWord(
                word = word,
                items = life,
                onSubmit = onLinkWord,
                isEnglishSelected = selectedLang == AvailableLanguage.English
            )
        }

        VocabWordSentence(
            word = word,
            sentence = sentence,
            isEnglishSelected = selectedLang == AvailableLanguage.English,
            onSubmit = onMakeSentence
        )
    }
}


@Preview
@Composable
private fun VocabMakeSentenceLayoutsPreview(modifier: Modifier = Modifier) {
    SmartReadTheme {
        VocabMakeSentenceLayouts(
            word = "mph",
            sentence = UserWordSentence(
                vocabId = "Mph",
                wordSentence = "Driving at 55 mph is 88 kilometers per hour.",
                rating = 4,
                feedbackEnglish = "Good",
                feedbackHindi = "अच्छा",
                betterVersion = "A perfect way to use 'mph' to describe speed; maybe try using it with another measurement beyond speed to add more detail"
            ),
            selectedLang = AvailableLanguage.English,
            life = LinkWordToRealLife(
                vocabId = "Mph",
                rating = 0,
                answer = "",
                feedback = "",
                feedbackHindi = "",
                question = "A car speedometer often uses mph to measure speed on roads.",
                questionHindi = "A mph wala sign dekha?",
                result = "Did you observe the vehicles on the road have mph signs?"
            ),
            onLangUpdate = {},
            onMakeSentence = {},
            onLinkWord = {}
        )
    }


}

/**
 * Card whose header always shows the title, plus a five-star rating once a graded sentence exists.
 * A null sentence means nothing has been graded yet and shows the input form; any non-null value
 * shows its feedback. isEnglishSelected defaults to true, so callers that omit it get the English
 * feedback text.
 */
@Composable
fun VocabWordSentence(
    modifier: Modifier = Modifier,
    word: String,
    sentence: UserWordSentence?,
    isEnglishSelected: Boolean = true,
    onSubmit: (String) -> Unit
) {

    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        border = BorderStroke(width = 1.dp, color = dividerColor)
    ) {

        Column(
            modifier = Modifier.padding(
                horizontal = quarterGeneralPadding,
                vertical = halfGeneralPadding
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    modifier = Modifier.size(24.dp),
                    imageVector = Icons.Default.NoteAlt,
                    contentDescription = "Note Icon",
                    tint = primaryTextColor
                )
                Text(
                    modifier = Modifier
                        .padding(
                            start = 8.dp
                        ),
                    text = "Check Your Understanding",
                    style = MaterialTheme.typography.h4,
                    color = primaryTextColor
                )
                // The weighted spacer takes all free width, which pins the star row to the right
                // end of the header.
                Spacer(modifier = Modifier.weight(1f))
                if(sentence != null ) {
                    Row (
                       horizontalArrangement = Arrangement.spacedBy(2.dp),
                       verticalAlignment = Alignment.Top,
                    ){

                        // Stars are filled by position: star index i is yellow when i < rating.
                        // For rating 3, indices 0 to 2 are yellow and 3 to 4 gray. A rating of 0
                        // or below leaves all five gray, and any rating of 5 or more fills all
                        // five.
                        repeat(5) { index ->
                            Icon(
                                modifier = Modifier.size(16.dp),
                                imageVector = Icons.Default.Star,
                                contentDescription = "Note Icon",
                                tint = if(index < sentence.rating) {
                                    colorLightYellow
                                }else {
                                    Color.LightGray
                                }
                            )
                        }
                    }

                }
            }

            Divider(
                modifier = Modifier.padding(
                    horizontal = quarterGeneralPadding,
                    vertical = halfGeneralPadding
                ),
                color = dividerColor
            )

            // Animates between the two bodies whenever the sentence value changes, such as from
            // null to a graded sentence after submit. The lambda reads `it` rather than the outer
            // sentence, so the outgoing body keeps drawing its own state while the transition
            // runs.
            AnimatedContent(
                targetState = sentence,
                modifier = Modifier,
            ) {
                if (it == null) {
                    WordSentenceTextFieldLayout(
                        word = word,
                        onSubmit = onSubmit
                    )
                } else {

                    WordSentenceFeedbackLayout(
                        sentence = it,
                        isEnglishSelected = isEnglishSelected
                    )
                }
            }
        }

    }
}


/**
 * Inclusive upper limit: a sentence of exactly 50 words passes and 51 fails.
 */
private const val MAX_WORD_COUNT = 50

/**
 * Simple validation returns an error message (or null if valid).
 */
private fun validateSentence(sentence: String): String? {
    // Splitting on runs of whitespace yields empty strings at the edges when the text has leading
    // or trailing spaces, for example "  a b " gives "", "a", "b", "". The blank filter drops
    // them, so that text counts as 2 words.
    val words =
        sentence.split("\\s+".toRegex())
            .filter { it.isNotBlank() }
    val wordCount = words.size

    // The blank check wins over the length check, so whitespace-only input always reports the
    // empty message rather than a count.
    if (sentence.isBlank()) {
        return "Sentence cannot be empty."
    }
    if (wordCount > MAX_WORD_COUNT) {
        return "Sentence exceeds $MAX_WORD_COUNT words."
    }
    return null
}


/**
 * Input form for a new sentence. The typed text lives in a TextFieldState, and the current error
 * message lives in validationError, where null means valid. Errors are refreshed live as the user
 * types and again on Submit, and onSubmit only ever receives text that passed validateSentence.
 * The text is passed on untrimmed.
 */
@Composable
internal fun WordSentenceTextFieldLayout(
    modifier: Modifier = Modifier,
    word: String,
    onSubmit: (String) -> Unit
) {
    val state = rememberTextFieldState()
    var validationError by remember { mutableStateOf<String?>(null) }

    // Keyed on the text, so this reruns after each edit. It skips empty text, which means a fresh,
    // untouched field shows no error until Submit is pressed. Clearing the field also leaves
    // validationError at whatever value it last had.
    LaunchedEffect(key1 = state.text) {
        if (state.text.isNotEmpty()) {
            validationError = validateSentence(
                sentence = state.text.toString()
            )
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Create a sentence using the word \"$word\":",
            style = MaterialTheme.typography.body1,
            color = secondaryTextColor
        )
        Spacer(modifier = Modifier.height(16.dp))


        // The field is driven by a plain String value. Each edit is written back into state with
        // the cursor moved to the end, and that change to state.text is what triggers the
        // validation effect above.
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.text.toString(),
            onValueChange = { state.setTextAndPlaceCursorAtEnd(it) },
            placeholder = {
                Text(text = "Type your sentence here...")
            },
            label = null,
            trailingIcon = null,
            isError = validationError != null,
            minLines = 2,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = primaryTextColor,
                disabledTextColor = tertiaryTextColor,
                cursorColor = primaryTextColor,
                focusedBorderColor = primaryTextColor,
                unfocusedBorderColor = primaryTextColor,
                errorBorderColor = MaterialTheme.colors.error
            )
        )

        Spacer(
            modifier = Modifier.height(8.dp)
        )

        /** Show validation error if any */
        AnimatedVisibility(
            visible = validationError != null
        ) {
            // The fallback to an empty string is needed because this content can still compose
            // during the exit animation, after validationError has already turned null.
            Text(
                text = validationError ?: "",
                color = MaterialTheme.colors.error,
                modifier = Modifier.padding(top = 4.dp)
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Validates again on click rather than trusting the live value, because the live check
        // never runs on empty text. An empty submit therefore shows "Sentence cannot be empty."
        // and does not call onSubmit.
        Button(
            onClick = {
                validationError = validateSentence(sentence = state.text.toString())
                if (validationError == null) {
                    onSubmit(state.text.toString())
                }
            },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorBlue,
                contentColor = Color.White
            ),
            content = {
                Text(
                    text = "Submit",
                    style = MaterialTheme.typography.button
                )
            }
        )
    }
}


/**
 * Shows the input form inside the app theme with a no-op submit handler.
 */
@Composable
private fun WordSentenceTextFieldLayoutPreview() {
    SmartReadTheme {
        WordSentenceTextFieldLayout(
            word = "Example",
            onSubmit = {

            }
        )
    }
}


/**
 * Read-only view of a graded sentence, stacked as the user's sentence, an optional better version,
 * and the feedback. A divider follows each block except the last. The feedback text is chosen
 * between the English and Hindi fields by isEnglishSelected.
 */
@Composable
internal fun WordSentenceFeedbackLayout(
    modifier: Modifier = Modifier,
    sentence: UserWordSentence,
    isEnglishSelected: Boolean
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
       verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {

        Column(
            modifier = modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.Start
        ) {

            FeedbackContainer(
                heading = "\uD83D\uDCDD Your Sentence",
                text = sentence.wordSentence
            )

            Divider(
                color = dividerColor,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = generalPadding),
            )

            // The better-version block and its own divider are added together, so an empty
            // betterVersion leaves exactly one divider between the sentence and the feedback.
            if(sentence.betterVersion.isNotEmpty()) {
                FeedbackContainer(
                    heading = "✨ Better Version",
                    text = sentence.betterVersion
                )

                Divider(
                    color = dividerColor,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = generalPadding),
                )
            }

            // The empty trailing slot adds nothing to the heading row, which has the same effect
            // as the default.
            FeedbackContainer(
                heading = "\uD83D\uDCA1 Feedback",
                text = if(isEnglishSelected) {
                    sentence.feedbackEnglish
                }else {
                    sentence.feedbackHindi
                },
                trailing = {

                }
            )

        }

    }
}


/**
 * Single heading-plus-body block. The heading row is fixed at 32.dp tall, so every block's heading
 * lines up the same whatever trailing content is passed. The body is always drawn in italics.
 */
@Composable
private fun FeedbackContainer(
    modifier: Modifier = Modifier,
    heading: String,
    text: String,
    trailing: @Composable RowScope.() -> Unit = {}
) {

    Column(
        modifier = modifier
            .padding(horizontal = halfGeneralPadding)
            .padding(bottom = 4.dp),
        verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
    ) {

        Row(
            modifier = Modifier
                .height(32.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
        ) {

            Text(
                text = heading,
                style = MaterialTheme.typography.h4,
                color = primaryTextColor,
            )
            // The weighted spacer pushes any trailing content to the far end of the heading row.
            Spacer(modifier = Modifier.weight(1f))
            trailing()
        }
        
        Text(
            text = text,
            style = MaterialTheme.typography.body1,
            color = primaryTextColor,
            fontStyle = FontStyle.Italic
        )


    }
}

/**
 * Renders the feedback view with a non-empty betterVersion, so the optional block and its extra
 * divider appear.
 */
@Preview
@Composable
private fun WordSentenceFeedbackLayoutPreview() {
    SmartReadTheme {
        WordSentenceFeedbackLayout(
            sentence = UserWordSentence(
                vocabId = "Ticking",
                wordSentence = "I light the candle while the clock was ticking.",
                rating = 3,
                feedbackEnglish = "Good use of the word!",
                feedbackHindi = "शब्द का अच्छा प्रयोग!",
                betterVersion = "I lit but the candle while the clock was ticking."
            ),
            isEnglishSelected = true
        )
    }
}

/**
 * A non-null sentence with rating 0, so the card opens on the feedback view with all five stars
 * gray. Scaffold padding keeps the card clear of any bars.
 */
@Preview
@Composable
fun VocabWordSentencePreview() {

    val outputDto = UserWordSentence(
        vocabId = "vocabId",
        wordSentence = "sentence",
        rating = 0,
        feedbackEnglish = "feedbackEnglish",
        feedbackHindi = "feedbackHindi",
        betterVersion = "betterVersion"
    )
    SmartReadTheme {
        Scaffold { innerPadding ->

            VocabWordSentence(
                modifier = Modifier.padding(innerPadding),
                word = "Example",
                sentence = outputDto,
                onSubmit = { }
            )

        }
    }
}
