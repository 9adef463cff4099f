package smk.smartkeeda.compose.ui.screens.book

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.emptyFlow
import smk.smartkeeda.compose.ui.component.FilledButton
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.compose.viewmodel.BookMainUiState
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.halfGeneralPadding

// Bottom purchase bar, fading from the background colour into transparency
@Composable
private fun BottomContent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The background sits before the padding, so the gradient also fills the padded strip around
    // the button; the list order puts the solid colour at the top.
    FilledButton(
        modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    listOf(MaterialTheme.colors.background, Color.Transparent)
                )
            )
            .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
        "Buy Now",
        onClick = { onClick() }
    )
}

@ThemePreviews
@Composable
private fun BookMainScreenPreview() {
    SmartKeedaTheme {
        // Default state, a no-op handler and a flow that completes without emitting let the
        // preview render without a view model.
        BookMainScreen(
            state = BookMainUiState(),
            onEvent = { /*Do nothing*/},
            flow = emptyFlow()
        )
    }
}
