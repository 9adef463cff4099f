/*
 * Wraps the Material modal bottom sheet so each sheet looks the same: only the top corners are
 * rounded (8 dp), and the content column starts with a centered drag handle followed by the
 * caller's items. The caller shows and hides the sheet through the passed sheet state, and content
 * is the screen behind it.
 */
package smk.smartkeeda.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.theme.colorSurfaceDark
import smk.smartkeeda.ui.theme.halfGeneralPadding

/**
 * The background color goes to both the sheet and its inner column, so the two match; the dark
 * surface color is used unless another is passed.
 */
@Composable
fun M2BottomSheetLayout(
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState,
    sheetBackgroundColor: Color = colorSurfaceDark,
    sheetContent: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit
) {
    ModalBottomSheetLayout(
        modifier = modifier,
        sheetContent = {
            Column(
                modifier = Modifier.background(sheetBackgroundColor),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Drag handle shown at the top of the sheet
                Box(
                    modifier = Modifier
                        .padding(top = halfGeneralPadding)
                        .width(40.dp)
                        .height(5.dp)
                        .background(
                            color = MaterialTheme.colors.onBackground.copy(alpha = .6f),
                            shape = RoundedCornerShape(50)
                        )
                    )
                // Caller content runs in the same ColumnScope, so it stacks below the handle and
                // is centered unless it sets its own alignment.
                sheetContent()
            }
        },
        sheetState = sheetState,
        sheetBackgroundColor = sheetBackgroundColor,
        sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        content = content
    )
}
