/*
 * Shows one image, loaded from its URL, as a 100 dp tall picture inside a Column, clipped to the
 * theme's small shape.
 */
package smk.smartkeeda.compose.ui.screens.book

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.component.ImageFromUrl

private class ImageLayoutTab(
    private val url: String
) {
    @Composable
    fun ColumnScope.Content() {
        // FillHeight scales the image to fill the 100 dp height while keeping its aspect ratio.
        ImageFromUrl(
            Modifier.height(100.dp),
            url,
            null,
            shape = MaterialTheme.shapes.small,
            scale = ContentScale.FillHeight,
        )
    }
}
