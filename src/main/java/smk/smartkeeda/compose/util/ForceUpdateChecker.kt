/*
 * Compares the release returned by getLatestAppUpdate with the installed version code, and hands
 * the release's store URL to the listener only when the installed build is older. Builder gathers
 * an optional listener, and its check() builds a new checker and runs it at once.
 */
package smk.smartkeeda.compose.util

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * Tells the listener to update when the remote config announces a newer version than the one
 * installed, handing it the store URL.
 */
class ForceUpdateChecker(private val context: Context, private val onUpdateNeededListener: OnUpdateNeededListener?) {

    interface OnUpdateNeededListener {
        fun onUpdateNeeded(updateUrl: String?)
    }

    fun check() {
        val latest = getLatestAppUpdate() ?: return
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // The Int versionCode is widened to Long for the comparison: latest 42 against installed
        // 41 notifies, while 42 against 42 does nothing.
        if (latest.versionCode > PackageInfoCompat.getLongVersionCode(packageInfo)) {
            onUpdateNeededListener?.onUpdateNeeded(latest.storeUrl)
        }
    }

    class Builder(private val context: Context) {
        private var onUpdateNeededListener: OnUpdateNeededListener? = null

        fun onUpdateNeeded(onUpdateNeededListener: OnUpdateNeededListener): Builder {
            this.onUpdateNeededListener = onUpdateNeededListener
            return this
        }

        fun check() = ForceUpdateChecker(context, onUpdateNeededListener).check()
    }

    companion object {
        fun with(context: Context): Builder = Builder(context)
    }
}
