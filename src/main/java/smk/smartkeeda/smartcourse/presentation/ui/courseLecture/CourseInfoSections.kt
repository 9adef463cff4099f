/*
 * Builds the course detail screens in Compose from the course state and its list fields.
 * InfoLayout stacks the sections into one scrolling list and keeps the state they share: the
 * description toggle, the open chapter (-1 for none) and the faculty sheet flag. It passes that
 * state down to the item builders. Every list section returns without drawing, not even its title,
 * when its list is empty. The remaining public composables are thin adapters that turn the state
 * and onEvent into the plain lists and callbacks the sections take, so the same sections serve
 * other tabs.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valrobex.material3ui.BottomSheetLayout
import smk.smartkeeda.smartcourse.domain.entities.CourseCategory
import smk.smartkeeda.smartcourse.domain.entities.CourseChapterDetails
import smk.smartkeeda.smartcourse.domain.entities.CourseClassDetails
import smk.smartkeeda.smartcourse.domain.entities.CourseInfo
import smk.smartkeeda.smartcourse.domain.entities.Faculty
import smk.smartkeeda.smartcourse.domain.entities.Review
import smk.smartkeeda.smartcourse.presentation.component.FacultyProfileSheet
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.colorBlue
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newColorSurfaceColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

/**
 * The course page of a course not bought and not opened as a guest: title, what it teaches, its
 * description, exams, chapters, faculty, reviews and the faculty's other courses.
 */
@Composable
fun InfoLayout(uiState: CourseLectureUiState, onEvent: (CourseLectureUiEvent) -> Unit) {
    // Without course info nothing is drawn, not even the faculty sheet, so every section below can
    // use info as non-null.
    val info = uiState.courseInfo ?: return
    // These flags are remembered here, outside the LazyColumn, so they outlive any item that
    // scrolls off screen and is disposed; kept inside an item, an expanded description or chapter
    // would reset on scrolling back.
    val aboutExpandState = remember { mutableStateOf(false) }
    val facultySheet = remember { mutableStateOf(false) }
    // -1 never equals a chapter index, so it means every chapter is collapsed.
    val topicExpandState = remember { mutableIntStateOf(-1) }
    // The sheet's visibility is the same facultySheet state that is handed to the instructor item
    // below, so both act on one flag.
    BottomSheetLayout(openBottomSheet = facultySheet) {
        FacultyProfileSheet(status = uiState.instructorStatus, instructor = uiState.instructorDetailForSheet)
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(generalPadding),
        contentPadding = PaddingValues(top = generalPadding, bottom = 100.dp)
    ) {
        item {
            Column(modifier = Modifier.padding(horizontal = generalPadding)) {
                SectionTitle(info.title)
                // Blank subtitle or extra info is skipped, so no empty text line is laid out.
                if (info.subtitle.isNotEmpty()) BodyText(info.subtitle)
                if (info.extraInfo.isNotEmpty()) BodyText(info.extraInfo)
            }
        }
        // Each builder is called once here and its result becomes the item's content; the expand
        // and sheet states go in as the remembered objects, not their values, so the items can
        // change them.
        item(content = WhatYouLearnItem(uiState)())
        item(content = AboutCourseItem(uiState, aboutExpandState)())
        item(content = ImportantForItem(uiState)())
        // This builder is invoked with the item scope itself rather than handed over as content.
        item { CourseChaptersContent(uiState, topicExpandState, onEvent)(this) }
        item(content = InstructorItem(uiState, onEvent, facultySheet)())
        item { ReviewsContent(uiState)(this) }
        item(content = OtherCoursesItem(uiState, onEvent)())
    }
}

@Composable
private fun SectionTitle(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.h3,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.colors.primaryTextColor
    )
}

/**
 * The default limit of Int.MAX_VALUE means no cut-off; the ellipsis only shows when a caller
 * passes a smaller limit, as the collapsed description does with 3.
 */
@Composable
private fun BodyText(text: String, maxLines: Int = Int.MAX_VALUE) {
    Text(
        text = text,
        style = MaterialTheme.typography.body2,
        color = MaterialTheme.colors.secondaryTextColor,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis
    )
}

/** The course description; collapsed it shows three lines, a tap toggles. */
@Composable
fun AboutSection(about: List<String>, isExpanded: Boolean, onExpandToggle: () -> Unit) {
    if (about.isEmpty()) return
    // animateContentSize smooths the height change when the line limit flips. The click covers the
    // whole column, so a tap on the title, the text or the label toggles it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = generalPadding)
            .animateContentSize()
            .clickable(onClick = onExpandToggle),
        verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
    ) {
        SectionTitle("About this course")
        // Paragraphs are joined with line breaks and count against one limit: two paragraphs of
        // two lines each make four lines, so the collapsed view ends partway into the second
        // paragraph.
        BodyText(about.joinToString("\n"), if (isExpanded) Int.MAX_VALUE else 3)
        Text(text = if (isExpanded) "Show less" else "Show more", color = colorBlue)
    }
}

/** What the course teaches, one point a line. */
@Composable
fun WhatYouLearnSection(learningPoints: List<String>) {
    if (learningPoints.isEmpty()) return
    Column(
        modifier = Modifier.padding(horizontal = generalPadding),
        verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
    ) {
        SectionTitle("What you'll learn")
        // Each point is its own line with a check mark before it, so points are never merged.
        learningPoints.forEach { BodyText("✓ $it") }
    }
}

/** The exams the course prepares for. */
@Composable
fun ImportantFor(exams: List<String>) {
    if (exams.isEmpty()) return
    Column(
        modifier = Modifier.padding(horizontal = generalPadding),
        verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
    ) {
        SectionTitle("Important for")
        // Exams share one line, e.g. ["A", "B"] reads "A, B".
        BodyText(exams.joinToString(", "))
    }
}

/**
 * The chapters; the one at topicExpandedState lists its classes. A free class opens in guest
 * mode.
 */
@Composable
fun CourseChaptersSection(
    classDetails: List<CourseChapterDetails>,
    topicExpandedState: Int,
    onGuestModeClick: (CourseClassDetails) -> Unit,
    onTopicExpand: (Int) -> Unit
) {
    if (classDetails.isEmpty()) return
    Column(
        modifier = Modifier
            .padding(horizontal = generalPadding)
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        SectionTitle("Course content")
        // This composable never changes topicExpandedState itself; the open chapter moves only
        // when the caller applies what onTopicExpand reports.
        classDetails.forEachIndexed { index, chapter ->
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onTopicExpand(if (topicExpandedState == index) -1 else index) },
                text = "${chapter.chapterName} (${chapter.classes.size} classes)",
                style = MaterialTheme.typography.h4,
                color = MaterialTheme.colors.primaryTextColor
            )
            if (topicExpandedState == index) {
                chapter.classes.forEach { clazz ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = halfGeneralPadding),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weight 1f gives the title all the width left over, which keeps the free
                        // link pinned at the right edge.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = clazz.title,
                            style = MaterialTheme.typography.body2,
                            color = MaterialTheme.colors.secondaryTextColor
                        )
                        // Only free classes get a link, and its tap passes that class to
                        // onGuestModeClick.
                        if (clazz.isFree) {
                            Text(
                                modifier = Modifier.clickable { onGuestModeClick(clazz) },
                                text = "Watch free",
                                color = colorBlue
                            )
                        }
                    }
                }
            }
        }
    }
}

/** The faculty of the course; a tap opens the faculty's profile. */
@Composable
fun InstructorSection(instructors: List<Faculty>, onInstructorClick: (Faculty) -> Unit) {
    if (instructors.isEmpty()) return
    Column(
        modifier = Modifier.padding(horizontal = generalPadding),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        SectionTitle("Faculty")
        instructors.forEach { faculty ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onInstructorClick(faculty) },
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ImageFromUrl(imageUrl = faculty.profilePic, size = 48.dp)
                Column {
                    Text(text = faculty.name, style = MaterialTheme.typography.h4, color = MaterialTheme.colors.primaryTextColor)
                    BodyText(faculty.expertise)
                }
            }
        }
    }
}

/** The reviews of the course. */
@Composable
fun ReviewsSection(reviews: List<Review>) {
    if (reviews.isEmpty()) return
    Column(
        modifier = Modifier.padding(horizontal = generalPadding),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        SectionTitle("Reviews")
        reviews.forEach { review ->
            Column {
                // The header line is name, rating with a star, then the relative time, separated
                // by dots.
                Text(text = "${review.name} · ${review.rating} ★ · ${review.timeAgo}", color = MaterialTheme.colors.primaryTextColor)
                BodyText(review.comment)
            }
        }
    }
}

/** The faculty's other courses in a row; a tap opens one by its id. */
@Composable
fun OtherCoursesSection(
    instructorName: String,
    otherCourses: List<CourseCategory>,
    onCourseClick: (String) -> Unit
) {
    if (otherCourses.isEmpty()) return
    Column(verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)) {
        // The title is padded in its own column while the row uses contentPadding. The first card
        // lines up with the title, yet scrolled cards can still run to the screen edges.
        Column(modifier = Modifier.padding(horizontal = generalPadding)) {
            SectionTitle("More courses by $instructorName")
        }
        LazyRow(
            contentPadding = PaddingValues(horizontal = generalPadding),
            horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
        ) {
            items(otherCourses) { course ->
                OtherCoursesSectionCourseCard(category = course) { onCourseClick(it.id) }
            }
        }
    }
}

/** One of the faculty's other courses: poster and title. */
@Composable
fun OtherCoursesSectionCourseCard(category: CourseCategory, onClick: (CourseCategory) -> Unit) {
    Card(
        modifier = Modifier
            .width(240.dp)
            .clickable { onClick(category) },
        backgroundColor = MaterialTheme.colors.newColorSurfaceColor
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding)) {
            ImageFromUrl(
                modifier = Modifier.fillMaxWidth(),
                imageUrl = category.imageUrl.firstOrNull().orEmpty(),
                size = 135.dp
            )
            Text(
                modifier = Modifier.padding(halfGeneralPadding),
                text = category.title,
                style = MaterialTheme.typography.h4,
                color = MaterialTheme.colors.primaryTextColor,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/** The head of the overview tab: the course's title and rating, and its reviews (two until all are asked for). */
@Composable
fun OverViewHeader(uiState: CourseLectureUiState, showAllReview: MutableState<Boolean>) {
    // With no course info, neither the header nor the reviews are drawn.
    val info = uiState.courseInfo ?: return
    Column(
        modifier = Modifier.padding(horizontal = generalPadding),
        verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
    ) {
        SectionTitle(info.title)
        // The rating line appears only when a rating exists.
        info.rating?.let { BodyText("$it ★") }
    }
    // Collapsed, only the first two reviews show: with five reviews that is two, and all five once
    // expanded.
    val reviews = if (showAllReview.value) uiState.reviews else uiState.reviews.take(2)
    ReviewsSection(reviews)
    // The toggle appears only with more than two reviews, since with two or fewer they all show
    // anyway. The flag is owned by the caller, so its value lasts as long as the caller keeps it.
    if (uiState.reviews.size > 2) {
        Text(
            modifier = Modifier
                .padding(horizontal = generalPadding)
                .clickable { showAllReview.value = !showAllReview.value },
            text = if (showAllReview.value) "Show less" else "Show all reviews",
            color = colorBlue
        )
    }
}

/** What the course teaches and the exams it is for. */
@Composable
fun CourseItemDetails(modifier: Modifier = Modifier, detail: CourseInfo) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)) {
        WhatYouLearnSection(detail.learningPoints)
        ImportantFor(detail.exams)
    }
}

/** The chapters of the course, one expanded at a time. */
@Composable
fun CourseContentSection(uiState: CourseLectureUiState) {
    // This state belongs to this composable alone and starts at -1, so every chapter opens
    // collapsed and only one can be expanded at a time.
    val topicExpandState = remember { mutableIntStateOf(-1) }
    CourseChaptersSection(
        classDetails = uiState.classDetailsList,
        topicExpandedState = topicExpandState.intValue,
        onGuestModeClick = {}
    ) { topicExpandState.intValue = it }
}

/** The course's faculty; a tap loads that faculty's profile and opens its sheet. */
@Composable
fun CourseFacultySection(
    courseInfo: CourseInfo,
    uiState: CourseLectureUiState,
    onEvent: (CourseLectureUiEvent) -> Unit,
    onClick: () -> Unit
) {
    // The profile load is requested before onClick runs, so the request is already on its way when
    // the caller reacts to the tap.
    InstructorSection(courseInfo.instructorDetails) {
        onEvent(CourseLectureUiEvent.LoadInstructorDetail(it.id))
        onClick()
    }
}

/** The faculty's courses other than this one. */
@Composable
fun FacultyCourseSection(
    modifier: Modifier = Modifier,
    courses: List<CourseCategory>,
    courseId: String,
    facultyName: String?,
    onEvent: (CourseLectureUiEvent) -> Unit
) {
    Column(modifier = modifier) {
        // The current course is removed first. With courses of ids "1" and "2" and courseId "1",
        // only "2" remains. If nothing remains, the section draws nothing. A null faculty name
        // becomes an empty name in the title.
        OtherCoursesSection(facultyName.orEmpty(), courses.filter { it.id != courseId }) {
            onEvent(CourseLectureUiEvent.NavigateToOtherCourse(it))
        }
    }
}
