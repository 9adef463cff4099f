package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import smk.smartkeeda.R
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.ui.component.scaledSp
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newSecondaryTextColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.robotoSlab
import smk.smartkeeda.ui.theme.secondaryTextColor

// Draws one exam-based plan card with its title, included plans, prices,
// combo badge and details menu.
@Composable
fun ExamBasedCardLayout(
    modifier: Modifier = Modifier,
    item: PlanDataDomain,
    isSelected: Boolean = false,
    colors: List<Color>? = null,
    onClick: () -> Unit
) {

    // Local to this card and kept across recompositions. Only the info button sets it to true, and
    // only the menu's dismiss callback sets it back to false.
    var moreDetailExpandState by remember { mutableStateOf(false) }
    // Passed to the container, which decides the sale styling for the whole card.
    val isSale = item.isSaleActive

    PlanCardGeneralContainer(
        modifier = modifier,
        isSelected = isSelected,
        isSale = isSale,
        colors = colors,
        onClick = onClick
    ) {

        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(vertical = halfGeneralPadding)
                .padding(start = 18.dp, end = halfGeneralPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With weight 1f, this column takes all the width the price column leaves. Long titles
            // and included plans wrap instead of pushing the prices off the card.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = if(item.isCombo) 8.dp else 0.dp),
                verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                horizontalAlignment = Alignment.Start
            ) {

                FlowRow(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding, Alignment.Start),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    examBasedCardLayoutFlowContent(item)
                }

                Text(
                    text = item.testLabel,
                    color = MaterialTheme.colors.newSecondaryTextColor,
                    style = MaterialTheme.typography.subtitle1
                )

                // Skipped when the list is empty, so no empty bordered frame is drawn.
                if (item.includedPlanList.isNotEmpty()) {
                    Column(
                        modifier = Modifier.border(
                            width = 1.dp,
                            color = MaterialTheme.colors.dividerColor,
                            shape = MaterialTheme.shapes.medium
                        )
                            .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                        horizontalAlignment = Alignment.Start
                    ) {
                        item.includedPlanList.forEach {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The icon is decorative next to the plan text, so it has no
                                // content description.
                                Icon(
                                    modifier = Modifier
                                        .padding(horizontal = 5.dp)
                                        .size(14.dp),
                                    painter = painterResource(id = R.drawable.ic_check),
                                    contentDescription = null,
                                    tint = colorThemeRed
                                )

                                // The text takes the rest of the row after the fixed 14dp icon, so
                                // long plan names wrap beside the check mark.
                                Text(
                                    modifier = Modifier.fillMaxWidth().weight(1f),
                                    text = it,
                                    color = MaterialTheme.colors.primaryTextColor,
                                    style = MaterialTheme.typography.body2
                                )
                            }
                        }
                    }

                }

                Text(
                    text = item.duration,
                    color = MaterialTheme.colors.newSecondaryTextColor,
                    style = MaterialTheme.typography.subtitle1
                )

            }

            Column(
                horizontalAlignment = Alignment.End
            ) {

                // The struck-through cutting price and the current price are always both shown,
                // whatever the values are.
                Text(
                    text = "₹ ${item.cuttingPrice} /-",
                    color = MaterialTheme.colors.secondaryTextColor,
                    style = MaterialTheme.typography.subtitle1,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.LineThrough
                )

                Text(
                    text = "₹ ${item.price} /-",
                    color = colorThemeRed,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body1
                )

            }

        }

        // The badge is emitted after the main row, so it is drawn on top of it inside the
        // container.
        if(item.isCombo){
            Box(
                modifier = Modifier
                    .background(
                        Brush.linearGradient(
                            listOf(
                                colorThemeRed.copy(alpha = 200f),
                                Color.Transparent,
                                Color.Transparent
                            )
                        )
                    )
                    .padding(end = 200.dp)
                    .padding(horizontal = halfGeneralPadding, vertical = 2.dp),
                contentAlignment = Alignment.CenterStart
            ){
                Text(
                    text = "Combo",
                    color = Color.White,
                    fontSize = 12.scaledSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = robotoSlab,
                    style = MaterialTheme.typography.body1
                )
            }
        }

        // The info button and its menu appear only when there is a plan URL or extra info to list.
        // Otherwise nothing is drawn in the bottom-end corner.
        if (item.isPlanURL || item.planExtraInfo.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(quarterGeneralPadding),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(18.dp)
                        .clickable {
                            moreDetailExpandState = true
                        },
                    contentAlignment = Alignment.TopStart
                ){
                    Icon(
                        painter = painterResource(id = R.drawable.ic_info),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }

                // The menu is declared in the same Column as the icon so that it anchors to the
                // icon's position. The offset then shifts it right by half the general padding.
                DropdownMenu(
                    expanded = moreDetailExpandState,
                    onDismissRequest = {
                        moreDetailExpandState = false
                    }, modifier = Modifier.padding(halfGeneralPadding),
                    offset = DpOffset(halfGeneralPadding, 0.dp),
                    properties = PopupProperties(
                        usePlatformDefaultWidth = true
                    )
                ) {
                    examBasedCardLayoutMenuContent(item)
                }

            }
        }

    }


}
