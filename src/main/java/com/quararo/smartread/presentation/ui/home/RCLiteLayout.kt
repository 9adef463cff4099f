/*
 * Draws the lite reading-comprehension home screen from a HomeUiState and sends every user action
 * up as a HomeEvent through one callback. RcHomeLiteLayout starts the first data load, reports
 * whether the page has scrolled, and passes the scrolling body to CrossFadeLayout together with
 * the load status and a retry action. SmartReadLiteContent stacks three parts: a tabbed pager
 * (performance, lectures, first free vocab drill), a stats card, and a card for the active test.
 * StatsLayout holds its own state for two bottom sheets. Tapping a word in the learnt-words sheet
 * selects it, requests its reference and opens the reference sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.quararo.smartread.presentation.ui.home

import com.quararo.smartread.presentation.ui.freeDrills.FreeVocabCard
import com.quararo.smartread.data.dto.FreeVocab
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quararo.smartread.R
import com.quararo.smartread.domain.entities.AnalysisWord
import com.quararo.smartread.domain.entities.DrillAnalysis
import com.quararo.smartread.domain.entities.MasteryDrillData
import com.quararo.smartread.domain.entities.MyTestData
import com.quararo.smartread.domain.entities.VocabModel
import com.quararo.smartread.presentation.component.VRWordReferSheet
import com.quararo.smartread.presentation.component.WordLearntSheet
import com.quararo.smartread.presentation.ui.detailed.DefaultContainer
import com.quararo.smartread.presentation.ui.myTests.MyTestCard
import com.quararo.smartread.presentation.ui.myTests.MasteryTestCard
import com.quararo.smartread.presentation.ui.myTests.VocabRevisionCard
import com.quararo.smartread.presentation.ui.videoLectures.VideoLargeCard
import com.quararo.smartread.utils.AvailableLanguage
import com.quararo.smartread.utils.RcStatsTab
import com.valrobex.material3ui.BottomSheetLayout
import kotlin.math.roundToInt
import smk.smartkeeda.domain.entities.YoutubeVideoItem
import smk.smartkeeda.shared.domain.VocabRevision
import smk.smartkeeda.shared.util.VocabRevisionType
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.ui.component.ScrollableTabLayout
import smk.smartkeeda.ui.component.VerticalDivider
import smk.smartkeeda.ui.component.scaledSp
import smk.smartkeeda.ui.theme.correctColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.srBlueColor

/**
 * Root of the lite home screen. It owns the scroll state, drives the caller's showElevation flag
 * from it, and asks for RC data when nothing has been loaded yet.
 */
@Composable
fun RcHomeLiteLayout(
    uiState: HomeUiState,
    showElevation: MutableState<Boolean>,
    onEvent: (HomeEvent) -> Unit,
) {
    // One scroll state serves two uses: the Column's verticalScroll, and the effect below that
    // watches it.
    val scrollState = rememberScrollState()

    // Keyed on the scroll state, so the collector runs as long as that state is in use.
    // snapshotFlow emits only when the offset changes, so showElevation is rewritten only on real
    // scroll changes. An offset of 0 gives false and any positive offset, such as 1, gives true.
    LaunchedEffect(scrollState) {
        snapshotFlow { scrollState.value }
            .collect { showElevation.value = it > 0 }
    }

    // Keyed on Unit, so this runs once each time the screen enters composition, reading the status
    // at that moment. Only Idle starts a load. A screen coming back with Loading or Success data
    // is not fetched again, and a later change back to Idle does not rerun this effect.
    LaunchedEffect(Unit) {
        if (uiState.status is Status.Idle) {
            onEvent(HomeEvent.LoadRcData)
        }
    }

    // The retry action sends the same LoadRcData event as the first load.
    CrossFadeLayout(
        Modifier,
        uiState.status,
        onRetryClick = { onEvent(HomeEvent.LoadRcData) }) {
        // The scrollable page body. Its children are spaced by generalPadding, and the top padding
        // is half the bottom padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .padding(horizontal = halfGeneralPadding)
                .padding(
                    top = halfGeneralPadding,
                    bottom = generalPadding,
                ),
            verticalArrangement = Arrangement.spacedBy(generalPadding),
        ) {
            // Everything inside the page comes from SmartReadLiteContent.
            SmartReadLiteContent(uiState, onEvent)
        }
    }
}

/**
 * Lays out the tab pager, the stats card and the optional active-test card from the same uiState.
 * Each click is wrapped into the matching HomeEvent.
 */
@Composable
private fun SmartReadLiteContent(
    uiState: HomeUiState,
    onEvent: (HomeEvent) -> Unit,
) {
    // The page count is read through a lambda, so the pager follows the size of rcFirstTabItems
    // when that list changes.
    val pagerState = rememberPagerState {
        uiState.rcFirstTabItems.size
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Tab titles come from each item's textValue in list order. The content lambda is called
        // with the page index.
        ScrollableTabLayout(
            modifier = Modifier.animateContentSize(),
            tabTitles = uiState.rcFirstTabItems.map { it.textValue },
            state = pagerState,
        ) { page ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // getOrNull protects against a page index past the end of the list, for example
                // right after the list shrinks. The result is then null, and the when falls
                // through to rendering nothing.
                val tabValue = uiState.rcFirstTabItems.getOrNull(page)
                // isSelected tells the video and drill layouts whether to show their animated
                // content. The performance layout does not use it.
                val isSelected = pagerState.currentPage == page

                when (tabValue) {
                    // The performance tab always shows the analysis block and does not depend on
                    // selection.
                    RcStatsTab.MyPerformance -> PerformanceLayout(
                        modifier = Modifier,
                        data = uiState.analysis,
                        onEvent = onEvent
                    )

                    // The lambda sends NavigateToVideos when the playlist button is pressed.
                    RcStatsTab.MyLectures -> VideoLayout(
                        modifier = Modifier,
                        isSelected = isSelected,
                        activeVideo = uiState.activeVideo,
                        onEvent = { onEvent(HomeEvent.NavigateToVideos) }
                    )

                    // Only the first free drill is shown. An empty list gives null, and
                    // FreeDrillLayout then draws nothing for this tab.
                    RcStatsTab.FreeVocabDrills -> {
                        val activeDrill = uiState.freeVocabDrills.firstOrNull()

                        // This layout takes two callbacks. onEvent serves the View All button and
                        // sends NavigateToFreeDrills. onHomeEvent carries clicks from the drill
                        // card itself.
                        FreeDrillLayout(
                            modifier = Modifier,
                            isSelected = isSelected,
                            activeDrill = activeDrill,
                            onEvent = { onEvent(HomeEvent.NavigateToFreeDrills) },
                            onHomeEvent = onEvent
                        )
                    }

                    else -> Unit
                }

            }
        }

        // visible is fixed to true here and is passed on as the lite-mode flag of the stats
        // content. loadWordRef forwards a word id. checkSentence forwards word id, sentence value,
        // language and the fourth number unchanged into CheckVocabSentence.
        StatsLayout(
            modifier = Modifier,
            visible = true,
            referenceStatus = uiState.referenceStatus,
            data = uiState.analysis,
            availableVocab = uiState.availableVocabsData,
            loadWordRef = {
                onEvent(HomeEvent.LoadWordRef(it))
            }, checkSentence = { id, sen, lang, index ->
                onEvent(HomeEvent.CheckVocabSentence(id, sen, lang, index))
            })

        // When there is no active test, this section is skipped entirely. Otherwise the title and
        // the View All event are chosen by runtime type. MyTestData maps to my_tests and
        // ViewAllTest. MasteryDrillData maps to mastery_test and ViewAllMastery. Any other type is
        // read as a VocabRevision, and its type string decides between combo and normal revision.
        uiState.activeTest?.let { test ->
            val (titleRes, viewAllEvent) = when (test) {
                is MyTestData -> R.string.my_tests to HomeEvent.ViewAllTest
                is MasteryDrillData -> R.string.mastery_test to HomeEvent.ViewAllMastery
                else -> if ((test as VocabRevision).type == VocabRevisionType.Combo.apiValue) {
                    // A type equal to Combo.apiValue gives the combo title and
                    // ViewAllVRevision(true). Every other revision type gets the vocab revision
                    // title and false.
                    R.string.combo_revision to HomeEvent.ViewAllVRevision(true)
                } else {
                    R.string.vocab_revision to HomeEvent.ViewAllVRevision(false)
                }
            }

            // The container holds the section title and a trailing View All button that sends the
            // event chosen above.
            DefaultContainer(
                titleRes = titleRes,
                trailing = {
                    IconTextButton(
                        text = "View All",
                        textStyle = MaterialTheme.typography.body1,
                        leadingIcon = Icons.AutoMirrored.Default.KeyboardArrowRight,
                        padding = PaddingValues(
                            start = halfGeneralPadding
                        ),
                        onClick = { onEvent(viewAllEvent) }
                    )
                },
                values = PaddingValues(),
            ) {
                // The card is picked by the same type checks as the title. Each card's own click
                // event is wrapped together with the test object, so the handler knows which item
                // was tapped.
                when (test) {
                    is MyTestData -> MyTestCard(
                        Modifier,
                        test
                    ) { event ->
                        onEvent(HomeEvent.OnMyTestClick(event, test))
                    }

                    is VocabRevision -> VocabRevisionCard(
                        Modifier,
                        test
                    ) { event ->
                        onEvent(HomeEvent.OnRevisionClick(event, test))
                    }

                    is MasteryDrillData -> MasteryTestCard(
                        Modifier,
                        test
                    ) { event ->
                        onEvent(HomeEvent.OnMasteryTestClick(event, test))
                    }

                    else -> Unit
                }
            }
        }
    }
}

/**
 * Draws the active lecture card with a playlist button on top of it, shown only while its tab is
 * selected. With no active video, nothing is drawn, whatever the selection.
 */
@Composable
private fun VideoLayout(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    activeVideo: YoutubeVideoItem?,
    onEvent: () -> Unit,
) {
    // AnimatedVisibility runs only when a video exists. On enter it expands vertically from an
    // initial height set to the negative of the full height, and fades in. On exit it slides up by
    // its full height and fades out.
    activeVideo?.let { video ->
        AnimatedVisibility(
            visible = isSelected,
            enter = expandVertically(
                initialHeight = { -it }
            ) + fadeIn(),
            exit = slideOutVertically(targetOffsetY = { -it }) + fadeOut()
        ) {
            // The card has 12 dp of bottom padding, and the 24 dp button is aligned to the Box's
            // bottom center. The lower 12 dp of the button therefore sits in that padding strip,
            // and the upper 12 dp overlaps the card's bottom edge.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // The caller's modifier is applied to the card, not to the outer Box.
                VideoLargeCard(
                    modifier.padding(bottom = 12.dp),
                    false,
                    video
                )

                // The button calls the tab's onEvent directly, which sends NavigateToVideos.
                DrillFilledButton(
                    text = "View SmartRead Playlist",
                    modifier = Modifier.align(Alignment.BottomCenter),
                    leadingContent = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Default.KeyboardArrowRight,
                            contentDescription = null
                        )
                    },
                    height = 24.dp,
                    textStyle = MaterialTheme.typography.body1.copy(
                        fontSize = scaledSp(12)
                    ),
                    contentPadding = PaddingValues(
                        halfGeneralPadding,
                        0.dp,
                        quarterGeneralPadding,
                        0.dp
                    ),
                    onClick = onEvent
                )
            }
        }
    }
}

/**
 * The free vocab tab: the first free drill's card, handled like a card of the free drill list, and
 * a button that opens the whole list.
 */
@Composable
private fun FreeDrillLayout(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    activeDrill: FreeVocab?,
    onEvent: () -> Unit,
    onHomeEvent: (HomeEvent) -> Unit,
) {
    // Nothing is drawn without a drill. The show and hide animations are the same as in
    // VideoLayout.
    activeDrill?.let { drill ->
        AnimatedVisibility(
            visible = isSelected,
            enter = expandVertically(
                initialHeight = { -it }
            ) + fadeIn(),
            exit = slideOutVertically(targetOffsetY = { -it }) + fadeOut()
        ) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // Card clicks are wrapped with the drill into OnFreeDrillClick and go through
                // onHomeEvent. They do not go through the View All callback.
                FreeVocabCard(modifier = modifier.padding(bottom = 12.dp), item = drill) { event ->
                    onHomeEvent(HomeEvent.OnFreeDrillClick(event, drill))
                }

                DrillFilledButton(
                    text = "View All",
                    modifier = Modifier.align(Alignment.BottomCenter),
                    leadingContent = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Default.KeyboardArrowRight,
                            contentDescription = null
                        )
                    },
                    height = 24.dp,
                    textStyle = MaterialTheme.typography.body1.copy(
                        fontSize = scaledSp(12)
                    ),
                    contentPadding = PaddingValues(
                        halfGeneralPadding,
                        0.dp,
                        quarterGeneralPadding,
                        0.dp
                    ),
                    onClick = onEvent
                )
            }
        }
    }
}

/**
 * Builds the My Stats card and two bottom sheets from the analysis data. The learnt-words sheet
 * opens through detailsExpanded, which is handed to the stats content. Choosing a word there fills
 * the word-reference sheet, which reads referenceStatus and availableVocab from the caller.
 */
@Composable
private fun StatsLayout(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    data: DrillAnalysis,
    referenceStatus: Status,
    availableVocab: Map<String, VocabModel>,
    loadWordRef: (String) -> Unit,
    checkSentence: (
        wordId: String,
        sentence: String,
        language: AvailableLanguage,
        sentenceLength: Int,
    ) -> Unit,
) {

    // Which sheet is open and which word is selected are local state kept with remember. They
    // survive recomposition but reset when this layout leaves composition.
    val detailsExpanded = remember { mutableStateOf(false) }
    val wordSelected = remember { mutableStateOf<AnalysisWord?>(null) }
    val wordRefSheetState = remember { mutableStateOf(false) }
    // The selected language is passed to the reference sheet as a MutableState, so that sheet can
    // read and change it directly.
    val language = remember { mutableStateOf<AvailableLanguage?>(null) }

    // The word-reference sheet opens whenever wordRefSheetState becomes true.
    BottomSheetLayout(
        openBottomSheet = wordRefSheetState,
    ) {
        // With no selected word, the title and id fall back to an empty string.
        val wordName = wordSelected.value?.name ?: ""
        val wordId = wordSelected.value?.id ?: ""
        // vocabData is the entry availableVocab holds for the selected id, or null when the map
        // has none.
        val vocabData = availableVocab[wordId]

        // Choosing a language sends a sentence check for the selected word. When no word is
        // selected, the choice is ignored.
        VRWordReferSheet(
            status = referenceStatus,
            title = wordName,
            vocabModel = vocabData,
            language = language,
            onLanguageSelected = { sentenceId, length, lan ->
                wordSelected.value?.let { word ->
                    checkSentence(word.id, sentenceId, lan, length)
                }
            },
            onRetry = {
                wordSelected.value?.let {
                    // Retry asks again for the reference of the currently selected word only.
                    loadWordRef(it.id)
                }
            }
        )
    }

    // The learnt-words sheet is opened by detailsExpanded. Nothing in this function sets that flag
    // to true; it is handed to HomeStatsLayoutContent below.
    BottomSheetLayout(
        modifier = Modifier
            .padding(top = halfGeneralPadding),
        openBottomSheet = detailsExpanded,
    ) {
        // The order matters. The word is stored first so the reference sheet reads the new title
        // and id. Then its reference load is requested, and only then is the sheet opened.
        WordLearntSheet(
            list = data.words,
            onCliCk = {
                wordSelected.value = it
                loadWordRef(it.id)
                wordRefSheetState.value = true
            }
        )
    }

    // The number of learnt words is shown in bold white. For example, 12 words show as a bold 12.
    val wordsCount = buildAnnotatedString {
        withStyle(
            SpanStyle(
                Color.White,
                16.sp,
                fontWeight = FontWeight.Bold
            )
        ) {
            append(data.words.size.toString())
        }
    }

    // The speed value is bold and the rest is plain text. For example, a wpm of 180 reads "180
    // Words/Min (…)", with the bracketed part from displayReadingSpeedStrength.
    val wpmText = buildAnnotatedString {
        withStyle(
            SpanStyle(
                Color.White,
                16.sp,
                fontWeight = FontWeight.Bold
            )
        ) {
            append(data.wpm.toString())
        }

        append(" Words/Min (${data.displayReadingSpeedStrength()})")
    }

    // The summary is cached and rebuilt only when data changes. The two texts above are rebuilt on
    // every recomposition.
    val summary = remember(data) {
        buildAnnotatedString {
            // Fewer than 20 drills gives the prompt text: 19 shows the prompt, and 20 shows the
            // result. At 20 or more, the summary is the bold excellentCount, a space, and then the
            // reading skills label.
            if (data.noOfDrills < 20) {
                append("You need to attempt 20 drills at least")
            } else {
                withStyle(
                    SpanStyle(
                        Color.White,
                        16.sp,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(data.excellentCount())
                }

                append(" ")
                append(data.readingSkillsLabel())
            }
        }
    }

    // The container carries the my_stats title and no extra padding.
    DefaultContainer(
        modifier = modifier,
        titleRes = R.string.my_stats,
        values = PaddingValues(),
    ) {
        // HomeStatsLayoutContent returns a composable lambda, and the trailing () calls it at once
        // inside this container.
        HomeStatsLayoutContent(
            learntWordsText = wordsCount,
            isRcLiteMode = visible,
            wordSpeedText = wpmText,
            skillText = summary,
            wordLearntSheetState = detailsExpanded
        )()
    }
}

/**
 * Accuracy and skipped rings above a totals box. A Detailed Analysis button overlaps the
 * container's bottom edge, using the same 12 dp padding and 24 dp button as the tab cards.
 */
@Composable
private fun PerformanceLayout(
    modifier: Modifier = Modifier,
    data: DrillAnalysis,
    onEvent: (HomeEvent) -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        DefaultContainer(
            values = PaddingValues(),
            modifier = Modifier.padding(bottom = 12.dp),
        ) {
            Column(
                modifier = Modifier
                    .padding(halfGeneralPadding)
                    .padding(bottom = 12.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The two ring columns have equal weight, so each takes half of the row width.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(id = R.string.accuracy),
                            color = MaterialTheme.colors.onBackground,
                            style = MaterialTheme.typography.h4
                        )

                        // The ring shows the value as given, and its label is the value times 100.
                        // For example, 0.8 draws as 80%.
                        CircularProgress(
                            progress = data.accuracy,
                            color = srBlueColor,
                        )
                    }

                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(id = R.string.skipped),
                            color = MaterialTheme.colors.onBackground,
                            style = MaterialTheme.typography.h4
                        )

                        // The skipped ring uses the same scale as accuracy, drawn in correctColor.
                        CircularProgress(
                            progress = data.skippedPercentage,
                            color = correctColor
                        )
                    }
                }

                // A bordered, rounded box that holds the question total and the correct, incorrect
                // and skipped counts.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = halfGeneralPadding)
                        .border(
                            1.dp,
                            color = MaterialTheme.colors.onBackground.copy(.15f),
                            shape = MaterialTheme.shapes.medium
                        )
                        .background(
                            color = MaterialTheme.colors.background,
                            shape = MaterialTheme.shapes.medium
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = "Total Questions faced : ",
                            color = secondaryTextColor
                        )

                        // The total comes from totalQues() and is not summed here from the three
                        // counts below.
                        Text(
                            text = data.totalQues().toString(),
                            color = primaryTextColor
                        )
                    }

                    Divider(color = Color.White.copy(.18f))

                    // The three counts are spread evenly, with 20 dp dividers between them.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = quarterGeneralPadding),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        AnswerCountItem(
                            label = "Correct",
                            value = data.correct.toString()
                        )

                        VerticalDivider(
                            modifier = Modifier.height(20.dp),
                            color = Color.White.copy(.18f)
                        )

                        AnswerCountItem(
                            label = "Incorrect",
                            value = data.incorrect.toString()
                        )

                        VerticalDivider(
                            modifier = Modifier.height(20.dp),
                            color = Color.White.copy(.18f)
                        )

                        AnswerCountItem(
                            label = "Skipped",
                            value = data.skipped.toString()
                        )
                    }
                }
            }
        }

        // Aligned to the Box's bottom center, so it straddles the container's bottom edge.
        // Pressing it sends NavigateToDetailed.
        DrillFilledButton(
            text = "Check Detailed Analysis",
            modifier = Modifier.align(Alignment.BottomCenter),
            leadingContent = {
                Icon(
                    imageVector = Icons.AutoMirrored.Default.KeyboardArrowRight,
                    contentDescription = null
                )
            },
            height = 24.dp,
            textStyle = MaterialTheme.typography.body1.copy(
                fontSize = scaledSp(12)
            ),
            contentPadding = PaddingValues(
                halfGeneralPadding,
                0.dp,
                quarterGeneralPadding,
                0.dp
            ),
            onClick = {
                onEvent(HomeEvent.NavigateToDetailed)
            }
        )
    }
}

/**
 * A label with its value below, both centered. Used for each answer count.
 */
@Composable
private fun AnswerCountItem(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = label,
            color = secondaryTextColor,
            style = MaterialTheme.typography.body1
        )

        Text(
            text = value,
            color = primaryTextColor,
            fontSize = 15.sp,
            style = MaterialTheme.typography.body1
        )
    }
}

/**
 * A card with an icon, a title and a styled second line. It can be clicked only when onClick is
 * given. Without one, the card is disabled and the trailing arrow is not drawn.
 */
@Composable
internal fun DetailLayout(
    icon: Int,
    textOne: String,
    textTwo: AnnotatedString,
    onClick: (() -> Unit)? = null,
) {
    // The click lambda uses a safe call, so a disabled card still has a non-null handler.
    Card(
        onClick = { onClick?.invoke() },
        modifier = Modifier,
        enabled = onClick != null,
        elevation = 4.dp,
        contentColor = MaterialTheme.colors.onBackground
    ) {
        Row(
            modifier = Modifier
                .padding(
                    halfGeneralPadding
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
        ) {
            // Color.Unspecified leaves the drawable's own colors untouched instead of tinting it.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(36.dp),
                tint = Color.Unspecified
            )

            // The text column takes all the width left over by the icon and the optional arrow.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = textOne,
                    color = Color.LightGray,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.body1
                )

                Text(
                    text = textTwo,
                    color = secondaryTextColor,
                    fontSize = 14.sp,
                    style = MaterialTheme.typography.h5
                )
            }

            // The arrow shows only for clickable cards, in step with the card's enabled flag.
            if (onClick != null) {
                Icon(
                    imageVector = Icons.AutoMirrored.Default.KeyboardArrowRight,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * A ring gauge with a percentage in its center. The default size is 65 dp and the default arc
 * color is green.
 */
@Composable
private fun CircularProgress(
    progress: Float,
    size: Dp = 65.dp,
    color: Color = Color.Green,
) {
    Box(
        modifier = Modifier
            .size(size),
        contentAlignment = Alignment.TopStart
    ) {
        // The full dark-gray track, 6 dp wide, is drawn first so the progress arc paints over it.
        CircularProgressIndicator(
            modifier = Modifier.fillMaxSize(),
            progress = 1f,
            color = Color.DarkGray,
            strokeWidth = 6.dp
        )

        // The progress arc is 5 dp wide with round ends, so it sits just inside the wider track.
        CircularProgressIndicator(
            modifier = Modifier.fillMaxSize(),
            progress = progress,
            color = color,
            strokeWidth = 5.dp,
            strokeCap = StrokeCap.Round
        )

        // The label is progress times 100, rounded to the nearest whole number. For example, 0.456
        // gives 45.6, which shows as 46%.
        Text(
            text = "${(progress * 100).roundToInt()}%",
            modifier = Modifier.align(Alignment.Center),
            color = primaryTextColor
        )
    }
}
