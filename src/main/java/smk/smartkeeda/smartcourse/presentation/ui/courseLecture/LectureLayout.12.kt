package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.OnlinePrediction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import smk.smartkeeda.shared.util.TimeHelper
import smk.smartkeeda.smartcourse.domain.entities.CourseClassDetails
import smk.smartkeeda.smartcourse.util.LiveLectureStatus
import smk.smartkeeda.ui.component.LiveBadge
import smk.smartkeeda.ui.theme.HalfGeneralPadding
import smk.smartkeeda.ui.theme.QuarterGeneralPadding
import smk.smartkeeda.ui.theme.colorBlue
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.materialGreenColor
import smk.smartkeeda.ui.theme.newPrimaryTextColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.tertiaryTextColor

// One lecture row with its lock, check, live and duration markers.
@Composable
private fun ClassListItem(
    details: CourseClassDetails,
    hasAccess: Boolean = false,
    isSelected: Boolean,
    onClick: (CourseClassDetails) -> Unit,
) {
    // When not selected, the target is Color.Unspecified, so the border animates out instead of
    // switching to a fixed color.
    val borderColor by animateColorAsState(
        targetValue = if (isSelected) colorBlue else Color.Unspecified,
    )
    // Selection wins over completion, so a completed but selected row is drawn at full opacity.
    // Other completed rows fade to half, and the rest stay at 0.9.
    val alpha by animateFloatAsState(
        targetValue = when {
            isSelected -> 1.0f
            details.isCompleted -> 0.5f
            else -> 0.9f
        },
    )
    // Live lectures are only clickable once they have started
    val clickable = (details.liveStatus == LiveLectureStatus.IsStart ||
            (isSelected.not() && details.isLiveClasses.not()))
    // A selected non-live row takes no clicks, so tapping the current lecture again never re-fires
    // onClick. A live row not yet started or already ended is never clickable.
    Row(
        modifier = Modifier
            .border(1.dp, borderColor, MaterialTheme.shapes.small)
            .clickable(clickable) { onClick(details) }
            .padding(horizontal = QuarterGeneralPadding, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(space = QuarterGeneralPadding)
    ) {
        /**
         * Left side icon
         */
        when {
            // A zero duration is checked first, so such a row shows this icon even when it would
            // otherwise be locked.
            details.duration == 0L -> Icon(
                imageVector = Icons.Default.OnlinePrediction, contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colors.primaryTextColor
            )
            // The lock shows only when the user lacks access and the lecture is not free. A free
            // lecture always falls through to the check badge.
            hasAccess.not() && details.isFree.not() -> Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .padding(4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    imageVector = Icons.Default.Lock, contentDescription = null,
                    modifier = Modifier.size(12.dp), tint = MaterialTheme.colors.primaryTextColor
                )
            }
            else -> Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .alpha(alpha)
                    .background(
                        if (details.isCompleted) colorBlue
                        else MaterialTheme.colors.dividerColor
                    )
                    .padding(4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The check is always drawn. Only the blue background tells a completed lecture
                // apart from one that is not completed.
                Icon(
                    imageVector = Icons.Default.Check, contentDescription = null,
                    modifier = Modifier.size(12.dp), tint = Color.White
                )
            }
        }
        // The weight gives the text column all remaining width, so the badges and time on the
        // right keep their natural size.
        Column(
            modifier = Modifier
                .weight(1f)
                .alpha(alpha)
                .padding(horizontal = QuarterGeneralPadding),
            verticalArrangement = Arrangement.spacedBy(space = 3.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Text Content
            Text(
                text = details.title,
                color = MaterialTheme.colors.newPrimaryTextColor,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.body1,
            )
            // The launch time appears only before the class starts. Once it starts, the join
            // button below replaces it.
            if (details.isLiveClasses && details.liveStatus == LiveLectureStatus.None) {
                Text(
                    text = details.launchTime,
                    color = MaterialTheme.colors.tertiaryTextColor,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.subtitle1,
                )
            }
            // This button is purely visual. The tap itself goes through the row's clickable, which
            // is enabled for started live lectures.
            if (details.isLiveClasses && details.liveStatus == LiveLectureStatus.IsStart) {
                Box(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .background(
                            color = colorBlue,
                            shape = MaterialTheme.shapes.medium,
                        )
                        .padding(
                            horizontal = HalfGeneralPadding,
                            vertical = QuarterGeneralPadding
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = "Join now",
                        color = Color.White,
                        style = MaterialTheme.typography.body1,
                    )
                }
            }
        }
        // The free badge does not depend on hasAccess, so users with access still see it.
        if (details.isFree) {
            Box(
                modifier = Modifier
                    .padding(end = QuarterGeneralPadding)
                    .background(
                        color = materialGreenColor,
                        shape = MaterialTheme.shapes.roundedCorner
                    )
                    .padding(horizontal = HalfGeneralPadding, vertical = 4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = "Free",
                    color = Color.White,
                    style = MaterialTheme.typography.subtitle1,
                )
            }
        }
        // Time Content
        if (details.isLiveClasses) {
            // Live rows show a status marker instead of a duration. Ended lectures stay listed but
            // are not clickable.
            when (details.liveStatus) {
                LiveLectureStatus.None -> {
                    Text(
                        text = "Coming Soon",
                        modifier = Modifier,
                        color = MaterialTheme.colors.newPrimaryTextColor,
                        style = MaterialTheme.typography.subtitle1,
                    )
                }
                LiveLectureStatus.IsStart -> {
                    LiveBadge(
                        Modifier,
                        true,
                    )
                }
                LiveLectureStatus.IsEnded -> {
                    Text(
                        text = "Ended",
                        modifier = Modifier,
                        color = colorThemeRed,
                        style = MaterialTheme.typography.subtitle1,
                    )
                }
            }
        } else {
            // Duration is multiplied by 1000 before formatting, so 90 is passed as 90000. A Long
            // keeps the product from overflowing an Int for long lectures.
            Text(
                text = TimeHelper.smartCourseTime(details.duration * 1000),
                modifier = Modifier,
                color = MaterialTheme.colors.newPrimaryTextColor,
                style = MaterialTheme.typography.subtitle1,
            )
        }
    }
}
