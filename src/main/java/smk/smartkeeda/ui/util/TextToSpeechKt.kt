@file:JvmName("TextToSpeechKt")

package smk.smartkeeda.ui.util

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * One engine is kept across recompositions; a later context is ignored. It is shut down when the
 * caller leaves the composition.
 */
@Composable
fun rememberTextToSpeech(context: Context = LocalContext.current) = remember { TextToSpeech(context) }
    .also { DisposableEffect(it) { onDispose { it.shutdown() } } }
