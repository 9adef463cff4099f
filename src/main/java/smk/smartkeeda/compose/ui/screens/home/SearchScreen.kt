/*
 * Builds a search screen with a search bar on top and, below it, either category suggestions or
 * grouped search results. SearchScreen stores the navigation argument in the view model's
 * searchUiState and hands off to TopSearchBar. TopSearchBar handles back and clear, and routes
 * typed queries, suggestion taps and retries to HomeViewModel.search with the query, that start
 * argument and the selected exam group id. Every composable here reads and writes the same
 * searchUiState, so query, status and response stay shared across bar, suggestions and results.
 * The start argument also decides which suggestion sections isVisible lets through.
 */
package smk.smartkeeda.compose.ui.screens.home

import smk.smartkeeda.ui.theme.clickableBlue
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.res.stringResource
import androidx.annotation.StringRes
import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quararo.smartread.SRAuthActivity
import com.quararo.speed_drills.SpeedDrillAuthActivity
import java.io.File
import kotlinx.coroutines.delay
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.home.search.PdfData
import smk.smartkeeda.compose.data.response.home.search.QuizData
import smk.smartkeeda.compose.data.response.home.search.SearchModel
import smk.smartkeeda.compose.ui.component.CrossFadeLayout
import smk.smartkeeda.compose.ui.component.GeneralSearchBar
import smk.smartkeeda.compose.ui.component.GeneralTopBarLayout
import androidx.compose.ui.text.style.TextAlign
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.xLarge
import smk.smartkeeda.compose.util.GernalFunctions
import smk.smartkeeda.compose.util.adaptive
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.ProgressDisplay
import smk.smartkeeda.compose.util.adaptive
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.compose.viewmodel.HomeViewModel
import smk.smartkeeda.ui.theme.colorBackground
import androidx.core.content.ContextCompat

/**
 * Entry composable: args is the start argument, matched as exact case-sensitive strings such as
 * "all", "topic" or "pDF", and it narrows both the suggestions shown and every search call.
 */
@Composable
fun SearchScreen(
    appState: SmartKeedaAppState,
    viewModel: HomeViewModel,
    args: String
) {
    // apply writes startArgs on every recomposition and before TopSearchBar runs, so isVisible and
    // each search call always see the current argument.
    val uiState = viewModel.searchUiState.apply {
        startArgs.value = args
    }

    // Keyed on the status value, this restarts whenever a new Status is assigned; loadingDialoag
    // is cleared only on SUCCESS or ERROR, and any other progress value leaves it as it was.
    LaunchedEffect(uiState.status.value) {
        val progress = uiState.status.value.progress
        if (progress == Progress.SUCCESS || progress == Progress.ERROR)
            uiState.loadingDialoag.value = false
    }
    TopSearchBar(appState, viewModel)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TopSearchBar(
    appState: SmartKeedaAppState,
    homeViewModel: HomeViewModel
) {
    val focusManager = LocalSoftwareKeyboardController.current
    val uiState = homeViewModel.searchUiState
    val focusRequester = remember { FocusRequester() }
    val context = LocalContext.current
    // Recomputed on each recomposition and passed to every PDF row, which looks for its file in
    // this directory.
    val rootDirPath = getRootDirPath(context)
    val smartToolClick = remember {
        listOf<Pair<String, () -> Unit>>(
            "Speed Drill" to {
                context.startActivity(
                    Intent(context, SpeedDrillAuthActivity::class.java)
                )
            },
            "SmartRead" to {
                context.startActivity(
                    Intent(context, SRAuthActivity::class.java)
                )
            },
            "Smart Di Book" to {
                appState.navController.navigate(Screen.BookMainScreen.route)
            }
        )
    }

    // Give the screen time to settle before focusing the search field.
    LaunchedEffect(Unit) {
        delay(400)
        // isFocus is reset after use, so the field is focused once per request; re-entering
        // composition does not focus it again unless isFocus is set back to true.
        if (uiState.isFocus.value) {
            focusRequester.requestFocus()
            uiState.isFocus.value = false
        }
    }

    // Two-step back: with a query such as "bank" the first press empties it, swaps status for a
    // fresh SCREEN-display Status, empties the response and hides the keyboard; a second press
    // with the empty query leaves the screen.
    val onClearClick: () -> Unit = {
        if (uiState.searchQuery.value.isNotEmpty()) {
            uiState.searchQuery.value = ""
            uiState.status.value = Status(display = ProgressDisplay.SCREEN)
            uiState.responce.value = SearchModel()
            focusManager?.hide()
        } else {
            appState.navController.navigateUp()
        }
    }

    // Intercepts system back so it follows the same clear-then-leave order instead of leaving at
    // once while a query is showing.
    BackHandler {
        onClearClick()
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxSize()
    ) {
        // Shadows the outer onClearClick inside this Column and is the one the top bar's back
        // arrow uses; here the keyboard is hidden on both branches, including when navigating up.
        val onClearClick: () -> Unit = {
            focusManager?.hide()
            if (uiState.searchQuery.value.isNotEmpty()) {
                uiState.searchQuery.value = ""
                uiState.status.value = Status(display = ProgressDisplay.SCREEN)
                uiState.responce.value = SearchModel()
            } else {
                appState.navController.navigateUp()
            }
        }
        // Empty title, so the search bar supplied as content fills the bar.
        GeneralTopBarLayout(
            title = "",
            textAlign = TextAlign.Center,
            onBackClick = onClearClick
        ) {
            // onClear resets status and response but does not touch searchQuery here. onSearch
            // runs only when the query has at least 3 characters and a group is selected: "ab"
            // does nothing, while "abc" calls search with "abc", startArgs and the group id. With
            // no selected group, nothing happens.
            GeneralSearchBar(
                modifier = Modifier
                    .padding(vertical = 3.dp)
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.colors.secondaryVariant,
                        MaterialTheme.shapes.xLarge
                    )
                    .focusRequester(focusRequester),
                searchQuery = uiState.searchQuery,
                placeholder = "Search",
                isSearched = uiState.isSearched,
                false,
                textStyle = MaterialTheme.typography.body2.copy(
                    fontSize = adaptive(14.sp),
                    letterSpacing = 0.2.sp
                ),
                onClear = {
                    uiState.status.value = Status(display = ProgressDisplay.SCREEN)
                    uiState.responce.value = SearchModel()
                },
                onSearch = {
                    if (uiState.searchQuery.value.length >= 3)
                        appState.slectedGroup.value?.let { examGroup ->
                            homeViewModel.search(
                                uiState.searchQuery.value,
                                uiState.startArgs.value,
                                examGroup.id
                            )
                        }
                }
            )
        }

        // Retry repeats the search with the current query, start argument and group, without the
        // 3-character check the search bar applies.
        CrossFadeLayout(
            status = uiState.status,
            onRetryClick = {
                appState.slectedGroup.value?.let { examGroup ->
                    homeViewModel.search(
                        uiState.searchQuery.value,
                        uiState.startArgs.value,
                        examGroup.id
                    )
                }
            },
            onLoading = {
                LoadingScreen(hint = "Please wait...")
            },
            onIdle = {
                SearchSuggestions(appState, homeViewModel, focusManager)
            },
            content = {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 100.dp),
                    verticalArrangement = Arrangement.spacedBy(legacyGeneralPadding)
                ) {

                    // Sections come from the current response in a fixed order: full length,
                    // sectional, topic, quiz, mock drill, then PDFs. A section's header and rows
                    // are added only when its list is non-empty, so a response with only quiz data
                    // shows just the Quizzes section.
                    uiState.responce.value.apply {
                        if (fullLengthData.isNotEmpty()) {
                            stickyHeader {
                                GeneralStickyHeader(
                                    R.string.fullLengthTest,
                                    "Tests"
                                )
                            }
                            items(fullLengthData.size) {
                                // FullLengthDataItem returns a function that is invoked with this
                                // item scope and the row index; the same pattern builds every
                                // section's rows below.
                                FullLengthDataItem(uiState, appState).invoke(this, it)
                            }
                        }
                        if (sectionalData.isNotEmpty()) {
                            stickyHeader {
                                GeneralStickyHeader(
                                    R.string.quiz,
                                    "Quizzes"
                                )
                            }
                            items(sectionalData.size) {
                                SectionalDataItem(uiState, appState).invoke(this, it)
                            }
                        }

                        if (topicData.isNotEmpty()) {
                            stickyHeader {
                                GeneralStickyHeader(
                                    R.string.topicTests,
                                    "Tests"
                                )
                            }
                            items(topicData.size) {
                                TopicDataItem(uiState, appState).invoke(this, it)
                            }
                        }

                        if (quizData.isNotEmpty()) {
                            stickyHeader {
                                GeneralStickyHeader(
                                    R.string.quizzes,
                                    "Quizzes"
                                )
                            }
                            items(quizData.size) {
                                QuizDataItem(uiState, appState).invoke(this, it)
                            }
                        }

                        if (mockdrilData.isNotEmpty()) {
                            stickyHeader {
                                GeneralStickyHeader(
                                    R.string.mockDrill,
                                    "Quizzes"
                                )
                            }
                            items(mockdrilData.size) {
                                MockdrilDataItem(uiState, appState).invoke(this, it)
                            }
                        }

                        // PDF rows also receive rootDirPath and context, unlike the other
                        // sections, so each row can locate its file on disk and act on it.
                        if (PdfData.isNotEmpty()) {
                            stickyHeader {
                                GeneralStickyHeader(
                                    R.string.freePDFs,
                                    "PDFs"
                                )
                            }
                            items(PdfData.size) {
                                PdfDataItem(uiState, rootDirPath, context).invoke(this, it)
                            }
                        }
                    }
                }
            }
        )
    }
}

/**
 * Idle-state grid of tappable categories grouped under headers, filtered by the start argument; a
 * tap either opens a smart tool or fills the query and searches.
 */
@Composable
private fun SearchSuggestions(
    appState: SmartKeedaAppState,
    homeViewModel: HomeViewModel,
    focusManager: SoftwareKeyboardController?
) {
    val uiState = homeViewModel.searchUiState
    val context = LocalContext.current
    // remember has no keys, so categorySearchList is read once from the group selected at first
    // composition; a later group change does not refresh this list while the grid stays composed.
    val list = remember {
        listOf(
            "Smart Tools" to listOf(
                "Speed Drill",
                "SmartRead",
                "Smart Di Book"
            ),
            "TestZone / TestSeries" to (appState.slectedGroup.value?.categorySearchList
                ?: emptyList()),
            "Topic Tests" to GernalFunctions.topicTestSearchList,
            "Quizzes" to GernalFunctions.quizSearchList,
            "Free PDFs" to GernalFunctions.pdfsSearchList
        )
    }
    // Two fixed columns: category cards flow two per row, and each header spans both columns.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            horizontal = legacyGeneralPadding
        ),
        verticalArrangement = Arrangement.spacedBy(
            legacyGeneralPadding,
            alignment = Alignment.Top
        ),
        horizontalArrangement = Arrangement.spacedBy(legacyGeneralPadding)
    ) {
        // Headers act as keys. They must match the strings checked in isVisible and onSuggestionClick
        // exactly, and an unrecognised header is never shown.
        list.forEach { (header, itemList) ->
            if (isVisible(uiState, header)) {
                // GridItemSpan(2) makes the header take the full row so the next category starts a
                // new row in the left column.
                item(
                    span = { GridItemSpan(2) }
                ) {
                    GeneralStickyHeader(
                        text = header,
                        modifier = Modifier
                            .padding(
                                vertical = 10f.legacyPadding
                            ),
                        style = MaterialTheme.typography.h6.copy(Primary_Light_Blue),
                    )
                }
                // Each category string becomes a card whose tap passes both the header and the
                // category text on, so onSuggestionClick knows which group the text came from.
                items(itemList) { category ->
                    ItemTestZone(
                        testZoneData = category,
                        onClick = {
                            onSuggestionClick(
                                context,
                                appState,
                                focusManager,
                                uiState,
                                homeViewModel,
                                header,
                                category
                            )
                        }
                    )
                }
            }
        }
    }
}


/**
 * Maps each header to the start arguments that show it. For example, "all" shows Smart Tools,
 * TestZone / TestSeries, Quizzes and Free PDFs but not Topic Tests, while "topic" shows only Topic
 * Tests; any other header or argument yields false.
 */
private fun isVisible(
    uiState: SearchScreenUiState,
    header: String
) = when (header) {
    "Smart Tools" -> uiState.startArgs.value == "all"
    "TestZone / TestSeries" -> {
        uiState.startArgs.value == "all" || uiState.startArgs.value == "testZone" || uiState.startArgs.value == "fullLength"
    }

    "Topic Tests" -> uiState.startArgs.value == "topic"
    "Quizzes" -> uiState.startArgs.value == "all" || uiState.startArgs.value == "quiz"
    "Free PDFs" -> uiState.startArgs.value == "all" || uiState.startArgs.value == "pDF"
    else -> false
}

/**
 * Under "Smart Tools" the text picks an activity to start or the book route to navigate to,
 * leaving the search state untouched; unknown text there does nothing. Under any other header the
 * keyboard is hidden, the category becomes the query and a search runs with no minimum length, so
 * short category names still search. The onSearch parameter is the view model itself.
 */
internal fun onSuggestionClick(
    context: Context,
    appState: SmartKeedaAppState,
    focusManager: SoftwareKeyboardController?,
    uiState: SearchScreenUiState,
    onSearch: HomeViewModel,
    header: String,
    text: String
) {
    if (header == "Smart Tools") {
        when (text) {
            "Speed Drill" -> {
                context.startActivity(
                    Intent(context, SpeedDrillAuthActivity::class.java)
                )
            }

            "SmartRead" -> {
                context.startActivity(
                    Intent(context, SRAuthActivity::class.java)
                )
            }

            "Smart Di Book" -> {
                appState.navController.navigate(Screen.BookMainScreen.route)
            }
        }
    } else {
        focusManager?.hide()
        uiState.searchQuery.value = text
        appState.slectedGroup.value?.let { examGroup ->
            onSearch.search(uiState.searchQuery.value, uiState.startArgs.value, examGroup.id)
        }
    }
}


/**
 * Rounded card row for a single category. Shadow, background and clip come before clickableSingle
 * so the touch area follows the rounded shape, and the final padding sits inside the clickable
 * area. With showArrow false, both icons are dropped and only the text remains.
 */
@Composable
fun ItemTestZone(
    modifier: Modifier = Modifier,
    testZoneData: String,
    showArrow: Boolean = true,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .shadow(3.dp, RoundedCornerShape(20))
            .background(MaterialTheme.colors.colorBackground, RoundedCornerShape(20))
            .clip(RoundedCornerShape(20))
            .clickableSingle { onClick() }
            .padding(legacyGeneralPadding),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        if (showArrow)
            Icon(
                painter = painterResource(id = R.drawable.ic_test_zone),
                contentDescription = null,
                modifier = Modifier.padding(end = legacyGeneralPadding),
                tint = MaterialTheme.colors.primary
            )
        // weight(1f) lets the text take the width left between the two icons, so long names wrap
        // instead of pushing the arrow off the row.
        Text(
            text = testZoneData,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body1,
        )
        if (showArrow)
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.padding(start = legacyGeneralPadding),
                tint = MaterialTheme.colors.onBackground
            )
    }
}

/**
 * Same rounded card as ItemTestZone, but with outer horizontal padding, the quiz icon, and the
 * chapterName as text; both icons are always shown.
 */
@Composable
fun ItemQuiz(
    testZoneData: QuizData,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = legacyGeneralPadding)
            .fillMaxWidth()
            .shadow(3.dp, RoundedCornerShape(20))
            .background(MaterialTheme.colors.colorBackground, RoundedCornerShape(20))
            .clip(RoundedCornerShape(20))
            .clickableSingle { onClick() }
            .padding(legacyGeneralPadding),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_quiz),
            contentDescription = null,
            modifier = Modifier.padding(end = legacyGeneralPadding),
            tint = MaterialTheme.colors.primary
        )
        Text(
            text = testZoneData.chapterName,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body1,
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.padding(start = legacyGeneralPadding),
            tint = MaterialTheme.colors.onBackground
        )
    }
}

/**
 * PDF card whose tap opens the file if it already exists under pdfPath and otherwise starts a
 * download. showProgress and progressPercent are owned by the caller, which updates them while
 * downloading.
 */
@Composable
fun ItemPdf(
    showProgress: MutableState<Boolean>,
    progressPercent: MutableState<Float>,
    pdf: PdfData,
    pdfPath: String,
    onDownload: () -> Unit,
    onClick: () -> Unit,
) {
    // The path is pdfPath joined with fileName. exists() is checked again on every tap and
    // recomposition, so once the file is on disk taps switch from onDownload to onClick.
    val pdfFile = File("$pdfPath/${pdf.fileName}")
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = legacyGeneralPadding)
            .shadow(3.dp, RoundedCornerShape(20))
            .background(MaterialTheme.colors.colorBackground, RoundedCornerShape(20))
            .clip(RoundedCornerShape(20))
            .clickableSingle {
                if (pdfFile.exists()) onClick() else onDownload()
            }
            .padding(legacyGeneralPadding),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {

        Icon(
            painter = painterResource(id = smk.smartkeeda.ui.R.drawable.ic_pdf_logo),
            contentDescription = null,
            modifier = Modifier.padding(end = legacyGeneralPadding),
            tint = Color.Unspecified
        )
        Text(
            text = pdf.title,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body1,
        )
        // While showProgress is true a 26dp spinner replaces the trailing icon; progressPercent is
        // attached through progressSemantics in the 0..1 range with no steps.
        if (showProgress.value) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(26.dp)
                    .progressSemantics(progressPercent.value, 0f..1f, 0)
            )
        } else {
            // Shows a tick when the file exists and a download icon otherwise, and repeats the
            // row's open-or-download tap so the icon alone also responds.
            Icon(
                painter = painterResource(
                    id = if (pdfFile.exists()) R.drawable.ic_tick
                    else smk.smartkeeda.ui.R.drawable.ic_download
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = legacyGeneralPadding)
                    .clickableSingle {
                        if (pdfFile.exists()) onClick() else onDownload()
                    },
                tint = Color.Unspecified
            )
        }
    }
}

// Uses the app-specific external storage when mounted, otherwise internal storage.
private fun getRootDirPath(ctx: Context): String {
    // Index 0 of getExternalFilesDirs is the primary external volume; both branches go through
    // applicationContext and return an absolute path.
    return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
        ContextCompat.getExternalFilesDirs(
            ctx.applicationContext,
            null
        )[0].absolutePath
    } else ctx.applicationContext.filesDir.absolutePath
}

// The heading over one section of the search results: its title and what the section holds.
@Composable
private fun GeneralStickyHeader(@StringRes title: Int, subtitle: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.colorBackground)
            .padding(horizontal = legacyGeneralPadding, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all free width, which pushes the subtitle to the row's end.
        Text(text = stringResource(title), style = MaterialTheme.typography.h6, modifier = Modifier.weight(1f))
        Text(text = subtitle, style = MaterialTheme.typography.caption)
    }
}

// A progress indicator with a hint under it, filling the space it is given.
@Composable
private fun LoadingScreen(hint: String) {
    // Used as the onLoading slot, centred in whatever space CrossFadeLayout gives it.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
        Text(text = hint, modifier = Modifier.padding(top = 8.dp), style = MaterialTheme.typography.body2)
    }
}

// A section title over the grid of categories.
@Composable
private fun GeneralStickyHeader(text: String, modifier: Modifier = Modifier, style: TextStyle) {
    // String-title overload for the suggestion grid; horizontal padding is added after the
    // caller's modifier, so it stacks with any padding already passed in.
    Text(text = text, modifier = modifier.padding(horizontal = legacyGeneralPadding), style = style)
}

/**
 * Colour applied to suggestion headers through h6.copy in SearchSuggestions.
 */
private val Primary_Light_Blue = clickableBlue

/**
 * Turns a Float directly into dp, so 10f.legacyPadding is 10.dp, as used for the suggestion header
 * padding.
 */
private val Float.legacyPadding get() = this.dp
