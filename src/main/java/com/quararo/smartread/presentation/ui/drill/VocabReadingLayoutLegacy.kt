// Kept out of the build inside a block comment: the first-commit bodies of MidContent
// and VocabLayout from VocabReadingLayout.kt, written against vocab fields (sentences, etymology,
// rootWord, audio, parentWordMeaning, description, ...) and helpers (VocabLangComponent,
// VocabSentenceAdder, NewsStarButton, IconOnlyButton, getTranslatableLabel) that this tree does not
// have. VocabReadingLayout.kt now builds these from MidContentPage and VocabLayoutContent.
package com.quararo.smartread.presentation.ui.drill

/*
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quararo.smartread.R
import com.quararo.smartread.domain.entities.LinkWordToRealLife
import com.quararo.smartread.domain.entities.Question
import com.quararo.smartread.domain.entities.UserWordSentence
import com.quararo.smartread.domain.entities.VocabModel
import com.quararo.smartread.utils.AvailableLanguage

import kotlinx.coroutines.launch

import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.component.EquationsView
import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.ui.component.MockDrillStarDialog
import smk.smartkeeda.ui.component.SmartkeedaWaterMark
import smk.smartkeeda.ui.component.clickableSingle
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.amberColor
import smk.smartkeeda.ui.theme.body1Italic
import smk.smartkeeda.ui.theme.cardBorderColor
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.h7
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.htmlBody1
import smk.smartkeeda.ui.theme.legacyBackground
import smk.smartkeeda.ui.theme.modalButtonTextColor
import smk.smartkeeda.ui.theme.onBackgroundTextColor
import smk.smartkeeda.ui.theme.onSurfacePrimaryTextColorVariant
import smk.smartkeeda.ui.theme.onSurfaceTextColor
import smk.smartkeeda.ui.theme.onTertiary
import smk.smartkeeda.ui.theme.paragraphMedium
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.selectedOptionBackground
import smk.smartkeeda.ui.theme.subTextColor
import smk.smartkeeda.ui.theme.submitTextColor
import smk.smartkeeda.ui.theme.topBarHeight
import smk.smartkeeda.ui.util.rememberTextToSpeech

/**
 * Pager of vocab cards. Each page's trailing section depends on isNews, isMockDrill,
 * isSmartPointsOnly, the language and whether this vocab.id has stored user or link sentences.
 */
@Composable
internal fun MidContent(
    modifier: Modifier,
    vocabs: List<VocabModel>,
    pagerState: PagerState,
    isNews: Boolean = true,
    isMockDrill: Boolean = false,
    showSubmit: Boolean = false,
    isSmartPointsOnly: Boolean = false,
    language: AvailableLanguage? = AvailableLanguage.English,
    userWordSentences: Map<String, UserWordSentence>? = emptyMap(),
    linkWordToRealLife: Map<String, LinkWordToRealLife>? = emptyMap(),
    onLanguageChange: (AvailableLanguage) -> Unit,
    onSubmitWordSentence: (vocabId: String, sentence: String) -> Unit,
    onSubmitLinkWord: (vocabId: String, sentence: String) -> Unit,
    onToggleImportant: (VocabModel) -> Unit
) {
    // Pages are built on demand from vocabs[page]. With zero vocabs the pager has no pages, so
    // this lookup never runs.
    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxSize(),
        verticalAlignment = Alignment.Top,
    ) { page ->
        val vocab = vocabs[page]
        val sentences = vocab.sentences

        // Fixed at false for every page, because the outer isSubmitted is not passed into
        // MidContent. VocabLayout, both language components and both sentence adders below
        // therefore always get an unsubmitted state, and the adders are always enabled.
        val isSubmitted = false

        VocabLayout(
            modifier = Modifier
                .fillMaxSize(),
            vocab = vocab,
            isNews = isNews,
            sentences = sentences,
            isSubmitted = isSubmitted,
            showSubmit = isMockDrill && showSubmit && !isSmartPointsOnly,
            isImportant = vocab.isImportant,
            isFinalVocab = (vocabs.size == (pagerState.currentPage)),
            onConfirm = {
                onToggleImportant(vocab)
            },
            trailingContent = {
                if (isNews) {
                    // For news vocabs, the extra section appears when the vocab is starred or in
                    // any mock drill. For non-news vocabs, only starred ones get the language
                    // component further down.
                    if (vocab.isImportant || isMockDrill)
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    vertical = quarterGeneralPadding,
                                    horizontal = halfGeneralPadding
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // show User entered sentences only in Mock Drills
                            if (isMockDrill && isSmartPointsOnly && userWordSentences?.containsKey(vocab.id) == true) {

                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(bottom = quarterGeneralPadding),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    Text(
                                        text = language.getTranslatableLabel(
                                            Constants.SMART_POINTS
                                        ) + "s",
                                        color = LocalUiColorScheme.current.green,
                                        style = MaterialTheme.typography.h7.copy(
                                            fontStyle = FontStyle.Italic,
                                            fontWeight = FontWeight.Medium
                                        ),
                                        modifier = Modifier.padding(bottom = 4.dp)
                                    )
                                    // Only the first stored sentence for this vocab.id is shown. A
                                    // missing sentence renders as empty text; the block is not
                                    // hidden.
                                    val sentence =
                                        userWordSentences[vocab.id]?.sentences?.firstOrNull()?.sentence
                                    Text(
                                        text = sentence ?: "",
                                        color = onBackgroundTextColor,
                                        style = MaterialTheme.typography.paragraphMedium.copy(
                                            fontWeight = FontWeight.SemiBold,
                                        ),
                                        textAlign = TextAlign.Start,
                                    )
                                }
                            }
                            // Outside mock drills the language component always shows. Inside a
                            // mock drill it needs showSubmit and a drill that is not
                            // SmartPoints-only, which is the opposite case from the SmartPoints
                            // blocks around it.
                            if ((!isMockDrill) || (showSubmit && !isSmartPointsOnly)
                            ) {
                                VocabLangComponent(
                                    vocab = vocab,
                                    languageSelected = language,
                                    userSentence = null,
                                    isSubmitted = isSubmitted,
                                    onSubmitUserSentence = {},
                                    onLanguageChange = onLanguageChange
                                )
                            }
                            // The real-life link block needs three things: a SmartPoints-only mock
                            // drill, a language shortString equal to "hin", and an entry for this
                            // vocab.id. A null language or a null map fails the check.
                            if (isMockDrill && isSmartPointsOnly && language?.shortString == "hin"
                                && linkWordToRealLife?.containsKey(vocab.id) == true
                            ) {
                                Divider(
                                    color = MaterialTheme.colors.cardBorderColor, modifier = Modifier.padding(
                                        top = 12.dp,
                                        bottom = 8.dp,
                                        start = 12.dp,
                                        end = 12.dp,
                                    )
                                )
                                // The entry is looked up again after the containsKey check. Its
                                // fields are still read with ?. so a null entry gives a null
                                // translation and a null mcq.
                                val linkWord = linkWordToRealLife[vocab.id]

                                // Link word to Real life Sentence
                                VocabLangComponent(
                                    isRealLife = true,
                                    vocab = vocab,
                                    languageSelected = language,
                                    userSentence = null,
                                    isSubmitted = false,
                                    onSubmitUserSentence = {},
                                    onLanguageChange = onLanguageChange,
                                    translation = linkWord?.realWord,
                                    mcq = linkWord?.mcqQuestion
                                )
                            }
                            // show Link word to Real life entered sentences only in Mock Drills
                            if (isMockDrill && isSmartPointsOnly && linkWordToRealLife?.containsKey(
                                    vocab.id
                                ) == true
                            ) {

                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(bottom = quarterGeneralPadding),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    Text(
                                        text = language.getTranslatableLabel(
                                            Constants.SMART_POINTS
                                        ) + "s",
                                        color = MaterialTheme.colors.primary,
                                        style = MaterialTheme.typography.h7.copy(
                                            fontSize = 9.sp
                                        ),
                                        modifier = Modifier.padding(bottom = 4.dp)
                                    )
                                    Text(
                                        text = linkWordToRealLife[vocab.id]?.userLinkedSentence?.sentences?.firstOrNull()?.sentence
                                            ?: "",
                                        color = onBackgroundTextColor,
                                        style = MaterialTheme.typography.body1,
                                        textAlign = TextAlign.Start
                                    )
                                }
                            }
                            // The sentence adders appear only for a starred vocab in a
                            // SmartPoints-only mock drill. The link-word adder below also requires
                            // the "hin" shortString. Each adder is seeded with the first stored
                            // sentence, or null if there is none.
                            if (isMockDrill && isSmartPointsOnly
                                && vocab.isImportant
                            ) {
                                val sentence =
                                    userWordSentences?.get(vocab.id)?.sentences?.firstOrNull()?.sentence
                                VocabSentenceAdder(
                                    vocab = vocab,
                                    language = language,
                                    isLinkWord = false,
                                    isEnabled = !isSubmitted,
                                    userSentence = sentence,
                                    onSubmit = {
                                        onSubmitWordSentence(vocab.id, it)
                                    }
                                )
                            }
                            if (isMockDrill && isSmartPointsOnly
                                && vocab.isImportant
                                && language?.shortString == "hin"
                            ) {
                                val linkedSentence =
                                    linkWordToRealLife?.get(vocab.id)?.userLinkedSentence?.sentences?.firstOrNull()?.sentence
                                VocabSentenceAdder(
                                    vocab = vocab,
                                    language = language,
                                    isLinkWord = true,
                                    isEnabled = !isSubmitted,
                                    userSentence = linkedSentence,
                                    onSubmit = {
                                        onSubmitLinkWord(vocab.id, it)
                                    }
                                )
                            }
                        }
                } else if (vocab.isImportant)
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                vertical = quarterGeneralPadding,
                                horizontal = halfGeneralPadding
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // A starred non-news vocab gets only the language component, with no
                        // sentence adders or SmartPoints blocks.
                        VocabLangComponent(
                            vocab = vocab,
                            languageSelected = language,
                            userSentence = null,
                            isSubmitted = isSubmitted,
                            onSubmitUserSentence = {},
                            onLanguageChange = onLanguageChange
                        )
                    }
            }
        )
    }
}

/**
 * One vocab card inside a vertically scrolling column. Every block is optional except the name and
 * description. News cards get a star that toggles importance, with confirmation before unstarring;
 * other cards get an info button.
 */
@Composable
fun VocabLayout(
    modifier: Modifier = Modifier,
    vocab: VocabModel,
    isNews: Boolean = false,
    sentences: ArrayList<String>? = null,
    isSubmitted: Boolean = false,
    showSubmit: Boolean = true,
    isFinalVocab: Boolean = false,
    isImportant: Boolean = false,
    leadingContent: (@Composable ColumnScope.() -> Unit)? = null,
    trailingContent: (@Composable ColumnScope.() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null
) {

    val vocabName = vocab.name
    val vocabDescription = vocab.description
    val scrollState = rememberScrollState()
    val tts = rememberTextToSpeech()
    val showExpansion = remember {
        mutableStateOf(false)
    }
    // One tap on the info button sets showExpansion to true. Alpha then rises to 1 over 600 ms,
    // the finish listener sets the flag back to false, and alpha falls to 0 over another 600 ms. A
    // tap is therefore a single pulse of about 1.2 s, not a lasting toggle. A tap during the rise
    // flips the target straight back to 0.
    val alpha by animateFloatAsState(
        targetValue = if (showExpansion.value) 1.0f else 0f,
        animationSpec = tween(
            durationMillis = 600,
        ),
        finishedListener = {
            showExpansion.value = false
        }, label = ""
    )
    val showConfirm = remember { mutableStateOf(false) }

    // The dialog is shown and hidden through showConfirm. Confirming calls the same onConfirm that
    // starring uses.
    MockDrillStarDialog(
        shown = showConfirm,
        email = "You are marking this news as 'not important'. You won\u2019t see any questions from this news in your future revision drills.",
        onConfirm = { onConfirm?.invoke() }
    )
    Card(
        modifier = modifier
            .padding(halfGeneralPadding),
        border = BorderStroke(1.dp, MaterialTheme.colors.cardBorderColor),
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Leading content goes above the title row and scrolls with the rest of the card.
            leadingContent?.invoke(this)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = halfGeneralPadding, end = quarterGeneralPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = vocabName,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = halfGeneralPadding),
                    color = onSurfaceTextColor,
                    style = MaterialTheme.typography.h1,
                )
                Box(modifier = Modifier, contentAlignment = Alignment.TopEnd) {
                    if (isNews) {
                        // Unstarring opens the confirmation dialog, while starring calls onConfirm
                        // at once. Both paths end in the same callback, which the pager uses to
                        // toggle the important flag.
                        NewsStarButton(
                            modifier = Modifier.padding(end = halfGeneralPadding),
                            isStarPressed = isImportant,
                            onToggleStar = {
                                if (isImportant)
                                    showConfirm.value = true
                                else
                                    onConfirm?.invoke()
                            }
                        )
                    } else
                        IconOnlyButton(
                            modifier = Modifier
                                .padding(horizontal = halfGeneralPadding)
                                .align(Alignment.CenterEnd),
                            iconSize = 16.dp,
                            contentColor = MaterialTheme.colors.onTertiary,
                            onClick = {
                                showExpansion.value = !showExpansion.value
                            },
                            icon = Icons.Filled.Info
                        )
                }
            }
            if (vocab.etymology != null || vocab.rootWord != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = halfGeneralPadding),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    vocab.etymology?.let {
                        Text(
                            text = it,
                            modifier = Modifier
                                .padding(start = 0.dp)
                                .weight(1f)
                                .clip(MaterialTheme.shapes.roundedCorner)
                                .background(amberColor)
                                .padding(
                                    horizontal = quarterGeneralPadding,
                                    vertical = quarterGeneralPadding
                                ),
                            fontWeight = FontWeight.SemiBold,
                            color = MaterialTheme.colors.primaryTextColor,
                            style = MaterialTheme.typography.body1Italic.copy(fontSize = 14.sp),
                            textAlign = TextAlign.Start
                        )
                    }

                    // The etymology and root-word chips each take weight 1. When both exist they
                    // split the row equally; either one alone fills it. The root-word chip shows
                    // vocabName, and rootWord only decides whether the chip appears.
                    if (vocab.rootWord != null) Box(
                        modifier = Modifier
                            .padding(start = 0.dp)
                            .weight(1f)
                            .clip(MaterialTheme.shapes.roundedCorner)
                            .background(MaterialTheme.colors.selectedOptionBackground)
                            .padding(
                                horizontal = quarterGeneralPadding,
                                vertical = quarterGeneralPadding
                            ),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = vocabName,
                            color = colorThemeRed,
                            style = MaterialTheme.typography.htmlBody1.copy(
                                fontWeight = FontWeight.Bold,
                                fontSize = 14.sp,
                                textAlign = TextAlign.Start
                            ),
                        )
                    }
                }
            }

            if (vocab.options != null) Text(
                text = vocab.options,
                modifier = Modifier.padding(all = halfGeneralPadding),
                color = amberColor,
                style = MaterialTheme.typography.htmlBody1.copy(fontWeight = FontWeight.SemiBold),
            )
            // The null check smart-casts vocab.audio, so vocab.audio.translation is read below
            // without ?.
            if (vocab.audio?.translation != null) Row(
                modifier = Modifier
                    .padding(all = halfGeneralPadding)
                    .clip(MaterialTheme.shapes.roundedCorner)
                    .background(amberColor)
                    .align(Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    modifier = Modifier.padding(start = halfGeneralPadding),
                    imageVector = ImageVector.vectorResource(id = R.drawable.transliteration_output),
                    tint = MaterialTheme.colors.primaryTextColor,
                    contentDescription = null
                )
                Text(
                    modifier = Modifier.padding(all = quarterGeneralPadding),
                    text = vocab.audio.translation,
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colors.primaryTextColor,
                    style = MaterialTheme.typography.paragraphMedium,
                )
            }
            Text(
                text = vocabDescription,
                color = onSurfacePrimaryTextColorVariant,
                style = MaterialTheme.typography.body1.copy(
                    fontWeight = FontWeight.SemiBold
                ),
                modifier = Modifier.padding(all = halfGeneralPadding)
            )

            // A null list skips the block. An empty list still adds an empty padded column.
            sentences?.let {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    it.forEach { sentence ->
                        Text(
                            text = sentence,
                            modifier = Modifier.padding(vertical = 4.dp),
                            color = onSurfacePrimaryTextColorVariant,
                            style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Normal),
                        )
                    }
                }
            }
            // The row appears only when parentWordMeaning is neither null nor empty. Its inner
            // fields still fall back to empty text.
            if (vocab.parentWordMeaning.isNullOrEmpty().not()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = halfGeneralPadding, end = halfGeneralPadding, top = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weights 0.8 and 1 split the width left after the spacer. The translation
                    // gets 0.8 / 1.8, about 44%, and the meaning gets about 56%.
                    Text(
                        modifier = Modifier
                            .weight(0.8f)
                            .clip(MaterialTheme.shapes.roundedCorner)
                            .background(amberColor),
                        text = vocab.parentWordMeaning?.AudioTranslation?.translation ?: "",
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.htmlBody1,
                    )
                    Spacer(modifier = Modifier.width(quarterGeneralPadding))
                    Text(
                        modifier = Modifier.weight(1f),
                        text = vocab.parentWordMeaning?.meaning?.HtmlText ?: "",
                        color = onSurfaceTextColor,
                        style = MaterialTheme.typography.htmlBody1.copy(fontWeight = FontWeight.Normal),
                    )
                }
                val sentence = vocab.parentWordMeaning?.exampleSentence
                // The example shows only when both the sentence and its HtmlText are non-empty. A
                // sentence with empty HTML adds nothing.
                if (sentence.isNullOrEmpty().not() && sentence?.HtmlText.isNullOrEmpty().not()) {
                    Text(
                        modifier = Modifier.padding(all = halfGeneralPadding),
                        text = sentence?.HtmlText
                            ?: "",
                        color = modalButtonTextColor,
                        style = MaterialTheme.typography.htmlBody1.copy(fontWeight = FontWeight.Light),
                        textAlign = TextAlign.Start
                    )
                }
            }

            // Trailing content is added last inside the scrolling column, so it scrolls with the
            // card and is not pinned.
            trailingContent?.invoke(this)
        }
    }
}
*/
