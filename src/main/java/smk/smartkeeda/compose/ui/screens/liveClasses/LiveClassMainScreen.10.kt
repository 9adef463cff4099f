package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.quararo.speed_drills.presentation.component.ParseHtmlArray
import smk.smartkeeda.domain.entities.Options
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.correctColor
import smk.smartkeeda.ui.theme.legacyBackground
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.srTextBlueColor

// Lays out the answer options: each option gets a letter badge and its text; once results are
// shown, the correct option gets a label and every option shows the share of users who picked it.
@Composable
private fun OptionLayout(
    modifier: Modifier = Modifier,
    correctAnswer: OptionIndex? = OptionIndex.None,
    showResult: Boolean = false,
    selectedAnswer: OptionIndex,
    options: List<Options?>,
    isAttemptable: Boolean = false,
    onSelect: ((OptionIndex) -> Unit)?
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start,
    ) {
        // index is the position in the list, not option.index. It drives the badge letter, while
        // option.index drives selection and result matching.
        options.forEachIndexed { index, it ->
            // A missing option stops the whole layout
            val option = it ?: return
            val isExpanded = remember { mutableStateOf(false) }

            // Branch order matters: after results, the correct option takes the correct colour
            // even when it was also the selected one, so red only marks a wrong selection. Before
            // results, only the selection is highlighted.
            val (bgColor, textColor) = when {
                !showResult && option.index == selectedAnswer -> srTextBlueColor to Color.White
                showResult && option.index == correctAnswer -> correctColor to Color.White
                showResult && option.index == selectedAnswer -> colorThemeRed to Color.White
                else -> MaterialTheme.colors.liveOptionNotSelectedColor to MaterialTheme.colors.primaryTextColor
            }

            // The check appears only when the selected option equals correctAnswer. This test does
            // not look at showResult.
            val mark =
                if (selectedAnswer == option.index && option.index == correctAnswer) Icons.Default.Check else null
            // This Box stacks the overlays (correct label, check mark, percentage) on top of the
            // option row, so they sit over its border.
            Box(contentAlignment = Alignment.TopStart) {
                // The 8.dp top padding leaves space above the border for the check mark and
                // percentage overlays.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateContentSize()
                        .padding(top = 8.dp)
                        .clip(MaterialTheme.shapes.medium)
                        .border(1.dp, bgColor, MaterialTheme.shapes.medium)
                        .clickable(
                            enabled = isAttemptable
                        ) {
                            // With no onSelect, a tap does nothing. The row is clickable only
                            // while isAttemptable is true.
                            onSelect?.invoke(option.index)
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .padding(start = halfGeneralPadding)
                            .size(24.dp)
                            .clip(CircleShape)
                            .background(bgColor),
                        contentAlignment = Alignment.Center
                    ) {
                        // Char plus Int gives the badge letter: index 0 shows "A" and index 2
                        // shows "C".
                        Text(
                            text = ('A' + index).toString(),
                            color = textColor,
                            style = MaterialTheme.typography.body1
                        )
                    }
                    Row(
                        modifier = Modifier.padding(
                            horizontal = halfGeneralPadding,
                            vertical = halfGeneralPadding + quarterGeneralPadding
                        ),
                        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) lets the text column take all the width the badge leaves, so
                        // long HTML wraps instead of pushing the row wider.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            //HTML Parser For Options
                            ParseHtmlArray(
                                source = option.option,
                                isSelectable = true
                            )
                            // The second text is drawn only when optionHin is non-empty, so the
                            // row adds no blank line.
                            if (option.optionHin.isNotEmpty()) {
                                ParseHtmlArray(
                                    source = option.optionHin,
                                    isSelectable = true
                                )
                            }
                        }
                    }
                }

                // The label sits in the bottom-end corner and is rounded only on its top-start and
                // bottom-end corners. It uses the same bgColor as the border.
                if (showResult && option.index == correctAnswer) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .clip(
                                RoundedCornerShape(
                                    topStart = 8.dp,
                                    bottomEnd = 8.dp
                                )
                            )
                            .background(bgColor)
                            .padding(
                                horizontal = halfGeneralPadding,
                                vertical = 2.dp
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Correct Answer",
                            color = Color.White,
                            style = MaterialTheme.typography.subtitle1
                        )
                    }
                }
                if (mark != null) {
                    Box(
                        modifier = Modifier
                            .graphicsLayer { translationY = -8f }
                            .align(Alignment.TopStart)
                            .padding(horizontal = quarterGeneralPadding + 4.dp)
                            .background(MaterialTheme.colors.legacyBackground, RectangleShape)
                            .padding(horizontal = quarterGeneralPadding, vertical = 4.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Icon(
                            imageVector = mark,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = bgColor
                        )
                    }
                }
                // The percentage fades in only once showResult turns true. selectedBy is printed
                // as given with "%" appended, so 42 becomes "42%".
                AnimatedVisibility(
                    visible = showResult,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(horizontal = halfGeneralPadding),
                    enter = fadeIn()
                ) {
                    Box(
                        modifier = Modifier
                            .background(
                                MaterialTheme.colors.legacyBackground,
                                shape = RectangleShape
                            )
                            .padding(horizontal = quarterGeneralPadding),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = "${option.selectedBy}%",
                            color = MaterialTheme.colors.primaryTextColor,
                            style = MaterialTheme.typography.h4
                        )
                    }
                }
            }
        }
    }

}
