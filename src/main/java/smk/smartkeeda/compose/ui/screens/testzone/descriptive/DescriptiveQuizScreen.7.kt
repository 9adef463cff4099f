package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.SmallIcon
import smk.smartkeeda.compose.ui.component.SmartKeedaDropDown
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveSection
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.theme.bookmarkColor
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newColorSurfaceColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.secondaryTextColor

// Quiz detail top bar: the section dropdown and the marks label, then the
// question counter with the bookmark control, and a divider below.

@Composable
private fun QuizDetailTopBar(
    modifier: Modifier = Modifier,
    questionIndex: Int,
    sections: List<DescriptiveSection>,
    isBookmarked: Boolean? = false,
    marks: Double = 0.0,
    onBookmarkClick: () -> Unit,
    onSectionSelected: (DescriptiveSection) -> Unit
) {
    // The MutableState object itself goes to the dropdown, so the header tap and the dropdown
    // share one open flag, kept across recompositions.
    val isDropDownOpen = remember { mutableStateOf(false) }
    // Sections are indexed by the question index. An index outside the list yields null instead of
    // throwing.
    val currentSection = sections.getOrNull(questionIndex)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp,
                vertical = quarterGeneralPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = halfGeneralPadding,
                    vertical = 0.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(generalPadding)
        ) {
            // With no section for this index, the dropdown header is skipped and the marks label
            // is left alone in the row.
            currentSection?.let { section ->
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Tapping anywhere on the header row only sets the flag to true.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickableSingle(disableRipple = true) { isDropDownOpen.value = true },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(
                            generalPadding
                        )
                    ) {
                        androidx.compose.material.Text(
                            text = section.name,
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.h5.copy(
                                fontSize = 14.sp
                            ),
                            textAlign = TextAlign.Center,
                            maxLines = 2
                        )
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_down),
                            contentDescription = null,
                            tint = MaterialTheme.colors.onBackground
                        )
                    }
                    // The menu items are the section names in list order, so a tapped position
                    // maps straight back into sections. For example, the third item selects
                    // sections[2].
                    SmartKeedaDropDown(
                        modifier = Modifier.align(Alignment.BottomEnd),
                        isOpen = isDropDownOpen,
                        items = sections.map { it.name },
                        onItemClick = { index: Int ->
                            onSectionSelected(sections[index])
                        }
                    )
                }
            }

            // animateContentSize comes before padding, so a change in the marks text width is
            // animated.
            Surface(
                modifier = Modifier
                    .animateContentSize()
                    .padding(2.dp),
                shape = MaterialTheme.shapes.roundedCorner,
                color = MaterialTheme.colors.newColorSurfaceColor,
                elevation = 1.dp
            ) {
                // Marks is a Double formatted by Kotlin's default toString, so 5 marks shows as
                // "Marks: 5.0".
                androidx.compose.material.Text(
                    text = "Marks: $marks",
                    modifier = Modifier.padding(10.dp, 5.dp),
                    color = MaterialTheme.colors.secondaryTextColor,
                    style = MaterialTheme.typography.h6.copy(
                        fontSize = 14.sp
                    )
                )
            }
        }

        Spacer(modifier = Modifier.height(quarterGeneralPadding))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = halfGeneralPadding,
                    vertical = 0.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The counter is 1-based and its total is the number of sections. For example,
            // questionIndex 0 with 10 sections shows "Ques: 1/10".
            Text(
                text = "Ques: ${questionIndex.plus(1)}/${sections.size}",
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                style = MaterialTheme.typography.h5.copy(
                    fontSize = 14.sp
                ),
                textAlign = TextAlign.Center
            )

            // A null isBookmarked hides the bookmark control entirely, while false shows the
            // unmarked icon.
            isBookmarked?.let {
                SmallIcon(
                    modifier = Modifier.animateContentSize(),
                    iconRes = painterResource(
                        id = if (it) {
                            R.drawable.ic_marked
                        } else {
                            R.drawable.ic_non_marked
                        }
                    ),
                    size = 24.dp,
                    color = MaterialTheme.colors.bookmarkColor,
                    onIconClick = onBookmarkClick
                )
            }

        }

        Divider(color = MaterialTheme.colors.dividerColor)
    }
}
