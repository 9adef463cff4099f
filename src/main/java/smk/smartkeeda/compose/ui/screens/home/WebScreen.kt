/*
 * Shows a full-screen web view that loads the URL passed in as args.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState

@Composable
fun WebScreen(
    appState: SmartKeedaAppState,
    args :String
) {

    // rememberWebViewState keeps the page state across recompositions of this screen, starting
    // from args as the URL.
    WebView(
        state = rememberWebViewState(url = args),
        modifier = Modifier.fillMaxSize(),
    )

}
