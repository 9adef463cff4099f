/*
 * Maps a theme string to AppCompat's process-wide default night mode, which also makes AppCompat
 * recreate activities that are already started.
 */
package smk.smartkeeda.compose.util

import android.os.Build
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate

object ThemeHelper {

        const val LIGHT_MODE = "light"
        const val DARK_MODE = "dark"
        const val DEFAULT_MODE = "default"

        fun applyTheme(themePref: String) {
            if (themePref == LIGHT_MODE) {
                Log.e("THEMEEEEE","LISGHT")
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            } else if (themePref == DARK_MODE) {
                Log.e("THEMEEEEE","DARK")
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                // Any other string, DEFAULT_MODE included, follows the system setting on API 29
                // (Q) and later and follows battery saver on earlier releases.
                Log.e("THEMEEEEE","ELSE")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                else
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
            }
        }


}
