/*
 * Decides whether noise cancellation can be used by combining two checks: the model asset must
 * open from the app assets, and both supplied callbacks must return true.
 * isNoiseCancellationAvailable checks the asset first, so its reason names the missing import
 * before the dashboard setting. enableWebrtcNoiseSuppression is its inverse.
 */
package live.hms.video.factories.noisecancellation

import android.content.Context
import java.io.IOException
import java.io.InputStream

class NoiseCancellationStatusChecker(
    context: Context,
    private val isFlagEnabled: () -> Boolean,
    private val isEnabledFromTemplate: () -> Boolean
) {

    // The model asset is shipped by the noise cancellation library
    val libraryPresent : Boolean by lazy {
        // Lazy, so it runs after modelPath and modelName are set; if it were evaluated eagerly in
        // declaration order, they would still be null. Only IOException maps to false; other
        // errors propagate.
        try {
            getModelStream(context).close()
            true
        } catch (e: IOException) {
            false
        }
    }

    private val modelPath = "hms/"
    private val modelName = "100ms_noise_cancellation_model"

    fun enabledFromDashboard(): Boolean {
        return enabledFromDashboardInternal()
    }

    private fun enabledFromDashboardInternal(): Boolean {
        // Both callbacks are called again on every check; isEnabledFromTemplate is skipped when
        // the flag is false.
        return (isFlagEnabled() && isEnabledFromTemplate())
    }

    fun getModelStream(context: Context): InputStream {
        return context.resources.assets.open(modelPath + modelName)
    }

    fun isNoiseCancellationAvailable() : AvailabilityStatus {
        if (!libraryPresent) {
            return AvailabilityStatus.NotAvailable("Add the import for live.100ms:hms-noise-cancellation-android:\$version to enable noise cancellation.")
        }

        return when (enabledFromDashboardInternal()) {
            true -> AvailabilityStatus.Available

            false -> AvailabilityStatus.NotAvailable("Noise Cancellation is disabled in the 100ms dashboard. Enable it there to turn it on.")
        }

    }

    fun enableWebrtcNoiseSuppression(): Boolean {
        // True whenever either check fails; for example, asset present but flag off gives true.
        return isNoiseCancellationAvailable() != AvailabilityStatus.Available
    }

}
