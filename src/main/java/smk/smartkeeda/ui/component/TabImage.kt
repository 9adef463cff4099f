/*
 * Shows a remote image as tab content, 100 dp tall with quarter padding on both sides; FillHeight
 * scales the image to that height, so its width follows its aspect ratio.
 */
package smk.smartkeeda.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.theme.quarterGeneralPadding

@Composable
internal fun ColumnScope.TabImage(url: String) {
    ImageFromUrl(
        imageUrl = url,
        modifier = Modifier
            .height(100.dp)
            .padding(horizontal = quarterGeneralPadding),
        scale = ContentScale.FillHeight
    )
}
