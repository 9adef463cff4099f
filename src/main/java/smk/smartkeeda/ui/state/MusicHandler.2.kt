package smk.smartkeeda.ui.state

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberMediaPlayer(
    context: Context = LocalContext.current
): MusicHandler {
    // Keyless remember keeps the first MusicHandler even if context changes.
    return remember { MusicHandler(context) }
}
