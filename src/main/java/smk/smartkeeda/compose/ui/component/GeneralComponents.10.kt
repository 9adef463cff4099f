package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import smk.smartkeeda.shared.util.ListViewType
import smk.smartkeeda.ui.component.VerticalDivider
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.util.drawable

// List-view filter option row: lays out one selectable icon per list view type
// with dividers between them.
@Composable
fun ListViewFilterOption(
    modifier: Modifier = Modifier,
    selectedListViewType: MutableState<ListViewType>,
    listViewType: List<ListViewType>
) {
    // Alignment.End pushes the icon group to the end of the row.
    Row(
        modifier = modifier.background(MaterialTheme.colors.background),
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ){
        // Clipping comes before the border so the selected icon's red background is cut to the
        // rounded shape and doesn't spill past the corners.
        Row(
            modifier = Modifier
                .clip(shape = MaterialTheme.shapes.small)
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colors.onBackground.copy(alpha = 0.3f),
                    shape = MaterialTheme.shapes.small
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ){
            // On each icon, background and clickable come before padding, so the highlight and the
            // touch area cover the padding too. A type listed twice is highlighted in both places.
            listViewType.forEachIndexed { index, type ->
                Icon(
                    painter = painterResource(
                        id = type.drawable()
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .background(
                            color = if (type == selectedListViewType.value) colorThemeRed else Color.Unspecified
                        )
                        .clickable {
                            // Background and tint both read this state, so writing it moves the
                            // highlight to the tapped icon.
                            selectedListViewType.value = type
                        }
                        .padding(horizontal = 8.dp, vertical = quarterGeneralPadding)
                        .size(18.dp),
                    tint = if (type == selectedListViewType.value) Color.White else MaterialTheme.colors.onBackground.copy(
                        alpha = 0.8f
                    )
                )

                // Dividers go only between icons, so n types give n - 1 dividers; for example,
                // three types give two. An empty list draws just the empty bordered box.
                if (index < listViewType.size - 1){
                    VerticalDivider(
                        modifier = Modifier
                            .height(28.dp),
                        color = MaterialTheme.colors.onBackground.copy(
                            alpha = 0.3f
                        )
                    )
                }
            }
        }
    }
}
