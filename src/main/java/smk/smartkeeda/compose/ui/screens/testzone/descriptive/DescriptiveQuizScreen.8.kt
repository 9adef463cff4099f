package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.SmartKeedaDropDown
import smk.smartkeeda.compose.ui.component.SmallIcon
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveSection
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.theme.bookmarkColor
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.newColorSurfaceColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner

// Top bar of the tablet quiz detail, with a section dropdown, a question counter and a bookmark toggle.
@Composable
private fun TabletQuizDetailTopBar(
    modifier: Modifier = Modifier,
    index: Int,
    sections: List<DescriptiveSection>,
    bookmarked: Boolean? = false,
    progress: Double = 0.0,
    onBookmarkClick: () -> Unit,
    onSectionSelected: (DescriptiveSection) -> Unit,
) {
    // The dropdown's open state survives recomposition and is shared with SmartKeedaDropDown.
    val dropDownState = remember {
        mutableStateOf(false)
    }
    // getOrNull keeps an out-of-range index from throwing; with no matching section the dropdown
    // is not shown at all, while the counter and bookmark still are.
    val currentSection = sections.getOrNull(index)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = quarterGeneralPadding)
            .padding(bottom = quarterGeneralPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = halfGeneralPadding)
                .padding(bottom = quarterGeneralPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(generalPadding)
        ) {
            if (currentSection != null) {
                // The Box lets the dropdown anchor at the bottom end of the section label.
                Box(contentAlignment = Alignment.TopStart) {
                    Row(
                        modifier = Modifier
                            .clickableSingle(showRipple = true) {
                                dropDownState.value = true
                            },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(generalPadding),
                    ) {
                        Text(
                            text = currentSection.name,
                            style = MaterialTheme.typography.h5.copy(fontSize = 14.sp),
                            textAlign = TextAlign.Center,
                            maxLines = 1
                        )
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_down),
                            contentDescription = null,
                            tint = MaterialTheme.colors.onBackground
                        )
                    }
                    SmartKeedaDropDown(
                        modifier = Modifier.align(Alignment.BottomEnd),
                        state = dropDownState,
                        onItemSelected = remember(onSectionSelected, sections) {
                            {
                                // The dropdown reports a position, which is mapped back to a
                                // section here. The lambda is re-remembered when the callback or
                                // list changes, so it never indexes a stale list.
                                onSectionSelected(sections[it])
                            }
                        },
                        items = sections.map {
                            it.name
                        }
                    )
                }
            }
            // Equal weights on both sides of the counter split the leftover width evenly, centring
            // it between the section label and the progress chip.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = "Ques: ${index + 1}/${sections.size}",
                style = MaterialTheme.typography.h5.copy(fontSize = 14.sp),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.weight(1f))
            // animateContentSize animates size changes when the progress content changes.
            Surface(
                modifier = Modifier
                    .animateContentSize()
                    .padding(2.dp),
                shape = MaterialTheme.shapes.roundedCorner,
                color = MaterialTheme.colors.newColorSurfaceColor,
                elevation = 1.dp
            ) {
                tabletQuizDetailTopBarContent(progress)
            }
            Spacer(modifier = Modifier.width(generalPadding))
            // Null hides the bookmark toggle entirely, while false shows the unmarked icon.
            if (bookmarked != null) {
                SmallIcon(
                    modifier = Modifier
                        .animateContentSize(),
                    painter = painterResource(id = if (bookmarked) R.drawable.ic_marked else R.drawable.ic_non_marked),
                    size = 24.dp,
                    color = MaterialTheme.colors.bookmarkColor,
                    onClick = {
                        onBookmarkClick()
                    }
                )
            }
        }
        Divider(
            color = MaterialTheme.colors.dividerColor
        )
    }
}
