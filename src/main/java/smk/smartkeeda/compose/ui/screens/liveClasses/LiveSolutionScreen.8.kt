package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import smk.smartkeeda.ui.component.IconTextButton
import smk.smartkeeda.ui.component.SmartkeedaWaterMark
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * Bottom bar: a divider above the Prev and Next buttons, with the watermark between them.
 */
@Composable
private fun BottomContent(
    modifier: Modifier = Modifier,
    nextEnabled: Boolean,
    prevEnabled: Boolean,
    onPrevClick: () -> Unit,
    onNextClick: () -> Unit
) {
    Column(modifier = modifier) {
        // The divider sits outside the padded Box, so it spans the column's full width.
        Divider(color = MaterialTheme.colors.dividerColor)
        // A Box does not lay its children out in a row. Each child is placed by its own align
        // modifier and may overlap the others, and later children draw on top. So a wide watermark
        // or long labels can collide, with Next drawn over the watermark and the watermark over
        // Prev.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = halfGeneralPadding,vertical = quarterGeneralPadding)
        ) {
            // There is no start padding, so the arrow sits on the Box's horizontal padding edge.
            // Next mirrors this at the end. In right-to-left layouts, CenterStart and the
            // auto-mirrored arrows both flip, so Prev stays on the leading side.
            IconTextButton(
                modifier = Modifier.align(Alignment.CenterStart),
                enabled = prevEnabled,
                leftIcon = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                text = "Prev",
                textStyle = MaterialTheme.typography.button.copy(fontSize = 15.sp),
                contentColor = MaterialTheme.colors.onBackground,
                contentPadding = PaddingValues(top = quarterGeneralPadding, end = halfGeneralPadding, bottom = quarterGeneralPadding),
                onClick = { onPrevClick() }
            )
            SmartkeedaWaterMark(modifier = Modifier.align(Alignment.Center))
            IconTextButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                enabled = nextEnabled,
                rightIcon = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                text = "Next",
                textStyle = MaterialTheme.typography.button.copy(fontSize = 15.sp),
                contentColor = MaterialTheme.colors.onBackground,
                contentPadding = PaddingValues(start = halfGeneralPadding, top = quarterGeneralPadding, bottom = quarterGeneralPadding),
                onClick = { onNextClick() }
            )
        }
    }
}
