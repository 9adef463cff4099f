/*
 * Writes the given text to the Android log at error level.
 */
package smk.smartkeeda.compose.viewmodel

import android.util.Log

internal class SubCategoryLogger {
    suspend fun log(text: String) {
        Log.e("FFFFFFFFF", text)
    }
}
