/*
 * Shows the fixed text "Explore Now"; as a RowScope extension it can only be called inside a Row's
 * content.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.SelectionScreenExploreNowLabel(){
    Text(text = "Explore Now")
}
