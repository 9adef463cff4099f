/*
 * Wraps the Android speech engine: construction starts it asynchronously, the listener switches it
 * to US English once initialisation succeeds, and shutdown releases it.
 */
package smk.smartkeeda.ui.util

import android.content.Context
import java.util.Locale
import android.speech.tts.TextToSpeech as AndroidTextToSpeech

class TextToSpeech(context: Context) {
    private val textListener = AndroidTextToSpeech.OnInitListener { status ->
        if (status == AndroidTextToSpeech.SUCCESS){
            textToSpeech.language = Locale.US
        }
    }

    private var textToSpeech : AndroidTextToSpeech = AndroidTextToSpeech(context, textListener)

    fun convertTextToSpeech(text: String) {
        // QUEUE_FLUSH drops any speech still playing or queued before speaking this text.
        textToSpeech.speak(text, AndroidTextToSpeech.QUEUE_FLUSH, null, null)
    }

    fun shutdown() = textToSpeech.shutdown()
}
