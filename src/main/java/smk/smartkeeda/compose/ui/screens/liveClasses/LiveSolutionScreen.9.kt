package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalDrawer
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import com.quararo.smartread.domain.entities.Question
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.ui.debug.ThemePreviews

@Composable
fun DrawerContent(
    modifier: Modifier = Modifier,
    title: String = "Question Status",
    questions: List<Question>,
    isVisible: Boolean = false,
    index: Int = 0,
    onDismiss: () -> Unit = {},
    onItemClick: ((Int) -> Unit)? = null
) {
    val state = rememberScrollState()

    // Forced to Ltr so the header and numbers keep their order even when this is hosted inside the
    // Rtl drawer wrapper below.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Column(modifier = modifier.fillMaxSize().verticalScroll(state)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weight makes the title take the free width, pushing the close button to the end.
                Text(text = title, modifier = Modifier.weight(1f))
                if (isVisible) {
                    IconButton(onClick = onDismiss) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                }
            }
            // Only the position is used: each question is labelled with its 1-based number, so an
            // empty list shows just the header row. If index is outside the list, no label is
            // bold.
            questions.forEachIndexed { position, _ ->
                Text(
                    text = "${position + 1}",
                    fontWeight = if (position == index) FontWeight.Bold else FontWeight.Normal,
                    modifier = Modifier.clickable(enabled = onItemClick != null) {
                        onItemClick?.invoke(position)
                    }
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun QuesStateDrawer(
    drawerState: DrawerState,
    modifier: Modifier = Modifier,
    gesturesEnabled: Boolean = true,
    drawerContent: @Composable (ColumnScope.() -> Unit),
    content: @Composable () -> Unit,
) {
    // Rtl makes the drawer slide in from the right; its contents are switched back to Ltr.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        ModalDrawer(
            drawerContent = {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    drawerContent()
                }
            },
            modifier = modifier,
            drawerState = drawerState,
            gesturesEnabled = gesturesEnabled,
            content = {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    // The main screen is reset to Ltr as well; otherwise the Rtl used for the
                    // drawer's side would mirror the whole screen.
                    content()
                }
            }
        )
    }
}

@ThemePreviews
@Composable
private fun SolutionScreenPreview() {
    SmartKeedaTheme { }
}
