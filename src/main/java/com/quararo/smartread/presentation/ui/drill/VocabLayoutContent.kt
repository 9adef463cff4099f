/*
 * Renders one vocabulary word as a vertically scrolling column with these parts in order: an
 * optional caller header, the headword block, an explanation card, a word reference, a news or
 * SmartPoints passage, and an optional caller footer. Every input arrives through the constructor,
 * so a caller builds an instance and calls Content from inside composition. In a mock drill the
 * word comes from nameInArray as HTML beside a star toggle; in other modes the plain name is split
 * on "/" and may get a speaker button. The star and speaker clicks write to caller-owned state in
 * dialogState and speakerAnimation, and animateSpeaker feeds back the animation progress.
 */
package com.quararo.smartread.presentation.ui.drill

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.quararo.smartread.R
import com.quararo.smartread.domain.entities.VocabModel

import smk.smartkeeda.ui.component.LottieLoader
import smk.smartkeeda.ui.component.ParseHtml
import smk.smartkeeda.ui.theme.cardBorderColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.util.TextToSpeech

/**
 * Keeps no state of its own. Scroll position and the dialog and animation flags all live in
 * objects the caller passes in, so they keep their values only as long as the caller keeps those
 * same objects across recompositions.
 */
class VocabLayoutContent(
    private val scrollState: ScrollState,
    private val headerContent: @Composable (ColumnScope.() -> Unit)?,
    private val explanation: java.util.ArrayList<String>?,
    private val vocab: VocabModel,
    private val isQuizScreen: Boolean,
    private val isEnglishLang: Boolean,
    private val isSmartPointsOnly: Boolean,
    private val isMockDrill: Boolean,
    private val footerContent: @Composable (ColumnScope.() -> Unit)?,
    private val onStarClick: (() -> Unit)?,
    private val dialogState: MutableState<Boolean>,
    private val enableSpeaker: Boolean,
    private val textToSpeechState: TextToSpeech,
    private val animateSpeaker: State<Float>,
    private val speakerAnimation: MutableState<Boolean>
){
        /**
         * The headword block is always emitted. Every other section appears only when its data is
         * present and the mode flags allow it, so an empty word with no header, footer or
         * explanation shows just the headword.
         */
        @Composable
        fun Content(){
            // verticalScroll comes before padding, so the padding sits inside the scrolled content
            // and scrolls away with it instead of staying fixed at the edges.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(halfGeneralPadding)
            ) {
                // The header runs with this Column as its receiver, so it can use ColumnScope
                // modifiers. A null header adds nothing.
                headerContent?.invoke(this)
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = quarterGeneralPadding),
                    contentAlignment = Alignment.Center
                ) {
                    if (isMockDrill){
                        Row(
                            verticalAlignment = Alignment.Top
                        ) {
                            // weight(1f) gives the HTML name all the row width left after the star
                            // box, so a long name wraps instead of pushing the star out of the
                            // row.
                            ParseHtml(
                                modifier = Modifier.weight(1f),
                                data = vocab.nameInArray,
                                horizontal = Alignment.CenterHorizontally,
                                textAppearance = android.R.style.TextAppearance_Material_Title
                            )
                            // Without a callback no star is drawn at all, so the word cannot be
                            // toggled from this view.
                            if (onStarClick != null){
                                // An important word opens the dialog instead of calling onStarClick
                                val onStarClickRemembered = remember(vocab, onStarClick){
                                    {
                                        // isImportant is read when the click happens, from the
                                        // vocab captured at remember time. Because vocab is a key,
                                        // a different word gets a new lambda that reads its own
                                        // flag.
                                        if (vocab.isImportant){
                                            // Only the caller-owned flag is set here. Nothing in
                                            // this class draws a dialog, so showing it depends on
                                            // whoever observes dialogState.
                                            dialogState.value = true
                                        } else {
                                            onStarClick()
                                        }
                                    }
                                }
                                // The clip comes before clickable, so the touch ripple is round.
                                // The padding comes after clickable, so the padded area around the
                                // icon also accepts taps.
                                Box(
                                    modifier = Modifier
                                        .clip(shape = CircleShape)
                                        .clickable(
                                            onClick = onStarClickRemembered
                                        )
                                        .padding(quarterGeneralPadding),
                                    contentAlignment = Alignment.TopStart
                                ) {

                                    // The filled star has a fixed tint and the outlined star uses
                                    // the theme's onBackground. Both have a null
                                    // contentDescription, so neither carries a spoken label.
                                    if (vocab.isImportant){
                                        Icon(
                                            imageVector = Icons.Filled.Star,
                                            contentDescription = null,
                                            tint = Color(250, 187, 5, 255)
                                        )
                                    } else{
                                        Icon(
                                            imageVector = Icons.Outlined.Star,
                                            contentDescription = null,
                                            tint = MaterialTheme.colors.onBackground
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // "abate/lessen" becomes ["abate", "lessen"]: "abate" is the headline
                            // and "(lessen)" the line below. "abate" alone gives one element and
                            // no second line. "a/b/c" shows "a" and "(c)" and drops "b". An empty
                            // name yields [""], so first() still has an element.
                            val text = vocab.name.split("/")
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(2.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                if (enableSpeaker) {
                                    // When the speaker icon is present, this fixed width on the
                                    // left offsets the 35.dp icon on the right, so the word stays
                                    // near the centre of the row.
                                    Spacer(Modifier.width(30.dp))
                                }

                                Text(
                                    text = text.first(),
                                    color = MaterialTheme.colors.onBackground,
                                    style = MaterialTheme.typography.h1,
                                )
                                if(enableSpeaker){
                                    // The lambda is rebuilt only when vocab or textToSpeechState
                                    // changes. speakerAnimation is captured but is not a key.
                                    val onSpeak = remember(vocab, textToSpeechState){
                                        {
                                            // The same first segment as the headline is recomputed
                                            // here, so the spoken text always matches the word
                                            // shown.
                                            val text = vocab.name.split("/").first()
                                            // The animation flag is raised before speech is
                                            // requested. The Lottie frame shown below comes back
                                            // from the caller through animateSpeaker.
                                            speakerAnimation.value = true
                                            textToSpeechState.convertTextToSpeech(text)
                                        }
                                    }
                                    // shouldShow is fixed to true, and only progress changes. The
                                    // icon is therefore visible whenever enableSpeaker is set, and
                                    // its frame follows animateSpeaker.value.
                                    LottieLoader(
                                        resId = R.raw.lottie_speaker,
                                        modifier = Modifier
                                            .size(35.dp)
                                            .clip(CircleShape)
                                            .clickable(
                                                onClick = onSpeak
                                            ),
                                        shouldShow = true,
                                        progress = animateSpeaker.value
                                    )
                                }
                            }

                            // Only names containing at least one "/" get this second line, and it
                            // uses the last segment.
                            if (text.size > 1) {
                                Text(
                                    text = "(" + text.last() + ")",
                                    color = MaterialTheme.colors.onBackground,
                                    style = MaterialTheme.typography.h4,
                                )
                            }
                        }
                    }
                }

                // isNullOrEmpty treats both a null list and an empty list as having no
                // explanation, so neither the heading nor the card appears.
                if (!explanation.isNullOrEmpty()) {
                    Text(
                        text = "Explanation",
                        modifier = Modifier.padding(top = halfGeneralPadding),
                        color = MaterialTheme.colors.primaryTextColor,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.h4
                    )
                    // The border is drawn at the card's outer edge before the inner padding is
                    // applied. That padding keeps the HTML text off the border line.
                    Box(
                        modifier = Modifier
                            .padding(top = halfGeneralPadding)
                            .fillMaxWidth()
                            .border(
                                width = 2.dp,
                                color = MaterialTheme.colors.cardBorderColor,
                                shape = MaterialTheme.shapes.medium
                            )
                            .padding(
                                vertical = halfGeneralPadding,
                                horizontal = halfGeneralPadding
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The whole list of explanation strings goes to ParseHtml in a single
                        // call.
                        ParseHtml(
                            data = explanation
                        )
                    }
                }

                if (vocab.wordRefer.isNotEmpty() || vocab.wordReferHin.isNotEmpty()){
                    // On quiz screens the word reference is left out even when data exists, so
                    // only the explanation and summary sections remain.
                    if (isQuizScreen.not()){
                        Text(
                            text = "Word Reference",
                            modifier = Modifier.padding(top = halfGeneralPadding),
                            color = MaterialTheme.colors.primaryTextColor,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.h4
                        )
                        // The language flag picks one field, even when only the other field has
                        // content.
                        ParseHtml(
                            data = if (isEnglishLang) vocab.wordRefer else vocab.wordReferHin
                        )
                    }
                }

                if (vocab.summary.isNotEmpty() || vocab.summaryHin.isNotEmpty()){
                    // Title and text are remembered with the word, the language, SmartPoints and
                    // quiz-screen flags as keys. SmartPoints takes precedence, so the quiz and plain news titles
                    // apply only when isSmartPointsOnly is false.
                    val (title, text) = remember(vocab, isEnglishLang, isSmartPointsOnly, isQuizScreen){
                        if (isSmartPointsOnly){
                            "SmartPoints:" to vocab.getSmartPointsByLang(isEnglishLang)
                        } else if (isQuizScreen) {
                            "News Reference:" to vocab.getSummaryByLang(isEnglishLang)
                        } else {
                            "News:" to vocab.getSummaryByLang(isEnglishLang)
                        }
                    }
                    // Only mock drills show the title line. Other modes show the passage with no
                    // heading, though the title is still chosen above.
                    if(isMockDrill){
                        Text(
                            text = title,
                            modifier = Modifier.padding(top = halfGeneralPadding),
                            color = MaterialTheme.colors.primaryTextColor,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.h4
                        )
                    }
                    // The body is rendered whenever the check on summary or summaryHin passes,
                    // whichever title applies.
                    ParseHtml(
                        data = text
                    )
                }

                // The footer runs last, inside the same scrolling Column, so it scrolls with the
                // content and can use ColumnScope modifiers.
                footerContent?.invoke(this)
            }
        }
}
