/*
 * Draws one course of a category as a card and binds the buy action. The card's text and price
 * come from CourseCategory, and isBuy decides both whether a price shows and where the button
 * leads. A bought course's button does the same as a tap on the card, while an unbought one asks
 * for plans. CourseDetailsAction binds one course to onEvent, so the call sends its id, exam id
 * and plan flag as a buy click.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import smk.smartkeeda.smartcourse.domain.entities.CourseCategory
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newColorSurfaceColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

/**
 * One course of a category: poster, title, faculty, lectures and price. A tap opens the course;
 * the button shows the plans of a course not bought yet, or opens a bought one. isSelected marks a
 * course with a class live now.
 */
@Composable
fun CourseCard(
    modifier: Modifier = Modifier,
    course: CourseCategory,
    isSelected: Boolean = false,
    onClick: () -> Unit,
    onDetailsClick: () -> Unit
) {
    // The whole card opens the course, whether it is bought or not.
    Card(
        modifier = modifier.clickable(onClick = onClick),
        backgroundColor = MaterialTheme.colors.newColorSurfaceColor
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding)) {
            // Only the first image is shown, cropped to 16:9; with no images, the url is empty.
            ImageFromUrl(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16 / 9f),
                imageUrl = course.imageUrl.firstOrNull().orEmpty(),
                size = null,
                scale = ContentScale.Crop
            )
            Column(
                modifier = Modifier.padding(halfGeneralPadding),
                verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
            ) {
                // The red LIVE label shows only when the caller marks the course as selected.
                if (isSelected) {
                    Text(text = "LIVE", color = colorThemeRed, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.caption)
                }
                Text(
                    text = course.title,
                    style = MaterialTheme.typography.h4,
                    color = MaterialTheme.colors.primaryTextColor,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    text = course.instructor.joinToString { it.name },
                    style = MaterialTheme.typography.body2,
                    color = MaterialTheme.colors.secondaryTextColor
                )
                // The chapter and class counts show only when the course asks for them.
                if (course.showClassAndLecture) {
                    Text(
                        text = "${course.totalChapters} Chapters · ${course.totalLectures} Classes",
                        style = MaterialTheme.typography.caption,
                        color = MaterialTheme.colors.secondaryTextColor
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
                ) {
                    // A bought course shows no price, so the button takes the whole row.
                    if (!course.isBuy) {
                        Text(text = "₹ ${course.discountedPrice}/-", color = colorThemeRed)
                        // The full price is struck through only when it is higher. With 499
                        // discounted and 999 full, both show; when they are equal, only 499 shows.
                        if (course.fullPrice > course.discountedPrice) {
                            Text(
                                text = "₹ ${course.fullPrice}/-",
                                color = MaterialTheme.colors.secondaryTextColor,
                                textDecoration = TextDecoration.LineThrough
                            )
                        }
                    }
                    // Weight 1f lets the button take whatever width the prices leave.
                    DrillFilledButton(
                        modifier = Modifier.weight(1f),
                        text = if (course.isBuy) "Continue" else "Buy Now",
                        onClick = if (course.isBuy) onClick else onDetailsClick
                    )
                }
            }
        }
    }
}

/**
 * Asks for the plans of the bound course, which open in the plan sheet.
 */
internal class CourseDetailsAction(
    private val onEvent: (CategorySelectionUiEvent) -> Unit,
    private val item: CourseCategory
) : () -> Unit {
    override fun invoke() {
        // Sends the course id together with its exam id and showAllPlans, so the plan request
        // carries all three.
        onEvent(CategorySelectionUiEvent.OnBuyClick(item.id, item.examId, item.showAllPlans))
    }
}
