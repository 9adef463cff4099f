/*
 * Builds the course selection screen, which lists live classes, faculty cards and a SmartRead
 * entry in a grid. The first FacultyScreen reads state and one-off events from FacultyViewModel,
 * reloads live classes on every resume, and turns FacultyUiEvent values into view model calls,
 * callbacks or navigation. It then hands state and the event handler to the second FacultyScreen,
 * which collapses the title bar as the grid scrolls and asks for faculties while the status is
 * still Idle. FacultyList lays out the grid, and FacultyCardNew draws each faculty with a gradient
 * picked by getFacultyColor.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Colors
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.layoutId
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.valrobex.material3ui.WindowSize
import com.valrobex.material3ui.getWindowSizeClass
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import smk.smartkeeda.shared.util.CollapsingState
import smk.smartkeeda.smartcourse.domain.SCLiveClassDetails
import smk.smartkeeda.smartcourse.domain.entities.CourseCategory
import smk.smartkeeda.smartcourse.domain.entities.Faculty
import smk.smartkeeda.smartcourse.presentation.ui.courseLecture.CourseMainArgs
import smk.smartkeeda.smartcourse.presentation.ui.courseLecture.navigateToCourseActivity
import smk.smartkeeda.ui.GenericStatus
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.component.CrossFadeLayoutG
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.component.LegacyElevationLayout
import smk.smartkeeda.ui.component.MotionLayout
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.component.generalConstraintEndSetTitle
import smk.smartkeeda.ui.component.generalConstraintStartSetTittle
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.SmartKeedaTheme
import smk.smartkeeda.ui.theme.colorYellow
import smk.smartkeeda.ui.theme.defaultFacultyBgColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.goldenGradientDark
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.nageshDhage
import smk.smartkeeda.ui.theme.newBackgroundColor
import smk.smartkeeda.ui.theme.newColorSurfaceColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.ratnabhaSaha
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.smartCourseDescColor
import smk.smartkeeda.ui.theme.tarunJha
import smk.smartkeeda.ui.theme.titleColor
import smk.smartkeeda.ui.util.toast

/**
 * Its first argument, "101", is the same id that FacultyList sends for the SmartRead entry and
 * that the OnCourseClicked branch checks for.
 */
internal val smartReadCourse = CourseCategory(
    "101",
    emptyList(),
    0.0,
    0.0,
    null,
    "",
    "",
    "",
    0,
    "SmartRead Course",
    emptyList(),
    0,
    0,
    true,
    0,
)

/**
 * Connects the view model to the stateless FacultyScreen below; the two callbacks let the host
 * react to live-class availability and to a faculty being chosen.
 */
@Composable
fun FacultyScreen(
    viewModel: FacultyViewModel,
    onLiveSCAvailableChange: (Boolean) -> Unit,
    onCourseSelected: (String) -> Unit
) {

    // Collected as Compose state, so every new FacultyUiState recomposes this function and the
    // stateless screen it calls.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val activity = LocalActivity.current
    val scope = rememberCoroutineScope()
    // Each ShowError event from uiEvent becomes a toast holding its message.
    ObserveAsEvents(viewModel.uiEvent) {
        when (it) {
            is FacultyUiSideEffect.ShowError -> {
                context.toast(it.message)
            }
        }
    }

    // Keyed on liveClasses, so it runs again each time that status object changes. Only a Success
    // status reports anything; a success whose list is null or empty reports false, and one with
    // at least one class reports true.
    LaunchedEffect(key1 = uiState.liveClasses) {
        if (uiState.liveClasses is GenericStatus.Success) {
            uiState.liveClasses.getOrNull().also {
                onLiveSCAvailableChange(!it.isNullOrEmpty())
            }
        }
    }
    // The block runs on every ON_RESUME, so live classes are fetched again each time the screen
    // returns to the foreground; the pause or dispose step has nothing to undo.
    LifecycleResumeEffect(key1 = Unit) {
        viewModel.loadLiveClass()
        onPauseOrDispose { }
    }

    // Maps each FacultyUiEvent to an action: a load request goes to the view model, a faculty
    // click goes to onCourseSelected, and a course click goes to the course activity.
    val onEvent: (FacultyUiEvent) -> Unit = { facultyEvent ->
        when (facultyEvent) {
            is FacultyUiEvent.LoadFaculties -> {
                viewModel.loadFaculties()
            }

            is FacultyUiEvent.FacultyClick -> {
                // Only the faculty id is passed up; the host decides what to show for it.
                onCourseSelected.invoke(facultyEvent.facultyId)
            }

            is FacultyUiEvent.OnCourseClicked -> {
                // "101" is the id FacultyList sends for the SmartRead entry and is not sent to the
                // course activity. Any other id is. If LocalActivity has no activity, the safe
                // call skips navigation.
                if (facultyEvent.courseId == "101") {
                    scope.launch {
                    }
                } else
                    activity?.navigateToCourseActivity(
                        CourseMainArgs(facultyEvent.courseId, null, true)
                    )
            }
        }
    }

    // Calls the stateless overload, which needs only state and the event handler, as the
    // preview-style entry point does.
    FacultyScreen(uiState = uiState, uiEvent = onEvent)
}

/**
 * Stateless screen: all input comes from uiState, and every user action goes out through uiEvent.
 */
@Composable
fun FacultyScreen(uiState: FacultyUiState, uiEvent: (FacultyUiEvent) -> Unit) {
    // Height of the expanded title in pixels, used as the EXPANDED swipe anchor; at density 2.0,
    // 40dp gives 80px.
    val tittleHeightPx = with(LocalDensity.current) { 40.dp.toPx() }

    val lazyGridState = rememberLazyGridState()
    // Saveable, so the collapsed or expanded choice survives configuration changes and process
    // recreation.
    var lastSavedState by rememberSaveable { mutableStateOf(CollapsingState.EXPANDED) }

    // The state follows the grid's first visible item: index 0 means EXPANDED and any later index
    // means COLLAPSED. distinctUntilChanged drops repeated indexes, so the state is written only
    // when the index actually changes.
    LaunchedEffect(lazyGridState) {
        snapshotFlow { lazyGridState.firstVisibleItemIndex }
            .distinctUntilChanged()
            .collect { index ->
                lastSavedState =
                    if (index > 0) CollapsingState.COLLAPSED else CollapsingState.EXPANDED
            }
    }

    // lastSavedState supplies the initial value when the swipeable state is created, so a
    // recreated screen opens in the saved collapsed or expanded position.
    val swipeableState = rememberSwipeableState(lastSavedState)
    // Runs once when the screen enters composition. The Idle check means a screen that already
    // holds loading, success or error status does not request faculties again.
    LaunchedEffect(Unit) {
        if (uiState.status == GenericStatus.Idle) {
            uiEvent(FacultyUiEvent.LoadFaculties)
        }
    }

    // The swipe state moves the layout between the start and end constraint sets. Offset 0 is
    // COLLAPSED and tittleHeightPx is EXPANDED.
    MotionLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.newBackgroundColor)
            .systemBarsPadding(),
        start = generalConstraintStartSetTittle,
        end = generalConstraintEndSetTitle,
        state = swipeableState,
        anchors = mapOf(0f to CollapsingState.COLLAPSED, tittleHeightPx to CollapsingState.EXPANDED),
    ) { _, _, _ ->
        Spacer(
            modifier = Modifier
                .layoutId("topBarBackGround")
                .background(MaterialTheme.colors.newColorSurfaceColor)
        )
        // layoutId values tie each child to the matching entry in the start and end constraint
        // sets.
        Text(
            modifier = Modifier
                .layoutId("title")
                .wrapContentSize(Alignment.CenterStart),
            text = "SmartCourse",
            style = MaterialTheme.typography.h2
        )
        // zIndex 2 draws the elevation layer above the content box, which has zIndex 1.
        LegacyElevationLayout(
            modifier = Modifier
                .zIndex(2f)
                .layoutId("elevation")
        )
        // Holds the status-driven body; it sits below the elevation layer.
        Box(
            modifier = Modifier
                .zIndex(1f)
                .layoutId("content")
        ) {
            // Retry sends LoadFaculties again. The content lambda gets the faculty list, and a
            // missing live-class list is passed on as empty.
            CrossFadeLayoutG(
                status = uiState.status,
                onRetryClick = {
                    uiEvent(FacultyUiEvent.LoadFaculties)
                }
            ) { faculties ->
                FacultyList(
                    faculties = faculties,
                    liveClasses = uiState.liveClasses.getOrNull() ?: emptyList(),
                    state = lazyGridState,
                    onFacultyClick = {
                        uiEvent(FacultyUiEvent.FacultyClick(it))
                    },
                    onItemClick = {
                        uiEvent(FacultyUiEvent.OnCourseClicked(it))
                    }
                )
            }
        }
    }
}

/**
 * Grid body shared by live classes, faculties and the SmartRead entry. The caller owns the state,
 * so the scroll position it reports drives the collapsing title.
 */
@Composable
internal fun FacultyList(
    faculties: List<Faculty>,
    liveClasses: List<SCLiveClassDetails>,
    state: LazyGridState,
    onFacultyClick: (String) -> Unit,
    onItemClick: (String) -> Unit
) {
    // Column count follows the window size class: 1 for Compact, 2 for Medium and 3 for Expanded.
    val gridCell = when (getWindowSizeClass()) {
        WindowSize.Compact -> 1
        WindowSize.Medium -> 2
        WindowSize.Expanded -> 3
    }
    // The 150dp bottom padding lets the last items scroll above anything drawn over the bottom of
    // the screen.
    LazyVerticalGrid(
        modifier = Modifier
            .fillMaxSize(),
        state = state,
        columns = GridCells.Fixed(gridCell),
        contentPadding = PaddingValues(
            16.dp,
            generalPadding,
            16.dp,
            150.dp
        ),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        // Each live class is shown as its courseId text; a click sends that courseId through the
        // same path as other course clicks.
        items(liveClasses) { liveClass ->
            Text(
                text = liveClass.courseId,
                modifier = Modifier.clickable {
                    onItemClick(liveClass.courseId)
                }
            )
        }
        // GridItemSpan(maxLineSpan) makes the header fill a whole row at any column count.
        item(span = { GridItemSpan(maxLineSpan) }) {
            Text(
                text = "List of Live Classes",
                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Black),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(
                    horizontal = generalPadding,
                    vertical = halfGeneralPadding
                )
            )

        }
        // A card click sends the faculty id, which the stateful screen passes to onCourseSelected.
        items(faculties) { faculty ->
            FacultyCardNew(faculty) {
                onFacultyClick(faculty.id)
            }
        }
        // Full-width header, spanning every column like the one above.
        item(span = { GridItemSpan(maxLineSpan) }) {
            Text(
                text = "List Of Recorded Course",
                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Black),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(
                    horizontal = generalPadding,
                    vertical = halfGeneralPadding
                )
            )
        }
        // Sends the fixed id "101", which the OnCourseClicked branch handles apart from other
        // course ids.
        item {
            Text(
                text = "SmartRead Course",
                modifier = Modifier.clickable {
                    onItemClick("101")
                }
            )
        }
    }
}

// The receiver is not read; the colours always come from the current MaterialTheme.
@Composable
fun Colors.getFacultyColor(facultyId: String): List<Color> = when (facultyId) {
    "alex-morgan" -> MaterialTheme.colors.ratnabhaSaha
    "sam-carter" -> MaterialTheme.colors.tarunJha
    "jordan-lee" -> MaterialTheme.colors.nageshDhage
    else -> defaultFacultyBgColor
}


/**
 * One faculty card: a text column on a faculty-specific gradient, with the profile image laid over
 * its bottom-end corner.
 */
@Composable
fun FacultyCardNew(faculty: Faculty, onClick: () -> Unit) {
    // One size sets both the image width and height and the end padding of the text rows, so text
    // stops before it reaches the image.
    val imageWidth = 140.dp
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = MaterialTheme.shapes.medium,
        backgroundColor = MaterialTheme.colors.newColorSurfaceColor,
        elevation = 2.dp
    ) {
        // Gradient colours come from getFacultyColor; unknown ids get defaultFacultyBgColor.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.linearGradient(
                        MaterialTheme.colors.getFacultyColor(faculty.id)
                    ),
                )
        ) {
            // zIndex 2 keeps the text column below the image, which has zIndex 4.
            Column(
                modifier = Modifier
                    .zIndex(2f)
                    .padding(vertical = halfGeneralPadding),
                verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
            ) {
                Text(
                    text = faculty.name,
                    modifier = Modifier.padding(horizontal = halfGeneralPadding),
                    color = MaterialTheme.colors.titleColor,
                    style = MaterialTheme.typography.h2
                )
                // End padding is half the image width, 70dp, plus halfGeneralPadding, so the
                // expertise row may run partly under the image.
                Row(
                    modifier = Modifier
                        .padding(horizontal = halfGeneralPadding)
                        .padding(end = imageWidth / 2 + halfGeneralPadding),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_crown),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color.Unspecified
                    )
                    Text(
                        text = faculty.expertise,
                        style = MaterialTheme.typography.subtitle1.copy(
                            brush = Brush.linearGradient(
                                goldenGradientDark
                            )
                        )
                    )
                }
                // The 60dp content padding and the 70dp outer end padding keep the subject chips
                // away from the image.
                LazyRow(
                    contentPadding = PaddingValues(
                        start = halfGeneralPadding,
                        end = 60.dp
                    ),
                    horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                    modifier = Modifier.padding(end = imageWidth / 2)
                ) {
                    // Always two slots: with fewer than two subjects, getOrNull gives null and
                    // orEmpty turns it into an empty text.
                    items(2) { index ->
                        Text(
                            text = faculty.subjects.getOrNull(index).orEmpty(),
                            style = MaterialTheme.typography.caption
                        )
                    }
                    // Counts the subjects that are not shown; with 5 subjects, "+3" follows the
                    // first two.
                    if (faculty.subjects.size > 2) {
                        item {
                            Text(
                                text = "+${faculty.subjects.size - 2}",
                                style = MaterialTheme.typography.caption
                            )
                        }
                    }
                }
                // Padded by the full image width and capped at two lines with an ellipsis.
                Text(
                    text = faculty.shortDesc, modifier = Modifier
                        .padding(start = halfGeneralPadding, end = imageWidth),
                    color = MaterialTheme.colors.smartCourseDescColor,
                    style = MaterialTheme.typography.subtitle1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // A label only, with no click handler of its own; the whole card is clickable.
                Surface(
                    modifier = Modifier.padding(horizontal = halfGeneralPadding),
                    shape = MaterialTheme.shapes.roundedCorner,
                    color = colorYellow,
                    contentColor = Color.White
                ) {
                    Text(
                        text = "Course Detail", modifier = Modifier.padding(
                            horizontal = halfGeneralPadding,
                            vertical = quarterGeneralPadding
                        ), style = MaterialTheme.typography.overline
                    )
                }
            }
            // Aligned to the bottom end and shifted 10dp right, so it overhangs the card's edge
            // and draws on top of the text.
            ImageFromUrl(
                imageUrl = faculty.profilePic,
                shape = RoundedCornerShape(0),
                scale = ContentScale.FillWidth,
                backgroundColor = Color.Transparent,
                modifier = Modifier
                    .zIndex(4f)
                    .offset(x = 10.dp)
                    .width(imageWidth)
                    .height(imageWidth)
                    .align(Alignment.BottomEnd)
            )
        }
    }
}

/**
 * The sample has exactly two subjects, so the preview shows both chips and no "+N" chip.
 */
@ThemePreviews
@Composable
fun FacultyCardPreview() {
    SmartKeedaTheme {
        FacultyCardNew(
            faculty = Faculty(
                id = "1",
                name = "Dr. Alex Morgan",
                profilePic = "https://cdn.example/image.jpg",
                expertise = "Data Analyst",
                subjects = listOf("Mathematics", "Physics"),
                shortDesc = "Expert in Mathematics and Financial Analysis",
                longDesc = "",
                url = null,
                order = 0,
            ),

            onClick = {}
        )
    }
}
