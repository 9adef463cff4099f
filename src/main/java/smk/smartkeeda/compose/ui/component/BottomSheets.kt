/*
 * Builds the Compose bottom sheets and form pieces used around tests, PDFs, a promotional banner,
 * doubts, shipping addresses and plan renewal. The sheets that use BottomSheetLayout receive a
 * caller-owned MutableState<Boolean> as openBottomSheet. CategoryBottomSheet and PDFBottomSheet
 * close themselves by writing false to that state. Other MutableState arguments (mode, language,
 * preference, doubt text, selected group) are read and written in place, so choices made in a
 * sheet reach the caller without extra callbacks. AddressSheet instead keeps its fields in local
 * state, checks them with validateField and only then builds an AddressModel for updateAddress.
 * PlanExpirySheet keeps a local list of selected plan ids that starts full and controls whether
 * its renewal button is enabled.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valrobex.material3ui.BottomSheetLayout
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.testzone.start.TestSection
import smk.smartkeeda.compose.data.response.testzone.start.TestSummary
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.ui.theme.colorBackground
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import smk.smartkeeda.ui.theme.colorBackgroundSecondary
import smk.smartkeeda.ui.theme.getColorBackground
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.shared.util.ExamGroup
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import smk.smartkeeda.compose.data.response.testzone.ExamsTestZoneModel
import android.widget.TextView
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.skydoves.landscapist.ImageOptions
import kotlin.Pair
import smk.smartkeeda.compose.util.HtmlTagHandler
import smk.smartkeeda.compose.util.svg.toPx
import smk.smartkeeda.ui.theme.getColorFieldBackground
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import smk.smartkeeda.compose.ui.theme.legacyButtonSize
import smk.smartkeeda.compose.ui.theme.topBarHeight
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.ui.theme.getColorButton
import smk.smartkeeda.ui.theme.getColorButtonDisabled
import smk.smartkeeda.ui.theme.getColorOnButton
import kotlin.math.abs
import smk.smartkeeda.compose.data.response.testzone.ExamInfo
import smk.smartkeeda.compose.data.response.testzone.ExamPreference
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import smk.smartkeeda.domain.entities.AddressModel
import smk.smartkeeda.ui.component.DrillFilledButton
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.unit.sp
import smk.smartkeeda.compose.ui.theme.textField
import smk.smartkeeda.ui.theme.colorFieldBorder
import smk.smartkeeda.ui.theme.colorLightTextSecondary
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.buildAnnotatedString
import smk.smartkeeda.data.service.config.PlanExpiryConfig
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.colorButtonSolutionText
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.newPrimaryTextColor
import smk.smartkeeda.ui.theme.newSecondaryTextColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor
import androidx.compose.material.Scaffold
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.ui.debug.ThemePreviews

// Test result bottom sheet: a summary title, a scrollable list of results and an animated action area.
@Composable
fun TestResultBottomSheet(
    state: MutableState<Boolean>,
    sectionList: SnapshotStateList<TestSection>,
    onDismiss: () -> Unit,
    onClick: () -> Unit
) {
    // Local per-category summaries. The list starts empty and is filled from sectionList by
    // updateTestSummaries, so the LazyColumn has no rows until that effect has run. Because it is
    // remembered, it survives recomposition but is rebuilt when the sheet content leaves
    // composition and comes back.
    val summaryList = remember {
        mutableStateListOf<TestSummary>()
    }
    // The caller's state is passed as openBottomSheet, skipPartiallyExpanded is fixed to true, and
    // onDismiss is forwarded unchanged.
    BottomSheetLayout(
        openBottomSheet = state,
        skipPartiallyExpanded = true,
        containerColor = MaterialTheme.colors.colorBackground,
        onDismiss = onDismiss) {
        // Keyed on Unit, so the summaries are computed once each time this content enters
        // composition. Later changes to sectionList while the sheet stays on screen do not re-run
        // updateTestSummaries.
        LaunchedEffect(key1 = Unit, block = {
            updateTestSummaries(summaryList, sectionList)
        })
        // The Box stacks two layers. The Column with the title and list comes first, and the
        // AnimatedVisibility below is aligned to the bottom edge and drawn over it.
        Box(contentAlignment = Alignment.TopStart) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.test_summary),
                    modifier = Modifier
                        .padding(all = legacyGeneralPadding)
                        .padding(top = legacyGeneralPadding * 1)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.h2,
                    color = MaterialTheme.colors.onBackground
                )
                // The 150.dp bottom content padding lets the last summary rows scroll up past the
                // action area, which is overlaid at the bottom of the Box.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(
                        bottom = 150.dp
                    ),
                ) {
                    // Rows are built by index: TestResultItem gets the position and the whole list
                    // rather than a single TestSummary.
                    items(summaryList.size) {
                        TestResultItem(it, summaryList)
                    }
                }
            }
            // These are the gradient stops for the action area backdrop. Rows scrolling underneath
            // fade from transparent into the surface colour instead of being cut off at a hard
            // edge.
            val listOfColors = listOf(Color.Transparent, MaterialTheme.colors.surface)
            // The transition state starts at false with a target of true. This makes
            // AnimatedVisibility play its enter animation on first composition rather than showing
            // the button already in place.
            val visibilityState = remember {
                MutableTransitionState(initialState = false).apply {
                    targetState = true
                }
            }
            // With endY = 230f the vertical gradient runs from 0 to 230 pixels, and below that
            // only the surface colour is painted. Both the slide and the fade wait 600 ms. The
            // slide uses tween's default 300 ms duration and the fade lasts 100 ms, so the button
            // is fully opaque at 700 ms and finishes sliding at 900 ms.
            androidx.compose.animation.AnimatedVisibility(
                modifier = Modifier
                    .background(brush = Brush.verticalGradient(colors = listOfColors, endY = 230f))
                    .align(Alignment.BottomCenter),
                visibleState = visibilityState,
                enter = slideInVertically(
                    //Enters by sliding up from offset fullHeight to 0
                    animationSpec = tween(delayMillis = 600), initialOffsetY = { it }
                ) + fadeIn(
                    animationSpec = tween(durationMillis = 100, delayMillis = 600)
                ),
                exit = slideOutVertically(animationSpec = tween(delayMillis = 600),
                    //Exits by sliding down from 0 to offset fullHeight
                    targetOffsetY = { it }) + fadeOut(
                    animationSpec = tween(durationMillis = 100, delayMillis = 600)
                )
            ) {
                // onClick from the caller is passed straight to the button with no extra handling.
                TestResultGoButton(onClick = onClick)
            }
        }
    }
}

/**
 * Shows one TestSummary with a header that toggles showFull. Expanded, it lists five labelled
 * counts; collapsed, it shows the same five counts in one icon-only row. showFull is supplied by
 * the caller, so items share or keep separate expansion depending on which state object each one
 * receives.
 */
@Composable
fun BottomsheetItems(
    testSummary: TestSummary,
    showFull: MutableState<Boolean>
) {
    Column(
      modifier= Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // A click anywhere on the header row flips showFull. That switches which of the two
        // AnimatedVisibility blocks below is visible and swaps the arrow drawable.
        Row(
            modifier = Modifier
                .clickable { showFull.value = !showFull.value }
                .fillMaxWidth()
                .padding(legacyGeneralPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1f) gives the category name all the width left after the 20.dp arrow, so a
            // long name wraps instead of pushing the arrow out of the row.
            Text(
                        text = testSummary.categoryName,

                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        style = MaterialTheme.typography.h5,
                        color = MaterialTheme.colors.onBackground,
                    )

            // Color.Unspecified keeps the drawable's own colours instead of tinting it. Up shows
            // when expanded, down when collapsed.
            Icon(painter = painterResource(
                id=if (showFull.value) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.Unspecified
            )
        }

        // Expanded view: one labelled row per count
        AnimatedVisibility(
            visible = showFull.value
        ) {
            // The expanded rows follow the same order as the collapsed row: attempted,
            // unattempted, unseen, marked for review, marked attempt. Each row uses the same icon
            // as its collapsed counterpart.
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Horizontal padding is applied twice, legacyGeneralPadding and then another 5.dp
                // inside it. Vertical spacing per row is half of legacyGeneralPadding.
                Row(
                    modifier = Modifier
                        .padding(horizontal = legacyGeneralPadding, vertical = legacyGeneralPadding / 2)
                        .fillMaxWidth()
                        .padding(horizontal = 5.dp),
                    verticalAlignment = Alignment.Top
                ){
                    // weight(1f) lets the Sheet label take all spare width, which pushes the count
                    // Text to the end of the row.
                    Sheet(
                        Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        "Attempted",
                        R.drawable.ic_answered
                    )
                    val colors = MaterialTheme.colors
                    Text(
                        text = testSummary.totalAttempted.toString(),
                        color = colors.onBackground,
                        style = MaterialTheme.typography.body1
                    )
                }

                Row(
                    modifier = Modifier
                        .padding(horizontal = legacyGeneralPadding, vertical = legacyGeneralPadding / 2)
                        .fillMaxWidth()
                        .padding(horizontal = 5.dp),
                    verticalAlignment = Alignment.Top
                ){
                    Sheet(
                        Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        "Unattempted",
                        R.drawable.ic_unanswerd
                    )
                    Text(
                        text = testSummary.totalUnattempted.toString(),
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.body1
                    )
                }

                Row(
                    modifier = Modifier
                        .padding(horizontal = legacyGeneralPadding, vertical = legacyGeneralPadding / 2)
                        .fillMaxWidth()
                        .padding(horizontal = 5.dp),
                    verticalAlignment = Alignment.Top
                ){
                    Sheet(
                        Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        "Unseen",
                        R.drawable.ic_unseen
                    )
                    Text(
                        text = testSummary.totalUnseen.toString(),
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.body1
                    )
                }

                Row(
                    modifier = Modifier
                        .padding(horizontal = legacyGeneralPadding, vertical = legacyGeneralPadding / 2)
                        .fillMaxWidth()
                        .padding(horizontal = 5.dp),
                    verticalAlignment = Alignment.Top
                ){
                    Sheet(
                        Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        "Marked For Review",
                        R.drawable.ic_mark_for_review
                    )
                    Text(
                        text = testSummary.totalMarked.toString(),
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.body1
                    )
                }

                Row(
                    modifier = Modifier
                        .padding(horizontal = legacyGeneralPadding, vertical = legacyGeneralPadding / 2)
                        .fillMaxWidth()
                        .padding(horizontal = 5.dp),
                    verticalAlignment = Alignment.Top
                ){
                    Sheet(
                        Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        "Marked Attempt",
                        R.drawable.ic_attemp_answer
                    )
                    Text(
                        text = testSummary.totalMarkedAttempt.toString(),
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }

        // Collapsed view: all counts in a single row
        AnimatedVisibility(
            visible = !showFull.value
        ) {

            // In the collapsed view the counts are told apart only by their icons. The secondary
            // background colour sets this strip off from the header above it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.colorBackgroundSecondary)
                    .padding(legacyGeneralPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Sheet(
                    Modifier.padding(horizontal = 5.dp),
                    testSummary.totalAttempted.toString(),
                    R.drawable.ic_answered
                )

                Sheet(
                    Modifier.padding(horizontal = 5.dp),
                    testSummary.totalUnattempted.toString(),
                    R.drawable.ic_unanswerd
                )
                Sheet(
                    Modifier.padding(horizontal = 5.dp),
                    testSummary.totalUnseen.toString(),
                    R.drawable.ic_unseen
                )
                Sheet(
                    Modifier.padding(horizontal = 5.dp),
                    testSummary.totalMarked.toString(),
                    R.drawable.ic_mark_for_review
                )
                Sheet(
                    Modifier.padding(horizontal = 5.dp),
                    testSummary.totalMarkedAttempt.toString(),
                    R.drawable.ic_attemp_answer
                )
            }
        }

        }
    }

// Bottom sheet that shows the solution content; its visibility is driven by [state].
@Composable
fun SolutionSheet(
    state: MutableState<Boolean>,
    selectMode: MutableState<String>,
    showSolution: Boolean,
    skipPartiallyExpanded: Boolean,
    isDismissible: Boolean = false,
    onDismiss : () -> Unit = {},
    onClick: () -> Unit
) {
    // onDismiss reaches BottomSheetLayout only when isDismissible is true; otherwise null is
    // passed in its place. The drag handle is turned off, and skipPartiallyExpanded comes from the
    // caller.
    BottomSheetLayout(
        openBottomSheet = state,
        skipPartiallyExpanded = skipPartiallyExpanded,
        showDragHandler = false,
        containerColor = MaterialTheme.colors.getColorBackground(),
        onDismiss = if (isDismissible) onDismiss else null
    ) {
        // with(...) { Content() } calls Content with the new SolutionSheetColumnContent as
        // receiver. Its first argument is fixed to false, and its fourth is a lambda that writes
        // "CompareMode" into the caller's selectMode.
        with(SolutionSheetColumnContent(false, selectMode, showSolution, { selectMode.value = "CompareMode" }, onClick)) { Content() }
    }
}

// Sheet with a title, a list of exam category cards and an apply button.
@Composable
fun CategoryBottomSheet(
    state: MutableState<Boolean>,
    onSelect: MutableState<ExamGroup?>,
    toast:()->Unit,
    onDismiss: (ExamGroup)->Unit
) {
    // This coroutine scope is used only to run the Apply action.
    val scope = rememberCoroutineScope()

    // Keyed on onSelect.value, so the local pick starts at the caller's selection and resets
    // whenever the caller changes it. Taps on cards only change this local copy until Apply hands
    // the group to onDismiss.
    val selectedGroup = remember(onSelect.value) { mutableStateOf(onSelect.value) }

    val isSwipeEnabled = (onSelect.value!=null)

    // skipPartiallyExpanded is false and no onDismiss is passed. The caller's onDismiss is
    // therefore reached only through the Apply text below.
    BottomSheetLayout(
        openBottomSheet = state,
        skipPartiallyExpanded = false,
        containerColor = MaterialTheme.colors.colorBackground,
        content = {
            Column(
                modifier   = Modifier.background(MaterialTheme.colors.colorBackground),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Bottom-sheet title
                Column(
                    modifier = Modifier.padding(legacyGeneralPadding),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,

                    ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = R.string.select_category),
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.h2,
                        )

                }

                ElevationLayout()

                Column(
                    verticalArrangement   = Arrangement.spacedBy(quarterGeneralPadding),
                    horizontalAlignment = Alignment.Start
                ) {
                    // One card per ExamGroup entry, in the enum's declaration order. A card counts
                    // as selected when it equals the local pick.
                    for (group in ExamGroup.entries) {

                        val isSelected = selectedGroup.value == group

                        val title = group.title

                        CategoryCard(
                            isSelected = isSelected,
                            title      = title,
                            onClick    = remember(selectedGroup,group){{
                                // The remember keyed on selectedGroup and group keeps the same
                                // lambda instance across recompositions. Each card's lambda writes
                                // its own group.
                                selectedGroup.value = group
                            }}
                        )
                    }
                }

                // Apply button
                Text(
                    modifier = Modifier
                        .padding(horizontal = legacyGeneralPadding, vertical = 5.dp)
                        .background(colorThemeRed.copy(alpha = 0.065f))
                        .clickableSingle (
                            onClick = remember(selectedGroup,scope, onDismiss,state,toast){{
                                // The pick is read when Apply is clicked, not when the sheet was
                                // composed, so it reflects the latest card tap.
                                val group = selectedGroup.value
                                if (group != null) {
                                    // Inside one coroutine, the sheet state is set to false first
                                    // and then onDismiss receives the non-null group.
                                    scope.launch {
                                        state.value = false
                                        onDismiss(group)
                                    }
                                } else {
                                    // With no group picked, the sheet stays open and toast is
                                    // called instead.
                                    toast()
                                }
                            }}
                        )
                        .wrapContentSize(Alignment.Center)
                        .fillMaxWidth()
                        .padding(legacyGeneralPadding),
                    text = "Apply",
                    color = colorThemeRed,
                    textAlign = TextAlign.Center,
                    style =MaterialTheme.typography.button
                )

            }
        },)
}

// Bottom sheet listing the English and Hindi PDFs of the selected item.
@Composable
fun PDFBottomSheet(
    state: MutableState<Boolean>, skipHalfExpanded: Boolean,
    selectedItem: MutableState<ExamsTestZoneModel>,
    userId: MutableState<Int> = mutableStateOf(0)
) {
    val colorBackground = MaterialTheme.colors.colorBackground
    // Only the open state and skipPartiallyExpanded are passed. No containerColor or dismiss
    // callback is given here.
    BottomSheetLayout(
        openBottomSheet = state,
        skipPartiallyExpanded = skipHalfExpanded) {
        Column(
            modifier = Modifier.background(MaterialTheme.colors.colorBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Column(
                modifier = Modifier.padding(legacyGeneralPadding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.pdf),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.h2,
                )
            }

            ElevationLayout()

            /** English pdf */
            PDFCard(selectedItem.value.englishPdf, "English", userId.value) {
                // Each card closes the sheet from its onClick. PDFCard makes its row clickable
                // only for available PDFs, so tapping an unavailable one leaves the sheet open.
                state.value = false
            }

            Spacer(modifier = Modifier.height(12.dp))

            /** Hindi pdf */
            PDFCard(selectedItem.value.hindiPdf, "Hindi", userId.value) {
                state.value = false
            }

            Spacer(modifier = Modifier.height(12.dp))


        }
    }
}

// region CUET
@Composable
fun CUETBottomSheet(
    cuet: MutableState<Pair<String, String>>,
    state: MutableState<Boolean>,
    onDismiss: () -> Unit,
    onClick: () -> Unit,
) {
    // screenWidthDp is the screen width as an Int in dp.
    val imageWidth = LocalConfiguration.current.screenWidthDp
    // Dividing by 1.777 gives roughly a 16:9 banner. For example, a 360 dp wide screen gives about
    // 202.6 dp of height.
    val imageHeight = imageWidth / 1.777f

    BottomSheetLayout(
        openBottomSheet = state,
        showDragHandler = false,
        // the sheet value never changes by swiping
        confirmValueChange = { false },
        containerColor = getColorBackground(MaterialTheme.colors),
        onDismiss = onDismiss
    ) {
        Box(
            modifier = Modifier.background(getColorFieldBackground(MaterialTheme.colors)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(getColorBackground(MaterialTheme.colors)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // The image model is read from cuet.value.second when the load runs, and first is
                // rendered as HTML below. The request size converts the dp width, and the height
                // truncated to Int (202.6 becomes 202), with toPx.
                LoadGlideImage(
                    imageModel = { cuet.value.second },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(imageHeight.dp)
                        .background(getColorBackground(MaterialTheme.colors)),
                    options = ImageOptions(
                        requestSize = IntSize(
                            width = imageWidth.toPx(),
                            height = imageHeight.toInt().toPx()
                        )
                    )
                )

                // The HTML from the pair's first element is shown through HtmlText's TextView
                // between the image and the button.
                HtmlText(text = cuet.value.first)

                FilledButtonImage(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 50.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.open_app_now)
                ) {
                    onClick()
                }
            }
        }
    }
}
// endregion

// region HtmlText
@Composable
fun HtmlText(text: String) = AndroidView(
    factory = {
        TextView(it)
    },
    modifier = Modifier
        .padding(legacyGeneralPadding)
        .fillMaxWidth()
        .wrapContentHeight(),
    update = {
        it.setTextAppearance(R.style.TextAppearance_MaterialComponents_h4)
        it.text = HtmlCompat.fromHtml(
            text.trim(),
            HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV,
            null,
            HtmlTagHandler()
        ).trim()
    }
)
// endregion

@Composable
fun keyboardAsState(): State<Boolean> {
    // The keyboard counts as shown whenever the IME inset's bottom, measured in pixels with the
    // current density, is above zero.
    val keyboardState =
        WindowInsets.ime.getBottom(LocalDensity.current) > 0
    // rememberUpdatedState returns the same State object on every recomposition and writes the
    // latest value into it. Lambdas that hold it, such as DoubtSheet's onDismiss, therefore read
    // the current keyboard visibility when they run.
    return rememberUpdatedState(keyboardState)
}

/**
 * Builds a sheet with a doubt field bound to the caller's doubt state and an update button that
 * calls onClick. Dismissing the sheet clears focus and hides the keyboard. When the keyboard is
 * still reported open at dismissal, context is cast to Activity, so a non-Activity context throws
 * ClassCastException there.
 */
@Composable
fun DoubtSheet(
    state: MutableState<Boolean>,
    context: Context,
    doubt: MutableState<String>,
    onClick: () -> Unit
) {
    val keyboardState = keyboardAsState()
    val ime = WindowInsets.ime
    val density = LocalDensity.current
    // The IME inset as padding. When the keyboard is open, its bottom value also covers the area
    // behind the navigation bar.
    val imePadding = ime.asPaddingValues(density)
    // Keyboard height above the system bars, used as extra bottom padding
    val keyboardHeightPadding = if(imePadding.calculateBottomPadding() > 0.dp) {
        val systemPadding = WindowInsets.systemBars.asPaddingValues(density)
        // The system-bar part is subtracted so that only the keyboard height above the bar
        // remains. For example, an IME bottom of 300.dp minus a 48.dp bar gives 252.dp. With the
        // keyboard closed, the padding is 0.dp.
        imePadding.calculateBottomPadding() - systemPadding.calculateBottomPadding()
    } else 0.dp

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    BottomSheetLayout(
        openBottomSheet = state,
        containerColor = getColorBackground(MaterialTheme.colors),
        onDismiss = remember(focusManager, keyboardController, keyboardState, context) {
            {
                // Focus is cleared, then the Compose keyboard controller is asked to hide the
                // keyboard; the controller may be null. The Activity-based Utils call runs only if
                // the remembered state still reports the keyboard as open.
                focusManager.clearFocus()
                keyboardController?.hide()
                if (keyboardState.value) {
                    Utils.hideKeyboardWithActivity(context as Activity)
                }
            }
        }
    ) {
        // The bottom padding of abs(keyboardHeightPadding) lifts the field and button above the
        // keyboard. abs turns a negative difference, where the reported bar is taller than the IME
        // bottom, into positive padding.
        Column(
            modifier = Modifier
                .background(color = getColorBackground(MaterialTheme.colors))
                .padding(horizontal = legacyGeneralPadding, vertical = 0.dp)
                .padding(top = legacyGeneralPadding)
                .padding(bottom = abs(keyboardHeightPadding.value).dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(legacyGeneralPadding),
        ) {
            // EditBox writes straight into the caller's doubt state, so the caller already holds
            // the current text when onClick fires.
            EditBox(
                (Modifier.wrapContentSize()),
                text = doubt,
                label = stringResource(R.string.write_your_doubt),
                keyboardType = KeyboardType.Text
            )

            // The button height is topBarHeight. remember(onClick) keeps the same wrapper lambda
            // until onClick changes.
            TextButton(
                modifier = (Modifier
                    .padding(bottom = 10.dp)
                    .fillMaxWidth(1f)
                    .height(topBarHeight)),
                contentPadding = PaddingValues(legacyGeneralPadding),
                onClick = remember(onClick) { { onClick() } },
                shape = MaterialTheme.shapes.medium,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = getColorButton(MaterialTheme.colors),
                    contentColor = getColorOnButton(MaterialTheme.colors),
                    disabledBackgroundColor = getColorButtonDisabled(MaterialTheme.colors),
                    disabledContentColor = getColorOnButton(MaterialTheme.colors),
                )

            ) {
                Text(
                    text = "UPDATE DOUBT",
                    fontSize = legacyButtonSize,
                    style = MaterialTheme.typography.button
                )
            }

        }
    }
}

// The start-test bottom sheet: lays out the mode choices, the language switch,
// the exam preference dropdown and the start button.
@Composable
fun StartTestSheet(
    state: MutableState<Boolean>,
    selectedMode: MutableState<String>,
    isSelectedItem: MutableState<ExamsTestZoneModel>,
    isSelectedHindi: MutableState<Boolean>,
    selectedExamPreference: MutableState<ExamPreference>,
    examInfo: MutableState<ExamInfo>,
    btnEnable: MutableState<Boolean>,
    hasChallengeMode: MutableState<Boolean>,
    onClick: () -> Unit
) {

    // Only the open state and container colour are passed. The sheet closes only by whatever
    // BottomSheetLayout does with that state, and no dismiss callback is given.
    BottomSheetLayout(
        openBottomSheet = state,
        containerColor = MaterialTheme.colors.colorBackground
    ) {
        Column(
            modifier = Modifier
                .background(color = MaterialTheme.colors.colorBackground)
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = legacyGeneralPadding,
                        vertical = legacyGeneralPadding
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    text = stringResource(R.string.test_mode),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.h2
                )
            }

            // Modes are plain strings: "Normal", "ChallengeMode" and "NewPattern". The first
            // argument tells ModeTypeLayout whether its option is current, and the trailing lambda
            // writes that option's string into selectedMode.
            ModeTypeLayout(
                selectedMode.value == "Normal",
                stringResource(R.string.normal_mode),
                stringResource(R.string.normal_mode_detail_text)
            ) {
                selectedMode.value = "Normal"
            }

            // The challenge option appears only when hasChallengeMode is true. Hiding it does not
            // change selectedMode, so a stored "ChallengeMode" stays in place and still switches
            // the button text to "Continue".
            if (hasChallengeMode.value) {
                ModeTypeLayout(
                    selectedMode.value == "ChallengeMode",
                    stringResource(R.string.challenge_mode),
                    stringResource(R.string.challenge_mode_detail_text)
                ) {
                    selectedMode.value = "ChallengeMode"
                }
            }

            // The new-pattern option depends on the selected item's isShowNewPattern flag, read
            // again on each recomposition.
            if (isSelectedItem.value.isShowNewPattern) {
                ModeTypeLayout(
                    selectedMode.value.equals("NewPattern"),
                    stringResource(R.string.new_test_mode),
                    stringResource(R.string.new_test_detail_text)
                ) {
                    selectedMode.value = "NewPattern"
                }
            }

            // The language row and its switch are shown only when the item has Hindi. The switch
            // writes its checked value straight into isSelectedHindi.
            if (isSelectedItem.value.isHindiAvailable) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = legacyGeneralPadding)
                        .padding(top = 5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        text = stringResource(R.string.language),
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.h5
                    )
                    SmartKeedaSwitch(
                        checked = isSelectedHindi.value,
                        onCheckChanged = { isSelectedHindi.value = it }
                    )
                }
            }

            if (examInfo.value.hasOptionalCategory) {
                // expanded is remembered inside the if block. When hasOptionalCategory becomes
                // false its value is dropped, and it starts again at false if the row returns.
                val expanded = remember { mutableStateOf(false) }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickableSingle { expanded.value = true }
                        .padding(legacyGeneralPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weights 0.5 and 1.5 split the row width 1:3 between the label and the
                    // value group.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(0.5f),
                        text = "Select ${examInfo.value.examPreferenceLabelText}",
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.h5
                    )
                    Row(
                        modifier = Modifier
                            .weight(1.5f)
                            .padding(horizontal = legacyGeneralPadding)
                            .padding(top = 5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A catId of 0 is treated as nothing chosen and shows the "Choose …"
                        // prompt. Otherwise the chosen preference's ExamPreference name is shown.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            text = if (selectedExamPreference.value.catId == 0)
                                "Choose ${examInfo.value.examPreferenceLabelText}"
                            else
                                selectedExamPreference.value.ExamPreference,
                            color = MaterialTheme.colors.onBackground,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.h6
                        )
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_down),
                            contentDescription = null,
                            tint = MaterialTheme.colors.onBackground
                        )
                    }
                    // The names list is mapped from examPreferenceList in the same order, so the
                    // index the dropdown returns points back to the matching element. For example,
                    // picking the third name stores examPreferenceList[2].
                    SmartKeedaDropDown(
                        Modifier.padding(horizontal = legacyGeneralPadding),
                        expanded,
                        examInfo.value.examPreferenceList.map { it.ExamPreference }
                    ) { index ->
                        selectedExamPreference.value = examInfo.value.examPreferenceList[index]
                    }
                }
            }

            // The label is "Continue" only for "ChallengeMode"; every other mode string uses the
            // start_test resource.
            val buttonText = if (selectedMode.value == "ChallengeMode") "Continue"
            else stringResource(R.string.start_test)

            // When btnEnable is false, clickableSingle is disabled and taps do nothing. The text
            // keeps the same red colour and tinted background.
            Text(
                modifier = Modifier
                    .padding(top = 5.dp)
                    .background(colorThemeRed.copy(alpha = 0.065f))
                    .clickableSingle(enabled = btnEnable.value) { onClick() }
                    .wrapContentSize(Alignment.Center)
                    .fillMaxWidth()
                    .padding(legacyGeneralPadding),
                text = buttonText,
                color = colorThemeRed,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.button
            )
        }
    }
}

/**
 * Shows a shipping-address form whose fields live in local remembered state. The form can be
 * pre-filled from storedAddress. Save reports an AddressModel through updateAddress only after
 * validateField passes. It is not wrapped in a BottomSheetLayout here, so the caller supplies any
 * sheet around it.
 */
@Composable
fun AddressSheet(
    title: String = "Shipping Address",
    storedAddress: AddressModel? = null,
    states: Map<String, List<String>>,
    loadCities: (state: String) -> Unit,
    updateAddress: (address: AddressModel) -> Unit,
) {

    val fullName = remember { mutableStateOf("") }
    val phoneNo = remember { mutableStateOf("") }
    val address1 = remember { mutableStateOf("") }
    val landmark = remember { mutableStateOf("") }
    // State and city are nullable. null means nothing has been picked yet, which DropDownUi shows
    // as its hint.
    val state = remember { mutableStateOf<String?>(null) }
    val city = remember { mutableStateOf<String?>(null) }
    val pinCode = remember { mutableStateOf("") }
    val cityDropDownState = remember { mutableStateOf(false) }
    val stateDropDownState = remember { mutableStateOf(false) }
    // Holds the keys of fields that failed the last Save. Each field's showError lambda checks
    // membership, so error lines appear only after Save and clear on the next passing attempt.
    val errorField = remember { mutableStateListOf<String>() }

    // Keyed on Unit, so storedAddress is copied in once each time the form enters composition.
    // Later changes to storedAddress are not applied, and recomposition does not overwrite the
    // user's edits. The numeric pinCode is shown through toString.
    LaunchedEffect(key1 = Unit) {
        storedAddress?.let {
            fullName.value = it.fullName
            phoneNo.value = it.mobileNo
            address1.value = it.address1
            landmark.value = it.landmark
            pinCode.value = it.pinCode.toString()
            city.value = it.city
            state.value = it.state
        }
    }
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.padding(
            top = legacyGeneralPadding,
            start = legacyGeneralPadding,
            end = legacyGeneralPadding,
            bottom = legacyGeneralPadding
        ),
        Arrangement.spacedBy(legacyGeneralPadding),
        Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title, color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h5
            )
        }

        // Only this inner Column scrolls, with imePadding reserving room for the keyboard. The
        // title row and the Save button sit outside the scrolling area.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .imePadding(),
            Arrangement.spacedBy(legacyGeneralPadding),
            Alignment.Start
        ) {
            NewEditBox(
                text = fullName,
                label = "Full Name*",
                errorText = "Please enter full name",
                showError = { errorField.contains("fullName") }
            )
            NewEditBox(
                text = phoneNo,
                label = "Mobile Number*",
                keyboardType = KeyboardType.Number,
                errorText = "Please enter mobile number",
                showError = { errorField.contains("mobileNumber") }
            )
            NewEditBox(
                text = address1,
                label = "Address*",
                singleLine = false,
                errorText = "Please enter address",
                showError = { errorField.contains("address") }
            )
            NewEditBox(
                text = landmark,
                label = "Landmark"
            )
            // State names are the map's keys, in the map's own iteration order.
            val stateList = states.map { it.key }

            // Picking a state calls loadCities with the new name and clears city, so a city chosen
            // under the previous state cannot stay selected.
            DropDownUi(
                expandState = stateDropDownState,
                text = state,
                items = stateList,
                hint = "State*",
                showError = { errorField.contains("state") },
                errorText = "Please select state"
            ) { loadCities(it); city.value = null }
            // With no state chosen, or a state missing from the map, the lookup finds nothing and
            // the city dropdown has no items.
            val cityList = states[state.value] ?: emptyList()
            DropDownUi(
                expandState = cityDropDownState,
                text = city,
                items = cityList,
                hint = "City*",
                showError = { errorField.contains("city") },
                errorText = "Please select city"
            )
            NewEditBox(
                text = pinCode,
                label = "Pin Code*",
                keyboardType = KeyboardType.Number,
                errorText = "Please enter pin code",
                showError = { errorField.contains("pinCode") }
            )
        }

        // Save runs validateField with the current field values. The callback receives true only
        // when every required field passes; otherwise the error lines appear and nothing else
        // happens.
        DrillFilledButton(modifier = Modifier.fillMaxWidth(), text = "Save") {
            validateField(fullName, errorField, phoneNo, address1, pinCode, city, state) {
                if (it) {
                    // The three !! calls cannot throw on this path, because validateField passes
                    // true only when state and city are non-empty and pinCode parses as an Int.
                    // The id falls back to an empty string when there is no stored address.
                    updateAddress(
                        AddressModel(
                            id = storedAddress?.id ?: "",
                            fullName = fullName.value,
                            mobileNo = phoneNo.value,
                            address1 = address1.value,
                            landmark = landmark.value,
                            state = state.value!!,
                            city = city.value!!,
                            pinCode = pinCode.value.toIntOrNull()!!
                        )
                    )
                }
            }
        }
    }
}

// Collects the keys of empty required fields and reports whether none are missing.
private fun validateField(
    fullName: MutableState<String>,
    errorField: SnapshotStateList<String>,
    phoneNo: MutableState<String>,
    address1: MutableState<String>,
    pinCode: MutableState<String>,
    city: MutableState<String?>,
    state: MutableState<String?>,
    onValidated: (Boolean) -> Unit,
) {
    // Clearing first makes the list describe only this attempt, so fields fixed since the previous
    // Save lose their error lines.
    errorField.clear()
    // The three text checks test only for emptiness, so a value made of spaces passes.
    if (fullName.value.isEmpty()) errorField.add("fullName")
    if (phoneNo.value.isEmpty()) errorField.add("mobileNumber")
    if (address1.value.isEmpty()) errorField.add("address")
    // The pin code passes whenever toIntOrNull accepts it. "400001" or "-5" pass, while "", "400
    // 001" and values beyond Int range fail.
    if (pinCode.value.toIntOrNull() == null) errorField.add("pinCode")
    if (city.value.isNullOrEmpty()) errorField.add("city")
    if (state.value.isNullOrEmpty()) errorField.add("state")
    // Reports true only when every required field is non-empty and the pin code is a whole
    // number. City and state also count as missing when null.
    onValidated(errorField.isEmpty())
}

// A dropdown field with its expandable menu of items and an animated error line beneath it.
@Composable
private fun DropDownUi(
    expandState: MutableState<Boolean>,
    text: MutableState<String?>,
    items: List<String>,
    enabled: Boolean = true,
    hint: String,
    showError: () -> Boolean,
    errorText: String,
    onSelected: (String) -> Unit = { }
) {

    // Shows either the selected value or the hint, opens a DropdownMenu of items when clicked, and
    // shows the error text when showError() returns true. Picking an item writes it into text and
    // passes it to onSelected.
    Column(modifier = Modifier) {
        // The border turns red while the menu is open. Taps open the menu only when enabled is
        // true.
        Row(
            modifier = Modifier
                .border(
                    1.dp,
                    if (expandState.value) colorThemeRed else MaterialTheme.colors.colorFieldBorder,
                    textField
                )
                .clickableSingle(
                    enabled = enabled,
                    onClick = { expandState.value = true }
                )
                .padding(legacyGeneralPadding, legacyGeneralPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // A null value shows the hint in the lighter secondary colour; the arrow icon below
            // uses the same colour rule.
            Text(
                text = text.value ?: hint,
                modifier = Modifier.weight(1f),
                color = if (text.value == null)
                    MaterialTheme.colors.colorLightTextSecondary
                else
                    MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h6
            )
            Icon(
                Icons.Default.KeyboardArrowDown, null, tint = if (text.value == null)
                    MaterialTheme.colors.colorLightTextSecondary
                else
                    MaterialTheme.colors.onBackground
            )
        }
        // The menu is at least 300.dp tall even with few items, and dismissing it outside just
        // closes it.
        DropdownMenu(
            expanded = expandState.value,
            onDismissRequest = { expandState.value = false },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 300.dp)
        ) {
            items.forEach {
                // The order on pick is: store the value, notify onSelected, then close the menu.
                // AddressSheet relies on this order, clearing city after state has already been
                // written.
                DropdownMenuItem(onClick = {
                    text.value = it
                    onSelected(it)
                    expandState.value = false
                }) {
                    // The entry equal to the current value is drawn in the primary colour.
                    Text(
                        text = it,
                        color = if (text.value == it)
                            MaterialTheme.colors.primary
                        else
                            MaterialTheme.colors.onBackground
                    )
                }
            }
        }
        // showError() is evaluated during composition. In AddressSheet it reads the snapshot list,
        // so the error line appears or hides whenever errorField changes.
        AnimatedVisibility(visible = showError()) {
            Text(
                text = errorText,
                color = MaterialTheme.colors.error,
                modifier = Modifier.padding(top = 10.dp),
                style = MaterialTheme.typography.body1,
                fontSize = 12.sp
            )
        }
    }
}

// Plan-expiry bottom sheet: lists the plans, lets the user pick some, and offers a renewal button
// and a link to the My Plans section.
@Composable
fun PlanExpirySheet(
    modifier: Modifier = Modifier,
    config: PlanExpiryConfig = PlanExpiryConfig(),
    navigateToMyPlans: () -> Unit,
    onReNewClick: (List<Int>) -> Unit
) {

    // The ids of the currently selected plans. This list decides each row's check state and
    // whether the renew button is enabled, and it is what gets passed to onReNewClick.
    val planIds = remember { mutableStateListOf<Int>() }

    // All plans start out selected
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once per entry into composition. Clearing before addAll
        // keeps ids from piling up if the effect runs again.
        planIds.clear()
        planIds.addAll(config.plans.map { it.planId })
    }

    Box {


        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = halfGeneralPadding, vertical = generalPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
        ) {

            // The image and its following spacer are shown only when imageUrl is not empty.
            if (config.imageUrl.isNotEmpty()) {
                Box(modifier = Modifier.width(100.dp)) {
                    ImageFromUrl(
                        Modifier.fillMaxWidth(),
                        config.imageUrl,
                        scale = ContentScale.FillWidth
                    )
                }

                Spacer(modifier = Modifier.height(quarterGeneralPadding))

            }

            Text(
                text = config.dialogTitle,
                color = MaterialTheme.colors.newPrimaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h4
            )


            // config.arrayMessage goes to ParseHtmlToTextView with the platform Material Body1
            // text appearance.
            ParseHtmlToTextView(textAppearance = android.R.style.TextAppearance_Material_Body1, data = config.arrayMessage)



            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        width = 2.dp,
                        color = MaterialTheme.colors.dividerColor,
                        shape = MaterialTheme.shapes.medium
                    )
                    .padding(halfGeneralPadding),
                verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                horizontalAlignment = Alignment.Start
            ) {

                // The "Choose Plans" header and its divider appear only when there is more than
                // one plan to choose between.
                if (config.plans.size > 1) {
                    Text(
                        text = "Choose Plans",
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.body1
                    )

                    Divider(
                        color = MaterialTheme.colors.dividerColor
                    )
                }

                // Each row's isChecked is remembered with planIds.size as key. Every tap adds or
                // removes exactly one id, so the size changes and the value is recomputed. For
                // example, with ids [1, 2], tapping plan 2 leaves size 1 and plan 2 reads
                // unchecked.
                config.plans.forEach { plan ->
                    val isChecked = remember(planIds.size) { planIds.contains(plan.planId) }
                    // Rows are clickable only when there is more than one plan. A single plan
                    // therefore stays selected, and the renew button stays enabled.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(shape = MaterialTheme.shapes.small)
                            .clickable(
                                enabled = config.plans.size > 1,
                                onClick = {
                                    if (planIds.contains(plan.planId)) {
                                        // A tap toggles membership: an id already in the list is
                                        // removed, otherwise it is added.
                                        planIds.remove(plan.planId)
                                    } else {
                                        planIds.add(plan.planId)
                                    }
                                })
                            .padding(horizontal = quarterGeneralPadding),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Text(
                            text = plan.planName,
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colors.secondaryTextColor,
                            style = MaterialTheme.typography.body1
                        )

                        AnimatedContent(
                            targetState = isChecked,
                            transitionSpec = {
                                if (isChecked) {
                                    (fadeIn()) togetherWith fadeOut()
                                } else {
                                    (fadeIn()) togetherWith fadeOut()
                                }
                            }, label = ""
                        ) {

                        }

                    }

                }
            }

            AnimatedVisibility(
                visible = planIds.isEmpty(),
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
            }

            Spacer(modifier = Modifier.height(quarterGeneralPadding))


            // The button is enabled only while at least one plan is selected. onReNewClick
            // receives the planIds list itself as a List<Int>.
            DrillFilledButton(
                text = config.buttonText,
                contentPadding = PaddingValues(horizontal = 36.dp),
                enabled = planIds.isNotEmpty(),
                onClick = {
                    onReNewClick(planIds)
                },
                height = 42.dp
            )

            Divider(
                color = MaterialTheme.colors.dividerColor
            )

            // The note is built from three appended segments. Only the middle one, "My Plans", is
            // given navigateToMyPlans as its onClick.
            Text(
                text = buildAnnotatedString {

                    AppendAnnotatedString(
                        annotation = "Note: Offer is only valid for active plans. You can check it in the ",
                        fontSize = 12.sp,
                        color = MaterialTheme.colors.secondaryTextColor
                    )

                    AppendClickableAnnotatedString(
                        annotation = "My Plans",
                        color = colorButtonSolutionText,
                        fontSize = 12.sp,
                        onClick = { navigateToMyPlans() },
                    )

                    AppendAnnotatedString(
                        annotation = " section.",
                        fontSize = 12.sp,
                        color = MaterialTheme.colors.secondaryTextColor
                    )

                }, color = MaterialTheme.colors.newSecondaryTextColor,
                textAlign = TextAlign.Center
            )

        }



    }


}

@ThemePreviews
@Composable
fun PlanExpirySheetPreview() {
    SmartKeedaTheme {
        // Preview with a default PlanExpiryConfig and no-op callbacks.
        PlanExpirySheet(Modifier, PlanExpiryConfig(), {}, {})
    }
}

@ThemePreviews
@Composable
fun AddressSheetPreview() {
    SmartKeedaTheme {
        // Preview with an empty title, a default AddressModel as the stored address and an empty
        // states map, so both dropdowns have no items.
        AddressSheet("", AddressModel(), emptyMap(), {}, {})
    }
}

@Composable
fun StartTestSheetPreview() {
    // Sample states for the preview: the sheet is open, "Normal" is selected, Hindi is off, and
    // the challenge option is hidden.
    val openBsDialog = remember { mutableStateOf(true) }
    val mode = remember { mutableStateOf("Normal") }
    val sampleSelectedItem = remember { mutableStateOf(ExamsTestZoneModel())}
    val hindiEng = remember { mutableStateOf(false) }
    val selectedExamPreference = remember { mutableStateOf(ExamPreference()) }
    val examInfo = remember { mutableStateOf(ExamInfo()) }
    // This true value is passed as btnEnable, so the preview's start button is enabled.
    val isExitDialogVisible = remember { mutableStateOf(true) }
    val hasChallengeMode = remember { mutableStateOf(false) }

    SmartKeedaTheme {
        Scaffold {
            StartTestSheet(
                openBsDialog,
                mode,
                sampleSelectedItem,
                hindiEng,
                selectedExamPreference,
                examInfo,
                isExitDialogVisible,
                hasChallengeMode
            ) {}
        }
    }
}

// One exam group in the category sheet; the selected one is outlined and ticked.
@Composable
private fun CategoryCard(isSelected: Boolean, title: String, onClick: () -> Unit) {
    // The border turns red when the card is selected and uses the divider colour otherwise. The
    // card is outlined with 12.dp rounded corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = legacyGeneralPadding, vertical = 4.dp)
            .border(1.dp, if (isSelected) colorThemeRed else MaterialTheme.colors.dividerColor, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(legacyGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.h6)
        // The RadioButton shares the row's onClick, so tapping either the row or the button
        // selects the group.
        RadioButton(selected = isSelected, onClick = onClick)
    }
}

// One PDF of a test in the given language: a click opens its file in a viewer app (when the PDF is
// available) and then calls onClick. userId is kept for the caller's bookkeeping.
@Composable
internal fun PDFCard(
    pdf: smk.smartkeeda.compose.data.response.home.search.PdfData,
    language: String,
    userId: Int,
    onClick: () -> Unit
) {
    // The composition's Context, used to start the viewer activity.
    val context = androidx.compose.ui.platform.LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(MaterialTheme.colors.surface, RoundedCornerShape(12.dp))
            .clickable(enabled = pdf.isAvailable) {
                // The viewer is launched only for a non-blank path parsed as a Uri with
                // ACTION_VIEW. runCatching swallows failures such as no app handling the intent.
                // onClick still runs afterwards, whether or not anything opened.
                if (pdf.fullPathFileName.isNotBlank()) {
                    runCatching {
                        context.startActivity(
                            android.content.Intent(
                                android.content.Intent.ACTION_VIEW,
                                android.net.Uri.parse(pdf.fullPathFileName)
                            )
                        )
                    }
                }
                onClick()
            }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The PDF logo keeps its own colours because the tint is Unspecified.
        Icon(painter = painterResource(id = R.drawable.ic_pdf_logo), contentDescription = null, tint = androidx.compose.ui.graphics.Color.Unspecified)
        Column {
            // The title falls back to fileName when it is blank.
            Text(text = pdf.title.ifBlank { pdf.fileName }, style = MaterialTheme.typography.subtitle1, color = MaterialTheme.colors.onBackground)
            // An unavailable PDF gets "(not available)" after the language name, matching the
            // row's disabled click.
            Text(
                text = if (pdf.isAvailable) language else "$language (not available)",
                style = MaterialTheme.typography.caption,
                color = MaterialTheme.colors.onBackground.copy(alpha = 0.7f)
            )
        }
    }
}
